/*
 * Holds paging state; with no arguments it takes DEFAULT_ID, offset zero and hastNext true.
 */
package com.syvolix.client.domain.model

data class Pagination(
  val id: String = DEFAULT_ID,
  val hastNext: Boolean = true,
  val offset: Int = DEFAULT_OFFSET
) {
  companion object {
    const val DEFAULT_ID = "-1"

    const val DEFAULT_OFFSET = 0
  }
}
