/*
 * Fills one list row with a WeightNote's plan details. init inflates item_plan_query into this
 * view and binds the TextView fields, then setData writes each note field into its view, mostly
 * after a fixed Chinese label. setData dereferences those fields, so the binding in init must have
 * happened first. The tvBldh row changes meaning with the bill type: it shows the supplement bill
 * number for "提货" plans and the delivery place for all others.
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

/**
 * 计划查询
 */

public class PlanQueryItemView extends CustomView<WeightNote> {
    @BindView(R.id.tv_jhdh)
    TextView tvJhdh;
    @BindView(R.id.tv_cphm)
    TextView tvCphm;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_kssj)
    TextView tvKssj;
    @BindView(R.id.tv_wlmc)
    TextView tvWlmc;
    @BindView(R.id.tv_ggxh)
    TextView tvGgxh;
    @BindView(R.id.tv_sjxm)
    TextView tvSjxm;
    @BindView(R.id.tv_cydw)
    TextView tvCydw;
    @BindView(R.id.tv_jhlx)
    TextView tvJhlx;
    @BindView(R.id.tv_jssj)
    TextView tvJssj;
    @BindView(R.id.tv_yzsl)
    TextView tvYzsl;
    @BindView(R.id.tv_yzjs)
    TextView tvYzjs;
    @BindView(R.id.tv_sfzh)
    TextView tvSfzh;
    @BindView(R.id.tv_ddzt)
    TextView tvDdzt;
    @BindView(R.id.tv_pcr)
    TextView tvPcr;
    @BindView(R.id.tv_cllx)
    TextView tvCllx;
    @BindView(R.id.tv_bldh)
    TextView tvBldh;

    public PlanQueryItemView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // Inflating with this as the parent attaches the layout directly, so the ids are found in
        // this view's own tree.
        // Binding must follow inflation: each @BindView id is looked up in the inflated tree, and
        // a missing id throws.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.item_plan_query, this), this);
    }

    @Override
    public void setData(WeightNote data) {
        // The note is stored in the inherited data field and every getter below goes through it,
        // so a null argument throws at the first read.
        this.data = data;
        // String concatenation prints a null object value as the text "null", so each labelled row
        // before the isNull calls can show "计划单号: null".
        tvJhdh.setText("计划单号: " + this.data.getRegBillNo());
        tvCphm.setText(this.data.getcTruckName());
        tvStart.setText(this.data.getcVenName());
        tvEnd.setText(this.data.getcCusName());
        tvKssj.setText("开始时间: " + this.data.getStartDate());
        tvJssj.setText("结束时间: " + this.data.getEndDate());
        tvWlmc.setText("物料名称: " + this.data.getcInvName());
        tvYzsl.setText("预装数量: " + this.data.getiPreNums());
        tvGgxh.setText("规格型号: " + this.data.getcInvStd());
        tvYzjs.setText("预装件数: " + this.data.getiPreItems());
        tvSjxm.setText("司机姓名: " + this.data.getcDriverName());
        tvSfzh.setText("身份证号: " + this.data.getcCreNo());
        tvCydw.setText("承运单位: " + this.data.getcTransName());
        tvJhlx.setText("计划类型: " + this.data.getBillType());
        tvDdzt.setText("订单状态: " + this.data.getFlag());
        // equals is called on the bill type itself, so a null type throws here. The match is
        // exact: "提货" gives "补录单号: " plus getBLDH(), and any other value gives "发货地点: " plus
        // getFhdd().
        if (this.data.getBillType().equals("提货")) {//提货，显示补录单号
            tvBldh.setText("补录单号: " + isNull(this.data.getBLDH()));
        }else {
            tvBldh.setText("发货地点: "+isNull(this.data.getFhdd()));
        }
        // Only these last rows go through isNull, so a missing truck type shows "车辆类型: " with
        // nothing after it, not "null".
        tvCllx.setText("车辆类型: " + isNull(this.data.getcTruckType()));
        tvPcr.setText("派车人: " + isNull(this.data.getPcr()));
    }

    /**
     * Returns "" for null and any other string unchanged, including an empty one.
     */
    private String isNull(String s) {
        if (s == null) {
            return "";
        } else {
            return s;
        }
    }
}
