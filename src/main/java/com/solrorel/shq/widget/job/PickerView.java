package com.solrorel.shq.widget.job;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.solrorel.shq.inters.job.JobPutStringInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date picker of the resume screens: year, month and day wheels; the picked date is handed back
 * as "yyyy-MM-dd".
 */
public class PickerView {
    private final Context mContext;

    private PickerView(Context context) {
        mContext = context;
    }

    public static PickerView initialize(Context context) {
        return new PickerView(context);
    }

    /**
     * Shows the wheels set to date; confirming passes the picked day to listener.
     */
    public void showPickerView(Calendar date, final JobPutStringInterface listener) {
        Calendar start = Calendar.getInstance();
        start.set(1950, 0, 1);
        Calendar end = Calendar.getInstance();
        end.set(end.get(Calendar.YEAR) + 10, 11, 31);
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onClickItemListener(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setRangDate(start, end)
                .setDate(date)
                .build()
                .show();
    }
}
