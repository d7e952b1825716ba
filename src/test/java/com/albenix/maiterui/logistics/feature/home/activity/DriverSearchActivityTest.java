/*
 * Tests DriverSearchActivity on its own, started with flag 0 after ent-0001 has filled its
 * truck-type and unloading-mode code lists again. One test types a plate, waits for the backend's
 * matching plates, picks a driver from the dialog, and reads the Driver serialized into the result
 * intent. The other test fills every field by hand and checks, one at a time, the refusals that
 * the confirm button gives for a bad plate, an empty name and a bad ID number.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.albenix.maiterui.logistics.AppTest;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.model.Driver;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DriverSearchActivityTest extends AppTest {

    /** Enters ent-0001 and, once MainActivity has loaded the code lists again, opens the look-up as the delivery entry does. */
    private static DriverSearchActivity open() throws Exception {
        DataManager data = DataManager.getInstance();
        // Both lists must be filled before the checks at the end, which look up the result's clzs
        // and xhfs keys in DataManager's type maps.
        enterEnterprise(PHONE, 0, data.getNameCLZS(), data.getNameXHFS());
        // The flag extra 0 matches how the delivery entry starts the look-up.
        return start(DriverSearchActivity.class, new Intent(app(), DriverSearchActivity.class).putExtra("flag", 0));
    }

    @Test
    public void looksUpATruckPicksItsDriverAndReturnsThem() throws Exception {
        final DriverSearchActivity search = open();
        type(search, R.id.editTextTruckNo, "鲁");
        // "鲁a123" matches two seeded plates; the first is listed upper-cased as 鲁A12345.
        type(search, R.id.editTextTruckNo, "鲁a123");
        final ListView plates = (ListView) search.findViewById(R.id.listView);
        waitFor(() -> plates.getAdapter().getCount() == 2);
        assertEquals("鲁A12345", plates.getAdapter().getItem(0));
        plates.performItemClick(null, 0, 0);

        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && ((AlertDialog) d).getListView() != null;
        });
        ListView drivers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The chosen plate has two drivers in the seed, and position 0 is 李明.
        assertEquals(2, drivers.getAdapter().getCount());
        drivers.performItemClick(null, 0, 0);
        // The capacity appears only after the driver's record has been applied, so the wait covers
        // that asynchronous load.
        waitFor(() -> text(search, R.id.editTextCapacity).equals("49"));
        assertEquals("鲁A12345", text(search, R.id.editTextTruckNo));

        click(search, R.id.button);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The screen returns the whole Driver, serialized under the "data" extra.
        Driver driver = (Driver) shadowOf(search).getResultIntent().getSerializableExtra("data");
        assertEquals("鲁A12345", driver.getcTruckName());
        assertEquals("李明", driver.getcDriverName());
        assertEquals("13912345678", driver.getcDriPhone());
        assertEquals("370102198003151233", driver.getcCreNo());
        assertEquals("解放J6P", driver.getCllx());
        assertEquals("370102001234", driver.getYszh());
        assertEquals("3701020000001234", driver.getCyzh());
        // The entry screens send these codes to 10310000017.
        assertEquals("6", DataManager.getInstance().getTypeCLZS().get(driver.getClzs()).getCode());
        assertEquals("3", DataManager.getInstance().getTypeXHFS().get(driver.getXhfs()).getCode());
    }

    @Test
    public void refusesABadPlateAnEmptyDriverNameAndABadIdNumber() throws Exception {
        DriverSearchActivity search = open();
        type(search, R.id.editTextDriverName, "李明");
        type(search, R.id.editTextCapacity, "49");
        type(search, R.id.editTextPhone, "13912345678");
        type(search, R.id.editTextCreNo, "370102198003151233");
        for (String plate : new String[]{"鲁A1234", "鲁AI2345", "鲁A123456"}) {
            type(search, R.id.editTextTruckNo, plate);
            click(search, R.id.button);
            assertEquals(plate, "车牌号码校验不过", toast());
        }
        // 鲁AD12345 passes the plate check, so the refusal that follows comes from the empty name.
        type(search, R.id.editTextTruckNo, "鲁AD12345");
        type(search, R.id.editTextDriverName, "");
        click(search, R.id.button);
        assertEquals("司机姓名不能为空", toast());
        type(search, R.id.editTextDriverName, "李明");
        // This ID number differs from the valid one only in its last character, and the check
        // refuses it.
        type(search, R.id.editTextCreNo, "370102198003151234");
        click(search, R.id.button);
        assertEquals("非法身份证", toast());
        // None of the refusals closes the screen.
        assertFalse(search.isFinishing());
    }
}
