// Replacement for RxLife's entry point (RxLife is not served): converters that tie an Observable to a lifecycle.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> to(LifecycleOwner owner) {
        return to(new BaseScope(owner));
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> to(Scope scope) {
        return upstream -> new ObservableLife<>(upstream, scope);
    }
}
