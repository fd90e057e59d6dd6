// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Hosts one content view. Pulling the content down past the header's height and releasing starts
 * a refresh (OnRefreshListener.onRefresh); pulling it up at its end past the footer's height
 * starts a load (OnLoadmoreListener.onLoadmore). finishRefresh/finishLoadmore end those states.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final long NO_LISTENER_FINISH_DELAY = 3000;

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final int mFooterHeight;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int[] mPrimaryColors;

    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = false;
    private boolean mManualLoadmore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private ScrollBoundaryDecider mScrollBoundaryDecider;

    private float mTouchX;
    private float mTouchY;
    private boolean mDragging;
    private boolean mDragDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the View superclass receives attrs and defStyleAttr, so srl attributes in layout
        // XML (header height, primary color, load-more switch and the like) have no effect here,
        // unlike the library, which reads them. Header and footer heights therefore stay at the
        // fixed values computed below.
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * density + 0.5f);
        mFooterHeight = (int) (50 * density + 0.5f);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    // ---------------------------------------------------------------- parts

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    private void ensureParts() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != viewOf(mHeader) && child != viewOf(mFooter)) {
                    mContent = child;
                    break;
                }
            }
        }
        if (mHeader == null) {
            mHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
        }
        if (mFooter == null) {
            mFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
        }
        View header = mHeader.getView();
        if (header.getParent() == null) {
            addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        }
        View footer = mFooter.getView();
        if (footer.getParent() == null) {
            addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        }
        applyPrimaryColors();
    }

    private static View viewOf(Object part) {
        if (part instanceof RefreshHeader) {
            return ((RefreshHeader) part).getView();
        }
        if (part instanceof RefreshFooter) {
            return ((RefreshFooter) part).getView();
        }
        return null;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        int[] colors = new int[primaryColorIds.length];
        for (int i = 0; i < primaryColorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorIds[i]);
        }
        mPrimaryColors = colors;
        applyPrimaryColors();
        return this;
    }

    private void applyPrimaryColors() {
        if (mPrimaryColors == null) {
            return;
        }
        if (mHeader != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(mPrimaryColors);
        }
    }

    // ---------------------------------------------------------------- settings

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mManualLoadmore = true;
        mEnableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** A load-more listener turns load-more on unless setEnableLoadmore decided it. */
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        if (!mManualLoadmore) {
            mEnableLoadmore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        mScrollBoundaryDecider = decider;
        return this;
    }

    // ---------------------------------------------------------------- refresh / load

    /** Starts a refresh as if the user had pulled down; the listener runs on the next main-loop turn. */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        ensureParts();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None && mEnableRefresh) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    /** Starts a load as if the user had pulled up; the listener runs on the next main-loop turn. */
    public boolean autoLoadmore() {
        if (mState != RefreshState.None || !mEnableLoadmore) {
            return false;
        }
        ensureParts();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None && mEnableLoadmore) {
                    startLoadmore();
                }
            }
        });
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            // With success false this stub skips RefreshFinish and goes straight to None, so the
            // header never sees a finish state. The library instead tells the header whether the
            // refresh succeeded and still passes through RefreshFinish.
            if (success) {
                setState(RefreshState.RefreshFinish);
            }
            setState(RefreshState.None);
            moveSpinner(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
            moveSpinner(0);
        }
        return this;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        moveSpinner(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishRefresh();
                }
            }, NO_LISTENER_FINISH_DELAY);
        }
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        moveSpinner(-mFooterHeight);
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishLoadmore();
                }
            }, NO_LISTENER_FINISH_DELAY);
        }
    }

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        mState = state;
        switch (state) {
            case PullDownToRefresh:
            case ReleaseToRefresh:
            case Refreshing:
            case RefreshFinish:
                if (mHeader != null) {
                    mHeader.onStateChanged(this, state);
                }
                break;
            case PullToUpLoad:
            case ReleaseToLoad:
            case Loading:
            case LoadFinish:
                if (mFooter != null) {
                    mFooter.onStateChanged(this, state);
                }
                break;
            default:
                if (mHeader != null) {
                    mHeader.onStateChanged(this, state);
                }
                if (mFooter != null) {
                    mFooter.onStateChanged(this, state);
                }
                break;
        }
    }

    /**
     * The offset jumps to its new value and takes effect on the next layout pass. The library
     * instead animates the content, header and footer to the new position, including the return to
     * 0 after a finish or a cancelled drag.
     */
    private void moveSpinner(int spinner) {
        if (mSpinner != spinner) {
            mSpinner = spinner;
            requestLayout();
        }
    }

    // ---------------------------------------------------------------- touch

    private boolean canPullDown() {
        if (!mEnableRefresh || mContent == null) {
            return false;
        }
        if (mScrollBoundaryDecider != null) {
            return mScrollBoundaryDecider.canRefresh(mContent);
        }
        return !scrollTarget().canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (!mEnableLoadmore || mContent == null) {
            return false;
        }
        if (mScrollBoundaryDecider != null) {
            return mScrollBoundaryDecider.canLoadmore(mContent);
        }
        return !scrollTarget().canScrollVertically(1);
    }

    /** The content itself if it scrolls, else the first visible scrolling view inside it. */
    private View scrollTarget() {
        if (isScrolling(mContent) || !(mContent instanceof ViewGroup)) {
            return mContent;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(mContent);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            if (isScrolling(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return mContent;
    }

    private static boolean isScrolling(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView;
    }

    private boolean busy() {
        return mState == RefreshState.Refreshing || mState == RefreshState.Loading;
    }

    /** Starts a drag when the move is mostly vertical, past the slop, toward an edge that allows it. */
    private boolean checkStartDrag(MotionEvent ev) {
        float dx = ev.getX() - mTouchX;
        float dy = ev.getY() - mTouchY;
        if (busy() || Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && canPullDown()) {
            mDragDown = true;
        } else if (dy < 0 && canPullUp()) {
            mDragDown = false;
        } else {
            return false;
        }
        mDragging = true;
        mTouchY = ev.getY();
        return true;
    }

    /**
     * Drags are detected only by intercepting raw touches. This stub takes no part in nested
     * scrolling, unlike the library, which also moves the header or footer when a nested-scrolling
     * child such as a RecyclerView hands over its overscroll.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || checkStartDrag(ev);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                return mEnableRefresh || mEnableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !checkStartDrag(ev)) {
                    return true;
                }
                float dy = (ev.getY() - mTouchY) * DRAG_RATE;
                if (mDragDown) {
                    int spinner = (int) Math.max(0, dy);
                    setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    moveSpinner(spinner);
                } else {
                    int spinner = (int) Math.min(0, dy);
                    setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
                    moveSpinner(spinner);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else if (mState == RefreshState.ReleaseToLoad && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadmore();
                    } else {
                        setState(RefreshState.None);
                        moveSpinner(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentWidth = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (mHeader != null) {
            mHeader.getView().measure(exactWidth, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
        if (mFooter != null) {
            mFooter.getView().measure(exactWidth, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int top = getPaddingTop();
        int bottom = (b - t) - getPaddingBottom();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int contentTop = top + lp.topMargin + mSpinner;
            mContent.layout(left, contentTop, left + mContent.getMeasuredWidth(), contentTop + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            mHeader.getView().layout(0, top + mSpinner - mHeaderHeight, width, top + mSpinner);
        }
        if (mFooter != null) {
            mFooter.getView().layout(0, bottom + mSpinner, width, bottom + mSpinner + mFooterHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
