package unnamed

/**
 * These are the same registration steps as in AppModuleDefinitions, but for HistoryViewModel
 * through a named factory class.
 */
object SecondaryModuleDefinitions : Function1<aq3, Unit> {
  override fun invoke(module: aq3) {
  }
}
