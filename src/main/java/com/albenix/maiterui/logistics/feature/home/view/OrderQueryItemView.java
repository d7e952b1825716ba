/*
 * Shows one weight note as an order-query list item. init inflates item_order_query into this view
 * and binds its thirteen text views. setData writes the note's fields into those views, each
 * behind a fixed label prefix. The item has no click handling; it only displays data.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.model.WeightNote;

public class OrderQueryItemView extends CustomView<WeightNote> {

    @BindView(R.id.tv_jhdh)
    TextView tvJhdh;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_kssj)
    TextView tvKssj;
    @BindView(R.id.tv_htsl)
    TextView tvHtsl;
    @BindView(R.id.tv_ggxh)
    TextView tvGgxh;
    @BindView(R.id.tv_sysl)
    TextView tvSysl;
    @BindView(R.id.tv_ddlx)
    TextView tvDdlx;
    @BindView(R.id.tv_jssj)
    TextView tvJssj;
    @BindView(R.id.tv_wlmc)
    TextView tvWlmc;
    @BindView(R.id.tv_fhdd)
    TextView tvFhdd;
    @BindView(R.id.tv_shdd)
    TextView tvShdd;
    @BindView(R.id.tv_ckmc)
    TextView tvCkmc;

    public OrderQueryItemView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.item_order_query, this),this);
    }

    @Override
    public void setData(WeightNote data) {
        this.data = data;
        // Fields other than the remaining quantity and the warehouse name are concatenated
        // directly, so a null getter result appears after its label as the text "null".
        tvJhdh.setText("订单编号: " + this.data.getHTBH());
        tvStart.setText(this.data.getcVenName());
        tvEnd.setText(this.data.getcCusName());
        tvKssj.setText("开始时间: " + this.data.getStartDate());
        tvJssj.setText("结束时间: " + this.data.getEndDate());
        tvHtsl.setText("合同数量: " + this.data.getiNums());
        tvWlmc.setText("物料名称: " + this.data.getcInvName());
        tvGgxh.setText("规格型号: " + this.data.getcInvStd());
        tvFhdd.setText("发货地点: " + this.data.getcVenAddress());
        tvShdd.setText("收货地点: " + this.data.getcCusAddress());
        // The remaining quantity and the warehouse name go through isNull, so a missing value
        // leaves only the label.
        tvSysl.setText("剩余数量: " + isNull(this.data.getRemainNums()));
        tvCkmc.setText("仓库名称: " + isNull(this.data.getcWHName()));
        tvDdlx.setText("订单类型: " + this.data.getBillType());
    }

    /**
     * Maps null to the empty string and returns any other string unchanged, including an empty
     * one.
     */
    private String isNull(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
