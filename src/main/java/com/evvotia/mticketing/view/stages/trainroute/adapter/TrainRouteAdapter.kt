/*
 * Shows a train's route as a list of stops and marks where the trip starts and ends. setItems
 * keeps the stations and trip, then walks the stations in order. It first finds a stop whose name
 * shares a word with the trip's start city or station. After that it looks only at later stops for
 * one matching the end city or station, and falls back to the first and last stops if no match is
 * found. onBindViewHolder reads those flags and the row position to pick the dot, captions, times
 * and stop length.
 */
package com.evvotia.mticketing.view.stages.trainroute.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.TrainRouteStationModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.utils.StringUtils
import java.util.Date
import java.util.Locale

class TrainRouteAdapter : RecyclerView.Adapter<TrainRouteViewHolder>() {
    /**
     * Both drawables are loaded once from the application context and shared by every row.
     */
    private val sideDotDrawable = ContextCompat.getDrawable(
        MTicketingApplication.getInstance(),
        R.drawable.train_route_mark
    )
    private val innerDotDrawable = ContextCompat.getDrawable(
        MTicketingApplication.getInstance(),
        R.drawable.train_route_inner_station_mark
    )
    /**
     * Held by reference; setItems writes selectedFrom and selectedTo into these models themselves.
     */
    private var routeStationList: List<TrainRouteStationModel>? = null
    private var train: TrainTripModel? = null
    private val app = MTicketingApplication.getInstance()
    val suffix = ", "
    /**
     * Recomputed on each bind of a middle row, so it holds only the last row's stop length.
     */
    var mins = 0

    /**
     * A null list counts as no rows.
     */
    override fun getItemCount(): Int = routeStationList?.size ?: 0

    fun setItems(routeStationList: List<TrainRouteStationModel>?, trainTripModel: TrainTripModel?) {
        this.routeStationList = routeStationList
        this.train = trainTripModel

        // With no stations or no trip, no flags are computed and the list is simply refreshed.
        if (routeStationList.isNullOrEmpty() || train == null) {
            notifyDataSetChanged()
            return
        }

        var hasSelectedFrom = false
        var hasSelectedTo = false
        this.routeStationList?.forEach {
            // The end stop is looked for only once a start stop is found, and only among the stops
            // after it, so a single stop is never marked as both. Example: for stops [A, Tver, B,
            // Klin, C] and a trip from Tver to Klin, Tver is marked as the start and Klin as the
            // end.
            if (!hasSelectedFrom) {
                it.selectedFrom = stationsEquals(train?.startCity.defaultValueIfNull().lowercase(Locale.getDefault()),
                    train?.stationFrom.defaultValueIfNull().lowercase(Locale.getDefault()),
                    train?.startDate,
                    train?.endDate,
                    it.name.lowercase(Locale.getDefault()),
                    it.departureTime,
                    it.arrivalTime)
                hasSelectedFrom = it.selectedFrom
            } else if (!hasSelectedTo) {
                it.selectedTo = stationsEquals(train?.endCity.defaultValueIfNull().lowercase(Locale.getDefault()),
                    train?.stationTo.defaultValueIfNull().lowercase(Locale.getDefault()),
                    train?.startDate,
                    train?.endDate,
                    it.name.lowercase(Locale.getDefault()),
                    it.departureTime,
                    it.arrivalTime)
                hasSelectedTo = it.selectedTo
            }
        }

        // If no start matched, the end search never ran, so both fallbacks apply and the first and
        // last stops get marked.
        if (!hasSelectedFrom) this.routeStationList?.getOrNull(0)?.selectedFrom = true
        // When the list is null the index becomes -1, getOrNull returns null, and nothing is set.
        if (!hasSelectedTo) this.routeStationList?.getOrNull(routeStationList?.size?.minus(1) ?: -1)?.selectedTo =
            true

        notifyDataSetChanged()
    }

    /**
     * Splits each name on the literal word, hyphens, commas and spaces, ignoring case. It drops
     * empty tokens and those StringUtils.isDigit accepts, then returns true if any route token
     * equals a city or station token, ignoring case. Example: route "novgorod" against city
     * "nizhny novgorod" shares "novgorod", so the result is true.
     */
    fun stationsEquals(trainCity: String,
        trainStation: String,
        trainDeparture: Date?,
        trainArrival: Date?,
        routeStation: String,
        departure: String?,
        arrival: String?): Boolean {
        val tripCity = trainCity.split("Вокзал", "-", ",", " ", ignoreCase = true)
            .filter { it.isNotEmpty() && !StringUtils.isDigit(it) }
        val tripStation = trainStation.split("Вокзал", "-", ",", " ", ignoreCase = true)
            .filter { it.isNotEmpty() && !StringUtils.isDigit(it) }
        val station = routeStation.split("Вокзал", "-", ",", " ", ignoreCase = true)
            .filter { it.isNotEmpty() && !StringUtils.isDigit(it) }

        // The city words are checked first; a match on either list ends the search.
        station.forEach {
            tripCity.forEach { city ->
                if (it.compareTo(city, true) == 0) {
                    return true
                }
            }
        }

        station.forEach {
            tripStation.forEach { r ->
                if (it.compareTo(r, true) == 0) {
                    return true
                }
            }
        }

        return false
    }

