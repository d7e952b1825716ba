/*
 * Home screen of the chosen enterprise. onCreate sets the title to QyManager's name and starts
 * DataManager's loading. It maps each button to the screen it opens: the queries, summaries,
 * electricity, three entry screens, and the SMS screen in change-password mode. It then places
 * planFragment in frameLayoutContent. Results with request code 2 are passed on to that fragment.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.feature.home.activity.BDQueryActivity;
import com.albenix.maiterui.logistics.feature.home.activity.BdhzActivity;
import com.albenix.maiterui.logistics.feature.home.activity.OrderQueryActivity;
import com.albenix.maiterui.logistics.feature.home.activity.PlanQueryActivity;
import com.albenix.maiterui.logistics.feature.home.activity.ThJtActivity;
import com.albenix.maiterui.logistics.feature.home.activity.TransactionQueryActivity;
import com.albenix.maiterui.logistics.feature.home.activity.ElectricityActivity;
import com.albenix.maiterui.logistics.feature.plan.fragment.PlanFragment;
import com.albenix.maiterui.logistics.feature.home.activity.DeliveryEntryActivity;
import com.albenix.maiterui.logistics.feature.home.activity.AllocationEntryActivity;
import com.albenix.maiterui.logistics.feature.home.activity.CarryEntryActivity;

/**
 * The enterprise's main screen: it loads the code lists that the entry screens choose from and
 * leads to each job.
 */
public class MainActivity extends ToolBarActivity {
    /**
     * Created with the activity and held so that onActivityResult hands results to the same
     * instance that was put into the layout.
     */
    private PlanFragment planFragment = new PlanFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The title is the name QyManager holds when the screen is created; nothing here updates
        // it later.
        setTitle(QyManager.getInstance().getName());
        // Started on every creation of this screen, before the user can reach an entry screen.
        DataManager.getInstance().init(this);
        findViewById(R.id.buttonChangePassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ForgetPasswordSmsActivity.class);
                // Same SMS screen as LoginActivity's forgot-password link; the "data" extra marks
                // this as a password change.
                intent.putExtra("data", "ChangePassword");
                startActivity(intent);
            }
        });
        findViewById(R.id.buttonBDQuery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button starts its screen with no extras; the list screens read the user's
                // corp code from UserManager themselves.
                startActivity(new Intent(MainActivity.this, BDQueryActivity.class));
            }
        });
        findViewById(R.id.buttonOrderQuery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, OrderQueryActivity.class));
            }
        });
        findViewById(R.id.buttonPlanQuery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PlanQueryActivity.class));
            }
        });
        findViewById(R.id.buttonTransactionQuery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TransactionQueryActivity.class));
            }
        });
        findViewById(R.id.buttonBdhz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, BdhzActivity.class));
            }
        });
        findViewById(R.id.buttonThJt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ThJtActivity.class));
            }
        });
        findViewById(R.id.buttonElectricity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ElectricityActivity.class));
            }
        });
        findViewById(R.id.buttonDeliveryEntry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DeliveryEntryActivity.class));
            }
        });
        findViewById(R.id.buttonAllocationEntry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AllocationEntryActivity.class));
            }
        });
        findViewById(R.id.buttonCarryEntry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CarryEntryActivity.class));
            }
        });
        // commit() is asynchronous, so the fragment's views exist only once the transaction has
        // run, not right after this line.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutContent, planFragment).commit();
    }

    /** The plan rows start EntryActivity from this screen (request code 2); their lists are in the fragment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on whatever the result code is, so the fragment also receives cancelled returns.
        if (requestCode == 2) planFragment.onActivityResult(requestCode, resultCode, data);
    }
}
