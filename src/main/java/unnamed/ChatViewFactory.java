/*
 * Maps chat events to layout resource ids and builds the matching RecyclerView view holders.
 * getViewType picks a layout from the event type and from whether the author is the customer,
 * handing attachments and unfurled media to helper methods. The id it returns is the view type
 * later passed to createViewHolder, which inflates that same layout and wraps it in a holder with
 * the callbacks that holder needs. The two methods must stay in step: a layout that getViewType
 * can return but createViewHolder has no branch for throws there.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinia.beacon.internal.data.remote.chat.ChatEventType;
import com.melvinia.beacon.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatViewFactory {
    public final int getViewType(ChatEventMessage event) {
        ChatEventType type = event.getType();
        int layout;
        switch (type) {
            case message:
                if (event.getAuthor().isCustomer()) {
                    layout = R.layout.hs_beacon_chat_item_customer_message;
                    // This break is required; without it customer messages would fall through and
                    // get the agent layout.
                    break;
                }
                // messages not written by the customer use the agent layout
            case isTypingMessage:
                // Typing indicators share the agent message layout, so they also get an
                // AgentMessageViewHolder.
                layout = R.layout.hs_beacon_chat_item_agent_message;
                break;
            case lineItem:
                layout = R.layout.hs_beacon_chat_item_line;
                break;
            case attachment:
                // The cast requires every attachment event to be a ChatMediaUi; any other
                // implementation throws ClassCastException here.
                layout = getAttachmentLayout((ChatMediaUi) event);
                break;
            case unfurledMedia:
                layout = getUnfurledMediaLayout(event.getAuthor());
                break;
            default:
                // Any other ChatEventType constant is rejected rather than mapped to a default
                // layout.
                throw new IllegalArgumentException("Cannot find a view type of this event: " + event.getType());
        }
        return layout;
    }

    /**
     * Chooses one of four layouts with two tests: customer or agent author first, then image or
     * other file; for example, an agent's non-image attachment yields the agent generic layout.
     */
    public final int getAttachmentLayout(ChatMediaUi message) {
        if (message.getAuthor().isCustomer()) {
            if (message.isImage()) {
                return R.layout.hs_beacon_chat_item_customer_attachment_image;
            } else {
                return R.layout.hs_beacon_chat_item_customer_attachment_generic;
            }
        } else {
            if (message.isImage()) {
                return R.layout.hs_beacon_chat_item_agent_attachment_image;
            } else {
                return R.layout.hs_beacon_chat_item_agent_attachment_generic;
            }
        }
    }

    public final int getUnfurledMediaLayout(AuthorUi author) {
        if (author.isCustomer()) {
            return R.layout.hs_beacon_chat_item_customer_unfurled_media;
        } else {
            return R.layout.hs_beacon_chat_item_agent_unfurled_media;
        }
    }

    /**
     * viewType is a layout id from getViewType and serves both as the branch key and as the layout
     * to inflate. Each holder gets only the callbacks it uses: agent messages get none, and both
     * generic attachment holders get a fresh ClickThrottle each.
     */
    public final RecyclerView.ViewHolder createViewHolder(
        ViewGroup parent,
        int viewType,
        Function1<? super ChatEventMessage, Unit> messageFailToDeliverCallback,
        Function1<? super ChatMediaUi, Unit> onOpenAttachment,
        Function1<? super ChatMediaUi, Unit> attachmentUploadFailsListener,
        Function2<? super String, ? super View, Unit> onTap
    ) {
        if (viewType == R.layout.hs_beacon_chat_item_agent_message) {
            return new AgentMessageViewHolder(
                inflateView(viewType, parent)
            );
        } else if (viewType == R.layout.hs_beacon_chat_item_customer_message) {
            return new ChatItemViewHolder(
                inflateView(viewType, parent),
                messageFailToDeliverCallback
            );
        } else if (viewType == R.layout.hs_beacon_chat_item_line) {
            return new LineItemViewHolder(inflateView(viewType, parent));
        } else if (viewType == R.layout.hs_beacon_chat_item_agent_attachment_image) {
            return new AgentImageAttachmentViewHolder(
                inflateView(viewType, parent),
                onTap
            );
        } else if (viewType == R.layout.hs_beacon_chat_item_agent_attachment_generic) {
            return new ChatAttachmentViewHolder(
                inflateView(viewType, parent),
                onOpenAttachment,
                new ClickThrottle()
            );
        } else if (viewType == R.layout.hs_beacon_chat_item_agent_unfurled_media) {
            return new AgentUnfurledMediaViewHolder(
                inflateView(viewType, parent)
            );
        } else if (viewType == R.layout.hs_beacon_chat_item_customer_attachment_image) {
            return new CustomerImageAttachmentViewHolder(
                inflateView(viewType, parent),
                attachmentUploadFailsListener,
                onTap
            );
        } else if (viewType == R.layout.hs_beacon_chat_item_customer_attachment_generic) {
            return new AttachmentViewHolder(
                inflateView(viewType, parent),
                onOpenAttachment,
                attachmentUploadFailsListener,
                new ClickThrottle()
            );
        } else if (viewType == R.layout.hs_beacon_chat_item_customer_unfurled_media) {
            return new CustomerUnfurledMediaViewHolder(
                inflateView(viewType, parent)
            );
        } else {
            // Reached for any id that getViewType never returns, so no holder is created for
            // unknown layouts.
            throw new IllegalArgumentException("Unsupported View type");
        }
    }

    public final View inflateView(int viewType, ViewGroup parent) {
        // attachToRoot is false so that RecyclerView attaches the view itself; parent is still
        // passed so the root's layout params are resolved against it.
        return LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    }
}
