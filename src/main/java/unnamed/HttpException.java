/*
 * IOException for failed HTTP requests that carries a status code. Every constructor chains into
 * the four-argument one, which passes the message and optional root cause to IOException.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpException extends IOException {
    private static final long serialVersionUID = 1L;
    private final int statusCode;

    public HttpException(int statusCode) {
        this("Http request failed with status code: " + statusCode, statusCode);
    }

    public HttpException(String message) {
        // With no status code given, -1 is stored to mean the code is unknown.
        this(message, -1 /* UNKNOWN */);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpException( String message, int statusCode,
                          @Nullable Throwable rootCause) {
        super(message, rootCause);
        this.statusCode = statusCode;
    }
}
