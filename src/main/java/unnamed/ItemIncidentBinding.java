/*
 * Holds an inflated item_incident row: inflate builds the LinearLayout and, in the same step,
 * finds the code, date, product count and status text views by their ids. There is no bind, so
 * only rows inflated here get a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_incident: an incident's code, date, product count and status.
 */
public final class ItemIncidentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView productsText;

    @NonNull
    public final TextView statusText;

    private ItemIncidentBinding(@NonNull LinearLayout rootView, @NonNull TextView codeText, @NonNull TextView dateText,
            @NonNull TextView productsText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.codeText = codeText;
        this.dateText = dateText;
        this.productsText = productsText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root gets the parent's layout params.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_incident, parent, false);
        // With a null parent the row is returned unattached even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The lookups search below root, so attaching first does not affect them; an id missing
        // from the layout leaves that field null.
        return new ItemIncidentBinding(root, ViewBindings.findChildViewById(root, R.id.code_text),
                ViewBindings.findChildViewById(root, R.id.date_text),
                ViewBindings.findChildViewById(root, R.id.products_text),
                ViewBindings.findChildViewById(root, R.id.status_text));
    }
}
