/*
 * View binding for a layout with two text inputs, one for a title and one for a body, each inside
 * its own text input layout. inflate adds the layout's views into the given parent and then binds
 * against that parent, so the parent becomes the binding's root. bind looks up all four children
 * by ID and fails with the resource name of the first ID it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolix.client.presentation.components.AestheticsTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class ArticleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextInputEditText titleInput;

    @NonNull
    public final AestheticsTextInputLayout titleInputLayout;

    @NonNull
    public final TextInputEditText bodyInput;

    @NonNull
    public final AestheticsTextInputLayout bodyInputLayout;

    public ArticleBinding(@NonNull View rootView, @NonNull TextInputEditText titleInput, @NonNull AestheticsTextInputLayout titleInputLayout,
                           @NonNull TextInputEditText bodyInput, @NonNull AestheticsTextInputLayout bodyInputLayout) {
        this.rootView = rootView;
        this.titleInput = titleInput;
        this.titleInputLayout = titleInputLayout;
        this.bodyInput = bodyInput;
        this.bodyInputLayout = bodyInputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the views to parent, which is why the children are then
     * searched under parent rather than under a new root.
     */
    @NonNull
    public static ArticleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.article_view, parent);
        return ArticleBinding.bind(parent);
    }

    /**
     * Lookup order is title input, title layout, body input, body layout. id is set before each
     * lookup, so a break leaves it on the missing one. For example, if only body_input is absent,
     * id is R.id.body_input and the message ends with that resource's name.
     */
    @NonNull
    public static ArticleBinding bind(@NonNull View rootView) {
        int id;
        missing_block: {
            id = R.id.title_input;
            TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missing_block;
            }
            id = R.id.title_input_layout;
            AestheticsTextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleInputLayout == null) {
                break missing_block;
            }
            id = R.id.body_input;
            TextInputEditText bodyInput = ViewBindings.findChildViewById(rootView, id);
            if (bodyInput == null) {
                break missing_block;
            }
            id = R.id.body_input_layout;
            AestheticsTextInputLayout bodyInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyInputLayout == null) {
                break missing_block;
            }
            return new ArticleBinding(rootView, titleInput, titleInputLayout,
                bodyInput, bodyInputLayout);
        }
        // getResourceName throws its own exception if the ID has no resource entry.
        String missingId = rootView.getResources()
            .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));
    }
}
