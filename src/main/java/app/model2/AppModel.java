/*
 * Abstract base with no members beyond a public no-argument constructor.
 */
package app.model2;

public abstract class AppModel {
    public AppModel() {
    }
}
