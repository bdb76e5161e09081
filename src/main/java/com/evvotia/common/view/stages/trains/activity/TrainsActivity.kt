/*
 * Shows the trains list: presenter and state model come from the application's factories, the view
 * model from a shared instance, and the list fragment is attached once state is delivered. A back
 * press first cancels a running load through the fragment, then goes to a fragment that handles
 * back itself, and only otherwise uses the default behaviour; page opens and back clicks go to
 * train analytics.
 */
package com.evvotia.common.view.stages.trains.activity

import android.os.Bundle
import com.evvotia.common.R
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.view.stages.trains.fragments.TrainsListFragment
import com.evvotia.common.view.stages.trains.viewmodel.TrainsViewModel

class TrainsActivity : BaseActivity<TrainsActivityPresenter, TrainsActivityStateModel, TrainsViewModel>() {

    /*
   *  Lifecycle
   * */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trains)
        app.trainAnalyticsService.trackPageOpen()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Resetting the process-wide seat choice type on every return keeps an earlier choice from
        // leaking into the next visit.
        sSeatChoiceType = null
    }

    /*
    *  Presenter
    * */


    public override fun onCreatePresenter(): TrainsActivityPresenter {
        return app.presenterFactory.trainsActivityPresenter
    }

    public override fun onCreateStateModel(): TrainsActivityStateModel {
        return app.stateModelFactory.trainsActivityStateModel
    }

    public override fun onCreateViewModel(): TrainsViewModel? {
        return TrainsViewModel.getInstance()
    }


    /*
   * UI
   * */


    public override fun onStateChanged(stateModel: TrainsActivityStateModel) {
        super.onStateChanged(stateModel)

        setFragment()
    }

    private fun setFragment() {
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            // The deep-link flag is read once here and fixed into the fragment when it is created.
            val fragment = TrainsListFragment.getInstance(presenter.viewModel
                .isFromDeepLink)
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Returns true, consuming the press, only when the list fragment is shown and the view model
     * reports work in progress; the fragment then cancels its preloader.
     */
    private fun processBackPressed(): Boolean {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.content) as TrainsListFragment?
        if (currentFragment != null) {
            if (presenter.viewModel.isInProgress) {
                currentFragment.onPreloaderCancelled()
                return true
            }
        }
        return false
    }

    override fun onBackPressed() {
        if (processBackPressed()) return

        val fragment = supportFragmentManager.findFragmentById(R.id.content)

        if (fragment is OnBackPressedListener)
            (fragment as OnBackPressedListener).onBackPressed()
        else
            super.onBackPressed()

        // Not reached when processBackPressed consumed the press, because that path returns early.
        app.trainAnalyticsService.trackBackClick()
    }

    companion object {
        var sSeatChoiceType: Int? = null
    }
}
