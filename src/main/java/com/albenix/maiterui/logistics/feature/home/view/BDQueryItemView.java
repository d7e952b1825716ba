/*
 * Shows one WeightNote as a tappable card of labelled fields, and opens the detail screen with
 * that note when the card is tapped. init inflates and binds the layout, and setData copies each
 * getter into its text view.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.model.WeightNote;
import com.albenix.maiterui.logistics.feature.home.activity.BDQueryDetailsActivity;

public class BDQueryItemView extends CustomView<WeightNote> {
    @BindView(R.id.tv_bddh)
    TextView tvBddh;
    @BindView(R.id.tv_cphm)
    TextView tvCphm;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_rcsj)
    TextView tvRcsj;
    @BindView(R.id.tv_wlmc)
    TextView tvWlmc;
    @BindView(R.id.tv_ggxh)
    TextView tvGgxh;
    @BindView(R.id.tv_sjxm)
    TextView tvSjxm;
    @BindView(R.id.tv_cydw)
    TextView tvCydw;
    @BindView(R.id.tv_bdlx)
    TextView tvBdlx;
    @BindView(R.id.tv_jssj)
    TextView tvJssj;
    @BindView(R.id.tv_jssl)
    TextView tvJssl;
    @BindView(R.id.tv_sjh)
    TextView tvSjh;
    @BindView(R.id.tv_sfzh)
    TextView tvSfzh;

    public BDQueryItemView(final Context context) {
        super(context);
        // The whole card is the click target; it reads the data field at click time, so it opens
        // whatever setData stored last.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BDQueryDetailsActivity.class);
                intent.putExtra("data", data);
                // No result is requested, so nothing comes back to the list screen.
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void init(Context context) {
        // inflate with this as root returns this, so both arguments are the view itself.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.item_bd_query, this),this);

    }

    @Override
    public void setData(WeightNote data) {
        // After this assignment data and this.data name the same object, so the mixed use below
        // reads the same note.
        this.data = data;
        // Most fields are a fixed label plus value; the three on the next lines are shown without
        // a label.
        tvBddh.setText("磅单单号: "+this.data.getDJBH());
        tvCphm.setText(this.data.getcTruckName());
        tvStart.setText(this.data.getcVenName());
        tvEnd.setText(this.data.getcCusName());
        tvRcsj.setText("入场时间: "+this.data.getRCSJ());
        tvJssj.setText("结束时间: "+this.data.getCCSJ());
        tvWlmc.setText("物料名称: "+data.getcInvName());
        tvJssl.setText("结算数量: "+data.getJSSL());
        tvGgxh.setText("规格型号: "+data.getcInvStd());
        tvSjh.setText("手机号: "+this.data.getcDriPhone());
        tvSjxm.setText("司机姓名: "+data.getcDriverName());
        tvSfzh.setText("身份证号: "+data.getcCreNo());
        tvCydw.setText("承运单位: "+this.data.getcTransName());
        tvBdlx.setText("磅单类型: "+data.getBillType());
    }
}
