/*
 * Account aggregates the user's notifications and an AccountState, with both defaulting to empty
 * values.
 */
package com.syvolix.client.domain.model

data class Account(
    val notifications: List<Notification> = emptyList(),
    val state: AccountState = AccountState()
)
