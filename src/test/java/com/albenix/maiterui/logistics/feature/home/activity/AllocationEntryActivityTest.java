/*
 * Drives the allocation entry of enterprise ent-0001 from its main screen: the list, the detail of
 * its one plan row, the driver look-up and the submit that the backend keeps as a weigh-note. The
 * first test follows a successful entry to the stored note and to the list's reduced quantity. The
 * second checks how weight and count follow each other, and the refusals that leave the screen
 * open and store nothing. Both tests start from the seeded records restored before each test.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.adapter.ItemViewAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class AllocationEntryActivityTest extends EntryTest {

    /** Enters ent-0001, waits for this MainActivity's code lists and opens the allocation list. */
    private static AllocationEntryActivity openList() throws Exception {
        DataManager d = DataManager.getInstance();
        return openList(PHONE, 0, R.id.buttonAllocationEntry, AllocationEntryActivity.class,
                d.getNameDBYS(), d.getNameCYS(), d.getNameCLZS(), d.getNameXHFS());
    }

    /** Opens the list's one row (seed: DBJH240001, 片碱, single weight 0.025, 80 left). */
    private static AllocationEntryDetailActivity openRow(AllocationEntryActivity list) throws Exception {
        return openRow(list, 1, 0, AllocationEntryDetailActivity.class);
    }

    @Test
    public void entersAnAllocationFromItsListThroughTheLookUp() throws Exception {
        AllocationEntryActivity list = openList();
        AllocationEntryDetailActivity detail = openRow(list);
        assertEquals("通知单号：TZ240201", text(detail, R.id.textVieiwOrderNo));
        // The quantity left is shown in large units with two decimals.
        LinearLayout keys = (LinearLayout) detail.findViewById(R.id.ll_add_view);
        // The fifth child of ll_add_view holds the remainder line.
        assertEquals("剩余数量: 80.0", ((TextView) keys.getChildAt(4).findViewById(R.id.tv_left_text)).getText().toString());
        enter(detail, R.id.editTextSaleNW, "10");
        // The count follows the weight: 10 ÷ 0.025 = 400 items.
        assertEquals("400", text(detail, R.id.editTextSaleItems));

        click(detail, R.id.textViewDeiver);
        DriverSearchActivity search = next(detail, DriverSearchActivity.class);
        // The plate goes in two steps, first its province character and then the whole plate in
        // lowercase. The look-up still finds the one truck, and the detail later shows the plate
        // in uppercase.
        type(search, R.id.editTextTruckNo, "鲁");
        type(search, R.id.editTextTruckNo, "鲁a12345");
        final ListView plates = (ListView) search.findViewById(R.id.listView);
        waitFor(() -> plates.getAdapter().getCount() == 1);
        plates.performItemClick(null, 0, 0);
        // Tapping the plate opens a list dialog, and its first entry picks the driver 李明 shown
        // later.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && ((AlertDialog) d).getListView() != null;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Capacity 49 appearing means the pick is complete, so the look-up can be confirmed.
        waitFor(() -> text(search, R.id.editTextCapacity).equals("49"));
        click(search, R.id.button);
        // The look-up has finished, and its result goes to the detail, which then shows the plate
        // and the driver together.
        returnTo(detail, search);
        assertEquals("鲁A12345 李明", text(detail, R.id.textViewDeiver));

        click(detail, R.id.buttonOK);
        // The screen closes only after the backend has answered, so the test waits rather than
        // asserting straight after the tap.
        waitFor(detail::isFinishing);
        assertEquals("成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Exactly one weigh-note is kept for the plan's bill. Its DJBH starts with DB, and it
        // carries the enterprise, codes, truck, driver, weight, count and goods as entered.
        List<JsonObject> notes = backend.store().find("weightNotes", "BillNo", "DBJH240001");
        assertEquals(1, notes.size());
        JsonObject note = notes.get(0);
        assertEquals("调拨", note.get("billType").getAsString());
        assertTrue(note.get("DJBH").getAsString().startsWith("DB"));
        assertEquals("ent-0001", note.get("entpid").getAsString());
        assertEquals("C001", note.get("cRegCode").getAsString());
        assertEquals("TC001-01", note.get("cTransCode").getAsString());
        assertEquals("鲁A12345", note.get("cTruckName").getAsString());
        assertEquals("李明", note.get("cDriverName").getAsString());
        assertEquals("10", note.get("iPreNums").getAsString());
        assertEquals("400", note.get("iPreItems").getAsString());
        assertEquals("片碱", note.get("cInvName").getAsString());

        returnTo(list, detail);
        // Once returnTo has run, the list's row shows 80 − 10 = 70 left.
        PlanList row = ((ItemViewAdapter<PlanList>) rows(list, 1).getAdapter()).getList().get(0);
        assertEquals("70", row.getValueHasMap().get("iNums"));
    }

    @Test
    public void keepsWeightAndCountInStepAndRefusesASubmitItCannotMake() throws Exception {
        AllocationEntryDetailActivity detail = openRow(openList());
        click(detail, R.id.buttonOK);
        // The missing weight is refused on the tap itself, since the toast is read without waiting
        // for the backend.
        assertEquals("请输入重量", toast());
        enter(detail, R.id.editTextSaleNW, "1.3");
        // 1.3 ÷ 0.025 = 52 items.
        assertEquals("52", text(detail, R.id.editTextSaleItems));
        // The count gives the weight, cut to two decimals (3 x 0.025 = 0.07500000000000001).
        enter(detail, R.id.editTextSaleItems, "3");
        assertEquals("0.07", text(detail, R.id.editTextSaleNW));
        // type sets the text without focus, and clearing either field still sets the other one to
        // 0.
        type(detail, R.id.editTextSaleItems, "");
        assertEquals("0", text(detail, R.id.editTextSaleNW));
        type(detail, R.id.editTextSaleNW, "");
        assertEquals("0", text(detail, R.id.editTextSaleItems));

        enter(detail, R.id.editTextSaleNW, "10");
        click(detail, R.id.buttonOK);
        // With a weight entered, the next refusal is for the missing driver.
        assertEquals("请选择司机", toast());
        pick(detail, "鲁A12345", "李明", "370102198003151233");
        // 10310000010 checks the 调拨 plans (BillType 4): none of this goods has a quantity left now.
        backend.store().first("planRows", "BillNo", "DBJH240001").addProperty("iNums", "0");
        submitRefused(detail, "该物料的调拨计划已无剩余数量");
        // An emptied count sets the weight to 0 and goes as 0 items, which 10310000033 refuses.
        backend.store().first("planRows", "BillNo", "DBJH240001").addProperty("iNums", "80");
        enter(detail, R.id.editTextSaleItems, "");
        assertEquals("0", text(detail, R.id.editTextSaleNW));
        submitRefused(detail, "数量必须大于0");
        // Neither backend refusal closes the screen or stores a note.
        assertFalse(detail.isFinishing());
        assertTrue(backend.store().find("weightNotes", "BillNo", "DBJH240001").isEmpty());
    }
}
