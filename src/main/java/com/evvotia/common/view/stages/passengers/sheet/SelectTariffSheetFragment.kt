/*
 * Shows a full-height bottom sheet for picking a passenger's tariff for the outbound direction
 * and, when a second list exists, for the back direction. newInstance stores the passage position,
 * the current tariff pair and the starting direction in the arguments, and onViewCreated reads
 * them. setItems turns the domain lists into checked or unchecked rows for whichever direction the
 * radio group marks. Tapping a row replaces that direction's half of selectedTariffs, and Save
 * hands the pair and the position to the target fragment through onActivityResult before
 * dismissing. Any dismissal runs dismissListener if one was set.
 */
package com.evvotia.common.view.stages.passengers.sheet

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.entity.tariff.domain.TariffDomainEntity
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.view.views.TariffItemDecoration

class SelectTariffSheetFragment : BottomSheetDialogFragment() {

  companion object {
    private const val ARGS_IS_SELECTED_BACK_KEY = "args:back"
    const val ARGS_PASSAGE_POSITION_KEY = "args:position"

    const val ARGS_TARIFFS_KEY = "args:tariffs"

    /**
     * context is used only by the adapter's inflater; tariffs is the current choice, first for
     * outbound and second for back, with second null when there is no back leg.
     */
    fun newInstance(
      context: Context,
      isBackSelected: Boolean,
      tariffs: Pair<TariffDomainEntity, TariffDomainEntity?>,
      positionOfPassage: Int
    ) = SelectTariffSheetFragment().apply {
      arguments = Bundle().apply {
        putInt(ARGS_PASSAGE_POSITION_KEY, positionOfPassage)
        putSerializable(ARGS_TARIFFS_KEY, tariffs)
        putBoolean(ARGS_IS_SELECTED_BACK_KEY, isBackSelected)
      }
      // The adapter is created here. After a system recreation it is created in onViewCreated.
      adapter = TariffsAdapter(context)
    }
  }

  @BindView(R.id.rg_select_destination)
  lateinit var radioGroup: RadioGroup

  @BindView(R.id.rv_tariffs)
  lateinit var recyclerView: RecyclerView

  lateinit var adapter: TariffsAdapter
  /**
   * Working copy of the chosen pair: filled from the arguments in onViewCreated, changed by row
   * clicks, and returned by saveClick.
   */
  private var selectedTariffs: Pair<TariffDomainEntity, TariffDomainEntity?>? = null

  // сохраняем сюда все полученные тарифы
  private var tariffs: Pair<List<TariffDomainEntity>, List<TariffDomainEntity>?>? = null
  /**
   * True means the adapter shows the second (back) list; reset from the arguments in onViewCreated
   * and flipped by the radio group.
   */
  private var isBackSelected = true

  /**
   * Set by the caller; onDismiss checks isInitialized, so leaving it unset is allowed.
   */
  lateinit var dismissListener: (DialogFragment) -> Unit

  private fun getPassagePosition() = arguments?.getInt(ARGS_PASSAGE_POSITION_KEY)

  @Suppress("UNCHECKED_CAST")
  private fun getTariffs() = arguments?.getSerializable(ARGS_TARIFFS_KEY) as Pair<TariffDomainEntity, TariffDomainEntity?>

  /**
   * Missing arguments count as outbound.
   */
  private fun isBackSelected() = arguments?.getBoolean(ARGS_IS_SELECTED_BACK_KEY, false) ?: false

  @OnClick(R.id.btnCancel)
  fun cancelClick() {
    dismiss()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

    // The navigation bar is made white only on API 27 or higher when the manufacturer string
    // contains samsung, ignoring case.
    if (Build.VERSION.SDK_INT >= 27 && Build.MANUFACTURER.contains("samsung", true)) {
      bottomSheetDialog.setWhiteNavigationBar()
    }

    return bottomSheetDialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
    inflater.inflate(R.layout.dialog_select_tariff, container, false)

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    if (this::dismissListener.isInitialized) dismissListener.invoke(this)
  }

