/*
 * Launches a bottom sheet of cart suggestions. The cart and suggestions info are serialized to
 * strings and stored in the fragment's arguments. fromBundle reads the same keys back to rebuild
 * the launcher.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.SuggestionsInfo
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.base.BottomSheetBaseFragment

class CartSuggestionsSheet(
    val cart: Cart,
    val suggestionsInfo: SuggestionsInfo
) : BottomSheetLauncher {
    /**
     * Builds a new fragment on each call, and the EXTRA_ keys must match the ones read in
     * fromBundle.
     */
    override fun createFragment(): BottomSheetBaseFragment {
        return CartSuggestionsFragment().putArguments(
            "EXTRA_CART" to Serializer.stringify(cart),
            "EXTRA_SUGGESTIONS_INFO" to Serializer.stringify(suggestionsInfo)
        )
    }

    override fun show(
        activity: FragmentActivity?,
        layoutResId: Int
    ) {
        val fragment = createFragment()
        // With a null activity nothing is shown, and the fragment's class name is used as its tag.
        activity?.supportFragmentManager
            ?.let { fragmentManager ->
                fragment.show(fragmentManager, fragment::class.java.name)
            }
    }

    companion object {
        /**
         * Missing bundle strings go through orEmptyObject before they are parsed.
         */
        fun fromBundle(bundle: Bundle): CartSuggestionsSheet {
            return CartSuggestionsSheet(
                cart = Serializer.parse(
                    bundle.getString("EXTRA_CART").orEmptyObject(),
                    Cart::class.java
                ),
                suggestionsInfo = Serializer.parse(
                    bundle.getString("EXTRA_SUGGESTIONS_INFO").orEmptyObject(),
                    SuggestionsInfo::class.java
                )
            )
        }
    }
}
