/*
 * The search field and the list talk only through the presenter. Each edit sends the trimmed text
 * to presenter.searchCountry; each list the activity-scoped CountriesViewModel publishes goes into
 * the adapter, and the screen switches between the list and the not-found label. Row taps reach
 * presenter.onCountrySelected through the adapter's callback. onViewCreated hands the view model
 * to the presenter before it wires the watcher and the observer.
 */
package com.evvotia.common.view.views.countries.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.databinding.CountryRowBinding
import com.evvotia.common.databinding.FragmentSelectCountryBinding
import com.evvotia.common.domain.models.CountryModel
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.views.countries.viewmodel.CountriesViewModel

/**
 * Screen for picking the country of a document: a search field over the country list handed in by
 * the opening screen. Tapping a country returns it as the result.
 */
class CountryFragment : BaseFragment<CountryFragmentPresenter, CountryFragmentStateModel, BaseViewModel>() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSelectCountryBinding

    /**
     * Lives as long as the fragment, so a rebuilt view reattaches the same adapter; presenter is
     * read only when a row is tapped.
     */
    private val adapter = CountriesAdapter { country -> presenter.onCountrySelected(country) }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Trimmed, so an edit that only adds spaces at either end sends the same query again.
            presenter.searchCountry(s.toString().trim())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the list survives fragment recreation. The presenter fills it
        // from the navigation data.
        val countriesViewModel = ViewModelProvider(requireActivity()).get(CountriesViewModel::class.java)
        presenter.setViewModel(countriesViewModel)

        binding.rvCountryList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCountryList.adapter = adapter
        binding.etSearchCountry.addTextChangedListener(searchTextWatcher)
        binding.ivStrelka.setOnClickListener { presenter.onBackPressed() }

        // Tied to the view's lifecycle, so the observer is removed with the view; LiveData hands a
        // newly active observer its latest list.
        countriesViewModel.sortedCountriesListLiveData.observe(viewLifecycleOwner) { countries ->
            adapter.setItems(countries)
            // Exactly one of the two views is visible: the label for an empty list, the list
            // otherwise.
            binding.tvCountryNotFound.visibility = if (countries.isEmpty()) View.VISIBLE else View.GONE
            binding.rvCountryList.visibility = if (countries.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first time the screen is shown.
        binding.etSearchCountry.requestFocus()
    }

    override fun onCreatePresenter(): CountryFragmentPresenter = app.presenterFactory.countryFragmentPresenter

    override fun onCreateStateModel(): CountryFragmentStateModel = app.stateModelFactory.countryFragmentStateModel

    /**
     * A plain BaseViewModel; the country data sits in the separate activity-scoped
     * CountriesViewModel.
     */
    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()

    class CountryViewHolder(val binding: CountryRowBinding) : RecyclerView.ViewHolder(binding.root)

    class CountriesAdapter(private val onCountryClick: (CountryModel) -> Unit) :
        BaseRecyclerAdapter<CountryModel, CountryViewHolder>() {

        override fun getItemLayoutId(viewType: Int): Int = R.layout.country_row

        override fun onGetViewHolderInstance(view: View, viewType: Int): CountryViewHolder =
            CountryViewHolder(CountryRowBinding.bind(view))

        override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
            val country = getItem(position)
            holder.binding.tvCountry.text = country.name
            // The listener captures this row's model, so a recycled holder gets a fresh listener
            // at each bind.
            holder.binding.root.setOnClickListener { onCountryClick(country) }
        }
    }
}
