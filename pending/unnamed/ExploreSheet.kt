package unnamed

/** Opens the explore feed in the main screen's container. */
object ExploreSheet : BottomSheetLauncher {
    override fun createFragment() = ExploreFragment()
}
