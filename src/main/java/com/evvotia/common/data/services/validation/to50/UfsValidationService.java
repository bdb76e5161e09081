/*
 * Checks contact and account e-mails and phone numbers against regular expressions and throws
 * ValidationServiceException with a localized message from the app resources when a check fails.
 * E-mail checks first run AdditionalEmailValidation and then the pattern, so the additional
 * check's message wins when both fail. validateFormFlowable runs every form check and gathers the
 * failures as flags on one MTException instead of stopping at the first. Two list helpers swap the
 * passenger at one index of a passage list and compare seat numbers with a maximum.
 */
package com.evvotia.common.data.services.validation.to50;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.common.R;
import com.evvotia.common.data.services.validation.ValidationServiceException;
import com.evvotia.common.domain.models.PassengerPassage;
import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.entity.passenger.domain.Passenger;
import com.evvotia.common.model.common.MTException;
import com.evvotia.common.model.common.Resource;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UfsValidationService implements ValidationService {

    private static final String NAME_PATTERN = "^[a-zA-Zа-яёЁА-Я \\'\\-]+$";
    private static final String EMAIL_PATTERN =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Паттерн для валидации телефона. Для всех номеров!
     */
    public static final String VALIDATION_PATTERN_PHONE = "^[+][0-9]{10,14}$";
    /**
     * Паттерн для валидации телефона. Только для российских номеров!
     */
    public static final String VALIDATION_PATTERN_PHONE7 = "^[+][7][0-9]{10}$";

    private Context context;

    /**
     * Only the application context is kept, and it is used just for string lookups; a null context
     * throws here.
     */
    public UfsValidationService(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void validateContactEmail(String email) {
        // The additional check falls back to lk_email_pattern_error, while a pattern failure
        // reports passenger_info_email_error, so the two stages give different messages.
        additionalEmailValidation(email);

        validatePattern(
                email,
                EMAIL_PATTERN,
                context.getString(R.string.passenger_info_email_error));
    }

    @Override
    public void validateContactPhone(String phone) {
        // A number starting with +7 must match the stricter pattern: +7 followed by 11 digits
        // fails here even though the general 10 to 14 digit pattern would accept it. A null phone
        // throws here before any wrapping.
        if (phone.startsWith("+7")) {
            validatePattern(
                    phone,
                    VALIDATION_PATTERN_PHONE7,
                    context.getString(R.string.passenger_info_phone_error));
        } else {
            validatePattern(
                    phone,
                    VALIDATION_PATTERN_PHONE,
                    context.getString(R.string.passenger_info_phone_error));
        }
    }

    @Override
    public void validateEmail(String email) {
        additionalEmailValidation(email);
        validatePattern(
                email,
                EMAIL_PATTERN,
                context.getString(R.string.lk_email_pattern_error));
    }

    private void additionalEmailValidation(String email) {
        // The empty message makes the two-argument overload fall back to lk_email_pattern_error.
        additionalEmailValidation(email, "");
    }

    private void validatePattern(String value, String pattern, String errorMessage) {
        try {
            // String.matches needs the whole value to match; a null value throws here and is
            // wrapped below as a ValidationServiceException without a message.
            if (!value.matches(pattern)) {
                throw new ValidationServiceException(errorMessage);
            }
        } catch (ValidationServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new ValidationServiceException(e);
        }
    }

    @Override
    public List<PassengerPassage> updatePassengerPassage(List<PassengerPassage> oldPassages, int index,
                                                         Passenger newItem, Passenger.AgeType ageType) {
        try {
            List<Passenger> selectedPassengers = new ArrayList<>(oldPassages.size());
            for (PassengerPassage passageItem : oldPassages) {
                selectedPassengers.add(passageItem.passenger);
            }

            // The result is a copy, so oldPassages itself is never changed.
            List<PassengerPassage> newPassages = new ArrayList<>(oldPassages);
            // An index at or past the end, or an empty list, returns the copy unchanged; a
            // negative index throws in get and is wrapped.
            if (oldPassages.size() > 0 && index < oldPassages.size()) {
                PassengerPassage passengerPassage = new PassengerPassage(newItem, ageType, null);
                // The new entry keeps the old entry's isAdditionalPass and isMkl flags, so only
                // the passenger and age type change.
                passengerPassage.isAdditionalPass = oldPassages.get(index).isAdditionalPass;
                passengerPassage.isMkl = oldPassages.get(index).isMkl;
                newPassages.set(index, passengerPassage);
            }
            return newPassages;
        } catch (ValidationServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new ValidationServiceException(e);
        }
    }

    private void additionalEmailValidation(String email, String errorMessage) {
        try {
            if (AdditionalEmailValidation.INSTANCE.additionalEmailValidationError(email)) {
                // TextUtils.isEmpty is true for both null and empty strings, so either one selects
                // the default message.
                throw new ValidationServiceException(TextUtils.isEmpty(errorMessage) ?
                        context.getString(R.string.lk_email_pattern_error) : errorMessage);
            }
        } catch (ValidationServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new ValidationServiceException(e);
        }
    }

    @Override
    public void validateEmail(String email, String errorMessage) {
        // The same fallback message is used for both stages, so a caller-supplied message appears
        // whichever stage fails.
        additionalEmailValidation(email, errorMessage);

        validatePattern(
                email,
                EMAIL_PATTERN,
                TextUtils.isEmpty(errorMessage) ?
                        context.getString(R.string.lk_email_pattern_error) : errorMessage
        );
    }

    @Override
    public Flowable<Resource<Void>> validateFormFlowable(String email, String phone,
                                                         final List<PassengerPassage> passengerPassages,
                                                         boolean isAllowBooking) {
        // Each subscription runs the checks again and emits Loading, then exactly one Failure or
        // Success, then completes; BUFFER keeps these values for a slow subscriber.
        return Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {

            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<Void>> emitter) throws Exception {
                emitter.onNext(new Resource.Loading<Void>());
                MTException.ValidationServiceException exception = new MTException.ValidationServiceException();

                // The loop does not stop at the first empty passage, and every null passenger sets
                // the same flag; a null list makes subscribe throw, which Flowable.create delivers
                // as onError after Loading.
                for (PassengerPassage passage : passengerPassages) {
                    if (passage.passenger == null) {
                        exception.setERROR_NOT_ALL_PASSAGES_FILL(true);
                    }
                }

                // A null email or phone skips its check completely, while validateContactEmail and
                // validateContactPhone throw on null.
                if (email != null && (!email.matches(EMAIL_PATTERN) || AdditionalEmailValidation.INSTANCE.additionalEmailValidationError(email))) { //валидация email
                    exception.setERROR_MAIL_INCORRECT(true);
                }

                if (phone != null) {
                    // The same +7 rule as in validateContactPhone applies here, but the result is
                    // recorded as a flag instead of thrown.
                    if (phone.startsWith("+7")) {
                        if (!phone.matches(VALIDATION_PATTERN_PHONE7)) {
                            exception.setERROR_PHONE_INCORRECT(true);
                        }
                    } else {
                        if (!phone.matches(VALIDATION_PATTERN_PHONE)) {
                            exception.setERROR_PHONE_INCORRECT(true);
                        }
                    }
                }

                if (!isAllowBooking) {
                    exception.setERROR_NEED_ALLOW_BOOKING_AGREE(true);
                }

                // Every check above has already run, so one Failure can carry several error flags
                // at once.
                if (exception.hasErrors()) {
                    emitter.onNext(new Resource.Failure<Void>(exception));
                } else {
                    emitter.onNext(new Resource.Success<Void>());
                }
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public boolean validateAvailableSeatNumbers(List<PassageModel> allSeats, int maxSeatNumber) {
        // A null or empty list counts as invalid.
        if (allSeats == null || allSeats.size() == 0) {
            return false;
        }
        Pattern p = Pattern.compile("\\d+");
        for (PassageModel seat : allSeats) {
            // проверяется только первое число в номере места
            Matcher m = p.matcher(seat.getPassageId());
            // Only the first run of digits in each id is compared, so 12A gives 12 and A5B7 gives
            // 5; an id without digits is skipped, a number equal to maxSeatNumber passes, and a
            // digit run too long for an int throws.
            if (m.find() && Integer.parseInt(m.group()) > maxSeatNumber) {
                return false;
            }
        }

        return true;
    }
}
