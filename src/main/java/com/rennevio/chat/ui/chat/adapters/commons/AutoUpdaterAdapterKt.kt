/*
 * Replaces a mutable list's contents in place, keeping the same list object.
 */
@file:JvmName("AutoUpdaterAdapterKt")

package com.rennevio.chat.ui.chat.adapters.commons

private const val DEFAULT_UPDATE_CURRENT_LIST = false

internal fun <T> MutableList<T>.clearThenAddAll(
    newList: List<T>
) {
    clear()
    addAll(newList)
}
