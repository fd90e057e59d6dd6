// Stand-in for EasyPopup (com.zyyoona7.popup), written from this app's calls.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a layout, shown next to an anchor view.
 */
public class EasyPopup {
    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private View mContentView;
    private boolean mFocusAndOutsideEnable = true;

    public EasyPopup(Context context) {
        mContext = context;
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public EasyPopup setContentView(@LayoutRes int layoutId) {
        mContentView = LayoutInflater.from(mContext).inflate(layoutId, null, false);
        return this;
    }

    /** true: the popup takes focus and a touch outside closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup apply() {
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        if (mContentView != null) {
            mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    /**
     * Shows the popup against the anchor, then moves it by (x, y).
     *
     * @param verticalGravity   0 centred on the anchor, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned
     * @param horizontalGravity 0 centred on the anchor, 1 to its left, 2 to its right, 3 left edges aligned, 4 right edges aligned
     */
    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        if (mContentView == null) {
            return;
        }
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // Offsets are relative to the anchor's bottom-left corner, as showAsDropDown takes them.
        int offX;
        switch (horizontalGravity) {
            case 1:
                offX = -width;
                break;
            case 2:
                offX = anchorWidth;
                break;
            case 3:
                offX = 0;
                break;
            case 4:
                offX = anchorWidth - width;
                break;
            default:
                offX = (anchorWidth - width) / 2;
                break;
        }
        int offY;
        switch (verticalGravity) {
            case 1:
                offY = -anchorHeight - height;
                break;
            case 2:
                offY = 0;
                break;
            case 3:
                offY = -anchorHeight;
                break;
            case 4:
                offY = -height;
                break;
            default:
                offY = -(anchorHeight + height) / 2;
                break;
        }
        mPopupWindow.showAsDropDown(anchor, offX + x, offY + y);
    }
}
