package unnamed

/**
 * The list holders' base under the name the adapters use.
 */
typealias BaseItemViewHolder<TYPE> = BaseViewHolder<TYPE>
