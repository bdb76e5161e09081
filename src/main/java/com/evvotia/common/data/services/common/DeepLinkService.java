/*
 * Pulls search settings out of a deep link Uri: passenger counts, travel date, city codes or
 * names, referrer, a train filter list, account email and token, and promo alias. It also checks
 * city codes against the city search command from CommandFactory. The parameter getters read the
 * Uri passed to them and return fallback values instead of throwing on missing or malformed text.
 * The validate methods run two city lookups on the io scheduler, combine them with zip, and hand
 * the result to the onSuccess or onFailed callback on the Android main thread.
 */
package com.evvotia.common.data.services.common;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.evvotia.common.domain.commands.CommandFactory;
import com.evvotia.common.domain.models.CityModel;
import com.evvotia.common.view.navigation.DLSearchNavigationUnit;
import com.evvotia.common.view.navigation.DLTrainListNavigationUnit;
import com.evvotia.common.view.utils.UfsServerTimezone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class DeepLinkService {

    private static final long SUTKI = 24 * 60 * 60 * 1000; // сутки
    
    private final CommandFactory commandFactory;

    private final Uri deepLink;

    public DeepLinkService(CommandFactory commandFactory, Uri deepLink) {
        this.commandFactory = commandFactory;
        this.deepLink = deepLink;
    }

    /**
     * Start of tomorrow in the device's default time zone: at 15:30 the result is 00:00:00.000 of
     * the next day, and add() carries over month and year ends.
     */
    private long getTomorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns 0 for a null Uri, for a missing or empty value, or for text that is not an integer:
     * adult=2 gives 2 and adult=two gives 0. A negative number such as -1 is returned as it is.
     */
    public int getAdult_param(Uri deepLink) {
        int result = 0;
        if (deepLink == null) return result;
        String sSearchParam = deepLink.getQueryParameter("adult");
        if (sSearchParam != null && sSearchParam.length() > 0) {
            try {
                result = Integer.parseInt(sSearchParam);
            } catch (NumberFormatException e) {
            }
        }
        return result;
    }

    /**
     * Same parsing rules as getAdult_param, for the baby key.
     */
    public int getBaby_param(Uri deepLink) {
        int result = 0;
        if (deepLink == null) return result;
        String sSearchParam = deepLink.getQueryParameter("baby");
        if (sSearchParam != null && sSearchParam.length() > 0) {
            try {
                result = Integer.parseInt(sSearchParam);
            } catch (NumberFormatException e) {
            }
        }
        return result;

    }

    /**
     * Same parsing rules as getAdult_param, for the children key.
     */
    public int getChildren_param(Uri deepLink) {
        int result = 0;
        if (deepLink == null) return result;
        String sSearchParam = deepLink.getQueryParameter("children");
        if (sSearchParam != null && sSearchParam.length() > 0) {
            try {
                result = Integer.parseInt(sSearchParam);
            } catch (NumberFormatException e) {
            }
        }
        return result;

    }

    /**
     * Returns the command's observable directly, so when and where the lookup runs depends on that
     * command.
     */
    public Observable<CityModel> getCityObservable(String stationCodeString) {
        return
                commandFactory.getSearchCitiesCommand().searchCityByIdObservable_R(stationCodeString, true);
    }

    /**
     * fromCallable defers the name search until subscription; it then runs on the subscribing
     * thread, and an exception from the command reaches the subscriber as an error.
     */
    public Observable<CityModel> getCityObservable_name(String cityName) {
        return Observable.fromCallable(
                new Callable<CityModel>() {
                    @Override
                    public CityModel call() throws Exception {
                        return commandFactory.getSearchCitiesCommand().searchCitiesForCheckMultiStation_R(cityName, Boolean.TRUE);
                    }

                }
        );
    }

    /**
     * Resolves the date key as follows: a null Uri gives null; a missing or empty value, or
     * tomorrow, gives the start of tomorrow; today gives the current instant; anything else is
     * parsed as ddMMyyyy in UTC.
     */
    public Date getDate_param(Uri deepLink) {
        if (deepLink == null) return null;
        String date_param = deepLink.getQueryParameter("date");
        Calendar resultDateCalendar = Calendar.getInstance(new UfsServerTimezone());
        if (date_param == null || date_param.length() <= 0)
            resultDateCalendar.setTimeInMillis(getTomorrow());
        else {
            if (date_param.equals("tomorrow")) {
                resultDateCalendar.setTimeInMillis(getTomorrow());
            } else if (date_param.equals("today")) {
                resultDateCalendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                // SimpleDateFormat is lenient by default and parses only a leading match, so an
                // overflowing day rolls into the next month and trailing characters are ignored
                // instead of raising ParseException.
                SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");   //param date must be in GMT+0
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    Date date = sdf.parse(date_param);
                    resultDateCalendar.setTimeInMillis(date.getTime());  //set date
                    // Moves the time to 12:00 in UfsServerTimezone on the calendar day the UTC
                    // midnight falls on in that zone. When that day is today, a link opened after
                    // noon server time lands before now and falls back to tomorrow below.
                    resultDateCalendar.set(Calendar.HOUR_OF_DAY, 12);    // set hours to 12:00
                    resultDateCalendar.set(Calendar.MINUTE, 0);
                    Calendar currentDateCalendar = Calendar.getInstance(new UfsServerTimezone());
                    Calendar maxDateCalendar = Calendar.getInstance(new UfsServerTimezone());
                    maxDateCalendar.add(Calendar.DATE, 90);
                    // The accepted window runs from now to exactly 90 days from now at the current
                    // time of day, and both bounds compare instants.
                    if (resultDateCalendar.before(currentDateCalendar) || resultDateCalendar.after(maxDateCalendar))
                        resultDateCalendar.setTimeInMillis(getTomorrow());  // если дата в прошлом или дальше чем 90 дней от сегодня
                } catch (ParseException e) {
                    resultDateCalendar.setTimeInMillis(getTomorrow());    // только если нельзя распарсить дату
                    Log.e("111", this.getClass().getName() + " " + e);
                }
            }
        }
        return new Date(resultDateCalendar.getTimeInMillis());
    }

    /**
     * Same rules as getDate_param except that explicit dates use the dd.MM.yyyy pattern, so the
     * two methods accept different link formats.
     */
    public Date getDate_urlParam(Uri deepLink) {
        if (deepLink == null) return null;
        String date_param = deepLink.getQueryParameter("date");
        Calendar resultDateCalendar = Calendar.getInstance(new UfsServerTimezone());
        if (date_param == null || date_param.length() <= 0)
            resultDateCalendar.setTimeInMillis(getTomorrow());
        else {
            if (date_param.equals("tomorrow")) {
                resultDateCalendar.setTimeInMillis(getTomorrow());
            } else if (date_param.equals("today")) {
                resultDateCalendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");   //param date must be in GMT+0
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    Date date = sdf.parse(date_param);
                    resultDateCalendar.setTimeInMillis(date.getTime());  //set date
                    resultDateCalendar.set(Calendar.HOUR_OF_DAY, 12);    // set hours to 12:00
                    resultDateCalendar.set(Calendar.MINUTE, 0);
                    Calendar currentDateCalendar = Calendar.getInstance(new UfsServerTimezone());
                    Calendar maxDateCalendar = Calendar.getInstance(new UfsServerTimezone());
                    maxDateCalendar.add(Calendar.DATE, 90);
                    if (resultDateCalendar.before(currentDateCalendar) || resultDateCalendar.after(maxDateCalendar))
                        resultDateCalendar.setTimeInMillis(getTomorrow());  // если дата в прошлом или дальше чем 90 дней от сегодня
                } catch (ParseException e) {
                    resultDateCalendar.setTimeInMillis(getTomorrow());    // только если нельзя распарсить дату
                    Log.e("111", this.getClass().getName() + " " + e);
                }
            }
        }
        return new Date(resultDateCalendar.getTimeInMillis());
    }

    /**
     * The key is case sensitive. A null Uri gives null, while a missing or empty value gives an
     * empty string, so callers can tell the two cases apart.
     */
    public String getFromCity_param(Uri deepLink) {
        if (deepLink == null) return null;
        String sSearchParam = deepLink.getQueryParameter("From");
        sSearchParam = TextUtils.isEmpty(sSearchParam) ? "" : sSearchParam;
        return sSearchParam;
    }

    /**
     * Reads the two path pieces after the kupit-zhd-bilety marker and before the query, so text
     * A/B?x gives the pair (A, B). The split is at the first slash, so A/B/C gives (A, B/C). Null
     * comes back when the Uri is null, when the lower-cased link lacks the marker, or when either
     * piece is empty.
     */
    public Pair<String, String> getFromToCityUrlPart(Uri url) {
        Pair<String, String> SearchParam = null;
        if (url == null) return null;
        if (url.toString().toLowerCase(Locale.ROOT).contains("/kupit-zhd-bilety/")) {

            int start = url.toString().indexOf("/kupit-zhd-bilety/") + "/kupit-zhd-bilety/".length();
            int end = url.toString().indexOf("?");
            String city = url.toString().substring(start, end);

            if (!TextUtils.isEmpty(city)) {
                int index = city.indexOf("/");
                String from = city.substring(0, index);
                String to = city.substring(from.length() + 1);
                if ((!TextUtils.isEmpty(from)) && (!TextUtils.isEmpty(to))) {
                    SearchParam = new Pair<>(from, to);
                }
            }
        }
        return SearchParam;
    }

    /**
     * Falls back to ref_pushparam only when referrer is absent; a present but empty referrer gives
     * an empty string without trying the fallback.
     */
    public String getReferrer_param(Uri deepLink) {
        if (deepLink == null) return null;
        String referrer_param = deepLink.getQueryParameter("referrer");
        if (referrer_param == null) referrer_param = deepLink.getQueryParameter("ref_pushparam");
        referrer_param = TextUtils.isEmpty(referrer_param) ? "" : referrer_param;
        return referrer_param;
    }

    /**
     * Mirrors getFromCity_param for the To key.
     */
    public String getToCity_param(Uri deepLink) {
        if (deepLink == null) return null;
        String sSearchParam = deepLink.getQueryParameter("To");
        sSearchParam = TextUtils.isEmpty(sSearchParam) ? "" : sSearchParam;
        return sSearchParam;

    }

    /**
     * Split with limit -1 keeps empty items, trailing ones included, so a,,b, becomes a, empty, b,
     * empty. Returns null, not an empty list, for a null Uri or for a missing or empty value.
     */
    public List<String> getTrainListFilter_param(Uri deepLink) {
        if (deepLink == null) return null;
        List<String> listTypeTrain = null;
        String sSearchParam = deepLink.getQueryParameter("trainList");
        if (sSearchParam != null && sSearchParam.length() > 0) {
            listTypeTrain = new ArrayList<>();
            listTypeTrain.addAll(Arrays.asList(sSearchParam.split(",", -1)));
        }
        return listTypeTrain;
    }

    /**
     * Returns the raw value, or null when the Uri or the key is missing.
     */
    public String get_LK_Email_param(Uri deepLink) {
        if (deepLink == null) return null;
        return deepLink.getQueryParameter("email");

    }

    public String get_LK_Token_param(Uri deepLink) {
        if (deepLink == null) return null;
        return deepLink.getQueryParameter("token");
    }

    /**
     * Uses the last path segment as the alias. Gives null when there is no segment or when it
     * equals akcii or PROMO_ACTIONS, ignoring case.
     */
    public String get_promo_alias(Uri deepLink) {
        String aliasURL = null;
        if (deepLink != null) {
            aliasURL = deepLink.getLastPathSegment();
            if (aliasURL == null ||
                    (aliasURL.compareToIgnoreCase("akcii") == 0) ||
                    (aliasURL.compareToIgnoreCase("PROMO_ACTIONS") == 0))
                aliasURL = null;
        }
        return aliasURL;
    }

    /**
     * The query key wins when present, and only its absence falls back to the path alias. In this
     * branch only akcii is mapped to null, so a PROMO_ACTIONS query value is returned as it is.
     */
    public String get_promo_push_alias(Uri deepLink) {
        String aliasURL = null;
        if (deepLink != null) {
                aliasURL = deepLink.getQueryParameter("action_alias_pushparam");
                if (aliasURL==null) aliasURL=get_promo_alias(deepLink);
                else if (aliasURL.compareToIgnoreCase("akcii") == 0) aliasURL = null;
        }
        return aliasURL;
    }

    /**
     * Reports true only when both lookups return a city whose station code, as text, equals the
     * code that was passed in. zip emits after both sources emit, and an error from either goes to
     * onFailed. A source that completes without a value ends the stream with no callback at all.
     */
    public void isTrainListParamValid(String fromCityCode, String toCityCode, final int adult, Action1<Boolean> onSuccess, Action1<Throwable> onFailed) {
        Observable.zip(
                getCityObservable(fromCityCode),
                getCityObservable(toCityCode),
                new Func2<CityModel, CityModel, Boolean>() {
                    @Override
                    public Boolean call(CityModel fromCity, CityModel toCity) {
                        return ((fromCity != null) &&
                                (String.valueOf(fromCity.stationCode).equals(fromCityCode)) &&
                                (toCity != null) &&
                                (String.valueOf(toCity.stationCode).equals(toCityCode)));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        onSuccess,
                        onFailed
                );
    }

    /**
     * A null or empty code becomes a fixed default; any other string, even one naming no station,
     * is returned unchanged.
     */
    public String validateFromCity(String fromCityCode){
            if ((fromCityCode==null)||(fromCityCode.length()==0)){
                fromCityCode = "2000000";
            }
            return fromCityCode;
    }

    /**
     * Same rule as validateFromCity, with its own default code.
     */
    public String validateToCity(String toCityCode){

            if ((toCityCode==null)||(toCityCode.length()==0)){
                toCityCode = "2004000";
            }

            return toCityCode;
    }

    /**
     * Looks up the codes exactly as given, without defaulting them first. The result holds either
     * both given codes or both defaults. For example, if the from city is found but the to city is
     * not, the to side becomes its default, no longer matches its input, and both sides are reset.
     */
    public void validateSearchParam(final String fromCityCode, final String toCityCode, final int adult, Action1<DLSearchNavigationUnit.DLSearchData> onSuccess, Action1<Throwable> onFailed ) {
        Observable.zip(
                getCityObservable(fromCityCode),
                getCityObservable(toCityCode),
                (fromCity, toCity) -> {
                    // fromCity and toCity can be NULL !!
                    DLSearchNavigationUnit.DLSearchData searchData = new DLSearchNavigationUnit.DLSearchData();
                    // The stored codes come from the lookup results, not from the arguments, so a
                    // match against the input at the next step means the lookup found that exact
                    // code.
                    searchData.fromCity = validateFromCity(fromCity==null?null:String.valueOf(fromCity.stationCode));
                    searchData.toCity = validateToCity(toCity==null?null:String.valueOf(toCity.stationCode));
                    if (!fromCityCode.equals(searchData.fromCity)||!toCityCode.equals(searchData.toCity)){
                        searchData.fromCity = validateFromCity(null);
                        searchData.toCity = validateToCity(null);
                    }
                    return searchData;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onFailed);
    }

    /**
     * Empty codes are defaulted before lookup. Each city that is not found falls back to its own
     * default, so here one found city can be paired with a default. A positive adult count is
     * kept; otherwise the list is for one adult.
     */
    public void validateTrainListParam(final String fromCityCode, final String toCityCode, final int adult, Action1<DLTrainListNavigationUnit.TrainListData> onSuccess, Action1<Throwable> onFailed) {

        // Defaulting up front means the lookups never receive a null or empty code.
        final String _fromCityCode = validateFromCity(fromCityCode);
        final String _toCityCode = validateToCity(toCityCode);

        Observable.zip(
                getCityObservable(_fromCityCode),
                getCityObservable(_toCityCode),
                new Func2<CityModel, CityModel, DLTrainListNavigationUnit.TrainListData>() {
                    @Override
                    public DLTrainListNavigationUnit.TrainListData call(CityModel fromCity, CityModel toCity) {

                        // fromCity and toCity can be NULL !!

                        DLTrainListNavigationUnit.TrainListData trainListData = new DLTrainListNavigationUnit.TrainListData();
                        // Stores the looked-up station code, so a found city is kept in the form
                        // the lookup returns rather than as the text that was passed in.
                        trainListData.setFromCity(validateFromCity(fromCity==null?null:String.valueOf(fromCity.stationCode)));
                        trainListData.setToCity(validateToCity(toCity==null?null:String.valueOf(toCity.stationCode)));
                        if (adult > 0) trainListData.setAdults(adult);
                        return trainListData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onFailed);
    }

    /**
     * Works on city names, not codes. Empty names become fixed defaults, and the names pass
     * through with no lookup or check. fromCallable only moves building the data onto the io
     * scheduler and delivering it onto the main thread, as in the code-based methods.
     */
    public void validateTrainListWithStationNamesParam(String  _fromCityCode,  String _toCityCode, Action1<DLTrainListNavigationUnit.TrainListData> onSuccess, Action1<Throwable> onFailed ){
       final String fromCityCode = TextUtils.isEmpty(_fromCityCode)?"Москва": _fromCityCode;
        final  String  toCityCode = TextUtils.isEmpty(_toCityCode)?"Санкт-Петербург":_toCityCode;

        Observable.fromCallable(new Callable<DLTrainListNavigationUnit.TrainListData>() {
            @Override
            public DLTrainListNavigationUnit.TrainListData call() throws Exception {
                DLTrainListNavigationUnit.TrainListData trainListData = new DLTrainListNavigationUnit.TrainListData();
                trainListData.setFromCity(fromCityCode);
                trainListData.setToCity(toCityCode);
                return trainListData;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onFailed);
    }
}
