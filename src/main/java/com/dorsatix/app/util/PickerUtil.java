package com.dorsatix.app.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date pickers that hand back the picked date as text in a caller-given pattern ("yyyy-MM-dd"
 * for a birthday, "yyyy年MM月" for a month report). Dates after today cannot be picked.
 */
public class PickerUtil {

    public interface onTimerPickerCallBack {
        void onTimeSelect(String dateTime);
    }

    /**
     * Opens on the date already shown in textView (parsed with pattern), else on today, and
     * writes the picked date into textView.
     */
    public static void timePickerDia(Context context, final String pattern, final TextView textView) {
        Calendar start = Calendar.getInstance();
        CharSequence shown = textView == null ? null : textView.getText();
        if (shown != null && shown.toString().trim().length() > 0) {
            try {
                start.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(shown.toString().trim()));
            } catch (ParseException ignored) {
                // not a date in this pattern: open on today
            }
        }
        timePickerDia(context, pattern, start, new onTimerPickerCallBack() {
            @Override
            public void onTimeSelect(String dateTime) {
                if (textView != null) {
                    textView.setText(dateTime);
                }
            }
        });
    }

    /**
     * Opens on selectedDate (today when null) and passes the picked date, formatted with pattern,
     * to callBack. selectedDate itself is not changed.
     */
    public static void timePickerDia(Context context, final String pattern, Calendar selectedDate,
                                     final onTimerPickerCallBack callBack) {
        Calendar start = Calendar.getInstance();
        if (selectedDate != null) {
            start.setTimeInMillis(selectedDate.getTimeInMillis());
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                String text = new SimpleDateFormat(pattern, Locale.CHINA).format(picked.getTime());
                if (callBack != null) {
                    callBack.onTimeSelect(text);
                }
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
