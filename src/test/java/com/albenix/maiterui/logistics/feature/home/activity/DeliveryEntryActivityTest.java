package com.albenix.maiterui.logistics.feature.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class DeliveryEntryActivityTest extends AppTest {

    /** Enters ent-0001, waits until MainActivity has loaded the code lists again and opens the delivery list. */
    private static DeliveryEntryActivity openList() throws Exception {
        DataManager d = DataManager.getInstance();
        final List<List<String>> names = Arrays.asList(d.getNameSHYS(), d.getNameCYS(), d.getNameGK(),
                d.getNamePDFS(), d.getNameCLZS(), d.getNameXHFS());
        for (List<String> n : names) n.clear();
        MainActivity main = enterEnterprise();
        waitFor(() -> names.stream().noneMatch(List::isEmpty));
        click(main, R.id.buttonDeliveryEntry);
        return next(main, DeliveryEntryActivity.class);
    }

    /** The list's rows once it shows count of them, laid out. */
    private static RecyclerView rows(DeliveryEntryActivity list, final int count) throws Exception {
        final RecyclerView rv = ((PullListView) list.findViewById(R.id.viewPullList)).getViewList();
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Opens the entry screen of the plan row at this position of the list (seed: 0 液碱, hazardous; 1 编织袋). */
    private static DeliveryEntryDetailActivity openRow(int position) throws Exception {
        DeliveryEntryActivity list = openList();
        assertTrue(rows(list, 2).getChildAt(position).findViewById(R.id.buttonCompetition).performClick());
        return next(list, DeliveryEntryDetailActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void typeFocused(Activity activity, int id, String text) {
        assertTrue(activity.findViewById(id).requestFocus());
        type(activity, id, text);
    }

    /** Hands the screen a driver as the look-up would return it. */
    private static void pick(DeliveryEntryDetailActivity detail, String plate, String name, String idNumber) {
        click(detail, R.id.textViewDeiver);
        Intent asked = shadowOf(detail).getNextStartedActivity();
        Driver driver = new Driver();
        driver.setcTruckName(plate);
        driver.setcDriverName(name);
        driver.setcCreNo(idNumber);
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("data", driver));
    }

    private static void submitRefused(DeliveryEntryDetailActivity detail, final String message) throws Exception {
        click(detail, R.id.buttonOK);
        waitFor(() -> message.equals(toast()));
        waitFor(() -> detail.findViewById(R.id.buttonOK).isEnabled());
    }

    @Test
    public void entersADeliveryFromItsListThroughTheLookUp() throws Exception {
        DeliveryEntryActivity list = openList();
        assertTrue(rows(list, 2).getChildAt(0).findViewById(R.id.buttonCompetition).performClick());
        DeliveryEntryDetailActivity detail = next(list, DeliveryEntryDetailActivity.class);
        assertEquals("通知单号：TZ240001", text(detail, R.id.textViewOrderNo));
        assertEquals("0(单包重为0不能输入)", text(detail, R.id.editTextSaleItems));
        type(detail, R.id.editTextSaleNW, "30");

        click(detail, R.id.textViewDeiver);
        DriverSearchActivity search = next(detail, DriverSearchActivity.class);
        type(search, R.id.editTextTruckNo, "鲁");
        type(search, R.id.editTextTruckNo, "鲁a12345");
        final ListView plates = (ListView) search.findViewById(R.id.listView);
        waitFor(() -> plates.getAdapter().getCount() == 1);
        plates.performItemClick(null, 0, 0);
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && ((AlertDialog) d).getListView() != null;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        waitFor(() -> text(search, R.id.editTextCapacity).equals("49"));
        click(search, R.id.button);
        returnTo(detail, search);
        assertEquals("鲁A12345 李明", text(detail, R.id.textViewDeiver));

        // ent-0001 checks hazardous goods (C01 "是") with 10210000056 before the entry.
        click(detail, R.id.buttonOK);
        waitFor(detail::isFinishing);
        assertEquals("成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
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
        RecyclerView rv = rows(list, 2);
        PlanList first = ((ItemViewAdapter<PlanList>) rv.getAdapter()).getList().get(0);
        assertEquals("270", first.getValueHasMap().get("iNums"));
    }

    @Test
    public void refusesWithoutWeightOrDriverAndATruckTheChecksRefuse() throws Exception {
        DeliveryEntryDetailActivity detail = openRow(0);
        click(detail, R.id.buttonOK);
        assertEquals("请输入原发净重", toast());
        type(detail, R.id.editTextSaleNW, "301");
        click(detail, R.id.buttonOK);
        assertEquals("重量不能大于剩余数量", toast());
        type(detail, R.id.editTextSaleNW, "30");
        click(detail, R.id.buttonOK);
        assertEquals("请选择司机", toast());

        // 10310000010: the truck is still on an unfinished weigh-note.
        JsonObject busy = new JsonObject();
        busy.addProperty("entpid", "ent-0001");
        busy.addProperty("DJBH", "SH202401010001");
        busy.addProperty("cTruckName", "鲁A12366");
        busy.addProperty("Flag", "一次过磅");
        backend.store().add("weightNotes", busy);
        pick(detail, "鲁A12366", "赵刚", "370303199001087890");
        submitRefused(detail, "车辆鲁A12366有未完成的单据SH202401010001，不能再次录入");

        // 10210000056: a driver without a qualification certificate may not carry hazardous goods.
        pick(detail, "鲁A12345", "王芳", "370105198507224562");
        submitRefused(detail, "司机王芳没有从业资格证，不能运输危险货物");
        assertFalse(detail.isFinishing());
        assertTrue(backend.store().find("weightNotes", "BillNo", "SHJH240001").isEmpty());
    }

    @Test
    public void keepsWeightsAndCountInStep() throws Exception {
        DeliveryEntryDetailActivity detail = openRow(1);
        // Single weight 0.4: the count follows the net weight, rounded.
        typeFocused(detail, R.id.editTextSaleNW, "10");
        assertEquals("25", text(detail, R.id.editTextSaleItems));
        typeFocused(detail, R.id.editTextSaleItems, "30");
        assertEquals("12.0", text(detail, R.id.editTextSaleNW));
        // Gross minus tare gives the net weight, and the count follows it.
        typeFocused(detail, R.id.et_yfmz, "30.5");
        typeFocused(detail, R.id.et_yfpz, "19.5");
        assertEquals("11.0", text(detail, R.id.editTextSaleNW));
        assertEquals("28", text(detail, R.id.editTextSaleItems));
        // A net weight typed by hand that no longer matches clears gross and tare.
        typeFocused(detail, R.id.editTextSaleNW, "1.23456");
        assertEquals("1.234", text(detail, R.id.editTextSaleNW));
        assertEquals("", text(detail, R.id.et_yfmz));
        assertEquals("", text(detail, R.id.et_yfpz));
        assertEquals("3", text(detail, R.id.editTextSaleItems));
        type(detail, R.id.editTextSaleNW, "");
        assertEquals("0", text(detail, R.id.editTextSaleItems));
    }
}
