/*
 * Travels between screens as a Parcelable: writeToParcel writes the fields in a fixed order and
 * CREATOR reads them back in that order.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import app.common.model.ListItem;
import app.state.Flaggable;

/**
 * One media file: its store id, path, file name, title and type (1 image, 3 video), with its
 * selected mark. An item with an empty path marks the end of a listing.
 */
public class DetailedMediaItem implements Flaggable, ListItem, Parcelable {
    public long id;
    public String path;
    public String name;
    public String title;
    public int type;
    /**
     * Not written to the parcel, so an item read back from one comes out unselected.
     */
    public boolean selected;

    /**
     * Title starts equal to the file name; both fields are public and can be set apart afterwards.
     */
    public DetailedMediaItem(String path) {
        this.path = path;
        this.name = new File(path).getName();
        this.title = name;
    }

    @Override
    public boolean isSelected() {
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match createFromParcel field for field; a field added in one place but not at the
        // same position in the other shifts every later read.
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeInt(type);
    }

    public static final Creator<DetailedMediaItem> CREATOR = new Creator<DetailedMediaItem>() {
        @Override
        public DetailedMediaItem createFromParcel(Parcel in) {
            // The path given here only lets the constructor run; the reads below overwrite every
            // field it set.
            DetailedMediaItem item = new DetailedMediaItem("");
            item.id = in.readLong();
            item.path = in.readString();
            item.name = in.readString();
            item.title = in.readString();
            item.type = in.readInt();
            return item;
        }

        @Override
        public DetailedMediaItem[] newArray(int size) {
            return new DetailedMediaItem[size];
        }
    };

    @Override
    public String toString() {
        return "DetailedMediaItem(" + path + ")";
    }
}
