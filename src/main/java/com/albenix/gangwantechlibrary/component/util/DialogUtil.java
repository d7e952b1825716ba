/*
 * Builds a loading dialog in code: a horizontal row holding a spinner and a loading text, shown at
 * once.
 */
package com.albenix.gangwantechlibrary.component.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUtil {

    /**
     * Shows a spinner that can't be cancelled; the caller dismisses it when its request ends.
     */
    public static AlertDialog createLoadingDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // These padding values are pixels, not dp.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setPadding(30, 0, 0, 0);
        layout.addView(textView);
        // Not cancelable, so neither back nor a touch outside closes it; dismiss on the returned
        // dialog does.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
        dialog.show();
        return dialog;
    }
}
