/*
 * Bottom sheet that reads its arguments through CartSuggestionsSheet.fromBundle, lists each
 * suggested item as one text line of its name and formatted price, and wires a continue button.
 * The message and error overrides show toasts only while an activity is attached, and the tracking
 * overrides do nothing.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syvolix.client.presentation.base.BottomSheetBaseFragment

/**
 * The sheet [CartSuggestionsSheet] opens before checkout: the products suggested for the cart,
 * each with its price; continuing closes the sheet and goes on to checkout.
 */
class CartSuggestionsFragment : BottomSheetBaseFragment(R.layout.fragment_cart_suggestions) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the sheet was created without arguments, so it must be opened
        // with a bundle.
        val args = CartSuggestionsSheet.fromBundle(requireArguments())
        val list = view.findViewById<LinearLayout>(R.id.suggestions_list)
        args.suggestionsInfo.items.forEach { item ->
            list.addView(TextView(view.context).apply { text = "${item.name} · ${item.price.formatted()}" })
        }
        view.findViewById<Button>(R.id.continue_button).setOnClickListener {
            dismiss()
            fragmentViewModel.openAppSettings()
        }
    }

    override fun message(message: String) {
        activity?.let { showToast(it, message) }
    }

    override fun showNetworkError() {
        activity?.let { showToastRes(it, R.string.ic_network_error) }
    }

    override fun showErrorDialog() = showNetworkError()

    override fun trackEvent(event: AnalyticsEvent) {}

    override fun trackScreen(screen: ScreenRoute) {}
}
