/*
 * Open holder of arbitrary client properties, empty by default.
 */
package com.rennevio.chat.models

public open class Client (val properties: Map<String, Any> = mapOf())
