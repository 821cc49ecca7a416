package unnamed

import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import java.io.Serializable

/**
 * A chat participant as the chat screen shows it; the assigned agent is one too.
 */
data class AuthorUi(
    val id: Long?,
    val type: AuthorType,
    val displayName: String?,
    val initials: String?,
    val photo: String?
) : Serializable {
    val name: String
        get() = displayName.orEmpty()
    val profileImageUrl: String?
        get() = photo
    val isCustomer: Boolean
        get() = type == AuthorType.customer

    /** Without a photo the author shows by initials and name. */
    val isInitialsOnly: Boolean
        get() = photo.isNullOrEmpty()
}

typealias AssignedAgent = AuthorUi

/**
 * The tabs of the help-desk home screen: answers (articles) and ask (contact).
 */
enum class HomeTab { ANSWERS, ASK }

typealias CurrentTab = HomeTab
