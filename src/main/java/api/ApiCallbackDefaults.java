/*
 * Shared steps for every ApiCallback: accept casts the value to Throwable, and onError wraps it in
 * an ApiException unless it already is one.
 */
package api;

/**
 * The shared bodies of ApiCallback's accept and onError.
 */
public final class ApiCallbackDefaults {
    private ApiCallbackDefaults() {
    }

    public static void accept(ApiCallback callback, Object value) {
        callback.onError((Throwable) value);
    }

    public static void onError(ApiCallback callback, Throwable error) {
        callback.onApiError(error instanceof ApiException ? (ApiException) error : new ApiException(error));
    }
}
