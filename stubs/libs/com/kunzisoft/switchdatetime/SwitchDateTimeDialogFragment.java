// Stand-in for kunzisoft SwitchDateTimeDialogFragment: a date and a time picked in an AlertDialog.
package com.kunzisoft.switchdatetime;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class SwitchDateTimeDialogFragment extends DialogFragment {
    private String title;
    private String positive;
    private String negative;
    private boolean calendarFirst;
    private boolean is24Hours;
    private Date minimum;
    private Date maximum;
    private SimpleDateFormat monthAndDayFormat;
    private OnButtonClickListener listener;

    public static SwitchDateTimeDialogFragment newInstance(String title, String positive, String negative) {
        SwitchDateTimeDialogFragment fragment = new SwitchDateTimeDialogFragment();
        fragment.title = title;
        fragment.positive = positive;
        fragment.negative = negative;
        return fragment;
    }

    public void startAtCalendarView() {
        calendarFirst = true;
    }

    public void set24HoursMode(boolean is24Hours) {
        this.is24Hours = is24Hours;
    }

    public void setMinimumDateTime(Date minimum) {
        this.minimum = minimum;
    }

    public void setMaximumDateTime(Date maximum) {
        this.maximum = maximum;
    }

    public void setSimpleDateMonthAndDayFormat(SimpleDateFormat format) throws SimpleDateMonthAndDayFormatException {
        if (!format.toPattern().matches("[MwWDdFEu.\\s]*")) {
            throw new SimpleDateMonthAndDayFormatException(format.toPattern() + " is not a month and day format");
        }
        monthAndDayFormat = format;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePicker date = new DatePicker(getActivity());
        TimePicker time = new TimePicker(getActivity());
        if (minimum != null) {
            date.setMinDate(minimum.getTime());
        }
        if (maximum != null) {
            date.setMaxDate(maximum.getTime());
        }
        time.setIs24HourView(is24Hours);
        LinearLayout pickers = new LinearLayout(getActivity());
        pickers.setOrientation(LinearLayout.VERTICAL);
        pickers.addView(date);
        // The library dialog switches between a calendar view and a clock view, but here both
        // pickers show together. startAtCalendarView only puts the date picker above the time
        // picker; by default the time picker comes first.
        pickers.addView(time, calendarFirst ? 1 : 0);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(pickers);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(title).setView(scroll)
                .setPositiveButton(positive, (d, which) -> listener.onPositiveButtonClick(picked(date, time)))
                .setNegativeButton(negative, (d, which) -> listener.onNegativeButtonClick(picked(date, time)))
                .create();
        Calendar now = Calendar.getInstance();
        date.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), (view, year, month, day) -> {
            if (monthAndDayFormat != null) {
                dialog.setTitle(title + " " + monthAndDayFormat.format(new GregorianCalendar(year, month, day).getTime()));
            }
        });
        time.setHour(now.get(Calendar.HOUR_OF_DAY));
        time.setMinute(now.get(Calendar.MINUTE));
        return dialog;
    }

    private static Date picked(DatePicker date, TimePicker time) {
        return new GregorianCalendar(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getHour(), time.getMinute()).getTime();
    }

    public interface OnButtonClickListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);
    }

    public static class SimpleDateMonthAndDayFormatException extends Exception {
        SimpleDateMonthAndDayFormatException(String message) {
            super(message);
        }
    }
}
