/*
 * Drives the delivery entry flow in Robolectric against the seeded test backend. openList enters
 * an enterprise tile through EntryTest, waits for DataManager's code lists to fill again and opens
 * DeliveryEntryActivity, and openRow then taps a plan row to start DeliveryEntryDetailActivity.
 * The tests type into fields and pick a driver, either through DriverSearchActivity or by handing
 * back a result intent with pick. They then submit and check the toast, the activity result and
 * the weightNotes records in the backend store. The backend store and the DataManager singleton
 * are shared state that the tests read and change directly, for example by adding a busy
 * weigh-note or clearing a code list before a screen loads it.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.adapter.ItemViewAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Takes openList, openRow, rows, pick and submitRefused from EntryTest, and the UI helpers, PHONE
 * and backend from its base class.
 */
public class DeliveryEntryActivityTest extends EntryTest {

    /** Enters ent-0001, waits until MainActivity has loaded the code lists again and opens the delivery list. */
    private static DeliveryEntryActivity openList() throws Exception {
        DataManager d = DataManager.getInstance();
        // Six code lists are passed, so the delivery button is tapped only after every one of them
        // has been filled again; PHONE with tile 0 is the enterprise ent-0001.
        return openList(PHONE, 0, R.id.buttonDeliveryEntry, DeliveryEntryActivity.class,
                d.getNameSHYS(), d.getNameCYS(), d.getNameGK(), d.getNamePDFS(), d.getNameCLZS(), d.getNameXHFS());
    }

    /** Opens the entry screen of the plan row at this position of the list (seed: 0 液碱, hazardous; 1 编织袋). */
    private static DeliveryEntryDetailActivity openRow(int position) throws Exception {
        // The seed gives this list two plan rows, so rows waits for exactly two before the row's
        // button is tapped.
        return openRow(openList(), 2, position, DeliveryEntryDetailActivity.class);
    }

