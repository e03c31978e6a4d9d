/*
 * Immutable pair of a name and a payload of type F with value equality. Two events are equal when
 * both names and both payloads are equal, with null matching null, and hashCode and toString are
 * built from the same two fields.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;


public final class Event<F> {
    public final F data;
    public final String name;

    public Event(String name, F data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the other object must be an Event
        // whose name and data both match.
        if (this != obj) {
            if (obj instanceof Event) {
                Event event = (Event) obj;
                if (Intrinsics.areEqual(this.name, event.name) && Intrinsics.areEqual(this.data, event.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int dataHash = 0;
        // The name hash is multiplied by 31 and the data hash is added, with null counting as 0; a
        // null name and null data give 0.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        F data = this.data;
        if (data != null) {
            dataHash = data.hashCode();
        }
        return hashCode + dataHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Event(name=");
        builder.append(this.name);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(")");
        return builder.toString();
    }
}
