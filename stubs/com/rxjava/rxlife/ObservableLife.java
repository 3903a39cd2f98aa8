// Replacement for RxLife's ObservableLife (RxLife is not served): an Observable whose subscriptions end with a scope.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Two subscribe overloads only; RxLife's also take an onComplete action or an Observer.
 */
public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final Scope scope;

    ObservableLife(Observable<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        Disposable disposable = upstream.subscribe(onNext);
        scope.onScopeStart(disposable);
        return disposable;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Disposable disposable = upstream.subscribe(onNext, onError);
        scope.onScopeStart(disposable);
        return disposable;
    }
}
