package com.albenix.maiterui.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.maiterui.logistics.component.manager.AliyunManager;
import com.albenix.maiterui.logistics.feature.login.ChooseActivity;
import com.albenix.maiterui.logistics.feature.login.LoginActivity;
import com.albenix.maiterui.logistics.feature.login.MainActivity;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Runs the app under Robolectric against the backend stand-in, started for each test class on
 * 127.0.0.1 and named to the app by its setting. The helpers act as a user would: type, tap,
 * follow the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";
    /** The second seeded user, whose enterprises have screens of their own: tiles 0 to 6 hold ids ...0725, ...0321, ...0430, ...0829, ...0706, ...0516 and ...1009. */
    protected static final String PHONE_2 = "13800000002";
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("logistics.loginIP", backend.loginUrl());
        System.setProperty("logistics.ossEndpoint", backend.baseUrl());
    }

    /** Each test starts from the seeded records. */
    @Before
    public void resetBackend() throws Exception {
        backend.reset();
    }

    /**
     * Lets the backend's answers to this test's requests reach this test's screens, so that none
     * is handed to the next test's main looper.
     */
    @After
    public void settle() throws Exception {
        Field client = HttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds, as answers from the backend arrive. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the screen that the activity opens next, checks it and starts it. */
    protected static <T extends Activity> T next(final Activity from, Class<T> screen) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return start(screen, started[0]);
    }

    /** Hands the result of a screen that has finished back to the screen that started it. */
    protected static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types into the field as a user does, the field focused. */
    protected static void enter(Activity activity, int id, String text) {
        EditText field = (EditText) activity.findViewById(id);
        assertTrue(field.requestFocus());
        field.setText(text);
    }

    /** The text that this TextView of the screen shows. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text that this TextView inside the view, e.g. a list's row, shows. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the view; toast() and waitForToast() then tell only what came of this tap. */
    protected static void click(Activity activity, int id) {
        ShadowToast.reset();
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the dialog that asks this, and answers yes. */
    protected static void confirm(final String message) throws Exception {
        final AlertDialog[] asking = new AlertDialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing() && message.equals(
                        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString())) {
                    asking[0] = (AlertDialog) dialog;
                }
            }
            return asking[0] != null;
        });
        asking[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The toast shown once the backend has answered. */
    protected static String waitForToast() throws Exception {
        waitFor(() -> toast() != null);
        return toast();
    }

    /**
     * Logs in from the launcher screen and opens the enterprise screen, the OSS client ready and
     * storage granted, as on a phone where the app ran before.
     */
    protected static ChooseActivity login() throws Exception {
        return login(PHONE);
    }

    /** Logs in as this seeded user (password PASSWORD), as login() does. */
    protected static ChooseActivity login(String phone) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        waitFor(() -> AliyunManager.getInstance().oss != null);
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.editTextPhone, phone);
        type(login, R.id.editTextPassword, PASSWORD);
        click(login, R.id.buttonLogin);
        return next(login, ChooseActivity.class);
    }

    /** Logs in and enters the seeded user's enterprise ent-0001, the first tile. */
    protected static MainActivity enterEnterprise() throws Exception {
        return enterEnterprise(PHONE, 0);
    }

    /** Logs in as this seeded user and enters the enterprise of this tile. */
    protected static MainActivity enterEnterprise(String phone, int tile) throws Exception {
        ChooseActivity choose = login(phone);
        final GridView grid = (GridView) choose.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() > tile);
        grid.performItemClick(null, tile, tile);
        return next(choose, MainActivity.class);
    }

    /**
     * Enters the enterprise as above, having emptied these DataManager code lists, and waits until
     * its MainActivity has filled them again.
     */
    @SafeVarargs
    protected static MainActivity enterEnterprise(String phone, int tile, List<String>... codes) throws Exception {
        for (List<String> c : codes) c.clear();
        MainActivity main = enterEnterprise(phone, tile);
        waitFor(() -> Arrays.stream(codes).noneMatch(List::isEmpty));
        return main;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
