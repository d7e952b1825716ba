/*
 * Tests the product ordering flow. products enters an enterprise through MainActivity, opens
 * ElectricityActivity and waits for its pull list to hold the expected number of products. buy
 * scrolls a tile into view and taps its buy button, and order then waits on the order screen until
 * both the funds and the price are shown. The tests enter a weight or a count, fill in truck and
 * driver by hand in DriverSearchActivity, submit, and check the toast and the weightNotes stored
 * in the backend. Within one test the funds and notes persist, so a later order screen shows what
 * an earlier order took.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.Spinner;

import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.maiterui.logistics.AppTest;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.feature.login.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

public class ElectricityActivityTest extends AppTest {

    /** From the launcher into ent-0001, its code lists loaded, then the product list with its three products. */
    private static ElectricityActivity products() throws Exception {
        // The seed gives ent-0001 three products.
        return products(PHONE, 0, 3);
    }

    /** From the launcher into this user's enterprise tile, its code lists loaded, then the product list. */
    private static ElectricityActivity products(String phone, int tile, final int count) throws Exception {
        DataManager data = DataManager.getInstance();
        // These three code lists must be filled again before the product button is tapped.
        MainActivity main = enterEnterprise(phone, tile, data.getNameCLZS(), data.getNameCYS(), data.getNameDSYS());
        click(main, R.id.buttonElectricity);
        final ElectricityActivity list = next(main, ElectricityActivity.class);
        // The PullListView wraps the RecyclerView whose adapter count the wait reads.
        final RecyclerView view = ((PullListView) list.findViewById(R.id.viewPullList)).getViewList();
        waitFor(() -> view.getAdapter().getItemCount() == count);
        return list;
    }

    /** Taps "购买" on the tile of the product at this position. */
    private static void buy(ElectricityActivity list, final int position) throws Exception {
        final RecyclerView view = ((PullListView) list.findViewById(R.id.viewPullList)).getViewList();
        // A row's view holder exists only once the list has scrolled it into layout, hence the
        // wait after scrolling.
        view.scrollToPosition(position);
        waitFor(() -> view.findViewHolderForAdapterPosition(position) != null);
        assertTrue(view.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.buttonBuy).performClick());
    }

    /** Opens the order screen of the product at this position, its price and the funds shown. */
    private static ElectricityOrderDetailActivity order(ElectricityActivity list, int position, final String money) throws Exception {
        buy(list, position);
        final ElectricityOrderDetailActivity order = next(list, ElectricityOrderDetailActivity.class);
        // Waiting for both the expected funds text and a non-empty price lets the screen's loads
        // finish before anything is typed.
        waitFor(() -> text(order, R.id.textViewMoney).equals(money) && text(order, R.id.textViewPrice).length() > 0);
        return order;
    }

    @Test
    public void placesAnOrderThatTheBackendKeepsAndChargesToTheFunds() throws Exception {
        ElectricityActivity list = products();
        ElectricityOrderDetailActivity order = order(list, 0, "50000.0元");
        assertEquals("液碱", text(order, R.id.textViewInvName));
        assertEquals("￥830.0", text(order, R.id.textViewPrice));
        // 50 × 830 = 41500, the total shown next.
        enter(order, R.id.editTextSaleNW, "50");
        assertEquals("41500", text(order, R.id.textViewTotalPrice));
        ((Spinner) order.findViewById(R.id.spinnerTranf)).setSelection(1);

        // The transport spinner was set to position 1 just before this; the stored note's
        // cTransName reads 顺达运输有限公司.
        pickDriver(order);
        assertEquals("鲁A12345 李明", text(order, R.id.textViewDeiver));

        click(order, R.id.buttonOK);
        // The submit is asynchronous, so the toast is awaited rather than read at once.
        assertEquals("成功", waitForToast());
        assertTrue(order.isFinishing());
        List<JsonObject> notes = backend.store().find("weightNotes", "cInvCode", "CP0001");
        assertEquals(1, notes.size());
        JsonObject note = notes.get(0);
        assertEquals("提货", note.get("billType").getAsString());
        assertEquals("C001", note.get("cRegCode").getAsString());
        assertEquals("CP0001", note.get("cInvCode").getAsString());
        assertEquals("济南", note.get("cCusAddress").getAsString());
        assertEquals("50", note.get("iPreNums").getAsString());
        // The amount is stored with two decimals. Taking 41500 from the 50000 funds leaves the
        // 8500 that the next order screen shows.
        assertEquals("41500.00", note.get("JE").getAsString());
        assertEquals("鲁A12345", note.get("cTruckName").getAsString());
        assertEquals("李明", note.get("cDriverName").getAsString());
        assertEquals("顺达运输有限公司", note.get("cTransName").getAsString());

        // The next order screen shows the funds left.
        order(list, 0, "8500.0元");
    }

    @Test
    public void aProductWithoutRegionalPricesOpensNoOrderScreen() throws Exception {
        ElectricityActivity list = products();
        // Product 2 has no regional price, so tapping buy only shows a toast.
        buy(list, 2);
        assertEquals("该物料无区域价格", waitForToast());
        // No order screen was started.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void keepsCountWeightAndTotalInStepAndRefusesAnOrderOverTheFunds() throws Exception {
        ElectricityActivity list = products();
        ElectricityOrderDetailActivity order = order(list, 1, "50000.0元");
        // 25 kg a bag at the default price of 6150 a ton.
        assertEquals("￥6150.0", text(order, R.id.textViewPrice));
        // With a bag weight of 25 kg the count field stays enabled and drives the weight.
        assertTrue(order.findViewById(R.id.editTextSaleItems).isEnabled());
        // 40 bags × 25 kg = 1000 kg, shown as 1 ton, and 1 × 6150 = 6150.
        enter(order, R.id.editTextSaleItems, "40");
        assertEquals("1", text(order, R.id.editTextSaleNW));
        assertEquals("6150", text(order, R.id.textViewTotalPrice));
        // 2.01 t / 0.025 t = 80.4 bags, shown as 80, and 2.01 × 6150 = 12361.5.
        enter(order, R.id.editTextSaleNW, "2.01");
        assertEquals("80", text(order, R.id.editTextSaleItems));
        assertEquals("12361.5", text(order, R.id.textViewTotalPrice));
        // An empty weight sets both the count and the total to 0.
        enter(order, R.id.editTextSaleNW, "");
        assertEquals("0", text(order, R.id.editTextSaleItems));
        assertEquals("0", text(order, R.id.textViewTotalPrice));

        // 8.2 × 6150 = 50430, which is over the 50000 funds, so the submit is refused and no note
        // is stored for CP0002.
        enter(order, R.id.editTextSaleNW, "8.2");
        assertEquals("50430", text(order, R.id.textViewTotalPrice));
        click(order, R.id.buttonOK);
        assertEquals("剩余资金不足!", toast());
        assertFalse(order.isFinishing());
        assertTrue(backend.store().find("weightNotes", "cInvCode", "CP0002").isEmpty());

        // Without a funds account the balance list is empty, shown as nothing left.
        backend.store().remove("funds", backend.store().first("funds", "entpid", "ent-0001"));
        // With no balance the screen shows 0.0元 and still opens.
        assertFalse(order(list, 1, "0.0元").isFinishing());
    }

    /** Fills the truck and driver in the look-up by hand and hands them back. */
    private static void pickDriver(ElectricityOrderDetailActivity order) throws Exception {
        // Every field is typed by hand, so confirming does not wait on the look-up's backend
        // suggestions; these values pass its plate, name and ID checks.
        click(order, R.id.textViewDeiver);
        DriverSearchActivity search = next(order, DriverSearchActivity.class);
        type(search, R.id.editTextTruckNo, "鲁A12345");
        type(search, R.id.editTextDriverName, "李明");
        type(search, R.id.editTextCapacity, "49");
        type(search, R.id.editTextPhone, "13912345678");
        type(search, R.id.editTextCreNo, "370102198003151233");
        click(search, R.id.button);
        returnTo(order, search);
    }

    /** Types into a popup field and picks the first suggestion. */
    private static void pickFromPopup(ElectricityOrderDetailActivity order, int field, String typed) throws Exception {
        enter(order, field, typed);
        // Typing opens a suggestion popup asynchronously; the wait ends once the latest popup is
        // showing.
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null
                && shadowOf(app()).getLatestPopupWindow().isShowing());
        // The suggestions are a ListView inside the popup's content view.
        ListView suggestions = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        suggestions.performItemClick(null, 0, 0);
    }

    @Test
    public void anEnterpriseThatAsksForTheUnloadingCarrierAndSettlementUnitGetsThemFromItsCodeTables() throws Exception {
        // PHONE_2 with tile 3 has one product and 100000 funds, and its order screen asks for the
        // unloading carrier and the settlement unit.
        ElectricityOrderDetailActivity order = order(products(PHONE_2, 3, 1), 0, "100000.0元");
        // For this enterprise the settlement label reads 送达客户.
        assertEquals("送达客户", text(order, R.id.tvJsdw));
        enter(order, R.id.editTextSaleNW, "10");
        click(order, R.id.buttonOK);
        // The carrier is checked before the settlement unit, so the two refusals come in this
        // order.
        assertEquals("卸货地点不能为空", toast());
        pickFromPopup(order, R.id.etSjcy, "鲁通");
        assertEquals("济南鲁通物流有限公司", text(order, R.id.etSjcy));
        click(order, R.id.buttonOK);
        assertEquals("送达客户不能为空", toast());
        // The carrier popup is still showing; dismissing it keeps the next wait from being met by
        // the old popup instead of the settlement unit's.
        shadowOf(app()).getLatestPopupWindow().dismiss();
        pickFromPopup(order, R.id.etJsdw, "海川");
        pickDriver(order);
        click(order, R.id.buttonOK);
        // The toast is polled until the asynchronous submit reports success.
        waitFor(() -> "成功".equals(toast()));
        JsonObject note = backend.store().first("weightNotes", "cInvCode", "XJ0001");
        // The note stores the picked entries by their codes, not by the names shown in the fields.
        assertEquals("CY0002", note.get("sjcydw").getAsString());
        assertEquals("JS0001", note.get("sjjsdw").getAsString());
    }
}
