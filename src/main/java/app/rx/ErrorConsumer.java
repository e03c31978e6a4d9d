package app.rx;

import n.l.b.l_2;

/**
 * Passes the throwable to the error callback first, then prints its stack trace.
 */
public final class ErrorConsumer<T> implements l.a.r.d {
    public final l_2 onError;

    public ErrorConsumer(l_2 onError) {
        this.onError = onError;
    }

    @Override // l.a.r.d
    public void b(Object value) {
        // The cast assumes this consumer is only wired as an error handler.
        Throwable error = (Throwable) value;
        l_2 callback = this.onError;
        callback.c(error);
        error.printStackTrace();
    }
}
