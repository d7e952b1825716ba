/*
 * Displays one commodity as a product card with image, name, price and specification, and starts
 * an order screen when the image or the buy button is tapped. setData signs a time-limited OSS URL
 * for the product image from the current enterprise id and the commodity's inventory code, then
 * hands that URL to ImageUtil. onViewClicked asks the business server for this commodity's
 * regional prices. ElectricityOrderDetailActivity opens, with the commodity and the prices, only
 * when that call succeeds with a non-empty list.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.gangwantechlibrary.component.SquareImageView;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.ImageUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.AliyunManager;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.Commodity;
import com.albenix.maiterui.logistics.component.model.RegionalPrice;
import com.albenix.maiterui.logistics.feature.home.activity.ElectricityOrderDetailActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ElectricityItemView extends CustomView<Commodity> {

    @BindView(R.id.imageViewInv)
    SquareImageView imageViewInv;
    @BindView(R.id.textViewInvName)
    TextView textViewInvName;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.cInvStdTextView)
    TextView cInvStdTextView;

    /**
     * Both fields are overwritten by every setData call, and each keeps only the value from the
     * latest bind.
     */
    private String qyId;
    private String imgUrl;

    public ElectricityItemView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.item_electricity, this));
    }

    @Override
    public void setData(Commodity data) {
        this.data = data;
        try {
            qyId = QyManager.getInstance().getEnterprise_id();
            // The expiry is 1 * 30 * 60 = 1800 seconds, so the signed link is valid for thirty
            // minutes after the item is bound.
            imgUrl = AliyunManager.getInstance().oss.presignConstrainedObjectURL("mtr-company","Mtr_Images/productimages/"+qyId+"/"+data.getCInvCode()+".png", (1 * 30 * 60));
        } catch (ClientException e) {
            // If signing fails, no image is shown rather than the previous bind's.
            imgUrl = null;
            e.printStackTrace();
        }
        ImageUtil.displayImage(imgUrl, imageViewInv);
        textViewInvName.setText(data.getCInvName());
        textViewPrice.setText("￥" + data.getIInvSCost() + "/吨");
        cInvStdTextView.setText(data.getcInvStd());
    }

    @OnClick({R.id.imageViewInv, R.id.buttonBuy})
    public void onViewClicked() {
        // The request carries the user's corporation code as cRegCode and this commodity's
        // inventory code; the reply is handled in the JsonProcessor callback below.
        HashMap params = new HashMap<>();
        params.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        params.put("cInvCode", data.getCInvCode());
        HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000103",
                params, new JsonProcessor() {
                    @Override
                    public void process(JsonEntity entity) {
                        // The reply can arrive after the hosting activity began finishing; in that
                        // case no dialog is shown and no screen is started. The cast requires
                        // context to be an Activity.
                        if (((Activity)context).isFinishing()) {
                            return;
                        }
                        if (!entity.isSuccess()) {
                            // A failed call shows the server's message in a dialog with a single
                            // confirm button and stops there.
                            new AlertDialog.Builder(context)
                                    .setMessage(entity.getMessage())
                                    .setPositiveButton("确定", null)
                                    .show();
                            return;
                        }
                        // The TypeToken keeps the generic List<RegionalPrice> type available to
                        // Gson at runtime so each element is parsed as a RegionalPrice.
                        List<RegionalPrice> prices = GsonUtil.fromJson(entity.getData(), new TypeToken<List<RegionalPrice>>(){}.getType());
                        // An empty list means the material has no regional price; a toast tells
                        // the user, and no order screen opens.
                        if (prices.isEmpty()) {
                            T.show("该物料无区域价格");
                            return;
                        }
                        Intent intent = new Intent(context, ElectricityOrderDetailActivity.class);
                        intent.putExtra("commodity", data);
                        // The parsed list must be an ArrayList at runtime for this cast to
                        // succeed, because the extra is passed as a Parcelable array list.
                        intent.putParcelableArrayListExtra("prices", (ArrayList<? extends Parcelable>) prices);
                        context.startActivity(intent);
                    }
                });
    }
}
