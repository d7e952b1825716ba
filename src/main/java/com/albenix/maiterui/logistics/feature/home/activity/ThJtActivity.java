/*
 * Shows only the activity_th_jt layout on a ToolBarActivity; it has no fields, listeners or
 * requests of its own.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.os.Bundle;

import com.albenix.gangwantechlibrary.component.ToolBarActivity;
import com.albenix.maiterui.logistics.R;

public class ThJtActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_th_jt);

    }
}
