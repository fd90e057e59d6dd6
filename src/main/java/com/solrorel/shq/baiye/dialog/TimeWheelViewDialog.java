/*
 * Builds a bottom sheet entirely in code: a bar with cancel, title and confirm texts sits above
 * two wheels that share one list of 48 half-hour labels. The constructor fills that list, onCreate
 * builds the views, pins the window to the bottom at full width and preselects default positions,
 * and onClick reports the pair on confirm. Nothing checks that closing comes after opening, so a
 * pick such as 22:00-08:00 is passed on as is.
 */
package com.solrorel.shq.baiye.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Bottom sheet to pick business hours: an opening and a closing time in half-hour steps.
 * Confirm reports them as "09:00-21:00" and closes; cancel only closes.
 */
public class TimeWheelViewDialog extends Dialog implements View.OnClickListener {
    /**
     * The defaults are positions in times: index 18 gives 18/2 = 9 hours and 18%2*30 = 0 minutes,
     * so 09:00, and 42 gives 21:00.
     */
    private static final int DEFAULT_OPEN = 18;   // 09:00
    private static final int DEFAULT_CLOSE = 42;  // 21:00

    private final WheelViewSelectListener wheelViewSelectListener;
    /**
     * Both wheels share this list. It is filled in the constructor, so it is complete before
     * onCreate hands it to them.
     */
    private final List<String> times = new ArrayList<>();
    private WheelView openWheel;
    private WheelView closeWheel;
    private TextView cancel;
    private TextView confirm;

    public TimeWheelViewDialog(@NonNull Context context, WheelViewSelectListener wheelViewSelectListener) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        this.wheelViewSelectListener = wheelViewSelectListener;
        // Each index i gives hour i/2 and minute (i%2)*30; for example, i = 19 gives 09:30 and i =
        // 47 gives 23:30, so 24:00 is never offered.
        for (int i = 0; i < 48; i++) {
            times.add(String.format(Locale.CHINA, "%02d:%02d", i / 2, (i % 2) * 30));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        cancel = barText(context, "取消", Gravity.CENTER_VERTICAL | Gravity.START);
        TextView title = barText(context, "营业时间", Gravity.CENTER);
        confirm = barText(context, "确定", Gravity.CENTER_VERTICAL | Gravity.END);
        // Each bar item gets width 0 and weight 1, so the three share the width equally and the
        // title stays centred.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        openWheel = new WheelView(context);
        closeWheel = new WheelView(context);
        TextView to = new TextView(context);
        to.setText("至");
        wheels.addView(openWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(to, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheels.addView(closeWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Placing the window at the bottom with full width turns the themed dialog into a bottom
        // sheet whose height follows its content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        openWheel.setItems(times, DEFAULT_OPEN);
        closeWheel.setItems(times, DEFAULT_CLOSE);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    private TextView barText(Context context, String text, int gravity) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(gravity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(dp(15), 0, dp(15), 0);
        return textView;
    }

    /**
     * Converts dp to pixels for the current screen and truncates; for example, 48 dp at density
     * 2.0 gives 96 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        // Any other click, including cancel, only dismisses; with a null listener, confirm also
        // just dismisses.
        if (v == confirm && wheelViewSelectListener != null) {
            wheelViewSelectListener.selectitem(openWheel.getSelectedItem() + "-" + closeWheel.getSelectedItem());
        }
        dismiss();
    }

    public interface WheelViewSelectListener {
        void selectitem(String selectItem);
    }
}
