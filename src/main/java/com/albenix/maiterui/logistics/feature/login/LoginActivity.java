/*
 * Phone-and-password login for carrier users. onCreate first asks UserManager whether a login is
 * stored; if so, it jumps to ChooseActivity without showing this layout. Otherwise login() checks
 * that both fields are non-empty and posts them with UserType "trans" behind a loading dialog. It
 * stores the first user of the answer with the typed phone and the logged-in flag, then opens
 * ChooseActivity. The other two links open registration and the SMS screen in its forgot-password
 * mode.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.albenix.gangwantechlibrary.component.util.DialogUtil;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.User;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录界面. A user still logged in from before goes straight on to the enterprises.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText editTextPhone;
    private EditText editTextPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This path returns before setContentView, so the field views are never looked up.
        if (UserManager.getInstance().checkLogin()) {
            startActivity(new Intent(this, ChooseActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        editTextPhone = (EditText) findViewById(R.id.editTextPhone);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        findViewById(R.id.buttonLogin).setOnClickListener(this);
        findViewById(R.id.textViewReg).setOnClickListener(this);
        findViewById(R.id.textViewForget).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonLogin:
                login();
                break;
            case R.id.textViewReg:
                startActivity(new Intent(this, RegActivity.class));
                break;
            case R.id.textViewForget:
                Intent intent = new Intent(this, ForgetPasswordSmsActivity.class);
                // MainActivity opens the same screen with "ChangePassword"; the "data" extra marks
                // which flow it was opened for.
                intent.putExtra("data", "ForgetPassword");
                startActivity(intent);
                break;
        }
    }

    private void login() {
        // Final so the callback can set the typed phone on the returned user.
        final String phone = editTextPhone.getText().toString().trim();
        // Both values are trimmed, so a password made only of spaces counts as empty.
        String password = editTextPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.show("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            T.show("请输入密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("Password", password);
        params.put("UserType", "trans");
        // The dialog is dismissed in the callback once the answer arrives.
        final android.support.v7.app.AlertDialog dialog = DialogUtil.createLoadingDialog(this);
        HttpUtil.post(this, ServerIP.LoginIP, "10010001", "10210000001", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                if (isFinishing()) return;
                dialog.dismiss();
                if (!entity.isSuccess()) {
                    T.show(entity.getMessage());
                    return;
                }
                List<User> users = GsonUtil.fromJson(entity.getData(), new TypeToken<List<User>>() {
                }.getType());
                // Only the first user in the answer's list is kept.
                User user = users.get(0);
                user.setPhone(phone);
                user.setLogin(true);
                // Saved before moving on; later screens read the user back from UserManager, for
                // example its corp code for list queries.
                UserManager.getInstance().saveUserInfo(user);
                startActivity(new Intent(LoginActivity.this, ChooseActivity.class));
                // finish() removes the login screen from the back stack, so Back from
                // ChooseActivity does not return here.
                finish();
            }
        });
    }
}
