package app.resource;

public interface ResultCallback<T> {
    /**
     * isComplete tells the receiver whether this is the end of the results.
     */
    void onResult(T result, boolean isComplete);
}
