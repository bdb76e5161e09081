package com.evvotia.mticketing.view.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.evvotia.mticketing.domain.models.FilterModel;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.stages.filters.activity.FiltersActivity;

import java.io.Serializable;
import java.util.List;

/**
 * @see FiltersActivity
 */
@SuppressWarnings( "WeakerAccess" )
public class FiltersNavigationUnit extends NavigationUnit< FiltersNavigationUnit.FiltersNavigationData > {

	/**
	 * Request code 2 keeps this result apart from code 1, which the country and direction units
	 * use.
	 */
	private static final int REQUEST_CODE = 2;
	/**
	 * The extra carries the whole FiltersNavigationData, not just a train list.
	 */
	private static final String EXTRA_TRAIN_LIST = "EXTRA_TRAIN_LIST";

	/**
	 * Set at construction and replaceable later, so the same unit can send edited data back.
	 */
	private FiltersNavigationData filtersNavigationData;

	public FiltersNavigationUnit( FiltersNavigationData filtersNavigationData ) {
		this.filtersNavigationData = filtersNavigationData;
	}

	@SuppressLint( "WrongConstant" )
	@Override
	public void navigate( Navigation navigation ) {
		Intent geoIntent = new Intent( navigation.getActivity(), FiltersActivity.class );
		geoIntent.putExtra( EXTRA_TRAIN_LIST, filtersNavigationData );
		navigation.getActivity().startActivityForResult( geoIntent, REQUEST_CODE);
	}

	/**
	 * Replaces the data that a later setNavigationResult returns, so changes made on the filters
	 * screen travel back to the caller.
	 */
	public void setFiltersNavigationData(FiltersNavigationData filtersNavigationData) {
		this.filtersNavigationData = filtersNavigationData;
	}

	@Override
	public void setNavigationResult( Navigation navigation ) {
		Intent resultIntent = new Intent();
		resultIntent.putExtra( EXTRA_TRAIN_LIST, filtersNavigationData );
		// RESULT_OK here matches the check in getNavigationResult; without it the caller receives
		// null.
		navigation.getActivity().setResult( Activity.RESULT_OK, resultIntent );
		navigation.close();
	}

	@Override
	public FiltersNavigationData getNavigationData( Navigation navigation ) {
        return (FiltersNavigationData) navigation.getActivity().getIntent().getSerializableExtra( EXTRA_TRAIN_LIST );
	}

	@Override
	public FiltersNavigationData getNavigationResult( Navigation navigation, int requestCode, int resultCode, Intent data ) {
        // Only a RESULT_OK result with request code 2 is read; anything else returns null.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            return (FiltersNavigationData) data.getSerializableExtra( EXTRA_TRAIN_LIST );
		}
		return null;
	}

	public static class FiltersNavigationData implements Serializable {
		public List< TrainTripModel > trainList;
		/**
		 * Passed through unchanged in both directions alongside the lists and filter.
		 */
		public int segmentId;
		/**
		 * Holds a second list next to the full trainList, and both travel together in the extra.
		 */
		public List< TrainTripModel > fastFiltredTrainList;
		public FilterModel filterModel;

		public FiltersNavigationData( List< TrainTripModel > trainList,
									  List< TrainTripModel > fastFiltredTrainList,
									  FilterModel filterModel,
									  int segmentId){
			this.trainList = trainList;
			this.fastFiltredTrainList = fastFiltredTrainList;
			this.filterModel = filterModel;
			this.segmentId = segmentId;
		}
	}

}
