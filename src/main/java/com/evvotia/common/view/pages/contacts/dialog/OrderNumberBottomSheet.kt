/*
 * Shows a Material bottom sheet that lists order numbers for one order scenario at a time, loading
 * pages through the interactor and reading the cached orders back from the app's orders
 * repository. initViewModel registers observers on the ContactsViewModel LiveData; the
 * selected-scenario observer re-reads the cache, maps order items and assigns
 * viewModel.orderNumbers, while the order-numbers observer fills the adapter and sizes the sheet.
 * Each updateOrders call subscribes an Rx request, keeps its Disposable in the field for that
 * scenario, and drives the view model's progress flags through Loading, Success and Failure.
 * Picking an item or dismissing the sheet ends the flow: dismissal clears the list, disposes every
 * tracked request, then runs doAfterDismiss.
 */
package com.evvotia.common.view.pages.contacts.dialog

import androidx.lifecycle.LiveData
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetOrderNumberBinding
import com.evvotia.common.domain.models.OrderNumberViewModel
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.mapper.order.OrderMapper
import com.evvotia.common.model.repository.orders.PaginatedAllResponce
import com.evvotia.common.model.repository.orders.PaginatedResponce
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.pages.contacts.adapters.OrderNumberListAdapter
import com.evvotia.common.view.pages.contacts.viewmodel.ContactsViewModel
import io.reactivex.disposables.Disposable

/**
 * Bottom sheet that lists order numbers for one scenario at a time. Its dependencies are plain
 * fields set by newInstance, not fragment arguments. A fragment recreated by the system therefore
 * has them null and closes in onCreate; every use still goes through ?. or a null check.
 */
class OrderNumberBottomSheet : BottomSheetDialogFragment() {

  companion object {
    /**
     * Callers must build the sheet here rather than with the constructor, because onCreate treats
     * a null onOrderNumberClick as a sheet built without dependencies and closes it.
     */
    fun newInstance(
        viewModel: ContactsViewModel,
        orderCachedInteractor: OrderCachedInteractor,
        schedulersProvider: SchedulersProvider,
        doAfterDismiss: () -> Unit,
        onOrderNumberClick: (Long) -> Unit,
        onError: (MTException) -> Unit
    ): OrderNumberBottomSheet {
      val fragment = OrderNumberBottomSheet()
      fragment.viewModel = viewModel
      fragment.doAfterDismiss = doAfterDismiss
      fragment.onOrderNumberClick = onOrderNumberClick
      fragment.onError = onError
      fragment.orderCachedInteractor = orderCachedInteractor
      fragment.schedulersProvider = schedulersProvider
      return fragment
    }
  }

  /**
   * Assigned in onCreateView, so getAdapter and every observer that touches views throw
   * UninitializedPropertyAccessException if reached before that.
   */
  private lateinit var binding: BottomsheetOrderNumberBinding
  private val app = MTicketingApplication.INSTANCE
  /**
   * One slot per scenario, written by setUpdateOrdersDisposable and cleared by
   * disposeUpdateOrders; each holds only the latest request started for its scenario.
   */
  private var updateOrdersDisposable: Disposable? = null
  private var updatePreOrdersDisposable: Disposable? = null
  private var updatePrePayOrdersDisposable: Disposable? = null
  private var doAfterDismiss: (() -> Unit)? = null
  private var onOrderNumberClick: ((Long) -> Unit)? = null
  private var onError: ((MTException) -> Unit)? = null

  private var viewModel: ContactsViewModel? = null
  private var orderCachedInteractor: OrderCachedInteractor? = null
  private var schedulersProvider: SchedulersProvider? = null

  /**
   * Read from the application resources once, when the fragment instance is created.
   */
  private val screenHeight = app.resources.displayMetrics.heightPixels
  /**
   * Two thirds of the screen height, with integer division: a 2400 px screen gives 2400 - 800 =
   * 1600, and 2000 px gives 2000 - 666 = 1334.
   */
  private val defaultHeight = screenHeight - screenHeight / 3

