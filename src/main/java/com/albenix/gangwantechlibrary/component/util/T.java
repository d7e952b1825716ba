package com.albenix.gangwantechlibrary.component.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere, through the application context given to init.
 */
public class T {
    private static Context context;

    public static void init(Context context) {
        T.context = context.getApplicationContext();
    }

    public static void show(CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
