/*
 * A dialog whose window can be moved after creation: setweizhi docks it full width at the bottom,
 * and setweizhiTOP places it, sized to its content, in the top-right corner. Both edit the
 * window's current layout attributes, so each call overrides the gravity and size set by the
 * other.
 */
package com.solrorel.shq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.solrorel.shq.R;

/**
 * 可从底部或右上方弹出的dialog
 */

public class MyDialog extends Dialog {
    Context mContext;

    public MyDialog(Context context) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        this.mContext = context;
    }

    @Override
    public void show() {
        super.show();
    }

    public void setweizhi() {
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度铺满
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
        // Removes the decor padding so the dialog reaches the screen edges across its full width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p); // 设置生效
    }

    public void setweizhiTOP() {
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.TOP | Gravity.RIGHT;
        p.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度自适应
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
        // Leaves 26 pixels between the content and the right edge of the window.
        getWindow().getDecorView().setPadding(0, 0, 26, 0);
        getWindow().setAttributes(p); // 设置生效
        // Sets the same gravity directly on the window in addition to the attributes above.
        getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
    }
}
