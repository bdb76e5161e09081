/*
 * Shows one train trip as a vertical card. init inflates the train_wagon_seat_view layout into
 * this LinearLayout, keeps references to its child views and wires a RecyclerView to an
 * AdditionalInfoAdapter. Callers then fill the card through the setters, each of which writes one
 * child view; the station and trip-time setters also hide their view when given empty text.
 * setAdditionalInfoList hands a list of strings to the adapter, which copies it and binds each
 * string into an AdditionalInfoHolder row. The route area can be shown, hidden or given a click
 * listener.
 */
package com.evvotia.common.view.views;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;
import com.evvotia.common.view.utils.TrainHelper;

import java.util.ArrayList;
import java.util.List;

public class TWSInfoView extends LinearLayout {

    private TextView tvCaption;
    private ImageView trainLogoView;
    /**
     * Public, unlike every other child reference here, so callers can reach the route row
     * directly.
     */
    public View llTrainRoute;

    private TextView tvTrainName;
    private TextView tvTrainTwoStoreyText;
    private TextView tvTrainTimeStart;
    private TextView tvTrainDateStart;
    private TextView tvTrainTimeTrip;
    private TextView tvTrainTimeEnd;
    private TextView tvTrainDateEnd;
    private TextView tvStartCity;
    private TextView tvEndCity;
    private TextView tvStartStation;
    private TextView tvEndStation;
    private TextView tvWagonDescription;
    private TextView tvSeatsDescription;
    /**
     * Container of the route icon. hideTrainRouteIcon, showTrainRouteIcon and
     * setOnRouteClickListener use it without a null check, so the layout must contain
     * fl_train_route.
     */
    private FrameLayout routeLayout;

    private String caption;

    private RecyclerView rvAdditionalInfoList;
    private AdditionalInfoAdapter additionalInfoAdapter;

    public TWSInfoView(Context context) {
        super(context);
        init(context);
    }

    public TWSInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TWSInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so all child references are set before any setter can run; the
     * setters' null checks only matter if the inflated layout lacks an id.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, the layout's views become children of this LinearLayout and v is
        // this view itself, so the lookups below search this view's own tree.
        View v = inflater.inflate(R.layout.train_wagon_seat_view, this, true);
        tvCaption = (TextView) v.findViewById(R.id.tvCaption);
        trainLogoView = v.findViewById(R.id.train_logo);
        llTrainRoute = v.findViewById(R.id.llTrainRoute);
        tvTrainName = (TextView) v.findViewById(R.id.train_name);
        tvTrainTwoStoreyText = (TextView) v.findViewById(R.id.train_two_storey_text);
        tvTrainTimeStart = (TextView) v.findViewById(R.id.train_time_start);
        tvTrainDateStart = (TextView) v.findViewById(R.id.train_date_start);
        tvTrainTimeTrip = (TextView) v.findViewById(R.id.train_time_trip);
        tvTrainTimeEnd = (TextView) v.findViewById(R.id.train_time_end);
        tvTrainDateEnd = (TextView) v.findViewById(R.id.train_date_end);
        tvStartCity = (TextView) v.findViewById(R.id.tvStartCity);
        tvEndCity = (TextView) v.findViewById(R.id.tvEndCity);
        tvStartStation = (TextView) v.findViewById(R.id.tvStartStation);
        tvEndStation = (TextView) v.findViewById(R.id.tvEndStation);
        tvWagonDescription = (TextView) v.findViewById(R.id.tvWagonDescription);
        tvSeatsDescription = (TextView) v.findViewById(R.id.tvSeatsDescription);
        routeLayout = (FrameLayout) v.findViewById(R.id.fl_train_route);

