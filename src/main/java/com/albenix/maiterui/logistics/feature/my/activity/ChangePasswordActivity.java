/*
 * Collects the old password and a new one typed twice, and checks them. It posts them to the login
 * service with the phone and SMS code from the intent extras and Flag "修改". On success it clears
 * the stored user and starts LoginActivity as the only task, so the user must sign in with the new
 * password.
 */
package com.albenix.maiterui.logistics.feature.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.feature.login.LoginActivity;

import java.util.HashMap;

/**
 * Changes the password of the "phone" extra by its old one, with the SMS code in "data"; then the
 * user logs in again.
 */
public class ChangePasswordActivity extends ToolBarActivity {
    private EditText editTextOldPassword;
    private EditText editTextPassword;
    private EditText editTextComfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        editTextOldPassword = (EditText) findViewById(R.id.editTextOldPassword);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        editTextComfirmPassword = (EditText) findViewById(R.id.editTextComfirmPassword);
        findViewById(R.id.buttonFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String oldPassword = editTextOldPassword.getText().toString().trim();
        String password = editTextPassword.getText().toString().trim();
        String again = editTextComfirmPassword.getText().toString().trim();
        // The checks run in order and stop at the first failure, each with its own toast.
        if (oldPassword.isEmpty()) {
            T.show("原密码不能为空");
            return;
        }
        // After trimming, the new password needs at least 6 characters; for example "abc12" (5) is
        // refused and "abc123" passes.
        if (password.length() < 6) {
            T.show("为了您的账户安全，请确保密码的长度大于6个字符");
            return;
        }
        // Both values are compared after trimming, so trailing spaces on one of them do not count
        // as a difference.
        if (!again.equals(password)) {
            T.show("两次输入密码不一致");
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        // Both extras come from the screen that opened this one; a missing extra goes into the map
        // as null.
        data.put("phone", getIntent().getStringExtra("phone"));
        data.put("Password", oldPassword);
        data.put("newPwd", password);
        data.put("authcode", getIntent().getStringExtra("data"));
        data.put("Flag", "修改");
        HttpUtil.post(context, ServerIP.LoginIP, "10010001", "10210000013", data, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                if (isFinishing()) return;
                if (!jsonEntity.isSuccess()) {
                    T.show(jsonEntity.getMessage());
                    return;
                }
                T.show("修改成功，请重新登录");
                // Cleared before LoginActivity starts, since that screen's onCreate first checks
                // UserManager for a stored login.
                UserManager.getInstance().clearUser();
                Intent i = new Intent(context, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from the login
                // screen cannot return to screens of the old session.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });
    }
}
