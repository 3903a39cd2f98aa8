/*
 * OkHttp interceptor that logs each request's method, URL and headers before it is sent, then the
 * status, elapsed milliseconds and body of its reply, under the rxhttp tag.
 */
package interceptor;

import com.home.basecommom.utils.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its reply.
 */
public class HttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        L.i("rxhttp", "--> " + request.method() + " " + request.url() + " " + request.headers());
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        // peekBody copies up to 64 KB without consuming the body, so the caller can still read the
        // whole response.
        L.i("rxhttp", "<-- " + response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms) "
                + response.peekBody(64 * 1024).string());
        return response;
    }
}
