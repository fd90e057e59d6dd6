/*
 * Layout helpers for tabs and dialogs. reflex reads private TabLayout fields by reflection and
 * sets each tab's width to its text width with fixed side margins. The indicator line follows each
 * tab's width, so it then matches the text. setDialog and the two setPositionDialog overloads size
 * a dialog window as a fraction of the screen, with special values for wrap and fill. The
 * overloads also set gravity and a top padding on the decor view.
 */
package com.solrorel.shq.oto.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Describe 设置TabLayout
 */
public class SetViewUtils {

    /**
     * The work is posted so it runs after the tab views exist and can be measured.
     */
    public static void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    // This is 25 dp in pixels. For example, at 3x density it is 75 px.
                    int dp10 = MarqueeViewUtils.dip2px(tabLayout.getContext(), 25);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the tab width equals the text width exactly.
                        tabView.setPadding(0, 0, 0, 0);

                        //因为用反射 先测量一次
                        int width = mTextView.getWidth();
                        // A tab not yet laid out reports width 0. measure(0, 0) is UNSPECIFIED in
                        // both directions, so it returns the text's natural size.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为25dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Example: text 120 px wide at 3x density gives a 120 px tab with 75 px on
                        // each side, taking 270 px in total.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A size of 0 means wrap content. Any other value is a fraction of the screen: height 0.5 on a
     * 1920 px screen gives 960 px.
     */
    public static void setDialog(Activity context, Dialog dialog, double height, double width) { //高度、宽度为屏幕的比例，0 为自适应

        Window dialogWindow = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话的的参数值

        //设置高度的
        if (height == 0) {
            // WRAP_CONTENT is a negative constant, not a pixel size.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = (int) (d.getHeight() * height); //高度按屏幕高度的比例设置
        }

        //宽度的
        if (width == 0) { // 0 自适应
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.width = (int) (d.getWidth() * width); //宽度按屏幕宽度的比例设置
        }

        dialogWindow.setAttributes(lp);  //将属性设置给窗体显示
    }

    /**
     * 包含toolbar
     *
     * @param context
     * @param dialog
     * @param height
     * @param width
     * @param position
     */
    public static void setPositionDialog(Activity context, Dialog dialog, double height, double width, int position) { //-2 自适应，-1 充满，其他为屏幕的比例
        // Unlike setDialog, a size of 0 here gives a zero size. Only -2 and -1 are special.
        Window dialogWindow = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度

        View view = dialogWindow.getDecorView();
        // The top padding is fixed at 120 px, in pixels rather than dp.
        view.setPadding(0, 120, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话的的参数值
        if (lp != null) {
            //设置高度的
            if (height == -2) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (height == -1) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.height = (int) (d.getHeight() * height); //高度按屏幕高度的比例设置
            }

            //宽度的
            if (width == -2) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (width == -1) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = (int) (d.getWidth() * width); //宽度按屏幕宽度的比例设置
            }
            // Takes a Gravity constant, for example Gravity.TOP.
            lp.gravity = position;  //显示位置
            dialogWindow.setAttributes(lp);  //将属性设置给窗体显示
        }
    }


    /**
     * 包含toolbar
     *
     * @param context
     * @param dialog
     * @param height
     * @param width
     * @param padTop
     * @param position
     */
    public static void setPositionDialog(Activity context, Dialog dialog, double height, double width, int padTop, int position) { //-2 自适应，-1 充满，其他为屏幕的比例
        // Works the same as the five-argument overload, but the caller gives the decor view's top
        // padding in pixels.
        Window dialogWindow = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度

        View view = dialogWindow.getDecorView();
        view.setPadding(0, padTop, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话的的参数值
        if (lp != null) {
            //设置高度的
            if (height == -2) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (height == -1) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.height = (int) (d.getHeight() * height); //高度按屏幕高度的比例设置
            }

            //宽度的
            if (width == -2) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (width == -1) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = (int) (d.getWidth() * width); //宽度按屏幕宽度的比例设置
            }
            // Gravity is applied together with the size in the single setAttributes call below.
            lp.gravity = position;  //显示位置
            dialogWindow.setAttributes(lp);  //将属性设置给窗体显示
        }
    }


}
