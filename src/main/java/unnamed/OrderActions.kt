package unnamed

/** The order detail's actions, one per section title row ([CartRow.SectionTitle]). */
class OrderActions {
    class Item {
        enum class Action { PRODUCTS, SHOPPING, DETAILS, SUPPORT, INCIDENTS, RECEIPT, CHAT }
    }
}
