package unnamed

class AlwaysHealthyCheck : NetworkMonitor {
    /**
     * Always returns true, so callers never see an unhealthy network.
     */
    override fun isOnline(): Boolean {
        return true
    }

    override fun shutdown() {
        // No resources to release for stub
    }
}
