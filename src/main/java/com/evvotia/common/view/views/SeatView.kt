/*
 * Builds one seat cell from a textual seat id: the constructor parses the id into a number, a seat
 * type and a facing direction, and these pick both the inflated layout and the SVG asset drawn as
 * the seat background. Each status change reloads that asset through AndroidSVG and recolors its
 * paths in place with hex colors kept in the companion object, while the number, place, dot and
 * price labels switch text colors to match. The companion's color strings and default text sizes
 * are shared by all instances, and init rewrites some of them whenever any seat is built. Type,
 * direction and flags must be set before inflation, since getSeatLayout and getSeatSvg read them;
 * callers then adjust the cell through status, setPrice, setPriceInt and setGender.
 */
package com.evvotia.common.view.views

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGImageView
import com.caverock.androidsvg.SVGParseException
import com.evvotia.common.AB
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.domain.models.PassageModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.MvpStringFormatter
import java.io.IOException
import java.util.regex.Pattern

/**
 * The seat id decides most of the cell: a compound prefix or first letter gives the type, other
 * letters give the direction, and the first letter-plus-digits run gives the number. The four
 * shadow flags only affect Z, B and K seats that do not face up, and newScheme only affects B and
 * S asset names.
 */
class SeatView(context: Context, seatId: String, leftTopShadow: Boolean,
               leftBottomShadow: Boolean, rightTopShadow: Boolean,
               rightBottomShadow: Boolean, newScheme: Boolean,
               wagonType: WagonModel.Type) : RelativeLayout(context) {

    private var leftTopShadow: Boolean = false
    private var leftBottomShadow: Boolean = false
    private var rightTopShadow: Boolean = false
    private var rightBottomShadow: Boolean = false
    private var mSeatStatus: Int = 0
    /**
     * One of the TYPE_ constants, derived from the full, untrimmed seat id.
     */
    private var mSeatType: Int = 0
    private var newScheme: Boolean = false
    private lateinit var wagonType: WagonModel.Type
    /**
     * Shows the recolored SVG; every layout that getSeatLayout can return must contain a
     * seat_background view for the lookup in init.
     */
    lateinit var mSeatBackground: SVGImageView
    /**
     * One of the SEAT_DIRECTION_ constants, set once in the constructor.
     */
    private var mSeatDirection: Int = 0

    /**
     * The constructor fills this label with the parsed id, and setGender may append a letter to
     * it.
     */
    var mSeatNumber: TextView? = null

    var mSeatPriceView: TextView? = null

    var mSeatPlaceView: TextView? = null

    var mSeatDotView: TextView? = null

    var mSeatMaleFemaleView: TextView? = null

    /**
     * Setting a status redraws at once: updateStatus parses the background asset again and
     * recolors the labels, so each assignment costs an asset parse.
     */
    var status: Int
        get() = mSeatStatus
        set(status) {
            this.mSeatStatus = status
            updateStatus()
        }

    /**
     * Uses the numeric id parsed in the constructor, so the letters of the seat id are not part of
     * it; an id without digits gives "0".
     */
    val passageModel: PassageModel
        get() = PassageModel(this.id.toString())

    /**
     * Returns whatever text the price label currently holds; the price view must exist in the
     * inflated layout because of the !!.
     */
    val price: String
        get() = mSeatPriceView!!.text.toString()

    /**
     * Order matters here: the numeric id, type, flags and direction are all set before
     * init(seatId), because layout inflation and SVG selection read them.
     */
    init {
        // The first lowercase letter followed by digits supplies the number, e.g. "p12u" matches
        // "p12" and gives 12, and "ptriplel5" matches "l5" and gives 5.
        val pattern = Pattern.compile("[a-z]\\d+")
        val matcher = pattern.matcher(seatId)
        val seatNumberCleared: String
        // With no such run the id becomes 0; a digit run beyond the Int range makes parseInt throw
        // a NumberFormatException.
        seatNumberCleared = if (matcher.find()) {
            val seatNumber = matcher.group()
            seatNumber.substring(1)
        } else {
            "0"
        }
        this.id = Integer.parseInt(seatNumberCleared)

        this.leftTopShadow = leftTopShadow
        this.leftBottomShadow = leftBottomShadow
        this.rightTopShadow = rightTopShadow
        this.rightBottomShadow = rightBottomShadow
        this.newScheme = newScheme
        this.wagonType = wagonType

        // Read from the full id before the type prefix is cut off below.
        mSeatType = getSeatTypeFromId(seatId)
        // Local copy that shadows the parameter; the trimmed value, not the original, is what init
        // passes on to getSeatLayout.
        var seatId = seatId
        // The direction defaults to down when the id names none
        if (seatId.contains("ptriples")) {
            // Assumes the prefix starts the id; the remainder is tested for u, m and d in that
            // order.
            seatId = seatId.substring("ptriples".length)
            when {
                seatId.contains("u") -> mSeatDirection = SEAT_DIRECTION_UP
                seatId.contains("m") -> mSeatDirection = SEAT_DIRECTION_MIDDLE
                seatId.contains("d") -> mSeatDirection = SEAT_DIRECTION_DOWN
                else -> mSeatDirection = SEAT_DIRECTION_DOWN
            }
        } else if (seatId.contains("ptriple")) {
            // Cutting the prefix keeps its own letters out of the test; the 'l' and 'r' inside
            // "ptriple" would otherwise always match.
            seatId = seatId.substring("ptriple".length)
            when {
                seatId.contains("l") -> mSeatDirection = SEAT_DIRECTION_LEFT
                seatId.contains("r") -> mSeatDirection = SEAT_DIRECTION_RIGHT
                seatId.contains("m") -> mSeatDirection = SEAT_DIRECTION_MIDDLE
                else -> mSeatDirection = SEAT_DIRECTION_DOWN
            }
        } else if (seatId.contains("ptriplelong")) {
            mSeatDirection = SEAT_DIRECTION_DOWN
        } else if (seatId.contains("pdouble")) {
            // "pdouble" itself contains 'd', 'u' and 'l', so without this cut every double seat
            // would test as left.
            seatId = seatId.substring("pdouble".length)
            when {
                seatId.contains("l") -> mSeatDirection = SEAT_DIRECTION_LEFT
                seatId.contains("r") -> mSeatDirection = SEAT_DIRECTION_RIGHT
                else -> mSeatDirection = SEAT_DIRECTION_DOWN
            }
        } else {
            // Plain ids are tested in the order u, d, l, r, m, so "b7d" faces down and an id
            // holding both 'u' and 'd' faces up. The type letters p, z, s, k and b never match
            // these tests.
            when {
                seatId.contains("u") -> mSeatDirection = SEAT_DIRECTION_UP
                seatId.contains("d") -> mSeatDirection = SEAT_DIRECTION_DOWN
                seatId.contains("l") -> mSeatDirection = SEAT_DIRECTION_LEFT
                seatId.contains("r") -> mSeatDirection = SEAT_DIRECTION_RIGHT
                seatId.contains("m") -> mSeatDirection = SEAT_DIRECTION_MIDDLE
                else -> mSeatDirection = SEAT_DIRECTION_DOWN
            }
        }
        init(seatId)
        // An id of 0 means no digits were found, and the number label is left blank rather than
        // showing "0".
        if (this.id != 0) {
            mSeatNumber?.text = this.id.toString()
        } else {
            mSeatNumber?.text = ""
        }
    }

    /**
     * Walks the group depth-first and gives every path at any depth the same color; children that
     * are neither paths nor groups keep their colors.
     */
    private fun changeSvgGroupChildrenFillColor(rootElement: SVG.Group, color: String) {
        var path: SVG.SvgObject
        for (i in rootElement.children.indices) {
            path = rootElement.children[i]
            if (path is SVG.Path) {
                changeSvgPathFillColor(path, color)
            } else if (path is SVG.Group) {
                changeSvgGroupChildrenFillColor(path, color)
            } else {
                continue
            }
        }
    }

    /**
     * Recolors whichever paint the path already uses: fill if it has one, otherwise stroke, and
     * both when it has neither. The color must be bare hexadecimal digits such as "ffffff"; a '#'
     * prefix makes parseInt throw, and createSvg does not catch that exception.
     */
    private fun changeSvgPathFillColor(path: SVG.Path, color: String?) {
        val style = path.baseStyle
        if (style.fill != null) {
            style.fill = SVG.Colour(Integer.parseInt(color, 16))
        } else if (style.stroke != null) {
            style.stroke = SVG.Colour(Integer.parseInt(color, 16))
        } else {
            style.fill = SVG.Colour(Integer.parseInt(color, 16))
            path.baseStyle.stroke = SVG.Colour(Integer.parseInt(color, 16))
        }
    }

    /**
     * Parses the asset on every call, then paints the first top-level element with color1 and the
     * last with color2; elements in between keep the asset's own colors.
     */
    private fun createSvg(color1: String, color2: String): SVG? {
        var svg: SVG ?= null
        try {
            val svgPath = getSeatSvg()
            // If reading or parsing fails, the error is logged and null is returned, because svg
            // is assigned only once getFromAsset succeeds.
            svg = SVG.getFromAsset(context.assets, svgPath)
            val rootElement = svg.rootElement
            val svgObjects = rootElement.children
            val onlyPath = findPaths(svgObjects)

            // An empty element list makes this index throw an exception that is not caught here,
            // so each asset needs at least one element under the unwrapped groups.
            if (onlyPath[0] is SVG.Path) {
                changeSvgPathFillColor(onlyPath[0] as SVG.Path, color1)
            }
            // The loop starts at the last index and so runs once: for [pathA, pathB, pathC] pathA
            // takes color1, pathC takes color2 and pathB is untouched, while for a single path
            // color2 overwrites color1. A last element that is a group has all its nested paths
            // set to color2.
            var i = onlyPath.size - 1
            while (i < onlyPath.size) {
                if (onlyPath[i] is SVG.Path) {
                    changeSvgPathFillColor(onlyPath[i] as SVG.Path, color2)
                } else if (onlyPath[i] is SVG.Group) {
                    changeSvgGroupChildrenFillColor(onlyPath[i] as SVG.Group, color2)
                }
                i++
            }

        } catch (e: SVGParseException) {
            Log.e(SeatView::class.java.simpleName, "Unable to parse SVG file", e)
        } catch (e: IOException) {
            Log.e(SeatView::class.java.simpleName, "Unable to read SVG file", e)
        }

        return svg
    }

    // Unwraps up to three levels of single-child groups
    private fun findPaths(svgObjects: List<SVG.SvgObject>): List<SVG.SvgObject> {
        // Example: a root holding one group, which holds one group containing [path, path],
        // returns those two paths. If the top group has several children or its first child is not
        // a group, the top group's children are returned. Each group whose first child is read
        // must be non-empty, since children[0] is checked before the size.
        var list = svgObjects
        if (list[0] is SVG.Group) {
            if (list.size == 1) {
                if ((list[0] as SVG.Group).children[0] is SVG.Group) {
                    if ((list[0] as SVG.Group).children.size == 1) {
                        if (((list[0] as SVG.Group).children[0] as SVG.Group).children[0] is SVG.Group) {
                            if (((list[0] as SVG.Group).children[0] as SVG.Group).children.size == 1) {
                                return (((list[0] as SVG.Group).children[0] as SVG.Group).children[0] as SVG.Group).children
                            }
                        }
                        return ((list[0] as SVG.Group).children[0] as SVG.Group).children
                    }
                }
                list = (list[0] as SVG.Group).children
            }
        }
        return list
    }

    private fun getSeatLayout(seatId: String): Int {
        var layout: Int
        // When either AB check returns true, P seats use the up or down layout by direction and
        // view_seat_other otherwise, while other types pick by letters of the trimmed id, 'd'
        // before 'u', e.g. "z15d" uses view_seat_down_new.
        if (AB.isNewSeatsScreenEnabled() || AB.isNewSeatsMaleFemaleScreenEnabled()) {
            when (mSeatType) {
                SeatView.TYPE_P ->
                    layout = when (mSeatDirection) {
                        SEAT_DIRECTION_UP -> R.layout.view_seat_up
                        SEAT_DIRECTION_DOWN -> R.layout.view_seat_down
                        else -> R.layout.view_seat_other
                    }
                else ->
                    when {
                        seatId.contains("d") -> layout = R.layout.view_seat_down_new
                        seatId.contains("u") -> layout = R.layout.view_seat_up_new
                        else -> layout = R.layout.view_seat_other
                    }
            }
        } else {
            // Otherwise only P seats get direction-specific layouts, here including left and
            // right; every other type shares view_seat_other.
            when (mSeatType) {
                SeatView.TYPE_P ->
                    layout = when (mSeatDirection) {
                        SEAT_DIRECTION_UP -> R.layout.view_seat_up
                        SEAT_DIRECTION_DOWN -> R.layout.view_seat_down
                        SEAT_DIRECTION_LEFT -> R.layout.view_seat_left
                        SEAT_DIRECTION_RIGHT -> R.layout.view_seat_right
                        else -> R.layout.view_seat_other
                    }
                else -> layout = R.layout.view_seat_other
            }
        }

        return layout
    }

    /**
     * Maps type and direction to an asset file name; combinations not listed fall back to
     * "p00u.svg", e.g. a P seat facing middle or a PTRIPLE seat facing down.
     */
    private fun getSeatSvg(): String {
        val svg: String
        when (mSeatType) {
            SeatView.TYPE_P -> svg = when (mSeatDirection) {
                SEAT_DIRECTION_LEFT -> "p00l.svg"
                SEAT_DIRECTION_RIGHT -> "p00r.svg"
                SEAT_DIRECTION_DOWN -> "p00d.svg"
                else -> "p00u.svg"
            }
            // For Z, B and K seats a flag-specific file is chosen only when the seat does not face
            // up, and only the first true flag counts, in the order left-top, left-bottom,
            // right-top, right-bottom.
            SeatView.TYPE_Z -> svg = when (mSeatDirection) {
                SEAT_DIRECTION_UP -> "z00.svg"
                else -> {
                    var zSvg = "z00.svg"
                    if (leftTopShadow) {
                        zSvg = "z00_lu.svg"

                    } else if (leftBottomShadow) {
                        zSvg = "z00_ld.svg"

                    } else if (rightTopShadow) {
                        zSvg = "z00_ru.svg"

                    } else if (rightBottomShadow) {
                        zSvg = "z00_rd.svg"
                    }
                    zSvg
                }
            }
            SeatView.TYPE_B -> svg = when (mSeatDirection) {
                SEAT_DIRECTION_UP -> if (newScheme) "b00_new.svg" else "b00_old.svg"
                else -> {
                    var bSvg = if (newScheme) "b00_new.svg" else "b00_old.svg"
                    if (leftTopShadow) {
                        bSvg = if (newScheme) "b00_lu_new.svg" else "b00_lu_old.svg"
                    } else if (leftBottomShadow) {
                        bSvg = if (newScheme) "b00_ld_new.svg" else "b00_ld_old.svg"
                    } else if (rightTopShadow) {
                        bSvg = if (newScheme) "b00_ru_new.svg" else "b00_ru_old.svg"
                    } else if (rightBottomShadow) {
                        bSvg = if (newScheme) "b00_rd_new.svg" else "b00_rd_old.svg"
                    }
                    bSvg
                }
            }

            SeatView.TYPE_K -> svg = when (mSeatDirection) {
                SEAT_DIRECTION_UP -> "k00.svg"
                else -> {
                    var kSvg = "k00.svg"
                    if (leftTopShadow) {
                        kSvg = "k00_lu.svg"

                    } else if (leftBottomShadow) {
                        kSvg = "k00_ld.svg"

                    } else if (rightTopShadow) {
                        kSvg = "k00_ru.svg"

                    } else if (rightBottomShadow) {
                        kSvg = "k00_rd.svg"
                    }
                    kSvg
                }
            }
            // S seats ignore direction and shadow flags; only newScheme picks the file.
            SeatView.TYPE_S -> svg = if (newScheme) "s00_new.svg" else "s00_old.svg"
            SeatView.TYPE_PTRIPLE -> svg = when (mSeatDirection) {
                SEAT_DIRECTION_LEFT -> "ptriplel00d.svg"
                SEAT_DIRECTION_RIGHT -> "ptripler00d.svg"
                SEAT_DIRECTION_MIDDLE -> "ptriplem00d.svg"
                else -> "p00u.svg"
            }
            SeatView.TYPE_PDOUBLE -> svg = when (mSeatDirection) {
                SEAT_DIRECTION_LEFT -> "pdoublel00d.svg"
                SEAT_DIRECTION_RIGHT -> "pdoubler00d.svg"
                else ->
                    "p00u.svg"
            }
            // Every direction gives the same file.
            SeatView.TYPE_PTRIPLELONG -> svg = "ptriplelong00d.svg"
            SeatView.TYPE_PTRIPLES -> svg = when (mSeatDirection) {
                SEAT_DIRECTION_UP -> "ptriples00u.svg"
                SEAT_DIRECTION_DOWN -> "ptriples00d.svg"
                SEAT_DIRECTION_MIDDLE -> "ptriples00m.svg"
                else ->
                    "p00u.svg"
            }
            else -> svg = "p00u.svg"
        }

        return svg
    }

    /**
     * Compound names are tested longest first because "ptriplelong" and "ptriples" both contain
     * "ptriple", which would otherwise claim them. Other ids are typed by their first character,
     * and an unknown first letter stays TYPE_P. The id must not be empty, since seatId[0] is read.
     */
    private fun getSeatTypeFromId(seatId: String): Int {
        var type = SeatView.TYPE_P

        if (seatId.contains("ptriplelong")) {
            type = SeatView.TYPE_PTRIPLELONG
            return type
        }

        if (seatId.contains("ptriples")) {
            type = SeatView.TYPE_PTRIPLES
            return type
        }

        if (seatId.contains("ptriple")) {
            type = SeatView.TYPE_PTRIPLE
            return type
        }

        if (seatId.contains("pdouble")) {
            type = SeatView.TYPE_PDOUBLE
            return type
        }

        when (seatId[0]) {
            'p' -> type = SeatView.TYPE_P
            'z' -> type = SeatView.TYPE_Z
            's' -> type = SeatView.TYPE_S
            'k' -> type = SeatView.TYPE_K
            'b' -> type = SeatView.TYPE_B
        }

        return type
    }

    /**
     * Inflates the chosen layout into this view, looks up its labels, sets label visibility from
     * the wagon type, refreshes the shared colors and default sizes, then draws the initial
     * status. The layout must contain seat_price and seat_number, because their text sizes are
     * read with !!.
     */
    private fun init(seatId: String) {
        // Inflate seat layout
        val view = View.inflate(context, getSeatLayout(seatId), this)

        // Init views
        mSeatNumber = view.findViewById(R.id.seat_number) as TextView?
        mSeatPriceView = view.findViewById(R.id.seat_price) as TextView?
        mSeatPlaceView = view.findViewById(R.id.tvSeatPlace) as TextView?
        mSeatDotView = view.findViewById(R.id.tvDot) as TextView?

        if (AB.isNewSeatsScreenEnabled()) {
            mSeatPlaceView = view.findViewById(R.id.tvSeatPlace) as TextView?
            mSeatDotView = view.findViewById(R.id.tvDot) as TextView?
        }

        // Sedentary and coach wagons hide the place and dot labels; every other wagon type shows
        // them and pulls the price up with a -3 pixel top margin. The price view's parent must be
        // a LinearLayout, or the cast throws.
        if (!(wagonType === WagonModel.Type.SEDENTARY) && !(wagonType === WagonModel.Type.COACH)) {
            mSeatPlaceView?.visibility = View.VISIBLE
            mSeatDotView?.visibility = View.VISIBLE
            val params = mSeatPriceView?.layoutParams as LinearLayout.LayoutParams?
            if (params != null) {
                params.topMargin = -3
            }
        } else {
            mSeatPlaceView?.visibility = View.GONE
            mSeatDotView?.visibility = View.GONE
            val params = mSeatPriceView?.layoutParams as LinearLayout.LayoutParams?
            if (params != null) {
                params.topMargin = 0
            }
        }

        // The male/female label is looked up only under this check, so setGender and the locked
        // status can reach it only then.
        if (AB.isNewSeatsMaleFemaleScreenEnabled()) {
            mSeatMaleFemaleView = view.findViewById(R.id.tvMaleFemale) as TextView?
        }

        mSeatBackground = view.findViewById(R.id.seat_background)

        // These assignments change companion values shared by every SeatView, so once any seat is
        // built all seats use this resource string for the selected center and frame and for the
        // open frame; the string must be bare hex digits for changeSvgPathFillColor to parse.
        SELECTED_CENTER_COLOR = MTicketingApplication.getInstance().resources.getString(R.string.main_color_active_string)
        SELECTED_FRAME_COLOR = MTicketingApplication.getInstance().resources.getString(R.string.main_color_active_string)

        OPEN_FRAME_COLOR = MTicketingApplication.getInstance().resources.getString(R.string.main_color_active_string)

        // Also shared across instances: each new seat overwrites them with its own label sizes, so
        // the last seat built wins.
        DEFAULT_SEAT_PRICE_TEXT_SIZE = mSeatPriceView!!.textSize
        DEFAULT_SEAT_NUMBER_TEXT_SIZE = mSeatNumber!!.textSize

        updateStatus()
    }

    /**
     * Chooses center and frame colors and label text colors for the current status, then rebuilds
     * the background SVG with them.
     */
    private fun updateStatus() {
        // A price label that has text is made visible again here, which undoes the hiding done for
        // a locked seat when its status later changes.
        if (mSeatPriceView!!.text.length > 0) {
            mSeatPriceView!!.visibility = View.VISIBLE
        }
        var centerColor: String
        var frameColor: String
        when (mSeatStatus) {
            STATUS_SELECTED -> {
                centerColor = SELECTED_CENTER_COLOR
                frameColor = SELECTED_FRAME_COLOR
                mSeatNumber?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                mSeatDotView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                mSeatPlaceView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))

                if (AB.isNewSeatsScreenEnabled()) {
                    mSeatPlaceView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    mSeatDotView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                }

                mSeatPriceView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            }
            STATUS_SELECTED_NONREFUND -> {
                centerColor = SELECTED_NONREFUND_CENTER_COLOR
                frameColor = SELECTED_NONREFUND_FRAME_COLOR
                mSeatNumber?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                mSeatDotView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                mSeatPlaceView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))

                if (AB.isNewSeatsScreenEnabled()) {
                    mSeatPlaceView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    mSeatDotView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                }

                mSeatPriceView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            }
            STATUS_LOCKED -> {
                centerColor = LOCKED_CENTER_COLOR
                frameColor = LOCKED_FRAME_COLOR
                mSeatNumber?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                mSeatDotView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                mSeatPlaceView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))

                if (AB.isNewSeatsScreenEnabled()) {
                    mSeatPlaceView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    mSeatDotView?.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                }

                // INVISIBLE keeps the price's space in B seats, while GONE removes it for other
                // types.
                mSeatPriceView?.visibility = if (mSeatType == SeatView.TYPE_B) View.INVISIBLE else View.GONE
                if (AB.isNewSeatsMaleFemaleScreenEnabled()) {
                    mSeatMaleFemaleView?.setTextColor(Color.parseColor("#88000000"))
                }
            }
            STATUS_OPEN_NONREFUND -> {
                centerColor = OPEN_NONREFUND_CENTER_COLOR
                frameColor = OPEN_NONREFUND_FRAME_COLOR
                mSeatNumber?.setTextColor(Color.parseColor("#21283e"))
                mSeatDotView?.setTextColor((Color.parseColor("#21283e")))
                mSeatPlaceView?.setTextColor(Color.parseColor("#21283e"))

                if (AB.isNewSeatsScreenEnabled()) {
                    mSeatPlaceView?.setTextColor((Color.parseColor("#21283e")))
                    mSeatDotView?.setTextColor((Color.parseColor("#21283e")))
                }

                mSeatPriceView?.setTextColor((Color.parseColor("#21283e")))
            }
            STATUS_OPEN -> {
                centerColor = OPEN_CENTER_COLOR
                frameColor = OPEN_FRAME_COLOR
                mSeatNumber?.setTextColor(ContextCompat.getColor(context, R.color.seat_color_number_dark))
                mSeatDotView?.setTextColor(ContextCompat.getColor(context, R.color.seat_color_number_dark))
                mSeatPlaceView?.setTextColor(ContextCompat.getColor(context, R.color.seat_color_number_dark))

                if (AB.isNewSeatsScreenEnabled()) {
                    mSeatPlaceView?.setTextColor(ContextCompat.getColor(context, R.color.seat_color_number_dark))
                    mSeatDotView?.setTextColor(ContextCompat.getColor(context, R.color.seat_color_number_dark))
                }

                mSeatPriceView?.setTextColor(ContextCompat.getColor(context, R.color.main_color_active))
            }
            else -> {
                // Unknown status codes draw the open colors but leave the label text colors from
                // the previous status.
                centerColor = OPEN_CENTER_COLOR
                frameColor = OPEN_FRAME_COLOR
            }
        }
        val svg = createSvg(centerColor, frameColor)
        mSeatBackground.setSVG(svg)
    }

    /**
     * Redraws from the current mSeatStatus after the superclass restores its state.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        updateStatus()
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    /**
     * When the male/female check returns true, the gender shows as emoji in its own label and no
     * letter is added to the number; GENDER_NONE then leaves that label's earlier text. Otherwise
     * a gender letter is appended to the number, and GENDER_NONE appends nothing.
     */
    fun setGender(gender: Int) {
        var genderName = ""
        if (AB.isNewSeatsMaleFemaleScreenEnabled()) {
            mSeatMaleFemaleView?.visibility = View.VISIBLE

            when (gender) {
                GENDER_NONE -> {
                }
                GENDER_MALE -> mSeatMaleFemaleView?.text = context.resources.getString(R.string.male_coupe_emoji)
                GENDER_FEMALE -> mSeatMaleFemaleView?.text = context.resources.getString(R.string.female_coupe_emoji)
                GENDER_MIXED -> {
                    mSeatMaleFemaleView?.text = context.resources.getString(R.string.male_coupe_emoji) + context.resources.getString(R.string.female_coupe_emoji)
                }
            }
        } else if (gender == GENDER_MALE) {
            genderName = context.resources.getString(R.string.letter_gender_male)
        } else if (gender == GENDER_FEMALE) {
            genderName = context.resources.getString(R.string.letter_gender_female)
        } else if (gender == GENDER_MIXED) {
            genderName = context.resources.getString(R.string.letter_gender_mixed)
        }

        var seat: String = mSeatNumber?.text.toString()
        // Drops one trailing non-digit character, such as a letter from an earlier call, so
        // repeated calls replace the gender letter rather than stack letters: "12" with male
        // becomes "12" plus the male letter, and a later female call swaps that letter.
        if (seat.isNotEmpty() && !Character.isDigit(seat[seat.length - 1])) {
            seat = seat.substring(0, seat.length - 1)
        }
        mSeatNumber?.text = seat + genderName
    }

    /**
     * Positive prices are formatted by MvpStringFormatter.priceD and shown; zero, negative or NaN
     * prices hide the label, INVISIBLE for B seats and GONE otherwise, and keep its earlier text.
     */
    fun setPrice(price: Double) {
        if (price > 0) {
            mSeatPriceView!!.text = MvpStringFormatter.priceD(price, 1)
            mSeatPriceView!!.visibility = View.VISIBLE
        } else {
            if (mSeatType == SeatView.TYPE_B) {
                mSeatPriceView!!.visibility = View.INVISIBLE
            } else {
                mSeatPriceView!!.visibility = View.GONE
            }
        }
    }

    /**
     * Same visibility rules as setPrice, for an integer price formatted by
     * MvpStringFormatter.priceInt.
     */
    fun setPriceInt(price: Int) {
        if (price > 0) {
            var stringPrice = MvpStringFormatter.priceInt(price, 2)
            // Everything from the first ",00" on is dropped, e.g. a formatted "150,00" becomes
            // "150".
            if (stringPrice.contains(",00")) {
                stringPrice = stringPrice.substring(0, stringPrice.indexOf(",00"))
            }
            mSeatPriceView!!.text = stringPrice
            mSeatPriceView!!.visibility = View.VISIBLE
        } else {
            if (mSeatType == SeatView.TYPE_B) {
                mSeatPriceView!!.visibility = View.INVISIBLE
            } else {
                mSeatPriceView!!.visibility = View.GONE
            }
        }
    }

    /**
     * Parcelable state holding a seat status after the superclass state; writeToParcel and the
     * private constructor must write and read the int in the same order.
     */
    class SavedState : View.BaseSavedState {
        var seatState: Int = 0

        constructor(superState: Parcelable) : super(superState) {

        }

        private constructor(pIn: Parcel) : super(pIn) {
            seatState = pIn.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(seatState)
        }

        /**
         * Creator that rebuilds SavedState through the private parcel constructor and allocates
         * arrays of it.
         */
        companion object : Parcelable.Creator<SeatView.SavedState> {
            override fun createFromParcel(pIn: Parcel): SeatView.SavedState {
                return SeatView.SavedState(pIn)
            }

            override fun newArray(size: Int): Array<SeatView.SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        /**
         * Status codes for status; updateStatus maps each to a center and frame color.
         */
        const val STATUS_OPEN = 0
        const val STATUS_SELECTED = 1
        const val STATUS_LOCKED = 2
        const val STATUS_OPEN_NONREFUND = 3
        const val STATUS_SELECTED_NONREFUND = 4

        /**
         * Gender codes for setGender.
         */
        const val GENDER_NONE = 0
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 2
        const val GENDER_MIXED = 3

        /**
         * Direction codes parsed from the seat id letters u, d, l, r and m.
         */
        const val SEAT_DIRECTION_UP = 0
        const val SEAT_DIRECTION_DOWN = 1
        const val SEAT_DIRECTION_LEFT = 2
        const val SEAT_DIRECTION_RIGHT = 3
        const val SEAT_DIRECTION_MIDDLE = 4

        const val SEAT_SHADOW_DIRECTION_UP = 0
        const val SEAT_SHADOW_DIRECTION_DOWN = 1

        /**
         * Type codes returned by getSeatTypeFromId; the values only need to be distinct.
         */
        const val TYPE_P = 0
        const val TYPE_Z = 1
        const val TYPE_B = 2
        const val TYPE_K = 3
        const val TYPE_S = 4
        const val TYPE_PTRIPLE = 5
        const val TYPE_PTRIPLELONG = 6
        const val TYPE_PDOUBLE = 7
        const val TYPE_PTRIPLES = 8

        /**
         * Rewritten by every constructed seat in init; zero until the first seat exists.
         */
        var DEFAULT_SEAT_PRICE_TEXT_SIZE: Float = 0.toFloat()
        var DEFAULT_SEAT_NUMBER_TEXT_SIZE: Float = 0.toFloat()

        /**
         * Colors are six hex digits with no '#', because changeSvgPathFillColor parses them with
         * radix 16; init replaces three of them from a resource string.
         */
        var SELECTED_CENTER_COLOR = "cd2026"
        var SELECTED_FRAME_COLOR = "cd2026"
        var OPEN_CENTER_COLOR = "ffffff"
        var OPEN_FRAME_COLOR = "cd2026"
        var SELECTED_NONREFUND_CENTER_COLOR = "21283e"
        var SELECTED_NONREFUND_FRAME_COLOR = "21283e"
        var OPEN_NONREFUND_CENTER_COLOR = "ffffff"
        var OPEN_NONREFUND_FRAME_COLOR = "21283e"
        var LOCKED_CENTER_COLOR = "d3d6db"
        var LOCKED_FRAME_COLOR = "C2C5CA"
    }
}
