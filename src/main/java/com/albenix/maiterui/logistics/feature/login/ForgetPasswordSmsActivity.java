/*
 * Collects a phone number and an SMS code, then hands both to the next screen. sendSmsCode posts
 * the phone to request a code and disables the send button. On success it starts a worker thread
 * that sends handler a message each second; handler counts countdownSeconds down on the button and
 * re-enables it at zero. onClick checks that the code has six characters and opens
 * ForgetPasswordActivity or ChangePasswordActivity according to the "data" extra, passing the code
 * and the trimmed phone.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.albenix.maiterui.logistics.feature.my.activity.ChangePasswordActivity;

import java.util.HashMap;

public class ForgetPasswordSmsActivity extends ToolBarActivity {

    @BindView(R.id.buttonReg)
    Button buttonReg;


    @BindView(R.id.buttonSms)
    Button buttonSms;


    @BindView(R.id.editTextSmsCode)
    EditText editTextSmsCode;


    @BindView(R.id.editTextUserName)
    EditText editTextUserName;


    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayoutDownLoad)
    LinearLayout linearLayoutDownLoad;

    @BindView(R.id.textView72)
    TextView textView72;

    @BindView(R.id.textView73)
    TextView textView73;

    /**
     * Seconds left before the send button is usable again; reset to 60 when it reaches zero.
     */
    private int countdownSeconds = 60;
    /**
     * Keeps the countdown thread looping. sendSmsCode sets it true before starting the thread, and
     * handler sets it false at zero.
     */
    private boolean flag = true;
    /**
     * Created with the activity on the main thread, so handleMessage runs there and can change the
     * button text for messages sent from the worker thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                // Ignores a message whose sent snapshot was already below 1.
                if ((Integer) msg.obj<1)
                    return;
                // Starting from 60, the first message shows "59S". When a message brings the count
                // to 0, the button text is restored, the button becomes clickable, the count goes
                // back to 60 and flag turns false, which ends the thread's loop.
                countdownSeconds--;
                buttonSms.setText(countdownSeconds+"S");
                if (countdownSeconds == 0){
                    flag = false;
                    buttonSms.setText("点击发送");
                    buttonSms.setClickable(true);
                    countdownSeconds = 60;
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_sms);
        ButterKnife.bind(this);
    }



    @OnClick(R.id.buttonReg)
    public void onClick() {
        String authCode = editTextSmsCode.getText().toString();
        if (authCode.isEmpty()) {
            Toast.makeText(context, "验证码不能为空", Toast.LENGTH_SHORT).show();

            return;
        }

        // Checks the raw text length without trimming, so surrounding spaces count toward the six
        // characters.
        if (authCode.length() != 6) {
            Toast.makeText(context, "验证码为6位", Toast.LENGTH_SHORT).show();
            return;
        }
        // Chooses the next screen; any other value or a missing extra means nothing is opened.
        String data = getIntent().getStringExtra("data");
        if (TextUtils.equals(data, "ForgetPassword")) {
            Intent i = new Intent(context, ForgetPasswordActivity.class);
            i.putExtra("data",authCode);
            i.putExtra("phone",editTextUserName.getText().toString().trim());
            startActivity(i);
        } else if (TextUtils.equals(data, "ChangePassword")) {
            Intent i = new Intent(context, ChangePasswordActivity.class);
            i.putExtra("data",authCode);
            i.putExtra("phone",editTextUserName.getText().toString().trim());
            startActivity(i);
        }


    }

    @OnClick(R.id.buttonSms)
    public void sendSmsCode() {
        String url = String.format("%s", ServerIP.LoginIP);
        buttonSms.setText("正在发送");
        // Disabled before the request so the code cannot be requested again while the first
        // request is in flight.
        buttonSms.setClickable(false);
        HashMap<String, String> data = new HashMap<>();
        data.put("phone", editTextUserName.getText().toString().trim());
        HttpUtil.post(context, url, "10010001", "10210000002", data, new JsonProcessor() {
            @Override
            public void process(JsonEntity jsonEntity) {
                if (isFinishing()) return;
                if (jsonEntity.isSuccess()) {
                    buttonSms.setClickable(false);
                    flag = true;
                    countDownBtText();
                } else {
                    // On failure the server message is shown and the button is restored so the
                    // user can retry at once.
                    Toast.makeText(context, jsonEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    buttonSms.setText("点击发送");
                    buttonSms.setClickable(true);
                }
            }
        });
    }

    private void countDownBtText(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                while (flag){
                    try {
                        Message msg = new Message();
                        msg.what = 0;
                        // Carries the count at send time, which handler reads to decide whether to
                        // ignore the message.
                        msg.obj = countdownSeconds;
                        handler.sendMessage(msg);
                        // One-second gap between messages gives one decrement per second.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }.start();
    }
}
