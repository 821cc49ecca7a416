/*
 * Named checks for each incident kind, each comparing id to one ProductIncident constant. An id
 * outside 0 to 5 matches none of them.
 */
package com.syvolix.client.domain.model

internal fun ProductIncident.isWrong(): Boolean {
    return id == ProductIncident.WRONG_ID
}

internal fun ProductIncident.isOtherProblem(): Boolean {
    return id == ProductIncident.OTHER_PROBLEM_ID
}

internal fun ProductIncident.isWrongPrice(): Boolean {
    return id == ProductIncident.WRONG_PRICE_ID
}

internal fun ProductIncident.isNotReceived(): Boolean {
    return id == ProductIncident.NOT_RECEIVED_ID
}

internal fun ProductIncident.isThawed(): Boolean {
    return id == ProductIncident.THAWED_ID
}

internal fun ProductIncident.isBadCondition(): Boolean {
    return id == ProductIncident.BAD_CONDITION_ID
}
