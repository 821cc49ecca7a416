package unnamed

/** Opens the user's account menu in the main screen's container. */
object ProfileMenuSheet : BottomSheetLauncher {
    override fun createFragment() = UserFragment()
}
