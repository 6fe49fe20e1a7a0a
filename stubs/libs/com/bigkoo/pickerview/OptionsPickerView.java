// Stand-in for the not-served library Android-PickerView (com.bigkoo.pickerview): a dialog of one to three linked option wheels that returns the chosen positions to its listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(context, listener);
        }
    }

    private final PickerDialog picker;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    private OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        picker = new PickerDialog(context, 3, new Runnable() {
            @Override
            public void run() {
                if (options1.isEmpty()) return;
                listener.onOptionsSelect(valueOf(0), valueOf(1), valueOf(2), picker.confirm);
            }
        });
        picker.wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker wheel, int oldVal, int newVal) {
                fillSecond();
            }
        });
        picker.wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker wheel, int oldVal, int newVal) {
                fillThird();
            }
        });
    }

    /** One wheel of options. */
    public void setPicker(List<?> options) {
        setPicker(options, null, null);
    }

    /** Three linked wheels: options2.get(i) belongs to options1[i], options3.get(i).get(j) to options2[i][j]. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        PickerDialog.fill(picker.wheels[0], labels(options1), 0);
        fillSecond();
    }

    public void show() {
        picker.dialog.show();
    }

    public void dismissDialog() {
        picker.dialog.dismiss();
    }

    private void fillSecond() {
        int i = picker.wheels[0].getValue();
        PickerDialog.fill(picker.wheels[1], labels(options2 != null && i < options2.size() ? options2.get(i) : null), 0);
        fillThird();
    }

    private void fillThird() {
        int i = picker.wheels[0].getValue();
        int j = picker.wheels[1].getValue();
        List<?> third = null;
        if (options3 != null && i < options3.size() && j < options3.get(i).size()) third = options3.get(i).get(j);
        PickerDialog.fill(picker.wheels[2], labels(third), 0);
    }

    private int valueOf(int wheel) {
        NumberPicker w = picker.wheels[wheel];
        return w.getVisibility() == View.VISIBLE ? w.getValue() : 0;
    }

    private static String[] labels(List<?> items) {
        if (items == null) return new String[0];
        String[] labels = new String[items.size()];
        // Labels are always String.valueOf here, whereas the library shows getPickerViewText() for
        // items that implement its IPickerViewData.
        for (int k = 0; k < labels.length; k++) labels[k] = String.valueOf(items.get(k));
        return labels;
    }
}
