/*
 * Fills one list row with a WeightNote's payment transaction fields. init inflates
 * item_transaction_query into this view and binds eight TextViews, then setData writes each
 * getBffkd_ value after a fixed Chinese label. setData relies on those bindings, so init must have
 * run first.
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
 * 交易查询项
 */

public class TransactionQueryItemView extends CustomView<WeightNote> {
    @BindView(R.id.tv_jydh)
    TextView tvJydh;
    @BindView(R.id.tv_dwmc)
    TextView tvDwmc;
    @BindView(R.id.tv_fkje)
    TextView tvFkje;
    @BindView(R.id.tv_jsry)
    TextView tvJsry;
    @BindView(R.id.tv_fklx)
    TextView tvFklx;
    @BindView(R.id.tv_ywbm)
    TextView tvYwbm;
    @BindView(R.id.tv_jyrq)
    TextView tvJyrq;
    @BindView(R.id.tv_fkfs)
    TextView tvFkfs;
    public TransactionQueryItemView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // Inflating with this as the parent attaches the layout to the view itself, so the id
        // lookups search this view's tree, and any bound id missing from the layout throws here.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.item_transaction_query, this), this);
    }

    @Override
    public void setData(WeightNote data) {
        // There is no null handling: a null note throws at the first getter, and a null value
        // prints as "null" after its label.
        this.data = data;
        tvJydh.setText("交易单号: "+this.data.getBffkd_djbh());
        tvDwmc.setText("单位名称: "+this.data.getBffkd_shdw());
        tvYwbm.setText("业务部门: "+this.data.getBffkd_bmmc());
        tvFkje.setText("付款金额: "+this.data.getBffkd_je());
        tvJyrq.setText("交易日期: "+this.data.getBffkd_rq());
        tvJsry.setText("经手人员: "+this.data.getBffkd_zdxm());
        tvFkfs.setText("付款方式: "+this.data.getBffkd_fkfs());
        tvFklx.setText("付款类型: "+this.data.getBffkd_djlx());
    }
}
