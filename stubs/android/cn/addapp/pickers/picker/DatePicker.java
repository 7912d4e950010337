// Stand-in for the AddApp pickers library (cn.addapp.pickers.picker): a date picker that hands on to
// android.app.DatePickerDialog and gives the year, month and day as zero-padded strings. Mode 1 picks
// year and month only. The wheel look (colours, loop, padding, labels) is left to the framework dialog.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    /** Year and month only. */
    private static final int YEAR_MONTH = 1;

    private final Activity activity;
    private final int mode;
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private String titleText;
    private OnYearMonthDayPickListener yearMonthDayListener;
    private OnYearMonthPickListener yearMonthListener;
    private OnWheelListener wheelListener;
    private DatePickerDialog dialog;

    public DatePicker(Activity activity) {
        this(activity, 0);
    }

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * This setter and the style setters after it, through setLabel, have empty bodies, so looping,
     * padding, weights, colours and labels are ignored here; the library applies them to its
     * wheels.
     */
    public void setCanLoop(boolean canLoop) {
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    public void setTopPadding(int topPadding) {
    }

    public void setWeightEnable(boolean weightEnable) {
    }

    public void setLineColor(int color) {
    }

    public void setPressedTextColor(int color) {
    }

    public void setTitleTextColor(int color) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void setCancelTextColor(int color) {
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    public void setTitleText(String text) {
        titleText = text;
        if (dialog != null) {
            dialog.setTitle(text);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return pad(selectedMonth);
    }

    public String getSelectedDay() {
        return pad(selectedDay);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        yearMonthDayListener = listener;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        yearMonthListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    /**
     * Opens the framework DatePickerDialog rather than the library's wheel popup, so in year-month
     * mode the dialog still offers a day, which is only left out of the callback.
     */
    public void show() {
        dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                setSelectedItem(year, month + 1, dayOfMonth);
                if (mode == YEAR_MONTH) {
                    if (yearMonthListener != null) {
                        yearMonthListener.onDatePicked(getSelectedYear(), getSelectedMonth());
                    }
                } else if (yearMonthDayListener != null) {
                    yearMonthDayListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                }
            }
        }, selectedYear, selectedMonth - 1, selectedDay) {
            @Override
            public void onDateChanged(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                super.onDateChanged(view, year, month, dayOfMonth);
                wheeled(year, month + 1, dayOfMonth);
            }
        };
        dialog.getDatePicker().setMinDate(millis(startYear, startMonth, startDay));
        dialog.getDatePicker().setMaxDate(millis(endYear, endMonth, endDay));
        if (titleText != null) {
            dialog.setTitle(titleText);
        }
        dialog.show();
    }

    /** Reports each field that changed while the user turns the picker. */
    private void wheeled(int year, int month, int day) {
        boolean yearChanged = year != selectedYear;
        boolean monthChanged = month != selectedMonth;
        boolean dayChanged = day != selectedDay;
        setSelectedItem(year, month, day);
        if (wheelListener == null) {
            return;
        }
        if (yearChanged) wheelListener.onYearWheeled(year - startYear, getSelectedYear());
        if (monthChanged) wheelListener.onMonthWheeled(month - 1, getSelectedMonth());
        if (dayChanged && mode != YEAR_MONTH) wheelListener.onDayWheeled(day - 1, getSelectedDay());
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
