/*
 * Shows the stations of a train route as a vertical list. The presenter copies route data from
 * navigation into the view model. This fragment inflates its layout, attaches the adapter to the
 * list and observes the view model's route LiveData. Each non-null route's station list is handed
 * to the adapter along with the stored train.
 */
package com.evvotia.common.view.stages.trainroute.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvotia.common.databinding.FragmentTrainRouteBinding
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.view.stages.trainroute.adapter.TrainRouteAdapter
import com.evvotia.common.view.stages.trainroute.viewmodel.TrainRouteViewModel
import com.evvotia.common.view.views.TariffItemDecoration

class TrainRouteFragment : BaseFragment<TrainRouteFragmentPresenter, TrainRouteFragmentStateModel, TrainRouteViewModel>() {

    private lateinit var binding: FragmentTrainRouteBinding
    /**
     * Created in onViewCreated, so it is null until the view exists and is replaced each time the
     * view is recreated.
     */
    private var adapter: TrainRouteAdapter? = null

    override fun onCreatePresenter(): TrainRouteFragmentPresenter = app.presenterFactory.getTrainRouteFragmentPresenter()
    override fun onCreateStateModel(): TrainRouteFragmentStateModel = app.stateModelFactory.trainRouteFragmentStateModel
    override fun onCreateViewModel(): TrainRouteViewModel = TrainRouteViewModel.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTrainRouteBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStateChanged(stateModel: TrainRouteFragmentStateModel) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the adapter is assigned below. LiveData delivers only
        // once the view lifecycle reaches STARTED, which comes after onViewCreated, so the adapter
        // already exists on the first call.
        initViewModel()

        binding.rvRouteStations.layoutManager = LinearLayoutManager(context)
        binding.rvRouteStations.addItemDecoration(TariffItemDecoration.TrainRouteFirstItemDecoration())
        adapter = TrainRouteAdapter()
        binding.rvRouteStations.adapter = adapter
    }

    private fun initViewModel() {
        val viewModel = presenter.viewModel
        // Null values, including the initial null the view model stores, are skipped. The train is
        // the pair's first element and is null when no navigation data was stored.
        viewModel.getTrainRouteModelLiveData().observe(viewLifecycleOwner){ trainTripModel ->
            trainTripModel?.let { route ->
                adapter!!.setItems(route.trainRouteStationList, viewModel.train_wagon_Model?.first)
            }
        }
    }
}
