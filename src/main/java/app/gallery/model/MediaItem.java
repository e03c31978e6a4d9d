package app.gallery.model;

import java.io.File;

import app.state.Flaggable;

/**
 * A folder (album) that holds media: its path, name, number of media files and type (1 image,
 * 3 when it holds a video), with its pinned and selected marks. Folders compare by name, ignoring
 * case.
 */
public class MediaItem implements Flaggable, Comparable<MediaItem> {
    public String path;
    /** The folder's path, under the name the folder screens read it by. */
    public String parentAbsolutePath;
    public String name;
    public int count;
    public int type;
    public boolean pinned;
    public boolean selected;

    public MediaItem(String path) {
        this.path = path;
        // Both fields start with the same path. They are separate fields, so changing one leaves
        // the other as it was.
        this.parentAbsolutePath = path;
        // getName gives the last path segment, e.g. "/a/b/" gives "b".
        this.name = new File(path).getName();
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isChecked() {
        return selected;
    }

    @Override
    public void setFlag(boolean flag) {
        selected = flag;
    }

    @Override
    public boolean getFlag() {
        return selected;
    }

    @Override
    public int compareTo(MediaItem other) {
        // Only names are compared, so two folders with the same name under different paths compare
        // as 0. A sorted set would keep just one of them.
        return name.compareToIgnoreCase(other.name);
    }

    @Override
    public String toString() {
        return "MediaItem(" + path + ", " + count + ")";
    }
}
