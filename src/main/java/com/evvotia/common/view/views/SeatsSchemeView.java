package com.evvotia.common.view.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.utils.ThrowableHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * This class parses the SVG and binds the elements
 *
 * @see SeatView
 * @see Seat
 */

public class SeatsSchemeView extends ViewGroup {

    /**
     * Id of the SVG group whose shapes become seat views; that group is cut from the drawing so
     * only the views show the seats.
     */
    private static final String SEATS_ID_CONTAINER = "textbox";

    /**
     * First Open Seat
     */
    public Seat firstOpenSeat;

    /**
     * A set of containers with data on the places
     */
    private List<SeatView> mSeatsView = new ArrayList<>();

    /**
     * Read only when seat views are built, so it must be set before setCarScheme. The constructors
     * that take a path build the views while this is still null.
     */
    public WagonModel.Type wagonType;

    /**
     * Path to SVG scheme
     */
    private String pathToSvgAsset;

    /**
     * Click listener
     */
    private OnSeatClickedListener mOnSeatClickedListener;

    /**
     * Scheme generation listener
     */
    private OnSchemeLoadingComplete mOnSchemeLoadingCompleteListener;
    // Parsed SVG document of the scheme
    private SVG svg;
    /**
     * Sizes
     */
    private float mInitSvgW;
    private float mInitSvgH;
    /**
     * Zero means not computed yet. onLayout fills it once and never recomputes it while it is
     * non-zero.
     */
    private int mFirstOpenSeatY;
    private int mFirstOpenSeatHeight;

    /**
     * Constructor
     *
     * @param context
     */
    public SeatsSchemeView(final Context context) {
        super(context);
    }

    public SeatsSchemeView(final Context context, final String pathToSvgAsset) {
        super(context);
        init(pathToSvgAsset);
    }

    public SeatsSchemeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsSchemeView(final Context context, final AttributeSet attrs, final String pathToSvgAsset) {
        super(context, attrs);
        init(pathToSvgAsset);
    }

    /**
     * Cleaning
     */
    public void clean() {
        firstOpenSeat = null;
        mOnSeatClickedListener = null;

        if (mSeatsView != null) {
            mSeatsView.clear();
        }

        pathToSvgAsset = null;
        svg = null;
    }

    /**
     * Draw SVG image
     *
     * @param canvas canvas for processing image
     */
    @Override
    public void draw(final Canvas canvas) {
        // The document is stretched to the whole canvas before the children draw, so the seat
        // views always paint on top of the scheme.
        if (svg != null) {
            canvas.save();

            svg.setDocumentWidth(canvas.getWidth());
            svg.setDocumentHeight(canvas.getHeight());

            svg.renderToCanvas(canvas);
            canvas.restore();
        }
        // A RuntimeException while drawing the children is logged, not thrown, so one failing seat
        // view does not crash the screen.
        try {
            super.draw(canvas);
        } catch (RuntimeException e) {
            ThrowableHelper.INSTANCE.logError(e, true);
        }
    }

    /**
     * Return the height of the first open seat
     */
    public int getFirstOpenSeatHeight() {
        return mFirstOpenSeatHeight;
    }

