package com.albenix.maiterui.logistics.feature.home.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.maiterui.logistics.AppTest;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.model.Driver;
import com.albenix.maiterui.logistics.feature.login.MainActivity;

import java.util.List;

/** The entry screens: a plan list opened from MainActivity, whose rows open the screen to enter a truck on. */
public abstract class EntryTest extends AppTest {

    /** Enters the enterprise of this tile, waits for these code lists filled again and opens the list behind the button. */
    @SafeVarargs
    protected static <T extends Activity> T openList(String phone, int tile, int button, Class<T> screen,
                                                    List<String>... codes) throws Exception {
        MainActivity main = enterEnterprise(phone, tile, codes);
        click(main, button);
        return next(main, screen);
    }

    /** The list's rows once it shows count of them, laid out. */
    protected static RecyclerView rows(Activity list, final int count) throws Exception {
        final RecyclerView rv = ((PullListView) list.findViewById(R.id.viewPullList)).getViewList();
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Taps the button of the row at this position of a list of count rows and starts the screen it opens. */
    protected static <T extends Activity> T openRow(Activity list, int count, int position, Class<T> screen) throws Exception {
        assertTrue(rows(list, count).getChildAt(position).findViewById(R.id.buttonCompetition).performClick());
        return next(list, screen);
    }

    /** Hands the screen a driver as the look-up would return it. */
    protected static void pick(Activity detail, String plate, String name, String idNumber) {
        click(detail, R.id.textViewDeiver);
        Intent asked = shadowOf(detail).getNextStartedActivity();
        Driver driver = new Driver();
        driver.setcTruckName(plate);
        driver.setcDriverName(name);
        driver.setcCreNo(idNumber);
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("data", driver));
    }

    /** Submits, waits for the refusal and for the button to take taps again. */
    protected static void submitRefused(Activity detail, final String message) throws Exception {
        click(detail, R.id.buttonOK);
        waitFor(() -> message.equals(toast()));
        waitFor(() -> detail.findViewById(R.id.buttonOK).isEnabled());
    }
}
