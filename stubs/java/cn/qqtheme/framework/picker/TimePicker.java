/*
 * Stand-in for the WheelPicker library's time picker (see ConfirmPicker): picks an hour and a
 * minute of the day and reports them as two-digit text.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

public class TimePicker extends ConfirmPicker {
    private final android.widget.TimePicker widget;
    private OnTimePickListener listener;

    public TimePicker(Activity activity) {
        super(activity);
        widget = new android.widget.TimePicker(activity);
        widget.setIs24HourView(true);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        return widget;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onTimePicked(pad(widget.getHour()), pad(widget.getMinute()));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
