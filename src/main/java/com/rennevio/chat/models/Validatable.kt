/*
 * Contract for models that can report whether their data is usable.
 */
package com.rennevio.chat.models

interface Validatable {
    fun isValid(): Boolean
}
