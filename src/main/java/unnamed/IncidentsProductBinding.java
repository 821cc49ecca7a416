/*
 * Holds the views of the product incident layout: the product row, its incidents list, the
 * quantity stepper, the picture list, the note input with their containers, and the confirm
 * button. inflate builds the layout without a parent, and the constructor resolves every view by
 * id once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton;
import com.syvolix.client.presentation.components.ProductItemListView;

/**
 * Binds activity_incidents_product: the product, its incidents, the quantity, pictures and note sections and the
 * confirm button.
 */
public final class IncidentsProductBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final ScrollView scrollView;
    @NonNull public final ProductItemListView productItem;
    @NonNull public final RecyclerView incidentsList;
    @NonNull public final LinearLayout layoutQuantity;
    /**
     * The stepper's buttons are held as plain Views, so only View methods such as click listeners
     * are reachable through these fields.
     */
    @NonNull public final View decreaseButton;
    @NonNull public final TextView quantityText;
    @NonNull public final View increaseButton;
    @NonNull public final LinearLayout layoutPictures;
    @NonNull public final RecyclerView picturesList;
    @NonNull public final LinearLayout layoutInputNote;
    @NonNull public final TextView noteLabel;
    @NonNull public final EditText inputNote;
    @NonNull public final ActionPrimaryProgressButton confirmButton;

    /**
     * findViewById checks the root itself and then its subtree, returning the first match. An id
     * missing from the layout gives null.
     */
    private IncidentsProductBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        scrollView = rootView.findViewById(R.id.scroll_view);
        productItem = rootView.findViewById(R.id.product_item);
        incidentsList = rootView.findViewById(R.id.incidents_list);
        layoutQuantity = rootView.findViewById(R.id.layout_quantity);
        decreaseButton = rootView.findViewById(R.id.decrease_button);
        quantityText = rootView.findViewById(R.id.quantity_text);
        increaseButton = rootView.findViewById(R.id.increase_button);
        layoutPictures = rootView.findViewById(R.id.layout_pictures);
        picturesList = rootView.findViewById(R.id.pictures_list);
        layoutInputNote = rootView.findViewById(R.id.layout_input_note);
        noteLabel = rootView.findViewById(R.id.note_label);
        inputNote = rootView.findViewById(R.id.input_note);
        confirmButton = rootView.findViewById(R.id.confirm_button);
    }

    /**
     * Returns the LinearLayout itself, narrowing the View type ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncidentsProductBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root isn't a LinearLayout.
        return new IncidentsProductBinding((LinearLayout) inflater.inflate(R.layout.activity_incidents_product, null, false));
    }
}
