/*
 * An Application subclass that adds one static helper, which reads the installed package's
 * versionName through the PackageManager.
 */
package com.albenix.gangwantechlibrary.component;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

public class App extends Application {

    /**
     * The installed versionName, or "" when the package can't be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            // Flag 0 asks for the plain package info, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
