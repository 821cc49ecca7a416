/*
 * Holds typed references to one cart progress step's background frame, icon and progress bar, each
 * found by id under a root view. inflate adds the layout's views to the parent and then binds that
 * parent, so the parent itself becomes the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/** View binding of cart_progress_state_view.xml (a merge layout): one step of the cart progress. */
public final class CartProgressStateViewBinding implements ViewBinding {
    /**
     * The view the children were looked up under: for inflate this is the parent passed in, not a
     * newly created view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout backgroundLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ProgressBar progressBar;

    private CartProgressStateViewBinding(@NonNull View rootView, @NonNull FrameLayout backgroundLayout, @NonNull ImageView iconImage, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CartProgressStateViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent, inflate attaches the new views to it, which is why bind then
        // searches the parent itself.
        inflater.inflate(R.layout.cart_progress_state_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CartProgressStateViewBinding bind(@NonNull View rootView) {
        // Finds each child by id among rootView's descendants and passes them in field order:
        // background, icon, progress bar.
        return new CartProgressStateViewBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.background_layout), ViewBindings.findChildViewById(rootView, R.id.icon_image), ViewBindings.findChildViewById(rootView, R.id.progress_bar));
    }
}
