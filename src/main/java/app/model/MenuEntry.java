/*
 * Holds a menu item's icon resource id and name as a value. Equality and hash code both combine
 * the two fields, so two entries with the same icon and name compare equal.
 */
package app.model;

import app.ui.marker.Marker;
import kotlin.jvm.internal.Intrinsics;


public final class MenuEntry implements Marker {

  public int iconRes;

  public String name;

  public MenuEntry(int iconRes, String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    this.iconRes = iconRes;
    this.name = name;
  }

  public MenuEntry() {
    // The default entry has icon id 0 and an empty name.
    this(0, "");
  }

  public String toString() {
    return "Menu(IconRes=" + this.iconRes + ", name=" + this.name + ")";
  }

  public int hashCode() {
    int hash = this.iconRes;
    String name = this.name;
    // Example: iconRes 1 with a name whose hash is h gives 31 + h. A null name adds 0.
    return (hash * 31 + (name != null ? name.hashCode() : 0));
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof MenuEntry) {
        MenuEntry entry = (MenuEntry) other;
        if (this.iconRes == entry.iconRes && Intrinsics.areEqual(this.name, entry.name)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