        rvAdditionalInfoList = (RecyclerView) v.findViewById(R.id.rvAdditionalInfoList);
        additionalInfoAdapter = new AdditionalInfoAdapter();
        // A RecyclerView shows nothing without a layout manager; the default vertical
        // LinearLayoutManager stacks the info rows one per line.
        rvAdditionalInfoList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAdditionalInfoList.setAdapter(additionalInfoAdapter);

    }

    public void hideTrainRouteIcon(){
        routeLayout.setVisibility(GONE);
    }

    /**
     * The adapter copies the list's contents, so later changes to infoList are not shown until
     * this is called again; passing null clears the rows.
     */
    public void setAdditionalInfoList(List<String> infoList) {
        if(additionalInfoAdapter == null){
            additionalInfoAdapter = new AdditionalInfoAdapter();
        }
        additionalInfoAdapter.setItems(infoList);
    }

    public void setCaption(String caption) {
        if(tvCaption!= null){
            tvCaption.setText(caption);
        }
    }

    public void setCaptionVisibility(boolean isVisible) {
        if(tvCaption!= null){
            tvCaption.setVisibility(isVisible? VISIBLE : GONE);
        }
    }

    public void setEndCity(String endCity) {
        if(tvEndCity!= null){
            tvEndCity.setText(endCity);
        }
    }

    /**
     * Null or empty text hides the station view instead of leaving a blank line, and non-empty
     * text sets it and shows it again, so the card can be refilled for another trip.
     */
    public void setEndStation(String endStation) {
        if(tvEndStation!= null){
            if(!TextUtils.isEmpty(endStation)){
                tvEndStation.setText(endStation);
                tvEndStation.setVisibility(VISIBLE);
            } else {
                tvEndStation.setVisibility(GONE);
            }
        }
    }

    /**
     * The checks run in order, so a number for which isStrizh is true gets that logo even if
     * isSapsan would also match; any other number hides the logo so an earlier one does not stay
     * visible.
     */
    public void setLogo(String trainNumber) {
        if(TrainHelper.INSTANCE.isStrizh(trainNumber)){
            trainLogoView.setVisibility(VISIBLE);
            trainLogoView.setImageResource(R.drawable.logo_swift);
        } else if (TrainHelper.INSTANCE.isSapsan(trainNumber)) {
            trainLogoView.setVisibility(VISIBLE);
            trainLogoView.setImageResource(R.drawable.ic_sapsan);
        }
        else {
            trainLogoView.setVisibility(GONE);
        }
    }

    public void setOnRouteClickListener (OnClickListener onClickListener) {
        routeLayout.setOnClickListener(onClickListener);
    }

    public void setSeatsDescription(String description) {
        if(tvSeatsDescription!= null){
            tvSeatsDescription.setText(description);
        }
    }

    public void setStartCity(String startCity) {
        if(tvStartCity!= null){
            tvStartCity.setText(startCity);
        }
    }

    /**
     * Follows the same empty-text rule as setEndStation, for the start station.
     */
    public void setStartStation(String startStation) {
        if(tvStartStation!= null){
            if(!TextUtils.isEmpty(startStation)){
                tvStartStation.setText(startStation);
                tvStartStation.setVisibility(VISIBLE);
            } else {
                tvStartStation.setVisibility(GONE);
            }
        }
    }

    public void setTrainDateEnd(String trainDateEnd) {
        if(tvTrainDateEnd!= null){
            tvTrainDateEnd.setText(trainDateEnd);
        }
    }

    public void setTrainDateStart(String trainDateStart) {
        if(tvTrainDateStart!= null){
            tvTrainDateStart.setText(trainDateStart);
        }
    }

    public void setTrainName(String trainName) {
        if(tvTrainName!= null){
            tvTrainName.setText(trainName);
        }
    }

    public void setTrainTimeEnd(String trainTimeEnd) {
        if(tvTrainTimeEnd!= null){
            tvTrainTimeEnd.setText(trainTimeEnd);
        }
    }

    public void setTrainTimeStart(String trainTimeStart) {
        if(tvTrainTimeStart!= null){
            tvTrainTimeStart.setText(trainTimeStart);
        }
    }

    /**
     * The text is written first; an empty string then hides the duration view and any other string
     * shows it.
     */
    public void setTrainTimeTrip(String trainTimeTrip) {
        if(tvTrainTimeTrip!= null){
            tvTrainTimeTrip.setText(trainTimeTrip);
            if (trainTimeTrip.isEmpty()) {
                tvTrainTimeTrip.setVisibility(GONE);
            } else {
                tvTrainTimeTrip.setVisibility(VISIBLE);
            }
        }
    }

    public void setTrainTwoStoreyVisibility(boolean isVisible) {
        if(tvTrainTwoStoreyText!= null){
            tvTrainTwoStoreyText.setVisibility(isVisible? VISIBLE : GONE);
        }
    }

    public void setWagonDescription(String description) {
        if(tvWagonDescription!= null){
            tvWagonDescription.setText(description);
        }
    }

    public void showTrainRouteIcon() {
        routeLayout.setVisibility(VISIBLE);
    }

    /**
     * An inner class, so each instance belongs to one TWSInfoView; it keeps its own list of
     * strings and shows one row per string.
     */
    public class AdditionalInfoAdapter extends RecyclerView.Adapter {

        private List<String> items = new ArrayList<>();

        /**
         * Replaces the contents of items with moods. With null moods, items is only emptied.
         */
        public void setItems(List<String> moods) {
            if (this.items != null) {
                this.items.clear();
                if (moods != null) {
                    this.items.addAll(moods);
                }
                // The whole list may have changed, so every row is rebound rather than single
                // positions.
                this.notifyDataSetChanged();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same item layout, so a single view type is enough.
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // still lets the item layout's parameters be resolved.
            View view = inflater.inflate(R.layout.additional_info_item, parent, false);
            return new AdditionalInfoHolder(view);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            ((AdditionalInfoHolder)holder).recycle();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((AdditionalInfoHolder) holder).bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Looks up the row's TextView once, when the row is created, so binding only has to set text.
     */
    public class AdditionalInfoHolder extends RecyclerView.ViewHolder {

        TextView additional_info;
        public AdditionalInfoHolder(@NonNull View itemView) {
            super(itemView);
            additional_info= itemView.findViewById(R.id.additional_info);
        }

        public void bind(String text) {
            // Only non-empty text is written; a null or empty string leaves the row's current text
            // unchanged.
            if(text != null && text.length() > 0){
                additional_info.setText(text);
            }
        }

        public void recycle() {

        }
    }

}
