// Replacement for RxHttp's plugin settings (RxHttp is not served): the shared OkHttpClient, the debug switch and the hook applied to every request.
package rxhttp;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {
    private static OkHttpClient okClient;
    private static boolean debug;
    private static Function<? super Param<?>, ? extends Param<?>> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static void init(OkHttpClient okHttpClient) {
        okClient = okHttpClient;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okClient == null) {
            okClient = new OkHttpClient();
        }
        return okClient;
    }

    public static void setDebug(boolean isDebug) {
        // Only stored and never read, so nothing is logged, unlike RxHttp, whose debug mode logs
        // each request.
        debug = isDebug;
    }

    public static void setOnParamAssembly(Function<? super Param<?>, ? extends Param<?>> assembly) {
        onParamAssembly = assembly;
    }

    public static Param<?> onParamAssembly(Param<?> source) {
        if (onParamAssembly == null) {
            return source;
        }
        try {
            return onParamAssembly.apply(source);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
