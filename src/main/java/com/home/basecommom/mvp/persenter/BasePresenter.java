/*
 * Base presenter tied to a LifecycleOwner through BaseScope; setView stores the view for callbacks
 * and detachView nulls it, so view may be null afterward.
 */
package com.home.basecommom.mvp.persenter;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.BaseScope;

public class BasePresenter<T> extends BaseScope {
    public T view;
    public Activity activity;

    public BasePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void setView(T mView) {
        this.view = mView;
    }

    public void detachView() {
        this.view = null;
    }
}
