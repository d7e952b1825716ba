package com.albenix.maiterui.logistics.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.DataManager;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.feature.home.activity.DeliveryEntryActivity;

/**
 * The enterprise's main screen: it loads the code lists that the entry screens choose from and
 * leads to each job.
 */
public class MainActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(QyManager.getInstance().getName());
        DataManager.getInstance().init(this);
        findViewById(R.id.buttonChangePassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ForgetPasswordSmsActivity.class);
                intent.putExtra("data", "ChangePassword");
                startActivity(intent);
            }
        });
        findViewById(R.id.buttonDeliveryEntry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DeliveryEntryActivity.class));
            }
        });
    }
}
