// Replacement for RxHttp's AbstractParser (RxHttp is not served): a reply parser for one type, with Gson conversion of the body.
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class AbstractParser<T> {
    private static final Gson gson = new Gson();
    protected Type mType;

    public AbstractParser() {
        // An anonymous subclass names its type as the superclass's type argument.
        Type superclass = getClass().getGenericSuperclass();
        // A subclass that gives no type argument leaves mType null in this stub, unlike RxHttp,
        // which throws.
        if (superclass instanceof ParameterizedType) {
            mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(Response response) throws IOException;

    public Object convert(Response response, Type type) throws IOException {
        return gson.fromJson(response.body().string(), type);
    }
}
