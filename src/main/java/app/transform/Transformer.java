/*
 * Empty generic abstract type, extended by TransformerImpl and required by the TransformerBase
 * constructor.
 */
package app.transform;

public abstract class Transformer<T> {
}