  /**
   * Reaches the BottomSheetBehavior through the parent container of the fragment view and returns
   * at once while the view has no parent; the cast to CoordinatorLayout.LayoutParams throws if the
   * parent is laid out by anything else.
   */
  private fun setBehaviourState(wrapContent: Boolean = false) {
    val parentView = view?.parent as? View ?: return
    val behaviour =
        (parentView.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
    if (behaviour != null) {
      // true lets the sheet wrap the list, false pins it to defaultHeight, which the empty state
      // uses; the peek height is the same in both cases.
      if (wrapContent) {
        behaviour.peekHeight = defaultHeight
        view?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
      } else {
        behaviour.peekHeight = defaultHeight
        view?.layoutParams?.height = defaultHeight
      }
      // The sheet opens fully expanded at the height chosen above rather than resting at the peek
      // height.
      behaviour.isFitToContents = true
      behaviour.state = BottomSheetBehavior.STATE_EXPANDED
      behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {

        }

      })
    }
  }

  /**
   * Case-insensitive match, so "Samsung" and "SAMSUNG" both count.
   */
  private val isDeviceSamsung = Build.MANUFACTURER.contains("samsung", true)

  override fun getTheme() = R.style.RoundedTopBottomSheetDialogTheme

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.DialogStyle)
    // Testing one callback is enough, because newInstance assigns all dependencies together.
    if (onOrderNumberClick == null) dismissAllowingStateLoss()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The white navigation bar is applied only on API 27 and above and only on Samsung devices.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && isDeviceSamsung)
      dialog.setWhiteNavigationBar()
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = BottomsheetOrderNumberBinding.inflate(inflater, container, false)
    // Resizes the window for the soft keyboard instead of letting it cover the sheet.
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    // A tap outside does not close the sheet, so it closes through tvClose, an item click, the
    // back key or a failed load.
    dialog?.setCanceledOnTouchOutside(false)
    setBehaviourState(false)
    return binding.root
  }

  /**
   * Dispose runs for all three scenarios, and each call also resets both progress flags when a
   * request is still held; doAfterDismiss runs only after super.onDismiss.
   */
  override fun onDismiss(dialog: DialogInterface) {
    getAdapter().removeAll()
    disposeUpdateOrders(Scenario.ONLY_TICKET)
    disposeUpdateOrders(Scenario.ONLY_PRE_BOOKING)
    disposeUpdateOrders(Scenario.ONLY_TICKET_PRE_BOOKING)
    super.onDismiss(dialog)
    doAfterDismiss?.invoke()
  }

  override fun onPause() {
    // Flushes pending analytics events before the sheet leaves the foreground.
    app.eventStreamerRepository.sendAll()
    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observers are registered first, so the LiveData changes made by the loads started below are
    // seen.
    initViewModel()
    binding.tvClose.setOnClickListener {
      dismiss()
    }
    binding.rvOrders.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    binding.rvOrders.adapter = getAdapter()
    // The first load is started only when no ONLY_TICKET orders are cached; it fetches the
    // selected scenario and falls back to ONLY_TICKET when none is set.
    if (app.ordersRepository.getAllOrdersCount(Scenario.ONLY_TICKET) <= 0) {
      updateOrders(viewModel?.selectedScenario ?: Scenario.ONLY_TICKET, false)
    }
    // With preorders enabled the three scenario tabs are shown; each tab loads its scenario only
    // when that scenario's cache is empty, then selects it so the scenario observer shows what is
    // cached.
    if (app.clientSettingsRepository.addServicePreorder) {
      binding.tvCaption.text = app.getString(R.string.contacts_message_order_preorder_number_caption)
      binding.tvDescription.text = app.getString(R.string.contacts_message_select_order_preorder_number)
      binding.loaderText.text = app.getString(R.string.order_preorder_numbers_loader_description)
      binding.llSelectScenario.isVisible = true
      binding.llOrders.setOnClickListener {
        if (app.ordersRepository.getAllOrdersCount(Scenario.ONLY_TICKET) <= 0) {
          updateOrders(Scenario.ONLY_TICKET, false)
        }
        viewModel?.selectedScenario = Scenario.ONLY_TICKET
      }
      binding.llPreOrders.setOnClickListener {
        if (app.ordersRepository.getAllOrdersCount(Scenario.ONLY_PRE_BOOKING) <= 0) {
          updateOrders(Scenario.ONLY_PRE_BOOKING, false)
        }
        viewModel?.selectedScenario = Scenario.ONLY_PRE_BOOKING
      }
      binding.llPrePayOrders.setOnClickListener {
        if (app.ordersRepository.getAllOrdersCount(Scenario.ONLY_TICKET_PRE_BOOKING) <= 0) {
          updateOrders(Scenario.ONLY_TICKET_PRE_BOOKING, false)
        }
        viewModel?.selectedScenario = Scenario.ONLY_TICKET_PRE_BOOKING
      }
    } else {
      binding.tvCaption.text = app.getString(R.string.contacts_message_order_number_caption)
      binding.tvDescription.text = app.getString(R.string.contacts_message_select_order_number)
      binding.loaderText.text = app.getString(R.string.order_numbers_loader_description)
      binding.llSelectScenario.isVisible = false
      // Without preorders the tab row is hidden and ONLY_TICKET is the only scenario shown.
      viewModel?.selectedScenario = Scenario.ONLY_TICKET
    }
  }

  /**
   * Each view-model property is cast to a nullable LiveData, so with a null view model nothing is
   * observed; observers are bound to viewLifecycleOwner and are removed when the view is
   * destroyed.
   */
  fun initViewModel() {
    (viewModel?.isInProgressLiveData as LiveData<Boolean>?)?.observe(
        viewLifecycleOwner,
        { isInProgress ->
          if (isInProgress) {
            // Full-screen progress hides both the list and the empty view.
            binding.llProgress.isVisible = true
            binding.rvOrders.isVisible = false
            binding.llNoOrders.isVisible = false
          } else {
            // Ending progress only hides the loader; the order-numbers observer decides whether
            // the list or the empty view appears.
            binding.llProgress.isVisible = false
          }
        }
    )
    (viewModel?.isShowMoreVisibleLiveData as LiveData<Boolean>?)?.observe(
        viewLifecycleOwner,
        { isShowMoreVisible ->
          getAdapter().setShowMore(
              showMoreFunction = { updateOrders(viewModel?.selectedScenario ?: Scenario.ONLY_TICKET, true) },
              visible = isShowMoreVisible,
              progress = viewModel?.isProgressByShowMore.defaultValueIfNull(),
              showMoreEnabled = viewModel?.isShowMoreEnabled.defaultValueIfNull()
          )
        }
    )
    (viewModel?.isProgressByShowMoreLiveData as LiveData<Boolean>?)?.observe(
        viewLifecycleOwner,
        { isProgressByShowMore ->
          getAdapter().setShowMore(
              showMoreFunction = { updateOrders(viewModel?.selectedScenario ?: Scenario.ONLY_TICKET, true) },
              visible = viewModel?.isShowMoreVisible.defaultValueIfNull(),
              progress = isProgressByShowMore,
              showMoreEnabled = viewModel?.isShowMoreEnabled.defaultValueIfNull()
          )
        }
    )
    (viewModel?.isShowMoreEnabledLiveData as LiveData<Boolean>?)?.observe(
        viewLifecycleOwner,
        { isShowMoreEnabled ->
          getAdapter().setShowMore(
              showMoreFunction = { updateOrders(viewModel?.selectedScenario ?: Scenario.ONLY_TICKET, true) },
              visible = viewModel?.isShowMoreVisible.defaultValueIfNull(),
              progress = viewModel?.isProgressByShowMore.defaultValueIfNull(),
              showMoreEnabled = isShowMoreEnabled
          )
        }
    )
    (viewModel?.orderNumbersLiveData as LiveData<List<OrderNumberViewModel>>?)?.observe(
        viewLifecycleOwner,
        { orders ->
          if (orders.isEmpty()) {
            // An empty list pins the sheet to defaultHeight and shows the empty view.
            setBehaviourState(false)
            binding.llProgress.isVisible = false
            binding.rvOrders.isVisible = false
            binding.llNoOrders.isVisible = true
          } else {
            // A non-empty list lets the sheet wrap its content.
            setBehaviourState(true)
            binding.llProgress.isVisible = false
            binding.rvOrders.isVisible = true
            binding.llNoOrders.isVisible = false
            // The layout manager state is saved before the items are replaced and restored
            // afterwards, so the scroll position survives a refresh such as a "show more" page.
            val savedState = binding.rvOrders.layoutManager?.onSaveInstanceState()
            // Kotlin's toString on a null receiver yields "null", so when the view model, its
            // message or the orderId is missing the adapter receives the text "null". The returned
            // index is the row to scroll to.
            val currentOrderIndex = getAdapter().setAdapterItems(orders, viewModel?.message?.orderId.toString())
            getAdapter().setShowMore(
                showMoreFunction = { updateOrders(viewModel?.selectedScenario ?: Scenario.ONLY_TICKET, true) },
                visible = viewModel?.isShowMoreVisible.defaultValueIfNull(),
                progress = viewModel?.isProgressByShowMore.defaultValueIfNull(),
                showMoreEnabled = viewModel?.isShowMoreEnabled.defaultValueIfNull()
            )
            binding.rvOrders.layoutManager?.onRestoreInstanceState(savedState)
            // A negative index from setAdapterItems means there is no row to scroll to.
            if (currentOrderIndex >= 0)
              binding.rvOrders.smoothScrollToPosition(currentOrderIndex)
          }
        }
    )
    // The mapped list built here is not passed on; the observer's effect is to reassign
    // selectedScenario to its current value, or to ONLY_TICKET when it is null, after the
    // repository's orders change.
    app.ordersRepository.getAllOrdersLiveData(Scenario.ONLY_TICKET)
      .observe(
          viewLifecycleOwner,
          { orders ->
            val orderNumbers = arrayListOf<OrderNumberViewModel>()
            orders?.forEach { order ->
              order.items.forEach { item ->
                orderNumbers.add(OrderMapper.mapToOrderNumberViewModel(item))
              }
            }
            if (viewModel != null)
              viewModel?.selectedScenario = viewModel?.selectedScenario ?: Scenario.ONLY_TICKET
          }
      )
    if (app.clientSettingsRepository.addServicePreorder) {
      app.ordersRepository.getAllOrdersLiveData(Scenario.ONLY_PRE_BOOKING)
        .observe(
            viewLifecycleOwner,
            { orders ->
              val orderNumbers = arrayListOf<OrderNumberViewModel>()
              orders?.forEach { order ->
                order.items.forEach { item ->
                  orderNumbers.add(OrderMapper.mapToOrderNumberViewModel(item))
                }
              }
              if (viewModel != null)
                viewModel?.selectedScenario = viewModel?.selectedScenario ?: Scenario.ONLY_TICKET
            }
        )
      // The ONLY_TICKET_PRE_BOOKING scenario is watched through active orders rather than all
      // orders, matching the getOrders read in the scenario observer.
      app.ordersRepository.getActiveOrdersLiveData(Scenario.ONLY_TICKET_PRE_BOOKING)
        .observe(
            viewLifecycleOwner,
            { orders ->
              val orderNumbers = arrayListOf<OrderNumberViewModel>()
              orders?.forEach { order ->
                order.items.forEach { item ->
                  orderNumbers.add(OrderMapper.mapToOrderNumberViewModel(item))
                }
              }
              if (viewModel != null)
                viewModel?.selectedScenario = viewModel?.selectedScenario ?: Scenario.ONLY_TICKET
            }
        )
    }
    (viewModel?.selectedScenarioLiveData as LiveData<Scenario>?)?.observe(
        viewLifecycleOwner,
        { selectedScenario ->
          val orders =
              if (selectedScenario == Scenario.ONLY_TICKET_PRE_BOOKING)
                // The !! throws if the scenario LiveData emits null. ONLY_TICKET_PRE_BOOKING reads
                // getOrders with true, and every other scenario reads getAllOrders, the same split
                // updateOrders uses for loading.
                app.ordersRepository.getOrders(selectedScenario!!, true)
              else
                app.ordersRepository.getAllOrders(selectedScenario!!)
          // Each item of each order becomes one entry: two orders with 3 and 1 items give 4
          // entries, and an order with no items adds none.
          val orderNumbers = arrayListOf<OrderNumberViewModel>()
          orders?.forEach { order ->
            order.items.forEach { item ->
              orderNumbers.add(OrderMapper.mapToOrderNumberViewModel(item))
            }
          }
          viewModel?.orderNumbers = orderNumbers
          // Highlight the tab of the selected scenario
          when (selectedScenario) {
            Scenario.ONLY_TICKET -> {
              binding.llOrders.setBackgroundResource(R.drawable.rounded_corners_15_selected)
              binding.tvOrders.setTextColor(app.getColor(R.color.main_color_active))
              binding.llPreOrders.setBackgroundResource(R.drawable.rounded_corners_15)
              binding.tvPreOrders.setTextColor(app.getColor(R.color.main_color_99b))
              binding.llPrePayOrders.setBackgroundResource(R.drawable.rounded_corners_15)
              binding.tvPrePayOrders.setTextColor(app.getColor(R.color.main_color_99b))
            }
            Scenario.ONLY_PRE_BOOKING -> {
              binding.llOrders.setBackgroundResource(R.drawable.rounded_corners_15)
              binding.tvOrders.setTextColor(app.getColor(R.color.main_color_99b))
              binding.llPreOrders.setBackgroundResource(R.drawable.rounded_corners_15_selected)
              binding.tvPreOrders.setTextColor(app.getColor(R.color.main_color_active))
              binding.llPrePayOrders.setBackgroundResource(R.drawable.rounded_corners_15)
              binding.tvPrePayOrders.setTextColor(app.getColor(R.color.main_color_99b))
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
              binding.llOrders.setBackgroundResource(R.drawable.rounded_corners_15)
              binding.tvOrders.setTextColor(app.getColor(R.color.main_color_99b))
              binding.llPreOrders.setBackgroundResource(R.drawable.rounded_corners_15)
              binding.tvPreOrders.setTextColor(app.getColor(R.color.main_color_99b))
              binding.llPrePayOrders.setBackgroundResource(R.drawable.rounded_corners_15_selected)
              binding.tvPrePayOrders.setTextColor(app.getColor(R.color.main_color_active))
            }
            else -> Unit
          }
        }
    )
  }

  /**
   * Creates the adapter lazily and stores it only on the RecyclerView, so the cast on return fails
   * if some other adapter is ever set there.
   */
  fun getAdapter(): OrderNumberListAdapter {
    if (binding.rvOrders.adapter == null) {
      binding.rvOrders.adapter =
          OrderNumberListAdapter(app.resources) { orderId ->
            onOrderNumberClick?.invoke(orderId)
            // Runs after the caller's callback, so the callback sees the sheet still shown.
            dismiss()
          }
    }
    return binding.rvOrders.adapter as OrderNumberListAdapter
  }

  /**
   * ONLY_TICKET_PRE_BOOKING goes to the paginated endpoint and every other scenario to the
   * paginated-all endpoint; byShowMore decides which progress flag Loading sets.
   */
  private fun updateOrders(selectedScenario: Scenario, byShowMore: Boolean = false) {
    when (selectedScenario) {
      Scenario.ONLY_TICKET_PRE_BOOKING -> {
        updateActualOrders(selectedScenario, byShowMore)
      }
      else -> {
        updateAllOrders(selectedScenario, byShowMore)
      }
    }
  }

  /**
   * Starts no request when the interactor or schedulers are null, which is the case for a sheet
   * not built by newInstance. The work is subscribed on the io scheduler and results are delivered
   * on the ui scheduler.
   */
  private fun updateAllOrders(selectedScenario: Scenario, byShowMore: Boolean = false) {
    if (orderCachedInteractor != null && schedulersProvider != null) {
      val disposable =
          orderCachedInteractor!!
            .updateOrders_paginated_all(selectedScenario)
            .observeOn(schedulersProvider!!.ui())
            .subscribeOn(schedulersProvider!!.io())
            .subscribe(
                { resource ->
                  when (resource) {
                    is Resource.Loading -> {
                      // A "show more" page shows progress in the adapter footer instead of
                      // replacing the list with the full-screen loader.
                      if (byShowMore) {
                        viewModel?.isProgressByShowMore = true
                      } else {
                        viewModel?.isInProgress = true
                      }
                    }
                    is Resource.Success -> {
                      viewModel?.isInProgress = false
                      viewModel?.isProgressByShowMore = false
                      // The footer button stays visible only while the repository reports further
                      // pages for this scenario.
                      viewModel?.isShowMoreVisible = app.ordersRepository.needShowMoreAllButton(selectedScenario)
                      // The slot to release comes from the response's scenario and falls back to
                      // the requested one when the data is null.
                      val scenario = (resource.data as PaginatedAllResponce?)?.scenario ?: selectedScenario
                      disposeUpdateOrders(scenario)
                    }
                    is Resource.Failure -> {
                      viewModel?.isInProgress = false
                      viewModel?.isProgressByShowMore = false
                      // The sheet closes before onError is invoked, so the caller handles the
                      // error with the sheet already dismissed.
                      dismiss()
                      onError?.invoke(resource.exception)
                      disposeUpdateOrders(selectedScenario)
                    }
                  }
                },
                { t ->
                  ThrowableHelper.logError(t, true)
                  // A stream error is logged and the flags are cleared, but unlike a Failure
                  // resource the sheet stays open and onError is not called.
                  viewModel?.isInProgress = false
                  viewModel?.isProgressByShowMore = false
                  disposeUpdateOrders(selectedScenario)
                }
            )
      // The disposable is stored in the slot for the requested scenario once subscribe returns.
      setUpdateOrdersDisposable(selectedScenario, disposable)
    }
  }

  /**
   * Mirrors updateAllOrders, but calls the paginated endpoint and reads PaginatedResponce data.
   */
  private fun updateActualOrders(selectedScenario: Scenario, byShowMore: Boolean = false) {
    if (orderCachedInteractor != null && schedulersProvider != null) {
      val disposable =
          orderCachedInteractor!!
            .updateOrders_paginated(
                scenario = selectedScenario)
            .observeOn(schedulersProvider!!.ui())
            .subscribeOn(schedulersProvider!!.io())
            .subscribe(
                { resource ->
                  when (resource) {
                    is Resource.Loading -> {
                      if (byShowMore) {
                        viewModel?.isProgressByShowMore = true
                      } else {
                        viewModel?.isInProgress = true
                      }
                    }
                    is Resource.Success -> {
                      viewModel?.isInProgress = false
                      viewModel?.isProgressByShowMore = false
                      // Footer visibility is taken from needShowMoreAllButton here too.
                      viewModel?.isShowMoreVisible = app.ordersRepository.needShowMoreAllButton(selectedScenario)
                      // Same fallback as in updateAllOrders: the response's scenario, or the
                      // requested one when the data is null.
                      val scenario = (resource.data as PaginatedResponce?)?.scenario ?: selectedScenario
                      disposeUpdateOrders(scenario)
                    }
                    is Resource.Failure -> {
                      viewModel?.isInProgress = false
                      viewModel?.isProgressByShowMore = false
                      // As in updateAllOrders, the sheet closes before onError runs.
                      dismiss()
                      onError?.invoke(resource.exception)
                      disposeUpdateOrders(selectedScenario)
                    }
                  }
                },
                { t ->
                  ThrowableHelper.logError(t, true)
                  viewModel?.isInProgress = false
                  viewModel?.isProgressByShowMore = false
                  disposeUpdateOrders(selectedScenario)
                }
            )
      setUpdateOrdersDisposable(selectedScenario, disposable)
    }
  }

  /**
   * A scenario other than the three listed is not stored, so its request cannot be disposed later.
   */
  fun setUpdateOrdersDisposable(scenario: Scenario, disposable: Disposable) {
    when (scenario) {
      Scenario.ONLY_TICKET -> updateOrdersDisposable = disposable
      Scenario.ONLY_PRE_BOOKING -> updatePreOrdersDisposable = disposable
      Scenario.ONLY_TICKET_PRE_BOOKING -> updatePrePayOrdersDisposable = disposable
      else -> Unit
    }
  }

  /**
   * Disposes the tracked request if it is still live and empties the slot. Both progress flags are
   * shared, so releasing one scenario also clears progress shown for another; when the slot is
   * already empty nothing changes.
   */
  fun disposeUpdateOrders(scenario: Scenario) {
    when (scenario) {
      Scenario.ONLY_TICKET -> {
        if (updateOrdersDisposable != null) {
          if (!updateOrdersDisposable!!.isDisposed)
            updateOrdersDisposable!!.dispose()
          viewModel?.isInProgress = false
          viewModel?.isProgressByShowMore = false
          updateOrdersDisposable = null
        }
      }
      Scenario.ONLY_PRE_BOOKING -> {
        if (updatePreOrdersDisposable != null) {
          if (!updatePreOrdersDisposable!!.isDisposed)
            updatePreOrdersDisposable!!.dispose()
          viewModel?.isInProgress = false
          viewModel?.isProgressByShowMore = false
          updatePreOrdersDisposable = null
        }
      }
      Scenario.ONLY_TICKET_PRE_BOOKING -> {
        if (updatePrePayOrdersDisposable != null) {
          if (!updatePrePayOrdersDisposable!!.isDisposed)
            updatePrePayOrdersDisposable!!.dispose()
          viewModel?.isInProgress = false
          viewModel?.isProgressByShowMore = false
          updatePrePayOrdersDisposable = null
        }
      }
      else -> Unit
    }
  }
}
