package unnamed

abstract class BaseMvpPresenter<MODEL: BaseModel<*>, VIEW: BaseView> {

    /**
     * This default is an unchecked cast, so call bind before using model.
     */
    var model: MODEL = BaseModel<Nothing>() as MODEL

    var view: VIEW? = null

    open fun bind(model: MODEL = EmptyState as MODEL, view: VIEW) {
        this.view = view
        this.model = model
    }

    open fun viewReady(first: Boolean = true) {}

    /**
     * Clears only the view. The model stays for a later bind.
     */
    open fun detachView() {
        this.view = null
    }
}
