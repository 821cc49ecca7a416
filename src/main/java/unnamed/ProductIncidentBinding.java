/*
 * Inflates the product_incident layout straight into a given parent and keeps the card and its
 * title as the binding's views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binds product_incident, inflated into its parent view: the selectable card and its title. */
public final class ProductIncidentBinding implements ViewBinding {
    @NonNull public final View card;
    @NonNull public final TextView title;

    private ProductIncidentBinding(@NonNull View card) {
        this.card = card;
        this.title = card.findViewById(R.id.title);
    }

    @Override
    @NonNull
    public View getRoot() {
        return card;
    }

    @NonNull
    public static ProductIncidentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching here makes inflate return the parent, not the card, so the card is then found
        // by id under the parent, and the title is looked up inside that card.
        inflater.inflate(R.layout.product_incident, parent, true);
        return new ProductIncidentBinding(parent.findViewById(R.id.card));
    }
}
