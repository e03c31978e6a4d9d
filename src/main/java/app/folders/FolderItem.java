/*
 * A folder path that carries FlagHolder's selection flag; the no-argument constructor stores an
 * empty path.
 */
package app.folders;

import app.state.FlagHolder;

public final class FolderItem extends FlagHolder {

    public String path;

    public FolderItem(String path) {
        super();
        this.path = path;
    }

    public FolderItem() {
        super();
        this.path = "";
    }
}
