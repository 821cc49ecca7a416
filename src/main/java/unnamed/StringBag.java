/*
 * Holds its own copy of a string collection as an ArrayList, and offers a shared empty instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A list of strings copied from a collection.
 */
public class StringBag {

    public static final StringBag EMPTY = new StringBag(
        Collections.emptyList()
    );

    public final List<String> items;

    public StringBag(Collection<String> items) {
        // Because the list is a copy, later changes to the source collection are not seen here. A
        // null argument throws NullPointerException.
        this.items = new ArrayList<>(items);
    }

    public List<String> getItems() {
        return items;
    }
}
