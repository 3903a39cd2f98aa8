// Replacement for RxHttp's ParseException (RxHttp is not served): a reply whose envelope says the request failed.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        // The response is ignored here, while RxHttp's ParseException keeps its request method,
        // url and headers.
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
