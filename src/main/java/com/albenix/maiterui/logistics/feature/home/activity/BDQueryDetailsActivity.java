/*
 * Shows one weigh note as a plain list of labelled lines: onCreate reads the WeightNote from the
 * intent, pairs each label with its getter value, and appends one TextView per pair to the
 * ll_details layout in table order.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.model.WeightNote;

/**
 * 磅单详情: every figure of the WeightNote that BDQueryItemView passes as "data", one line each.
 */
public class BDQueryDetailsActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_query_details);
        // The intent must carry a WeightNote under "data"; without one, data is null and the first
        // getter in the table throws.
        WeightNote data = getIntent().getParcelableExtra("data");
        // Each row is {label, value}, and the array order is the on-screen order, so a new field
        // goes where it should appear.
        String[][] rows = {
                {"磅单单号", data.getDJBH()}, {"磅单类型", data.getBillType()}, {"状态", data.getFlag()},
                {"车牌号码", data.getcTruckName()}, {"司机姓名", data.getcDriverName()},
                {"手机号", data.getcDriPhone()}, {"身份证号", data.getcCreNo()},
                {"承运单位", data.getcTransName()}, {"发货单位", data.getcVenName()},
                {"收货单位", data.getcCusName()}, {"物料名称", data.getcInvName()},
                {"规格型号", data.getcInvStd()}, {"入场时间", data.getRCSJ()}, {"出场时间", data.getCCSJ()},
                {"毛重", data.getMZ()}, {"皮重", data.getPZ()}, {"扣重", data.getKZ()}, {"净重", data.getJZ()},
                {"结算数量", data.getJSSL()}, {"单价", data.getDJ()}, {"金额", data.getJE()},
                {"运费单价", data.getYFDJ()}, {"运费金额", data.getYFJE()},
                {"计划单号", data.getRegBillNo()}, {"合同编号", data.getHTBH()}, {"备注", data.getcRemark()}};
        LinearLayout llDetails = (LinearLayout) findViewById(R.id.ll_details);
        for (String[] row : rows) {
            TextView textView = new TextView(this);
            textView.setPadding(0, 12, 0, 12);
            // A null value prints as nothing, e.g. a note without remark shows "备注: " rather than
            // "备注: null".
            textView.setText(row[0] + ": " + (row[1] == null ? "" : row[1]));
            llDetails.addView(textView);
        }
    }
}
