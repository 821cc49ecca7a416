/*
 * Wraps the inflated item_worker_message layout, whose root is a WorkerChatMessageLayout, with no
 * other views exposed. Only the three-argument inflate exists; it casts the new view and wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.syvolix.client.presentation.components.WorkerChatMessageLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_worker_message: the worker's last message with the chat's unread count and button.
 */
public final class ItemWorkerMessageBinding implements ViewBinding {
    @NonNull
    private final WorkerChatMessageLayout rootView;

    private ItemWorkerMessageBinding(@NonNull WorkerChatMessageLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public WorkerChatMessageLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkerMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A root of any other type throws ClassCastException at this cast.
        WorkerChatMessageLayout root = (WorkerChatMessageLayout) inflater.inflate(R.layout.item_worker_message, parent, false);
        // Because of the null check, a null parent with attachToParent true leaves the view
        // unattached instead of throwing, and the caller gets the detached view.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemWorkerMessageBinding(root);
    }
}
