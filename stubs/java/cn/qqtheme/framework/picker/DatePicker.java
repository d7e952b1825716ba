/*
 * Stand-in for the WheelPicker library's date picker (see ConfirmPicker): picks a year, month and
 * day within a range of years and reports them as text, month and day with two digits.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;

public class DatePicker extends ConfirmPicker {
    private final android.widget.DatePicker widget;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        widget = new android.widget.DatePicker(activity);
        widget.setCalendarViewShown(false);
    }

    public void setRange(int startYear, int endYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        widget.setMinDate(calendar.getTimeInMillis());
        calendar.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        widget.setMaxDate(calendar.getTimeInMillis());
    }

    /** The month counts from 1. */
    public void setSelectedItem(int year, int month, int day) {
        widget.updateDate(year, month - 1, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        return widget;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(widget.getYear()), pad(widget.getMonth() + 1), pad(widget.getDayOfMonth()));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
