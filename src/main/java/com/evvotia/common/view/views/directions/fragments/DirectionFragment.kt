/*
 * Lets the user pick a city for a trip's origin or destination by searching, or from history,
 * nearest or popular lists. Each change to the search field goes through the text watcher to the
 * presenter, which updates the activity-scoped DirectionViewModel. The LiveData observers
 * registered in initViewModel then switch the screen between history, results, a not-found panel,
 * a progress shimmer and an empty-list text, and feed DirectionsAdapter. The adapter must be
 * created in onCreate, before onViewCreated attaches it and registers the observers, because they
 * dereference it with !!. Location updates start a nearest-station search, and the erase menu item
 * follows isEraseButtonVisible.
 */
package com.evvotia.common.view.views.directions.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentDirectionBinding
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.UfsLocation
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.utils.UiUtils
import com.evvotia.common.view.views.directions.adapter.DirectionsAdapter
import com.evvotia.common.view.views.directions.viewmodel.DirectionViewModel

class DirectionFragment : BaseFragment<DirectionFragmentPresenter, BaseStateModel, DirectionViewModel>() {

    /**
     * Assigned in onCreateView; the watcher, the observers and the menu handler all read it, so
     * touching it before the view exists throws.
     */
    private lateinit var binding: FragmentDirectionBinding
    /**
     * Created in onCreate, so it already exists when onViewCreated sets it on the RecyclerView and
     * the observers call it with !!.
     */
    private var adapter: DirectionsAdapter? = null

    /**
     * True when the current search text is non-empty; only onPrepareOptionsMenu reads it, to show
     * or hide the erase item.
     */
    private var isEraseButtonVisible: Boolean = false

