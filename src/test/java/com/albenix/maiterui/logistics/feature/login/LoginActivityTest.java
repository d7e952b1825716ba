/*
 * Checks login. The right password stores the user with the corp fields the backend returns, and
 * an empty or wrong password leaves the user logged out. A user already saved as logged in skips
 * the screen.
 */
package com.albenix.maiterui.logistics.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.albenix.maiterui.logistics.AppTest;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.User;

import org.junit.Test;

public class LoginActivityTest extends AppTest {

    @Test
    public void rightPasswordSavesTheUserAndOpensTheEnterprises() throws Exception {
        login();
        User user = UserManager.getInstance().getUser();
        assertTrue(user.isLogin());
        assertEquals(PHONE, user.getPhone());
        assertEquals("corp-001", user.getCorpID());
        assertEquals("C001", user.getCorpCode());
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.editTextPhone, PHONE);
        click(login, R.id.buttonLogin);
        // The missing password is refused at once, before any request, so the toast is read
        // without waiting.
        assertEquals("请输入密码", toast());

        type(login, R.id.editTextPassword, "654321");
        click(login, R.id.buttonLogin);
        // The wrong password is refused after a reply, so the toast is awaited; no screen is
        // started and no login is kept.
        waitFor(() -> "密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserManager.getInstance().checkLogin());
    }

    @Test
    public void savedLoggedInUserGoesStraightOn() throws Exception {
        User user = new User();
        user.setPhone(PHONE);
        user.setLogin(true);
        // The user is saved before the screen starts, so LoginActivity sees the login at once,
        // finishes and starts ChooseActivity.
        UserManager.getInstance().saveUserInfo(user);
        LoginActivity login = start(LoginActivity.class, new Intent());
        assertTrue(login.isFinishing());
        assertEquals(ChooseActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
