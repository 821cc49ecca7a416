/*
 * Single shared Gson instance with default settings for JSON conversion. parse takes either a
 * Class or a reflective Type, the latter for generic targets such as lists. Gson's own exceptions
 * propagate to callers on malformed input.
 */
package com.rennevio.chat.models

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

public object Serializer {

    private val defaultJsonParser: Gson = GsonBuilder().create()

    fun <TYPE> parse(input: String, clazz: Class<TYPE>): TYPE =
        defaultJsonParser.fromJson(input, clazz)

    fun <TYPE> parse(input: String, type: Type): TYPE =
        defaultJsonParser.fromJson(input, type)

    fun <TYPE> stringify(model: TYPE): String =
        defaultJsonParser.toJson(model)

}
