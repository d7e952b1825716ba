/*
 * Collects a name and a licence number, checks them on the device and posts them to the login
 * server together with the "phone" extra of the starting intent. onCreate binds the two fields and
 * wires the submit button to submit, which reads the fields again on each tap. The server's answer
 * closes the screen with result 1 only when it reports success; otherwise the form stays open.
 */
package com.albenix.maiterui.logistics.feature.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.util.IDCardUtil;

import java.util.HashMap;

/**
 * Certifies the user of the "phone" extra as a driver by their driving licence, whose number is
 * their ID number; the backend checks both against the account. Returns result 1 on success.
 */
public class LicenseAuthActivity extends ToolBarActivity {
    private EditText editTextName;
    private EditText editTextLicenseNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_auth);
        editTextName = (EditText) findViewById(R.id.editTextName);
        editTextLicenseNo = (EditText) findViewById(R.id.editTextLicenseNo);
        findViewById(R.id.buttonSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String name = editTextName.getText().toString().trim();
        // Uppercased so that a number typed with a lowercase check letter, such as ...002x, passes
        // IDCardValidate, which accepts only the uppercase X.
        String licenseNo = editTextLicenseNo.getText().toString().trim().toUpperCase();
        // Each failed check shows a toast and returns before any request is made, so the user can
        // correct the entry and tap again.
        if (TextUtils.isEmpty(name)) {
            T.show("请输入姓名");
            return;
        }
        if (!IDCardUtil.IDCardValidate(licenseNo)) {
            T.show("驾驶证号格式错误");
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        // getStringExtra gives null when the starter put no "phone" extra.
        data.put("phone", getIntent().getStringExtra("phone"));
        data.put("UserName", name);
        data.put("LicenseNo", licenseNo);
        setProgressDialogMessage("正在认证");
        HttpUtil.post(context, ServerIP.LoginIP, "10010001", "10210000004", data, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                // An answer that arrives after the screen has begun to close is dropped, so the
                // dialog and the result are never touched on a finishing activity.
                if (isFinishing()) return;
                progressDialogDismiss();
                // The server's message is shown for refusals as well as for success.
                T.show(jsonEntity.getMessage());
                if (jsonEntity.isSuccess()) {
                    setResult(1);
                    finish();
                }
            }
        });
    }
}
