/*
 * Lets a subscriber ask for more items or stop delivery.
 */
package app.reactive;

public interface Subscription {
    void request(long count);

    void cancel();
}
