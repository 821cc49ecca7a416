/*
 * Store of JSON strings addressed by an id and a type name, with batch save and delete and
 * nullable loads.
 */
package com.rennevio.chat.data

interface LazyStorage {
    fun save(id: String, type: String, json: String)
    fun saveAll(list: List<Triple<String, String, String>>)
    fun delete(id: String, type: String)
    fun deleteAll(list: List<Pair<String, String>>)
    fun load(id: String, type: String): String?
    fun loadAll(type: String): List<String>?
    fun invalidate()
}