    /**
     * Return the y position of the first open seat
     */
    public int getFirstOpenSeatPositionY() {
        return mFirstOpenSeatY;
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        if (svg == null) return;

        // Seat coordinates are in SVG units and scale to the measured width. Example: SVG width
        // 400, view 1080, scale 2.7, seat x=100 gives left 270.
        final float scale = getMeasuredWidth() / mInitSvgW;
        for (SeatView seatView : mSeatsView) {
            final Seat seat = (Seat) seatView.getTag();
            final int left = (int) (seat.getX() * scale);
            final int top = (int) (seat.getY() * scale);
            final int right = left + seatView.getMeasuredWidth();
            final int bottom = top + seatView.getMeasuredHeight();
            seatView.layout(left, top, right, bottom);
        }

        // The first open seat is only known after updateSeatsStatus, and it is scaled on the first
        // layout that sees it.
        if (mFirstOpenSeatY == 0 && firstOpenSeat != null) {
            float topY = firstOpenSeat.getY() * scale;
            float height = firstOpenSeat.getHeight() * scale;
            mFirstOpenSeatY = Math.round(topY);
            mFirstOpenSeatHeight = Math.round(height);
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (svg == null) return;

        int w = MeasureSpec.getSize(widthMeasureSpec);
        final float scale = w / mInitSvgW;
        // Height keeps the SVG aspect ratio. Example: 400x1200 document at width 1080 gives 3240.
        int h = (int) (mInitSvgH * scale);

        for (SeatView v : mSeatsView) {
            float sw = ((Seat) v.getTag()).getWidth() * scale;
            float sh = ((Seat) v.getTag()).getHeight() * scale;
            // Seat views are measured exactly to their scaled rectangle, so onLayout can use their
            // measured size as is.
            measureChild(v, MeasureSpec.makeMeasureSpec((int) sw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) sh, MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(w, h);
    }

    /**
     * Load the scheme from the given asset
     */
    private void init(String pathToSvgAsset) {
        updateSvgAssetScheme(pathToSvgAsset);
    }

    /**
     * Check type of scheme
     */
    private boolean isNewScheme(final String schemeName) {
        // Matches substrings anywhere in the asset path. The result only changes how each SeatView
        // is built.
        return (schemeName != null && !schemeName.isEmpty())
                && (schemeName.contains("GRAND_1A_V2")
                || schemeName.contains("GRAND_1I_V2")
                || schemeName.contains("GRAND_2_4_V2")
                || schemeName.contains("GRAND_3_4_V1")
                || schemeName.contains("ReservedSeat"));
    }

    private void updateSvgAssetScheme(final String pathToSvgAsset) {
        // Every start is paired with a complete, on success and on parse or read failure alike.
        if (mOnSchemeLoadingCompleteListener != null)
            mOnSchemeLoadingCompleteListener.onSchemeLoadingStart();

        this.pathToSvgAsset = pathToSvgAsset;
        try {
            svg = SVG.getFromAsset(getContext().getAssets(), pathToSvgAsset);
            mInitSvgW = svg.getDocumentWidth();
            mInitSvgH = svg.getDocumentHeight();

            SVG.SvgContainer textBoxContainer = findAndRemoveSeatsContainer(svg);
            final List<Seat> seats = generateSeatList(textBoxContainer, 0, 0);
            // Seats are sorted before shadows are marked and views are added, so the children
            // follow the sorted order.
            Collections.sort(seats);

            // Mark shadows of intersecting seats
            IntersectionSeat.INSTANCE.findIntersections_MarkShadows(seats);

            boolean isNewScheme = isNewScheme(pathToSvgAsset);

            for (final Seat seat : seats) {
                final SeatView seatView =
                        new SeatView(getContext(), seat.getId(), seat.isLeftTopShadow(),
                                seat.isLeftBottomShadow(), seat.isRightTopShadow(), seat.isRightBottomShadow(),
                                isNewScheme, wagonType);

                seatView.setTag(seat);
                mSeatsView.add(seatView);
                addView(seatView);
                seatView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnSeatClickedListener != null) {
                            // Specs of 0 are UNSPECIFIED, so the reported bottom uses this fresh
                            // measurement, not the exact size set in onMeasure.
                            seatView.measure(0, 0);

                            final int[] location = new int[2];
                            seatView.getLocationOnScreen(location);
                            mOnSeatClickedListener.onSeatClicked(seatView.getId(), seatView.getStatus(),
                                    location[1] + seatView.getMeasuredHeight(), seatView.getPrice());
                        }
                    }
                });
            }

            if (mOnSchemeLoadingCompleteListener != null)
                mOnSchemeLoadingCompleteListener.onSchemeLoadingComplete();

        } catch (SVGParseException e) {
            if (mOnSchemeLoadingCompleteListener != null)
                mOnSchemeLoadingCompleteListener.onSchemeLoadingComplete();
            Log.e(SeatsSchemeView.class.getSimpleName(), "Unable to parse SVG file", e);
        } catch (IOException e) {
            if (mOnSchemeLoadingCompleteListener != null)
                mOnSchemeLoadingCompleteListener.onSchemeLoadingComplete();
            Log.e(SeatsSchemeView.class.getSimpleName(), "Unable to read SVG file", e);
        }
    }

    /**
     * Find container with places
     *
     * @param svg object of the drawing
     * @return container with places
     */
    private SVG.SvgContainer findAndRemoveSeatsContainer(final SVG svg) {
        final SVG.SvgContainer svgContainer = svg.getRootElement();
        final List<SVG.SvgObject> children = svgContainer.getChildren();
        return findAndRemoveSeatsContainer(children);
    }

    /**
     * Find container with places in list objects of the drawing
     *
     * @param svgObjects list objects of the drawing
     * @return container with places
     */
    private SVG.SvgContainer findAndRemoveSeatsContainer(final List<SVG.SvgObject> svgObjects) {
        SVG.SvgContainer svgContainer = null;
        for (final SVG.SvgObject svgObject : svgObjects) {
            if (svgObject instanceof SVG.SvgContainer) {
                if (svgObject instanceof SVG.SvgElementBase
                        && SEATS_ID_CONTAINER.equals(((SVG.SvgElementBase) svgObject).id)) {
                    // Depth-first: the first group with the matching id ends the scan at this
                    // level.
                    svgContainer = (SVG.SvgContainer) svgObject;
                    break;
                } else {
                    svgContainer = findAndRemoveSeatsContainer(((SVG.SvgContainer) svgObject).getChildren());
                    if (svgContainer != null)
                        break;
                }
            }
        }

        // Removed so as not to draw
        if (svgContainer != null)
            svgObjects.remove(svgContainer);

        return svgContainer;
    }

    /**
     * Generate list of Seat objects
     *
     * @param seatsContainer rect container
     * @param offset         x coordinate offset
     * @param offsetY        y coordinate offset
     * @return list of Seat objects
     */
    private List<Seat> generateSeatList(final SVG.SvgContainer seatsContainer, float offset, float offsetY) {
        final List<Seat> seats = new ArrayList<>();

        // If the Container has a transform matrix (translate, scale, etc.) You should consider it for processing rectangles.
        SVG.Group group = (SVG.Group) seatsContainer;
        float groupXByMatrix = offset;
        float groupYByMatrix = offsetY;

        Matrix matrix3x3;
        if (group.transform != null) {
            matrix3x3 = group.transform;

            float[] values = new float[9];
            matrix3x3.getValues(values);

            // Only the translation of the matrix is applied; scale, rotation and skew of the group
            // are ignored. Parent offsets are kept whether or not this group has its own transform.
            groupXByMatrix = values[2] + offset;
            groupYByMatrix = values[5] + offsetY;
        }

        for (SVG.SvgObject svgObject : seatsContainer.getChildren()) {
            if (svgObject instanceof SVG.Rect) {
                final SVG.Rect rect = (SVG.Rect) svgObject;
                seats.add(new Seat(rect.id, rect.x.floatValue() + groupXByMatrix,
                        rect.y.floatValue() + groupYByMatrix,
                        rect.width.floatValue(), rect.height.floatValue()));
            } else if (svgObject instanceof SVG.Polygon) {
                final SVG.Polygon polygon = (SVG.Polygon) svgObject;
                SVG.Rect r = getRectFromPolygon(polygon);
                seats.add(new Seat(polygon.id, r.x.floatValue() + groupXByMatrix,
                        r.y.floatValue() + groupYByMatrix,
                        r.width.floatValue(), r.height.floatValue()));
            } else if (svgObject instanceof SVG.SvgContainer) {
                // Nested containers recurse with this group's translated offsets.
                seats.addAll(generateSeatList((SVG.SvgContainer) svgObject, groupXByMatrix, groupYByMatrix));
            }
        }

        return seats;
    }

    /**
     * Construct a Rect form polygon points array
     *
     * @param polygon - polygon for convert
     * @return Rect object
     */
    private SVG.Rect getRectFromPolygon(SVG.Polygon polygon) {
        SVG.Rect res = new SVG.Rect();
        res.x = new SVG.Length(0);
        res.y = new SVG.Length(0);
        res.height = new SVG.Length(0);
        res.width = new SVG.Length(0);

        if (polygon == null)
            return res;

        if (polygon.points.length == 0)
            return res;

        // Points are flat x,y pairs, and the first pair is taken as the top-left corner.
        res.x = new SVG.Length(polygon.points[0]);
        res.y = new SVG.Length(polygon.points[1]);

        //count width and height
        if (polygon.points.length > 7) {
            // Needs at least four points. Width is x of point 2 minus x of point 4, height is y of
            // point 4 minus y of point 2. Example: (10,20),(50,20),(50,80),(10,80) gives 40x60.
            // With fewer points the size stays 0.
            res.width = new SVG.Length(polygon.points[2] - polygon.points[6]);
            res.height = new SVG.Length(polygon.points[7] - polygon.points[3]);
        }

        return res;
    }

    public void setCarScheme(String pathCar) {
        setCarScheme(pathCar, false);
    }

    public void setOnSchemeLoadingComplete(OnSchemeLoadingComplete listener) {
        mOnSchemeLoadingCompleteListener = listener;
    }

    public void setOnSeatClickedListener(OnSeatClickedListener listener) {
        mOnSeatClickedListener = listener;
    }

    /**
     * Set status by ID
     *
     * @param seatId id of seat
     * @param status new status
     */
    public void setSeatStatus(int seatId, int status) {
        for (SeatView v : mSeatsView) {
            if (seatId == v.getId()) {
                v.setStatus(status);
                break;
            }
        }
    }

    /**
     * Update the status of places in schemes
     *
     * @param bookPassages   - list booked place
     * @param boughtPassages - list purchased place
     * @param coupeCapacity  - coupe capacity
     */
    public void updateSeatsStatus(final List<PassageModel> bookPassages, Set<PassageModel> boughtPassages, int coupeCapacity) {
        // Tracks the smallest bottom edge among booked seats. The seat with it becomes
        // firstOpenSeat, and on ties the later seat wins because of >=.
        float firstOpenSeatBottomPosition = Integer.MAX_VALUE;

        //Process the sold and reserved seats
        for (SeatView s : mSeatsView) {
            boolean markAsBought = false;

            for (PassageModel p : boughtPassages) {
                // A passage id that is not numeric throws NumberFormatException. Bought entries
                // take priority over booked ones for the same seat.
                if (Integer.parseInt(p.getPassageId()) == s.getId()) {
                    ((Seat) s.getTag()).setNonRefundable(p.isNonRefundable());

                    if (p.isNonRefundable())
                        s.setStatus(4);
                    else
                        s.setStatus(1);

                    s.setPriceInt(p.getPriceInt());
                    s.setGender(getGenderFromType(p.getType()));

                    markAsBought = true;
                    break;
                }
            }

            if (markAsBought) continue;

            boolean markAsBooked = false;
            for (PassageModel seat : bookPassages) {
                // No break: if an id repeats, the last entry's status, price and gender win.
                if (Integer.parseInt(seat.getPassageId()) == s.getId()) {
                    Seat seatScheme = (Seat) s.getTag();
                    seatScheme.setNonRefundable(seat.isNonRefundable());

                    if (firstOpenSeatBottomPosition >= seatScheme.getY() + seatScheme.getHeight()) {
                        firstOpenSeatBottomPosition = seatScheme.getY() + seatScheme.getHeight();
                        firstOpenSeat = seatScheme;
                    }
                    if (seat.isNonRefundable())
                        s.setStatus(3);
                    else
                        s.setStatus(0);

                    s.setPriceInt(seat.getPriceInt());
                    s.setGender(getGenderFromType(seat.getType()));

                    markAsBooked = true;
                }
            }

            if (markAsBooked) continue;

            s.setStatus(2);
        }
    }

    /**
     * Processes a passengers type. Changes a string to a number
     *
     * @param type - passage type
     * @return number type of passenger gender and 0 by default
     */
    private int getGenderFromType(PassageModel.Type type) {
        // Null and any type other than MALE, FEMALE and MIXED map to 0.
        if (type == null) return 0;

        switch (type) {
            case MALE:
                return 1;
            case FEMALE:
                return 2;
            case MIXED:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Tries to find gender of passengers that travel into this coupe
     *
     * @param attemptedSeats - attempted seats, selected by user
     * @param coupeCapacity  - coupe capacity
     * @return - 0 - if free or all booked
     * 1 - all the passengers if it is male;
     * 2 - all the passengers if it is female;
     * 3 - all passengers of different genders
     */
    private int getCoupeGender(List<PassageModel> attemptedSeats, int seatOfInterestID, int coupeCapacity) {
        // First seat number of the block of coupeCapacity seats holding the given id. Example:
        // capacity 4, seat 6: 4*((6-1)/4)+1 = 5, end 8. coupeCapacity must be non-zero.
        int coupeStartNum = coupeCapacity * ((seatOfInterestID - 1) / coupeCapacity);
        coupeStartNum++;
        int coupeEndNum = coupeStartNum - 1 + coupeCapacity;

        for (int i = coupeStartNum; i <= coupeEndNum; i++) {
            for (PassageModel seat : attemptedSeats) {
                if (Integer.parseInt(seat.getPassageId()) == i) {
                    return getGenderFromType(seat.getType());
                }
            }
        }

        return 0;
    }

    public void setCarScheme(String pathCar, boolean forceRefresh) {
        // Reloads only for a non-null path that differs from the current one, and only when forced
        // or nothing is loaded. The same path is never reloaded, even when forced.
        if ((forceRefresh || svg == null) &&
                pathCar != null && !pathCar.equals(pathToSvgAsset)) {

            // Old views are dropped first, or the new scheme's seats would be added beside them.
            mSeatsView.clear();
            removeAllViews();

            updateSvgAssetScheme(pathCar);
            invalidate();
            requestLayout();
        }
    }

    public interface OnSchemeLoadingComplete {
        void onSchemeLoadingComplete();

        void onSchemeLoadingStart();
    }

    public interface OnSeatClickedListener {
        void onSeatClicked(int seatId, int seatStatus, int bottomY, String price);
    }
}
