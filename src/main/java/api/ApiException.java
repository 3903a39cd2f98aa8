/*
 * Wraps any failure so that getMessage returns text ready for the screen: a plain IOException
 * becomes the network-not-connected string, and everything else keeps its own message.
 */
package api;

import com.home.basecommom.R;

import java.io.IOException;

import app.BaseApplication;
import rxhttp.wrapper.exception.ParseException;

/**
 * A failed request as the screens show it: the server's message, or the network message when no
 * answer came.
 */
public class ApiException extends Exception {
    private final String errorMsg;

    public ApiException(Throwable throwable) {
        super(throwable);
        // A ParseException keeps its own message rather than the network text; in the else branch
        // the throwable must be non-null.
        if (throwable instanceof IOException && !(throwable instanceof ParseException)) {
            errorMsg = BaseApplication.getContext().getString(R.string.txt_net_not_conn);
        } else {
            errorMsg = throwable.getMessage();
        }
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String getMessage() {
        return errorMsg;
    }
}
