/*
 * inflate builds dialog_prompt detached and wraps its LinearLayout root; no child views are looked
 * up, so callers reach them through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds dialog_prompt: the five stars shown in the app rater prompt.
 */
public final class DialogPromptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogPromptBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new DialogPromptBinding((LinearLayout) inflater.inflate(R.layout.dialog_prompt, null, false));
    }
}
