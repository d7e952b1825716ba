package com.albenix.maiterui.logistics.component.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class DialogUtils {

    /**
     * Shows the view alone in a dialog, placed by gravity; cancelable decides whether back or a
     * touch outside closes it.
     */
    public static Dialog show(Context context, View view, int gravity, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setGravity(gravity);
        dialog.show();
        return dialog;
    }
}
