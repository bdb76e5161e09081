/*
 * Lets the user pick a departure or arrival city, routing typed text, taps, the erase menu item
 * and device location to the presenter, and redrawing the list, hint, empty text and not-found
 * block from each new state model. One DirectionsAdapter is created in onCreate and must exist
 * before onViewCreated and onStateChanged, which both dereference it. onViewCreated asks the host
 * activity for the device location, and the resulting onLocationChanged starts a nearest-station
 * search. Search text flows both ways: the watcher reports edits, and onStateChanged writes the
 * state's text back only when it differs.
 */
package com.evvotia.mticketing.view.views.directions.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.UfsLocation
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.directions.adapter.DirectionsAdapter
import kotlinx.android.synthetic.main.fragment_direction.*

class DirectionFragment : BaseFragment<DirectionFragmentPresenter, DirectionFragmentStateModel, BaseViewModel>() {
    // Set in onStateChanged from whether the search text is non-empty, then read by
    // onPrepareOptionsMenu after the menu is invalidated.
    private var isEraseButtonVisible = false
    // Created in onCreate and kept across view recreation; the !! uses in onStateChanged and
    // setDirection rely on onCreate having run first.
    private var adapter: DirectionsAdapter? = null

    override fun onCreateViewModel() = BaseViewModel()

    override fun onCreatePresenter() = app.presenterFactory.directionFragmentPresenter

    override fun onCreateStateModel() = app.stateModelFactory.directionFragmentStateModel

    private fun initDirectionAdapter() {
        adapter = DirectionsAdapter(resources).apply {
            // A tapped city goes to the presenter, while the remove callback passes no item to the
            // presenter.
            setOnItemClick { city -> presenter.onCitySelect(city) }
            setOnItemRemoveClick { presenter.onHistoryItemRemove() }
        }
    }

    // Calls the same presenter method that the keyboard's Done action calls once the query is long
    // enough.
    inner class OnNotFoundTextClick: View.OnClickListener{
        override fun onClick(v: View) {
            presenter.onNotFoundTextClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDirectionAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_direction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as BaseActivity<*, *, *>).getDeviceLocation()

        // Attaches the fragment's existing adapter rather than a new one, so list contents survive
        // view recreation.
        rvDirections.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DirectionFragment.adapter
        }

