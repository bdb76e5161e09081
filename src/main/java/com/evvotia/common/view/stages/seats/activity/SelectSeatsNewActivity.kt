/*
 * Hosts the seat-selection screen, which switches between a seat-scheme fragment and a parameters
 * fragment. Observers on the presenter's view model drive which fragment is shown, whether the
 * toolbar's params item is visible and whether page tracking is still needed. The options item
 * toggles the view model's scheme-page flag. setPage keeps the item's title and
 * TrainsActivity.sSeatChoiceType in line with that flag.
 */
package com.evvotia.common.view.stages.seats.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivitySelectSeatsNewBinding
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsParametersFragment
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeNewFragment
import com.evvotia.common.view.stages.seats.viewmodel.SeatsViewModel
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import dagger.android.AndroidInjection
import kotlinx.coroutines.runBlocking

class SelectSeatsNewActivity : BaseActivity<SelectSeatsActivityPresenter, SelectSeatsActivityStateModel, SeatsViewModel>() {
    private lateinit var binding: ActivitySelectSeatsNewBinding

    var paramsMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger's Android injection must run before super.onCreate so the base class sees
        // injected members.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySelectSeatsNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarBinder().bind(this, R.id.toolbar, R.string.wagon_passages_list_title, true)

        initViewModel()
        app.seatsAnalyticsService.trackPageOpen()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.select_seats_params, menu)
        this.paramsMenuItem = menu.findItem(R.id.params)?.apply {
            // The item is visible only for zero or one segments; with two or more it stays hidden.
            isVisible = presenter.getSegmentCount() <= 1
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        if (menu.size() > 0) {
            // The item at index 0 is taken as the params item, and setPage then refreshes its
            // title from the current flag.
            this.paramsMenuItem = menu.getItem(0)?.apply {
                isVisible = presenter.getSegmentCount() <= 1
            }
            setPage(presenter.viewModel.schemePageSelected)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.params -> {
                // runBlocking holds the main thread until the snackbar dismissal finishes, before
                // the page flag flips.
                runBlocking { dismissSnackbar() }
                paramsMenuItem = item
                presenter.viewModel.schemePageSelected =
                        !presenter.viewModel.schemePageSelected
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateStateModel(): SelectSeatsActivityStateModel = app.stateModelFactory.selectSeatsActivityStateModel

    override fun onCreatePresenter(): SelectSeatsActivityPresenter = app.presenterFactory.selectSeatsActivityPresenter

    override fun onCreateViewModel(): SeatsViewModel = SeatsViewModel.getInstance()

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        ToolbarBinder().bind(this, R.id.toolbar, R.string.wagon_passages_list_title, true)
        // The !! throws if the activity has no support action bar.
        supportActionBar!!.setElevation(0f)
    }

    override fun onDestroy() {
        // setDefaults runs before super.onDestroy so the view model's values are reset while the
        // presenter is still reachable.
        presenter.viewModel.setDefaults()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        presenter.clearSelectedSeats()
        app.seatsAnalyticsService.trackBackClick()
    }

    private fun initViewModel() {
        presenter.viewModel.run {
            // A null value is ignored. On false, every observer this activity registered on
            // isPageTrackedLiveData is removed, so later values are not handled, and isPageTracked
            // is set true.
            isPageTrackedLiveData.observe(this@SelectSeatsNewActivity, Observer { tracked ->
                if (tracked != null) {
                    if (!tracked) {
                        if (isPageTrackedLiveData.hasActiveObservers())
                            isPageTrackedLiveData.removeObservers(this@SelectSeatsNewActivity)

                        isPageTracked = true
                    }
                }
            })

            // When the scheme page is disabled, the flag is forced to the parameters page and the
            // toggle item is hidden; null is ignored.
            isSchemePageEnabledLiveData.observe(this@SelectSeatsNewActivity, Observer { isEnabled ->
                if (isEnabled != null) {
                    if (isEnabled) {
                        paramsMenuItem?.isVisible = true
                    }
                    else {
                        presenter.viewModel.schemePageSelected = false
                        paramsMenuItem?.isVisible = false
                    }
                }
            })

            schemePageSelectedLiveData.observe(this@SelectSeatsNewActivity, Observer {
                // A null value throws here. True shows the scheme fragment and false the
                // parameters fragment, each time as a new instance replacing R.id.content.
                setPage(it!!)

                val fragment: BaseFragment<*, *, *> = if (it) SelectSeatsSchemeNewFragment() else SelectSeatsParametersFragment()
                supportFragmentManager.beginTransaction()
                        .replace(R.id.content, fragment)
                        .commit()
            })
        }
    }

    private fun setPage(schemeSelected: Boolean) {
        if (schemeSelected) {
            // The title names the other page, the one the item switches to. For example, on the
            // scheme page it reads params and sSeatChoiceType is 1.
            paramsMenuItem?.title = app.resources.getString(R.string.wagon_passages_tab_params)
            TrainsActivity.sSeatChoiceType = 1
        }
        else {
            paramsMenuItem?.title = app.resources.getString(R.string.wagon_passages_tab_scheme)
            TrainsActivity.sSeatChoiceType = 0
            // This fires on every setPage call with false, including each onPrepareOptionsMenu
            // pass.
            app.seatsAnalyticsService.trackParamsTab()
        }
    }

    companion object {
        private const val SCHEME_PAGE_POSITION = 0
        private const val PARAMS_PAGE_POSITION = 1
    }
}
