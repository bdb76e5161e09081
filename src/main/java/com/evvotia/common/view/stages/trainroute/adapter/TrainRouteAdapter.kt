/*
 * Lists a train's stops and flags the stop where the trip boards and the stop where it leaves.
 * setItems runs before any row is bound. It stores the stations and the trip, marks one station
 * selectedFrom and a later one selectedTo by loose name matching in stationsEquals, and falls back
 * to the first and last stations. onBindViewHolder then reads those flags and the trip to choose
 * each row's dot image, the appended station name, and which time, date or stop-length text it
 * shows.
 */
package com.evvotia.common.view.stages.trainroute.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.TrainRouteListItemBinding
import com.evvotia.common.domain.models.TrainRouteStationModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.utils.StringUtils
import java.util.Date

class TrainRouteAdapter : RecyclerView.Adapter<TrainRouteViewHolder>() {

    /**
     * Both dot images are loaded once per adapter from the application context.
     */
    private val sideDotDrawable: Drawable? = AppCompatResources.getDrawable(MTicketingApplication.getInstance(), R.drawable.train_route_mark)
    private val innerDotDrawable: Drawable? = AppCompatResources.getDrawable(MTicketingApplication.getInstance(), R.drawable.train_route_inner_station_mark)
    private val app = MTicketingApplication.getInstance()
    /**
     * Holds the stop length, in whole minutes, of the middle row bound last; every middle-row bind
     * overwrites it.
     */
    var mins: Int = 0
    /**
     * Appended after the city name of a boarding or leaving station, so the station name shown in
     * the next view reads as a continuation.
     */
    val suffix = ", "

    private var routeStationList: List<TrainRouteStationModel>? = null
    private var train: TrainTripModel? = null

    /**
     * Stays 0 until setItems supplies a non-null list, so no row is bound before then.
     */
    override fun getItemCount(): Int = if (routeStationList != null) routeStationList!!.size else 0

    fun setItems(routeStationList: List<TrainRouteStationModel>?, trainTripModel: TrainTripModel?) {
        this.routeStationList = routeStationList
        this.train = trainTripModel

        // With no stations or no trip, the flags are left as they came and the list is only
        // refreshed.
        if (routeStationList == null
                || routeStationList.isEmpty()
                || train == null) {
            notifyDataSetChanged()
            return
        }

        var isFromSelected = false
        var isToSelected = false

        // First station matching the trip's origin is marked as "from", the next one matching the destination as "to"
        if (routeStationList != null) {
            // Stations before the first origin match get selectedFrom set to false. Once one
            // matches, the destination search starts at the next station, so the destination
            // always comes after the origin and one station never matches both.
            for (trainRouteStationModel in routeStationList) {
                if (!isFromSelected) {
                    trainRouteStationModel.selectedFrom = stationsEquals(
                            train?.startCity.defaultValueIfNull().lowercase(),
                            train?.stationFrom.defaultValueIfNull().lowercase(),
                            train?.startDate,
                            train?.endDate,
                            trainRouteStationModel.name.lowercase(),
                            trainRouteStationModel.departureTime,
                            trainRouteStationModel.arrivalTime
                    )
                    isFromSelected = trainRouteStationModel.selectedFrom
                } else if (!isToSelected) {
                    trainRouteStationModel.selectedTo = stationsEquals(
                            train?.endCity.defaultValueIfNull().lowercase(),
                            train?.stationTo.defaultValueIfNull().lowercase(),
                            train?.startDate,
                            train?.endDate,
                            trainRouteStationModel.name.lowercase(),
                            trainRouteStationModel.departureTime,
                            trainRouteStationModel.arrivalTime
                    )
                    isToSelected = trainRouteStationModel.selectedTo
                }
            }
        }

        // Fall back to the first and last stations of the route
        if (!isFromSelected) {
            // For a one-station list, this station also gets selectedTo below, because the
            // destination search never runs.
            routeStationList?.getOrNull(0)?.selectedFrom = true
        }

        if (!isToSelected) {
            routeStationList?.lastOrNull()?.selectedTo = true
        }

        notifyDataSetChanged()
    }

    // True if any word of the route station name equals a word of the train's city or station name
    fun stationsEquals(trainCity: String, trainStation: String, trainDeparture: Date?, trainArrival: Date?,
                       routeStation: String, departure: String?, arrival: String?
    ): Boolean {
        // Each name is split at a fixed word, hyphens, commas and spaces, ignoring case. Empty
        // tokens and tokens that StringUtils.isDigit accepts are dropped. For example, the route
        // name "alpha-beta" gives [alpha, beta] and the city "beta" gives [beta], so the loop
        // below returns true.
        val trainCities = trainCity.split("\u0412\u043e\u043a\u0437\u0430\u043b", "-", ",", " ", ignoreCase = true).filterNot { it.isEmpty() || StringUtils.isDigit(it) }
        val trainStations = trainStation.split("\u0412\u043e\u043a\u0437\u0430\u043b", "-", ",", " ", ignoreCase = true).filterNot { it.isEmpty() || StringUtils.isDigit(it) }
        val routeStations = routeStation.split("\u0412\u043e\u043a\u0437\u0430\u043b", "-", ",", " ", ignoreCase = true).filterNot { it.isEmpty() || StringUtils.isDigit(it) }
        for (rs in routeStations) {
            for (tc in trainCities) {
                if (rs.compareTo(tc, ignoreCase = true) == 0) {
                    return true
                }
            }
        }
        // Station-name tokens are checked only after no city token matched. Either hit returns
        // true at once, and a token list left empty by the filter matches nothing.
        for (rs in routeStations) {
            for (tc in trainStations) {
                if (rs.compareTo(tc, ignoreCase = true) == 0) {
                    return true
                }
            }
        }
        return false
    }

