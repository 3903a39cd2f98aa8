// Replacement for RxHttp's IPart (RxHttp is not served): marks a param that may carry file parts.
package rxhttp.wrapper.param;

/**
 * Declares no methods, unlike RxHttp's IPart, which declares methods for adding file parts.
 */
public interface IPart<P> {
}
