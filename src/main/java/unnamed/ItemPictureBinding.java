/*
 * Inflates one picture cell. The constructor then finds the picture and its trash icon by id, so
 * both fields are set as soon as the binding exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** Binds item_picture: one incident picture and its remove icon. */
public final class ItemPictureBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView pic;
    @NonNull public final ImageView picTrashIcon;

    private ItemPictureBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Plain findViewById searches from the root itself down through its descendants and
        // returns the first view with the id.
        this.pic = rootView.findViewById(R.id.pic);
        this.picTrashIcon = rootView.findViewById(R.id.pic_trash_icon);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_picture, parent, false);
        // Attaches only when asked and a parent is present; otherwise the caller places the view.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemPictureBinding(root);
    }
}
