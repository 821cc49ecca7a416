package unnamed

/**
 * What every presenter's view offers: messages, error states and navigation. BaseActivity and
 * BaseFragment implement all of it.
 */
interface BaseView : MessageSink, EmptyView, NavigationView
