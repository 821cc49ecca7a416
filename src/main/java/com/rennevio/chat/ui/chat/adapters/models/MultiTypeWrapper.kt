/*
 * Contract for list items that expose an integer type code.
 */
package com.rennevio.chat.ui.chat.adapters.models

interface MultiTypeWrapper {
    val type: Int
}
