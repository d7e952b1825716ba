/*
 * Shows one Bdhz summary as labelled text fields, one of which takes its label from the bill type.
 * init inflates and binds the layout, and setData fills the text views in one pass.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.model.Bdhz;

public class BdhzItemView extends CustomView<Bdhz> {

    @BindView(R.id.tv_wlmc)
    TextView tvWlmc;
    @BindView(R.id.tv_lx)
    TextView tvLx;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv6)
    TextView tv6;

    public BdhzItemView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // inflate with this as root returns this, so the bound source is the view itself.
        ButterKnife.bind(this,LayoutInflater.from(context).inflate(R.layout.item_bdhz, this));
    }

    @Override
    public void setData(Bdhz data) {
        this.data = data;
        tvWlmc.setText("物料名称: "+this.data.getcInvName());
        tv1.setText("规格型号: "+this.data.getcInvStd());
        // The label of tv2 depends on bill type. For any other type, tv2 is emptied.
        if (TextUtils.equals(this.data.getBillType(),"提货")) {
            tv2.setText("预装数量: "+this.data.getiPreNums());
        } else if (TextUtils.equals(this.data.getBillType(),"送货")){
            tv2.setText("原发数量: "+this.data.getiPreNums());
        } else {
            tv2.setText("");
        }
        // tv3 to tv7 always receive a label and value, whatever the bill type.
        tv3.setText("车数: "+this.data.getCS());
        tv4.setText("净重: "+this.data.getJSSL());
        tv5.setText("金额: "+this.data.getJE());
        tv6.setText("运费金额: "+this.data.getYFJE());
        tv7.setText("类型: "+this.data.getBillType());
    }
}
