package unnamed

abstract class BaseMvpPresenter<MODEL: BaseModel<*>, VIEW: BaseView> {

    /**
     * This default is an unchecked cast, so call bind before using model.
     */
    var model: MODEL = BaseModel<Nothing>() as MODEL

    var view: VIEW? = null

    private var firstAttach = true

    /**
     * Calls [onViewAttached] with first = true only on the first bind of this presenter.
     */
    open fun bind(model: MODEL = EmptyState2 as MODEL, view: VIEW) {
        this.view = view
        this.model = model
        onViewAttached(firstAttach)
        firstAttach = false
    }

    open fun onViewAttached(first: Boolean = true) {}

    /** Called by screens once their views are set up; [first] is true on a fresh launch. [bind] already attached. */
    open fun start(first: Boolean = true) {}

    /**
     * Clears only the view. The model stays for a later bind.
     */
    open fun detachView() {
        this.view = null
    }
}
