/*
 * Drives the country picker: setViewModel seeds the CountriesViewModel from navigation data,
 * searchCountry filters it into the sorted list, and onCountrySelected hands the pick back through
 * navigation. setViewModel must run first, because the other methods read the lateinit view model.
 */
package com.evvotia.common.view.views.countries.fragment

import com.evvotia.common.domain.models.CountryModel
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.view.navigation.CountryNavigationUnit
import com.evvotia.common.view.views.countries.viewmodel.CountriesViewModel
import java.util.Locale

class CountryFragmentPresenter : BasePresenter<CountryFragmentStateModel, BaseViewModel>() {

    private lateinit var viewModel: CountriesViewModel

    fun onCountrySelected(country: CountryModel) {

        // Without navigation the selection is dropped; otherwise the full list goes back together
        // with the chosen country.
        val navigation: Navigation? = navigation
        if (navigation != null) {
            val countriesList = viewModel.countriesList
            navigation.setResult(CountryNavigationUnit(countriesList, country))
        }
    }

    fun searchCountry(text: String) {
        // An empty query restores the full list.
        if (text.isEmpty()) {
            viewModel.setSortedCountries(viewModel.countriesList)
            return
        }

        // Names starting with the query come first, then names containing it
        val countries = ArrayList<CountryModel>()
        for (country in viewModel.countriesList) {
            if (country.name.lowercase(Locale.getDefault()).startsWith(text.lowercase(Locale.getDefault()))) {
                countries.add(country)
            }
        }
        // Keeps list order for names that contain the query without starting with it, whether
        // after a space or mid-word, all compared in default-locale lower case; for "new", "New
        // Zealand" comes from the first pass and "Papua New Guinea" from this one.
        for (country in viewModel.countriesList) {
            if (!country.name.lowercase(Locale.getDefault()).startsWith(text.lowercase(Locale.getDefault()))) {
                if (country.name.lowercase(Locale.getDefault()).contains(" " + text.lowercase(Locale.getDefault()))) {
                    countries.add(country)
                } else if (country.name.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                    countries.add(country)
                }
            }
        }

        viewModel.setSortedCountries(countries)
    }

    fun setViewModel(model: CountriesViewModel) {
        this.viewModel = model
        val navigation: Navigation? = navigation
        if (navigation != null) {

            // If navigation returns no data, both lists keep their previous values.
            navigation.getData(CountryNavigationUnit())?.let {
                viewModel.setCountries(it.countriesList)
            }
        }
    }
}
