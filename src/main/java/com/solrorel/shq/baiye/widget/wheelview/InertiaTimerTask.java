/*
 * Animates a fling on WheelView one step per run. Each run moves totalScrollY by a step taken from
 * the current velocity, then slows the velocity by 20. It then posts MSG_INVALIDATE. Once the
 * speed is 20 or less, it cancels the scroll and posts MSG_SETTLE instead.
 */
package com.solrorel.shq.baiye.widget.wheelview;

import java.util.TimerTask;

/**
 * 惯性滚动
 */
final class InertiaTimerTask extends TimerTask {

    final float velocityY;
    final WheelView wheelView;
    /**
     * Integer.MAX_VALUE marks that the velocity has not yet been taken from velocityY on the first
     * run.
     */
    float scrollVelocity = Integer.MAX_VALUE;

    InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.wheelView = wheelView;
        this.velocityY = velocityY;
    }

    @Override
    public final void run() {

        if (scrollVelocity == Integer.MAX_VALUE) {
            // The start speed is capped at 2000 either way, so a velocityY of -3500 starts at
            // -2000.
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0F) {
                    scrollVelocity = 2000F;
                } else {
                    scrollVelocity = -2000F;
                }
            } else {
                scrollVelocity = velocityY;
            }
        }
        if (Math.abs(scrollVelocity) >= 0F && Math.abs(scrollVelocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(WheelView.MSG_SETTLE);
            return;
        }
        // The step is velocity/100, truncated toward zero, so 2000 gives 20 pixels and 150 gives
        // 1.
        int i = (int) ((scrollVelocity * 10F) / 1000F);

        wheelView.totalScrollY -= i;
        if (!wheelView.isLoop) {

            float itemHeight = wheelView.itemHeightOuter;
            // Bounds are offsets from initPosition. With initPosition 2, 5 items and height 50,
            // top is -100 and bottom is 100.
            float top = (-wheelView.initPosition) * itemHeight;
            float bottom = (wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight;

            if (wheelView.totalScrollY <= (int) top) {
                // Hitting an edge clamps the scroll and sets speed 40. After the -20 below it is
                // 20, so the next run settles.
                scrollVelocity = 40F;
                wheelView.totalScrollY = (int) top;
            } else if (wheelView.totalScrollY >= (int) bottom) {
                wheelView.totalScrollY = (int) bottom;
                scrollVelocity = -40F;
            }
        }
        if (scrollVelocity < 0.0F) {
            scrollVelocity += 20F;
        } else {
            scrollVelocity -= 20F;
        }

        wheelView.handler.sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }
}
