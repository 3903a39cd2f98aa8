/*
 * An RxJava consumer whose accept, onError and onApiError pass one failure along in turn.
 */
package api;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of a request: each failure reaches onApiError as an ApiException.
 */
public interface ApiCallback extends Consumer<Object> {
    void onError(Throwable error);

    void onApiError(ApiException exception);
}
