/*
 * Exercises the enterprise chooser shown after login. Tests tap or long-press its grid tiles, go
 * through the add screen, and check the update dialog and the back key. They then assert on the
 * QyManager and UserManager singletons, the ServerIP address, the stub backend's store and the OSS
 * stub. The grid helper returns only once the tile count matches, so each grid action comes after
 * the list has loaded. The OSS checks reach the stub over plain HTTP through presigned URLs.
 */
package com.albenix.maiterui.logistics.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.albenix.gangwantechlibrary.component.FolderManager;
import com.albenix.maiterui.logistics.AppTest;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.AliyunManager;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ChooseActivityTest extends AppTest {

    /**
     * Returns the grid once its adapter holds exactly count tiles: 2 for the seed user, 1 after a
     * deletion and 3 after an addition.
     */
    private static GridView grid(final ChooseActivity choose, final int count) throws Exception {
        final GridView grid = (GridView) choose.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() == count);
        return grid;
    }

    @Test
    public void entersAJoinedEnterpriseWithItsMerchantCode() throws Exception {
        ChooseActivity choose = login();
        // Tile 0 is an enterprise the user has joined, so it opens MainActivity with no dialog.
        grid(choose, 2).performItemClick(null, 0, 0);
        next(choose, MainActivity.class);
        assertEquals("ent-0001", QyManager.getInstance().getEnterprise_id());
        assertEquals("TC001-01", QyManager.getInstance().getcTransCode());
        // The business address is the backend's base URL with the enterprise id as its last path
        // part.
        assertEquals(backend.baseUrl() + "/dcip/ent-0001", ServerIP.BizIP);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tileShowsTheEnterprisePictureFromOss() throws Exception {
        // The native graphics mode gives Robolectric real pixel data, so the centre pixel of the
        // shown bitmap can be compared with the stored picture.
        ChooseActivity choose = login();
        GridView grid = grid(choose, 2);
        final ImageView tile = (ImageView) ((ViewGroup) grid.getAdapter().getView(0, null, grid)).getChildAt(0);
        // The tile gets its bitmap only after loading, so the drawable is awaited before it is
        // read.
        waitFor(() -> tile.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) tile.getDrawable()).getBitmap();
        // The expected picture is read from the stub's data directory under the same bucket and
        // key.
        byte[] object = Files.readAllBytes(Paths.get("stubs/data/mtr-company/Mtr_Images/corpImages/ent-0001_in.jpg"));
        Bitmap stored = BitmapFactory.decodeByteArray(object, 0, object.length);
        // Only one pixel is compared, not the whole bitmap, since the shown bitmap may be a scaled
        // copy.
        assertEquals(stored.getPixel(stored.getWidth() / 2, stored.getHeight() / 2),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void ossRefusesAnExpiredUrlAndAnUnknownKeyId() throws Exception {
        // The test waits until the OSS client exists before using it.
        waitFor(() -> AliyunManager.getInstance().oss != null);
        String key = "Mtr_Images/corpImages/ent-0001_in.jpg";
        // An expiry of 60 seconds gives 200, while -60 puts the expiry in the past and gives 403.
        assertEquals(200, status(AliyunManager.getInstance().oss.presignConstrainedObjectURL("mtr-company", key, 60)));
        assertEquals(403, status(AliyunManager.getInstance().oss.presignConstrainedObjectURL("mtr-company", key, -60)));
        // A client whose STS key id the stub does not know signs a URL that is refused with 403,
        // even though it has not expired.
        OSSClient unknown = new OSSClient(app(), backend.baseUrl(), new OSSStsTokenCredentialProvider("STS.unknown", "secret", "token"));
        assertEquals(403, status(unknown.presignConstrainedObjectURL("mtr-company", key, 60)));
    }

    /**
     * Returns the HTTP status the URL answers with. A 4xx status comes back as a number, and
     * disconnect in finally releases the connection whether or not getResponseCode throws.
     */
    private static int status(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void joinsAnEnterpriseOnRefusal() throws Exception {
        ChooseActivity choose = login();
        // Tile 1 is an enterprise the user has not joined; accepting the dialog joins it and then
        // opens it.
        grid(choose, 2).performItemClick(null, 1, 1);
        confirm("还未加入该企业，是否加入该企业?");
        next(choose, MainActivity.class);
        assertEquals("ent-0002", QyManager.getInstance().getEnterprise_id());
        // The transport code is the same as for tile 0.
        assertEquals("TC001-01", QyManager.getInstance().getcTransCode());
    }

    @Test
    public void deletesAnEnterpriseOnLongPress() throws Exception {
        ChooseActivity choose = login();
        GridView grid = grid(choose, 2);
        // The long-click listener is called directly with tile 1 and a null view.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        confirm("确定删除该企业吗?");
        assertEquals("删除成功", waitForToast());
        // The grid drops to one tile once it has reloaded.
        grid(choose, 1);
    }

    @Test
    public void addsAnEnterpriseFromTheBackendList() throws Exception {
        ChooseActivity choose = login();
        grid(choose, 2);
        click(choose, R.id.tv_add);
        AddEnterpriseActivity add = next(choose, AddEnterpriseActivity.class);
        final ListView list = (ListView) add.findViewById(R.id.listView);
        // The full list must load first; the search then narrows it to the one enterprise matching
        // the typed name.
        waitFor(() -> list.getAdapter().getCount() > 1);
        type(add, R.id.editTextName, "建材");
        click(add, R.id.buttonSearch);
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // Picking an enterprise ends the add screen with RESULT_OK, after which the chooser shows
        // three tiles.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        returnTo(choose, add);
        grid(choose, 3);
    }

    /** The app starts again for a user whom the backend no longer knows: the list fails, and an added enterprise is its first tile. */
    @Test
    public void addsAnEnterpriseAfterTheListFailedToLoad() throws Exception {
        login();
        // Removing the user after the first login leaves the saved login in place. A new
        // LoginActivity then goes straight on to ChooseActivity, whose list request is refused.
        backend.store().remove("users", backend.store().first("users", "phone", PHONE));
        ChooseActivity choose = next(start(LoginActivity.class, new Intent()), ChooseActivity.class);
        // The error dialog is confirmed before the add button is clicked.
        confirm("用户不存在");
        click(choose, R.id.tv_add);
        AddEnterpriseActivity add = next(choose, AddEnterpriseActivity.class);
        final ListView list = (ListView) add.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() > 1);
        list.performItemClick(null, 0, 0);
        returnTo(choose, add);
        // With no list loaded, the added enterprise is the only tile.
        grid(choose, 1);
    }

    @Test
    public void differingVersionOffersTheUpdateAndInstallsIt() throws Exception {
        ChooseActivity choose = login();
        // The update dialog appears by itself after login, with no click from the test.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V 1.1", ((TextView) dialog.findViewById(R.id.tv_bbh)).getText().toString());
        dialog.findViewById(R.id.btn_ljgx).performClick();
        final Intent[] install = new Intent[1];
        // The started intent is stored in an array so that the lambda can write it; the test polls
        // until an activity has been started.
        waitFor(() -> (install[0] = shadowOf(choose).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK file is named after the offered version and kept in the download folder.
        assertTrue(new File(FolderManager.getInstance().getPath("download"), "logistics-1.1.apk").isFile());
    }

    @Test
    public void switchesAccountAndAsksBeforeExit() throws Exception {
        ChooseActivity choose = login();
        // The first back press only warns with a toast and does not finish the chooser.
        choose.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        click(choose, R.id.tv_switch_account);
        assertTrue(choose.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        // Switching account clears the login, so a later start asks for the password again.
        assertTrue(!UserManager.getInstance().checkLogin());
    }
}
