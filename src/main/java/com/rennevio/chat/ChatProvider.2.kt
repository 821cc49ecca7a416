package com.rennevio.chat

/**
 * Shared log tag; Loggeable implementers use it unless they override tag.
 */
const val TAG = "LolaChat"
private const val DEFAULT_FETCH_COUNT = 100
private const val DEFAULT_DEV_STATE = false
