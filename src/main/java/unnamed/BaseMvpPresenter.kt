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

    /** The model under the name screens read it. */
    val state: MODEL get() = model

    fun currentState(): MODEL = model

    /** [bind] under the names screens call it. */
    fun attach(model: MODEL, view: VIEW) = bind(model, view)

    fun attachView(model: MODEL, view: VIEW) = bind(model, view)

    /** The attached view, or null. */
    fun view(): VIEW? = view

    private var firstStart = true
    private var firstLoad = true

    /**
     * Called by screens once their views are set up ([bind] already attached): runs [onStart], with first = true
     * only on the first call unless the screen says otherwise.
     */
    open fun start(first: Boolean = firstStart) { onStart(first); firstStart = false }

    open fun onStart(first: Boolean) {}

    /** Runs [onLoad], with first = true only on the first call. */
    fun load() { onLoad(firstLoad); firstLoad = false }

    /** Loads again what [load] loaded. */
    open fun refresh() = onLoad(false)

    open fun onLoad(first: Boolean) = onViewReady(first)

    /** The form of [onLoad] a presenter may override instead. */
    open fun onViewReady(first: Boolean) {}

    /**
     * Clears only the view. The model stays for a later bind.
     */
    open fun detachView() {
        this.view = null
    }
}

/** The attached view under the name presenters call it. */
fun <V : BaseView> BaseMvpPresenter<*, V>.getView(): V? = view
