// Stand-in for SwipeMenuRecyclerView (com.tubb.smrv), written from this app's calls.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose first child is the content and whose second child is a menu kept past the right
 * edge; dragging the row left reveals the menu, and a release past half its width leaves it open.
 * A tap on the content of an open row closes it.
 */
public class SwipeHorizontalMenuLayout extends FrameLayout {
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownScrollX;
    private boolean mDragging;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View menuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        View menu = menuView();
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    private void smoothOpenMenu() {
        scrollTo(menuWidth(), 0);
    }

    public void smoothCloseMenu() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View menu = menuView();
        if (menu != null && menu.getVisibility() != GONE) {
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.layout(0, 0, width, height);
        }
        View menu = menuView();
        if (menu != null) {
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
        if (getScrollX() > menuWidth()) {
            scrollTo(menuWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                mDragging = false;
                // A tap on the content of an open row is taken here and closes the row.
                return isMenuOpen() && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                return mDragging || startDrag(ev);
            default:
                return mDragging;
        }
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (menuWidth() > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || startDrag(ev)) {
                    int x = (int) (mDownScrollX - (ev.getX() - mDownX));
                    scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    if (getScrollX() > menuWidth() / 2) {
                        smoothOpenMenu();
                    } else {
                        smoothCloseMenu();
                    }
                } else if (isMenuOpen()) {
                    smoothCloseMenu();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
