/*
 * Concrete, empty subclass of Transformer, giving a type that can be instantiated.
 */
package app.transform;

public final class TransformerImpl<T> extends Transformer<T> {
}
