/*
 * Runs one frame of fling inertia on a LoopView. Each run shifts totalScrollY by the current
 * velocity, brings the velocity 20 closer to zero and asks the handler to redraw. Once the speed
 * is 20 or less, it cancels the future and posts a smooth-scroll message so the view settles onto
 * an item.
 */
package com.home.basecommom.view.loopview;

import android.util.Log;

final class InertiaRunnable implements Runnable {

    final LoopView loopView;
    final float initialVelocity;
    float velocity;

    InertiaRunnable(LoopView loopView, float initialVelocity) {
        this.loopView = loopView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks the velocity as unseeded, so the first run sets it from
        // initialVelocity.
        velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            // The starting speed is capped at ±2000, so 3500 becomes 2000.
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0F) {
                    velocity = 2000F;
                } else {
                    velocity = -2000F;
                }
            } else {
                velocity = initialVelocity;
            }
        }
        //惯性滑动停止
        if (Math.abs(velocity) >= 0F && Math.abs(velocity) <= 20F) {
            Log.i("gy", "WHAT_SMOOTH_SCROLL_INERTIA");
            loopView.handler.sendEmptyMessageDelayed(LoopHandler.
                    WHAT_SMOOTH_SCROLL_INERTIA, 60L);
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(LoopHandler.WHAT_SMOOTH_SCROLL);
            return;
        }
        // The pixel shift is a hundredth of the velocity: 2000 moves 20 px. Subtracting it means a
        // positive velocity lowers totalScrollY.
        int velocityY = (int) ((velocity * 10) / 1000);
        loopView.totalScrollY -= velocityY;
        // Without looping, the scroll is pinned at the first or last item. The velocity is then
        // set to 40 pointing back inward, and the decay below drops it to 20, which ends the
        // inertia on the next run.
        if (!loopView.isLoop) {
            float itemHeight = loopView.lineSpacingMultiplier * loopView.itemTextHeight;
            if (loopView.totalScrollY <= (int) ((-loopView.initPosition) * itemHeight)) {
                velocity = 40F;
                loopView.totalScrollY = (int) ((-loopView.initPosition) * itemHeight);
            } else if (loopView.totalScrollY >= (int) ((loopView.items.size() - 1 - loopView.initPosition) * itemHeight)) {
                loopView.totalScrollY = (int) ((loopView.items.size() - 1 - loopView.initPosition) * itemHeight);
                velocity = -40F;
            }
        }
        if (velocity < 0.0F) {
            velocity = velocity + 20F;
        } else {
            velocity = velocity - 20F;
        }

        loopView.handler.sendEmptyMessage(LoopHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
