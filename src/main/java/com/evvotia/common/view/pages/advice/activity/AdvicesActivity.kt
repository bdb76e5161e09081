/*
 * Shows a list of advice entries with pull-to-refresh, wrapped in a navigation drawer.
 * Dependencies are injected before the base onCreate runs. The presenter is built from the
 * interactor and schedulers provider. Its view model's LiveData drive both the refresh spinner and
 * the list contents. Taps on the adapter's buttons go to the presenter. The drawer delegate is
 * kept in step with the activity through post-create, configuration changes, resume, the options
 * menu and the back button.
 */
package com.evvotia.common.view.pages.advice.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityAdviceListBinding
import com.evvotia.common.entity.advice.ui.AdviceUiEntity
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.advice.AdviceInteractorImpl
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.drawer.DrawerDelegate
import com.evvotia.common.view.drawer.DrawerInjector
import com.evvotia.common.view.drawer.DrawerItem
import com.evvotia.common.view.pages.advice.adapter.AdviceListAdapter
import com.evvotia.common.view.pages.advice.viewmodel.AdvicesViewModel
import com.evvotia.common.view.views.VerticalSpaceItemDecoration
import dagger.android.AndroidInjection
import androidx.drawerlayout.widget.DrawerLayout

class AdvicesActivity : BaseActivity<AdvicesActivityPresenter, BaseStateModel, AdvicesViewModel>(), DrawerDelegate.DrawerOpenListener, SwipeRefreshLayout.OnRefreshListener {

  private val adviceAdapter : AdviceListAdapter = AdviceListAdapter(getContext())
  /**
   * Holds the views passed with the most recent "more" tap. Each tap replaces them.
   */
  private val cachedViewForAnimation = ArrayList<View>()

  lateinit var adviceInteractor : AdviceInteractorImpl

  lateinit var schedulersProvider : SchedulersProvider

  private lateinit var binding : ActivityAdviceListBinding

  private var drawerDelegate : DrawerDelegate? = null
  private var drawerLayout : DrawerLayout? = null

  override fun onCreateStateModel() : BaseStateModel {
    return BaseStateModel()
  }

  override fun onCreatePresenter() : AdvicesActivityPresenter =
      AdvicesActivityPresenter(
          adviceInteractor,
          schedulersProvider
      )

  override fun onCreateViewModel() : AdvicesViewModel =
      AdvicesViewModel.getInstance()

  override fun onCreate(savedInstanceState : Bundle?) {
    // Runs before super.onCreate so the injected fields are filled before the base class sets up
    // presenter and view model.
    AndroidInjection.inject(AdvicesActivity@this)
    super.onCreate(savedInstanceState)

    binding = ActivityAdviceListBinding.inflate(layoutInflater)
    // The binding's root is placed inside the drawer layout, and that drawer layout, not
    // binding.root, becomes the content view.
    drawerLayout = DrawerInjector.inject(AdvicesActivity@this, binding.root, R.layout.drawer)
    setContentView(drawerLayout!!)

    // инициализация тулбара
    ToolbarBinder().bind(
        AdvicesActivity@this,
        binding.toolbar.toolbar,
        R.string.advice_title,
        false
    )

    // инициализация делегата дров
    drawerDelegate = DrawerDelegate(
        drawerLayout!!,
        AdvicesActivity@this,
        DrawerItem.Type.ADVICE,
        AdvicesActivity@this
    )
    // Gets the toolbar so the drawer can hook its toggle to it. Later calls in onResume omit it.
    drawerDelegate?.initDrawer(
        toolbar = binding.toolbar.toolbar
    )
    drawerDelegate?.syncState()

    // The spinner starts hidden. After this, only isProgressLiveData and the user's swipe change
    // it.
    binding.srAdvice.isRefreshing = false
    binding.srAdvice.setOnRefreshListener(AdvicesActivity@ this)

    initRecyclerView()
    initViewModel()
  }

  private fun initViewModel() {
    with(presenter.viewModel) {

      // The posted progress value must be non-null, since the !! throws on null.
      isProgressLiveData.observe(this@AdvicesActivity) { binding.srAdvice.isRefreshing = it!! }

      advicesListLiveData.observe(this@AdvicesActivity) {
        // Every list emission replaces the adapter contents through setItems, so the view model's
        // latest list is what is shown.
        setItems(it!!)
      }
    }
  }

  /**
   * No menu items are inflated. Returning true still lets the menu be displayed.
   */
  override fun onCreateOptionsMenu(menu : Menu) : Boolean = true

  override fun onPostCreate(savedInstanceState : Bundle?) {
    super.onPostCreate(savedInstanceState)
    // Synced again after state restore so the toggle indicator matches whether the drawer is open.
    drawerDelegate?.syncState()
  }

  override fun onConfigurationChanged(newConfig : Configuration) {
    super.onConfigurationChanged(newConfig)
    drawerDelegate?.onConfigurationChanged(newConfig)
  }

  override fun onOptionsItemSelected(item : MenuItem) : Boolean {
    // The drawer delegate gets the first chance at a selected item, such as the toolbar toggle.
    // Anything it doesn't consume falls back to the default handling.
    return if (drawerDelegate?.onOptionsItemSelected(item) == true) {
      true
    } else super.onOptionsItemSelected(item)
  }

  override fun onDrawerOpen() {
    // DrawerOpenListener
  }

  override fun onBackPressed() {
    // Back closes an open drawer first. Only with the drawer closed does it leave the screen.
    if (drawerDelegate != null && drawerDelegate!!.isDrawerOpen) {
      drawerDelegate?.closeDrawers()
    } else {
      super.onBackPressed()
    }
  }

  override fun onResume() {
    super.onResume()
    drawerDelegate?.initDrawer()
  }

  override fun onRefresh() {
    // Only asks the presenter to reload. The spinner is turned off later through
    // isProgressLiveData, not here.
    presenter.update(true)
  }

  private fun initRecyclerView() {
    with(binding.rvAdvice) {
      layoutManager = LinearLayoutManager(context)
      addItemDecoration(VerticalSpaceItemDecoration(8))

      adviceAdapter.setMoreButtonListener(
          { advice : AdviceUiEntity, cachedViews : List<View> ->
            cachedViewForAnimation.clear()
            cachedViewForAnimation.addAll(cachedViews)

            presenter.showAdviceDetail(advice)

          })

      adviceAdapter.setStateButtonListener { adviceId : Long, state : Int ->
        presenter.setShownState(adviceId, state)
      }

      adapter = adviceAdapter

    }
  }

  fun setItems(data : List<AdviceUiEntity>) {
    with(binding) {

      // The layout manager's state is saved before the data is replaced and restored after, so the
      // scroll position survives an update.
      val listState = rvAdvice.layoutManager?.onSaveInstanceState()
      adviceAdapter.setItems(data)
      rvAdvice.layoutManager?.onRestoreInstanceState(listState)

      // убираем анимацию при updateNotifyCall
      rvAdvice.itemAnimator = DefaultItemAnimator().apply {
        supportsChangeAnimations = false
      }

      // Checked after setItems, so it reflects the new data. An empty list shows the empty-text
      // view, and any item hides it.
      when (adviceAdapter.itemCount) {
        0 -> tvAdviceEmpty.visibility = View.VISIBLE
        else -> tvAdviceEmpty.visibility = View.GONE
      }
    }
  }

}
