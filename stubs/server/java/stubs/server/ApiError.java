// Part of the stand-in for the app's server (not available here): a failure answer of a handler.
package stubs.server;

/** A handler's refusal; it goes back as {"code":code,"msg":msg,"data":null}. */
public class ApiError extends Exception {
    public final int code;
    public final String msg;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
