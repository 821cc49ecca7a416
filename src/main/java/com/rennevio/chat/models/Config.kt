/*
 * Open holder of arbitrary configuration values, empty by default.
 */
package com.rennevio.chat.models

public open class Config (val properties: Map<String, Any> = mapOf())