    override fun onBindViewHolder(holder: TrainRouteViewHolder, position: Int) {
        // Binding happens only for positions below getItemCount, which is non-zero only when the
        // list is set.
        val stationModel = routeStationList!![position]

        // Rows are recycled, so every visibility is set both ways on each bind. The "to" caption
        // goes on the second-to-last row; with 5 rows that is position 3.
        holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationCaption).visibility =
            if (position == 0) View.VISIBLE else View.GONE

        holder.itemView.findViewById<TextView>(R.id.tvTrainRouteToStationCaption).visibility =
            if (position == itemCount - 2) View.VISIBLE else View.GONE

        // INVISIBLE keeps the connector's space on the last row but hides it.
        holder.itemView.findViewById<View>(R.id.ants).visibility =
            if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE

        val tvTrainRouteFromStationCity =
            holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationCity)
        tvTrainRouteFromStationCity.text =
            MvpStringFormatter.capitalizeStationName(stationModel.name)

        // The start row gets the side dot, the city followed by the suffix, and the trip's
        // formatted start station underneath. This relies on train being set.
        if (stationModel.selectedFrom) {
            holder.itemView.findViewById<ImageView>(R.id.dotFrom)
                .setImageDrawable(sideDotDrawable)
            tvTrainRouteFromStationCity.text = "${tvTrainRouteFromStationCity.text}${suffix}"

            val stationName =
                holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationName)
            stationName.text = MvpStringFormatter.formatCityCase(train!!.stationFrom)
            holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationName).visibility =
                View.VISIBLE
        } else if (stationModel.selectedTo) {
            holder.itemView.findViewById<ImageView>(R.id.dotFrom)
                .setImageDrawable(sideDotDrawable)

            tvTrainRouteFromStationCity.text = tvTrainRouteFromStationCity.text.toString() + suffix

            val stationName =
                holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationName)
            stationName.text = MvpStringFormatter.formatCityCase(train!!.stationTo)
            holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationName).visibility =
                View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.dotFrom)
                .setImageDrawable(innerDotDrawable)

            // INVISIBLE rather than GONE keeps unmarked rows the same height.
            holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationName).visibility =
                View.INVISIBLE
        }

        // The first row shows departure time and trip start date, the last row shows arrival time
        // and trip end date, and middle rows show their times plus the stop length.
        if (position == 0) {
            holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationTime).text =
                MvpStringFormatter.timeWithTzString(app.resources,
                    stationModel.departureTime.defaultValueIfNull())

            val tvTrainRouteDate =
                holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationDate)
            tvTrainRouteDate.text = train?.let { MvpStringFormatter.trainDateNoTz(app.resources,
                it.startDate) }
        } else if (position == itemCount - 1) {
            holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationTime).text =
                MvpStringFormatter.timeWithTzString(app.resources,
                    stationModel.arrivalTime.defaultValueIfNull())
            val tvTrainRouteDate =
                holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationDate)
            tvTrainRouteDate.text = train?.let { MvpStringFormatter.trainDateNoTz(app.resources, it.endDate) }

        } else {
            // delayTime is divided as milliseconds into whole minutes, with truncation: 150000
            // becomes 2.
            mins = (stationModel.delayTime / 1000 / 60).toInt()

            // Whichever time exists is shown alone; when both exist the text is "arrival -
            // departure".
            if (stationModel.departureTime == null) {
                holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationTime).text =
                    stationModel.arrivalTime
            } else if (stationModel.arrivalTime == null) {
                holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationTime).text =
                    stationModel.departureTime
            } else
                holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationTime).text =
                    String.format("%s - %s",
                        stationModel.arrivalTime,
                        stationModel.departureTime)

            val tvTrainRouteDate =
                holder.itemView.findViewById<TextView>(R.id.tvTrainRouteFromStationDate)
            // The three leading spaces indent the text, and the pause string gets the minute count
            // and the matching plural word.
            tvTrainRouteDate.text = "   ${
                String.format(app.resources.getString(R.string.train_route_pause_on_station),
                    mins,
                    app.resources.getQuantityText(R.plurals.minutes, mins))
            }"
        }
    }

    /**
     * Inflated without attaching to the parent; RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainRouteViewHolder =
        TrainRouteViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.train_route_list_item, parent, false)
        )
}
