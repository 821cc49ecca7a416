package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_worker_message: the worker's last message.
 */
public final class ItemWorkerMessageBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemWorkerMessageBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkerMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        TextView root = (TextView) inflater.inflate(R.layout.item_worker_message, parent, attachToParent);
        return new ItemWorkerMessageBinding(root);
    }
}
