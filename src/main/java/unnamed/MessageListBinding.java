/*
 * View binding for a layout whose root is itself a RecyclerView. inflate builds the layout
 * unattached, optionally adds it to parent, then hands the root to bind, which casts it. Both
 * fields end up referring to the same RecyclerView, and getRoot returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MessageListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final RecyclerView messageListAlt;

    public MessageListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView messageListAlt) {
        this.messageList = rootView;
        this.messageListAlt = messageListAlt;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return messageList;
    }

    @NonNull
    public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, so bind always receives the
        // inflated root rather than parent. When attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a RecyclerView.
        RecyclerView messageListAlt = (RecyclerView) rootView;

        return new MessageListBinding((RecyclerView) rootView, messageListAlt);
    }
}
