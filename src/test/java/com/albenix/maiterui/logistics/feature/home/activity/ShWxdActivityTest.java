/*
 * Drives the delivery entry end to end through the UI. openList reaches the enterprise's delivery
 * list, and openRow opens one of its two rows as ShWxdActivity. Each test then types into the form
 * and submits it, and checks the toast and the weightNotes record left in the stub backend's
 * store. Row 0 has a single weight of 0 and row 1 a single weight of 0.04, so weight and count
 * convert into each other only on row 1. Each test looks up its note by the bill number the screen
 * is expected to issue.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;

import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.adapter.ItemViewAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** The delivery entry of enterprise ...0725 (user PHONE_2, tile 0), which opens ShWxdActivity. */
public class ShWxdActivityTest extends EntryTest {
    /**
     * The enterprise id that the saved note must carry in entpid.
     */
    private static final String ENTERPRISE = "ce85c879-934b-fafb-4d68-4a5d00180725";

    /** Enters the enterprise, waits for this MainActivity's code lists and opens the delivery list. */
    private static DeliveryEntryActivity openList() throws Exception {
        DataManager d = DataManager.getInstance();
        return openList(PHONE_2, 0, R.id.buttonDeliveryEntry, DeliveryEntryActivity.class,
                d.getNameSHYS(), d.getNameCYS(), d.getNameGK(), d.getNameFHDD(), d.getNameCLZS(), d.getNameXHFS());
    }

    /** Opens the row at this position of the list's two (seed: 0 原盐, single weight 0; 1 纯碱, 0.04). */
    private static ShWxdActivity openRow(DeliveryEntryActivity list, int position) throws Exception {
        // The 2 is the list's row count from the seed, given to openRow alongside the position.
        return openRow(list, 2, position, ShWxdActivity.class);
    }

