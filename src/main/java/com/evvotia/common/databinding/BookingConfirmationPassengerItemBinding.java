/*
 * Holds the views of one booking_confirmation_passenger_item layout. These are text views for a
 * passenger's name, document, birth date and Back/There tariffs, plus Back and There containers,
 * images and button captions. inflate creates the layout and hands its root to bind. bind resolves
 * each child by id and passes them to the private constructor, and the resulting object keeps
 * those references unchanged for its lifetime. Back and There fields come in pairs that follow the
 * same naming pattern.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class BookingConfirmationPassengerItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These are the eight booking_confirmation_passenger_* text views: name, document type and
     * number, birth date, and a value and a caption for each of the Back and There tariffs.
     */
    @NonNull
    public final TextView bookingConfirmationPassengerBirthDate;

    @NonNull
    public final TextView bookingConfirmationPassengerDocNum;

    @NonNull
    public final TextView bookingConfirmationPassengerDocType;

    @NonNull
    public final TextView bookingConfirmationPassengerName;

    @NonNull
    public final TextView bookingConfirmationPassengerTarifBack;

    @NonNull
    public final TextView bookingConfirmationPassengerTarifBackCaption;

    @NonNull
    public final TextView bookingConfirmationPassengerTarifThere;

    @NonNull
    public final TextView bookingConfirmationPassengerTarifThereCaption;

    /**
     * These are the containers for the Back and There sides, found as ConstraintLayout; a view of
     * another class under these ids makes bind throw ClassCastException when the lookup result is
     * assigned.
     */
    @NonNull
    public final ConstraintLayout clOrderAdditionalServicesBack;

    @NonNull
    public final ConstraintLayout clOrderAdditionalServicesThere;

    /**
     * Arrow and Galka image views, one pair for the Back side and one for the There side; each
     * field keeps the exact spelling of the R.id constant it is looked up by.
     */
    @NonNull
    public final ImageView ivOrderAddidtionalServicesStatusArrowBack;

    @NonNull
    public final ImageView ivOrderAddidtionalServicesStatusGalkaBack;

    @NonNull
    public final ImageView ivOrderAdditionalServicesStatusArrowThere;

    @NonNull
    public final ImageView ivOrderAdditionalServicesStatusGalkaThere;

    /**
     * LinearLayout containers named for the birth date and for each side's tariff.
     */
    @NonNull
    public final LinearLayout llBirthDate;

    @NonNull
    public final LinearLayout llTarifBack;

    @NonNull
    public final LinearLayout llTarifThere;

    /**
     * Button caption text views, one per side.
     */
    @NonNull
    public final TextView tvButtonCaptionBack;

    @NonNull
    public final TextView tvButtonCaptionThere;

    /**
     * Takes all nineteen children positionally, and many neighbouring parameters share a type, so
     * swapping two arguments of the same type still compiles and binds the wrong views.
     */
    private BookingConfirmationPassengerItemBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull TextView bookingConfirmationPassengerBirthDate,
                                                    @NonNull TextView bookingConfirmationPassengerDocNum,
                                                    @NonNull TextView bookingConfirmationPassengerDocType,
                                                    @NonNull TextView bookingConfirmationPassengerName,
                                                    @NonNull TextView bookingConfirmationPassengerTarifBack,
                                                    @NonNull TextView bookingConfirmationPassengerTarifBackCaption,
                                                    @NonNull TextView bookingConfirmationPassengerTarifThere,
                                                    @NonNull TextView bookingConfirmationPassengerTarifThereCaption,
                                                    @NonNull ConstraintLayout clOrderAdditionalServicesBack,
                                                    @NonNull ConstraintLayout clOrderAdditionalServicesThere,
                                                    @NonNull ImageView ivOrderAddidtionalServicesStatusArrowBack,
                                                    @NonNull ImageView ivOrderAddidtionalServicesStatusGalkaBack,
                                                    @NonNull ImageView ivOrderAdditionalServicesStatusArrowThere,
                                                    @NonNull ImageView ivOrderAdditionalServicesStatusGalkaThere,
                                                    @NonNull LinearLayout llBirthDate, @NonNull LinearLayout llTarifBack,
                                                    @NonNull LinearLayout llTarifThere, @NonNull TextView tvButtonCaptionBack,
                                                    @NonNull TextView tvButtonCaptionThere) {
        this.rootView = rootView;
        this.bookingConfirmationPassengerBirthDate = bookingConfirmationPassengerBirthDate;
        this.bookingConfirmationPassengerDocNum = bookingConfirmationPassengerDocNum;
        this.bookingConfirmationPassengerDocType = bookingConfirmationPassengerDocType;
        this.bookingConfirmationPassengerName = bookingConfirmationPassengerName;
        this.bookingConfirmationPassengerTarifBack = bookingConfirmationPassengerTarifBack;
        this.bookingConfirmationPassengerTarifBackCaption = bookingConfirmationPassengerTarifBackCaption;
        this.bookingConfirmationPassengerTarifThere = bookingConfirmationPassengerTarifThere;
        this.bookingConfirmationPassengerTarifThereCaption = bookingConfirmationPassengerTarifThereCaption;
        this.clOrderAdditionalServicesBack = clOrderAdditionalServicesBack;
        this.clOrderAdditionalServicesThere = clOrderAdditionalServicesThere;
        this.ivOrderAddidtionalServicesStatusArrowBack = ivOrderAddidtionalServicesStatusArrowBack;
        this.ivOrderAddidtionalServicesStatusGalkaBack = ivOrderAddidtionalServicesStatusGalkaBack;
        this.ivOrderAdditionalServicesStatusArrowThere = ivOrderAdditionalServicesStatusArrowThere;
        this.ivOrderAdditionalServicesStatusGalkaThere = ivOrderAdditionalServicesStatusGalkaThere;
        this.llBirthDate = llBirthDate;
        this.llTarifBack = llTarifBack;
        this.llTarifThere = llTarifThere;
        this.tvButtonCaptionBack = tvButtonCaptionBack;
        this.tvButtonCaptionThere = tvButtonCaptionThere;
    }

    /**
     * This is the ConstraintLayout that bind received; after inflate with attachToParent false it
     * has no parent, so the caller must add it somewhere.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves all nineteen children in declaration order and throws on the first one not found.
     * The constructor takes them positionally, so a lookup added here has to go into the
     * constructor call at the matching position. The root must be a ConstraintLayout, or the cast
     * at the end throws ClassCastException.
     */
    @NonNull
    public static BookingConfirmationPassengerItemBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that a missing view can be reported by name.
        int id;
        missingId: {
            // Every id here must match the layout's id character for character, including its case
            // and spelling. Several field names differ from their ids: booking_confirmation_passenger_name
            // becomes bookingConfirmationPassengerName.
            id = R.id.booking_confirmation_passenger_birth_date;
            TextView bookingConfirmationPassengerBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (bookingConfirmationPassengerBirthDate == null) {
                break missingId;
            }

            id = R.id.booking_confirmation_passenger_doc_num;
            TextView bookingConfirmationPassengerDocNum = ViewBindings.findChildViewById(rootView, id);
            if (bookingConfirmationPassengerDocNum == null) {
                break missingId;
            }

            id = R.id.booking_confirmation_passenger_doc_type;
            TextView bookingConfirmationPassengerDocType = ViewBindings.findChildViewById(rootView, id);
            if (bookingConfirmationPassengerDocType == null) {
                break missingId;
            }

            id = R.id.booking_confirmation_passenger_name;
            TextView bookingConfirmationPassengerName = ViewBindings.findChildViewById(rootView, id);
            if (bookingConfirmationPassengerName == null) {
                break missingId;
            }

            id = R.id.booking_confirmation_passenger_tarif_back;
            TextView bookingConfirmationPassengerTarifBack = ViewBindings.findChildViewById(rootView, id);
            if (bookingConfirmationPassengerTarifBack == null) {
                break missingId;
            }

            id = R.id.booking_confirmation_passenger_tarif_back_caption;
            TextView bookingConfirmationPassengerTarifBackCaption = ViewBindings.findChildViewById(rootView, id);
            if (bookingConfirmationPassengerTarifBackCaption == null) {
                break missingId;
            }

            id = R.id.booking_confirmation_passenger_tarif_there;
            TextView bookingConfirmationPassengerTarifThere = ViewBindings.findChildViewById(rootView, id);
            if (bookingConfirmationPassengerTarifThere == null) {
                break missingId;
            }

            id = R.id.booking_confirmation_passenger_tarif_there_caption;
            TextView bookingConfirmationPassengerTarifThereCaption = ViewBindings.findChildViewById(rootView, id);
            if (bookingConfirmationPassengerTarifThereCaption == null) {
                break missingId;
            }

            // From here on, the ids are camel case and match the field names exactly.
            id = R.id.clOrderAdditionalServicesBack;
            ConstraintLayout clOrderAdditionalServicesBack = ViewBindings.findChildViewById(rootView, id);
            if (clOrderAdditionalServicesBack == null) {
                break missingId;
            }

            id = R.id.clOrderAdditionalServicesThere;
            ConstraintLayout clOrderAdditionalServicesThere = ViewBindings.findChildViewById(rootView, id);
            if (clOrderAdditionalServicesThere == null) {
                break missingId;
            }

            // For these image views, a view under the id that is not an ImageView makes the
            // assignment throw ClassCastException rather than take the missing-view path.
            id = R.id.ivOrderAddidtionalServicesStatusArrowBack;
            ImageView ivOrderAddidtionalServicesStatusArrowBack = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderAddidtionalServicesStatusArrowBack == null) {
                break missingId;
            }

            id = R.id.ivOrderAddidtionalServicesStatusGalkaBack;
            ImageView ivOrderAddidtionalServicesStatusGalkaBack = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderAddidtionalServicesStatusGalkaBack == null) {
                break missingId;
            }

            id = R.id.ivOrderAdditionalServicesStatusArrowThere;
            ImageView ivOrderAdditionalServicesStatusArrowThere = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderAdditionalServicesStatusArrowThere == null) {
                break missingId;
            }

            id = R.id.ivOrderAdditionalServicesStatusGalkaThere;
            ImageView ivOrderAdditionalServicesStatusGalkaThere = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderAdditionalServicesStatusGalkaThere == null) {
                break missingId;
            }

            // This R.id.llBirthDate belongs to com.evvotia.common.R and is separate from the
            // ll_birth_date id in the mticketing passenger binding.
            id = R.id.llBirthDate;
            LinearLayout llBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (llBirthDate == null) {
                break missingId;
            }

            id = R.id.llTarifBack;
            LinearLayout llTarifBack = ViewBindings.findChildViewById(rootView, id);
            if (llTarifBack == null) {
                break missingId;
            }

            id = R.id.llTarifThere;
            LinearLayout llTarifThere = ViewBindings.findChildViewById(rootView, id);
            if (llTarifThere == null) {
                break missingId;
            }

            id = R.id.tvButtonCaptionBack;
            TextView tvButtonCaptionBack = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonCaptionBack == null) {
                break missingId;
            }

            // This is the last lookup; if every earlier one succeeded and this one fails, the
            // exception names tvButtonCaptionThere.
            id = R.id.tvButtonCaptionThere;
            TextView tvButtonCaptionThere = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonCaptionThere == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups have returned non-null views.
            return new BookingConfirmationPassengerItemBinding((ConstraintLayout) rootView,
                    bookingConfirmationPassengerBirthDate, bookingConfirmationPassengerDocNum,
                    bookingConfirmationPassengerDocType, bookingConfirmationPassengerName,
                    bookingConfirmationPassengerTarifBack, bookingConfirmationPassengerTarifBackCaption,
                    bookingConfirmationPassengerTarifThere, bookingConfirmationPassengerTarifThereCaption,
                    clOrderAdditionalServicesBack, clOrderAdditionalServicesThere,
                    ivOrderAddidtionalServicesStatusArrowBack, ivOrderAddidtionalServicesStatusGalkaBack,
                    ivOrderAdditionalServicesStatusArrowThere, ivOrderAdditionalServicesStatusGalkaThere,
                    llBirthDate, llTarifBack, llTarifThere, tvButtonCaptionBack,
                    tvButtonCaptionThere);
        }
        // For example, if booking_confirmation_passenger_birth_date and _doc_num are found but
        // _doc_type is not, id still holds R.id.booking_confirmation_passenger_doc_type and the
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BookingConfirmationPassengerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created with no parent and gets no
        // layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingConfirmationPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so that layout params are built for it; with attachToRoot false, the
        // returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.booking_confirmation_passenger_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
