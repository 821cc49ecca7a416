/*
 * Renders one shopping item as a grid card and lets the user change its cart quantity through an
 * inline picker. bindItem fills the card from a Cart and Item, then wires the picker. Picker
 * changes are debounced on a Timer, posted back to the UI thread, optionally confirmed through a
 * dialog, and sent to AddToCartTask. The timer, the current navigation source and the optional
 * listener are shared across these calls, and each picker action first cancels the pending timer
 * task. A successful update posts a cart-change event, notifies the listener, closes the picker
 * and records an analytics event.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Promotion
import com.syvolix.client.domain.model.isAdultsOnly
import com.syvolix.client.domain.model.isInCart
import com.syvolix.client.domain.model.toProduct
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Timer
import java.util.TimerTask

class ProductItemGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Inflates the card layout attached to this FrameLayout, so every binding view lives inside
     * this card.
     */
    private val binding = LayoutInflater.from(context).let {
        ItemShoppingProductGridBinding.inflate(it, this, true)
    }

    /**
     * Koin resolves these lazily through inject, on first use rather than at construction.
     */
    private val addItem: AddToCartTask by inject()
    private val trackerManager: TrackerManager<Context> by inject()
    private val preferences: AppSettings2 by inject()
    private val uiThread: UiThread by inject()

    /**
     * Holds the source from the last bindItem call; it is sent with cart updates and used as the
     * analytics section.
     */
    private var source = NavigationDestination.UNKNOWN
    /**
     * Comes from the selectable XML attribute and defaults to true; when false, tapping the
     * quantity badge does nothing and the picker button is not enabled.
     */
    private var selectable = true
    /**
     * Debounce timer for quantity updates, replaced in cancelPendingUpdate because a cancelled
     * Timer cannot schedule new tasks.
     */
    private var timer = Timer()

    /**
     * Optional, and informed only after a successful cart update.
     */
    private var listener: CartQuantityListener? = null

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ProductItemGridView).apply {
                selectable = getBoolean(R.styleable.ProductItemGridView_selectable, true)
                recycle()
            }
        }
    }

    /**
     * setupCartState runs before setupActions, so for an adult-only item without a signed-in user,
     * setupActions hides the picker button even if setupCartState enabled it.
     */
    fun bindItem(
        cart: Cart, item: Item, source: NavigationDestination
    ) = with(binding) {
        this@ProductItemGridView.source = source
        setupName(item)
        setupPackageInfo(item)
        setupPicture(item)
        setupCartState(cart, item)
        setupPrice(item)
        setupSelected(item)
        setupActions(cart, item)
        setupHighlightedInfo(item)
    }

    fun setupActions(cart: Cart, item: Item) = with(binding) {
        // Adult-only items get no picker until a user has signed in; setupPicture blurs the picture
        // under the same condition.
        if (item.isAdultsOnly() && !preferences.isLoggedIn()) {
            actionPickerShow.gone()
        } else {
            actionPickerShow.setOnClickListener {
                animatePicker(cart, item, item.productInCart.quantity, item.productInCart.quantity)
            }
            // A removal that differs from the cart quantity goes straight to confirmAndAdd, and an
            // unchanged removal closes the picker. Any other value restarts the debounce timer, so
            // only the last pick within the delay is sent.
            actionPicker.bind(
                item, item.productInCart.quantity,
                { quantity ->
                    val oldQuantity = item.productInCart.quantity
                    if (quantity.isRemoval) {
                        if (oldQuantity != quantity) {
                            confirmAndAdd(
                                cart, item, item.productInCart.quantity, quantity
                            )
                        } else {
                            hidePicker()
                        }
                    } else {
                        scheduleQuantityUpdate(cart, item, oldQuantity, quantity)
                    }
                }
            )

            closeButton.setOnClickListener {
                hidePicker()
            }

            // The picker starts closed on every bind, which also drops any update scheduled for an
            // earlier item.
            hidePicker()
        }
    }

    private fun setupSelected(item: Item) = with(binding) {
        card.isSelected = item.isInCart()
    }

    private fun setupPicture(item: Item) = with(binding) {
        pictureImage.loadBlurredImage(
            item.smallPicture,
            R.drawable.placeholder_product_small_00,
            shouldBeBlurred = item.adults && !preferences.isLoggedIn()
        )
    }

    private fun setupPackageInfo(item: Item) = with(binding) {
        packageInfoText.text = buildString {
            append(item.packageInfo)
            append("\n")
        }
    }

    private fun setupName(item: Item) = with(binding) {
        nameText.text = buildString {
            append(item.name)
            append("\n")
        }
    }

    private fun setupHighlightedInfo(item: Item) = with(binding) {
        // Only the first promotion counts; with none, a default HighlightedInfo is used, and the
        // banner shows only if it passes isValid.
        val highlightedInfo = item.promotions.firstOrNull()?.highlightedInfo ?: Promotion.HighlightedInfo()

        if (!highlightedInfo.isValid) {
            promotionLayout.gone()
            return@with
        }

        promotionIconImage.loadImage(highlightedInfo.highlightedIconUrl(context))

        promotionText.apply {
            text = highlightedInfo.title
            setTextColor(highlightedInfo.titleColor)
            background = getDrawable(R.drawable.bg_default_promotion_product_single)
            tintBackground(highlightedInfo.backgroundColor)
        }

        promotionLayout.visible()
    }

    @SuppressLint("SetTextI18n")
    private fun setupPrice(item: Item) = with(binding) {
        priceText.apply {
            text = item.price.formatted()
            val promotion = item.promotions.firstOrNull() ?: Promotion()
            // The price takes the promotion's title color only for a valid percentage-discount or
            // price-drop promotion; every other case, including no promotion, uses the fixed red.
            if (promotion.isValid && (promotion.type.isPercentageDiscount() || promotion.type.isPriceDrop())) {
                setTextColor(promotion.highlightedInfo.titleColor)
            } else {
                setTextColor(getColor(R.color.red_gumpSoftRed))
            }
        }

        // The " / " prefix makes the unit label read as a per-unit suffix after the price.
        unitText.text = " / ${
            UnitFormatter.getUnitLabel(
                context, item.unitOfMeasure, item.measure
            )
        }"
    }

    fun setupCartState(cart: Cart, item: Item) = with(binding) {
        if (item.isInCart()) {
            quantityText.apply quantityText@ {
                // The badge shows the total amount, quantity times product measure: 3 units of a
                // product with measure 250 pass 750 to the formatter.
                text = UnitFormatter.getUnitAbbreviation(
                    this@quantityText.context,
                    item.productInCart.product.unitOfMeasure,
                    item.productInCart.quantity * item.productInCart.product.measure
                )
                setTextColor(getColor(R.color.dark_gray))
                tintBackground(getColor(R.color.grayE7))

                setOnClickListener {
                    // Old and new quantity are equal here, so a picker left untouched closes
                    // itself when the debounce delay expires.
                    if (selectable) {
                        animatePicker(cart, item, item.productInCart.quantity, item.productInCart.quantity)
                    }
                }

                visible()
            }

            actionPickerShow.gone()
        } else {
            quantityText.gone()
            actionPickerShow.enableWhen(selectable)
        }
    }

    /**
     * Cancels any pending debounce so it cannot send a second update. If show returns null, or
     * showOnUiThread returns null, the early return is skipped and the item is added without
     * confirmation. Once the dialog shows, its callback alone decides: confirming adds the item
     * and declining closes the picker.
     */
    fun confirmAndAdd(cart: Cart, item: Item, oldQuantity: Int, quantity: Int) {
        cancelPendingUpdate()
        PickerDialogs.show(context, cart) update@ { update ->
            if (update) {
                addItemToCart(cart, item, oldQuantity, quantity)
            } else {
                hidePicker()
            }
        }?.run {
            showOnUiThread(this@ProductItemGridView.context as? Activity)?.let { return }
        }

        // Error showing the dialog, let's add the item
        addItemToCart(cart, item, oldQuantity, quantity)
    }

    /**
     * Resets stateLayout to loading so the next open starts from that state; purge only clears
     * cancelled tasks from the fresh timer.
     */
    fun hidePicker() = with(binding) {
        cancelPendingUpdate()
        stateLayout.gone()
        stateLayout.setLoading()
        timer.purge()
    }

    fun animatePicker(cart: Cart, item: Item, oldQuantity: Int, quantity: Int) = with(binding) {
        cancelPendingUpdate()
        stateLayout.visible()
        stateLayout.setLoading()
        // Reading sizes before layout would give zero, so the grow animation from 0 to full size
        // waits for doOnLayout when the layout has not been measured yet.
        if (ViewCompat.isLaidOut(stateLayout) && !stateLayout.isLayoutRequested) {
            PickerAnimations.animateHeight(actionPicker, 0, actionPicker.height).setDuration(150).start()
            PickerAnimations.animateWidth(actionPicker, 0, actionPicker.width).setDuration(150).start()
        } else {
            stateLayout.doOnLayout {
                PickerAnimations.animateHeight(actionPicker, 0, actionPicker.height).setDuration(150).start()
                PickerAnimations.animateWidth(actionPicker, 0, actionPicker.width).setDuration(150).start()
            }
        }
        actionPicker.resetQuantity()
        // A removal value is replaced by 1 for the scheduled update. Any other quantity is
        // scheduled as is, and when it equals oldQuantity the timer just closes the picker.
        val resetQuantity = if (quantity.isRemoval) 1 else quantity
        scheduleQuantityUpdate(cart, item, oldQuantity, resetQuantity)
    }

    fun addItemToCart(cart: Cart, item: Item, oldQuantity: Int, quantity: Int) = with(binding) {
        // stateLayout switches to its error state while the request runs; success closes the
        // picker and failure switches it to the empty state.
        stateLayout.setError()
        addItem.execute(
            cartUuid = cart.uuid,
            productUuid = item.uuid,
            quantity = quantity,
            note = item.productInCart.note,
            source = this@ProductItemGridView.source.value,
            onSuccess = onSuccess@ {
                AppEventBus.getDefault().post(CartChangedEvent())
                // The listener receives the new quantity; this method does not change
                // item.productInCart.
                listener?.updateQuantity(cart, item, quantity)
                hidePicker()
                trackQuantityChange(cart, item, oldQuantity, quantity)
            },
            onError = {
                stateLayout.setEmpty()
            }
        )
    }

    fun scheduleQuantityUpdate(cart: Cart, item: Item, oldQuantity: Int, quantity: Int) {
        cancelPendingUpdate()
        // TimerTask runs on the Timer's own thread, so the work is posted to the UI thread before
        // views are touched.
        timer.schedule(object : TimerTask() {
            override fun run() {
                uiThread.post {
                    // The comparison uses the oldQuantity captured at scheduling time.
                    // confirmAndAdd instead receives the cart quantity read when the task fires,
                    // and tracking later reports that value as the old quantity.
                    if (oldQuantity != quantity) {
                        confirmAndAdd(cart, item, item.productInCart.quantity, quantity)
                    } else {
                        hidePicker()
                    }
                }
            }
        }, QUANTITY_UPDATE_DELAY_MILLIS)
    }

    fun cancelPendingUpdate() {
        // Scheduling on a cancelled Timer throws IllegalStateException, so a new Timer replaces
        // it; cancelling discards every pending task.
        timer.cancel()
        timer = Timer()
    }

    fun trackQuantityChange(cart: Cart, item: Item, oldQuantity: Int, quantity: Int) {
        // Equal quantities count as an addition with delta 0. Going from 2 to 5 records an added
        // event with delta 3.0, and going from 5 to 2 records a removed event with delta 3.0.
        val trackingEvent = if (quantity >= oldQuantity) {
            AnalyticsEvent.ProductAddedEvent(
                cart = cart,
                item = item,
                product = item.toProduct(),
                delta = (quantity - oldQuantity).toDouble(),
                origin = "card",
                section = source
            )
        } else {
            AnalyticsEvent.ProductRemovedEvent(
                cart = cart,
                product = item.toProduct(),
                delta = (oldQuantity - quantity).toDouble(),
                origin = "card",
                section = source
            )
        }

        trackerManager.trackEvent(trackingEvent)
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setListener(callback: CartQuantityListener) {
        listener = callback
    }
}
