/*
 * Validates contact email and phone fields and seat numbers for an order, and replaces a passenger
 * in a list. The throwing email check runs an extra email test and then a regex through
 * validatePattern; the phone check runs only the regex. A failure becomes a
 * ValidationServiceException whose message comes from string resources read through the stored
 * application context. validateFormFlowable instead checks all its inputs in one pass, gathers the
 * findings in one MTException.ValidationServiceException and emits Loading followed by Success or
 * Failure. validatePattern, additionalEmailValidation and updatePassengerPassage rewrap any other
 * exception as ValidationServiceException.
 */
package com.evvotia.mticketing.data.services.validation.to50;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.data.services.validation.ValidationServiceException;
import com.evvotia.mticketing.domain.models.PassengerPassage;
import com.evvotia.mticketing.domain.models.to50.PassageModel;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;
import com.evvotia.mticketing.model.common.MTException;
import com.evvotia.mticketing.model.common.Resource;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Класс валидации полей
 */
public class UfsValidationService implements ValidationService {
    /**
     * A plus sign and then 10 to 14 digits, with no spaces or dashes; applied to numbers that do
     * not start with +7.
     */
    public static final String VALIDATION_PATTERN_PHONE = "^[+][0-9]{10,14}$";
    /**
     * Exactly ten digits after +7, so a +7 number with eleven digits fails here even though it
     * would fit the general pattern.
     */
    public static final String VALIDATION_PATTERN_PHONE7 = "^[+][7][0-9]{10}$";
    /**
     * The domain must end in a dot and at least two letters; a plus is allowed only in the first
     * part of the local name.
     */
    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
    private static final String NAME_PATTERN = "^[a-zA-Zа-яёЁА-Я \\'\\-]+$";
    private Context context;

