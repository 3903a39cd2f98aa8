/*
 * Carries a request for a screen change: an integer target, an optional Bundle of arguments, and
 * the offChild and notShow flags. Each constructor sets a different subset of these. Whatever a
 * constructor leaves out keeps the Java default, so bundle stays null and both flags stay false.
 * Setters can change any part afterwards.
 */
package com.home.basecommom.entity;

import android.os.Bundle;

public class FragmentIntent {
    private Bundle bundle;
    private int intent_url;
    private boolean offChild;
    private boolean notShow;

    public FragmentIntent(int intent_url) {
        this.intent_url = intent_url;
    }

    public FragmentIntent(int intent_url, Bundle bundle) {
        this.intent_url = intent_url;
        this.bundle = bundle;
    }

    public FragmentIntent(int intent_url, Bundle bundle, boolean offChild) {
        this.intent_url = intent_url;
        this.bundle = bundle;
        this.offChild = offChild;
    }

    public FragmentIntent(int intent_url, boolean offChild) {
        this.intent_url = intent_url;
        this.offChild = offChild;
    }

    /**
     * The boolean comes first so this overload stays distinct from the (int, boolean) one that
     * sets offChild; swapping the argument order sets the other flag instead.
     */
    public FragmentIntent(boolean notShow, int intent_url) {
        this.intent_url = intent_url;
        this.notShow = notShow;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getIntent_url() {
        return intent_url;
    }

    public boolean isNotShow() {
        return notShow;
    }

    public boolean isOffChild() {
        return offChild;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setIntent_url(int intent_url) {
        this.intent_url = intent_url;
    }

    public void setNotShow(boolean notShow) {
        this.notShow = notShow;
    }

    public void setOffChild(boolean offChild) {
        this.offChild = offChild;
    }
}
