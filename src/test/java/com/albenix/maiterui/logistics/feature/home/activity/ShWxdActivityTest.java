package com.albenix.maiterui.logistics.feature.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.maiterui.logistics.AppTest;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.model.Driver;
import com.albenix.maiterui.logistics.component.model.PlanList;
import com.albenix.maiterui.logistics.feature.home.adapter.ItemViewAdapter;
import com.albenix.maiterui.logistics.feature.login.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The delivery entry of enterprise ...0725 (user PHONE_2, tile 0), which opens ShWxdActivity. */
public class ShWxdActivityTest extends AppTest {
    private static final String ENTERPRISE = "ce85c879-934b-fafb-4d68-4a5d00180725";

    /** Enters the enterprise, waits for this MainActivity's code lists and opens the delivery list. */
    private static DeliveryEntryActivity openList() throws Exception {
        DataManager d = DataManager.getInstance();
        final List<List<String>> names = Arrays.asList(d.getNameSHYS(), d.getNameCYS(), d.getNameGK(),
                d.getNameFHDD(), d.getNameCLZS(), d.getNameXHFS());
        for (List<String> n : names) n.clear();
        MainActivity main = enterEnterprise(PHONE_2, 0);
        waitFor(() -> names.stream().noneMatch(List::isEmpty));
        click(main, R.id.buttonDeliveryEntry);
        return next(main, DeliveryEntryActivity.class);
    }

    /** The list's rows once it shows its two (seed: 0 原盐, single weight 0; 1 纯碱, 0.04), laid out. */
    private static RecyclerView rows(DeliveryEntryActivity list) throws Exception {
        final RecyclerView rv = ((PullListView) list.findViewById(R.id.viewPullList)).getViewList();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static ShWxdActivity openRow(DeliveryEntryActivity list, int position) throws Exception {
        assertTrue(rows(list).getChildAt(position).findViewById(R.id.buttonCompetition).performClick());
        return next(list, ShWxdActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void typeFocused(Activity activity, int id, String text) {
        assertTrue(activity.findViewById(id).requestFocus());
        type(activity, id, text);
    }

    @Test
    public void entersADeliveryFromItsListThroughTheLookUp() throws Exception {
        DeliveryEntryActivity list = openList();
        ShWxdActivity detail = openRow(list, 0);
        assertEquals("通知单号：TZ240401", text(detail, R.id.textViewOrderNo));
        assertEquals("0(单包重为0不能输入)", text(detail, R.id.editTextSaleItems));
        typeFocused(detail, R.id.editTextSaleNW, "40");
        ((Spinner) detail.findViewById(R.id.spinner_fhdd)).setSelection(1);

        click(detail, R.id.textViewDeiver);
        DriverSearchActivity search = next(detail, DriverSearchActivity.class);
        type(search, R.id.editTextTruckNo, "鲁");
        type(search, R.id.editTextTruckNo, "鲁v36725");
        final ListView plates = (ListView) search.findViewById(R.id.listView);
        waitFor(() -> plates.getAdapter().getCount() == 1);
        plates.performItemClick(null, 0, 0);
        // The truck's one driver is filled in without asking.
        waitFor(() -> text(search, R.id.editTextCapacity).equals("49") && text(search, R.id.editTextDriverName).equals("陈军"));
        click(search, R.id.button);
        returnTo(detail, search);
        assertEquals("鲁V36725 陈军", text(detail, R.id.textViewDeiver));

        click(detail, R.id.buttonOK);
        waitFor(detail::isFinishing);
        assertEquals("成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        List<JsonObject> notes = backend.store().find("weightNotes", "BillNo", "SHWX240001");
        assertEquals(1, notes.size());
        JsonObject note = notes.get(0);
        assertEquals("送货", note.get("billType").getAsString());
        assertEquals(ENTERPRISE, note.get("entpid").getAsString());
        assertEquals("C001", note.get("cRegCode").getAsString());
        assertEquals("鲁V36725", note.get("cTruckName").getAsString());
        assertEquals("陈军", note.get("cDriverName").getAsString());
        assertEquals("40", note.get("iPreNums").getAsString());
        assertEquals("0", note.get("iPreItems").getAsString());
        // The delivery place goes as its code.
        assertEquals("01", note.get("fhdd").getAsString());

        returnTo(list, detail);
        PlanList first = ((ItemViewAdapter<PlanList>) rows(list).getAdapter()).getList().get(0);
        assertEquals("560", first.getValueHasMap().get("iNums"));
    }

    /** Unlike DeliveryEntryDetailActivity, this screen keeps two decimals and leaves an empty weight to the backend. */
    @Test
    public void keepsWeightsAndCountInStepAndRefusesAnEmptyWeight() throws Exception {
        ShWxdActivity detail = openRow(openList(), 1);
        typeFocused(detail, R.id.editTextSaleNW, "10");
        assertEquals("250", text(detail, R.id.editTextSaleItems));
        typeFocused(detail, R.id.editTextSaleItems, "30");
        assertEquals("1.2", text(detail, R.id.editTextSaleNW));
        typeFocused(detail, R.id.et_yfmz, "30.5");
        typeFocused(detail, R.id.et_yfpz, "19.25");
        assertEquals("11.25", text(detail, R.id.editTextSaleNW));
        typeFocused(detail, R.id.editTextSaleNW, "1.23456");
        assertEquals("1.23", text(detail, R.id.editTextSaleNW));
        assertEquals("", text(detail, R.id.et_yfmz));
        assertEquals("", text(detail, R.id.et_yfpz));
        assertEquals("31", text(detail, R.id.editTextSaleItems));
        type(detail, R.id.editTextSaleNW, "");
        assertEquals("0", text(detail, R.id.editTextSaleItems));

        click(detail, R.id.buttonOK);
        assertEquals("请选择司机", toast());
        click(detail, R.id.textViewDeiver);
        Intent asked = shadowOf(detail).getNextStartedActivity();
        Driver driver = new Driver();
        driver.setcTruckName("鲁V36725");
        driver.setcDriverName("陈军");
        driver.setcCreNo("370702198811203217");
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("data", driver));
        // The empty weight goes as "0", which 10310000013 refuses.
        click(detail, R.id.buttonOK);
        waitFor(() -> "数量必须大于0".equals(toast()));
        waitFor(() -> detail.findViewById(R.id.buttonOK).isEnabled());
        assertFalse(detail.isFinishing());
        assertTrue(backend.store().find("weightNotes", "BillNo", "SHWX240002").isEmpty());
    }
}