    /**
     * Attached to the search field in onViewCreated; only afterTextChanged does any work.
     */
    val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //Do nothing
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //Do nothing
        }

        // Fires for programmatic setText calls as well as typing. It clears an error left by the
        // keyboard action handler and sends the text with the last GPS location to the presenter.
        // It then invalidates the menu so onPrepareOptionsMenu re-reads the erase flag.
        override fun afterTextChanged(s: Editable) {
            binding.etDirectionsSearch.error = null
            presenter.onSearchTextChanged(s.toString(), gpsViewModel.location)

            requireActivity().invalidateOptionsMenu()
        }
    }

    /**
     * Handles a tap on the not-found city text; pressing Done with at least two letters makes the
     * same presenter call.
     */
    inner class OnNotFoundTextClick : View.OnClickListener {

        override fun onClick(v: View) {
            presenter.onNotFoundTextClick()
        }
    }

    /**
     * Combines the direction_choose string with the current search text, passed through
     * defaultValueIfNull, so a null search text is not passed on.
     */
    private fun getDirectionsNotFoundText(): String {
        return MvpStringFormatter.getDirectionNotFoundText(
            resources.getString(R.string.direction_choose),
            defaultValueIfNull(presenter.viewModel.searchText)
        )
    }

    /**
     * The item-click callback forces the model non-null with !!, so a null item from the adapter
     * throws here rather than in the presenter.
     */
    private fun initDirectionAdapter() {
        adapter = DirectionsAdapter(resources)
        adapter!!.setOnItemClick { stationModel -> presenter.onCitySelect(stationModel!!) }
        adapter!!.setOnItemRemoveClick { presenter.onHistoryItemRemove() }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again when it is recreated.
     */
    private fun initViewModel() {

        presenter.viewModel.historyStationsLiveData.observe(viewLifecycleOwner, { models ->
            showHistoryStations(models)
            setDirectionsEmptyText()
        })

        // A null result list means there is no active search, so history is shown. An empty list
        // shows the not-found panel: a search returning [] hides the list and shows the built
        // not-found text. Any other list replaces the adapter items and shows the list.
        presenter.viewModel.stationsLiveData.observe(viewLifecycleOwner,  { models ->
            if (models == null) {
                showHistoryStations(presenter.viewModel.historyStations)
            } else if (models.isEmpty()) {
                binding.tvDirectionsEmptyText.visibility = View.GONE
                binding.llNotFound.visibility = View.VISIBLE
                binding.tvDirectionsChooseNotFoundCity.text = getDirectionsNotFoundText()
                binding.tvDirectionsChooseNotFoundCity.visibility = View.VISIBLE

                binding.rvDirections.visibility = View.GONE
            } else {
                binding.tvDirectionsEmptyText.visibility = View.GONE
                binding.llNotFound.visibility = View.GONE
                adapter!!.setItems(models)

                binding.rvDirections.visibility = View.VISIBLE
            }

            // The empty-text choice and the scroll position are recomputed after every result
            // change, whichever branch ran.
            setDirectionsEmptyText()
            scrollOffset()
        })

        presenter.viewModel.popularStationsLiveData.observe(viewLifecycleOwner,  { cityModels ->
            adapter!!.setPopularItems(cityModels)
            setDirectionsEmptyText()
        })

        // The hint depends on the direction. setText skips equal text, so re-applying the stored
        // search text does not fire the watcher and a redundant search.
        presenter.viewModel.directionRequestedLiveData.observe(viewLifecycleOwner,  { direction ->
            if (isDirectionFrom(direction)) {
                binding.etDirectionsSearch.hint = resources.getString(R.string.origin_title)
            } else {
                binding.etDirectionsSearch.hint = resources.getString(R.string.destination_title)
            }
            setText(binding.etDirectionsSearch, presenter.viewModel.searchText)

            setDirection(direction)

            // For From, popular items are cleared. For To or a null direction, both nearest lists
            // are cleared, so each direction keeps only its own suggestion rows.
            if (direction != null && direction != DirectionViewModel.Direction.To) {
                adapter!!.setPopularItems(null)
            } else {
                adapter!!.setNearestItems(null)
                adapter!!.setNearestItem(null)
            }
        })

        // A non-empty list sets nearestExists, which nothing here resets. The list is shown only
        // for the From direction while there are no search results.
        presenter.viewModel.nearestStationsLiveData.observe(viewLifecycleOwner,  { stationList ->
            if (stationList?.isNotEmpty() == true) {
                presenter.viewModel.nearestExists = true
                if (presenter.viewModel.stations.isNullOrEmpty() &&
                        presenter.viewModel.directionRequested == DirectionViewModel.Direction.From) {
                    adapter!!.setNearestItems(stationList)
                }
            }
            setDirectionsEmptyText()
        })

        // The single nearest city uses the opposite condition to the nearest list: it is added
        // only when search results exist.
        presenter.viewModel.nearestStationLiveData.observe(viewLifecycleOwner, { nearestCity ->
            if (nearestCity != null) {
                presenter.viewModel.nearestExists = true
                if (presenter.viewModel.stations.isNullOrEmpty().not()) {
                    adapter!!.setNearestItem(nearestCity)
                }
            }
            setDirectionsEmptyText()
        })

        // Elvis binds tighter than the comparison, so this is (length or 0) > 0: null or "" gives
        // false, "a" gives true.
        presenter.viewModel.searchTextLiveData.observe(viewLifecycleOwner,  { text ->
            isEraseButtonVisible = text?.length ?: 0 > 0
        })

        // A null value throws at !!. Turning progress off shows the list again but does not
        // restore the empty text or the not-found panel.
        presenter.viewModel.isProgressLiveData.observe(viewLifecycleOwner,  { isProgress ->
            if (isProgress!!) {
                binding.stationsShimmerView.flProgress.visibility = View.VISIBLE
                binding.rvDirections.visibility = View.GONE
                binding.tvDirectionsEmptyText.visibility = View.GONE
                binding.tvDirectionsChooseNotFoundCity.visibility = View.GONE
                binding.llNotFound.visibility = View.GONE
            } else {
                binding.stationsShimmerView.flProgress.visibility = View.GONE
                binding.rvDirections.visibility = View.VISIBLE
            }


        })

        // The empty-list text is only replaced while there is no history, since with history that
        // text is hidden.
        presenter.viewModel.directionsEmptyTextLiveData.observe(viewLifecycleOwner,  { emptyText ->
            if (presenter.viewModel.historyStations.isNullOrEmpty()) {
                binding.tvDirectionsEmptyText.text = emptyText
            }
        })
    }

    private fun isDirectionFrom(directionRequested: DirectionViewModel.Direction?) = directionRequested == DirectionViewModel.Direction.From

    /**
     * Posted so it runs after the RecyclerView has processed the new items. A negative adapter
     * offset falls back to the top, and the cast assumes a LinearLayoutManager.
     */
    private fun scrollOffset() {
        binding.rvDirections.post {
            val adapter = binding.rvDirections.adapter

            if (adapter != null) {
                val directionsAdapter = adapter as DirectionsAdapter

                if (directionsAdapter.scrollOffset >= 0) {
                    binding.rvDirections.layoutManager?.let {
                        (it as LinearLayoutManager).scrollToPositionWithOffset(directionsAdapter.scrollOffset, 0)

                    }
                } else {
                    binding.rvDirections.layoutManager?.let {
                        (it as LinearLayoutManager).scrollToPositionWithOffset(0, 0)

                    }
                }
            }
        }
    }

    /**
     * A null direction returns early and leaves the adapter's previous direction unchanged.
     */
    private fun setDirection(direction: DirectionViewModel.Direction?) {
        if (direction == null) {
            return
        }

        if (direction == DirectionViewModel.Direction.From) {
            adapter!!.setDirection(DirectionsAdapter.Direction.FROM)
        } else if (direction == DirectionViewModel.Direction.To) {
            adapter!!.setDirection(DirectionsAdapter.Direction.TO)
        }
    }

    /**
     * For From, the nearest variant is used if a nearest city or list was ever seen. For To or a
     * null direction, the popular variant is used when popular stations are present: To with three
     * popular cities gives direction_empty_list_w_popular_to.
     */
    private fun setDirectionsEmptyText() {
        val emptyText = if (isDirectionFrom(presenter.viewModel.directionRequested)) {
            if (presenter.viewModel.nearestExists) {
                getString(R.string.direction_empty_list_w_nearest_from)
            } else {
                getString(R.string.direction_empty_list_from)
            }
        } else {
            if (presenter.viewModel.popularStations.isNullOrEmpty().not()) {
                getString(R.string.direction_empty_list_w_popular_to)
            } else {
                getString(R.string.direction_empty_list_to)
            }
        }
        presenter.viewModel.directionsEmptyText = emptyText
        setEmptyTextPadding()
    }

    // Places the empty-list text below the list's measured content
    private fun setEmptyTextPadding() {
        // Measures the list at its exact width with an unspecified height to get the full content
        // height. Zero gives a 100 px top padding; otherwise the padding is height plus 90, so 400
        // px of rows gives 490.
        if (binding.tvDirectionsEmptyText.visibility == View.VISIBLE) {
            binding.rvDirections.measure(
                View.MeasureSpec.makeMeasureSpec(binding.rvDirections.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            val marginOffset = 90
            val height = binding.rvDirections.measuredHeight
            if (height == 0) {
                binding.tvDirectionsEmptyText.setPadding(
                    0,
                    100,
                    0,
                    0
                )
            } else {
                binding.tvDirectionsEmptyText.setPadding(
                    0,
                    height + marginOffset,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Writes only when the content differs, because setText triggers the search watcher. A null
     * editText throws at !!.
     */
    private fun setText(
        editText: EditText?,
        text: String?
    ) {
        if (!TextUtils.equals(
                editText!!.text,
                text
            )
        ) {
            editText.setText(text)
        }
    }

    /**
     * A null or empty history shows the empty text and clears the adapter items; otherwise the
     * history rows are shown. Either way the adapter scroll offset is reset to the top.
     */
    private fun showHistoryStations(historyStations: List<CityModel>?) {
        if (historyStations.isNullOrEmpty()) {
            binding.tvDirectionsEmptyText.visibility = View.VISIBLE
            binding.llNotFound.visibility = View.GONE

            setDirectionsEmptyText()

            adapter!!.setItems(null)
        } else {
            binding.tvDirectionsEmptyText.visibility = View.GONE
            binding.llNotFound.visibility = View.GONE

            adapter!!.setHistoryItems(historyStations)
        }

        adapter!!.scrollOffset = 0
    }

    /**
     * Binds the toolbar without a title, then enables the options menu so the erase item can be
     * created and toggled.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbarBinder = ToolbarBinder()
        toolbarBinder.bindWithoutTitle(
            activity as AppCompatActivity,
            R.id.toolbar,
            true
        )
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the adapter before any view exists; see the adapter field.
        initDirectionAdapter()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.directions, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDirectionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Each location update asks the presenter for nearby stations before the base class handles
     * it.
     */
    override fun onLocationChanged(location: UfsLocation?) {
        presenter.searchNearestStations(location)
        super.onLocationChanged(location)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.erase) {
            // Clearing the field afterwards fires the watcher with an empty string, which sends a
            // new search and refreshes the menu.
            presenter.onEraseClicked()
            binding.etDirectionsSearch.setText(null)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem expects the erase item inflated from R.menu.directions in onCreateOptionsMenu.
        menu.findItem(R.id.erase).isVisible = isEraseButtonVisible
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        binding.etDirectionsSearch.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as BaseActivity<*, *, *>).getDeviceLocation()
        binding.rvDirections.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDirections.adapter = adapter
        binding.etDirectionsSearch.addTextChangedListener(searchTextWatcher)
        binding.etDirectionsSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // On Done, empty text shows an error and a one-letter query asks for another
                // letter. Two or more letters hide the keyboard and act like a tap on the
                // not-found text. Other editor actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (TextUtils.isEmpty(v.text)) {
                        binding.etDirectionsSearch.error = getString(R.string.direction_empty_list_from)
                        return true
                    }
                    if (v.text.length < 2) {
                        binding.etDirectionsSearch.error = getString(R.string.direction_one_more_letter)
                        return true
                    }
                    UiUtils.hideSoftKeyboard(requireContext(), this@DirectionFragment.view)
                    presenter.onNotFoundTextClick()
                    return true
                }
                return false
            }
        })
        binding.tvDirectionsChooseNotFoundCity.setOnClickListener(OnNotFoundTextClick())
        initViewModel()
    }

    /**
     * The presenter comes from the application's presenter factory.
     */
    override fun onCreatePresenter(): DirectionFragmentPresenter = app.presenterFactory.directionFragmentPresenter

    override fun onCreateStateModel() = BaseStateModel()

    /**
     * Scoped to the activity, so the same DirectionViewModel instance is returned for every
     * request made from that activity.
     */
    override fun onCreateViewModel(): DirectionViewModel =
            ViewModelProvider(requireActivity()).get(DirectionViewModel::class.java)
}
