/*
 * Gives typed access to the toolbar and web view of an inflated activity_web tree. inflate is the
 * only way to build one: it inflates the layout with no parent, casts the root to LinearLayout and
 * looks up both ids under it, then calls the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_web: the toolbar and the web view below it.
 */
public final class WebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    private WebBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached to any parent; the caller adds getRoot() itself. A root other
        // than a LinearLayout fails this cast.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_web, null, false);
        return new WebBinding(root, ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.web_view));
    }
}
