/*
 * Walks the sign-up path. fillForm opens RegActivity from the login screen and fills every field
 * for NEW_PHONE, using the SMS code the stub backend recorded. Each test then submits and follows
 * ChooseTransActivity, LicenseAuthActivity or the form's checks. Results are read from the store's
 * users collection, so a refused form must leave no user behind.
 */
package com.albenix.maiterui.logistics.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;

import com.albenix.maiterui.logistics.AppTest;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.feature.my.activity.LicenseAuthActivity;

import org.junit.Test;

import backend.Store;

public class RegActivityTest extends AppTest {
    /**
     * Phone of the new account; the store is queried by it to see whether registration went
     * through.
     */
    private static final String NEW_PHONE = "13900000002";
    /**
     * An id number the form accepts, also used as the licence number that passes the format check.
     */
    private static final String ID_NUMBER = "110105199001010010";

    /** Opens registration from the login screen and fills the form for NEW_PHONE with its SMS code. */
    private static RegActivity fillForm(LoginActivity login) throws Exception {
        // The permission is granted through the Robolectric shadow before the registration screen
        // opens.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        click(login, R.id.textViewReg);
        RegActivity reg = next(login, RegActivity.class);
        type(reg, R.id.editTextName, "李四");
        type(reg, R.id.editTextUserName, NEW_PHONE);
        click(reg, R.id.buttonSms);
        waitFor(() -> backend.lastSmsCode(NEW_PHONE) != null);
        type(reg, R.id.editTextSmsCode, backend.lastSmsCode(NEW_PHONE));
        type(reg, R.id.editTextPassword, "abcdef");
        type(reg, R.id.editTextComfirmPassword, "abcdef");
        type(reg, R.id.editTextCreNo, ID_NUMBER);
        return reg;
    }

    @Test
    public void registersBindsACompanyAndLogsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        RegActivity reg = fillForm(login);
        click(reg, R.id.buttonReg);
        ChooseTransActivity trans = next(reg, ChooseTransActivity.class);
        final ListView list = (ListView) trans.findViewById(R.id.listView);
        // The company list first holds three entries, and the search text narrows it to one.
        waitFor(() -> list.getAdapter().getCount() == 3);
        type(trans, R.id.editText, "鲁通");
        click(trans, R.id.imageButton);
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // Binding needs confirmation. The screen then returns to login, and the store holds the
        // chosen company's corpID for the new user.
        confirm("确定要绑定该企业吗？");
        LoginActivity again = next(trans, LoginActivity.class);
        assertEquals("corp-002", Store.text(backend.store().first("users", "phone", NEW_PHONE), "corpID"));

        type(again, R.id.editTextPhone, NEW_PHONE);
        type(again, R.id.editTextPassword, "abcdef");
        click(again, R.id.buttonLogin);
        next(again, ChooseActivity.class);
        // The corp code read after logging in belongs to the company bound above.
        assertEquals("C002", UserManager.getInstance().getUser().getCorpCode());
    }

    @Test
    public void licenceCheckClosesTheSignUpScreens() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        RegActivity reg = fillForm(login);
        click(reg, R.id.buttonReg);
        ChooseTransActivity trans = next(reg, ChooseTransActivity.class);
        click(trans, R.id.viewFloatButton);
        LicenseAuthActivity licence = next(trans, LicenseAuthActivity.class);
        type(licence, R.id.editTextName, "李四");
        // This number differs from ID_NUMBER only in its last digit and fails the format check.
        type(licence, R.id.editTextLicenseNo, "110105199001010012");
        click(licence, R.id.buttonSubmit);
        assertEquals("驾驶证号格式错误", toast());
        type(licence, R.id.editTextLicenseNo, ID_NUMBER);
        click(licence, R.id.buttonSubmit);
        waitFor(licence::isFinishing);
        // Result code 1 passes from the licence screen to ChooseTransActivity, which ends with 1
        // too. RegActivity then finishes, and the store marks the user as a driver.
        assertEquals(1, shadowOf(licence).getResultCode());
        returnTo(trans, licence);
        assertEquals(1, shadowOf(trans).getResultCode());
        returnTo(reg, trans);
        assertTrue(reg.isFinishing());
        assertEquals("1", Store.text(backend.store().first("users", "phone", NEW_PHONE), "bIsDriver"));
    }

    @Test
    public void formChecksAndAWrongSmsCodeAreRefused() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        RegActivity reg = fillForm(login);
        // A ten-digit number, one digit short of NEW_PHONE, is refused as a bad phone.
        type(reg, R.id.editTextUserName, "1390000000");
        click(reg, R.id.buttonReg);
        assertEquals("手机号格式错误", toast());
        type(reg, R.id.editTextUserName, NEW_PHONE);
        // A five-character password is refused; the six-character one used elsewhere is accepted.
        type(reg, R.id.editTextPassword, "abc12");
        type(reg, R.id.editTextComfirmPassword, "abc12");
        click(reg, R.id.buttonReg);
        assertEquals("为了您的账户安全，请确保密码的长度大于6个字符", toast());
        // Only the password is changed back, so the confirmation still holds the five-character
        // value and the mismatch is reported.
        type(reg, R.id.editTextPassword, "abcdef");
        click(reg, R.id.buttonReg);
        assertEquals("密码和确认密码不一致", toast());
        type(reg, R.id.editTextComfirmPassword, "abcdef");
        // An id number other than ID_NUMBER is refused as invalid before any request.
        type(reg, R.id.editTextCreNo, "110105199013010011");
        click(reg, R.id.buttonReg);
        assertEquals("非法身份证", toast());

        type(reg, R.id.editTextCreNo, ID_NUMBER);
        // The wrong code is chosen to differ from the last one sent: 111111 if that was 000000,
        // otherwise 000000.
        String wrong = backend.lastSmsCode(NEW_PHONE).equals("000000") ? "111111" : "000000";
        type(reg, R.id.editTextSmsCode, wrong);
        click(reg, R.id.buttonReg);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(reg).getNextStartedActivity());
        // A refused code starts no screen and leaves no user for NEW_PHONE.
        assertNull(backend.store().first("users", "phone", NEW_PHONE));
    }
}
