/*
 * Hosts the direction screen. It inflates activity_direction, places one DirectionFragment into
 * R.id.content once state arrives, takes its presenter from the app's presenter factory, and gets
 * a DirectionViewModel scoped to this activity.
 */
package com.evvotia.common.view.views.directions.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.evvotia.common.R
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.views.directions.fragments.DirectionFragment
import com.evvotia.common.view.views.directions.viewmodel.DirectionViewModel

class DirectionActivity : BaseActivity<DirectionActivityPresenter, BaseStateModel, DirectionViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_direction)
    }

    override fun onCreateStateModel(): BaseStateModel = BaseStateModel()

    override fun onStateChanged(stateModel: BaseStateModel) {
        super.onStateChanged(stateModel)

        // The fragment is added only when the container is empty, so repeated state changes, or a
        // fragment restored after recreation, never produce a second copy.
        // executePendingTransactions attaches it before this call returns.
        with(supportFragmentManager) {
            findFragmentById(R.id.content) ?: run {
                val fragment = DirectionFragment()
                beginTransaction().replace(R.id.content, fragment).commit()
                executePendingTransactions()
            }
        }
    }

    override fun onCreatePresenter(): DirectionActivityPresenter = app.presenterFactory.directionActivityPresenter

    override fun onCreateViewModel(): DirectionViewModel = ViewModelProvider(this).get(DirectionViewModel::class.java)
}
