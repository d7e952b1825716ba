/*
 * Registers a new account: the user enters a name, mobile number, SMS code, a password twice and
 * an ID card number. onClick checks these in order before startRegister posts them with device
 * details to the server. The SMS button checks only the mobile number; sendSmsCode then posts it
 * and, on success, starts a thread that sends a message to handler every second, and handler
 * counts secondsLeft down on the button. flag and secondsLeft are shared between that thread and
 * the handler. Registration needs READ_PHONE_STATE, and onRequestPermissionsResult retries once it
 * is granted. Success opens ChooseTransActivity, and a result code of 1 from it closes this
 * screen.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.RegxUtils;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.model.User;
import com.albenix.maiterui.logistics.component.util.IDCardUtil;

public class RegActivity extends ToolBarActivity {
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.editTextUserName)
    EditText editTextUserName;
    @BindView(R.id.editTextSmsCode)
    EditText editTextSmsCode;
    @BindView(R.id.buttonSms)
    Button buttonSms;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    @BindView(R.id.editTextComfirmPassword)
    EditText editTextComfirmPassword;
    @BindView(R.id.editTextCreNo)
    EditText editTextCreNo;
    @BindView(R.id.buttonReg)
    Button buttonReg;
    /**
     * Set true by a successful send and false by the handler when secondsLeft reaches 0, which
     * ends the countdown thread's loop.
     */
    private boolean flag = true;//如果flag为false则停止倒计时
    /**
     * The handler resets this to 60 when it reaches 0, so the next send starts a full countdown.
     */
    int secondsLeft = 60;  //倒计时60秒
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // msg.obj holds the secondsLeft value copied when the thread sent the message;
                    // a copy below 1 is ignored and causes no decrement.
                    if ((int) msg.obj < 1) {
                        return;
                    }
                    // Example: starting from 60, the first message shows "59S"; after sixty
                    // messages the value hits 0, the label is restored, clicks are enabled and the
                    // counter goes back to 60.
                    secondsLeft--;
                    buttonSms.setText(secondsLeft + "S");
                    if (secondsLeft == 0) {
                        flag = false;
                        buttonSms.setText("点击发送");
                        buttonSms.setClickable(true);
                        secondsLeft = 60;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
    }

    /**
     * Both buttons share this handler; each check shows a toast and returns at the first failing
     * field, so only the first problem is reported and nothing is sent.
     */
    @OnClick({R.id.buttonReg, R.id.buttonSms})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReg://注册
                if (editTextName.getText().toString().trim().equals("")) {
                    T.show("请输入姓名");
                    return;
                }
                if (editTextUserName.getText().toString().trim().equals("")) {
                    T.show("请输入手机号码");
                    return;
                }
                if (!RegxUtils.isMobile(editTextUserName.getText().toString().trim())) {
                    T.show("手机号格式错误");
                    return;
                }
                if (editTextSmsCode.getText().toString().trim().equals("")) {
                    T.show("请输入短信验证码");
                    return;
                }
                // The code must be exactly 6 characters after trimming, so "12345" and "1234567"
                // are both rejected.
                if (editTextSmsCode.getText().toString().trim().length() != 6) {
                    T.show("验证码必须是6位");
                    return;
                }
                if (editTextPassword.getText().toString().trim().equals("")) {
                    T.show("请输入密码");
                    return;
                }
                // A trimmed length of 6 or more passes: "abcde" fails, "abcdef" passes.
                if (editTextPassword.getText().toString().trim().length() < 6) {
                    T.show("为了您的账户安全，请确保密码的长度大于6个字符");
                    return;
                }
                if (editTextComfirmPassword.getText().toString().trim().equals("")) {
                    T.show("请输入确认密码");
                    return;
                }
                // Both sides are trimmed, so passwords that differ only in leading or trailing
                // spaces count as equal.
                if (!editTextComfirmPassword.getText().toString().trim().equals(editTextPassword.getText().toString().trim())) {
                    T.show("密码和确认密码不一致");
                    return;
                }
                // Unlike the other fields, the ID number is not trimmed; it is upper-cased before
                // IDCardUtil.IDCardValidate, the same form startRegister sends.
                if (editTextCreNo.getText().toString().isEmpty()) {
                    T.show("身份证不为空");
                    return;
                } else if (!IDCardUtil.IDCardValidate(editTextCreNo.getText().toString().toUpperCase())) {
                    T.show("非法身份证");
                    return;
                }
                startRegister();
                break;
            case R.id.buttonSms://验证码
                // Only the mobile number is needed for the SMS request; no other field is checked
                // here.
                if (TextUtils.isEmpty(editTextUserName.getText().toString().trim())) {
                    T.show("请输入手机号码");
                    return;
                }
                if (!RegxUtils.isMobile(editTextUserName.getText().toString().trim())) {
                    T.show("手机号格式错误");
                    return;
                }
                sendSmsCode();
                break;
        }
    }

    /**
     * 注册
     */
    private void startRegister() {
        // Returns right after the request without showing a dialog or sending anything;
        // onRequestPermissionsResult calls this method again when request 123 is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 123);
            return;
        }
        createProcessDialog("注册中...");
        // Formatting with "%s" yields ServerIP.LoginIP as a string; the SMS call uses the same
        // address and differs only in its code arguments and body.
        final String serverUrl = String.format("%s", ServerIP.LoginIP);
        User user = new User();
        user.setAuthcode(editTextSmsCode.getText().toString().trim());
        user.setPassword(editTextPassword.getText().toString().trim());
        user.setUserName(editTextName.getText().toString().trim());
        user.setPhone(editTextUserName.getText().toString().trim());
        user.setUserType("trans");
        // getDeviceId needs READ_PHONE_STATE, which is why the permission check comes first.
        user.setcDeviceCode(((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId());
        user.setcOsVersion(Build.VERSION.RELEASE);
        user.setcMobilType(android.os.Build.MODEL);
        user.setIdNumber(editTextCreNo.getText().toString().toUpperCase());
        user.setDevicetype("APP");
        HttpUtil.post(context, serverUrl, "10010001", "10210000003", user, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                // A finishing activity skips the whole callback, so the progress dialog is not
                // dismissed and no screen is opened.
                if (RegActivity.this.isFinishing()) {
                    return;
                }
                progressDialogDismiss();
                if (entity.isSuccess()) {
                    Intent intent = new Intent(context, ChooseTransActivity.class);
                    intent.putExtra("phone", editTextUserName.getText().toString().trim());
                    // Request code 1 is matched in onActivityResult, where result code 1 finishes
                    // this activity.
                    startActivityForResult(intent, 1);
                } else {
                    T.show(entity.getMessage());
                }
            }

        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 matches the request made in startRegister. A grant retries registration; a denial or
        // an empty result array shows a dialog that cannot be cancelled, whose button opens this
        // app's settings page.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRegister();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("权限申请");
                builder.setCancelable(false);
                builder.setMessage("在设置-应用-企运通客商-权限中开启电话权限，以正常获取手机唯一标识");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent();
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // From GINGERBREAD on, the application-details settings action is used
                        // with a package URI; the FROYO-and-below branch names the settings app's
                        // details class directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            i.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            i.setAction(Intent.ACTION_VIEW);
                            i.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            i.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(i);
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        final String serverUrl = String.format("%s", ServerIP.LoginIP);
        // The button is disabled and relabelled before the request so repeated taps cannot send
        // again; the failure branch restores the label and re-enables it.
        buttonSms.setText("正在发送");
        buttonSms.setClickable(false);
        Phone phone = new Phone();
        phone.phone = editTextUserName.getText().toString().trim();
        HttpUtil.post(context, serverUrl, "10010001", "10210000002", phone, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                if (RegActivity.this.isFinishing()) {
                    return;
                }
                if (entity.isSuccess()) {
                    buttonSms.setClickable(false);
                    // flag must be true before countDownBtText, because an earlier countdown that
                    // reached zero left it false.
                    flag = true;
                    countDownBtText();
                } else {
                    Toast.makeText(context, entity.getMessage(), Toast.LENGTH_SHORT).show();
                    buttonSms.setText("点击发送");
                    buttonSms.setClickable(true);
                }
            }
        });
    }

    /**
     * Request body for the SMS call, carrying only the trimmed mobile number.
     */
    class Phone {
        public String phone;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 from ChooseTransActivity closes this screen; any other result leaves
        // the user here.
        if (requestCode == 1) {
            if (resultCode == 1) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts a new thread that, while flag is true, posts a what=0 message holding the current
     * secondsLeft once per second; the handler does the counting and clears flag at zero, ending
     * the loop. An interrupt is printed and the loop goes on.
     */
    private void countDownBtText() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (flag) {
                    try {
                        android.os.Message msg = new android.os.Message();
                        msg.what = 0;
                        msg.obj = secondsLeft;
                        handler.sendMessage(msg);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
