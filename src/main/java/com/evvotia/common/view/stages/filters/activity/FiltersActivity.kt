/*
 * Hosts the filters screen. The presenter and state model come from the app-wide factories, and
 * the view model is a fresh BaseViewModel. Each state change makes sure exactly one
 * FiltersFragment sits in R.id.content.
 */
package com.evvotia.common.view.stages.filters.activity

import android.os.Bundle

import com.evvotia.common.R
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.stages.filters.fragments.FiltersFragment

class FiltersActivity : BaseActivity<FiltersActivityPresenter, FiltersActivityStateModel, BaseViewModel>()
{
    override fun onCreatePresenter(): FiltersActivityPresenter = app.presenterFactory.filtersActivityPresenter

    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()
    override fun onCreateStateModel(): FiltersActivityStateModel = app.stateModelFactory.filtersActivityStateModel
    override fun onStateChanged(stateModel: FiltersActivityStateModel)
    {
        super.onStateChanged(stateModel)
        // The lookup by container id makes this idempotent, so repeated state changes reuse the
        // fragment that is already attached.
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentById(R.id.content) == null)
        {
            //Fragment needs to be set once
            val fragment = FiltersFragment()
            fragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
            // Running the commit synchronously attaches the fragment now, so the next state change
            // finds it and does not add a second one.
            fragmentManager.executePendingTransactions()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_filters)
    }
}
