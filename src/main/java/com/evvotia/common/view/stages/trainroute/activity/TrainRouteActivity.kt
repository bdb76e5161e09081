/*
 * Shows the train route screen. After the base activity's create step it sets the layout and the
 * toolbar. When the presenter delivers its first state, it places a single TrainRouteFragment in
 * the content container, and that fragment does the route display.
 */
package com.evvotia.common.view.stages.trainroute.activity

import android.os.Bundle
import com.evvotia.common.R
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.stages.trainroute.fragments.TrainRouteFragment

class TrainRouteActivity : BaseActivity<TrainRouteActivityPresenter, BaseStateModel, BaseViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_route)
        ToolbarBinder().bind(this, R.id.toolbar, R.string.train_route_title, true)
    }

    override fun onCreatePresenter(): TrainRouteActivityPresenter = app.presenterFactory.trainRouteActivityPresenter

    override fun onStateChanged(stateModel: BaseStateModel) {
        super.onStateChanged(stateModel)
        // The route fragment is added only once, on the first state change
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val fragment = TrainRouteFragment()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content, fragment)
                    .commit()
            // Runs the commit at once, so the fragment is attached before this callback returns
            // instead of on a later main-thread pass.
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Title changes are ignored, so the toolbar keeps the title set in onCreate.
     */
    override fun onTitleChanged(title: CharSequence, color: Int) {}

    override fun onCreateStateModel(): BaseStateModel = BaseStateModel()

    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()
}
