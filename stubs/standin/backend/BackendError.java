// Stand-in backend (not part of the app): a refused request, answered with its code and message.
package standin.backend;

public class BackendError extends Exception {
    private final int code;

    public BackendError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Code 0: bad input, the message is shown to the user. */
    public static BackendError fail(String message) {
        return new BackendError(0, message);
    }

    /** Code -1: the token is unknown or expired, the app goes back to the login screen. */
    public static BackendError staleToken() {
        return new BackendError(-1, "login expired, please log in again");
    }
}
