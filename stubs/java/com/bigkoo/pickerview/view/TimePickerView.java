// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Wheels for year, month, day, hour, minute and second (those setType turns on), within the range
 * given by setRangDate (1900 to 2100 by default). Wheels not shown keep the initial date's value.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mInitial;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : yearEnd(2100);
        mInitial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clamp(mInitial);
        for (int i = 0; i < 6; i++) {
            mWheels[i] = addWheel();
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            mWheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        int years = mEnd.get(Calendar.YEAR) - mStart.get(Calendar.YEAR) + 1;
        setValues(0, mStart.get(Calendar.YEAR), years, mInitial.get(Calendar.YEAR) - mStart.get(Calendar.YEAR));
        setValues(1, 1, 12, mInitial.get(Calendar.MONTH));
        setValues(2, 1, mInitial.getActualMaximum(Calendar.DAY_OF_MONTH), mInitial.get(Calendar.DAY_OF_MONTH) - 1);
        setValues(3, 0, 24, mInitial.get(Calendar.HOUR_OF_DAY));
        setValues(4, 0, 60, mInitial.get(Calendar.MINUTE));
        setValues(5, 0, 60, mInitial.get(Calendar.SECOND));
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(mStart.get(Calendar.YEAR) + mWheels[0].getValue(), mWheels[1].getValue(), 1);
                setValues(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), mWheels[2].getValue());
            }
        };
        mWheels[0].setOnValueChangedListener(monthChange);
        mWheels[1].setOnValueChangedListener(monthChange);
    }

    private void setValues(int wheel, int first, int count, int selected) {
        String label = mOptions.labels != null && wheel < mOptions.labels.length && mOptions.labels[wheel] != null
                ? mOptions.labels[wheel] : "";
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            String number = wheel == 0 ? String.valueOf(first + i) : String.format("%02d", first + i);
            // When isCenterLabel is true, this stub drops the label and draws it nowhere, so the
            // wheel shows bare numbers. The library instead draws the label once beside the
            // selected item.
            values[i] = mOptions.isCenterLabel ? number : number + label;
        }
        int visibility = mWheels[wheel].getVisibility();
        setWheelValues(mWheels[wheel], values, selected, mOptions.cyclic);
        mWheels[wheel].setVisibility(visibility);
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return c;
    }

    private static Calendar yearEnd(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        return c;
    }

    private void clamp(Calendar c) {
        if (c.before(mStart)) {
            c.setTimeInMillis(mStart.getTimeInMillis());
        } else if (c.after(mEnd)) {
            c.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /** The date the wheels show, kept within the range. */
    private Calendar selected() {
        Calendar c = (Calendar) mInitial.clone();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mWheels[i].getVisibility() != View.VISIBLE) {
                continue;
            }
            int value = mWheels[i].getValue();
            switch (i) {
                case 0:
                    c.set(Calendar.YEAR, mStart.get(Calendar.YEAR) + value);
                    break;
                case 1:
                    c.set(Calendar.MONTH, value);
                    break;
                case 2:
                    break;
                default:
                    c.set(FIELDS[i], value);
                    break;
            }
        }
        int day = mWheels[2].getVisibility() == View.VISIBLE ? mWheels[2].getValue() + 1 : mInitial.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp(c);
        return c;
    }

    @Override
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(selected().getTime(), rootView);
        }
    }
}
