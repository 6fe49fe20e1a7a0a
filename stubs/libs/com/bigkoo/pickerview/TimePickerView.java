// Stand-in for the not-served library Android-PickerView (com.bigkoo.pickerview): a dialog of date/time wheels (the parts chosen by setType) that returns the picked Date to its listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(context, listener, type);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerDialog picker;
    private final Calendar calendar = Calendar.getInstance();

    private TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type) {
        picker = new PickerDialog(context, FIELDS.length, new Runnable() {
            @Override
            public void run() {
                listener.onTimeSelect(calendar.getTime(), picker.confirm);
            }
        });
        NumberPicker[] w = picker.wheels;
        PickerDialog.range(w[0], 1900, 2100, calendar.get(Calendar.YEAR));
        PickerDialog.range(w[1], 1, 12, calendar.get(Calendar.MONTH) + 1);
        PickerDialog.range(w[2], 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        PickerDialog.range(w[3], 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        PickerDialog.range(w[4], 0, 59, calendar.get(Calendar.MINUTE));
        PickerDialog.range(w[5], 0, 59, calendar.get(Calendar.SECOND));
        for (int k = 0; k < w.length; k++) {
            final int field = k;
            w[k].setVisibility(k < type.length && type[k] ? View.VISIBLE : View.GONE);
            w[k].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker wheel, int oldVal, int newVal) {
                    onWheel(field, newVal);
                }
            });
        }
    }

    public void show() {
        picker.dialog.show();
    }

    private void onWheel(int field, int value) {
        if (field == 0 || field == 1) {
            // Month or year changed: keep the day within the new month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[field], field == 1 ? value - 1 : value);
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int day = Math.min(picker.wheels[2].getValue(), maxDay);
            PickerDialog.range(picker.wheels[2], 1, maxDay, day);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        } else {
            calendar.set(FIELDS[field], value);
        }
    }
}
