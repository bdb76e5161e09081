/*
 * Builds a vertical compound view for one train trip. init inflates train_wagon_seat_view into
 * this layout, stores its child views and attaches a RecyclerView driven by an
 * AdditionalInfoAdapter. Callers then push values through the setters, and each setter writes one
 * child view. Most setters do nothing when their child was not found, and the station and
 * travel-time setters also hide their field for empty text. setAdditionalInfoList passes a list of
 * strings to the adapter, which copies it and shows each entry through an AdditionalInfoHolder
 * whose TextView is filled in by ButterKnife.bind.
 */
package com.evvotia.mticketing.view.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.utils.TrainHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Выводит информацию о поезде, вагоне и месте в вагоне.
 */
public class TWSInfoView extends LinearLayout {
    /**
     * Created in init and attached to rvAdditionalInfoList there; setAdditionalInfoList is the
     * only path that feeds it rows.
     */
    private AdditionalInfoAdapter additionalInfoAdapter;

    private TextView tvCaption;

    private ImageView trainLogoView;
    /**
     * Public, and unlike the other children it is only looked up in init; no method of this class
     * reads it afterwards.
     */
    public View llTrainRoute;
    private TextView tvTrainName,
            tvTrainTwoStoreyText,
            tvTrainTimeStart,
            tvTrainDateStart,
            tvTrainTimeTrip,
            tvTrainTimeEnd,
            tvTrainDateEnd;
    private TextView tvStartCity, tvEndCity;
    private TextView tvStartStation, tvEndStation;
    private TextView tvWagonDescription, tvSeatsDescription;
    private FrameLayout routeLayout;

    private RecyclerView rvAdditionalInfoList;
    private String caption;

    /**
     * Every constructor ends in init, so the child views exist whether the view is built in code
     * or from XML.
     */
    public TWSInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TWSInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TWSInfoView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With attachToRoot true, inflate adds the layout's views under this LinearLayout and
        // returns this view itself, so the lookups below search this view's own children.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.train_wagon_seat_view, this, true);
        // findViewById returns null for an id missing from the layout, and the null checks in the
        // setters cover that case.
        tvCaption = view.findViewById(R.id.caption);
        trainLogoView = view.findViewById(R.id.train_logo);
        llTrainRoute = view.findViewById(R.id.llTrainRoute);
        tvTrainName = view.findViewById(R.id.train_name);
        tvTrainTwoStoreyText = view.findViewById(R.id.train_two_storey_text);
        tvTrainTimeStart = view.findViewById(R.id.train_time_start);
        tvTrainDateStart = view.findViewById(R.id.train_date_start);
        tvTrainTimeTrip = view.findViewById(R.id.train_time_trip);
        tvTrainTimeEnd = view.findViewById(R.id.train_time_end);
        tvTrainDateEnd = view.findViewById(R.id.train_date_end);
        tvStartCity = view.findViewById(R.id.tvStartCity);
        tvEndCity = view.findViewById(R.id.tvEndCity);
        tvStartStation = view.findViewById(R.id.tvStartStation);
        tvEndStation = view.findViewById(R.id.tvEndStation);
        tvWagonDescription = view.findViewById(R.id.tvWagonDescription);
        tvSeatsDescription = view.findViewById(R.id.tvSeatsDescription);
        routeLayout = view.findViewById(R.id.fl_train_route);
        rvAdditionalInfoList = view.findViewById(R.id.rvAdditionalInfoList);

