/*
 * Covers both ways to a new password, each starting with an SMS code. One starts from the login
 * screen and goes through ForgetPasswordActivity; the other starts from the main screen and goes
 * through ChangePasswordActivity. enterSmsCode serves both and reads the code the stub backend
 * recorded for PHONE. logsIn proves the change by logging in with the new password and reaching
 * ChooseActivity.
 */
package com.albenix.maiterui.logistics.feature.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.albenix.maiterui.logistics.AppTest;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.feature.my.activity.ChangePasswordActivity;

import org.junit.Test;

public class ForgetPasswordActivityTest extends AppTest {

    /** Asks for an SMS code on the code screen and goes on with it. */
    private static void enterSmsCode(ForgetPasswordSmsActivity sms) throws Exception {
        type(sms, R.id.editTextUserName, PHONE);
        click(sms, R.id.buttonSms);
        // The code is taken from the backend stub once it has recorded one for PHONE, so no real
        // SMS is needed.
        waitFor(() -> backend.lastSmsCode(PHONE) != null);
        type(sms, R.id.editTextSmsCode, backend.lastSmsCode(PHONE));
        click(sms, R.id.buttonReg);
    }

    private static void logsIn(LoginActivity login, String password) throws Exception {
        type(login, R.id.editTextPhone, PHONE);
        type(login, R.id.editTextPassword, password);
        click(login, R.id.buttonLogin);
        next(login, ChooseActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.textViewForget);
        ForgetPasswordSmsActivity sms = next(login, ForgetPasswordSmsActivity.class);
        enterSmsCode(sms);
        ForgetPasswordActivity reset = next(sms, ForgetPasswordActivity.class);
        type(reset, R.id.editTextPassword, "newpass");
        // "newpas" lacks one letter of "newpass", so the mismatch is caught on the screen before
        // any request.
        type(reset, R.id.editTextComfirmPassword, "newpas");
        click(reset, R.id.buttonFinish);
        assertEquals("两次输入密码不一致", toast());
        type(reset, R.id.editTextComfirmPassword, "newpass");
        click(reset, R.id.buttonFinish);
        logsIn(next(reset, LoginActivity.class), "newpass");
    }

    @Test
    public void passwordIsChangedFromTheMainScreen() throws Exception {
        MainActivity main = enterEnterprise();
        click(main, R.id.buttonChangePassword);
        ForgetPasswordSmsActivity sms = next(main, ForgetPasswordSmsActivity.class);
        enterSmsCode(sms);
        ChangePasswordActivity change = next(sms, ChangePasswordActivity.class);
        type(change, R.id.editTextOldPassword, "wrong1");
        type(change, R.id.editTextPassword, "newpass");
        type(change, R.id.editTextComfirmPassword, "newpass");
        click(change, R.id.buttonFinish);
        // The wrong old password is refused only after a request, so the toast is awaited rather
        // than read at once.
        waitFor(() -> "原密码错误".equals(toast()));
        type(change, R.id.editTextOldPassword, PASSWORD);
        click(change, R.id.buttonFinish);
        logsIn(next(change, LoginActivity.class), "newpass");
    }
}
