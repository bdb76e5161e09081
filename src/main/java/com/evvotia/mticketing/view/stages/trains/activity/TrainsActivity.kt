/*
 * Hosts the train search flow in one content container. It takes its presenter and state model
 * from the application factories and its view model from TrainsViewModel.getInstance(). Once state
 * arrives it adds the trains list fragment, and it shows a full-screen preloader while a deep-link
 * search runs. Back presses first cancel a running search, then go to the fragment if it handles
 * them, and only then fall through to the default behaviour.
 */
package com.evvotia.mticketing.view.stages.trains.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.stages.trains.fragments.TrainsListFragment
import com.evvotia.mticketing.view.stages.trains.viewmodel.TrainsViewModel

class TrainsActivity : BaseActivity<TrainsActivityStateModel, TrainsViewModel, TrainsActivityPresenter?>() {
    companion object{
        /**
         * Shared across the process, and cleared on every resume of this activity.
         */
        var sSeatChoiceType: Int? = null
    }
    override fun onCreatePresenter(): TrainsActivityPresenter {
        return app.presenterFactory.trainsActivityPresenter!!
    }

    override fun onCreateStateModel(): TrainsActivityStateModel {
        return app.stateModelFactory.trainsActivityStateModel!!
    }

    override fun onCreateViewModel(): TrainsViewModel {
        return   TrainsViewModel.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trains)

        initViewModel()
    }

    private fun setFragment() {
//Добавляем список поездов, только если фрагмент ещё не создан
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            // The fragment is told whether the screen was opened from a deep link. Executing
            // pending transactions right away makes it findable in the container before this
            // method returns.
            val trainsListFragment = TrainsListFragment.getInstance(presenter!!.viewModel!!.isFromDeepLink)
            supportFragmentManager.beginTransaction()
                .add(R.id.content, trainsListFragment).commit()
            supportFragmentManager.executePendingTransactions()
        }


    }

    override fun onBackPressed() {
        if (processBackPressed()) return
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.content)
        if (fragment is OnBackPressedListener) {
            (fragment as OnBackPressedListener).onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    private fun processBackPressed(): Boolean {
        // Returns true, consuming the press, only when the list fragment sits in the container and
        // the view model reports a search in progress; in that case the fragment cancels its
        // preloader.
        val fragmentList: TrainsListFragment? = supportFragmentManager.findFragmentById(R.id.content) as TrainsListFragment?
        if (fragmentList != null) {
            if (presenter!!.viewModel!!.isInProgress) {
                fragmentList.onPreloaderCancelled()
                return true
            }
        }
        return false
    }

    fun initViewModel() {
        (presenter!!.viewModel as TrainsViewModel).isDeeplinkInProgressLiveData?.observe (this) {
            if (it) {
                app.preloadController.showFullScreenDialog(
                    context.getString(R.string.preloader_message_search_trains),
                    supportFragmentManager,
                    null,
                    false
                )
            } else {
                if (app.preloadController.isPreloaderShown(supportFragmentManager)) app.preloadController
                    .dismissFullScreenDialog(supportFragmentManager)
            }
        }
    }

    override fun onStateChanged(stateModel: TrainsActivityStateModel) {
        super.onStateChanged(stateModel)
        // Runs on every state change, so the guard in setFragment is what keeps the list from
        // being added twice.
        setFragment()
    }

    override fun onDestroy() {
        System.gc()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        sSeatChoiceType = null
    }
}