        etDirectionsSearch.apply {
            addTextChangedListener(searchTextWatcher)

            // Only the Done action is handled and returns true to consume it; any other action
            // returns false and keeps default handling.
            setOnEditorActionListener { textView, actionId, _ ->
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    // Empty text and single-character text each set an error on the field; from
                    // two characters, e.g. "Ki", the keyboard is hidden and the presenter is
                    // called as if the not-found text were tapped.
                    if (TextUtils.isEmpty(textView.text)) {
                        etDirectionsSearch.error = getString(R.string.direction_empty_list_from)
                    } else if (textView.text.length < 2) {
                        etDirectionsSearch.error = getString(R.string.direction_one_more_letter)
                    } else {
                        UiUtils.hideSoftKeyboard(requireContext(), this@DirectionFragment.view)
                        presenter.onNotFoundTextClick()
                    }
                    true
                } else {
                    false
                }
            }
        }

        tvDirectionsChooseNotFoundCity.apply {
            setOnClickListener(OnNotFoundTextClick())
        }
    }

    // The location may be null and is passed on unchanged; the presenter search runs before the
    // base class handles it.
    override fun onLocationChanged(location: UfsLocation?) {
        presenter.searchNearestStations(location)
        super.onLocationChanged(location)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binds the toolbar without a title and enables the options menu that holds the erase
        // item.
        ToolbarBinder().bindWithoutTitle(activity as AppCompatActivity, R.id.toolbar, true)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.directions, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs after each invalidateOptionsMenu call from onStateChanged, so the erase item is
        // hidden while the search text is empty.
        menu.findItem(R.id.erase).isVisible = isEraseButtonVisible
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.erase) {
            presenter.onEraseClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        etDirectionsSearch.requestFocus()
    }

    val searchTextWatcher = object : TextWatcher{
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Clears any Done-key error on each edit, then sends the full text and the last known
            // location; this also fires when setText writes new text from the state.
            etDirectionsSearch.error = null
            presenter.onSearchTextChanged(s.toString(), gpsViewModel.location)
        }
    }

    // Redraws the screen from the state in order: hint by direction, search text, erase
    // visibility, adapter direction and sections, then one of three list cases.
    override fun onStateChanged(stateModel: DirectionFragmentStateModel) {
        super.onStateChanged(stateModel)

        if (isDirectionFrom(stateModel)) {
            etDirectionsSearch.hint = resources.getString(R.string.origin_title)
        } else {
            etDirectionsSearch.hint = resources.getString(R.string.destination_title)
        }

        setText(etDirectionsSearch, stateModel.searchText)

        var nearestVisible = false
        // E.g. null or "" hides the erase item, while "a" shows it.
        isEraseButtonVisible = (stateModel.searchText?.length ?: 0) > 0
        requireActivity().invalidateOptionsMenu()
        setDirection(stateModel.directionRequested)

        // For From, a non-empty result list brings a single nearest city and an absent or empty
        // one the nearest-cities list, and nearestVisible marks that section as set; any other
        // direction clears both nearest fields.
        if (stateModel.directionRequested != null && stateModel.directionRequested == DirectionFragmentStateModel.Direction.From) {
            adapter!!.popularItems = null
            var hasCities = false
            if (stateModel.cities != null) {
                hasCities = stateModel.cities?.size ?: 0 > 0
            }
            if (hasCities) {
                adapter!!.nearestItem = stateModel.nearestCity
            } else {
                adapter!!.nearestItems = stateModel.nearestCities
            }
            nearestVisible = true
        } else {
            adapter!!.nearestItems = null
            adapter!!.nearestItem = null
        }

        // Popular cities are taken from the state here for both directions, replacing the null set
        // in the From branch.
        adapter!!.popularItems = stateModel.popularCities

        // Null cities shows history or an empty-text message, an empty list shows the not-found
        // block with the query, and a non-empty list shows the results.
        when {
            stateModel.cities == null -> {
                when (stateModel.historyCities == null || stateModel.historyCities!!.isEmpty()) {
                    true -> {

                        tvDirectionsEmptyText.visibility = View.VISIBLE
                        llNotFound.visibility = View.GONE
                        // From picks a message mentioning nearest stations when that section was
                        // set; otherwise a message mentioning popular cities is used when that
                        // list is non-empty.
                        tvDirectionsEmptyText.text = when {
                            isDirectionFrom(stateModel) -> when {
                                nearestVisible -> getString(R.string.direction_empty_list_w_nearest_from)
                                else -> getString(R.string.direction_empty_list_from)
                            }
                            stateModel.popularCities == null || stateModel.popularCities!!.isEmpty() ->
                                getString(R.string.direction_empty_list_to)
                            else -> getString(R.string.direction_empty_list_w_popular_to)
                        }
                        adapter!!.items = null

                    }
                    else -> {
                        tvDirectionsEmptyText.visibility = View.GONE
                        llNotFound.visibility = View.GONE
                        adapter!!.historyItems = stateModel.historyCities
                    }
                }
                // Resets the scroll target to the top whenever no result list is set.
                adapter!!.scrollOffset = 0
            }
            // Reached only with a non-null list, so this is the no-match case; e.g. query "Xyz"
            // with no matches shows the not-found block with "Xyz" formatted into its text.
            stateModel.cities?.size ?: 0 == 0 -> {
                tvDirectionsEmptyText.visibility = View.GONE
                llNotFound.visibility = View.VISIBLE
                tvDirectionsChooseNotFoundCity.text =
                    MvpStringFormatter.getDirectionNotFoundText(
                        resources.getString(R.string.direction_choose),
                        defaultValueIfNull(stateModel.searchText)
                    )
                adapter!!.items = null
                adapter!!.nearestItems = null
            }
            else -> {
                tvDirectionsEmptyText.visibility = View.GONE
                llNotFound.visibility = View.GONE
                adapter!!.items = stateModel.cities
            }
        }
        if (tvDirectionsEmptyText.visibility == View.VISIBLE) {
            // Measures the list at its current width with unbounded height to learn the height of
            // the rows it holds.
            rvDirections.measure(MeasureSpec.makeMeasureSpec(rvDirections.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

            // The empty text sits below those rows: e.g. 240 px of nearest or popular rows gives
            // top padding 330, while a list of zero height gives 100.
            val padding = when (val paddingTop = rvDirections.measuredHeight) {
                0 -> 100
                else -> paddingTop + 90
            }

            tvDirectionsEmptyText.setPadding(0, padding, 0, 0)
        }

        // Scrolls once the list has processed the new items; a negative offset falls back to
        // position 0.
        rvDirections.post {
            val adapter = rvDirections.adapter as DirectionsAdapter? ?: return@post
            if (adapter.scrollOffset >= 0) {
                (rvDirections.layoutManager as LinearLayoutManager?)
                    ?.scrollToPositionWithOffset(adapter.scrollOffset, 0)
            } else {
                (rvDirections.layoutManager as LinearLayoutManager?)
                    ?.scrollToPositionWithOffset(0, 0)
            }
        }
    }

    private fun isDirectionFrom(stateModel: DirectionFragmentStateModel) =
        stateModel.directionRequested == DirectionFragmentStateModel.Direction.From

    private fun setDirection(directionRequested: DirectionFragmentStateModel.Direction?) {
        // A null direction leaves the adapter's current direction unchanged.
        if (directionRequested == null)
            return

        if (directionRequested == DirectionFragmentStateModel.Direction.From)
            adapter!!.setDirection(DirectionsAdapter.Direction.FROM)
        else if (directionRequested == DirectionFragmentStateModel.Direction.To)
            adapter!!.setDirection(DirectionsAdapter.Direction.TO)
    }

    private fun setText(editText: EditText, text: String?) {
        // Writing only changed text avoids resetting the cursor and avoids re-running the watcher,
        // and so the presenter search, for text the presenter already has.
        if (!TextUtils.equals(editText.text, text))
            editText.setText(text)
    }
}
