/*
 * Inflates one group cell and binds its picture and name by id. inflate builds the tree detached,
 * optionally attaches it, then calls bind, which also works on a view of this layout inflated
 * elsewhere. A missing id makes bind throw a NullPointerException naming it, checked picture
 * first, then name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/** View binding of item_shopping_group.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemShoppingGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final TextView nameText;

    private ItemShoppingGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView pictureImage, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.pictureImage = pictureImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so it is added to a parent at most once.
        View root = inflater.inflate(R.layout.item_shopping_group, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingGroupBinding bind(@NonNull View rootView) {
        // Looks only below the root, not at the root itself.
        ImageView pictureImage = ViewBindings.findChildViewById(rootView, R.id.picture_image);
        if (pictureImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.picture_image));
        }
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name_text));
        }
        // Reached only when both views exist; the cast needs a LinearLayout root.
        return new ItemShoppingGroupBinding((LinearLayout) rootView, pictureImage, nameText);
    }
}
