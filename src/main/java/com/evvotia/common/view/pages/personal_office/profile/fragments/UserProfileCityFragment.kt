/*
 * A city picker where the user types a name, sees matching cities in a list, and either picks one
 * or submits the typed text when nothing matches. Edits, list taps, the erase menu item and
 * submissions are passed to the presenter. The presenter's state returns through onStateChanged,
 * which shows exactly one of three panels: an empty-input hint, a not-found container or the city
 * list.
 */
package com.evvotia.common.view.pages.personal_office.profile.fragments

import dagger.android.support.AndroidSupportInjection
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
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentProfileCityBinding
import com.evvotia.common.domain.models.GeoCityModel
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.pages.personal_office.profile.adapter.GeoCityAdapter
import com.evvotia.common.view.utils.UiUtils
import com.evvotia.common.view.views.filters.CityInputFilter
import javax.inject.Inject

class UserProfileCityFragment : BaseFragment<UserProfileCityFragmentPresenter, UserProfileCityFragment.StateModel, BaseViewModel>() {

    private lateinit var binding: FragmentProfileCityBinding

    @Inject
    lateinit var userInteractor: UserInteractor
    @Inject
    lateinit var errorHandler: ErrorHandler
    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    private var adapter: GeoCityAdapter? = null

    override fun onCreateStateModel() = StateModel()

    override fun onCreatePresenter(): UserProfileCityFragmentPresenter {
        val commandFactory = app.commandFactory
        return UserProfileCityFragmentPresenter(
            commandFactory,
            errorHandler,
            schedulersProvider
        )
    }

    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()

    /**
     * The cast throws ClassCastException if the host activity is not an AppCompatActivity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binder = ToolbarBinder()
        binder.bindWithoutTitle(activity as AppCompatActivity, R.id.toolbar, true)
        // Without this flag the fragment's options menu, including the erase item handled below,
        // is not requested.
        setHasOptionsMenu(true);

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before anything the
        // base class does there.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.directions, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileCityBinding.inflate(getLayoutInflater(), container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.erase) {
            presenter.onEraseClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Hides the keyboard before the fragment leaves the screen so it does not stay open over
        // the next one.
        Utils.hideKeyboard(activity)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val resources = getResources()
        // The adapter is nullable, so onStateChanged uses safe calls on it.
        adapter = GeoCityAdapter(resources)
        adapter!!.setOnItemClick(
            {
                // The presenter receives the fragment's root view together with the tapped city.
                presenter.onCitySelect(view, it)
            })
        binding.geoCityList.setLayoutManager(LinearLayoutManager(context))
        binding.geoCityList.setAdapter(adapter)

        binding.profileCitySearchView.setFilters(arrayOf(CityInputFilter()));
        binding.profileCitySearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the error on every edit removes a stale validation message as soon as
                // the user types again.
                binding.profileCitySearchView.error = null
                presenter.onSearchTextChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The Done key validates the input before submitting. Empty text shows the empty-list
        // message, and one character such as "K" asks for another letter. Two or more, such as
        // "Ky", hide the keyboard and submit the text the same way a tap on the not-found label
        // does. Every Done case returns true to consume the action, while other actions return
        // false and keep default handling.
        binding.profileCitySearchView.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    if (TextUtils.isEmpty(v.text)) {
                        binding.profileCitySearchView.error = app.getString(R.string.city_empty_list)
                        true
                    } else if (v.text.length < 2) {
                        binding.profileCitySearchView.error = app.getString(R.string.direction_one_more_letter)
                        true
                    }else {
                        UiUtils.hideSoftKeyboard(context, v)
                        presenter.onNotFoundTextClick(v)
                        true
                    }
                }
                else -> {
                    false
                }
            }
        }

        // A tap on the not-found label submits the typed text as with a valid Done.
        binding.chooseNotFoundCityProfile.setOnClickListener(OnNotFoundTextClick())

        // Focuses the search field so the user can type at once.
        binding.profileCitySearchView.requestFocus()
    }


    override fun onStateChanged(state: StateModel) {
        super.onStateChanged(state)
        // Goes through setText so rewriting identical text does not move the cursor.
        setText(binding.profileCitySearchView, state.searchText)
        // A null list means no search has results yet and shows the hint, while an empty list
        // means the search found nothing. In that case the label offering the typed text is built
        // from state.searchText.
        if (state.cities == null) {
            binding.emptyTextCityProfile.visibility = View.VISIBLE
            binding.notFoundContainerCityProfile.visibility = View.GONE
            binding.geoCityList.visibility = View.GONE
            binding.emptyTextCityProfile.text = app.getString(R.string.city_empty_list)
            adapter?.setItems(null);
        } else if (state.cities!!.isEmpty()) {
            binding.emptyTextCityProfile.visibility = View.GONE
            binding.notFoundContainerCityProfile.visibility = View.VISIBLE
            binding.geoCityList.visibility = View.GONE
            binding.chooseNotFoundCityProfile.text = MvpStringFormatter.getDirectionNotFoundText(
                    app.getString(R.string.direction_choose),
                    state.searchText
            )
            adapter?.setItems(null);
        } else {
            binding.emptyTextCityProfile.visibility = View.GONE
            binding.notFoundContainerCityProfile.visibility = View.GONE
            binding.geoCityList.visibility = View.VISIBLE
            adapter?.setItems(state.cities);
            // New results always start from the top instead of keeping the old scroll position.
            binding.geoCityList.scrollToPosition(0);
        }
        // This runs after every branch, so empty search text always clears the list, even when the
        // visible branch just set items.
        if (state.searchText.isEmpty())
            adapter?.setItems(null);
    }

    // Avoids resetting the cursor when the text is already the same
    private fun setText(editText: EditText, text: String) {
        if (!TextUtils.equals(editText.text, text)) {
            editText.setText(text)
        }
    }

    /**
     * cities keeps null and empty apart because onStateChanged shows different panels for each.
     */
    data class StateModel(val city: String = "", var searchText: String = "", var cities: List<GeoCityModel>? = null) : BaseStateModel()

    /**
     * Declared inner so it can reach the fragment's presenter.
     */
    inner class OnNotFoundTextClick : View.OnClickListener {
        override fun onClick(v: View) {
            presenter.onNotFoundTextClick(v)
        }
    }
}