    @Test
    public void entersADeliveryFromItsListThroughTheLookUp() throws Exception {
        DeliveryEntryActivity list = openList();
        ShWxdActivity detail = openRow(list, 0);
        assertEquals("通知单号：TZ240401", text(detail, R.id.textViewOrderNo));
        // Row 0's single weight is 0, so the count field shows 0 and a note instead of a figure to
        // type.
        assertEquals("0(单包重为0不能输入)", text(detail, R.id.editTextSaleItems));
        // With a single weight of 0, the weight of 40 cannot turn into a count, so the note later
        // goes with 40 and 0 items.
        enter(detail, R.id.editTextSaleNW, "40");
        ((Spinner) detail.findViewById(R.id.spinner_fhdd)).setSelection(1);

        // The driver field does not take text; clicking it opens DriverSearchActivity.
        click(detail, R.id.textViewDeiver);
        DriverSearchActivity search = next(detail, DriverSearchActivity.class);
        // The plate list is checked only after the full text, when exactly one truck matches; the
        // lower-case letter typed here comes back upper case in the detail and in the note.
        type(search, R.id.editTextTruckNo, "鲁");
        type(search, R.id.editTextTruckNo, "鲁v36725");
        final ListView plates = (ListView) search.findViewById(R.id.listView);
        waitFor(() -> plates.getAdapter().getCount() == 1);
        // Choosing the only match is what fills capacity and driver on the search screen.
        plates.performItemClick(null, 0, 0);
        // The truck's one driver is filled in without asking.
        waitFor(() -> text(search, R.id.editTextCapacity).equals("49") && text(search, R.id.editTextDriverName).equals("陈军"));
        click(search, R.id.button);
        // After going back, the detail shows plate and driver as one text, separated by a space.
        returnTo(detail, search);
        assertEquals("鲁V36725 陈军", text(detail, R.id.textViewDeiver));

        click(detail, R.id.buttonOK);
        // The toast and result code are read only once the screen is finishing, after the save has
        // gone through.
        waitFor(detail::isFinishing);
        assertEquals("成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Exactly one note may carry this bill number, so a second stored submit would fail this
        // check.
        List<JsonObject> notes = backend.store().find("weightNotes", "BillNo", "SHWX240001");
        assertEquals(1, notes.size());
        JsonObject note = notes.get(0);
        assertEquals("送货", note.get("billType").getAsString());
        assertEquals(ENTERPRISE, note.get("entpid").getAsString());
        assertEquals("C001", note.get("cRegCode").getAsString());
        assertEquals("鲁V36725", note.get("cTruckName").getAsString());
        assertEquals("陈军", note.get("cDriverName").getAsString());
        // iPreNums holds the typed weight and iPreItems the count, both kept as strings.
        assertEquals("40", note.get("iPreNums").getAsString());
        assertEquals("0", note.get("iPreItems").getAsString());
        // The delivery place goes as its code.
        assertEquals("01", note.get("fhdd").getAsString());

        // Back on the list, the first row's iNums is read from the adapter's model rather than
        // from the row view.
        returnTo(list, detail);
        // The cast is unchecked: the adapter of the list's rows is taken as holding PlanList
        // items.
        PlanList first = ((ItemViewAdapter<PlanList>) rows(list, 2).getAdapter()).getList().get(0);
        assertEquals("560", first.getValueHasMap().get("iNums"));
    }

    /** Gross and tare alone give the net weight and, through it, the count that the entry keeps. */
    @Test
    public void grossAndTareAloneGiveTheCountThatIsKept() throws Exception {
        // Row 1 has a single weight of 0.04, so gross 30.5 minus tare 19.25 gives a net of 11.25,
        // and 11.25 / 0.04 = 281.25 shows as 281.
        ShWxdActivity detail = openRow(openList(), 1);
        enter(detail, R.id.et_yfmz, "30.5");
        enter(detail, R.id.et_yfpz, "19.25");
        assertEquals("11.25", text(detail, R.id.editTextSaleNW));
        assertEquals("281", text(detail, R.id.editTextSaleItems));
        // The driver is set by plate, name and id number instead of through the search screen.
        pick(detail, "鲁V36725", "陈军", "370702198811203217");
        click(detail, R.id.buttonOK);
        waitFor(detail::isFinishing);
        JsonObject note = backend.store().first("weightNotes", "BillNo", "SHWX240002");
        // Both derived values reach the note as shown on the screen.
        assertEquals("11.25", note.get("iPreNums").getAsString());
        assertEquals("281", note.get("iPreItems").getAsString());
    }

    /** Unlike DeliveryEntryDetailActivity, this screen keeps two decimals and leaves an empty weight to the backend. */
    @Test
    public void keepsWeightsAndCountInStepAndRefusesAnEmptyWeight() throws Exception {
        ShWxdActivity detail = openRow(openList(), 1);
        // 10 / 0.04 = 250 items.
        enter(detail, R.id.editTextSaleNW, "10");
        assertEquals("250", text(detail, R.id.editTextSaleItems));
        // Going the other way, 30 items × 0.04 = 1.2, shown without trailing zeros.
        enter(detail, R.id.editTextSaleItems, "30");
        assertEquals("1.2", text(detail, R.id.editTextSaleNW));
        enter(detail, R.id.et_yfmz, "30.5");
        enter(detail, R.id.et_yfpz, "19.25");
        assertEquals("11.25", text(detail, R.id.editTextSaleNW));
        // A typed weight is cut to two decimals and clears gross and tare, which no longer give
        // it. The count follows: 1.23 / 0.04 = 30.75 shows as 31, so the count is rounded, not
        // cut.
        enter(detail, R.id.editTextSaleNW, "1.23456");
        assertEquals("1.23", text(detail, R.id.editTextSaleNW));
        assertEquals("", text(detail, R.id.et_yfmz));
        assertEquals("", text(detail, R.id.et_yfpz));
        assertEquals("31", text(detail, R.id.editTextSaleItems));
        // Emptying the weight sets the count to 0, while the weight field itself stays empty.
        type(detail, R.id.editTextSaleNW, "");
        assertEquals("0", text(detail, R.id.editTextSaleItems));

        // With no driver picked, the submit stops at once with a toast.
        click(detail, R.id.buttonOK);
        assertEquals("请选择司机", toast());
        pick(detail, "鲁V36725", "陈军", "370702198811203217");
        // The empty weight goes as "0", which 10310000013 refuses.
        submitRefused(detail, "数量必须大于0");
        // So does an emptied count, which sets the weight to 0 and goes as 0 items.
        enter(detail, R.id.editTextSaleItems, "");
        assertEquals("0", text(detail, R.id.editTextSaleNW));
        submitRefused(detail, "数量必须大于0");
        // Both refusals keep the screen open, and no note with this bill number is stored.
        assertFalse(detail.isFinishing());
        assertTrue(backend.store().find("weightNotes", "BillNo", "SHWX240002").isEmpty());
    }
}