    @Test
    public void entersADeliveryFromItsListThroughTheLookUp() throws Exception {
        DeliveryEntryActivity list = openList();
        DeliveryEntryDetailActivity detail = openRow(list, 2, 0, DeliveryEntryDetailActivity.class);
        assertEquals("通知单号：TZ240001", text(detail, R.id.textViewOrderNo));
        // Row 0 has a single-package weight of 0, so the count field holds 0 with a notice and the
        // net weight alone carries the entry.
        assertEquals("0(单包重为0不能输入)", text(detail, R.id.editTextSaleItems));
        type(detail, R.id.editTextSaleNW, "30");

        click(detail, R.id.textViewDeiver);
        DriverSearchActivity search = next(detail, DriverSearchActivity.class);
        // The prefix is typed first, then the full plate; the lower-case "a" comes back
        // upper-cased in the driver line and in the stored note.
        type(search, R.id.editTextTruckNo, "鲁");
        type(search, R.id.editTextTruckNo, "鲁a12345");
        final ListView plates = (ListView) search.findViewById(R.id.listView);
        // Waits until the suggestions narrow to the one matching plate before tapping it.
        waitFor(() -> plates.getAdapter().getCount() == 1);
        plates.performItemClick(null, 0, 0);
        // Tapping a plate opens an AlertDialog of its drivers; the wait ends only once that dialog
        // has a list view to click.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && ((AlertDialog) d).getListView() != null;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The capacity 49, filled in from the chosen driver, shows that the driver record has been
        // applied before confirming.
        waitFor(() -> text(search, R.id.editTextCapacity).equals("49"));
        click(search, R.id.button);
        returnTo(detail, search);
        assertEquals("鲁A12345 李明", text(detail, R.id.textViewDeiver));

        // ent-0001 checks hazardous goods (C01 "是") with 10210000056 before the entry.
        click(detail, R.id.buttonOK);
        // The submit runs asynchronously and the screen finishes only after the backend accepted
        // the note, so the test waits on isFinishing before reading the store.
        waitFor(detail::isFinishing);
        assertEquals("成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Exactly one note is kept under the plan's bill number; the typed weight 30 is stored as
        // iPreNums and the count 0 as iPreItems.
        List<JsonObject> notes = backend.store().find("weightNotes", "BillNo", "SHJH240001");
        assertEquals(1, notes.size());
        JsonObject note = notes.get(0);
        assertEquals("送货", note.get("billType").getAsString());
        assertEquals("ent-0001", note.get("entpid").getAsString());
        assertEquals("C001", note.get("cRegCode").getAsString());
        assertEquals("SHJH240001", note.get("BillNo").getAsString());
        assertEquals("鲁A12345", note.get("cTruckName").getAsString());
        assertEquals("李明", note.get("cDriverName").getAsString());
        assertEquals("30", note.get("iPreNums").getAsString());
        assertEquals("0", note.get("iPreItems").getAsString());
        assertEquals("液碱", note.get("cInvName").getAsString());

        // The list loads again and shows what is left of the plan.
        returnTo(list, detail);
        // Returning makes the list load again; the plan had 300 left, so taking off the 30 entered
        // leaves 270.
        RecyclerView rv = rows(list, 2);
        // The adapter is cast unchecked to reach the PlanList models behind the rows.
        PlanList first = ((ItemViewAdapter<PlanList>) rv.getAdapter()).getList().get(0);
        assertEquals("270", first.getValueHasMap().get("iNums"));
    }

    @Test
    public void refusesWithoutWeightOrDriverAndATruckTheChecksRefuse() throws Exception {
        // The checks run in a fixed order: the weight must be present, then it must not exceed the
        // remainder, and only then must a driver be chosen.
        DeliveryEntryDetailActivity detail = openRow(0);
        click(detail, R.id.buttonOK);
        assertEquals("请输入原发净重", toast());
        // 301 is one over the 300 left on this plan, so the remainder check refuses it before the
        // driver check is reached.
        type(detail, R.id.editTextSaleNW, "301");
        click(detail, R.id.buttonOK);
        assertEquals("重量不能大于剩余数量", toast());
        type(detail, R.id.editTextSaleNW, "30");
        click(detail, R.id.buttonOK);
        assertEquals("请选择司机", toast());

        // 10310000010: the truck is still on an unfinished weigh-note.
        JsonObject busy = new JsonObject();
        // Seeds an open weigh-note for 鲁A12366 under this enterprise, so the backend's refusal
        // names its DJBH.
        busy.addProperty("entpid", "ent-0001");
        busy.addProperty("DJBH", "SH202401010001");
        busy.addProperty("cTruckName", "鲁A12366");
        busy.addProperty("Flag", "一次过磅");
        backend.store().add("weightNotes", busy);
        // pick skips the look-up screen and delivers the Driver straight back as a RESULT_OK
        // intent.
        pick(detail, "鲁A12366", "赵刚", "370303199001087890");
        submitRefused(detail, "车辆鲁A12366有未完成的单据SH202401010001，不能再次录入");

        // 10210000056: a driver without a qualification certificate may not carry hazardous goods.
        pick(detail, "鲁A12345", "王芳", "370105198507224562");
        // Row 0 is hazardous, so the certificate check runs for 王芳, whom the seed holds without
        // one.
        submitRefused(detail, "司机王芳没有从业资格证，不能运输危险货物");
        // Neither refusal finishes the screen or stores a note for the plan.
        assertFalse(detail.isFinishing());
        assertTrue(backend.store().find("weightNotes", "BillNo", "SHJH240001").isEmpty());
    }

    @Test
    public void keepsWeightsAndCountInStep() throws Exception {
        // Row 1 has a single weight of 0.4, so each count is derived from the net weight and back.
        DeliveryEntryDetailActivity detail = openRow(1);
        // Single weight 0.4: the count follows the net weight, rounded.
        enter(detail, R.id.editTextSaleNW, "10");
        // 10 / 0.4 = 25 bags.
        assertEquals("25", text(detail, R.id.editTextSaleItems));
        enter(detail, R.id.editTextSaleItems, "30");
        // 30 bags × 0.4 = 12.0, shown with one decimal.
        assertEquals("12.0", text(detail, R.id.editTextSaleNW));
        // Gross minus tare gives the net weight, and the count follows it.
        enter(detail, R.id.et_yfmz, "30.5");
        enter(detail, R.id.et_yfpz, "19.5");
        // 30.5 − 19.5 = 11.0, and 11.0 / 0.4 = 27.5, which rounds to the 28 shown next.
        assertEquals("11.0", text(detail, R.id.editTextSaleNW));
        assertEquals("28", text(detail, R.id.editTextSaleItems));
        // A net weight typed by hand that no longer matches clears gross and tare.
        enter(detail, R.id.editTextSaleNW, "1.23456");
        // The weight is cut to three decimals, not rounded (1.23456 becomes 1.234), and 1.234 /
        // 0.4 = 3.085 gives a count of 3.
        assertEquals("1.234", text(detail, R.id.editTextSaleNW));
        assertEquals("", text(detail, R.id.et_yfmz));
        assertEquals("", text(detail, R.id.et_yfpz));
        assertEquals("3", text(detail, R.id.editTextSaleItems));
        // Emptying the weight sets the count to 0 rather than leaving the old value.
        type(detail, R.id.editTextSaleNW, "");
        assertEquals("0", text(detail, R.id.editTextSaleItems));
    }

    /** Enterprise ...0706 (PHONE_2, tile 4) loads its queue modes on the screen when they are missing; leaving before they are shown is safe. */
    @Test
    public void leavingBeforeTheQueueModesAreShownIsSafe() throws Exception {
        DataManager d = DataManager.getInstance();
        // PHONE_2 with tile 4 opens this enterprise's delivery list once these four code lists
        // have been filled again.
        DeliveryEntryActivity list = openList(PHONE_2, 4, R.id.buttonDeliveryEntry, DeliveryEntryActivity.class,
                d.getNameSHYS(), d.getNameCYS(), d.getNameGK(), d.getNamePDFS());
        // Emptying the queue-mode list after the list screen loaded forces the detail screen to
        // fetch it itself.
        d.getNamePDFS().clear();
        assertTrue(rows(list, 1).getChildAt(0).findViewById(R.id.buttonCompetition).performClick());
        // Built with an ActivityController rather than next, so that the test can take the screen
        // through pause, stop and destroy.
        ActivityController<DeliveryEntryDetailActivity> detail =
                Robolectric.buildActivity(DeliveryEntryDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        // Waits for the screen's own load to refill the list, then destroys the screen before its
        // delayed spinner fill has run.
        waitFor(() -> !d.getNamePDFS().isEmpty());
        detail.pause().stop().destroy();
        // The spinners are filled 5 s after the screen opened.
        Thread.sleep(5500);
        // Idling the main looper after the delay runs the pending spinner fill on the destroyed
        // screen; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
