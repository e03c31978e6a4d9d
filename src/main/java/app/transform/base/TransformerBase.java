/*
 * Abstract generic base whose only constructor requires a Transformer with the same type
 * parameter.
 */
package app.transform.base;

import app.transform.Transformer;

public abstract class TransformerBase<T> {
    public TransformerBase(Transformer<T> transformer) {
    }
}
