/*
 * Shows a bottom sheet with a searchable list of city names and reports the tapped name to a
 * listener. The fragment builds its content in onCreateDialog and fills a nested adapter once from
 * cities. Each edit of the search field re-filters that adapter, and the returned count toggles
 * between the list and the empty-state text. While the sheet is open, a global layout listener on
 * the activity window compares visible-frame heights to detect the soft keyboard. It then resizes
 * the sheet's peek height, and it is removed again when the sheet is hidden or dismissed.
 */
package com.evvotia.common.view.pages.promo_actions.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.R
import com.evvotia.common.utils.Utils
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.pages.promo_actions.fragment.PromoActionsListFragment

class CitiesFilterSheetFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * Tag string that callers can use when showing this sheet.
         */
        const val ADS_SHEET_TAG = "ADS_SHEET_TAG"

        fun newInstance(): CitiesFilterSheetFragment {
            return CitiesFilterSheetFragment()
        }
    }

    lateinit var rvCities: RecyclerView
    lateinit var etCity: AppCompatEditText
    lateinit var tvNoCities: TextView

    private var onFilterListener: View.OnClickListener? = null
    private var onDismissListener: View.OnClickListener? = null

    /**
     * Read only once, in onCreateDialog, to fill the adapter, so it must be set before the dialog
     * is created.
     */
    var cities: Set<String>? = null
    private var citiesFilterCallback: PromoActionsListFragment.CitiesFilterListener? = null

    /**
     * The adapter captures this callback when it is created in onCreateDialog, so a later call
     * does not reach the list.
     */
    fun setCitiesFilterCallback(citiesFilterCallback: PromoActionsListFragment.CitiesFilterListener?) {
        this.citiesFilterCallback = citiesFilterCallback
    }

    internal var filterCity: String = ""


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val bottomSheetContentView = View.inflate(context, R.layout.dialog_cities_filter, null)


        // Tapping the search icon closes the sheet.
        bottomSheetContentView.findViewById<ImageView>(R.id.ivSearch).setOnClickListener { dismiss() }

        etCity = bottomSheetContentView.findViewById(R.id.etCity)
        // Replaces the text selection menu with a callback that refuses to start it.
        etCity.customSelectionActionModeCallback = nomenu
        etCity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Re-filters on every keystroke, so the list always matches the full current text.
                setCitiesFilter(etCity.text?.toString() ?: "")
            }
        })
        etCity.clearFocus()
        tvNoCities = bottomSheetContentView.findViewById(R.id.tvNoCities)


        rvCities = bottomSheetContentView.findViewById(R.id.rvCities)
        rvCities.layoutManager = LinearLayoutManager(activity)
        val adapter = CitiesListAdapter(citiesFilterCallback)
        adapter.setAdapterItems(cities)
        rvCities.adapter = adapter

        bottomSheetDialog.setContentView(bottomSheetContentView)
        val parent: View = bottomSheetContentView.parent as View
        // The content view's parent is the sheet container that BottomSheetDialog wraps around it,
        // and the behaviour is taken from that container.
        mBehavior = BottomSheetBehavior.from(parent)

        (mBehavior as BottomSheetBehavior<*>)
                .setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Once the sheet is dragged fully off screen, the keyboard is hidden after
                        // the current frame, the layout listener is removed and the dialog is
                        // closed.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            bottomSheet.post({ Utils.hideKeyboard(activity) })

                            deattachKeyboardListeners()

                            bottomSheetDialog.dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })


        if (activity != null) {
            val llMainContainer = bottomSheetContentView.findViewById<View>(R.id.llMainContainer) as LinearLayout
            attachKeyboardListeners()
        }

        return bottomSheetDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted to the main looper so the keyboard is hidden on a later pass, after the dismiss
        // itself has run.
        android.os.Handler(android.os.Looper.getMainLooper()).post { Utils.hideKeyboard(activity) }
        deattachKeyboardListeners()
        super.onDismiss(dialog)
    }

    private fun setCitiesFilter(filter: String) {

        val adapter = rvCities.adapter as CitiesListAdapter

        // The count includes the "Все города" row, which setItems always inserts at the top.
        adapter.setFilterString(filter).also {

            if ( it == 0) {
                tvNoCities.visibility = View.VISIBLE
                rvCities.visibility = View.GONE
            } else {
                tvNoCities.visibility = View.GONE
                rvCities.visibility = View.VISIBLE
            }
        }

    }


    private var keyboardListenersAttached = false
    private var mBehavior: BottomSheetBehavior<*>? = null

    private val keyboardLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Bottom edge of the visible window frame on the first check; it is treated as the
        // keyboard-closed baseline.
        var initalHeight = -1
        var kbHeight = -1

        val isKeyboardShown: Boolean
            get() {
                if (activity == null) return false
                val r = Rect()
                (activity?.window?.decorView)?.getWindowVisibleDisplayFrame(r)

                if (initalHeight == -1) {
                    initalHeight = r.bottom
                }

                // For example, a baseline of 2000 and a current bottom of 1200 give kbHeight 800
                // and report the keyboard as shown.
                kbHeight = initalHeight - r.bottom
                return r.bottom < initalHeight
            }

        // Called on every layout pass of the decor view; the keyboardIsShown guards in the two
        // handlers turn the repeated calls into single transitions.
        override fun onGlobalLayout() {
            if (!isKeyboardShown) {
                onHideKeyboard()
            } else {
                onShowKeyboard(kbHeight)
            }
        }
    }

    fun attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return
        }

        if (activity == null) {
            return
        }
        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)

        // Read once here only for its side effect, recording the baseline height before the
        // keyboard can open.
        keyboardLayoutListener.isKeyboardShown

        keyboardListenersAttached = true
    }

    fun deattachKeyboardListeners() {
        if (!keyboardListenersAttached) {
            return
        }

        // The flag is cleared before the activity check, so a later attach can still add the
        // listener again.
        keyboardListenersAttached = false

        if (activity == null) {
            return
        }
        activity?.window?.decorView?.viewTreeObserver?.removeGlobalOnLayoutListener(keyboardLayoutListener)
    }

    /**
     * Tracks the last keyboard state handled, so each show or hide is applied once.
     */
    var keyboardIsShown = false
    fun onHideKeyboard() {

        if (!keyboardIsShown) {
            return
        }

        keyboardIsShown = false

        // measure(0, 0) passes unspecified specs, so the view reports the height it wants when
        // unconstrained.
        dialog?.findViewById<View>(R.id.view)?.measure(0, 0)
        dialog?.findViewById<View>(R.id.view)?.minimumHeight = 0
        rvCities.minimumHeight = 0

        if (mBehavior != null) {

            // Falls back to half the baseline height when the view is not found.
            val measuredHeight = dialog?.findViewById<View>(R.id.view)?.measuredHeight ?: keyboardLayoutListener.initalHeight / 2

            mBehavior?.peekHeight = measuredHeight
        }
    }

    fun onShowKeyboard(keyboardHeight: Int) {


        if (keyboardIsShown) {
            return
        }

        keyboardIsShown = true

        // Uses the view's last measured height, or half the baseline if it is missing.
        val unitHeight = dialog?.findViewById<View>(R.id.view)?.measuredHeight
                ?: keyboardLayoutListener.initalHeight / 2

        var height = unitHeight + keyboardHeight

        // Caps the height at the baseline. For example, 600 plus an 800 keyboard gives 1400, which
        // is kept, while 1500 plus 800 gives 2300, which becomes 2000.
        if (height > keyboardLayoutListener.initalHeight) {
            height = keyboardLayoutListener.initalHeight
        }

        dialog?.findViewById<View>(R.id.view)?.minimumHeight = height
        rvCities.minimumHeight = height

        // Raising the peek height keeps the list visible above the keyboard.
        mBehavior?.peekHeight = height
    }

    fun setDismissListener(onDismissListener: View.OnClickListener) {
        this.onDismissListener = onDismissListener
    }


    // Callback that suppresses the text selection action menu
    internal var nomenu: ActionMode.Callback = object : ActionMode.Callback {
        // Returning false cancels the action mode, so no copy or paste menu appears.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }


    /**
     * Keeps the full sorted city list in adapterItems and the visible subset in filtredItems, and
     * positions refer to filtredItems.
     */
    internal class CitiesListAdapter (private val onCityFilterListener: PromoActionsListFragment.CitiesFilterListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var filterString = ""

        private fun getItem(position: Int): String = filtredItems[position]
        private val adapterItems = mutableListOf<String>()
        private var filtredItems = mutableListOf<String>( )

        private fun setItems(cities: Set<String>?){
            // A null set is treated as empty.
            val list = cities ?: listOf()
            adapterItems.clear()
            adapterItems.addAll(list.sorted())

            filtredItems.clear()
            if (!TextUtils.isEmpty(filterString)) {
                for (city in adapterItems) {
                    // Case-insensitive substring match. For example, the filter "ER" on {"Oslo",
                    // "Bergen"} keeps only "Bergen".
                    if (city.lowercase().contains(filterString.lowercase())) filtredItems.add(city)
                }
            } else {
                filtredItems.addAll(list.sorted())
            }

            // The "Все города" row is placed at index 0 unless the list already contains that
            // exact string.
            if(!filtredItems.contains("Все города"))
                filtredItems.add(0, "Все города")

            notifyDataSetChanged()
        }


        override fun getItemCount(): Int {
            return filtredItems.size
        }

        override fun getItemViewType(position: Int): Int {
            // All rows share one layout, so one view type is enough.
            return 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Получите элемент данных из вашего набора данных в этой позиции
            // Замените содержимое представления с помощью этого элемента.
            val item = getItem(position)

            (holder as CityViewHolder).flTapCity.setOnClickListener {

                // The listener receives the raw item, not the formatted text shown in the row.
                onCityFilterListener?.onCityFilter(item)
            }

            if (!TextUtils.isEmpty(item)) {

                holder.tvCity.let {

                    // The "Все города" row, compared ignoring case, is shown as is, and other
                    // names go through formatCityCase.
                    it.text = if (item.compareTo("Все города", true) == 0 )

                        item

                    else
                        MvpStringFormatter.formatCityCase(item.defaultValueIfNull())
                }
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.city_list_item, parent, false)

            return CityViewHolder(view)
        }

        fun setAdapterItems(cities: Set<String>?) {
            // Null and empty input both end up as a list holding only the "Все города" row.
            if (cities != null && cities.isNotEmpty()) {
                setItems(cities)
                return
            }
            setItems(LinkedHashSet<String>())
        }


        /**
         * Фильтрует список городов по строке
         * @param text - строка для фильтрации городов
         * @return кол-во отфильтрованных городов
         */
        fun setFilterString(text: String?): Int {
            this.filterString = text ?: ""
            // With no items loaded, the visible list is left as it is and its current size is
            // returned.
            if (!adapterItems.isEmpty()) {
                filtredItems.clear()

                if (!TextUtils.isEmpty(filterString)) {
                    for (city in adapterItems) {
                        if (city.lowercase().contains(filterString.lowercase())) filtredItems.add(city)
                    }
                } else {
                    // An empty filter restores every loaded city in sorted order.
                    filtredItems.addAll(adapterItems)
                }

                if(!filtredItems.contains("Все города"))
                    filtredItems.add(0, "Все города")

                notifyDataSetChanged()
            }

            // Example: items ["Bergen", "Oslo"] with the filter "os" give ["Все города", "Oslo"]
            // and return 2.
            return filtredItems.size
        }


        /**
         * Provide a reference to the views for each data item
         * Complex data items may need more than one view per item, and
         * you provide access to all the views for a data item in a view holder
         */
        class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * The lookups are lazy, so each holder runs findViewById at most once per view and
             * reuses the result across binds.
             */
            val tvCity: TextView by lazy { itemView.findViewById<TextView>(R.id.tvCity) }
            val flTapCity: FrameLayout by lazy { itemView.findViewById<FrameLayout>(R.id.flTapCity) }
        }


    }

}
