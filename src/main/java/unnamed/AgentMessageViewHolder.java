/*
 * Binds one agent chat event to a message row. Content comes first: the message text with
 * clickable links, or an animated typing indicator. Then the author is bound, and then the bubble
 * shape. The background and the visibility of name and avatar depend on whether the event stands
 * alone or is grouped with the events before and after it. Every child view is looked up from
 * containerView on each call.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.melvinia.beacon.internal.data.remote.chat.ChatEventType;
import com.melvinia.beacon.internal.presentation.common.widget.AvatarView;
import com.melvinia.beacon.internal.presentation.extensions.StringExtensionsKt;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatEvent;
import com.melvinia.beacon.ui.R;

import kotlin.Unit;

public final class AgentMessageViewHolder extends BaseViewHolder2<ChatEvent> {
    /**
     * Root view of the row; each child view is found from it on every call rather than cached.
     */
    public final View containerView;

    public AgentMessageViewHolder(View v) {
        super(v);
        this.containerView = v;
    }

    public View getContainerView() {
        return this.containerView;
    }

    /**
     * Styles a bubble that continues a group, so its name is hidden and its avatar made invisible.
     * z means the group goes on below: true gives the middle background, false the normal one for
     * the group's last bubble.
     */
    public final void applyMiddleBubbleStyle(boolean z) {
        ViewUtils2.hide(this.containerView.findViewById(R.id.chatItemAuthorName));
        ViewUtils2.invisible(this.containerView.findViewById(R.id.chatItemAuthorAvatar));
        if (z) {
            FrameLayout frameLayout = (FrameLayout) this.containerView.findViewById(R.id.chatItemBubble);
            View view = this.containerView;
            // The drawable is loaded with the root container's context; the cast requires that
            // view to be a RelativeLayout.
            frameLayout.setBackground(ContextCompat.getDrawable(((RelativeLayout) view.findViewById(R.id.chatItemRootContainer)).getContext(), R.drawable.hs_beacon_agent_chat_middle_bubble_bg));
            return;
        }
        FrameLayout frameLayout2 = (FrameLayout) this.containerView.findViewById(R.id.chatItemBubble);
        View view2 = this.containerView;
        frameLayout2.setBackground(ContextCompat.getDrawable(((RelativeLayout) view2.findViewById(R.id.chatItemRootContainer)).getContext(), R.drawable.hs_beacon_agent_chat_normal_bubble_bg));
    }

    /**
     * Styles the first bubble of a group: the initial background if more bubbles follow, otherwise
     * the normal one, and the avatar is shown in both cases.
     */
    public final void applyInitialBubbleStyle(boolean z) {
        if (z) {
            FrameLayout frameLayout = (FrameLayout) this.containerView.findViewById(R.id.chatItemBubble);
            View view = this.containerView;
            frameLayout.setBackground(ContextCompat.getDrawable(((RelativeLayout) view.findViewById(R.id.chatItemRootContainer)).getContext(), R.drawable.hs_beacon_agent_chat_initial_bubble_bg));
        } else {
            FrameLayout frameLayout2 = (FrameLayout) this.containerView.findViewById(R.id.chatItemBubble);
            View view2 = this.containerView;
            frameLayout2.setBackground(ContextCompat.getDrawable(((RelativeLayout) view2.findViewById(R.id.chatItemRootContainer)).getContext(), R.drawable.hs_beacon_agent_chat_normal_bubble_bg));
        }
        ViewUtils2.show2(this.containerView.findViewById(R.id.chatItemAuthorAvatar));
    }

    public final void showMessage(String str) {
        // Stops the typing dots before the text is shown, so a row that was showing the typing
        // indicator stops animating.
        ImageViewAnimations.stopAnimation((ImageView) this.containerView.findViewById(R.id.chatItemLoadingDots), true);
        ViewUtils2.show2(this.containerView.findViewById(R.id.chatItemMessage));
        ((AppCompatTextView) this.containerView.findViewById(R.id.chatItemMessage)).setText(StringExtensionsKt.linkifyWithoutFromHtml(str));
        ((AppCompatTextView) this.containerView.findViewById(R.id.chatItemMessage)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The reverse of showMessage: hides the text, shows the dots and starts their animation.
     */
    public final void showTypingIndicator() {
        ViewUtils2.hide(this.containerView.findViewById(R.id.chatItemMessage));
        ViewUtils2.show2(this.containerView.findViewById(R.id.chatItemLoadingDots));
        ImageViewAnimations.startAnimation((ImageView) this.containerView.findViewById(R.id.chatItemLoadingDots), R.drawable.hs_beacon_loading_dots, true);
    }

    /**
     * Initials-only authors get their name and initials. For other authors the name is hidden and
     * the avatar gets the profile image URL along with the initials.
     */
    public final void bindAuthor(AuthorUi assignedAgent) {
        if (assignedAgent.isInitialsOnly()) {
            bindAuthorName(assignedAgent);
        } else {
            ViewUtils2.hide(this.containerView.findViewById(R.id.chatItemAuthorName));
            ((AvatarView) this.containerView.findViewById(R.id.chatItemAuthorAvatar)).renderAvatarOrInitials(assignedAgent.getProfileImageUrl(), assignedAgent.getInitials());
        }
    }

    public final void bindAuthorName(AuthorUi assignedAgent) {
        boolean z;
        CharSequence name = assignedAgent.getName();
        // A null or empty name sets z to true and hides the name view; the initials are rendered
        // in both cases.
        if (!(name == null || name.length() == 0)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            ViewUtils2.hide(this.containerView.findViewById(R.id.chatItemAuthorName));
        } else {
            ViewUtils2.show2(this.containerView.findViewById(R.id.chatItemAuthorName));
            ((AppCompatTextView) this.containerView.findViewById(R.id.chatItemAuthorName)).setText(assignedAgent.getName());
        }
        ((AvatarView) this.containerView.findViewById(R.id.chatItemAuthorAvatar)).renderInitials(assignedAgent.getInitials());
    }

    /**
     * Stops only the dots animation and changes no other view.
     */
    public final void hideLoadingDots() {
        ImageViewAnimations.stopAnimation((ImageView) this.containerView.findViewById(R.id.chatItemLoadingDots), true);
    }

    public final void bindBubbleLayout(ChatEvent chatEvent) {
        // An event that is not grouped shows the avatar and fades the whole row in, with no bubble
        // style chosen.
        if (chatEvent.isSingle()) {
            ViewUtils2.show2(this.containerView.findViewById(R.id.chatItemAuthorAvatar));
            ViewUtils2.fadeIn(this.containerView.findViewById(R.id.chatItemRootContainer));
            return;
        }
        ViewGroup viewGroup = (ViewGroup) this.containerView.findViewById(R.id.chatItemRootContainer);
        // Only groupedWithPrevious is passed to applyBubbleStyle; each callback reads
        // isGroupedWithNext itself when it runs.
        boolean groupedWithPrevious = chatEvent.isGroupedWithPrevious();
        // the first callback styles a follow-up bubble, the second an opening bubble
        applyBubbleStyle(viewGroup, groupedWithPrevious, () -> {
            // Example: in a group of three, the second event has a next event and gets the middle
            // background, while the third has none and gets the normal one.
            applyMiddleBubbleStyle(chatEvent.isGroupedWithNext());
            return Unit.INSTANCE;
        }, () -> {
            applyInitialBubbleStyle(chatEvent.isGroupedWithNext());
            return Unit.INSTANCE;
        });
    }

    /**
     * bindBubbleLayout runs last so its choices for avatar and name visibility override the ones
     * made in bindAuthor.
     */
    public void bind(ChatEvent chatEvent) {
        // Typing events never read getMessage; every other type is shown as text.
        if (chatEvent.getType() == ChatEventType.isTypingMessage) {
            showTypingIndicator();
        } else {
            showMessage(chatEvent.getMessage());
        }
        bindAuthor(chatEvent.getAuthor());
        bindBubbleLayout(chatEvent);
    }
}
