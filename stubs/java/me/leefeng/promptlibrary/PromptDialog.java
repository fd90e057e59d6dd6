// Stand-in for promptlibrary (me.leefeng.promptlibrary), written from this app's calls.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Prompts drawn over an activity's window: a loading box (until dismiss), a success or error
 * message (dismissed by itself after the loading duration), a warning alert with buttons, and a
 * bottom action sheet. A button click closes the prompt and then calls the button's listener.
 * Calls from other threads are run on the main thread.
 */
public class PromptDialog {
    private static final int BOX_COLOR = 0xCC000000;
    private static final int DIM_COLOR = 0x66000000;

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final FrameLayout mRoot;
    private final Builder mDefaultBuilder = new Builder();
    private final Builder mAlertBuilder = new Builder();
    private final Runnable mDismissTask = new Runnable() {
        @Override
        public void run() {
            dismissNow();
        }
    };

    public PromptDialog(Activity activity) {
        mActivity = activity;
        mRoot = new FrameLayout(activity);
    }

    public Builder getDefaultBuilder() {
        return mDefaultBuilder;
    }

    public Builder getAlertDefaultBuilder() {
        return mAlertBuilder;
    }

    public void showLoading(final String text) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                LinearLayout box = messageBox();
                ProgressBar progressBar = new ProgressBar(mActivity);
                progressBar.setIndeterminate(true);
                box.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
                addMessage(box, text);
                showContent(box, !mDefaultBuilder.touchAble);
            }
        });
    }

    public void showSuccess(String text) {
        showResult("\u2713", text);
    }

    public void showError(String text) {
        showResult("\u2717", text);
    }

    /** withAnim only chose the library's animation; the message shows the same either way. */
    public void showError(String text, boolean withAnim) {
        showResult("\u2717", text);
    }

    private void showResult(final String glyph, final String text) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                LinearLayout box = messageBox();
                TextView icon = new TextView(mActivity);
                icon.setText(glyph);
                icon.setTextColor(Color.WHITE);
                icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                icon.setGravity(Gravity.CENTER);
                box.addView(icon);
                addMessage(box, text);
                showContent(box, !mDefaultBuilder.touchAble);
                mHandler.postDelayed(mDismissTask, mDefaultBuilder.loadingDuration);
            }
        });
    }

    /** A centred alert with the text above a row of two buttons. */
    public void showWarnAlert(final String text, final PromptButton button1, final PromptButton button2) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                LinearLayout box = new LinearLayout(mActivity);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setBackground(rounded(Color.WHITE, mAlertBuilder.round));
                TextView message = new TextView(mActivity);
                message.setText(text);
                message.setTextColor(mAlertBuilder.textColor);
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                message.setGravity(Gravity.CENTER);
                message.setPadding(dp(20), dp(24), dp(20), dp(24));
                box.addView(message);
                LinearLayout row = new LinearLayout(mActivity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (PromptButton button : new PromptButton[]{button1, button2}) {
                    if (button != null) {
                        row.addView(buttonView(button), new LinearLayout.LayoutParams(0, dp(44), 1));
                    }
                }
                box.addView(row);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(270), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                showContent(box, lp, true, false);
            }
        });
    }

    /**
     * A bottom sheet: the title (when not empty), one row per button, and the cancel button apart
     * below them. cancelable: a tap outside the sheet closes it.
     */
    public void showAlertSheet(final String title, final boolean cancelable, final PromptButton cancelButton,
                               final PromptButton... buttons) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                LinearLayout sheet = new LinearLayout(mActivity);
                sheet.setOrientation(LinearLayout.VERTICAL);
                sheet.setPadding(dp(10), 0, dp(10), dp(10));
                LinearLayout group = new LinearLayout(mActivity);
                group.setOrientation(LinearLayout.VERTICAL);
                group.setBackground(rounded(Color.WHITE, mAlertBuilder.round));
                if (!TextUtils.isEmpty(title)) {
                    TextView titleView = new TextView(mActivity);
                    titleView.setText(title);
                    titleView.setTextColor(mAlertBuilder.textColor);
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setPadding(0, dp(12), 0, dp(12));
                    group.addView(titleView);
                }
                for (PromptButton button : buttons) {
                    if (button != null) {
                        group.addView(buttonView(button), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
                    }
                }
                sheet.addView(group);
                if (cancelButton != null) {
                    TextView cancel = buttonView(cancelButton);
                    cancel.setBackground(pressable(mAlertBuilder.round));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
                    lp.topMargin = dp(8);
                    sheet.addView(cancel, lp);
                }
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                showContent(sheet, lp, true, cancelable);
            }
        });
    }

    public void dismiss() {
        runOnMain(mDismissTask);
    }

    private void dismissNow() {
        mHandler.removeCallbacks(mDismissTask);
        mRoot.removeAllViews();
        if (mRoot.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mHandler.post(task);
        }
    }

    private void showContent(View content, boolean blockTouches) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mRoot.setBackground(null);
        mRoot.setOnClickListener(null);
        mRoot.setClickable(blockTouches);
        attach(content, lp);
    }

    private void showContent(View content, FrameLayout.LayoutParams lp, boolean dim, boolean dismissOnOutside) {
        mRoot.setBackground(dim ? new ColorDrawable(DIM_COLOR) : null);
        mRoot.setOnClickListener(dismissOnOutside ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissNow();
            }
        } : null);
        mRoot.setClickable(true);
        content.setClickable(true);
        attach(content, lp);
    }

    private void attach(View content, FrameLayout.LayoutParams lp) {
        mHandler.removeCallbacks(mDismissTask);
        mRoot.removeAllViews();
        mRoot.addView(content, lp);
        if (mRoot.getParent() == null) {
            ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
            decor.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mRoot.bringToFront();
        }
    }

    private LinearLayout messageBox() {
        LinearLayout box = new LinearLayout(mActivity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(dp(100));
        box.setPadding(dp(16), dp(16), dp(16), dp(16));
        box.setBackground(rounded(BOX_COLOR, mDefaultBuilder.round));
        return box;
    }

    private void addMessage(LinearLayout box, String text) {
        if (!TextUtils.isEmpty(text)) {
            TextView message = new TextView(mActivity);
            message.setText(text);
            message.setTextColor(Color.WHITE);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            message.setGravity(Gravity.CENTER);
            message.setPadding(0, dp(8), 0, 0);
            box.addView(message);
        }
    }

    private TextView buttonView(final PromptButton button) {
        TextView view = new TextView(mActivity);
        view.setText(button.getText());
        view.setTextColor(button.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mAlertBuilder.textSize);
        view.setGravity(Gravity.CENTER);
        view.setBackground(pressable(0));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissNow();
                if (button.getListener() != null) {
                    button.getListener().onClick(button);
                }
            }
        });
        return view;
    }

    private StateListDrawable pressable(float roundDp) {
        StateListDrawable drawable = new StateListDrawable();
        int pressedAlpha = Math.max(0, Math.min(255, mAlertBuilder.sheetPressAlpha * 255 / 100));
        drawable.addState(new int[]{android.R.attr.state_pressed}, rounded(Color.argb(pressedAlpha, 0, 0, 0), roundDp));
        drawable.addState(new int[0], rounded(roundDp > 0 ? Color.WHITE : Color.TRANSPARENT, roundDp));
        return drawable;
    }

    private GradientDrawable rounded(int color, float roundDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(roundDp * mActivity.getResources().getDisplayMetrics().density);
        return drawable;
    }

    private int dp(int value) {
        return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Look of the prompts: the default builder styles loading/success/error, the alert builder
     * styles alerts and sheets.
     */
    public static class Builder {
        boolean touchAble = true;
        float round = 8;
        long loadingDuration = 1000;
        int sheetPressAlpha = 15;
        float textSize = 16;
        int textColor = Color.BLACK;

        /** false: the screen beneath cannot be touched while the prompt shows. */
        public Builder touchAble(boolean touchAble) {
            this.touchAble = touchAble;
            return this;
        }

        /** Corner radius in dp. */
        public Builder round(float round) {
            this.round = round;
            return this;
        }

        /** How long (ms) a success or error message stays. */
        public Builder loadingDuration(long duration) {
            this.loadingDuration = duration;
            return this;
        }

        /** Darkness (percent) of a pressed sheet button. */
        public Builder sheetPressAlph(int alpha) {
            this.sheetPressAlpha = alpha;
            return this;
        }

        /** Button text size in sp. */
        public Builder textSize(float size) {
            this.textSize = size;
            return this;
        }

        /** Colour of alert and sheet texts. */
        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }
    }
}
