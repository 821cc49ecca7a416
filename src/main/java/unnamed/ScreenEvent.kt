package unnamed

import com.syvolix.client.domain.model.Category

/**
 * Posted on the event bus to open [category] in the screen named by [destination].
 */
data class ScreenEvent(val category: Category, val destination: NavigationDestination)
