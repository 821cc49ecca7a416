/*
 * Turns the inflated progress item into typed references. inflate builds the view tree and hands
 * it to bind, which finds the title text and the progress bar by id below the root. If either
 * lookup fails, bind throws a NullPointerException naming the missing id, so no half-filled
 * binding is returned. Callers then read the public fields instead of searching the tree again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/** View binding of item_magic_cart_progress.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemMagicCartProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProgressBar progressBar;

    private ItemMagicCartProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.title = title;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the view gets no parent layout params and stays unattached.
     */
    @NonNull
    public static ItemMagicCartProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMagicCartProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so attaching happens at most once, in the check below.
        View root = inflater.inflate(R.layout.item_magic_cart_progress, parent, false);
        // A true flag needs a non-null parent; the view becomes the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMagicCartProgressBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById looks only below the root, never at the root itself.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            // getResourceName gives the id's full package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
        }
        // Reached only after both lookups succeed; the cast needs the layout's root to be a
        // LinearLayout.
        return new ItemMagicCartProgressBinding((LinearLayout) rootView, title, progressBar);
    }
}
