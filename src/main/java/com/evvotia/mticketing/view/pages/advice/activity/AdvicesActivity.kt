/*
 * Lists advices with swipe-to-refresh inside a navigation drawer. The view model from
 * AdvicesViewModel.getInstance feeds two observers: a progress flag that drives the refresh
 * spinner, and the advice list that fills AdviceListAdapter. The refresh gesture and taps on a
 * row's more or state button go to AdvicesActivityPresenter. The DrawerDelegate follows the
 * activity lifecycle: it is created and synced in onCreate, synced again in onPostCreate and
 * re-initialised in onResume. It is also told of configuration changes and consulted first for
 * back presses and menu items.
 */
package com.evvotia.mticketing.view.pages.advice.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.advice.ui.AdviceUiEntity
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.advice.AdviceInteractorImpl
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.drawer.DrawerDelegate
import com.evvotia.mticketing.view.drawer.DrawerInjector
import com.evvotia.mticketing.view.drawer.DrawerItem
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.pages.advice.adapter.AdviceListAdapter
import com.evvotia.mticketing.view.pages.advice.viewmodel.AdvicesViewModel
import com.evvotia.mticketing.view.views.VerticalSpaceItemDecoration
import androidx.drawerlayout.widget.DrawerLayout
import dagger.android.AndroidInjection
import javax.inject.Inject

class AdvicesActivity : BaseActivity<BaseStateModel, AdvicesViewModel, AdvicesActivityPresenter>(), DrawerDelegate.DrawerOpenListener, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var adviceInteractor: AdviceInteractorImpl
    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    private val adviceAdapter = AdviceListAdapter(context)
    /**
     * Holds the views of the row whose more button was tapped last; it is cleared before each
     * fill, so only that tap's views are kept.
     */
    private val cachedViewForAnimation = ArrayList<View>()
    private var drawerLayout: DrawerLayout? = null
    private var dd: DrawerDelegate? = null

    override fun onCreatePresenter() =
            AdvicesActivityPresenter(adviceInteractor, schedulersProvider)

    override fun onCreateViewModel() =
            AdvicesViewModel.getInstance()

    override fun onCreateStateModel() = BaseStateModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected fields must be set before onCreatePresenter can read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        drawerLayout = DrawerInjector.inject(this, R.layout.activity_advice_list, R.layout.drawer)
        // The DrawerLayout returned by DrawerInjector becomes the whole content view, so every
        // findViewById below searches inside it.
        setContentView(drawerLayout!!)
        ToolbarBinder().bind(this, R.id.toolbar_with_history_sync, R.string.advice_title, false)
        dd = DrawerDelegate(drawerLayout!!, this, DrawerItem.Type.ADVICE, this)
        dd?.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))
        dd?.syncState()
        val srAdvice = findViewById<SwipeRefreshLayout>(R.id.srAdvice)
        // The spinner starts off, and after that only the progress observer in initViewModel
        // changes it.
        srAdvice.isRefreshing = false
        srAdvice.setOnRefreshListener(this)
        initRecyclerView()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        dd?.initDrawer()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        dd?.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dd?.onConfigurationChanged(newConfig)
    }

    override fun onBackPressed() {
        // An open drawer is closed first. With no delegate, or with the drawer closed, the default
        // back behaviour runs.
        if (dd != null && dd?.isDrawerOpen()!!) {
            dd?.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle gets the first chance at the item. A null delegate compares as not
        // equal to true, so the item falls through to the default handling.
        if (dd?.onOptionsItemSelected(item) == true) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        presenter.update(true)
    }

    private fun initViewModel() {
        val viewModel = presenter.getViewModel()
        viewModel.isProgressLiveData().observe(this, Observer {
            // The observer requires a non-null progress value, since the flag is unwrapped with
            // !!.
            findViewById<SwipeRefreshLayout>(R.id.srAdvice).isRefreshing = it!!
        })

        viewModel.advicesListLiveData.observe(this, Observer { advicesList ->
            setItems(advicesList)
        })
    }

    private fun initRecyclerView() {
        val rvAdvice = findViewById<RecyclerView>(R.id.rvAdvice)
        rvAdvice.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(rvAdvice.context)
        rvAdvice.addItemDecoration(VerticalSpaceItemDecoration(8))
        // The more button stores the row's views for animation before asking the presenter to show
        // that advice in detail.
        adviceAdapter.setMoreButtonListener { advice, viewList ->
            cachedViewForAnimation.clear()
            cachedViewForAnimation.addAll(viewList)
            presenter.showAdviceDetail(advice)
        }
        // The state button passes both the advice id and the row's adapter position to the
        // presenter.
        adviceAdapter.setStateButtonListener { adviceId, adapterPosition ->
            presenter.setShownState(adviceId, adapterPosition)
        }
        rvAdvice.adapter = adviceAdapter
    }

    fun setItems(data: List<AdviceUiEntity>) {
        val rvAdvice = findViewById<RecyclerView>(R.id.rvAdvice)
        // keep the scroll position while the items are replaced
        val state = rvAdvice.layoutManager?.onSaveInstanceState()
        adviceAdapter.setItems(data)
        rvAdvice.layoutManager?.onRestoreInstanceState(state)
        // On every update a new animator with change animations turned off replaces the current
        // one, so rebound rows are not cross-faded.
        val animator = androidx.recyclerview.widget.DefaultItemAnimator()
        animator.supportsChangeAnimations = false
        rvAdvice.itemAnimator = animator
        val tvAdviceEmpty = findViewById<TextView>(R.id.tvAdviceEmpty)
        // The empty message follows the adapter's count after the update: an empty list shows it,
        // while three items, for example, hide it with GONE.
        if (adviceAdapter.itemCount == 0) tvAdviceEmpty.visibility = View.VISIBLE
        else tvAdviceEmpty.visibility = View.GONE
    }

    /**
     * Required by DrawerOpenListener; opening the drawer triggers nothing here.
     */
    override fun onDrawerOpen() {

    }
}
