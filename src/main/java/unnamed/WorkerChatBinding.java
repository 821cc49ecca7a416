/*
 * Gives typed access to the close button of an inflated worker_chat tree. It is built only through
 * inflate, which inflates with no parent, casts the root to FrameLayout and looks up the button
 * under it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Binds worker_chat: the wait for the chat to open and the button that gives up on it.
 */
public final class WorkerChatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton closeButton;

    private WorkerChatBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkerChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved here, and the caller
        // attaches the root.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.worker_chat, null, false);
        return new WorkerChatBinding(root, ViewBindings.findChildViewById(root, R.id.close_button));
    }
}
