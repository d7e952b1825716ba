package com.albenix.maiterui.logistics.feature.login;

import android.content.Intent;
import android.os.Bundle;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.feature.plan.fragment.PlanFragment;

/**
 * The enterprise's main screen: it loads the code lists that the entry screens choose from and
 * leads to each job.
 */
public class MainActivity extends ToolBarActivity {
    private PlanFragment planFragment = new PlanFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(QyManager.getInstance().getName());
        DataManager.getInstance().init(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutContent, planFragment).commit();
    }

    /** The plan rows start EntryActivity from this screen (request code 2); their lists are in the fragment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) planFragment.onActivityResult(requestCode, resultCode, data);
    }
}
