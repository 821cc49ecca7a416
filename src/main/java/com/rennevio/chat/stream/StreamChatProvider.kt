package com.rennevio.chat.stream

/**
 * Stream channel type name, visible only within this file.
 */
private const val CHANNEL_TYPE = "messaging"
