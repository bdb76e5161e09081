/*
 * Shows a train's route as a list of stations in a RecyclerView. The fragment observes the shared
 * TrainRouteViewModel's route LiveData, and on each non-null route it hands the adapter the
 * station list plus the train from the view model's train/wagon pair, both of which the presenter
 * fills in.
 */
package com.evvotia.mticketing.view.stages.trainroute.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.stages.trainroute.adapter.TrainRouteAdapter
import com.evvotia.mticketing.view.stages.trainroute.viewmodel.TrainRouteViewModel
import com.evvotia.mticketing.view.views.TariffItemDecoration
import kotlinx.android.synthetic.main.fragment_train_route.*

class TrainRouteFragment : BaseFragment<TrainRouteFragmentPresenter, TrainRouteFragmentStateModel,TrainRouteViewModel>() {

private var adapter: TrainRouteAdapter? = null

    private fun initViewModel(){
        val viewModel = presenter.viewModel
        // Bound to viewLifecycleOwner, so the subscription ends with the view and is added again
        // when the view is recreated.
        viewModel.trainRouteModelLiveData.observe(viewLifecycleOwner, Observer {
            model ->
            model?.let {
                // The initial null value is skipped by let, and the train passed here may itself
                // be null.
                adapter!!.setItems(it.trainRouteStationList, viewModel.train_wagon_Model?.first)

            }
        })
    }



    override fun onStateChanged(stateModel: TrainRouteFragmentStateModel) {
    }

    override fun onCreateStateModel(): TrainRouteFragmentStateModel = app.stateModelFactory.trainRouteFragmentStateModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing before adapter is assigned works because LiveData delivers only once the
        // view lifecycle reaches STARTED, which happens after onViewCreated returns.
        initViewModel()
        rvRouteStations.layoutManager = LinearLayoutManager(context)
        rvRouteStations.addItemDecoration(TariffItemDecoration.TrainRouteFirstItemDecoration())

        adapter = TrainRouteAdapter()
        rvRouteStations.adapter = adapter
    }


    override fun onCreateViewModel(): TrainRouteViewModel = TrainRouteViewModel.getInstance()

    override fun onCreatePresenter(): TrainRouteFragmentPresenter = app.presenterFactory.trainRouteFragmentPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_train_route, container, false)
    }

}
