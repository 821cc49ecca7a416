package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Incident

/** The incidents screen's state: the cart they were filed for, the incidents loaded and the rows built from them. */
class IncidentListModel(
    val order: Cart,
    var incidents: List<Incident> = emptyList(),
    var items: List<IncidentListItem> = emptyList(),
) : BaseModel<Cart>()
