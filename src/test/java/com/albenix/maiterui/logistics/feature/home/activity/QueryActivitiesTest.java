/*
 * Checks the read-only query screens opened from MainActivity for ent-0001. main logs in, waits
 * for the enterprise grid's two tiles and taps the first. list lays each screen's RecyclerView out
 * on a tall surface so that every row has a child view to read. The tests compare row texts with
 * the backend's seeded records, and they also cover the throttle on repeated pulls, the field
 * order on the detail screen, and the summary screen's round trip through its filter screen
 * BdhzSsActivity.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.albenix.gangwantechlibrary.component.PullListView1;
import com.albenix.maiterui.logistics.AppTest;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.feature.login.ChooseActivity;
import com.albenix.maiterui.logistics.feature.login.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QueryActivitiesTest extends AppTest {

    /** Logs in and enters ent-0001, as carrier corp C001. */
    private static MainActivity main() throws Exception {
        ChooseActivity choose = login();
        final GridView grid = (GridView) choose.findViewById(R.id.gridView);
        // Clicking before both tiles exist would hit an empty grid.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 0, 0);
        return next(choose, MainActivity.class);
    }

    /** The screen's list once it holds count rows, laid out so that its rows exist. */
    private static RecyclerView list(Activity screen, final int count) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.viewList);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // 20000 px is tall enough for every row of these lists to be laid out, so getChildAt can
        // reach each row by its position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    @Test
    public void weighNotesListTheCorpsNotesAndOpenTheirDetails() throws Exception {
        // Adds a note for this corp on top of the seed; it lists first, ahead of the seeded
        // BD20260315005.
        JsonObject entered = new JsonObject();
        for (String[] f : new String[][]{{"entpid", "ent-0001"}, {"cRegCode", "C001"}, {"billType", "送货"},
                {"DJBH", "BD20260322009"}, {"RCSJ", "2026-03-22 08:00:00"}, {"JZ", "28.60"}}) {
            entered.addProperty(f[0], f[1]);
        }
        backend.store().add("weightNotes", entered);
        MainActivity main = main();
        click(main, R.id.buttonBDQuery);
        BDQueryActivity query = next(main, BDQueryActivity.class);
        // Six rows: the seeded notes plus the one added above.
        RecyclerView list = list(query, 6);
        assertEquals("磅单单号: BD20260322009", text(list.getChildAt(0), R.id.tv_bddh));
        assertEquals("磅单单号: BD20260315005", text(list.getChildAt(1), R.id.tv_bddh));

        // A second pull within ten seconds is refused and keeps the rows.
        ((PullListView1) query.findViewById(R.id.viewPullList)).onRefresh();
        assertTrue(ShadowToast.getTextOfLatestToast().matches("请在\\d+秒后再试"));
        assertEquals(6, list.getAdapter().getItemCount());

        // Clicking row 1 opens the details of that note, BD20260315005.
        list.getChildAt(1).performClick();
        BDQueryDetailsActivity details = next(query, BDQueryDetailsActivity.class);
        // The details are TextViews in ll_details in a fixed order: index 0 is the bill number and
        // index 17 the net weight.
        TextView first = (TextView) ((android.view.ViewGroup) details.findViewById(R.id.ll_details)).getChildAt(0);
        assertEquals("磅单单号: BD20260315005", first.getText().toString());
        TextView net = (TextView) ((android.view.ViewGroup) details.findViewById(R.id.ll_details)).getChildAt(17);
        assertEquals("净重: 22.40", net.getText().toString());
    }

    @Test
    public void ordersPlansAndTransactionsListTheBackendsRecords() throws Exception {
        MainActivity main = main();
        click(main, R.id.buttonOrderQuery);
        // Three orders; the third row carries the remaining quantity read below.
        RecyclerView orders = list(next(main, OrderQueryActivity.class), 3);
        assertEquals("订单编号: HT2026001", text(orders.getChildAt(2), R.id.tv_jhdh));
        assertEquals("剩余数量: 237.4", text(orders.getChildAt(2), R.id.tv_sysl));

        click(main, R.id.buttonPlanQuery);
        // Seven plans, and the first is not yet weighed.
        RecyclerView plans = list(next(main, PlanQueryActivity.class), 7);
        assertEquals("计划单号: DJ20260321007", text(plans.getChildAt(0), R.id.tv_jhdh));
        assertEquals("订单状态: 未过磅", text(plans.getChildAt(0), R.id.tv_ddzt));

        click(main, R.id.buttonTransactionQuery);
        RecyclerView payments = list(next(main, TransactionQueryActivity.class), 2);
        assertEquals("交易单号: FK20260315002", text(payments.getChildAt(0), R.id.tv_jydh));
        assertEquals("付款金额: 1800.00", text(payments.getChildAt(0), R.id.tv_fkje));

        click(main, R.id.buttonThJt);
        // The screen is only checked to open.
        next(main, ThJtActivity.class);
    }

    @Test
    public void summaryTotalsPerMaterialFollowTheFilters() throws Exception {
        MainActivity main = main();
        click(main, R.id.buttonBdhz);
        BdhzActivity summary = next(main, BdhzActivity.class);
        // One header row holding the filter button, plus four material rows.
        RecyclerView list = list(summary, 1 + 4);
        assertEquals("物料名称: 甲醇", text(list.getChildAt(1), R.id.tv_wlmc));
        assertEquals("车数: 2", text(list.getChildAt(1), R.id.tv3));
        assertEquals("净重: 62.6", text(list.getChildAt(1), R.id.tv4));

        list.getChildAt(0).findViewById(R.id.btn_search).performClick();
        BdhzSsActivity search = next(summary, BdhzSsActivity.class);
        click(search, R.id.tv_wlmc);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The text is read through the decor view, where the picked name is shown.
        assertEquals("甲醇", text(search.getWindow().getDecorView(), R.id.tv_wlmc));
        ((Spinner) search.findViewById(R.id.sp_ddlx)).setSelection(2);
        // Only a start date is given, so the conditions line ends in 至 with no end date.
        type(search, R.id.tv_ksrq, "2026-03-02");
        click(search, R.id.btn_confirm);
        returnTo(summary, search);

        // After filtering, the header and one 甲醇 row remain: one of its two trucks, 31.2 of the
        // 62.6 net.
        list = list(summary, 1 + 1);
        assertEquals("筛选条件: 甲醇 提货 2026-03-02 至", text(list.getChildAt(0), R.id.tv_conditions));
        assertEquals("车数: 1", text(list.getChildAt(1), R.id.tv3));
        assertEquals("净重: 31.2", text(list.getChildAt(1), R.id.tv4));
        assertEquals("预装数量: 32", text(list.getChildAt(1), R.id.tv2));
    }
}
