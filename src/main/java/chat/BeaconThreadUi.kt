/*
 * Holds one message of a chat thread for display and flattens it into a Parcel. writeToParcel
 * emits a fixed sequence: id, body, author, timestamp, an attachment count followed by each
 * attachment, then two booleans as ints. createFromParcel reads back in exactly that sequence.
 */
package chat

import android.os.Parcel
import android.os.Parcelable
import com.melvinia.beacon.internal.domain.model.BeaconAttachment

data class BeaconThreadUi(
    val id: String,
    val body: String,
    val author: Author,
    val createdAt: String,
    val attachments: List<BeaconAttachment>,
    val customerViewed: Boolean,
    val isLastMessage: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(body)
        // writeParcelable records the author's concrete class, so readParcelable can pick the
        // matching creator through the class loader given below.
        dest.writeParcelable(author, flags)
        dest.writeString(createdAt)
        // Count prefix tells the reader how many attachments follow; with two attachments this
        // writes 2 and then two attachment payloads.
        dest.writeInt(attachments.size)
        attachments.forEach { attachment ->
            attachment.writeToParcel(dest, flags)
        }
        // Booleans travel as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (customerViewed) 1 else 0)
        dest.writeInt(if (isLastMessage) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BeaconThreadUi> {
        override fun createFromParcel(parcel: Parcel): BeaconThreadUi {
            val id = parcel.readString()
            val body = parcel.readString()
            val author = parcel.readParcelable<Author>(
                BeaconThreadUi::class.java.classLoader
            )
            val createdAt = parcel.readString()
            val amountOfAttachment = parcel.readInt()
            val attachments = ArrayList<BeaconAttachment>(amountOfAttachment).apply {
                repeat(amountOfAttachment) {
                    add(BeaconAttachment.CREATOR.createFromParcel(parcel))
                }
            }
            val customerViewed = parcel.readInt() != 0
            val isLastMessage = parcel.readInt() != 0
            // Each !! throws if a string or the author came back null.
            return BeaconThreadUi(
                id!!,
                body!!,
                author!!,
                createdAt!!,
                attachments,
                customerViewed,
                isLastMessage
            )
        }

        override fun newArray(size: Int): Array<BeaconThreadUi?> {
            return arrayOfNulls(size)
        }
    }
}
