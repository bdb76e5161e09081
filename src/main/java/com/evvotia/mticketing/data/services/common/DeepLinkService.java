/*
 * Reads query parameters and path segments from a deep-link Uri and turns them into search or
 * train-list navigation data. The getters each take a Uri, return null, or 0 for passenger counts,
 * when it is null, and fall back to empty strings, zero counts or tomorrow's date when a value is
 * missing or malformed. The validate methods look both station ids up through the city search
 * command, run the lookups on the io scheduler, and hand the outcome to success or error callbacks
 * on the Android main thread.
 */
package com.evvotia.mticketing.data.services.common;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.evvotia.mticketing.domain.commands.CommandFactory;
import com.evvotia.mticketing.domain.models.CityModel;
import com.evvotia.mticketing.view.navigation.DLSearchNavigationUnit;
import com.evvotia.mticketing.view.navigation.DLTrainListNavigationUnit;
import com.evvotia.mticketing.view.utils.UfsServerTimezone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class DeepLinkService {
    private static final long SUTKI = 24 * 60 * 60 * 1000;

    private final CommandFactory commandFactory;
    private final Uri deepLink;

    public DeepLinkService(CommandFactory commandFactory, Uri deepLink) {
        this.commandFactory = commandFactory;
        this.deepLink = deepLink;
    }

    /**
     * Missing and empty parameters both come back as an empty string, so only a null Uri yields
     * null; the From, idTrans and To getters follow the same rule.
     */
    public String getAction_param(Uri uri) {
        if (uri == null) {
            return null;
        }
        String result = uri.getQueryParameter("scr_pushparam");
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * A missing, empty or non-numeric value gives 0; e.g. adult=2 gives 2 and adult=two gives 0,
     * while a signed value such as -1 parses and passes through unchanged.
     */
    public int getAdult_param(Uri uri) {
        if (uri == null) {
            return 0;
        }
        int result = 0;
        String adultStr = uri.getQueryParameter("adult");
        if (adultStr != null && adultStr.length() > 0) {
            try {
                result = Integer.parseInt(adultStr);
            } catch (NumberFormatException e) {
                result = 0;
            }

            return result;
        } else {
            return result;
        }
    }

    /**
     * Same parsing and fallback to 0 as getAdult_param, applied to the baby parameter.
     */
    public int getBaby_param(Uri uri) {
        if (uri == null) {
            return 0;
        }
        int result = 0;
        String babyStr = uri.getQueryParameter("baby");
        if (babyStr != null && babyStr.length() > 0) {
            try {
                result = Integer.parseInt(babyStr);
            } catch (NumberFormatException e) {
                result = 0;
            }

            return result;
        } else {
            return result;
        }
    }

    /**
     * Same parsing and fallback to 0 as getAdult_param, applied to the children parameter.
     */
    public int getChildren_param(Uri uri) {
        if (uri == null) {
            return 0;
        }
        int result = 0;
        String childrenStr = uri.getQueryParameter("children");
        if (childrenStr != null && childrenStr.length() > 0) {
            try {
                result = Integer.parseInt(childrenStr);
            } catch (NumberFormatException e) {
                result = 0;
            }

            return result;
        } else {
            return result;
        }
    }

    /**
     * Looks a station up by its id string through the city search command; the lookups in the
     * validate methods all go through here.
     */
    public Observable<CityModel> getCityObservable(String cityStr) {
        return commandFactory.getSearchCitiesCommand()
                .searchCityByIdObservable_R(cityStr, true);
    }

    /**
     * Resolves the date parameter in the server time zone: today and tomorrow are keywords,
     * anything else must match ddMMyyyy, and a missing, unparseable or out-of-range value falls
     * back to the start of tomorrow.
     */
    public Date getDate_param(Uri uri) {
        if (uri == null) {
            return null;
        }
        String dataStr = uri.getQueryParameter("date");
        Calendar calendarResult = Calendar.getInstance(new UfsServerTimezone());
        if (dataStr != null && dataStr.length() > 0) {
            if (dataStr.equals("tomorrow")) {
                calendarResult.setTimeInMillis(this.getTomorrow());
            } else if (dataStr.equals("today")) {
                calendarResult.setTimeInMillis(System.currentTimeMillis());
            } else {
                // The text is read as midnight UTC of the given day, before being moved into the
                // server zone below.
                SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy");
                TimeZone tz = TimeZone.getTimeZone("UTC");
                format.setTimeZone(tz);

                try {
                    Date valDate = format.parse(dataStr);

                    calendarResult.setTimeInMillis(valDate.getTime());
                    // Pins the time to 12:00 of the resulting day in the server zone before the
                    // window check; seconds and milliseconds stay at the zero the parse gave.
                    calendarResult.set(Calendar.HOUR_OF_DAY, 12);
                    calendarResult.set(Calendar.MINUTE, 0);


                    Calendar calendar_start = Calendar.getInstance(new UfsServerTimezone());
                    Calendar calendar_end = Calendar.getInstance(new UfsServerTimezone());
                    calendar_end.add(Calendar.DAY_OF_MONTH, 90);

                    // The accepted window runs from the current moment to 90 days ahead; e.g. a
                    // date 91 days out, or any day before today, is replaced by tomorrow.
                    if (calendarResult.before(calendar_start) || calendarResult.after(calendar_end)) {
                        calendarResult.setTimeInMillis(this.getTomorrow());
                    }
                } catch (ParseException e) {
                    // A parse failure is logged and then treated like a missing date.
                    calendarResult.setTimeInMillis(this.getTomorrow());
                    Log.e("111", this.getClass().getName() + " " + e.toString());
                }

            }
        } else {
            calendarResult.setTimeInMillis(this.getTomorrow());
        }

        Date result = new Date(calendarResult.getTimeInMillis());
        return result;
    }

    /**
     * Start of the next day at 00:00:00.000 in the device's default time zone; add rolls month and
     * year ends over.
     */
    private long getTomorrow() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    public String getFromCity_param(Uri uri) {
        if (uri == null) {
            return null;
        }
        String result = uri.getQueryParameter("From");
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public String getIdTrans_param(Uri uri) {
        if (uri == null) {
            return null;
        }
        String result = uri.getQueryParameter("idTrans");
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * Falls back to ref_pushparam only when referrer is absent; a referrer that is present but
     * empty is not replaced and returns an empty string.
     */
    public String getReferrer_param(Uri uri) {
        if (uri == null) {
            return null;
        }
        String result = uri.getQueryParameter("referrer");
        if (result == null) {
            result = uri.getQueryParameter("ref_pushparam");
        }
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public String getToCity_param(Uri uri) {
        if (uri == null) {
            return null;
        }
        String result = uri.getQueryParameter("To");
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * Splitting with limit -1 keeps empty pieces, so a,,b gives three entries and a trailing comma
     * adds an empty last entry; a missing or empty parameter returns null, not an empty list.
     */
    public List<String> getTrainListFilter_param(Uri uri) {
        if (uri == null) {
            return null;
        }
        ArrayList result = null;
        String trainListStr = uri.getQueryParameter("trainList");
        if (trainListStr != null && trainListStr.length() > 0) {
            result = new ArrayList();
            List<String> trains = Arrays.asList(trainListStr.split(",", -1));
            result.addAll(trains);
        }

        return result;
    }

    /**
     * Unlike the getters above, these three return the raw value, with no empty-string
     * substitution when the parameter is absent.
     */
    public String get_LK_Email_param(Uri uri) {
        return uri == null ? null : uri.getQueryParameter("email");
    }

    public String get_LK_IsAutoRegistration_param(Uri uri) {
        return uri == null ? null : uri.getQueryParameter("is_auto_registration");
    }

    public String get_LK_Token_param(Uri uri) {
        return uri == null ? null : uri.getQueryParameter("token");
    }

    /**
     * The last path segment is the alias, except akcii in any letter case, which yields null; e.g.
     * a path ending in /akcii/summer gives summer, and one ending in /akcii gives null.
     */
    public String get_promo_alias(Uri uri) {
        if (uri == null) {
            return null;
        }
        String ret = uri.getLastPathSegment();
        return (ret != null && ret.compareToIgnoreCase("akcii") == 0) ? null : ret;
    }

    /**
     * Prefers action_alias_pushparam and uses the path alias only when that parameter is absent;
     * either source turns akcii into null.
     */
    public String get_promo_push_alias(Uri uri) {
        if (uri == null) {
            return null;
        }
        String ret = uri.getQueryParameter("action_alias_pushparam");
        if (ret == null) {
            return this.get_promo_alias(uri);
        }
        return (ret.compareToIgnoreCase("akcii") == 0) ? null : ret;
    }

    public void isTrainListParamValid(final String fromStr, final String toStr, final int adult, final int children, final int baby, Action1<Boolean> success, Action1<Throwable> error) {
        // zip pairs one result from each lookup; an error from either lookup goes to the error
        // callback.
        Observable obs = Observable.zip(
                getCityObservable(fromStr), getCityObservable(toStr), new Func2<CityModel, CityModel, Boolean>() {
                    public Boolean call(CityModel fromCity, CityModel toCity) {

                        // True only when both lookups return a city whose stationCode, as a
                        // string, equals the requested id exactly.
                        Boolean result = fromCity != null && String.valueOf(fromCity.stationCode).equals(fromStr) &&
                                toCity != null && String.valueOf(toCity.stationCode).equals(toStr);


                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Subscribes at once, so the lookups start as soon as the method is called.
        obs.subscribe(success, error);
    }

    /**
     * Substitutes the fixed default departure code when the value is null or empty; validateToCity
     * does the same for arrival.
     */
    public String validateFromCity(String fromCity) {
        return (fromCity == null || fromCity.length() == 0) ? "2000000" : fromCity;
    }

    public void validateSearchParam(final String fromStr, final String toStr, final int adult, final int children, final int baby, Action1<DLSearchNavigationUnit.DLSearchData> success, Action1<Throwable> error) {
        Observable obs = Observable.zip(
                getCityObservable(fromStr), getCityObservable(toStr), new Func2<CityModel, CityModel, DLSearchNavigationUnit.DLSearchData>() {
                    public DLSearchNavigationUnit.DLSearchData call(CityModel fromCity, CityModel toCity) {

                        DLSearchNavigationUnit.DLSearchData result = new DLSearchNavigationUnit.DLSearchData();

                        String fromCityStr = fromCity == null ? null : String.valueOf(fromCity.stationCode);
                        // A lookup that returns no city yields null here, which validateFromCity
                        // turns into the default code.
                        result.fromCity = DeepLinkService.this.validateFromCity(fromCityStr);

                        String toCityStr = toCity == null ? null : String.valueOf(toCity.stationCode);
                        result.toCity = DeepLinkService.this.validateToCity(toCityStr);

                        // If either resolved code differs from its requested id, both sides reset
                        // to the defaults together; e.g. a valid departure with an unknown arrival
                        // yields the default pair.
                        if (!fromStr.equals(result.fromCity) || !toStr.equals(result.toCity)) {
                            result.fromCity = DeepLinkService.this.validateFromCity(null);
                            result.toCity = DeepLinkService.this.validateToCity(null);
                        }


                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        obs.subscribe(success, error);
    }

    public String validateToCity(String toCity) {
        return (toCity == null || toCity.length() == 0) ? "2004000" : toCity;
    }

    /**
     * Unlike validateSearchParam, the defaults are applied before the lookups, and a resolved code
     * that differs from the request is kept rather than reset.
     */
    public void validateTrainListParam(String fromCity, String toCity, int adult, int children, int baby, Action1<DLTrainListNavigationUnit.TrainListData> success, Action1<Throwable> error) {
        final String newFromCity = validateFromCity(fromCity);
        final String newToCity = validateToCity(toCity);
        Observable obs = Observable.zip(
                getCityObservable(newFromCity), getCityObservable(newToCity), new Func2<CityModel, CityModel, DLTrainListNavigationUnit.TrainListData>() {
                    public DLTrainListNavigationUnit.TrainListData call(CityModel fromCity, CityModel toCity) {

                        DLTrainListNavigationUnit.TrainListData result = new DLTrainListNavigationUnit.TrainListData();

                        String fromCityStr = fromCity == null ? null : String.valueOf(fromCity.stationCode);
                        result.setFromCity(DeepLinkService.this.validateFromCity(fromCityStr));

                        String toCityStr = toCity == null ? null : String.valueOf(toCity.stationCode);
                        result.setToCity(DeepLinkService.this.validateToCity(toCityStr));

                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        obs.subscribe(success, error);
    }
}
