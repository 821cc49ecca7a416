package unnamed

/**
 * The presenters' base under its other name.
 */
typealias BasePresenter<MODEL, VIEW> = BaseMvpPresenter<MODEL, VIEW>
