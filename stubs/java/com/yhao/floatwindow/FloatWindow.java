// Stand-in for FloatWindow (com.yhao.floatwindow), written from this app's calls.
package com.yhao.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view floating over the app's screens. build() registers activity callbacks: each resumed
 * activity that the filter accepts gets the view on top of its window content at (x, y); it is
 * taken off when that activity pauses. No system overlay permission is needed for this, so the
 * permission listener hears onSuccess.
 */
public class FloatWindow {

    private FloatWindow() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private View mView;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mX;
        private int mY;
        private boolean mDesktopShow;
        private boolean mFilterShow = true;
        private Class<?>[] mFilterActivities;
        private String mTag;
        private ViewStateListener mViewStateListener;
        private PermissionListener mPermissionListener;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setX(int x) {
            mX = x;
            return this;
        }

        /** y as a fraction of the screen: screenType 0 takes the width, 1 the height. */
        public Builder setY(int screenType, float ratio) {
            int size = screenType == 0 ? mContext.getResources().getDisplayMetrics().widthPixels
                    : mContext.getResources().getDisplayMetrics().heightPixels;
            mY = (int) (size * ratio);
            return this;
        }

        /** Whether the view stays when the app goes to the background; here it never shows outside the app. */
        public Builder setDesktopShow(boolean show) {
            mDesktopShow = show;
            return this;
        }

        /** show true: only over these activity classes (and their subclasses); false: over all others. */
        public Builder setFilter(boolean show, Class<?>... activities) {
            mFilterShow = show;
            mFilterActivities = activities;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setViewStateListener(ViewStateListener listener) {
            mViewStateListener = listener;
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            mPermissionListener = listener;
            return this;
        }

        public void build() {
            if (mView == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            if (mTag != null && mView.getTag() == null) {
                mView.setTag(mTag); // the window's tag names its view (the launcher's click:@<tag>)
            }
            Application application = (Application) mContext.getApplicationContext();
            application.registerActivityLifecycleCallbacks(new Callbacks());
            if (mPermissionListener != null) {
                mPermissionListener.onSuccess();
            }
        }

        private boolean accepts(Activity activity) {
            if (mFilterActivities == null || mFilterActivities.length == 0) {
                return true;
            }
            boolean listed = false;
            for (Class<?> c : mFilterActivities) {
                if (c.isInstance(activity)) {
                    listed = true;
                    break;
                }
            }
            return listed == mFilterShow;
        }

        private class Callbacks implements Application.ActivityLifecycleCallbacks {
            private int mStarted;

            @Override
            public void onActivityResumed(Activity activity) {
                if (!accepts(activity)) {
                    return;
                }
                if (mView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidth, mHeight, Gravity.TOP | Gravity.START);
                lp.leftMargin = mX;
                lp.topMargin = mY;
                ((ViewGroup) activity.getWindow().getDecorView()).addView(mView, lp);
                if (mViewStateListener != null) {
                    mViewStateListener.onShow();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (mView.getParent() == activity.getWindow().getDecorView()) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                    if (mViewStateListener != null) {
                        mViewStateListener.onHide();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mStarted++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mStarted--;
                if (mStarted == 0 && !mDesktopShow && mViewStateListener != null) {
                    mViewStateListener.onBackToDesktop();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        }
    }
}
