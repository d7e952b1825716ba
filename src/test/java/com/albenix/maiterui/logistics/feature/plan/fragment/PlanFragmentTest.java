/*
 * Tests the plan list behind MainActivity's four status tabs and the screens it opens. main logs
 * in and enters the first of two enterprises. list clicks a tab and waits for that page to stop
 * refreshing and show exactly the given bill numbers in order. row scrolls a plan into view and
 * returns its laid-out view, and actions turns a row's visible buttons into text. Tests act on
 * rows, PlanSearchActivity and EntryActivity, and check the store's plans collection through plan.
 */
package com.albenix.maiterui.logistics.feature.plan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.albenix.maiterui.logistics.AppTest;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.model.Order;
import com.albenix.maiterui.logistics.feature.login.ChooseActivity;
import com.albenix.maiterui.logistics.feature.login.MainActivity;
import com.albenix.maiterui.logistics.feature.plan.activity.EntryActivity;
import com.albenix.maiterui.logistics.feature.plan.activity.PlanSearchActivity;
import com.albenix.maiterui.logistics.feature.plan.adapter.PlanAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlanFragmentTest extends AppTest {

    /** From the launcher into the first enterprise's main screen. */
    private static MainActivity main() throws Exception {
        // Two tiles are awaited before tile 0 is tapped, so the tap lands on a loaded grid.
        ChooseActivity choose = login();
        final GridView grid = (GridView) choose.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 0, 0);
        return next(choose, MainActivity.class);
    }

    /** Opens the tab of this status and waits until its list has loaded and shows these plans. */
    private static RecyclerView list(MainActivity main, int status, String... billNos) throws Exception {
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.radioGroup);
        // Status is 1-based: status 1 is the radio group's first child and the pager's item 0, and
        // the page is found by a tag equal to the status.
        tabs.getChildAt(status - 1).performClick();
        ViewPager pager = (ViewPager) main.findViewById(R.id.jazzy_pager);
        assertEquals(status - 1, pager.getCurrentItem());
        final View page = pager.findViewWithTag(status);
        final RecyclerView rows = (RecyclerView) page.findViewById(R.id.viewList);
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) page.findViewById(R.id.viewSwipeRefresh);
        final List<String> expected = Arrays.asList(billNos);
        // The order of bill numbers counts, and a call with no bill numbers waits for an empty
        // list.
        waitFor(() -> !refresh.isRefreshing() && shown(rows).equals(expected));
        return rows;
    }

    /** The bill numbers of the list's rows. */
    private static List<String> shown(RecyclerView rows) {
        // Reads the adapter's data, not the views, so rows off screen are included too.
        List<String> billNos = new ArrayList<>();
        for (Order order : ((PlanAdapter) rows.getAdapter()).getList()) {
            billNos.add(order.getRegBillNo());
        }
        return billNos;
    }

    /** Scrolls the list to the plan's row and returns the row as shown. */
    private static View row(RecyclerView rows, String billNo) {
        // indexOf gives -1 for a plan the list does not hold, and the lookup below then fails.
        int position = shown(rows).indexOf(billNo);
        rows.scrollToPosition(position);
        // Idling the main looper lets the RecyclerView lay out after the scroll; without it,
        // findViewHolderForAdapterPosition can return null for a row not yet bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // The row's number text proves the holder is bound to this plan.
        assertEquals("计划单号：" + billNo, text(row, R.id.textViewOrderNo));
        return row;
    }

    /** The buttons the row offers, e.g. "原发录入 删除", or "" when it offers none. */
    private static String actions(RecyclerView rows, String billNo) {
        View row = row(rows, billNo);
        String actions = "";
        // Buttons are read in a fixed order, entry then delete, so with both shown the text is
        // "原发录入 删除".
        for (int id : new int[]{R.id.buttonEntry, R.id.buttonDelete}) {
            Button button = (Button) row.findViewById(id);
            // isShown also needs every parent visible; trim drops the leading space before the
            // first text.
            if (button.isShown()) actions = (actions + " " + button.getText()).trim();
        }
        return actions;
    }

    /** Takes the date and the time that their pickers offer. */
    private static void pickDateAndTime(EntryActivity entry) {
        // For the date and then the time, the picker is opened and its positive button accepted.
        // The looper is then idled so the picked value is written back.
        for (int id : new int[]{R.id.textViewDate1, R.id.textViewTime1}) {
            click(entry, id);
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static JsonObject plan(String billNo) {
        // Returns null once the plan has been deleted.
        return backend.store().first("plans", "RegBillNo", billNo);
    }

    @Test
    public void eachTabListsTheCorpsPlansOfItsStatus() throws Exception {
        MainActivity main = main();
        // Tab 1 offers only deletion; tab 2 offers entry and deletion for one plan and nothing for
        // the other.
        RecyclerView rows = list(main, 1, "JH2405001", "JH2405002");
        assertEquals("删除", actions(rows, "JH2405001"));
        rows = list(main, 2, "JH2405003", "JH2405004");
        assertEquals("原发录入 删除", actions(rows, "JH2405003"));
        assertEquals("", actions(rows, "JH2405004"));
        rows = list(main, 3, "JH2405005", "JH2405006");
        assertEquals("原发录入 删除", actions(rows, "JH2405005"));
        // In tab 3 the other plan offers arrival entry instead.
        assertEquals("到货录入", actions(rows, "JH2405006"));
        rows = list(main, 4, "JH2405007", "JH2405008");
        assertEquals("", actions(rows, "JH2405007"));
        // Tab 4's count is labelled as the received quantity.
        assertEquals("收货数量：29.75", text(row(rows, "JH2405007"), R.id.textViewCount));
        // A swipe back to the first page checks its tab.
        ((ViewPager) main.findViewById(R.id.jazzy_pager)).setCurrentItem(0);
        assertTrue(((RadioButton) ((RadioGroup) main.findViewById(R.id.radioGroup)).getChildAt(0)).isChecked());
    }

    /**
     * The list reuses a 提货 row's view, whose counts it hid, for a 送货 row: the counts show again;
     * and that view for a 提货 row not yet weighed: the 送货 row's entry button goes.
     */
    @Test
    public void aReusedRowShowsTheDeliveryCountsAgain() throws Exception {
        // The copy keeps every field of the weighed pick-up plan, but gets its own bill number and
        // an empty Flag and FlagValue, which makes it a pick-up plan not yet weighed.
        JsonObject unweighed = plan("JH2405006").deepCopy();
        unweighed.addProperty("RegBillNo", "JH2405011");
        unweighed.addProperty("Flag", "");
        unweighed.addProperty("FlagValue", "");
        backend.store().add("plans", unweighed);
        RecyclerView rows = list(main(), 3, "JH2405005", "JH2405006", "JH2405011");
        View pickUp = row(rows, "JH2405006");
        assertEquals(View.GONE, pickUp.findViewById(R.id.textViewSaleNum).getVisibility());
        // Binding position 0 into the pick-up row's holder imitates the recycler reusing that view
        // for the delivery plan.
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(pickUp), 0);
        assertEquals("计划单号：JH2405005", text(pickUp, R.id.textViewOrderNo));
        assertEquals(View.VISIBLE, pickUp.findViewById(R.id.textViewSaleNum).getVisibility());
        assertEquals(View.VISIBLE, pickUp.findViewById(R.id.textViewCount).getVisibility());
        // The label is shown with no figure, since no shipped figure has been entered yet.
        assertEquals("原发数量：", text(pickUp, R.id.textViewCount));
        assertEquals(View.VISIBLE, pickUp.findViewById(R.id.buttonEntry).getVisibility());
        // Rebinding the same view to position 2, the unweighed copy, hides the entry button that
        // the delivery plan had shown.
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(pickUp), 2);
        assertEquals("计划单号：JH2405011", text(pickUp, R.id.textViewOrderNo));
        assertEquals(View.GONE, pickUp.findViewById(R.id.buttonEntry).getVisibility());
    }

    @Test
    public void aSearchNarrowsAllFourLists() throws Exception {
        MainActivity main = main();
        list(main, 1, "JH2405001", "JH2405002");
        click(main, R.id.viewFloatButton);
        PlanSearchActivity search = next(main, PlanSearchActivity.class);
        ((Spinner) search.findViewById(R.id.spinnerBillFlag)).setSelection(2);
        // The bill-flag choice at index 2 is applied to every tab, leaving one plan in each.
        click(search, R.id.buttonOK);
        returnTo(main, search);
        // All four tabs are checked because the search filters every list, not only the open one.
        list(main, 1, "JH2405002");
        list(main, 2, "JH2405004");
        list(main, 3, "JH2405006");
        list(main, 4, "JH2405008");

        click(main, R.id.viewFloatButton);
        search = next(main, PlanSearchActivity.class);
        // The second search replaces the first: product name and a one-day range keep one plan in
        // tabs 1 and 4 and empty tabs 2 and 3.
        type(search, R.id.editTextInvName, "甲醇");
        type(search, R.id.startTimeTextView, "2024-05-01");
        type(search, R.id.endTimeTextView, "2024-05-01");
        click(search, R.id.buttonOK);
        returnTo(main, search);
        list(main, 1, "JH2405001");
        list(main, 2);
        list(main, 3);
        list(main, 4, "JH2405007");
    }

    @Test
    public void deletesAPlanOnConfirm() throws Exception {
        MainActivity main = main();
        RecyclerView rows = list(main, 1, "JH2405001", "JH2405002");
        row(rows, "JH2405001").findViewById(R.id.buttonDelete).performClick();
        // The confirmation is an AppCompat AlertDialog, whose message view is read through
        // android.R.id.message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除该计划吗?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("删除成功", waitForToast());
        // The list reloads without the plan, and the store no longer holds it.
        waitFor(() -> shown(rows).equals(Arrays.asList("JH2405002")));
        assertNull(plan("JH2405001"));
    }

    @Test
    public void recordsTheShippedFiguresAndShowsThemInTheList() throws Exception {
        MainActivity main = main();
        RecyclerView rows = list(main, 3, "JH2405005", "JH2405006");
        row(rows, "JH2405005").findViewById(R.id.buttonEntry).performClick();
        EntryActivity entry = next(main, EntryActivity.class);
        assertEquals("原发录入", entry.getTitle().toString());
        // The date and time come filled in for shipped entry, so no picker is used here; both are
        // read through the window's decor view.
        assertEquals("2024-05-02", text(entry.getWindow().getDecorView(), R.id.textViewDate1));
        assertEquals("10:15", text(entry.getWindow().getDecorView(), R.id.textViewTime1));
        type(entry, R.id.editText1, "29.5");
        type(entry, R.id.editText2, "0");
        type(entry, R.id.editText4, "BD2405005");
        click(entry, R.id.btn_confirm);
        assertEquals("录入成功", waitForToast());
        returnTo(main, entry);
        // After returning, the tab is reloaded, and the row shows the entered quantity.
        rows = list(main, 3, "JH2405005", "JH2405006");
        assertEquals("原发数量：29.5", text(row(rows, "JH2405005"), R.id.textViewCount));
        // The stored time is the shown date and time joined by a space, with seconds of 00.
        assertEquals("2024-05-02 10:15:00", plan("JH2405005").get("dSaleWeigh02").getAsString());
        assertEquals("BD2405005", plan("JH2405005").get("DFBD").getAsString());
    }

    @Test
    public void refusesAnEntryWithARequiredFieldEmpty() throws Exception {
        MainActivity main = main();
        RecyclerView rows = list(main, 3, "JH2405005", "JH2405006");
        row(rows, "JH2405006").findViewById(R.id.buttonEntry).performClick();
        EntryActivity entry = next(main, EntryActivity.class);
        assertEquals("到货录入", entry.getTitle().toString());
        // Submitting an empty form reports the first missing field, the re-weighed quantity.
        click(entry, R.id.btn_confirm);
        assertEquals("请输入复磅数量", toast());
        type(entry, R.id.editText1, "30.05");
        type(entry, R.id.editText2, "0");
        type(entry, R.id.editText4, "FB2405006");
        click(entry, R.id.btn_confirm);
        // Arrival entry starts with no date, unlike shipped entry, so the date must be picked.
        assertEquals("请选择日期", toast());
        pickDateAndTime(entry);
        click(entry, R.id.btn_confirm);
        waitFor(() -> "录入成功".equals(toast()));
        assertEquals("30.05", plan("JH2405006").get("iStockNums").getAsString());
        // The stored time is compared with whatever the pickers offered, so the test need not know
        // the current date.
        assertEquals(text(entry.getWindow().getDecorView(), R.id.textViewDate1) + " " + text(entry.getWindow().getDecorView(), R.id.textViewTime1) + ":00",
                plan("JH2405006").get("dStockWeigh02").getAsString());
    }

    /** Enterprise ...1009 (PHONE_2, tile 6) asks for gross and tare on 原发录入 only: its 到货录入 goes without them. */
    @Test
    public void anArrivalEntryOfTheEnterpriseWithWeightsGoesWithoutThem() throws Exception {
        // Tile 6 of PHONE_2's grid; its tab 3 holds a single plan.
        MainActivity main = enterEnterprise(PHONE_2, 6);
        RecyclerView rows = list(main, 3, "JH2410091");
        row(rows, "JH2410091").findViewById(R.id.buttonEntry).performClick();
        EntryActivity entry = next(main, EntryActivity.class);
        assertEquals("到货录入", entry.getTitle().toString());
        // The gross and tare row stays hidden on arrival entry, and the entry saves with the same
        // fields as elsewhere.
        assertEquals(View.GONE, entry.findViewById(R.id.llZhongTie).getVisibility());
        type(entry, R.id.editText1, "30");
        type(entry, R.id.editText2, "0");
        type(entry, R.id.editText4, "FB2410091");
        pickDateAndTime(entry);
        click(entry, R.id.btn_confirm);
        waitFor(() -> "录入成功".equals(toast()));
        assertEquals("30", plan("JH2410091").get("iStockNums").getAsString());
    }
}
