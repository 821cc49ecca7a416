/*
 * Caches a message list per id by serializing it to JSON and storing it under one fixed type name
 * in AndroidLazyStorage. Reads parse the stored JSON back, and a parse failure is printed and
 * returned as null, the same as a missing entry.
 */
package com.rennevio.chat.data

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.rennevio.chat.models.Message
import com.rennevio.chat.models.Serializer

internal class MessagesLazyDatabase(context: Context): LazyDatabase<String, List<Message>> {

    /**
     * Built on first use, so the SQLite helper is not created until a method runs.
     */
    private val storage: LazyStorage by lazy { AndroidLazyStorage(context) }
    /**
     * Shared type key, so every row this class writes carries the same type value.
     */
    private val type = "List<Message>"

    override fun delete(id: String) {
        storage.delete(id, type)
    }

    override fun get(id: String): List<Message>? {
        val json = storage.load(id, type)
        var messages: List<Message>? = null
        if (json != null) {
            try {
                // The anonymous TypeToken keeps the generic List<Message> type available at
                // runtime for parsing.
                messages = Serializer.parse(json, object: TypeToken<List<Message>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return messages
    }

    override fun put(id: String, item: List<Message>) {
        storage.save(id, type, Serializer.stringify(item))
    }

    override fun invalidate() {
        // Clears the whole table, including rows stored under other type names.
        storage.invalidate()
    }
}
