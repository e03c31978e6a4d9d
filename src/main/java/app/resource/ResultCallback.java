package app.resource;

public interface ResultCallback<T> {
    /**
     * close tells the receiver whether to dismiss after handling the result.
     */
    void onResult(T result, boolean close);
}
