package unnamed

/** Opens the explore feed in the main screen's container. */
object ExploreSheet : BottomSheetLauncher {
    override fun createFragment() = ExploreFragment()
}

/** Asks the screen to share the app (the explore feed's share action). */
object ShareRequestedEvent