    override fun onBindViewHolder(holder: TrainRouteViewHolder, position: Int) {
        // The list is non-null here because itemCount stays 0 until setItems stores one.
        val trainRouteStationModel: TrainRouteStationModel = routeStationList!![position]
        val binding: TrainRouteListItemBinding = holder.binding

        // The captions depend only on the row position, not on the selection flags. The connecting
        // line (ants) is hidden on the last row but keeps its space.
        binding.tvTrainRouteFromStationCaption.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.tvTrainRouteToStationCaption.visibility = if (position == itemCount - 2) View.VISIBLE else View.GONE
        binding.ants.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE

        binding.tvTrainRouteFromStationCity.text = MvpStringFormatter.capitalizeStationName(trainRouteStationModel.name)
        // selectedFrom is tested first, so a station flagged both ways shows the trip's
        // stationFrom.
        if (trainRouteStationModel.selectedFrom) {
            binding.dotFrom.setImageDrawable(sideDotDrawable)
            binding.tvTrainRouteFromStationCity.text = "${binding.tvTrainRouteFromStationCity.text}$suffix"
            binding.tvTrainRouteFromStationName.text = MvpStringFormatter.formatCityCase(train!!.stationFrom)
            binding.tvTrainRouteFromStationName.visibility = View.VISIBLE
        } else if (trainRouteStationModel.selectedTo) {
            binding.dotFrom.setImageDrawable(sideDotDrawable)
            binding.tvTrainRouteFromStationCity.text = "${binding.tvTrainRouteFromStationCity.text}$suffix"
            binding.tvTrainRouteFromStationName.text = MvpStringFormatter.formatCityCase(train!!.stationTo)
            binding.tvTrainRouteFromStationName.visibility = View.VISIBLE
        } else {
            binding.dotFrom.setImageDrawable(innerDotDrawable)
            // INVISIBLE instead of GONE keeps the row's layout space the same as on selected rows.
            binding.tvTrainRouteFromStationName.visibility = View.INVISIBLE
        }

        // The first row shows the departure time with the trip start date, and the last row shows
        // the arrival time with the end date. With one row, position 0 wins. Middle rows show the
        // raw time strings and the stop length.
        when (position) {
            0 -> {
                binding.tvTrainRouteFromStationTime.text = MvpStringFormatter.timeWithTzString(app.resources, trainRouteStationModel.departureTime.defaultValueIfNull())
                binding.tvTrainRouteFromStationDate.text = MvpStringFormatter.trainDateNoTz(app.resources, train!!.startDate)
            }
            itemCount - 1 -> {
                binding.tvTrainRouteFromStationTime.text = MvpStringFormatter.timeWithTzString(app.resources, trainRouteStationModel.arrivalTime.defaultValueIfNull())
                binding.tvTrainRouteFromStationDate.text = MvpStringFormatter.trainDateNoTz(app.resources, train!!.endDate)
            }
            else -> {
                // delayTime is divided by 1000 and then by 60, and the fractional part is dropped;
                // for example, 150000 gives 2.
                mins = (trainRouteStationModel.delayTime / 1000 / 60).toInt()
                binding.tvTrainRouteFromStationDate.text = ""
                // With neither time known, the texts shift by one view: the city text, including
                // any suffix, moves into the time view, and the station name moves into the date
                // view.
                if (trainRouteStationModel.departureTime == null && trainRouteStationModel.arrivalTime == null) {
                    binding.tvTrainRouteFromStationTime.text = binding.tvTrainRouteFromStationCity.text
                    binding.tvTrainRouteFromStationCity.text = ""
                    binding.tvTrainRouteFromStationDate.text = binding.tvTrainRouteFromStationName.text
                    binding.tvTrainRouteFromStationName.text = ""
                } else if (trainRouteStationModel.departureTime == null) {
                    binding.tvTrainRouteFromStationTime.text = trainRouteStationModel.arrivalTime
                } else if (trainRouteStationModel.arrivalTime == null) {
                    binding.tvTrainRouteFromStationTime.text = trainRouteStationModel.departureTime
                } else {
                    // When both times are known, the row shows "arrival - departure", for example
                    // "10:05 - 10:07".
                    binding.tvTrainRouteFromStationTime.text = String.format("%s - %s", trainRouteStationModel.arrivalTime, trainRouteStationModel.departureTime)
                }
                // A nonzero stop length replaces the date text, including any station name moved
                // there above, with the padded pause message, whose count uses the minutes plural.
                if (mins != 0) {
                    binding.tvTrainRouteFromStationDate.text = "   " +
                            String.format(app.resources.getString(R.string.train_route_pause_on_station),
                                    mins,
                                    app.resources.getQuantityText(R.plurals.minutes, mins))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainRouteViewHolder {
        val binding: TrainRouteListItemBinding =
                TrainRouteListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        return TrainRouteViewHolder(binding)
    }
}
