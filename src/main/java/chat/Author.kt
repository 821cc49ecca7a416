/*
 * Models who wrote a chat message as a sealed Parcelable hierarchy: two singleton authors, Bot and
 * Agent, and a Customer carrying initials plus an optional name and image. Bot and Agent each
 * write one placeholder int and read it back, returning their own singleton instance. Customer
 * writes its three strings in order, and its creator reads them in that same order, so both sides
 * must change together.
 */
package chat

import android.os.Parcel
import android.os.Parcelable

sealed class Author : Parcelable {

    object Bot : Author() {
        @JvmField
        val CREATOR: Parcelable.Creator<Bot> =
            object : Parcelable.Creator<Bot> {
                override fun newArray(size: Int): Array<Bot?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(dest: Parcel): Bot {
                    // Consumes the placeholder int written by writeToParcel so the parcel position
                    // stays aligned; the value itself is ignored.
                    dest.readInt()
                    return Bot
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Agent : Author() {
        @JvmField
        val CREATOR: Parcelable.Creator<Agent> =
            object : Parcelable.Creator<Agent> {
                override fun newArray(size: Int): Array<Agent?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(dest: Parcel): Agent {
                    dest.readInt()
                    return Agent
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class Customer(
        val initials: String,
        val name: String?,
        val image: String?
    ) : Author() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(initials)
            dest.writeString(name)
            dest.writeString(image)
        }

        companion object CREATOR : Parcelable.Creator<Customer> {
            override fun createFromParcel(parcel: Parcel): Customer {
                // Reads in write order; initials must be non-null or the !! throws, while name and
                // image may be null.
                return Customer(parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Customer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
