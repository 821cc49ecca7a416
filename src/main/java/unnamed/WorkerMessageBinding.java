/*
 * Gives typed access to the message layout of a worker_message tree, either freshly inflated or
 * already existing. Both inflate overloads end in bind. The constructor itself looks up
 * message_view under the root, so bind only casts the root to FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolix.client.presentation.components.WorkerChatMessageLayout;

/**
 * Binds worker_message: the worker's message in a history cart list.
 */
public final class WorkerMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WorkerChatMessageLayout messageView;

    private WorkerMessageBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.messageView = ViewBindings.findChildViewById(rootView, R.id.message_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkerMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take its layout parameters from
        // parent. The addView below then decides whether it is actually attached.
        View root = inflater.inflate(R.layout.worker_message, parent, false);
        // Calling with attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkerMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, as in the activity bindings.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkerMessageBinding bind(@NonNull View rootView) {
        return new WorkerMessageBinding((FrameLayout) rootView);
    }
}
