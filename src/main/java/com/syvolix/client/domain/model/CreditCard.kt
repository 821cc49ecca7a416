/*
 * Holds card details for payment. Only a non-empty number makes the card valid, and the other
 * fields are not checked.
 */
package com.syvolix.client.domain.model

data class CreditCard(val name: String = "",
                      val number: String = "",
                      val monthExpiration: Int = 0,
                      val yearExpiration: Int = 0,
                      val cvc: String = "") {

    fun isValid(): Boolean {
        return number.isNotEmpty()
    }
}
