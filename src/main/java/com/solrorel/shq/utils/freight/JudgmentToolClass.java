/*
 * Text check plus one shared countdown display. commitText accepts text made only of Latin letters
 * and CJK ideographs from U+4E00 to U+9FA5. setCountDown writes start + HH:MM:SS + end into a
 * TextView every second and colours the time part. releaseCountDown stops the single static timer,
 * which each new countdown replaces.
 */
package com.solrorel.shq.utils.freight;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.iwgang.countdownview.CustomCountDownTimer;

public class JudgmentToolClass {
    public static boolean commitText(CharSequence cs) {
        String regex = "[a-zA-Z\u4e00-\u9fa5]+";
        // matches must cover the whole string, and the + needs at least one character. Empty text,
        // digits, spaces or punctuation all return false.
        if (!cs.toString().matches(regex)) { // 判断是否只含中文和英文字母
            return false;
        }
        return true;
    }

    /**
     * There is one timer for the whole app. Starting a countdown for a second TextView stops the
     * first one's updates.
     */
    private static CustomCountDownTimer mCountDownTimer;

    /**
     * 倒计时
     *
     * @param date 时间（单位毫秒）
     * @param mTxt 显示计时器的text
     */
    public static void setCountDown(long date, final String start, final String end, final TextView mTxt) {
        if (mTxt == null) {
            return;
        }
        // A zero or negative duration shows a frozen zero time. The span length 8 is the length of
        // "00:00:00".
        if (date <= 0) {
            releaseCountDown();
            String s = start + "00:00:00" + end;
            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), start.length(), start.length() + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTxt.setText(spannableString);
            return;
        }
        // The old timer is released before the new one is created, so it cannot keep writing into
        // its TextView.
        releaseCountDown();
        mCountDownTimer = new CustomCountDownTimer(date, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,723,000 ms gives 1 h, 2 min and 3 s, which shows as "01:02:03". Hours
                // of 100 or more give more digits, which is why the span below uses s.length()
                // instead of 8.
                int hour = (int) (millisUntilFinished / (60 * 60 * 1000));
                int minute = (int) (millisUntilFinished % (60 * 60 * 1000) / (60 * 1000));
                int second = (int) (millisUntilFinished % (60 * 1000) / 1000);
                String s = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
                String s1 = start + s + end;
                SpannableString spannableString = new SpannableString(s1);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), start.length(), start.length() + s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTxt.setText(spannableString);
            }

            @Override
            public void onFinish() {
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 释放资源
     */
    public static void releaseCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.stop();
            mCountDownTimer = null;
        }
    }
}
