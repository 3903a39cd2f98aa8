/*
 * Eases a LoopView through a pixel offset in shrinking steps. When the offset is used up, it
 * cancels the future and posts the item-selected message.
 */
package com.home.basecommom.view.loopview;

final class ScrollStepRunnable implements Runnable {
    
    final LoopView loopView;
    int startOffset;
    int step;
    int remaining;

    ScrollStepRunnable(LoopView loopView, int startOffset) {
        step = 0;
        this.loopView = loopView;
        this.startOffset = startOffset;
        // Integer.MAX_VALUE marks the remaining offset as unset, so the first run copies
        // startOffset into it.
        remaining = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (remaining == Integer.MAX_VALUE) {
            remaining = startOffset;
        }
        // Each step is a tenth of what remains, but at least 1 px toward zero. A remaining 55
        // moves 5, leaving 50, and a remaining 7 moves 1.
        step = (int) ((float) remaining * 0.1F);
        if (step == 0) {
            if (remaining < 0)
                step = -1;
            else
                step = 1;
        }
        // offset fully consumed: stop and report the selected item
        if (Math.abs(remaining) <= 0) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(LoopHandler.WHAT_ITEM_SELECTED);
        } else {
            loopView.totalScrollY += step;
            loopView.handler.sendEmptyMessage(LoopHandler.WHAT_INVALIDATE_LOOP_VIEW);
            remaining -= step;
        }
    }
}
