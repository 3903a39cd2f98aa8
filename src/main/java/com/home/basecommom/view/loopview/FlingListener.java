/*
 * Hands each fling gesture to the LoopView as an inertia scroll using only the vertical velocity,
 * and reports every fling as consumed.
 */
package com.home.basecommom.view.loopview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingListener extends GestureDetector.SimpleOnGestureListener {

    final LoopView loopView;

    FlingListener(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
            loopView.startInertiaScroll(velocityY);
        return true;
    }
}
