/*
 * Presents a bottom sheet with end-chat and hide-chat buttons, whose three labels come from an
 * EndChatViewModel fetched through getKoin(). The host activity must implement the nested
 * EndChatDialogListener. Each button calls the matching listener method and then dismisses the
 * sheet, and onStart expands the sheet fully.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvinia.beacon.ui.R

class EndChatDialogFragment : BottomSheetDialogFragment(), KoinViewComponent {

  companion object {
    fun createInstance(): EndChatDialogFragment {
      return EndChatDialogFragment()
    }
  }

  /**
   * Resolved through getKoin() on first access, under a lock. Its only use is in bindLabels, so
   * the lookup happens when the view is created, not when the fragment is constructed.
   */
  val viewModel: EndChatViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoin().get<EndChatViewModel>(EndChatViewModel::class, null, null)
  }
  lateinit var endChatDialogListener: EndChatDialogListener

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // If the activity is null or does not implement EndChatDialogListener, onAttach throws
    // ClassCastException, so the lateinit listener is always set before either click handler can
    // use it.
    endChatDialogListener = (activity as? EndChatDialogListener) ?: throw ClassCastException(
        "$activity must implement EndChatDialogListener")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
      inflater.inflate(R.layout.hs_beacon_view_bottom_end_chat_dialog, container, false)

  override fun onStart() {
    super.onStart()
    // The behavior is taken from the inflated view's parent, and setting STATE_EXPANDED makes the
    // sheet open fully expanded.
    val parent: View = requireView().parent as View
    BottomSheetBehavior.from<View>(parent).state = BottomSheetBehavior.STATE_EXPANDED
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    bindLabels()
    (this.view?.findViewById<View>(R.id.endChat) as RelativeLayout)
        .setOnClickListener {
          this@EndChatDialogFragment.onEndChatClicked(it)
        }
    (this.view?.findViewById<View>(R.id.hideChat) as RelativeLayout)
        .setOnClickListener {
          this@EndChatDialogFragment.onHideChatClicked(it)
        }
  }

  private fun onEndChatClicked(view: View) {
    endChatDialogListener.onEndChat()
    dismiss()
  }

  private fun onHideChatClicked(view: View) {
    endChatDialogListener.onHideChat()
    dismiss()
  }

  fun bindLabels() {
    (view?.findViewById<View>(R.id.endChatDialogEndButtonLabel) as TextView)
        .text = viewModel.endChatButtonLabel()
    (view?.findViewById<View>(R.id.endChatDialogHideButtonLabel) as TextView)
        .text = viewModel.hideChatButtonLabel()
    (view?.findViewById<View>(R.id.endChatDialogHeader) as TextView)
        .text = viewModel.endChatDialogHeader()
  }

  interface EndChatDialogListener {

    fun onEndChat()
    fun onHideChat()
  }
}
