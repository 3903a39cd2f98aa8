// Replacement for RxHttp's Param (RxHttp is not served): url, method and headers of one request, built into an OkHttp Request.
package rxhttp.wrapper.param;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class Param<P> {
    private final String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();

    public Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    @SuppressWarnings("unchecked")
    public P addHeader(String key, String value) {
        headers.add(key, value);
        return (P) this;
    }

    @SuppressWarnings("unchecked")
    public P setHeader(String key, String value) {
        headers.set(key, value);
        return (P) this;
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    public abstract P add(String key, Object value);

    public abstract RequestBody getRequestBody();

    public Request buildRequest() {
        // The body first: a param may add headers while it builds its body.
        RequestBody body = getRequestBody();
        return new Request.Builder()
                .url(url)
                .headers(headers.build())
                .method(method.name(), body)
                .build();
    }
}
