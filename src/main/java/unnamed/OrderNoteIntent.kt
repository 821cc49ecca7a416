/*
 * Carries an order's UUID, note, replacement type and checkout event parameters into
 * OrderNoteActivity as Intent extras, and fromIntent rebuilds the object on the receiving side.
 * The two methods must use matching keys and encodings: the replacement type travels as its value
 * string, and the event parameters travel as text from Serializer.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.syvolix.client.domain.model.ReplacementType
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.settings.note.OrderNoteActivity

@StabilityInferred(parameters = 0)
class OrderNoteIntent(
  val orderUuid: String,
  val orderNote: String,
  val orderReplacementType: ReplacementType,
  val checkoutEventParams: CheckoutEventParams
) : Destination {
  override fun toIntent(context: Context): Intent {
    return Intent(context, OrderNoteActivity::class.java).putExtras(
      "EXTRA_ORDER_UUID" to orderUuid,
      "EXTRA_ORDER_NOTE" to orderNote,
      "EXTRA_REPLACEMENT_TYPE" to orderReplacementType.value,
      "EXTRA_CHECKOUT_EVENT_PARAMS" to Serializer.stringify(checkoutEventParams)
    )
  }

  companion object {
    /**
     * A missing extra becomes an empty string; the replacement type goes through safeOf, and the
     * event text goes through orEmptyObject before parsing.
     */
    fun fromIntent(intent: Intent): OrderNoteIntent {
      return OrderNoteIntent(
        intent.getStringExtra("EXTRA_ORDER_UUID").orEmpty(),
        intent.getStringExtra("EXTRA_ORDER_NOTE").orEmpty(),
        ReplacementType.safeOf(intent.getStringExtra("EXTRA_REPLACEMENT_TYPE").orEmpty()),
        Serializer.parse(
          intent.getStringExtra("EXTRA_CHECKOUT_EVENT_PARAMS").orEmptyObject(),
          CheckoutEventParams::class.java
        )
      )
    }
  }
}
