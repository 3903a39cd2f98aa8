/*
 * Builds a form request step by step and turns it into an Observable of the parsed reply. A static
 * factory chooses a plain or an encrypted POST form, and add, addHeader, addFile and addFiles fill
 * the same FormParam and return this so calls can be chained. The as* methods choose the
 * ResponseParser target type. Nothing is sent until subscription; then the param passes through
 * RxHttpPlugins.onParamAssembly, runs synchronously on RxHttp's OkHttp client on the io scheduler,
 * and the response is parsed.
 */
package http;

import com.google.gson.reflect.TypeToken;
import com.home.basecommom.entity.PageList;
import com.home.basecommom.entity.PostEncryptFormParam;
import com.home.basecommom.entity.ResponseParser;
import com.home.basecommom.utils.ApiConstants;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * The request front RxHttp generates from the app's PostEncryptFormParam and ResponseParser: a
 * POST form to ApiConstants.baseUrl + url, run on OkHttp on the io scheduler, its reply read by
 * ResponseParser.
 */
public class HttpRequest {
    /**
     * Changed by the add methods and read on each subscription, so anything added after an
     * Observable is built still goes into later sends.
     */
    private final FormParam<?> param;

    private HttpRequest(FormParam<?> param) {
        this.param = param;
    }

    /**
     * The form's "data" field goes encrypted, with a "sign" header over its plaintext.
     */
    public static HttpRequest postEncryptForm(String url) {
        return new HttpRequest(new PostEncryptFormParam(ApiConstants.baseUrl + url));
    }

    public static HttpRequest postForm(String url) {
        return new HttpRequest(new FormParam<>(ApiConstants.baseUrl + url, Method.POST));
    }

    public HttpRequest add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public HttpRequest addHeader(String key, String value) {
        param.addHeader(key, value);
        return this;
    }

    public HttpRequest addFile(String key, String path) {
        param.addFile(key, path);
        return this;
    }

    public HttpRequest addFiles(List<UpFile> files) {
        param.addFiles(files);
        return this;
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        // TypeToken builds List<T> at run time because erasure leaves no List<T> class to pass;
        // asResponseList(Foo.class) parses into List<Foo>.
        return asParser(new ResponseParser<List<T>>(TypeToken.getParameterized(List.class, type).getType()));
    }

    public <T> Observable<PageList<T>> asResponsePageList(Class<T> type) {
        // The same run-time type building for the paged wrapper: Foo.class gives PageList<Foo>.
        Type pageType = TypeToken.getParameterized(PageList.class, type).getType();
        return asParser(new ResponseParser<PageList<T>>(pageType));
    }

    private <T> Observable<T> asParser(AbstractParser<T> parser) {
        // fromCallable defers the request until subscription and sends it again on every
        // subscribe.
        return Observable.fromCallable(() -> {
            // Runs on every send, so RxHttp's configured assembly hook sees the param as it stands
            // at that moment.
            Param<?> request = RxHttpPlugins.onParamAssembly(param);
            // try-with-resources closes the response once onParse returns, so the parser must
            // finish reading the body inside onParse.
            try (Response response = RxHttpPlugins.getOkHttpClient().newCall(request.buildRequest()).execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }
}
