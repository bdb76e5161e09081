/*
 * Shows the seat-selection stage, swapping between a scheme fragment and a parameters fragment
 * inside R.id.content. The single options item flips the view model's schemePageSelected flag. The
 * fragment swap, the item title and the shared TrainsActivity.sSeatChoiceType are all driven from
 * the observer of schemePageSelectedLiveData and from setPage. When isSchemePageEnabledLiveData
 * reports false, the flag is forced to false and the item is hidden. Leaving the screen resets the
 * view model through setDefaults, and back clears the selected seats.
 */
package com.evvotia.common.view.stages.seats.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import dagger.android.AndroidInjection
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivitySelectSeatsBinding
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsParametersFragment
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeFragment
import com.evvotia.common.view.stages.seats.viewmodel.SeatsViewModel
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import kotlinx.coroutines.runBlocking

class SelectSeatsActivity : BaseActivity<
    SelectSeatsActivityPresenter,
    SelectSeatsActivityStateModel,
    SeatsViewModel>() {

    private lateinit var binding: ActivitySelectSeatsBinding

    var paramsMenuItem: MenuItem? = null

    override fun onCreatePresenter(): SelectSeatsActivityPresenter =
        app.presenterFactory.selectSeatsActivityPresenter

    override fun onCreateViewModel(): SeatsViewModel =
        SeatsViewModel.getInstance()

    override fun onCreateStateModel(): SelectSeatsActivityStateModel =
        app.stateModelFactory.selectSeatsActivityStateModel

    private fun initViewModel() {
        with(presenter.getViewModel()) {
            // Reacts only to the first false value: it drops this activity's observers on the
            // LiveData and sets isPageTracked to true.
            isPageTrackedLiveData.observe(this@SelectSeatsActivity, {
                if (it != null) {
                    if (!it) {
                        if (isPageTrackedLiveData.hasActiveObservers()) {
                            isPageTrackedLiveData.removeObservers(this@SelectSeatsActivity)
                        }
                        isPageTracked = true
                    }
                }
            })

            // paramsMenuItem can still be null here because initViewModel runs in onCreate before
            // the menu exists, hence the safe calls.
            isSchemePageEnabledLiveData.observe(this@SelectSeatsActivity, { isSchemePageEnabled ->
                if (isSchemePageEnabled != null) {
                    if (isSchemePageEnabled) {
                        paramsMenuItem?.isVisible = true
                    } else {
                        presenter.getViewModel().schemePageSelected = false
                        paramsMenuItem?.isVisible = false
                    }
                }
            })
            schemePageSelectedLiveData.observe(this@SelectSeatsActivity, { page ->
                setPage(page!!)
                val fragment: BaseFragment<*, *, *> = if (page) {
                    SelectSeatsSchemeFragment()
                } else {
                    SelectSeatsParametersFragment()
                }
                // replace removes whatever fragment is already in R.id.content, so only one page
                // is hosted at a time.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content, fragment)
                    .commit()
            })
        }
    }

    private fun setPage(schemePage: Boolean) {
        if (schemePage) {
            // The title names the other page, the one the toggle leads to: the scheme page shows
            // the params label, and the params page shows the scheme label.
            paramsMenuItem?.title = app.resources.getString(R.string.wagon_passages_tab_params)
            TrainsActivity.sSeatChoiceType = 1
        } else {
            paramsMenuItem?.title = app.resources.getString(R.string.wagon_passages_tab_scheme)
            TrainsActivity.sSeatChoiceType = 0
            // This also runs on every onPrepareOptionsMenu while the params page is current, not
            // only when the user switches.
            app.seatsAnalyticsService.trackParamsTab()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        presenter.clearSelectedSeats()
        app.seatsAnalyticsService.trackBackClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so injected members are set before the base
        // class's onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivitySelectSeatsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarBinder().bind(this, R.id.toolbar, R.string.wagon_passages_list_title, true)

        initViewModel()

        app.seatsAnalyticsService.trackPageOpen()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.select_seats_params, menu)
        paramsMenuItem = menu.findItem(R.id.params)?.also {
            // Visible only when getSegmentCount is 0 or 1; with two or more segments the toggle is
            // hidden.
            it.isVisible = presenter.getSegmentCount() <= 1
        }
        return true
    }

    override fun onDestroy() {
        // Defaults are restored before super.onDestroy, while the view model is still reachable
        // through the presenter.
        presenter.getViewModel().setDefaults()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.params -> {
                // runBlocking holds the main thread until dismissSnackbar finishes, so the
                // snackbar is gone before the page flips.
                runBlocking {
                    dismissSnackbar()
                }
                paramsMenuItem = item
                presenter.getViewModel().run {
                    schemePageSelected = !schemePageSelected
                }
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        if (menu.size() > 0) {
            // Takes the first menu item as the params toggle, and setPage re-syncs its title with
            // the current flag.
            paramsMenuItem = menu.getItem(0).also {
                it?.isVisible = presenter.getSegmentCount() <= 1
            }
            setPage(presenter.getViewModel().schemePageSelected)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        ToolbarBinder().bind(this, R.id.toolbar, R.string.wagon_passages_list_title, true)
        // Elevation is cleared after the toolbar is rebound so the bar sits flat on the content.
        supportActionBar!!.elevation = 0.0f
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        private const val SCHEME_PAGE_POSITION = 0
        private const val PARAMS_PAGE_POSITION = 1
    }

}
