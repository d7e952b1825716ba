/*
 * Drives the carry entry from the main screen, for ent-0001 and for several enterprises of the
 * second seeded user whose rows open ThWxdActivity, ThJpsnActivity or ThLaActivity instead. lookUp
 * picks a truck and its driver through DriverSearchActivity and hands the result back to the
 * detail screen. submit taps OK, waits for the screen to close and returns the single weigh-note
 * stored for the bill. The tests cover the stored fields, how weight and count follow each other,
 * a six-axle truck's fixed weight, and the refusals from local checks and backend checks.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.adapter.ItemViewAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class CarryEntryActivityTest extends EntryTest {

    /** Enters the enterprise of this tile, waits until MainActivity has loaded the code lists again and opens the carry list. */
    private static CarryEntryActivity openList(String phone, int tile) throws Exception {
        DataManager d = DataManager.getInstance();
        // These five code lists differ from the allocation list's, and opening waits until
        // MainActivity has loaded each of them again.
        return openList(phone, tile, R.id.buttonCarryEntry, CarryEntryActivity.class,
                d.getNameTHYS(), d.getNameCYS(), d.getNameGK(), d.getNameFHDD(), d.getNameCLZS());
    }

    /** ent-0001's carry rows: 0 盐酸 (hazardous, single weight 0, 200 left), 1 PVC树脂 (0.025 a bag, 100 left). */
    private static CarryEntryDetailActivity openRow(int position) throws Exception {
        // The rows always come from the first user's first tile, ent-0001.
        return openRow(openList(PHONE, 0), 2, position, CarryEntryDetailActivity.class);
    }

    /** Picks the truck with this plate and its (first) driver through DriverSearchActivity. */
    private static void lookUp(Activity detail, String plate) throws Exception {
        click(detail, R.id.textViewDeiver);
        final DriverSearchActivity search = next(detail, DriverSearchActivity.class);
        // The plate goes as its first character and then in lowercase, and the look-up still has
        // to narrow to exactly one match.
        type(search, R.id.editTextTruckNo, plate.substring(0, 1));
        type(search, R.id.editTextTruckNo, plate.toLowerCase());
        final ListView plates = (ListView) search.findViewById(R.id.listView);
        waitFor(() -> plates.getAdapter().getCount() == 1);
        plates.performItemClick(null, 0, 0);
        // The dialog is tapped only while one is showing, and the wait ends once both capacity and
        // driver name are filled, so the helper also serves a truck whose fields fill without a
        // dialog.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null) {
                ((AlertDialog) d).getListView().performItemClick(null, 0, 0);
            }
            return !text(search, R.id.editTextCapacity).isEmpty() && !text(search, R.id.editTextDriverName).isEmpty();
        });
        // Confirming finishes the look-up, and returnTo hands its result to the detail.
        click(search, R.id.button);
        returnTo(detail, search);
    }

    /** Submits, waits for the screen to close with RESULT_OK and answers the one weigh-note kept on the plan row. */
    private static JsonObject submit(Activity detail, String billNo) throws Exception {
        // Callers have already filled weight and driver; a refusal here would never close the
        // screen, and the wait would time out after 30 seconds.
        click(detail, R.id.buttonOK);
        waitFor(detail::isFinishing);
        assertEquals("成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Notes are found by the plan's BillNo, and exactly one must exist.
        List<JsonObject> notes = backend.store().find("weightNotes", "BillNo", billNo);
        assertEquals(1, notes.size());
        assertEquals("提货", notes.get(0).get("billType").getAsString());
        assertEquals("C001", notes.get(0).get("cRegCode").getAsString());
        return notes.get(0);
    }

    /**
     * Gson's JsonObject.get returns null for a missing member, so an absent field fails here with
     * a NullPointerException rather than with an assertion.
     */
    private static String field(JsonObject note, String name) {
        return note.get(name).getAsString();
    }

    @Test
    public void entersACarryFromItsListThroughTheLookUp() throws Exception {
        CarryEntryActivity list = openList(PHONE, 0);
        CarryEntryDetailActivity detail = openRow(list, 2, 0, CarryEntryDetailActivity.class);
        assertEquals("通知单号：TZ240101", text(detail, R.id.textViewOrderNo));
        LinearLayout fields = (LinearLayout) detail.findViewById(R.id.ll_add_view);
        assertEquals("剩余数量: 200.0", ((TextView) fields.getChildAt(4).findViewById(R.id.tv_left_text)).getText().toString());
        // With a single weight of 0, the count field shows this text and is disabled.
        assertEquals("0(单包重为0不能输入)", text(detail, R.id.editTextSaleItems));
        assertFalse(detail.findViewById(R.id.editTextSaleItems).isEnabled());
        type(detail, R.id.editTextSaleNW, "30");
        lookUp(detail, "鲁A12345");
        assertEquals("鲁A12345 李明", text(detail, R.id.textViewDeiver));

        // ent-0001 checks hazardous carries (has_whpfh "True", C01 "是") with 10210000056 before the entry.
        JsonObject note = submit(detail, "THJH240001");
        assertEquals("ent-0001", field(note, "entpid"));
        assertTrue(field(note, "DJBH").startsWith("TH"));
        assertEquals("盐酸", field(note, "cInvName"));
        assertEquals("鲁A12345", field(note, "cTruckName"));
        assertEquals("李明", field(note, "cDriverName"));
        // The weight goes as entered, and the disabled count goes as 0.
        assertEquals("30", field(note, "iPreNums"));
        assertEquals("0", field(note, "iPreItems"));
        assertEquals("TC001-01", field(note, "cTransCode"));

        // The list loads again and shows what is left of the plan.
        returnTo(list, detail);
        PlanList first = ((ItemViewAdapter<PlanList>) rows(list, 2).getAdapter()).getList().get(0);
        // 200 − 30 = 170 left once the list has loaded again.
        assertEquals("170", first.getValueHasMap().get("iNums"));
    }

    @Test
    public void refusesWithoutWeightOrDriverAndATruckTheChecksRefuse() throws Exception {
        CarryEntryDetailActivity detail = openRow(0);
        // The local checks come in order, weight first, then the remainder, then the driver, and
        // each toast is read straight after its tap.
        click(detail, R.id.buttonOK);
        assertEquals("请输入重量", toast());
        type(detail, R.id.editTextSaleNW, "201");
        click(detail, R.id.buttonOK);
        // 201 is more than the 200 left.
        assertEquals("重量不能大于剩余数量", toast());
        type(detail, R.id.editTextSaleNW, "30");
        click(detail, R.id.buttonOK);
        assertEquals("请选择司机", toast());

        // 10310000010 (BillType 1): the driver is still on an unfinished weigh-note.
        JsonObject busy = new JsonObject();
        busy.addProperty("entpid", "ent-0001");
        busy.addProperty("DJBH", "TH202401010001");
        busy.addProperty("cTruckName", "鲁A99999");
        busy.addProperty("cCreNo", "370303199001087890");
        busy.addProperty("cDriverName", "赵刚");
        busy.addProperty("Flag", "一次过磅");
        backend.store().add("weightNotes", busy);
        // Picking him on a different plate is still refused, and the refusal quotes that note's
        // DJBH.
        pick(detail, "鲁A12366", "赵刚", "370303199001087890");
        submitRefused(detail, "司机赵刚有未完成的单据TH202401010001，不能再次录入");

        // 10210000056, as the enterprise checks hazardous carries: no qualification certificate.
        pick(detail, "鲁A12345", "王芳", "370105198507224562");
        submitRefused(detail, "司机王芳没有从业资格证，不能运输危险货物");
        // Neither refusal closes the screen or stores a note for THJH240001.
        assertFalse(detail.isFinishing());
        assertTrue(backend.store().find("weightNotes", "BillNo", "THJH240001").isEmpty());
    }

    @Test
    public void keepsWeightAndCountInStep() throws Exception {
        CarryEntryDetailActivity detail = openRow(1);
        // Single weight 0.025: the count follows the weight, rounded, and the weight the count.
        enter(detail, R.id.editTextSaleNW, "10");
        assertEquals("400", text(detail, R.id.editTextSaleItems));
        enter(detail, R.id.editTextSaleItems, "30");
        assertEquals("0.75", text(detail, R.id.editTextSaleNW));
        // The weight keeps two decimals.
        enter(detail, R.id.editTextSaleNW, "1.23456");
        assertEquals("1.23", text(detail, R.id.editTextSaleNW));
        assertEquals("49", text(detail, R.id.editTextSaleItems));
        // Emptying either field sets the other to 0.
        type(detail, R.id.editTextSaleNW, "");
        assertEquals("0", text(detail, R.id.editTextSaleItems));
        enter(detail, R.id.editTextSaleItems, "");
        assertEquals("0", text(detail, R.id.editTextSaleNW));
        // The emptied count goes as 0 items with the weight 0, which 10310000023 refuses.
        pick(detail, "鲁A12345", "李明", "370102198003151233");
        submitRefused(detail, "数量必须大于0");
    }

    /** Enterprise ...0516 (PHONE_2, tile 5) fixes a six-axle truck's weight at 32, and the count follows it. */
    @Test
    public void aSixAxleTruckGetsTheFixedWeightAndItsCount() throws Exception {
        // Tile 5 of PHONE_2 is enterprise ...0516, and its list's first row is opened.
        CarryEntryDetailActivity detail = openRow(openList(PHONE_2, 5), 1, 0, CarryEntryDetailActivity.class);
        lookUp(detail, "鲁L51616");
        // The weight of 32 comes from the truck pick alone, and the count of 64 is that weight
        // divided by 0.5.
        assertEquals("32", text(detail, R.id.editTextSaleNW));
        assertEquals("64", text(detail, R.id.editTextSaleItems));
        // Both numbers reach the stored note unchanged.
        JsonObject note = submit(detail, "THJH240516");
        assertEquals("32", field(note, "iPreNums"));
        assertEquals("64", field(note, "iPreItems"));
    }

    @Test
    public void entersACarryOnThWxdActivity() throws Exception {
        // Tile 0 of PHONE_2 is enterprise ...0725, whose row opens ThWxdActivity; the stored
        // entpid ends in the same digits.
        ThWxdActivity detail = openRow(openList(PHONE_2, 0), 1, 0, ThWxdActivity.class);
        assertEquals("通知单号：TZ240701", text(detail, R.id.textViewOrderNo));
        lookUp(detail, "鲁G35678");
        // An empty count goes as 0 items with the weight 0, which 10310000023 refuses.
        enter(detail, R.id.editTextSaleItems, "");
        assertEquals("0", text(detail, R.id.editTextSaleNW));
        // After this refusal the screen stays open, so the count can be entered again.
        submitRefused(detail, "数量必须大于0");
        enter(detail, R.id.editTextSaleItems, "200");
        // Here the weight follows the count as well, 200 items giving 10.0.
        assertEquals("10.0", text(detail, R.id.editTextSaleNW));
        ((Spinner) detail.findViewById(R.id.spinner_fhdd)).setSelection(3);
        ((Spinner) detail.findViewById(R.id.spinner_ysdw)).setSelection(1);

        // The spinner choices reach the note: fhdd position 3 as "03", and the spinner_ysdw choice
        // as cTransName.
        JsonObject note = submit(detail, "THJH240701");
        assertEquals("ce85c879-934b-fafb-4d68-4a5d00180725", field(note, "entpid"));
        assertEquals("鲁G35678", field(note, "cTruckName"));
        assertEquals("周涛", field(note, "cDriverName"));
        assertEquals("10.0", field(note, "iPreNums"));
        assertEquals("200", field(note, "iPreItems"));
        assertEquals("03", field(note, "fhdd"));
        assertEquals("TC001-01", field(note, "cTransCode"));
        assertEquals("顺达运输有限公司", field(note, "cTransName"));
    }

    @Test
    public void entersACarryOnThJpsnActivity() throws Exception {
        // Tile 1 (...0321) opens ThJpsnActivity, where only a weight is entered and the note keeps
        // 0 items.
        ThJpsnActivity detail = openRow(openList(PHONE_2, 1), 1, 0, ThJpsnActivity.class);
        assertEquals("通知单号：TZ240801", text(detail, R.id.textViewOrderNo));
        type(detail, R.id.editTextSaleNW, "35.5");
        click(detail, R.id.buttonOK);
        // The missing driver is refused before any request, just as on the other detail screens.
        assertEquals("请选择司机", toast());
        lookUp(detail, "鲁H23456");

        JsonObject note = submit(detail, "THJH240801");
        assertEquals("ced93462-0faf-494a-a354-fd6eb0190321", field(note, "entpid"));
        assertEquals("鲁H23456", field(note, "cTruckName"));
        assertEquals("吴磊", field(note, "cDriverName"));
        assertEquals("35.5", field(note, "iPreNums"));
        assertEquals("0", field(note, "iPreItems"));
        // The plan row drops by the weight entered: 564.5 + 35.5 = 600 before the entry.
        assertEquals("564.5", field(backend.store().first("planRows", "BillNo", "THJH240801"), "iNums"));
    }

    @Test
    public void entersACarryOnThLaActivity() throws Exception {
        // Tile 2 (...0430) opens ThLaActivity, which also takes a transport company typed into
        // et_ysgs.
        ThLaActivity detail = openRow(openList(PHONE_2, 2), 1, 0, ThLaActivity.class);
        assertEquals("通知单号：TZ240901", text(detail, R.id.textViewOrderNo));
        type(detail, R.id.et_ysgs, "顺达运输");
        lookUp(detail, "鲁Q67890");
        // An empty count goes as 0 items with the weight 0, which 10310000023 refuses.
        enter(detail, R.id.editTextSaleItems, "");
        assertEquals("0", text(detail, R.id.editTextSaleNW));
        submitRefused(detail, "数量必须大于0");
        enter(detail, R.id.editTextSaleNW, "30");
        // 30 gives 20 items, 1.5 to an item.
        assertEquals("20", text(detail, R.id.editTextSaleItems));

        JsonObject note = submit(detail, "THJH240901");
        assertEquals("ced93462-0faf-494a-a354-fd6eb0190430", field(note, "entpid"));
        assertEquals("鲁Q67890", field(note, "cTruckName"));
        assertEquals("郑凯", field(note, "cDriverName"));
        assertEquals("30", field(note, "iPreNums"));
        assertEquals("20", field(note, "iPreItems"));
    }
}
