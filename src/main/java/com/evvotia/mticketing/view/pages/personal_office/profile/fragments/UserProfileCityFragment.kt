/*
 * Lets the user search for a city and pick one for their profile. onViewCreated connects the
 * search field, the city list and the not-found text to presenter calls. The presenter's
 * StateModel comes back through onStateChanged, which restores the search text and shows exactly
 * one of three panels: the empty message, the not-found container or the city list. Injection runs
 * first in onCreate so that onCreatePresenter can read the injected fields.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.GeoCityModel
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.pages.personal_office.profile.adapter.GeoCityAdapter
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.filters.CityInputFilter
import dagger.android.support.AndroidSupportInjection

class UserProfileCityFragment :
    BaseFragment<UserProfileCityFragmentPresenter, UserProfileCityFragment.StateModel, BaseViewModel>() {

    /**
     * Lateinit fields are filled by AndroidSupportInjection.inject in onCreate. Reading them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var errorHandler: ErrorHandler

    lateinit var userInteractor: UserInteractor

    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Stays null until onViewCreated, which is why onStateChanged reaches it only through safe
     * calls.
     */
    private var adapter: GeoCityAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, so errorHandler and schedulersProvider are
        // set before any base-class setup that may build the presenter.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_profile_city, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter =
            GeoCityAdapter(resources)
        // Tapping a list item passes the fragment's root view and the clicked GeoCityModel to the
        // presenter.
        adapter!!.setOnItemClick {
            presenter.onCitySelect(view, it)
        }

        requireView().findViewById<RecyclerView>(R.id.geoCityList).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.geoCityList).adapter = adapter

        // Input filters act on each edit before the text watcher runs, so the presenter only
        // receives text that CityInputFilter has let through.
        requireView().findViewById<EditText>(R.id.profile_city_search_view).filters = arrayOf(CityInputFilter())
        requireView().findViewById<EditText>(R.id.profile_city_search_view).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Clears any error left by the Done action and sends the whole current text to the
            // presenter. This also fires when onStateChanged writes into the field, so setText
            // skips equal text to avoid resending the same search.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                requireView().findViewById<EditText>(R.id.profile_city_search_view).error = null
                presenter.onSearchTextChanged(s.toString())
            }
        })
        // Validates the field on the Done action. Empty text shows the city_empty_list error, and
        // a single character such as "A" shows the one-more-letter error; both return true, so the
        // action is consumed without searching. Other editor actions return false and get default
        // handling.
        requireView().findViewById<EditText>(R.id.profile_city_search_view).setOnEditorActionListener(TextView.OnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                if (TextUtils.isEmpty(textView.text)) {
                    requireView().findViewById<EditText>(R.id.profile_city_search_view).error = app.getString(R.string.city_empty_list)
                    return@OnEditorActionListener true
                }
                if (textView.text.length < 2) {
                    requireView().findViewById<EditText>(R.id.profile_city_search_view).error = app.getString(
                        R.string.direction_one_more_letter
                    )
                    return@OnEditorActionListener true
                }
                UiUtils.hideSoftKeyboard(context, textView)
                // Triggers the same presenter path as tapping the not-found text, passing the text
                // view.
                presenter.onNotFoundTextClick(textView)
                return@OnEditorActionListener true
            }
            false
        })
        requireView().findViewById<TextView>(R.id.choose_not_found_city_profile).setOnClickListener(OnNotFoundTextClick())
        requireView().findViewById<EditText>(R.id.profile_city_search_view).requestFocus()
    }

    override fun onStateChanged(state: StateModel) {
        super.onStateChanged(state)
        setText(requireView().findViewById<EditText>(R.id.profile_city_search_view), state.searchText)
        // A null city list and an empty one mean different things here. Null shows the empty
        // message, while an empty list shows the not-found container whose text includes
        // searchText.
        if (state.cities == null) {
            requireView().findViewById<TextView>(R.id.empty_text_city_profile).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.not_found_container_city_profile).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.geoCityList).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.empty_text_city_profile).text = app.getString(R.string.city_empty_list)
            adapter?.setItems(null)
        } else {
            if (state.cities!!.isEmpty()) {
                requireView().findViewById<TextView>(R.id.empty_text_city_profile).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.not_found_container_city_profile).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.geoCityList).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.choose_not_found_city_profile).text =
                    MvpStringFormatter.getDirectionNotFoundText(app.getString(R.string.direction_choose), state.searchText)
                adapter?.setItems(null)
            } else {
                requireView().findViewById<TextView>(R.id.empty_text_city_profile).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.not_found_container_city_profile).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.geoCityList).visibility = View.VISIBLE
                adapter?.setItems(state.cities)
                // Jumps back to the top so that a new result set is not shown mid-scroll.
                requireView().findViewById<RecyclerView>(R.id.geoCityList).scrollToPosition(0)
            }
        }
        // Runs after every branch, so an empty searchText always clears the list. For example,
        // with cities = [a, b] and searchText = "", the list is made visible and filled, then
        // emptied by this line.
        if (state.searchText.isEmpty()) adapter?.setItems(null)
    }

    // Only replaces the text when it differs, so the text watcher is not triggered needlessly
    private fun setText(editText: EditText, text: String) {
        if (!TextUtils.equals(editText.text, text)) {
            editText.setText(text)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        ToolbarBinder().bindWithoutTitle(activity as AppCompatActivity, R.id.mt_toolbar, true)
        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the erase item
        // never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.directions, menu)
    }

    override fun onCreateStateModel() =
        StateModel()

    override fun onCreateViewModel() = BaseViewModel()

    override fun onCreatePresenter() =
        UserProfileCityFragmentPresenter(app.commandFactory, errorHandler, schedulersProvider)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The erase item from the directions menu is handled by the presenter. Any other item
        // falls through to the superclass.
        if (item.itemId == R.id.erase) {
            presenter.onEraseClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        //hidekeyboard
        Utils.hideKeyboard(activity)
        super.onPause()
    }

    /**
     * Declared inner so that it can reach this fragment's presenter.
     */
    inner class OnNotFoundTextClick : View.OnClickListener {
        override fun onClick(v: View) {
            presenter.onNotFoundTextClick(v)
        }
    }

    /**
     * Properties declared var can be changed in place. searchText is always non-null, which
     * onStateChanged relies on when it calls isEmpty.
     */
    data class StateModel(
        val city: String = "",
        var searchText: String = "",
        var cities: List<GeoCityModel>? = null
    ) : BaseStateModel()

}
