/*
 * start disables the button and runs the timer, and each tick shows the seconds left. stop, which
 * also runs when the timer ends, cancels the timer and restores the button's enabled state and its
 * original text.
 */
package com.home.basecommom.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts a button down by seconds after a code was sent; it can be pressed again when done.
 */
public class Countdown {
    private final TextView button;
    private final String text;
    private final CountDownTimer timer;

    public Countdown(TextView button, String text, int seconds) {
        this.button = button;
        this.text = text;
        // The multiplication by 1000L is done in long, so large second counts cannot overflow int.
        this.timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 2,400 ms left shows as 3s, not 2s.
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stop();
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }

    public void stop() {
        timer.cancel();
        button.setEnabled(true);
        button.setText(text);
    }
}
