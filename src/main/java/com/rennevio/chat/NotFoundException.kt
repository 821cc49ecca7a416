package com.rennevio.chat

/**This exception is thrown when an access operation to a conversation or it's associated
 * information fails because it does not exists.*/
object NotFoundException : Throwable()
