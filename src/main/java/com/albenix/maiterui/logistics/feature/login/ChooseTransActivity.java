/*
 * Lets a user search for a company on the login server and bind their phone number to the chosen
 * one. onCreate reads the phone extra, attaches an adapter over the name list and runs a first
 * search. getCompany fills partnerList and name in the same order, so a tapped row's position
 * picks the Trans that bind posts after the user confirms. A successful bind opens LoginActivity.
 * The floating button opens license authentication instead, and a result code of 1 from it closes
 * this screen with result 1.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.model.Trans;
import com.albenix.maiterui.logistics.feature.my.activity.LicenseAuthActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseTransActivity extends ToolBarActivity {

    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.imageButton)
    ImageButton imageButton;

    @BindView(R.id.listView)
    ListView listView;
    /**
     * Backing list of the adapter itself, so it is cleared and refilled in place and followed by
     * notifyDataSetChanged rather than being replaced by a new list.
     */
    private List<String> name = new ArrayList<>();
    /**
     * Search results whose index i matches row i of name; the item click listener relies on this
     * alignment.
     */
    private List<Trans> partnerList = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_trans);
        ButterKnife.bind(this);
        // Sent as UserCode when binding and forwarded to the license screen.
        phone = getIntent().getStringExtra("phone");

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1,
                name);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so the dialog's listener can capture it and look up the
                // matching Trans when the user confirms.
                new AlertDialog.Builder(context).setMessage("确定要绑定该企业吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bind(partnerList.get(position));
                            }
                        }).setNegativeButton("取消", null).show();

            }
        });
        // First search uses whatever the search field holds at creation.
        getCompany();
    }

    /**
     * Posts the user type, phone and the chosen company's code and name. A failure shows the
     * server message and leaves this screen as it is. A success shows the message and starts
     * LoginActivity without finishing this activity.
     */
    private void bind(Trans trans) {
        setProgressDialogMessage("正在绑定企业");
        HashMap<String, String> data = new HashMap<>();
        data.put("UserType", "trans");
        data.put("UserCode", phone);
        data.put("entcode", trans.getCorpCode());
        data.put("entname", trans.getCorpName());
        HttpUtil.post(context, ServerIP.LoginIP, "10010001", "10210000006", data, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                // Drops the response once the activity is finishing, so no dialog or toast is
                // touched after the user leaves.
                if (isFinishing()) return;
                // Dismissed before the result check so both the failure and success branches close
                // the progress dialog.
                progressDialogDismiss();
                if (!jsonEntity.isSuccess()) {
                    Toast.makeText(context, jsonEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

               T.show(jsonEntity.getMessage());
               Intent intent = new Intent(context,LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.imageButton,R.id.viewFloatButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButton:
                getCompany();
                break;
            case R.id.viewFloatButton:
                Intent i = new Intent(this, LicenseAuthActivity.class);
                i.putExtra("phone", phone);
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(i, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Empties both lists and refreshes at once so old rows disappear while the request is in
     * flight, then posts the search field text as PartnerName. Any failure leaves the list empty
     * and shows the server message.
     */
    public void getCompany() {
        partnerList.clear();
        name.clear();
        adapter.notifyDataSetChanged();
        String url = String.format("%s", ServerIP.LoginIP);
        HashMap<String, String> data = new HashMap<>();
        data.put("UserType", "trans");
        data.put("PartnerName", editText.getText().toString());
        HttpUtil.post(context, url, "10010001", "10210000005", data, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                if (isFinishing()) return;
                if (!jsonEntity.isSuccess()) {
                    Toast.makeText(context, jsonEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Replaces partnerList with the parsed list of Trans objects.
                partnerList = GsonUtil.fromJson(jsonEntity.getData(), new TypeToken<List<Trans>>() {
                }.getType());

                // 轉換適配器物件
                name.clear();
                // Rebuilds the names in the same order as partnerList so row positions still map
                // to the right company.
                for (int i = 0; i < partnerList.size(); i++) {
                    name.add(partnerList.get(i).getCorpName());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 returning result 1 is passed on. For example, if the license screen calls
        // setResult(1), this screen returns 1 to its own caller and closes; any other result
        // leaves it open.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }
}
