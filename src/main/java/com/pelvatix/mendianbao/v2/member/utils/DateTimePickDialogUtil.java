/*
 * Shows an alert dialog with a date picker and a 24-hour time picker, keeps the chosen moment in
 * one Calendar, and reports it to a Listener on confirm. The constructor seeds the Calendar from
 * an optional "yyyy/MM/dd" string. dateTimePicKDialog inflates the pickers, loads them from the
 * Calendar, shows the dialog and registers this class for date and time changes. Each change
 * copies both pickers into the Calendar and rewrites the dialog title. setOnShow and onDateChanged
 * use the pickers and the dialog, so they work only after dateTimePicKDialog has run.
 */
package com.pelvatix.mendianbao.v2.member.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.pelvatix.mendianbao.v2.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimePickDialogUtil implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

    /**
     * Used both to parse the constructor's date and to format the dialog title, so the title shows
     * the date but never the time.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
    private AlertDialog ad;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private Activity activity;
    private Calendar calendar = Calendar.getInstance();

    public DateTimePickDialogUtil(Activity activity) {
        this(activity, null);
    }

    /**
     * A null or unparsable date leaves the Calendar at the current moment; a parsed date starts at
     * midnight of that day.
     */
    public DateTimePickDialogUtil(Activity activity, String date) {
        this.activity = activity;
        calendar = getCalendar(date);
    }

    /**
     * datePicker.init also registers this class as the date listener; Calendar.MONTH is
     * zero-based, matching the month DatePicker expects.
     */
    public void init(DatePicker datePicker, TimePicker timePicker) {
        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                this);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }

    public AlertDialog dateTimePicKDialog(final Listener listener) {
        LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.view_date_time, null);
        datePicker = (DatePicker) layout.findViewById(R.id.datepicker);
        timePicker = (TimePicker) layout.findViewById(R.id.timepicker);
        init(datePicker, timePicker);
        timePicker.setIs24HourView(true);
        // Registered only after init, so loading the hour and minute does not reach onDateChanged
        // while ad is still null.
        timePicker.setOnTimeChangedListener(this);
        ad = new AlertDialog.Builder(activity)
                .setTitle(sdf.format(calendar.getTime()))
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the pickers again instead of relying on the change callbacks, so
                        // the Calendar holds exactly what is shown; seconds and milliseconds keep
                        // whatever the Calendar already had.
                        calendar.set(datePicker.getYear(), datePicker.getMonth(),
                                datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
                                timePicker.getCurrentMinute());
                        if (listener != null) {
                            listener.onDateSet(calendar.getTime());
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.canceled();
                        }
                    }
                })
                .show();
        // Called once after show so the title is built from the pickers as loaded; the zero
        // arguments are ignored.
        onDateChanged(null, 0, 0, 0);
        return ad;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Time changes take the same path as date changes, so the Calendar and title stay in step.
        onDateChanged(null, 0, 0, 0);
    }

    /**
     * isDateTime true shows both pickers; otherwise isDate true shows only the date picker and
     * false only the time picker. Both are made visible first so an earlier call does not leave
     * one hidden.
     */
    public void setOnShow(boolean isDateTime, boolean isDate) {
        datePicker.setVisibility(View.VISIBLE);
        timePicker.setVisibility(View.VISIBLE);
        if (!isDateTime) {
            if (isDate) {
                timePicker.setVisibility(View.GONE);
            } else {
                datePicker.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // The callback arguments are not used; values come from both pickers, which is why the
        // null view passed from this class works.
        calendar.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
                timePicker.getCurrentMinute());
        ad.setTitle(sdf.format(calendar.getTime()));

    }

    private Calendar getCalendar(String date) {
        Calendar canendar = Calendar.getInstance();
        if (date != null) {
            try {
                Date parsedate = sdf.parse(date);
                canendar.setTime(parsedate);
            } catch (ParseException e) {

            }
        }
        return canendar;
    }

    public interface Listener {
        void onDateSet(Date time);

        void canceled();
    }
}
