/*
 * Folder entry holding a path, empty by default, plus the inherited flag that the adapter shows as
 * a check mark.
 */
package app.folders.picker;

import app.state.FlagHolder;

public final class ExcludedFolder extends FlagHolder {
    public String path;

    public ExcludedFolder() {
        this.path = "";
    }

    public ExcludedFolder(String path) {
        this.path = path;
    }
}
