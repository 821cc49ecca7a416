/*
 * Gives typed access to the worker chat views after the chat layout is merged into a caller's
 * container. The seven views are looked up below that container, which then serves as the
 * binding's root. Callers therefore reach the avatar, unread count, message views, button and mask
 * as fields while the layout has no root of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Binds component_worker_chat_layout, merged into its parent: the worker's avatar with the unread count, the
 * worker's message (emoji, title, text), the chat button and the mask over the message while messages wait.
 */
public final class ComponentWorkerChatLayoutBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView pendingCount;

    @NonNull
    public final ImageView emoji;

    @NonNull
    public final TextView messageTitle;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialButton messageButton;

    @NonNull
    public final View messageMaskView;

    private ComponentWorkerChatLayoutBinding(@NonNull ViewGroup rootView, @NonNull ImageView avatarImage,
            @NonNull TextView pendingCount, @NonNull ImageView emoji, @NonNull TextView messageTitle,
            @NonNull TextView messageText, @NonNull MaterialButton messageButton, @NonNull View messageMaskView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.pendingCount = pendingCount;
        this.emoji = emoji;
        this.messageTitle = messageTitle;
        this.messageText = messageText;
        this.messageButton = messageButton;
        this.messageMaskView = messageMaskView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentWorkerChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent, the two-argument inflate attaches the layout's views to parent.
        // That is why parent, not an inflated view, is both searched and kept as root.
        inflater.inflate(R.layout.component_worker_chat_layout, parent);
        // The seven lookups are passed in constructor order: avatar, unread count, emoji, title,
        // text, button, mask. Reordering ids here without matching the constructor would store
        // views in the wrong fields, and since several fields share a type, that would still
        // compile.
        return new ComponentWorkerChatLayoutBinding(parent, ViewBindings.findChildViewById(parent, R.id.avatar_image),
                ViewBindings.findChildViewById(parent, R.id.pending_count), ViewBindings.findChildViewById(parent, R.id.emoji),
                ViewBindings.findChildViewById(parent, R.id.message_title),
                ViewBindings.findChildViewById(parent, R.id.message_text),
                ViewBindings.findChildViewById(parent, R.id.message_button),
                ViewBindings.findChildViewById(parent, R.id.message_mask_view));
    }
}
