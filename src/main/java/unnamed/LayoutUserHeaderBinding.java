/*
 * Holds the header layout's views: an AppBarLayout root, a Toolbar found by the id
 * progress_container, and a greeting text. bind casts the given view to AppBarLayout and looks up
 * the two children by id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.syvolix.client.R;

/** View binding of layout_user_header.xml: the account screen's app bar with its toolbar and greeting. */
public final class LayoutUserHeaderBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout toolbar;

    @NonNull
    public final Toolbar progressContainer;

    @NonNull
    public final TextView greetingText;

    private LayoutUserHeaderBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar progressContainer, @NonNull TextView greetingText) {
        this.rootView = rootView;
        // The toolbar field holds the root AppBarLayout itself, not a child, so toolbar and
        // getRoot return the same view.
        this.toolbar = rootView;
        this.progressContainer = progressContainer;
        this.greetingText = greetingText;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserHeaderBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when rootView is not an AppBarLayout.
        return new LayoutUserHeaderBinding((AppBarLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.progress_container), ViewBindings.findChildViewById(rootView, R.id.greeting_text));
    }
}
