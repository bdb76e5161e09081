/*
 * Handles country search and selection for the country fragment through a CountriesViewModel.
 * setViewModel must run first: it sets the lateinit field the other methods read and loads the
 * list passed in through navigation. Selection returns the full list with the chosen country as
 * the navigation result.
 */
package com.evvotia.mticketing.view.views.countries.fragment

import com.evvotia.mticketing.domain.models.CountryModel
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.navigation.CountryNavigationUnit
import com.evvotia.mticketing.view.views.countries.viewmodel.CountriesViewModel

class CountryFragmentPresenter : BasePresenter<CountryFragmentStateModel, BaseViewModel>() {

    private lateinit var viewModel: CountriesViewModel

    fun onCountrySelected(country: CountryModel) {
        navigation?.setResult(CountryNavigationUnit(
                viewModel.countriesList,
                country
        ))
    }

    /**
     * Example: "ma" over Canada, Malta, Germany, Panama gives Malta, then Germany and Panama;
     * Canada is dropped. An empty query restores the full list.
     */
    fun searchCountry(text: String) {
        if (text.isEmpty()) {
            viewModel.setSortedCountries(viewModel.countriesList)
            return
        }
        // Names starting with the query come first, then the other matches
        val sorted = mutableListOf<CountryModel>()
        viewModel.countriesList.forEach {
            if (it.name.lowercase().startsWith(text.lowercase())) sorted.add(it)
        }
        viewModel.countriesList.forEach {
            if (!it.name.lowercase().startsWith(text.lowercase()))
                if (it.name.lowercase().contains(" ${text.lowercase()}")
                    || it.name.lowercase().contains(text.lowercase()))
                    sorted.add(it)
        }
        viewModel.setSortedCountries(sorted)
    }

    fun setViewModel(model: CountriesViewModel) {
        viewModel = model
        // Skipped when navigation or its data is null, leaving the view model's lists as they
        // were.
        navigation?.getData(CountryNavigationUnit())?.let {
            viewModel.setCountries(it.countriesList)
        }
    }

}
