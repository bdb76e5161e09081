/*
 * Hosts the direction-picking screen: it inflates activity_direction and, on a state update,
 * places a DirectionFragment in the content container.
 */
package com.evvotia.mticketing.view.views.directions.activity

import android.os.Bundle
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.views.directions.fragments.DirectionFragment

class DirectionActivity: BaseActivity<DirectionActivityPresenter, DirectionActivityStateModel, BaseViewModel>() {
    override fun onCreateViewModel() = BaseViewModel()

    override fun onCreatePresenter() = app.presenterFactory.directionActivityPresenter

    override fun onCreateStateModel() = app.stateModelFactory.directionActivityStateModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_direction)
    }

    override fun onStateChanged(stateModel: DirectionActivityStateModel) {
        super.onStateChanged(stateModel)

        // The fragment is added only while the container is empty, so repeated state updates or a
        // restored fragment never stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.content,
                    DirectionFragment()
                ).commit()
            // Runs the commit at once so the fragment is attached before this method returns.
            supportFragmentManager.executePendingTransactions()
        }
    }
}
