/*
 * SQLite store of JSON strings keyed by an id and a type name, implementing LazyStorage. Each save
 * replaces any row with the same (id, type) primary key and stamps it with the current time.
 * Writes and deletes swallow exceptions through tryIgnoring, and reads return null on errors or
 * missing data, so callers never see database failures. The batch methods run their loops inside a
 * single transaction.
 */
package com.rennevio.chat.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.rennevio.chat.commons.tryIgnoring

private const val NAME = "messageslazy.db"
/**
 * Raising VERSION calls onUpgrade, which is empty here, so an existing table would keep its old
 * schema.
 */
private const val VERSION = 1

private const val TABLE = "messages"
private const val ID = "_id"
private const val TYPE = "type"
private const val VALUE = "value"
private const val LAST_UPDATE = "last_update"

private const val CREATE = "CREATE table if not exists $TABLE " +
        "($ID text, $TYPE text, $VALUE text, $LAST_UPDATE integer, PRIMARY KEY ($ID, $TYPE));"
private const val WHERE_ID_AND_TYPE = "$ID =? AND $TYPE=?"
private const val WHERE_TYPE = "$TYPE=?"
/**
 * Removes every row of every type, not just one type.
 */
private const val INVALIDATE = "DELETE FROM $TABLE;"

internal class AndroidLazyStorage(val context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION), LazyStorage {

    /**
     * LAST_UPDATE takes the wall-clock milliseconds at call time, so a replaced row gets a fresh
     * timestamp.
     */
    private fun getValues(id: String, type: String, json: String): ContentValues {
        val values = ContentValues()
        values.put(ID, id)
        values.put(TYPE, type)
        values.put(VALUE, json)
        values.put(LAST_UPDATE, System.currentTimeMillis())
        return values
    }

    override fun save(id: String, type: String, json: String) {
        tryIgnoring {
            // CONFLICT_REPLACE overwrites the row with the same id and type instead of failing,
            // e.g. saving id "a" with type "List<Message>" twice leaves one row holding the second
            // JSON.
            writableDatabase
                    .insertWithOnConflict(TABLE, null, getValues(id, type, json), SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    override fun saveAll(list: List<Triple<String, String, String>>) {
        tryIgnoring {
            writableDatabase.apply {
                // If an insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls back every row of the batch; the exception then reaches
                // tryIgnoring.
                beginTransaction()
                try {
                    list.forEach {
                        insertWithOnConflict(TABLE, null, getValues(it.first, it.second, it.third), SQLiteDatabase.CONFLICT_REPLACE)
                    }
                    setTransactionSuccessful()
                } finally {
                    endTransaction()
                }
            }
        }
    }

    override fun load(id: String, type: String): String? {
        var cursor: Cursor? = null
        var value: String? = null
        try {
            cursor = readableDatabase.query(TABLE, null,
                    WHERE_ID_AND_TYPE, arrayOf(id, type), null, null, null)
            // Only the first match is read; the primary key allows at most one row per id and
            // type.
            if (cursor.moveToFirst()) {
                value = cursor.getString(cursor.getColumnIndex(VALUE))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs after errors too, so the cursor is always released.
            cursor?.close()
        }
        return value
    }

    override fun loadAll(type: String): List<String>? {
        var cursor: Cursor? = null
        var list: MutableList<String>? = null
        try {
            // No ordering is given, so the list follows whatever order SQLite returns rows in.
            cursor = readableDatabase.query(TABLE, null, WHERE_TYPE, arrayOf(type),
                    null, null, null)
            val values = mutableListOf<String>()
            while (cursor.moveToNext()) {
                values.add(cursor.getString(cursor.getColumnIndex(VALUE)))
            }
            // An empty result becomes null rather than an empty list; if reading fails partway,
            // list is never assigned and null is returned as well.
            if (values.isNotEmpty()) {
                list = values
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return list
    }

    override fun delete(id: String, type: String) {
        tryIgnoring {
            writableDatabase.delete(TABLE, WHERE_ID_AND_TYPE, arrayOf(id, type))
        }
    }

    /**
     * Same transaction pattern as saveAll: every delete commits together, or none do if one
     * throws.
     */
    override fun deleteAll(list: List<Pair<String, String>>) {
        tryIgnoring {
            writableDatabase.apply {
                beginTransaction()
                try {
                    list.forEach {
                        delete(TABLE, WHERE_ID_AND_TYPE,
                                arrayOf(it.first, it.second))
                    }
                    setTransactionSuccessful()
                } finally {
                    endTransaction()
                }
            }
        }
    }

    override fun invalidate() {
        tryIgnoring {
            writableDatabase.execSQL(INVALIDATE)
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
        // Runs when the database file is first created; IF NOT EXISTS makes a repeated run
        // harmless.
        db?.execSQL(CREATE)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

}
