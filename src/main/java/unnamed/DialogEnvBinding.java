/*
 * inflate builds the layout with no parent, keeps its FrameLayout root and looks up the input_env
 * child once. After that, getRoot and inputEnv return those same views for as long as the binding
 * lives.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds dialog_environment: the API URL input of the debug environment dialog.
 */
public final class DialogEnvBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextInputEditText inputEnv;

    private DialogEnvBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText inputEnv) {
        this.rootView = rootView;
        this.inputEnv = inputEnv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnvBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root comes back unattached, so the caller must add getRoot() to a
        // container or dialog itself.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.dialog_environment, null, false);
        return new DialogEnvBinding(root, ViewBindings.findChildViewById(root, R.id.input_env));
    }
}
