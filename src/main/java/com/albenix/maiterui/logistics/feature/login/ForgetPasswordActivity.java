/*
 * Final step of a forgotten-password reset. It receives the SMS code under the "data" extra and
 * the phone under "phone", checks that the two typed passwords are present and equal, and posts
 * them to the login server. On success it returns to LoginActivity and finishes. Any failure shows
 * a toast and leaves the screen open.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;

import java.util.HashMap;

public class ForgetPasswordActivity extends ToolBarActivity {

    @BindView(R.id.buttonFinish)
    Button buttonFinish;
  

    @BindView(R.id.editTextComfirmPassword)
    EditText editTextComfirmPassword;
  

    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
  

    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayoutDownLoad)
    LinearLayout linearLayoutDownLoad;

    @BindView(R.id.textView72)
    TextView textView72;

    @BindView(R.id.textView73)
    TextView textView73;

    /**
     * The empty default is overwritten in onCreate, and getStringExtra gives null if the extra is
     * absent.
     */
    private String sms = "";
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
         // Holds the code entered on ForgetPasswordSmsActivity, which passes it under the key
         // "data".
         sms = getIntent().getStringExtra("data");
        phone = getIntent().getStringExtra("phone");

    }

    /**
     * Submits the new password. It is bound to buttonFinish.
     */
    @OnClick(R.id.buttonFinish)
    public void submitNewPassword() {
        String url = String.format("%s", ServerIP.LoginIP);
        HashMap<String, String> data = new HashMap<>();

        // Trimmed, so input made only of spaces counts as empty and leading or trailing spaces
        // never become part of the password.
        String password  = editTextPassword.getText().toString().trim();
        String aggain = editTextComfirmPassword.getText().toString().trim();
        if (password.isEmpty()) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (aggain.isEmpty()) {
            Toast.makeText(context, "确认密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compared after trimming, so "abc " and "abc" count as the same password.
        if (!aggain.equals(password)){
            Toast.makeText(context, "两次输入密码不一致", Toast.LENGTH_SHORT).show();

            return;
        }
        data.put("phone", phone);
        data.put("Password", "");
        data.put("newPwd", password);
        data.put("authcode", sms);
        data.put("Flag", "忘记");
        HttpUtil.post(context, url, "10010001", "10210000013", data, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                if (isFinishing()) return;
                if (!jsonEntity.isSuccess()) {
                    Toast.makeText(context, jsonEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();

                Intent i = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                // With CLEAR_TOP, an existing LoginActivity in the task has the activities above
                // it removed instead of a new copy being stacked on the reset screens.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                // Finishes this screen explicitly as well, so it does not stay behind if no
                // LoginActivity was below it.
                finish();
            }
        });
    }
}