        additionalInfoAdapter = new AdditionalInfoAdapter();
        // The RecyclerView needs a layout manager before it can lay out any rows; this one stacks
        // them vertically.
        rvAdditionalInfoList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAdditionalInfoList.setAdapter(additionalInfoAdapter);
    }


    /**
     * GONE also takes the clickable route frame out of the layout; showTrainRouteIcon makes it
     * VISIBLE again. Both expect fl_train_route to exist in the layout.
     */
    public void hideTrainRouteIcon(){
        routeLayout.setVisibility(GONE);
    }

    /**
     * A null list clears all rows. The adapter null check only matters if the field was cleared,
     * since init always creates the adapter.
     */
    public void setAdditionalInfoList(List<String> additionalInfoList){
        if (additionalInfoAdapter == null){
            additionalInfoAdapter = new AdditionalInfoAdapter();
        }
        additionalInfoAdapter.setItems(additionalInfoList);
    }

    public void setCaption(String caption) {
        if (tvCaption!=null){
            tvCaption.setText(caption);
        }
    }

    public void setCaptionVisibility(boolean visible) {
        if (tvCaption!=null){
            tvCaption.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setEndCity(String endCity) {
        if (tvEndCity!=null){
            tvEndCity.setText(endCity);
        }
    }

    /**
     * Null or empty text hides the end station and leaves its old text in place; non-empty text is
     * set and the view is shown.
     */
    public void setEndStation(String endStation) {
        if (tvEndStation!=null){
            if (!TextUtils.isEmpty(endStation)) {
                tvEndStation.setText(endStation);
                tvEndStation.setVisibility(View.VISIBLE);
            } else {
                tvEndStation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The helper checks run in order, so a value accepted by isStrizh gets logo_swift even if
     * isSapsan would also accept it. Any other value hides the logo.
     */
    public void setLogo(String imageUrl) {
        TrainHelper trainHelper = TrainHelper.INSTANCE;
        if (trainHelper.isStrizh(imageUrl)) {
            trainLogoView.setVisibility(VISIBLE);
            trainLogoView.setImageResource(R.drawable.logo_swift);
        } else if (trainHelper.isSapsan(imageUrl)) {
            trainLogoView.setVisibility(VISIBLE);
            trainLogoView.setImageResource(R.drawable.ic_sapsan);
        } else {
            trainLogoView.setVisibility(View.GONE);
        }
    }

    /**
     * The listener sits on the route frame, so it receives no taps while hideTrainRouteIcon keeps
     * that frame GONE.
     */
    public void setOnRouteClickListener(View.OnClickListener onRouteClickListener) {
        routeLayout.setOnClickListener(onRouteClickListener);
    }

    public void setSeatsDescription(String seatsDescription) {
        if (tvSeatsDescription!=null){
            tvSeatsDescription.setText(seatsDescription);
        }
    }

    public void setStartCity(String startCity) {
        if (tvStartCity!=null){
            tvStartCity.setText(startCity);
        }
    }

    /**
     * Same rule as setEndStation: null or empty text hides the start station without changing its
     * text.
     */
    public void setStartStation(String startStation) {
        if (tvStartStation!=null){
            if (!TextUtils.isEmpty(startStation)) {
                tvStartStation.setText(startStation);
                tvStartStation.setVisibility(View.VISIBLE);
            } else {
                tvStartStation.setVisibility(View.GONE);
            }
        }
    }

    public void setTrainDateEnd(String trainDateEnd) {
        if (tvTrainDateEnd!=null){
            tvTrainDateEnd.setText(trainDateEnd);
        }
    }

    public void setTrainDateStart(String trainDateStart) {
        if (tvTrainDateStart!=null){
            tvTrainDateStart.setText(trainDateStart);
        }
    }

    public void setTrainName(String trainName) {
        if (tvTrainName!=null){
            tvTrainName.setText(trainName);
        }
    }

    public void setTrainTimeEnd(String trainTimeEnd) {
        if (tvTrainTimeEnd!=null){
            tvTrainTimeEnd.setText(trainTimeEnd);
        }
    }

    public void setTrainTimeStart(String trainTimeStart) {
        if (tvTrainTimeStart!=null){
            tvTrainTimeStart.setText(trainTimeStart);
        }
    }

    /**
     * The text is set first, and then the view is hidden for an empty string. A null argument
     * reaches isEmpty and throws NullPointerException, so pass an empty string to hide the field.
     */
    public void setTrainTimeTrip(String trainTimeTrip) {
        if (tvTrainTimeTrip!=null){
            tvTrainTimeTrip.setText(trainTimeTrip);

            if (trainTimeTrip.isEmpty()) {
                tvTrainTimeTrip.setVisibility(GONE);
            } else {
                tvTrainTimeTrip.setVisibility(VISIBLE);
            }
        }
    }

    public void setTrainTwoStoreyVisibility(boolean visible) {
        if (tvTrainTwoStoreyText!=null){
            tvTrainTwoStoreyText.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setWagonDescription(String wagonDescription) {
        if (tvWagonDescription!=null){
            tvWagonDescription.setText(wagonDescription);
        }
    }

     public void showTrainRouteIcon(){
        routeLayout.setVisibility(VISIBLE);
     }

    /**
     * Keeps its own ArrayList of strings and shows each entry as one additional_info_item row.
     */
    public class AdditionalInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> items;

        public AdditionalInfoAdapter() {
            items = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            // items starts as an empty list and setItems never replaces it, so this returns the
            // current entry count.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int i) {
            // There is one view type, so onCreateViewHolder only builds AdditionalInfoHolder and
            // the casts in onBindViewHolder and onViewDetachedFromWindow always succeed.
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ((AdditionalInfoHolder) viewHolder).bind(items.get(i));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Context context = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // still passed so the item's layout params apply.
            View v = inflater.inflate(R.layout.additional_info_item, viewGroup, false);
            return new AdditionalInfoHolder(v);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            ((AdditionalInfoHolder) holder).recycle();
        }

        /**
         * Replaces the contents in place: clear, copy the new entries, then notifyDataSetChanged
         * so every row is bound again. For example, setItems of [a, b] gives two rows, and a
         * following setItems(null) gives zero rows.
         */
        public void setItems(List<String> additionalInfoList) {
            if (items == null)
                return;

            items.clear();
            if (additionalInfoList != null) {
                items.addAll(additionalInfoList);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its TWSInfoView.
     */
    public class AdditionalInfoHolder extends RecyclerView.ViewHolder {

        /**
         * Package-visible rather than private because the binding class assigns this field
         * directly.
         */
        @BindView(R.id.additional_info)
        TextView additional_info;

        public AdditionalInfoHolder(View itemView) {
            super(itemView);
            // Fills additional_info from itemView and throws at once if the row layout has no view
            // with that id.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only non-empty text is written; for null or empty input the TextView keeps whatever text
         * it already showed.
         */
        public void bind(String additionalInfo) {
            if (additionalInfo != null && additionalInfo.length() > 0) {
                additional_info.setText(additionalInfo);
            }
        }

        public void recycle() {
        }
    }
}
