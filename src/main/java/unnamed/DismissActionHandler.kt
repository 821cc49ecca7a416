/*
 * On every view attach, including later ones, executes the dismiss task for the interstitial
 * screen type with the model's id.
 */
package unnamed

import com.syvolix.client.domain.model.Action

class DismissActionHandler(private val dismissAction: ScreenTypeTask) : BaseMvpPresenter<TaskId, BaseView>() {
    override fun onViewAttached(first: Boolean){
        dismissAction.execute(Action.ScreenType.INSTERSTITIAL, model.id)
    }
}