    public UfsValidationService(Context context) {
        // Holds the application context, so the service does not keep the caller's Activity or
        // other short-lived context alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Валидация паттерна
     *
     * @param str     - строка для валидации
     * @param pattern - паттерн
     * @param errMsg  - сообщение об ошибке
     */
    private void validatePattern(String str, String pattern, String errMsg) {
        // A null str throws NullPointerException here, which the second catch wraps with that
        // cause and without any resource message.
        try {
            if (!str.matches(pattern)) {
                throw new ValidationServiceException(errMsg);
            }
        } catch (ValidationServiceException exp) {
            throw exp;
        } catch (Exception exp) {
            throw new ValidationServiceException(exp);
        }
    }

    /**
     * Обновление пассажира в списке
     *
     * @param passageDatas            - список пассажирчкий
     * @param indexOfPass             - индекс обновляемого пассажира
     * @param updatedPassengerPassage - новые данные пассажира
     * @param pass                    - тип пассажира
     * @return - список с обновленным пассажиром
     */
    @Override
    public List<PassengerPassage> updatePassengerPassage(List<PassengerPassage> passageDatas, int indexOfPass,
                                                         Passenger updatedPassengerPassage, Passenger.AgeType pass) {
        try {
            List<Passenger> pasengers = new ArrayList<>(passageDatas.size());
            for (PassengerPassage item : passageDatas) {
                pasengers.add(item.passenger);
            }
            // Works on a copy, so the caller's list is left unchanged; only the slot at
            // indexOfPass is replaced.
            List<PassengerPassage> updatedPasengers = new ArrayList<>(passageDatas);

            // An empty list or an index at or past the end returns the unchanged copy; a negative
            // index makes get throw, which ends up wrapped.
            if (passageDatas.size() > 0 && indexOfPass < passageDatas.size()) {
                // Only isAdditionalPass and isMkl are carried over from the old entry; the new
                // entry gets null as its third argument.
                PassengerPassage updPess = new PassengerPassage(updatedPassengerPassage, pass, null);
                updPess.isAdditionalPass = passageDatas.get(indexOfPass).isAdditionalPass;
                updPess.isMkl = passageDatas.get(indexOfPass).isMkl;
                updatedPasengers.set(indexOfPass, updPess);
            }
            return updatedPasengers;
        } catch (ValidationServiceException exp) {
            throw exp;
        } catch (Exception exp) {
            throw new ValidationServiceException(exp);
        }
    }

    /**
     * Проверить не содержит ли номер места в списке больше максимальной вместимости вагона
     *
     * @param selectedPlaces - список выбранных мест
     * @param seatNumber     - вместимость вагона
     * @return - результат валидации корректно/некорректно
     */
    @Override
    public boolean validateAvailableSeatNumbers(List<PassageModel> selectedPlaces, int seatNumber) {
        boolean iRes = false;
        // A null or empty list counts as invalid, so false means either nothing selected or a seat
        // out of range.
        iRes = (selectedPlaces == null || selectedPlaces.size() == 0);
        if (iRes) {
            return false;
        }
        // Takes the first run of digits in each id, so an id of 12A gives 12, which fails when
        // seatNumber is 10; ids with no digits pass unchecked.
        Pattern p = Pattern.compile("\\d+");
        for (PassageModel pl : selectedPlaces) {
            Matcher mPla = p.matcher(pl.getPassageId());
            boolean hasNumber = mPla.find();

            if (hasNumber && Integer.parseInt(mPla.group()) > seatNumber) {
                return false;
            }
        }
        return true;
    }

    private void additionalEmailValidation(String input, String errMsg) {
        try {
            // True from this check means the address is rejected; an empty errMsg falls back to
            // the generic email message.
            boolean isEman = AdditionalEmailValidation.INSTANCE.additionalEmailValidationError(input);
            if (isEman) {
                throw new ValidationServiceException(TextUtils.isEmpty(errMsg) ? context.getString(R.string.lk_email_pattern_error) : errMsg);
            }
        } catch (ValidationServiceException exp) {
            throw exp;
        } catch (Exception exp) {
            throw new ValidationServiceException(exp);
        }
    }

    private void additionalEmailValidation(String input) {
        additionalEmailValidation(input, "");
    }


    /**
     * Валидация поля Эл. почта на экране с данными пассажира после заказа (Фьючи)
     *
     * @param email - значение поля
     */
    @Override
    public void validateContactEmail(String email) {
        // The extra check runs first, so an address it rejects gets lk_email_pattern_error rather
        // than the contact-screen message.
        additionalEmailValidation(email);
        validatePattern(email, EMAIL_PATTERN, context.getString(R.string.passenger_info_email_error));
    }

    /**
     * Валидация поля Телефон на экране с данными пассажира после заказа (Фьючи)
     *
     * @param phone - значение поля
     */
    @Override
    public void validateContactPhone(String phone) {
        // Both branches report the same message; a null phone throws NullPointerException here,
        // outside validatePattern, so it is not rewrapped.
        if (phone.startsWith("+7")) {
            validatePattern(phone, VALIDATION_PATTERN_PHONE7, context.getString(R.string.passenger_info_phone_error));
        } else {
            validatePattern(phone, VALIDATION_PATTERN_PHONE, context.getString(R.string.passenger_info_phone_error));
        }
    }

    /**
     * Валидация поля Эл. почта на экране с данными пассажира после заказа (Фьючи)
     *
     * @param email - значение поля
     */
    @Override
    public void validateEmail(String email) {
        additionalEmailValidation(email);
        validatePattern(email, EMAIL_PATTERN, context.getString(R.string.lk_email_pattern_error));
    }

    /**
     * Валидация полей формы на экране с данными пассажира после заказа (Фьючи)
     *
     * @param email             - значение поля эл. почты
     * @param phone             - значение поля телефон
     * @param passengerPassages - лист пассажиров
     * @return - сотояние валидации
     */
    @Override
    public Flowable<Resource<Void>> validateFormFlowable(String email, String phone, List<PassengerPassage> passengerPassages, boolean isAllowBooking) {
        return Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<Void>> emitter) throws Exception {
                // Loading goes out before any check runs, and all checks then run synchronously
                // inside subscribe.
                emitter.onNext(new Resource.Loading<>());
                // Collects every failing rule instead of stopping at the first, so one Failure can
                // flag several fields.
                MTException.ValidationServiceException ve = new MTException.ValidationServiceException();

                for (PassengerPassage passengerPassage : passengerPassages) {
                    // Any entry without a passenger marks the form incomplete; an empty list adds
                    // no error.
                    if (passengerPassage.passenger == null) {
                        ve.setERROR_NOT_ALL_PASSAGES_FILL(true);
                    }
                }

                // A null email or phone is skipped rather than flagged; a non-null email fails on
                // either the pattern or the extra check.
                if (email != null && (!email.matches(EMAIL_PATTERN) || AdditionalEmailValidation.INSTANCE.additionalEmailValidationError(email))) {
                    ve.setERROR_MAIL_INCORRECT(true);
                }

                if (phone != null) {
                    if (phone.startsWith("+7")) {
                        if (!phone.matches(VALIDATION_PATTERN_PHONE7)) {
                            ve.setERROR_PHONE_INCORRECT(true);
                        }
                    } else if (!phone.matches(VALIDATION_PATTERN_PHONE)) {
                        ve.setERROR_PHONE_INCORRECT(true);
                    }

                }

                if (!isAllowBooking) {
                    ve.setERROR_NEED_ALLOW_BOOKING_AGREE(true);
                }
                // Exactly one Success or Failure follows Loading, and the stream then completes.
                if (ve.hasErrors()) {
                    emitter.onNext(new Resource.Failure<Void>(ve));
                } else {
                    emitter.onNext(new Resource.Success<>());
                }
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public void validateEmail(String email, String errMsg) {
        additionalEmailValidation(email, errMsg);
        // An empty or null errMsg falls back to lk_email_pattern_error, the same fallback
        // additionalEmailValidation uses.
        validatePattern(email, EMAIL_PATTERN, TextUtils.isEmpty(errMsg) ? context.getString(R.string.lk_email_pattern_error) : errMsg);
    }
}
