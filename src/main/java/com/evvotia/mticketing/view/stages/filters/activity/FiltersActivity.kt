/*
 * Sets up the filters screen. It creates a plain BaseViewModel and takes its presenter and state
 * model from the app's factories. Each state change adds a FiltersFragment to the content
 * container, but only when the container is empty.
 */
package com.evvotia.mticketing.view.stages.filters.activity

import android.os.Bundle
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.stages.filters.fragments.FiltersFragment

class FiltersActivity : BaseActivity<BaseViewModel,
        FiltersActivityStateModel,
        FiltersActivityPresenter>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filters)
    }

    override fun onCreateViewModel() = BaseViewModel()

    override fun onCreatePresenter() = app.presenterFactory.filtersActivityPresenter

    override fun onCreateStateModel() = app.stateModelFactory.filtersActivityStateModel

    override fun onStateChanged(stateModel: FiltersActivityStateModel) {
        super.onStateChanged(stateModel)

        // The null check stops a recreated activity from stacking a second fragment over one the
        // fragment manager restored. executePendingTransactions attaches the fragment before this
        // call returns.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val filtersFragment = FiltersFragment()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content, filtersFragment)
                    .commit()
            supportFragmentManager.executePendingTransactions()
        }
    }
}
