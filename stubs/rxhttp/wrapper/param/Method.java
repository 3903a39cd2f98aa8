// Replacement for RxHttp's request method enum (RxHttp is not served).
package rxhttp.wrapper.param;

/**
 * Only POST, unlike RxHttp's Method, which also has GET, PUT, DELETE and others.
 */
public enum Method {
    POST
}
