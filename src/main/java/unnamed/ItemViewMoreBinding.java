/*
 * Wraps the inflated item_view_more layout, whose root is itself a TextView with no child views to
 * bind. inflate creates the view and attaches it on request, and bind only casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/** View binding of item_view_more.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemViewMoreBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemViewMoreBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching with a null parent throws in the
        // addView below.
        View root = inflater.inflate(R.layout.item_view_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewMoreBinding bind(@NonNull View rootView) {
        // The cast is the only check: a root that is not a TextView throws ClassCastException, and
        // nothing else can fail.
        return new ItemViewMoreBinding((TextView) rootView);
    }
}
