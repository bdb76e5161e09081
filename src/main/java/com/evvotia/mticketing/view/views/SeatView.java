/*
 * Draws one seat of a seating scheme as a number label, a price label and an SVG icon whose colors
 * follow the seat's status. The code-string constructor parses a numeric view id, a direction and
 * a type, stores the shadow flags and icon scheme, and then calls init. init inflates a layout
 * chosen by type and direction and calls updateStatus. updateStatus runs again from setStatus and
 * on state restore; it picks text colors and a center/frame color pair, loads the icon named by
 * getSeatSvg and recolors it. Only the status is saved as instance state.
 */
package com.evvotia.mticketing.view.views;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.domain.models.PassageModel;
import com.evvotia.mticketing.view.mvp.MvpStringFormatter;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SeatView extends RelativeLayout {
    /**
     * Состояния мест
     */
    public static final int STATUS_OPEN = 0;
    public static final int STATUS_SELECTED = 1;
    public static final int STATUS_LOCKED = 2;
    public static final int STATUS_OPEN_NONREFUND = 3;
    public static final int STATUS_SELECTED_NONREFUND = 4;

    /**
     * Направелние места (относительно сиденья)
     */
    public static final int SEAT_DIRECTION_UP = 0;
    public static final int SEAT_DIRECTION_DOWN = 1;
    public static final int SEAT_DIRECTION_LEFT = 2;
    public static final int SEAT_DIRECTION_RIGHT = 3;

    /**
     * Направление тени места (относительно сиденья)
     */
    public static final int SEAT_SHADOW_DIRECTION_UP = 0;
    public static final int SEAT_SHADOW_DIRECTION_DOWN = 1;

    /**
     * Пол на сиденье
     */
    public static final int GENDER_NONE = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_MIXED = 3;

    /**
     * Тип сиденья
     */
    public static final int TYPE_P = 0;
    public static final int TYPE_Z = 1;
    public static final int TYPE_B = 2;
    public static final int TYPE_K = 3;
    public static final int TYPE_S = 4;

    /**
     * Both constructors run init, which binds these three views from the inflated layout, so they
     * are set before any other method touches them.
     */
    @BindView(R.id.seat_number)
    TextView mSeatNumber;

    @BindView(R.id.seat_price)
    TextView mSeatPriceView;

    @BindView(R.id.seat_background)
    SVGImageView mSeatBackground;

    /**
     * Colors are six hex digits without '#': changeSvgPathFillColor parses them base 16, and the
     * open non-refund branch prefixes '#' for Color.parseColor.
     */
    private final String SELECTED_CENTER_COLOR = "cd2026";
    private final String SELECTED_FRAME_COLOR = "cd2026";

    private final String OPEN_CENTER_COLOR = "ffffff";
    private final String OPEN_FRAME_COLOR = "e21a1a";

    private final String SELECTED_NONREFUND_CENTER_COLOR = "21283e";
    private final String SELECTED_NONREFUND_FRAME_COLOR = "21283e";

    private final String OPEN_NONREFUND_CENTER_COLOR = "ffffff";
    private final String OPEN_NONREFUND_FRAME_COLOR = "21283e";

    private final String LOCKED_CENTER_COLOR = "d3d6db";
    private final String LOCKED_FRAME_COLOR = "C2C5CA";

    private int mSeatDirection;
    private int mSeatStatus;
    private int mSeatType;

    //для типов сидений "z", "b" и "k" обозначают наличие теней слева/справа сверху или снизу
    private boolean leftTopShadow;
    private boolean leftBottomShadow;
    private boolean rightTopShadow;
    private boolean rightBottomShadow;
    /**
     * Pixel sizes read in init. They are static, so all seats share them, and each new seat's init
     * overwrites them with the sizes from its own layout before setTextSizeRatio scales from them.
     */
    private static float DEFAULT_SEAT_PRICE_TEXT_SIZE;
    private static float DEFAULT_SEAT_NUMBER_TEXT_SIZE;
    //выбирает новые или старые иконки для сидений типов "b" и "s"
    private boolean newScheme;

    /**
     * seatNum must be non-empty, because getSeatTypeFromId reads its first character. The four
     * shadow flags only affect the icon choice in getSeatSvg.
     */
    public SeatView(Context context, String seatNum, boolean lu, boolean ld, boolean ru, boolean rd, boolean newScheme) {
        super(context);
        System.gc();

        // The first lowercase letter followed by digits gives the id, so "p12u" matches "p12" and
        // the id is 12. A code without such a run, for example digits only, gets id 0 and a blank
        // number label. Digits beyond int range make parseInt throw.
        Pattern p = Pattern.compile("[a-z]\\d+");
        Matcher m = p.matcher(seatNum);

        if (m.find()) {
            setId(Integer.parseInt(m.group().substring(1)));
        } else {
            setId(0);
        }

        leftTopShadow = lu;
        leftBottomShadow = ld;
        rightTopShadow = ru;
        rightBottomShadow = rd;

        this.newScheme = newScheme;

        // Direction letters are tested in the order u, d, l, r, so the first of them found
        // anywhere in the code wins. A code with none of them, such as "b7", faces down.
        if (seatNum.contains("u")) {
            mSeatDirection = SEAT_DIRECTION_UP;
        } else if (seatNum.contains("d")) {
            mSeatDirection = SEAT_DIRECTION_DOWN;
        } else if (seatNum.contains("l")) {
            mSeatDirection = SEAT_DIRECTION_LEFT;
        } else if (seatNum.contains("r")) {
            mSeatDirection = SEAT_DIRECTION_RIGHT;
        } else {
            mSeatDirection = SEAT_DIRECTION_DOWN;
        }
        mSeatType = getSeatTypeFromId(seatNum);

        // init must come after type, direction, shadows and newScheme are set, because it picks
        // the layout and the icon from them. The number label is written afterwards because the
        // views exist only once init has bound them.
        init();

        if (getId() != 0) {
            mSeatNumber.setText(String.valueOf(getId()));
        } else {
            mSeatNumber.setText("");
        }
    }

    /**
     * Constructor used for inflation from XML: no code is parsed, so every field keeps its default
     * and the seat is type P facing up, open, with no shadows and the old scheme.
     */
    public SeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        System.gc();

        init();
    }

    /**
     * Recurses through nested groups and recolors every path at any depth; other object kinds are
     * skipped.
     */
    private void changeSvgGroupChildrenFillColor(SVG.Group group, String fillColor) {
        for (SVG.SvgObject object : group.getChildren()) {
            if (object instanceof SVG.Path) {
                changeSvgPathFillColor((SVG.Path) object, fillColor);
            } else if (object instanceof SVG.Group) {
                changeSvgGroupChildrenFillColor((SVG.Group) object, fillColor);
            }
        }
    }

    /**
     * Recolors whichever paint the path already uses: the fill if it is set, otherwise the stroke
     * if that is set, so outline-only shapes stay outlines. A path with neither gets both.
     * "e21a1a" parses to 0xE21A1A.
     */
    private void changeSvgPathFillColor(SVG.Path svgPath, String fillColor) {
        if (svgPath.baseStyle.fill != null) {
            svgPath.baseStyle.fill = new SVG.Colour(Integer.parseInt(fillColor, 16));
        } else if (svgPath.baseStyle.stroke != null) {
            svgPath.baseStyle.stroke = new SVG.Colour(Integer.parseInt(fillColor, 16));
        } else {
            svgPath.baseStyle.fill = new SVG.Colour(Integer.parseInt(fillColor, 16));
            svgPath.baseStyle.stroke = new SVG.Colour(Integer.parseInt(fillColor, 16));
        }
    }

    /**
     * Loads the icon asset again on each call. The first element of the unwrapped child list gets
     * the center color, but only if it is a path. The last element, path or group, gets the frame
     * color, so a lone path ends up with the frame color. On a parse or read error the error is
     * logged and null is returned. An empty child list makes get(0) throw, and that exception is
     * not caught here.
     */
    private SVG createSvg(String centerFillColor, String frameFillColor) {
        SVG lSvg = null;
        try {
            String svg = getSeatSvg();
            AssetManager assetManager = getContext().getAssets();
            lSvg = SVG.getFromAsset(assetManager, svg);

            List<SVG.SvgObject> listOfSvgPathesAndOrGroups = findPaths(lSvg.getRootElement().getChildren());
            if (listOfSvgPathesAndOrGroups.get(0) instanceof SVG.Path)
                changeSvgPathFillColor((SVG.Path) listOfSvgPathesAndOrGroups.get(0), centerFillColor);

            // Starting at size - 1 means this loop visits only the last element.
            for (int i = listOfSvgPathesAndOrGroups.size() - 1; i < listOfSvgPathesAndOrGroups.size(); i++) {
                SVG.SvgObject obj = listOfSvgPathesAndOrGroups.get(i);
                if (obj instanceof SVG.Path) {
                    changeSvgPathFillColor((SVG.Path) obj, frameFillColor);
                } else if (obj instanceof SVG.Group) {
                    changeSvgGroupChildrenFillColor((SVG.Group) obj, frameFillColor);
                }
            }
        } catch (SVGParseException e) {
            Log.e(SeatView.class.getSimpleName(), "Unable to parse SVG file", e);
        } catch (IOException e) {
            Log.e(SeatView.class.getSimpleName(), "Unable to read SVG file", e);
        }
        return lSvg;
    }

    /**
     * Unwraps up to three levels of single-child groups and returns the first list that is not a
     * lone group. For example, root [g] → [g] → [path, path, g] returns that three-element list.
     * The input must be non-empty, and a group level with an empty child list makes get(0) throw.
     */
    private List<SVG.SvgObject> findPaths(List<SVG.SvgObject> listOfSvgPathesAndOrGroups) {
        if (listOfSvgPathesAndOrGroups.get(0) instanceof SVG.Group && listOfSvgPathesAndOrGroups.size() == 1) {
            List<SVG.SvgObject> value = ((SVG.Group) listOfSvgPathesAndOrGroups.get(0)).children;
            if (value.get(0) instanceof SVG.Group && value.size() == 1) {
                value = ((SVG.Group) ((SVG.Group) listOfSvgPathesAndOrGroups.get(0)).getChildren().get(0)).children;
                if (value.get(0) instanceof SVG.Group && value.size() == 1) {
                    value = ((SVG.Group) ((SVG.Group) ((SVG.Group) listOfSvgPathesAndOrGroups.get(0)).getChildren().get(0)).getChildren().get(0)).children;
                }
            }
            return value;
        }
        return listOfSvgPathesAndOrGroups;
    }

    /**
     * Only type P has direction-specific layouts; every other type, and a type P with a direction
     * outside the four, uses the shared other layout.
     */
    private int getSeatLayout() {
        if (mSeatType == TYPE_P) {
            switch (mSeatDirection) {
                case SEAT_DIRECTION_UP:
                    return R.layout.view_seat_up;
                case SEAT_DIRECTION_DOWN:
                    return R.layout.view_seat_down;
                case SEAT_DIRECTION_LEFT:
                    return R.layout.view_seat_left;
                case SEAT_DIRECTION_RIGHT:
                    return R.layout.view_seat_right;
            }
        }
        return R.layout.view_seat_other;
    }

    /**
     * For types Z, B and K the shadow flags are checked in the order left-top, left-bottom,
     * right-top, right-bottom, and the first true flag wins; seats facing up get the plain icon.
     * For example, type B on the new scheme facing down with ld and rd both true gives
     * "b00_ld_new.svg". An unknown type falls back to "p00u.svg".
     */
    private String getSeatSvg() {
        switch (mSeatType) {
            case TYPE_P:
                switch (mSeatDirection) {
                    case SEAT_DIRECTION_UP:
                        return "p00u.svg";
                    case SEAT_DIRECTION_DOWN:
                        return "p00d.svg";
                    case SEAT_DIRECTION_LEFT:
                        return "p00l.svg";
                    case SEAT_DIRECTION_RIGHT:
                        return "p00r.svg";
                }
                // при неизвестном направлении используется иконка типа "z"
            case TYPE_Z:
                if (mSeatDirection != SEAT_DIRECTION_UP) {
                    if (leftTopShadow) {
                        return "z00_lu.svg";
                    } else if (leftBottomShadow) {
                        return "z00_ld.svg";
                    } else if (rightTopShadow) {
                        return "z00_ru.svg";
                    } else if (rightBottomShadow) {
                        return "z00_rd.svg";
                    }
                }
                return "z00.svg";
            case TYPE_S:
                return newScheme ? "s00_new.svg" : "s00_old.svg";
            case TYPE_B:
                if (newScheme) {
                    if (mSeatDirection != SEAT_DIRECTION_UP) {
                        if (leftTopShadow) {
                            return "b00_lu_new.svg";
                        } else if (leftBottomShadow) {
                            return "b00_ld_new.svg";
                        } else if (rightTopShadow) {
                            return "b00_ru_new.svg";
                        } else if (rightBottomShadow) {
                            return "b00_rd_new.svg";
                        }
                    }
                    return "b00_new.svg";
                } else {
                    if (mSeatDirection != SEAT_DIRECTION_UP) {
                        if (leftTopShadow) {
                            return "b00_lu_old.svg";
                        } else if (leftBottomShadow) {
                            return "b00_ld_old.svg";
                        } else if (rightTopShadow) {
                            return "b00_ru_old.svg";
                        } else if (rightBottomShadow) {
                            return "b00_rd_old.svg";
                        }
                    }
                    return "b00_old.svg";
                }
            case TYPE_K:
                if (mSeatDirection != SEAT_DIRECTION_UP) {
                    if (leftTopShadow) {
                        return "k00_lu.svg";
                    } else if (leftBottomShadow) {
                        return "k00_ld.svg";
                    } else if (rightTopShadow) {
                        return "k00_ru.svg";
                    } else if (rightBottomShadow) {
                        return "k00_rd.svg";
                    }
                }
                return "k00.svg";
        }
        return "p00u.svg";
    }

    /**
     * Определяем тип сиденья
     *
     * @param s id сиденья
     * @return тип типа сиденья
     */
    private int getSeatTypeFromId(String s) {
        // Only the first character is read, so s must be non-empty. Any first character other than
        // s, z, b or k, including p, gives TYPE_P.
        if (s.charAt(0) == 's') {
            return TYPE_S;
        } else if (s.charAt(0) == 'z') {
            return TYPE_Z;
        } else if (s.charAt(0) == 'b') {
            return TYPE_B;
        } else if (s.charAt(0) == 'k') {
            return TYPE_K;
        }
        return TYPE_P;
    }

    private void init() {
        // Inflating with this view as root attaches the layout and returns this view, so the bind
        // target and the source are the same seat.
        View v = inflate(getContext(), getSeatLayout(), this);
        ButterKnife.bind(this, v);
        DEFAULT_SEAT_PRICE_TEXT_SIZE = mSeatPriceView.getTextSize();
        DEFAULT_SEAT_NUMBER_TEXT_SIZE = mSeatNumber.getTextSize();
        // Draws the initial icon and colors for the current status, which is open unless it was
        // already set.
        updateStatus();
    }

    private void updateStatus() {
        String colorCenter = OPEN_CENTER_COLOR;
        String colorFrame = OPEN_FRAME_COLOR;

        // A price set earlier is shown again on every status change; the locked branch may then
        // hide it.
        if (mSeatPriceView.getText().length() > 0)
            mSeatPriceView.setVisibility(View.VISIBLE);

        // An unknown status keeps the open icon colors but leaves the text colors as they were.
        switch (mSeatStatus) {
            case STATUS_SELECTED:
                mSeatNumber.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                mSeatPriceView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                colorCenter = SELECTED_CENTER_COLOR;
                colorFrame = SELECTED_FRAME_COLOR;
                break;
            case STATUS_SELECTED_NONREFUND:
                mSeatNumber.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                mSeatPriceView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                colorCenter = SELECTED_NONREFUND_CENTER_COLOR;
                colorFrame = SELECTED_NONREFUND_FRAME_COLOR;
                break;
            case STATUS_LOCKED:
                mSeatNumber.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                // Type B keeps the price's space with INVISIBLE; other types collapse it with
                // GONE. setPrice and setPriceInt use the same rule.
                if (mSeatType == TYPE_B)
                    mSeatPriceView.setVisibility(View.INVISIBLE);
                else
                    mSeatPriceView.setVisibility(View.GONE);
                colorCenter = LOCKED_CENTER_COLOR;
                colorFrame = LOCKED_FRAME_COLOR;
                break;
            case STATUS_OPEN_NONREFUND:
                mSeatNumber.setTextColor(Color.parseColor("#" + OPEN_NONREFUND_FRAME_COLOR));
                mSeatPriceView.setTextColor(Color.parseColor("#" + OPEN_NONREFUND_FRAME_COLOR));
                colorCenter = OPEN_NONREFUND_CENTER_COLOR;
                colorFrame = OPEN_NONREFUND_FRAME_COLOR;
                break;
            case STATUS_OPEN:
                mSeatNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.seat_color_number_dark));
                mSeatPriceView.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_active));
                colorCenter = OPEN_CENTER_COLOR;
                colorFrame = OPEN_FRAME_COLOR;
                break;
            default:
                break;
        }
        // The icon is reloaded from assets on every status change, and a null from createSvg is
        // passed on unchanged.
        mSeatBackground.setSVG(createSvg(colorCenter, colorFrame));
    }

    public PassageModel getPassageModel() {
        // The model carries only the numeric id, so the letters of the seat code are lost and a
        // seat without digits yields "0".
        PassageModel model = new PassageModel(String.valueOf(getId()));
        return model;
    }

    public float getPrice() {
        // Reverses the price formatting: "1 250,5" becomes "1250.5" and then 1250.5f. Empty text
        // gives 0, and any other non-numeric character makes parseFloat throw. Hiding the label
        // keeps its text, so the last price set is still returned.
        String price = mSeatPriceView.getText().toString().replace(" ", "").replace(',', '.');
        return price.isEmpty() ? 0f : Float.parseFloat(price);
    }

    public int getSeatDirection() {
        return mSeatDirection;
    }

    public int getStatus() {
        return mSeatStatus;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState below. The framework stores
        // view state under the view id, which the code constructor derives from the seat number,
        // so seats with the same number share one slot.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Only the status is restored; updateStatus then redraws the icon and colors from it.
        mSeatStatus = ss.seatState;

        updateStatus();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SeatView.SavedState ss = new SeatView.SavedState(superState);

        ss.seatState = this.mSeatStatus;

        return ss;
    }

    /**
     * Выставляем пол на выбранном месте
     *
     * @param gender
     */
    public void setGender(int gender) {
        String gen;
        switch (gender) {
            case GENDER_FEMALE:
                gen = getContext().getResources().getString(R.string.letter_gender_female);
                break;
            case GENDER_MALE:
                gen = getContext().getResources().getString(R.string.letter_gender_male);
                break;
            case GENDER_MIXED:
                gen = getContext().getResources().getString(R.string.letter_gender_mixed);
                break;
            case GENDER_NONE:
            default:
                gen = "";
                break;
        }
        // One trailing non-digit is removed before the new mark is appended. A previous
        // one-character mark is therefore replaced rather than stacked: "12" plus a mark, then
        // another call swaps the mark. GENDER_NONE or an unknown value only strips the mark.
        String seatNumber = mSeatNumber.getText().toString();
        if (seatNumber.length() > 0) {
            if (!Character.isDigit(seatNumber.charAt(seatNumber.length() - 1))) {
                seatNumber = seatNumber.substring(0, seatNumber.length() - 1);
            }
        }
        mSeatNumber.setText(seatNumber.concat(gen));
    }

    public void setPrice(double price) {
        // A zero or negative price hides the label without clearing its text.
        if (price > 0) {
            String number = MvpStringFormatter.INSTANCE.priceD(price, 1);
            mSeatPriceView.setText(number);
            mSeatPriceView.setVisibility(View.VISIBLE);
        } else {
            if (mSeatType == TYPE_B)
                mSeatPriceView.setVisibility(View.INVISIBLE);
            else
                mSeatPriceView.setVisibility(View.GONE);
        }
    }

    public void setPriceInt(int priceInt) {
        if (priceInt > 0) {
            // The formatter is called with 2, and a result containing ",00" is cut at that point,
            // so a result such as "1 500,00" is shown as "1 500".
            String price = MvpStringFormatter.INSTANCE.priceInt(priceInt, 2);
            if (price.contains(",00")) {
                price = price.substring(0, price.indexOf(",00"));
            }
            mSeatPriceView.setText(price);
            mSeatPriceView.setVisibility(View.VISIBLE);
        } else {
            if (mSeatType == TYPE_B)
                mSeatPriceView.setVisibility(View.INVISIBLE);
            else
                mSeatPriceView.setVisibility(View.GONE);
        }
    }

    public void setStatus(int status) {
        mSeatStatus = status;
        updateStatus();
    }

    public void setTextSizeRatio(float textSizeRatio) {
        // размеры по умолчанию получены из getTextSize() в пикселях
        mSeatNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, DEFAULT_SEAT_NUMBER_TEXT_SIZE * textSizeRatio);
        mSeatPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DEFAULT_SEAT_PRICE_TEXT_SIZE * textSizeRatio);

        invalidate();
        requestLayout();
    }

    /**
     * Parcels only the status. It is written after the superclass state and read back after it, in
     * the same order.
     */
    public static class SavedState extends BaseSavedState {
        int seatState;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.seatState = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.seatState);
        }

        /**
         * Rebuilds saved states through the private parcel constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
