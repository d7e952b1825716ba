/*
 * Stand-in for the WheelPicker library (cn.qqtheme.framework), which no registry serves. Written
 * here from its callers: a dialog with a thin top line above the picking widget, and a confirm
 * button that reports the picked values.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

abstract class ConfirmPicker {
    protected final Activity activity;
    private final View topLine;
    private final LinearLayout content;

    ConfirmPicker(Activity activity) {
        this.activity = activity;
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        topLine = new View(activity);
        topLine.setBackgroundColor(Color.LTGRAY);
        content.addView(topLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
    }

    public void setTopLineVisible(boolean visible) {
        topLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void show() {
        content.addView(makeCenterView());
        new AlertDialog.Builder(activity).setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                }).show();
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    /** Two digits at least, as the picker's values are given: 5 gives "05". */
    static String pad(int value) {
        return String.format("%02d", value);
    }
}
