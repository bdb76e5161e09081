/*
 * Hosts the train route screen: it shows the layout and binds a toolbar titled with the route
 * caption and a back-enabled flag, and it pairs base state and view models with a presenter from
 * the application's factory. The list itself lives in TrainRouteFragment, which is attached on the
 * first state change that finds the content container empty.
 */
package com.evvotia.mticketing.view.stages.trainroute.activity

import android.os.Bundle
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.stages.trainroute.fragments.TrainRouteFragment

class TrainRouteActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_route)
        ToolbarBinder().bind(
            this,
            R.id.toolbar_container,
            R.string.train_route_title,
            true
        )
    }

    override fun onCreateStateModel(): BaseStateModel = BaseStateModel()
    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()
    override fun onTitleChanged(title: CharSequence, color: Int) {
    }

    override fun onCreatePresenter(): TrainRouteActivityPresenter =
        app.presenterFactory.trainRouteActivityPresenter

    override fun onStateChanged(stateModel: BaseStateModel) {
        super.onStateChanged(stateModel)
        val fm = supportFragmentManager
        // A fragment may already be there from an earlier state change or from restored state, so
        // a new one is added only when the container is empty; this keeps fragments from stacking.
        if (null == fm.findFragmentById(R.id.content)) {
            val fragment = TrainRouteFragment()
            fm.beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
            // Runs the commit at once, so the fragment is attached before this callback returns.
            fm.executePendingTransactions()
        }
    }
}
