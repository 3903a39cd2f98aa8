// Replacement for RxLife's Scope (RxLife is not served): whatever ends the subscriptions started in it.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Scope {
    void onScopeStart(Disposable disposable);

    void onScopeEnd();
}
