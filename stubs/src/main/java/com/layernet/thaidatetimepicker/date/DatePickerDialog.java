// Stand-in for thaidatetimepicker's DatePickerDialog (com.layernet.thaidatetimepicker.date), which no
// registry here serves: a date picker dialog (an android.app.DialogFragment, as the callers show it
// with Activity.getFragmentManager()) that shows years in the Buddhist Era (Gregorian + 543) and
// month names in the default locale, keeps the choice within the min and max dates, and reports it
// to the OnDateSetListener with the Gregorian year and a 0-based month.
package com.layernet.thaidatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_DAY = "day";
    private static final int BUDDHIST_ERA_OFFSET = 543;
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    private OnDateSetListener callBack;
    private final Calendar calendar = Calendar.getInstance();
    private Calendar minDate;
    private Calendar maxDate;

    private NumberPicker dayPicker;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;
    private int dayFrom;
    private int monthFrom;
    private int yearFrom;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callBack = callBack;
        dialog.calendar.clear();
        dialog.calendar.set(year, monthOfYear, dayOfMonth);
        return dialog;
    }

    public Calendar getMinDate() {
        return minDate;
    }

    public void setMinDate(Calendar calendar) {
        minDate = calendar;
    }

    public Calendar getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Calendar calendar) {
        maxDate = calendar;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            calendar.clear();
            calendar.set(savedInstanceState.getInt(KEY_YEAR), savedInstanceState.getInt(KEY_MONTH),
                    savedInstanceState.getInt(KEY_DAY));
        }
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        dayPicker = newPicker(layout);
        monthPicker = newPicker(layout);
        yearPicker = newPicker(layout);
        updatePickers();
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (callBack != null) {
                        callBack.onDateSet(DatePickerDialog.this, calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Only the chosen date is saved here, so a dialog that is recreated shows it without its min
     * and max dates. The library also saves those limits in its state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_YEAR, calendar.get(Calendar.YEAR));
        outState.putInt(KEY_MONTH, calendar.get(Calendar.MONTH));
        outState.putInt(KEY_DAY, calendar.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker newPicker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((view, oldValue, newValue) -> onPickerChanged());
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void onPickerChanged() {
        int year = yearFrom + yearPicker.getValue();
        int month = monthFrom + monthPicker.getValue();
        int day = dayFrom + dayPicker.getValue();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        updatePickers();
    }

    /** Keeps the date within the min and max dates and sets each picker's range and value. */
    private void updatePickers() {
        if (minDate != null && calendar.before(startOfDay(minDate))) {
            setDate(minDate);
        } else if (maxDate != null && calendar.after(startOfDay(maxDate))) {
            setDate(maxDate);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        boolean minYear = minDate != null && year == minDate.get(Calendar.YEAR);
        boolean maxYear = maxDate != null && year == maxDate.get(Calendar.YEAR);
        boolean minMonth = minYear && month == minDate.get(Calendar.MONTH);
        boolean maxMonth = maxYear && month == maxDate.get(Calendar.MONTH);

        yearFrom = minDate != null ? minDate.get(Calendar.YEAR) : FIRST_YEAR;
        int yearTo = maxDate != null ? maxDate.get(Calendar.YEAR) : LAST_YEAR;
        String[] years = new String[yearTo - yearFrom + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(yearFrom + i + BUDDHIST_ERA_OFFSET);
        }
        setRange(yearPicker, years, year - yearFrom);

        monthFrom = minYear ? minDate.get(Calendar.MONTH) : 0;
        int monthTo = maxYear ? maxDate.get(Calendar.MONTH) : 11;
        String[] monthNames = new DateFormatSymbols().getMonths();
        String[] months = new String[monthTo - monthFrom + 1];
        for (int i = 0; i < months.length; i++) {
            months[i] = monthNames[monthFrom + i];
        }
        setRange(monthPicker, months, month - monthFrom);

        dayFrom = minMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1;
        int dayTo = maxMonth ? maxDate.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] days = new String[dayTo - dayFrom + 1];
        for (int i = 0; i < days.length; i++) {
            days[i] = String.valueOf(dayFrom + i);
        }
        setRange(dayPicker, days, calendar.get(Calendar.DAY_OF_MONTH) - dayFrom);
    }

    private void setDate(Calendar date) {
        calendar.clear();
        calendar.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    private static void setRange(NumberPicker picker, String[] labels, int index) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(index);
    }
}
