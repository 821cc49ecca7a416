package unnamed

import com.syvolix.client.domain.model.Cart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the order history screen shows: the carts of the pages loaded so far, whether a page is loading, the last error. */
data class HistoryUiState(
    val carts: List<Cart> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String = "",
)

/**
 * Pages through the user's past orders. A page shorter than [PAGE_SIZE], or a failed one, ends the paging until the
 * screen is opened again.
 */
class HistoryViewModel internal constructor(private val repository: CartRepository) : BaseViewModel() {
    private val state = MutableStateFlow(HistoryUiState())
    val uiState: StateFlow<HistoryUiState> = state
    private var loadedOrders = 0
    private var lastPage = false

    /** Asks for the next page unless one is on its way or the last was reached; its carts join the list. */
    fun loadNextPage() {
        if (state.value.isLoading || lastPage) return
        state.value = state.value.copy(isLoading = true)
        currentScope().launch {
            runCatching { repository.getHistory(loadedOrders, PAGE_SIZE).getOrThrow() }
                .onSuccess { orders ->
                    loadedOrders += orders.size
                    lastPage = orders.size < PAGE_SIZE
                    state.value = state.value.copy(carts = state.value.carts + orders.flatMap { it.carts }, isLoading = false)
                }
                .onFailure { error ->
                    lastPage = true
                    state.value = state.value.copy(isLoading = false, errorMessage = error.message.orEmpty())
                }
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
