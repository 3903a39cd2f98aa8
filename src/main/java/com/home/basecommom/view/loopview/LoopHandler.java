/*
 * Carries out LoopView work by message code on the handler's thread: redraw, settle after a fling,
 * or report the selected item. Unknown codes are ignored.
 */
package com.home.basecommom.view.loopview;

import android.os.Handler;
import android.os.Message;

final class LoopHandler extends Handler {

    final static int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    final static int WHAT_SMOOTH_SCROLL = 2000;
    final static int WHAT_SMOOTH_SCROLL_INERTIA = 2001;
    final static int WHAT_ITEM_SELECTED = 3000;

    final LoopView loopView;

    LoopHandler(LoopView loopview) {
        this.loopView = loopview;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_INVALIDATE_LOOP_VIEW:
                loopView.invalidate();
                break;
            case WHAT_SMOOTH_SCROLL:
                // Any pending delayed inertia message is removed so the settle runs once.
                removeMessages(WHAT_SMOOTH_SCROLL_INERTIA);
                loopView.smoothScroll(LoopView.ActionType.FLING);
                break;
            case WHAT_ITEM_SELECTED:
                loopView.onItemSelected();
                break;
            default:
                break;
        }
    }
}