  override fun onStart() {
    super.onStart()
    // let the bottom sheet take the full height
    val dialog = dialog
    if (dialog != null) {
      dialog.findViewById<View>(R.id.design_bottom_sheet)
        .layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    // animate the peek height from zero up to the content height
    view?.post {
      // Posted so the view has been measured; the parent is the sheet container, whose
      // CoordinatorLayout params carry the BottomSheetBehavior.
      val parent = view!!.parent as View
      val params = parent.layoutParams as CoordinatorLayout.LayoutParams
      val behavior = params.behavior
      val bottomSheetBehavior = behavior as BottomSheetBehavior<*>?
      val peekHeight = view!!.measuredHeight

      // The fraction runs from 0 to 1 and scales the measured height, so with 800 px a fraction of
      // 0.5 gives a peek of 400 px; DecelerateInterpolator(4f) puts most of the growth early.
      // Under tests the duration is 0, so the sheet jumps straight to the full peek.
      val peekHeightValueAnimator = ValueAnimator.ofFloat(0F, 1F)
      peekHeightValueAnimator.duration = if (MTicketingApplication.INSTANCE.isRunningTest) 0 else 1000
      peekHeightValueAnimator.interpolator = DecelerateInterpolator(4f)
      peekHeightValueAnimator.addUpdateListener { animation ->
        val value = animation.animatedValue as Float
        bottomSheetBehavior!!.setPeekHeight(((peekHeight * value).toInt()))
      }
      peekHeightValueAnimator.start()
      parent.setBackgroundColor(Color.TRANSPARENT)
    }

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ButterKnife.bind(this, view)

    // tariffs is non-null here only when setItems ran before the view existed; later setItems
    // calls don't change this visibility.
    if (tariffs?.second == null) radioGroup.visibility = View.GONE else radioGroup.visibility = View.VISIBLE


    recyclerView.layoutManager = LinearLayoutManager(requireContext())
    recyclerView.addItemDecoration(TariffItemDecoration(ContextCompat.getColor(requireContext(), R.color.additional_color_gray_6)))
    // With no item animator, diff updates apply without change animations.
    recyclerView.itemAnimator = null
    if (!this::adapter.isInitialized) adapter = TariffsAdapter(requireContext())
    recyclerView.adapter = adapter


    // check runs before the listener is attached, so the initial selection does not trigger
    // setItems.
    this.isBackSelected = isBackSelected()
    if (isBackSelected) radioGroup.check(R.id.btn_back)

    // Switching direction rebuilds the rows from the stored lists, so the checked marks follow
    // selectedTariffs for the newly shown direction.
    radioGroup.setOnCheckedChangeListener { group, checkedId ->
       this.isBackSelected = checkedId == R.id.btn_back
      tariffs?.let { setItems(it) }
    }

    // Must be set before setItems below, because the checked flags compare codes against it.
    selectedTariffs = getTariffs()

    tariffs?.let { setItems(it) }
  }

  @OnClick(R.id.btnSave)
  fun saveClick() {
    // The result Intent carries the pair under the same key used for the arguments; with no target
    // fragment nothing is delivered, but the sheet still closes.
    targetFragment?.onActivityResult(
      targetRequestCode, Activity.RESULT_OK, Intent()
        .putExtra(ARGS_TARIFFS_KEY, selectedTariffs)
        .putExtra(ARGS_PASSAGE_POSITION_KEY, getPassagePosition())
    )
    dismiss()
  }

  /**
   * isChecked is part of data-class equality, so the diff callback treats a check toggle as a
   * content change.
   */
  data class TariffUiEntity(val code: Int, val name: String, var chooseDescription: String?, var isChecked: Boolean)

  fun setItems(items: Pair<List<TariffDomainEntity>, List<TariffDomainEntity>?>) {
    this.tariffs = items

    val (full, rate) = items
    /**
     * A row is checked when its code matches the chosen tariff of that direction: with chosen
     * codes (5, 7) and outbound codes [3, 5], the flags are [false, true].
     */
    val mapFull = full.map { TariffUiEntity(it.code, it.nameRu, it.chooseDescriptionRu, it.code == selectedTariffs?.first?.code) }
    val mapRate = rate?.map { TariffUiEntity(it.code, it.nameRu, it.chooseDescriptionRu, it.code == selectedTariffs?.second?.code) }

    /**
     * Both direction lists go to the adapter, which keeps only the one for isBackSelected.
     */
    adapter.setItems(mapFull to mapRate, items)
  }

  inner class TariffsAdapter(private val context: Context) : RecyclerView.Adapter<TariffsAdapter.TariffViewHolder>() {
    private var items: ArrayList<TariffUiEntity> = arrayListOf()

    /**
     * Domain tariffs of the shown direction, in the same order as items, so a row position indexes
     * straight into it.
     */
    private var sourceItems: List<TariffDomainEntity> = arrayListOf()


    private fun updateAdapter(items: List<TariffUiEntity>) {
      // The diff is computed before clearing because the old list passed in is this.items itself;
      // clearing and refilling first would make the old list identical to the new one.
      val result = DiffUtil.calculateDiff(TariffDiffCallback(items, this.items))
      this.items.clear()
      this.items.addAll(items)
      result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: Pair<List<TariffUiEntity>?, List<TariffUiEntity>?>, sourceItems: Pair<List<TariffDomainEntity>?, List<TariffDomainEntity>?>) {
      val curr = if (isBackSelected) items.second else items.first

      val sourceLast = if (isBackSelected) sourceItems.second else sourceItems.first

      // A missing list, such as a null back list, becomes empty, so no rows are shown.
      this.sourceItems = sourceLast ?: emptyList()
      updateAdapter(curr ?: emptyList())
    }

    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {

      if (items.isEmpty()) return

      val tariff = items[position]

      holder.description.text = tariff.chooseDescription
      // the description is shown only for the checked tariff
      if (tariff.isChecked) {
        if (!tariff.chooseDescription.isNullOrEmpty()) holder.description.visibility = View.VISIBLE else holder.description.visibility = View.GONE
      } else {
        holder.description.visibility = View.GONE
      }

      holder.title.text = tariff.name
      holder.setCheck(tariff.isChecked)

      holder.itemView.setOnClickListener {

        // Read at click time because diff updates can move the row; NO_POSITION means the row has
        // no current adapter position.
        val pos = holder.adapterPosition
        if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
        val sourceTariff = sourceItems[pos]

        // Copies are needed because isChecked is mutable: flipping the flags on the shared objects
        // would also change the old list, and the diff would see no change.
        val newState = items.map { it.copy() }
        newState.forEach { it.isChecked = false }
        newState[pos].isChecked = true
        // With no current pair, the click changes neither the choice nor the rows. Otherwise only
        // the shown direction's half is replaced; for example, with back shown and row 1 tapped,
        // the pair becomes (first, sourceItems[1]).
        selectedTariffs?.let {
          selectedTariffs = if (isBackSelected) it.first to sourceTariff else sourceTariff to it.second
          updateAdapter(newState)
        }
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffViewHolder {

      val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_tariff_item, parent, false)
      return TariffViewHolder(view)
    }

    inner class TariffViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val title: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_tariff_item_title) }
      private val check: ImageView by lazy { itemView.findViewById<ImageView>(R.id.iv_tariff_item_check) }
      val description: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_tariff_item_description) }

      fun setCheck(isCheck: Boolean) {
        check.visibility = if (isCheck) View.VISIBLE else View.GONE
      }
    }

    inner class TariffDiffCallback(internal var new: List<TariffUiEntity>, internal var old: List<TariffUiEntity>) : DiffUtil.Callback() {
      /**
       * Rows match by tariff code; contents compare the whole data class, so a check toggle is
       * dispatched as a change to that row.
       */
      override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition]?.code == new[newItemPosition]?.code

      override fun getOldListSize(): Int = old.size

      override fun getNewListSize(): Int = new.size

      override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition] == new[newItemPosition]

    }
  }
}
