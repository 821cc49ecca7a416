/*
 * Generic keyed cache contract: store an item, fetch it (null when absent), remove one entry, or
 * clear everything.
 */
package com.rennevio.chat.data

interface LazyDatabase<ID, TYPE> {
    fun put(id: ID, item: TYPE)
    fun get(id: ID): TYPE?
    fun delete(id: ID)
    fun invalidate()
}
