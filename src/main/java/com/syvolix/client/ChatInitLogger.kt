/*
 * Callback object that writes a debug log line each time it is invoked.
 */
package com.syvolix.client

import unnamed.DevLog

public object ChatInitLogger : () -> Unit {
    public override operator fun invoke() {
        DevLog.debug("Chat initialized")
    }
}
