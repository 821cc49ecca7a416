/*
 * Wraps item_incident_header, whose root is the date TextView itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_incident_header: the day a group of incidents was filed.
 */
public final class ItemIncidentHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView dateText;

    private ItemIncidentHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        // dateText and rootView are the same object, so setting text through either changes the
        // one header view.
        this.dateText = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncidentHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout's root must be a TextView, or the cast throws.
        TextView root = (TextView) inflater.inflate(R.layout.item_incident_header, parent, false);
        // A null parent skips attaching, even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemIncidentHeaderBinding(root);
    }
}
