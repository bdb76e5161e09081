// Stand-in of the booking API for local runs and tests: its own stations, lines, trains, cars and seats.
package stubs.backend;

import static stubs.backend.Json.obj;
import static stubs.backend.Json.round2;
import static stubs.backend.Json.wall;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Railway {
    static final ZoneId MSK = ZoneId.of("Europe/Moscow");
    static final String OWNER = "Стенд";

    /** code;city;city (en);station;station (en);latitude;longitude */
    private static final String[] STATIONS = {
        "2000001;Москва;Moscow;Москва Курская;Moscow Kurskaya;55.7580;37.6610",
        "2000002;Москва;Moscow;Москва Ярославская;Moscow Yaroslavskaya;55.7770;37.6570",
        "2006004;Москва;Moscow;Москва Октябрьская;Moscow Oktyabrskaya;55.7760;37.6550",
        "2000003;Москва;Moscow;Москва Казанская;Moscow Kazanskaya;55.7730;37.6570",
        "2004001;Санкт-Петербург;Saint Petersburg;Санкт-Петербург Главный;Saint Petersburg Glavny;59.9300;30.3620",
        "2004006;Санкт-Петербург;Saint Petersburg;Санкт-Петербург Ладожский;Saint Petersburg Ladozhsky;59.9320;30.4410",
        "2004460;Великий Новгород;Veliky Novgorod;Великий Новгород;Veliky Novgorod;58.5430;31.2640",
        "2024600;Тверь;Tver;Тверь;Tver;56.8350;35.8910",
        "2060340;Владимир;Vladimir;Владимир;Vladimir;56.1290;40.4080",
        "2060001;Нижний Новгород;Nizhny Novgorod;Нижний Новгород Московский;Nizhny Novgorod Moskovsky;56.3220;43.9460",
        "2060500;Казань;Kazan;Казань Пассажирская;Kazan Passazhirskaya;55.7880;49.1010",
        "2030000;Екатеринбург;Yekaterinburg;Екатеринбург Пассажирский;Yekaterinburg Passazhirsky;56.8580;60.6030",
        "2030400;Тюмень;Tyumen;Тюмень;Tyumen;57.1420;65.5280",
        "2040000;Омск;Omsk;Омск Пассажирский;Omsk Passazhirsky;54.9430;73.3760",
        "2044000;Новосибирск;Novosibirsk;Новосибирск Главный;Novosibirsk Glavny;55.0350;82.8970",
        "2000150;Тула;Tula;Тула Московский вокзал;Tula Moskovsky;54.2000;37.6330",
        "2000160;Орёл;Oryol;Орёл;Oryol;52.9660;36.0940",
        "2000170;Курск;Kursk;Курск;Kursk;51.6740;36.2160",
        "2000180;Белгород;Belgorod;Белгород;Belgorod;50.5960;36.5900",
        "2000190;Рязань;Ryazan;Рязань-1;Ryazan-1;54.6320;39.7370",
        "2014000;Воронеж;Voronezh;Воронеж-1;Voronezh-1;51.6710;39.1860",
        "2024700;Ростов-на-Дону;Rostov-on-Don;Ростов Главный;Rostov Glavny;47.2170;39.6880",
        "2064130;Краснодар;Krasnodar;Краснодар-1;Krasnodar-1;45.0360;38.9800",
        "2064788;Сочи;Sochi;Сочи;Sochi;43.5920;39.7260",
        "2010000;Ярославль;Yaroslavl;Ярославль Главный;Yaroslavl Glavny;57.6260;39.8430",
        "2010290;Вологда;Vologda;Вологда-1;Vologda-1;59.2070;39.8640",
        "2004300;Петрозаводск;Petrozavodsk;Петрозаводск;Petrozavodsk;61.7840;34.3470",
        "2004200;Мурманск;Murmansk;Мурманск;Murmansk;68.9710;33.0750",
    };
    /** Cities with several stations also have a code of their own. */
    private static final String[] CITY_CODES = {"Москва;2000000", "Санкт-Петербург;2004000"};
    /** Lines as station codes in order; trains run between any two stations of one line. */
    private static final String[] LINES = {
        "2004001 2004460 2024600 2006004",
        "2000001 2060340 2060001 2060500 2030000 2030400 2040000 2044000",
        "2000001 2000150 2000160 2000170 2000180",
        "2000003 2000190 2014000 2024700 2064130 2064788",
        "2000002 2010000 2010290",
        "2004006 2004300 2004200",
    };
    private static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HH:mm");
    /** The photo gallery of the fast trains' cars (the search answer lists it under this code). */
    static final String GALLERY = "LASTOCHKA";

    static final class Station {
        final String code, city, cityEn, name, nameEn;
        final double lat, lon;
        City cityOf;

        Station(String[] f) {
            code = f[0];
            city = f[1];
            cityEn = f[2];
            name = f[3];
            nameEn = f[4];
            lat = Double.parseDouble(f[5]);
            lon = Double.parseDouble(f[6]);
        }
    }

    static final class City {
        final String code, name, nameEn;
        final List<Station> stations = new ArrayList<>();

        City(String code, String name, String nameEn) {
            this.code = code;
            this.name = name;
            this.nameEn = nameEn;
        }
    }

    /** A place asked for: a whole city, or one station of it. */
    static final class Place {
        final City city;
        final Station station;

        Place(City city, Station station) {
            this.city = city;
            this.station = station;
        }

        String code() {
            return station != null ? station.code : city.code;
        }

        String name() {
            return station != null ? station.name : city.name;
        }

        boolean has(Station s) {
            return station != null ? station == s : s.cityOf == city;
        }
    }

    static final class Car {
        final String number, type;
        final int seats;
        final double basePrice;

        Car(String number, String type, int seats, double basePrice) {
            this.number = number;
            this.type = type;
            this.seats = seats;
            this.basePrice = basePrice;
        }
    }

    static final class Train {
        String number;
        boolean fast;
        LocalDate date;
        List<Station> stops;
        LocalDateTime dep, arr;
        double km;
        int occupancy;
        final List<Car> cars = new ArrayList<>();

        Station from() {
            return stops.get(0);
        }

        Station to() {
            return stops.get(stops.size() - 1);
        }

        long seconds() {
            return java.time.Duration.between(dep, arr).getSeconds();
        }

        Car car(String number) {
            for (Car c : cars) if (c.number.equals(number)) return c;
            return null;
        }
    }

    final List<Station> stations = new ArrayList<>();
    final Map<String, Station> stationByCode = new LinkedHashMap<>();
    final Map<String, City> cityByCode = new LinkedHashMap<>();
    final List<City> cities = new ArrayList<>();
    private final List<List<Station>> lines = new ArrayList<>();
    /** Seats held by orders: date|train|departure station|car|seat. */
    final Set<String> booked = new HashSet<>();

    Railway() {
        Map<String, City> byName = new LinkedHashMap<>();
        for (String row : STATIONS) {
            Station s = new Station(row.split(";"));
            City c = byName.computeIfAbsent(s.city, n -> new City(s.code, s.city, s.cityEn));
            c.stations.add(s);
            s.cityOf = c;
            stations.add(s);
            stationByCode.put(s.code, s);
        }
        for (String row : CITY_CODES) {
            String[] f = row.split(";");
            City old = byName.get(f[0]);
            City c = new City(f[1], old.name, old.nameEn);
            c.stations.addAll(old.stations);
            for (Station s : c.stations) s.cityOf = c;
            byName.put(f[0], c);
        }
        cities.addAll(byName.values());
        for (City c : cities) cityByCode.put(c.code, c);
        for (String line : LINES) {
            List<Station> l = new ArrayList<>();
            for (String code : line.split(" ")) l.add(stationByCode.get(code));
            lines.add(l);
        }
    }

    static int hash(Object... parts) {
        int x = java.util.Arrays.deepToString(parts).hashCode();
        x = (x ^ (x >>> 16)) * 0x45d9f3b;
        x = (x ^ (x >>> 16)) * 0x45d9f3b;
        return (x ^ (x >>> 16)) & 0x7fffffff;
    }

    static double km(Station a, Station b) {
        double r = Math.PI / 180, dLat = (b.lat - a.lat) * r, dLon = (b.lon - a.lon) * r;
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(a.lat * r) * Math.cos(b.lat * r) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static LocalDateTime now() {
        return LocalDateTime.now(MSK).withNano(0);
    }

    /** The next date with this month and day, counted from yesterday in Moscow. */
    static LocalDate dateOf(int month, int day) {
        LocalDate today = LocalDate.now(MSK);
        LocalDate d = LocalDate.of(today.getYear(), month, day);
        return d.isBefore(today.minusDays(1)) ? d.plusYears(1) : d;
    }

    private static String norm(String s) {
        return s.toLowerCase(Locale.ROOT).replace('ё', 'е').trim();
    }

    static boolean matches(String query, String... names) {
        String q = norm(query);
        for (String n : names) {
            String name = norm(n);
            if (name.equals(q) || name.startsWith(q)) return true;
            for (String word : name.split("[ \\-]")) if (!q.isEmpty() && word.startsWith(q)) return true;
        }
        return false;
    }

    /** Finds a station or city by code or name; an unknown or ambiguous one fails with code 5. */
    Place resolve(String text, boolean departure) {
        String t = text == null ? "" : text.trim();
        Station s = stationByCode.get(t);
        if (s != null) return new Place(s.cityOf, s);
        City c = cityByCode.get(t);
        if (c != null) return new Place(c, null);
        List<City> found = new ArrayList<>();
        for (City city : cities) if (norm(city.name).equals(norm(t)) || norm(city.nameEn).equals(norm(t))) found.add(city);
        for (Station st : stations) if (found.isEmpty() && (norm(st.name).equals(norm(t)) || norm(st.nameEn).equals(norm(t)))) return new Place(st.cityOf, st);
        if (found.isEmpty()) for (City city : cities) if (!t.isEmpty() && matches(t, city.name, city.nameEn)) found.add(city);
        if (found.size() == 1) return new Place(found.get(0), null);
        List<JsonObject> explicit = new ArrayList<>();
        for (City city : found) for (Station st : city.stations) explicit.add(obj("code", st.code, "name", st.name, "railway", ""));
        throw BackendServer.fail(400, 5, (found.isEmpty() ? "Станция не найдена: " : "Уточните станцию: ") + t)
            .with(departure ? "explicitDepartureStations" : "explicitArrivalStations", explicit);
    }

    private List<Station> route(City a, City b) {
        for (List<Station> line : lines) {
            int ia = -1, ib = -1;
            for (int i = 0; i < line.size(); i++) {
                if (line.get(i).cityOf == a) ia = i;
                if (line.get(i).cityOf == b) ib = i;
            }
            if (ia < 0 || ib < 0 || ia == ib) continue;
            List<Station> stops = new ArrayList<>(line.subList(Math.min(ia, ib), Math.max(ia, ib) + 1));
            if (ia > ib) Collections.reverse(stops);
            return stops;
        }
        return null;
    }

    boolean direct(City a, City b) {
        return route(a, b) != null;
    }

    /** Cities with direct trains to both a and b. */
    List<City> transfers(City a, City b) {
        List<City> result = new ArrayList<>();
        for (City t : cities) if (t != a && t != b && direct(a, t) && direct(t, b)) result.add(t);
        return result;
    }

    /** The trains between two cities on a date, the same every time they are asked for. */
    List<Train> trains(City a, City b, LocalDate date) {
        List<Train> result = new ArrayList<>();
        List<Station> stops = route(a, b);
        if (stops == null) return result;
        int lineIndex = 0;
        while (!lines.get(lineIndex).containsAll(stops)) lineIndex++;
        int ia = lines.get(lineIndex).indexOf(stops.get(0)), ib = lines.get(lineIndex).indexOf(stops.get(stops.size() - 1));
        double km = 0;
        for (int i = 1; i < stops.size(); i++) km += km(stops.get(i - 1), stops.get(i)) * 1.1;
        int seed = hash(a.code, b.code, date);
        int n = 3 + seed % 3;
        for (int i = 0; i < n; i++) {
            double factor = (date.getDayOfWeek() == DayOfWeek.FRIDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY ? 1.1 : 1.0)
                * (0.9 + hash(seed, i, "price") % 25 / 100.0);
            Train t = new Train();
            t.fast = km < 900 && i % 2 == 0;
            t.date = date;
            t.stops = stops;
            t.km = km;
            int minutes = (6 * 60 + i * (17 * 60 / n) + hash(seed, i) % 45) % (24 * 60);
            t.dep = date.atTime(minutes / 60, minutes % 60);
            double speed = t.fast ? 140 + hash(seed, i, "speed") % 30 : 60 + hash(seed, i, "speed") % 25;
            t.arr = t.dep.plusMinutes(Math.round(km / speed * 60) + (stops.size() - 2) * 2L);
            int k = (lineIndex * 53 + Math.min(ia, ib) * 11 + Math.max(ia, ib) * 5 + i * 71) % 350;
            t.number = String.format("%03d%s", 2 * k + (ia < ib ? 2 : 1), t.fast ? "С" : "А");
            t.occupancy = 30 + hash(seed, i, "occupancy") % 60;
            if (t.fast) {
                for (int c = 1; c <= 3; c++) t.cars.add(new Car("0" + c, "SEDENTARY", 60, Math.max(300, km * 2.2) * factor));
            } else {
                t.cars.add(new Car("01", "RESERVED", 54, Math.max(300, km * 1.6) * factor));
                t.cars.add(new Car("02", "RESERVED", 54, Math.max(300, km * 1.6) * factor));
                t.cars.add(new Car("03", "COUPE", 36, Math.max(500, km * 2.9) * factor));
                t.cars.add(new Car("04", "COUPE", 36, Math.max(500, km * 2.9) * factor));
                t.cars.add(new Car("05", "SOFT", 18, Math.max(900, km * 6.0) * factor));
            }
            result.add(t);
        }
        return result;
    }

    /** The trains between two places, filtered to the stations asked for. */
    List<Train> trains(Place from, Place to, LocalDate date) {
        List<Train> result = new ArrayList<>();
        for (Train t : trains(from.city, to.city, date)) if (from.has(t.from()) && to.has(t.to())) result.add(t);
        return result;
    }

    /** The train with this number leaving this station, wherever it goes; the time, when given, picks among equal numbers. */
    Train find(LocalDate date, String number, String codeFrom, String codeTo, String time) {
        Station from = stationByCode.get(codeFrom), dest = codeTo == null ? null : stationByCode.get(codeTo);
        Train found = null;
        if (from == null || number == null) return null;
        for (City to : cities) {
            if (dest != null && dest.cityOf != to) continue;
            for (Train t : trains(from.cityOf, to, date)) {
                if (!t.number.equals(number) || t.from() != from) continue;
                if (time == null || HHMM.format(t.dep).equals(time)) return t;
                if (found == null) found = t;
            }
        }
        return found;
    }

    static String seatType(String carType, int n) {
        switch (carType) {
            case "COUPE": return n % 2 == 1 ? "DOWN_PLACE" : "UP_PLACE";
            case "RESERVED": return n <= 36 ? (n % 2 == 1 ? "DOWN_PLACE" : "UP_PLACE") : (n % 2 == 1 ? "DOWN_SIDE" : "UP_SIDE");
            case "SOFT": return "DOWN_PLACE";
            default: return n % 4 == 1 ? "NEAR_TABLE" : "NOT_NEAR_TABLE";
        }
    }

    static double price(Car c, int n) {
        String type = seatType(c.type, n);
        double f = type.equals("UP_PLACE") ? 0.85 : type.equals("DOWN_SIDE") ? 0.9 : type.equals("UP_SIDE") ? 0.8 : 1.0;
        return Math.round(c.basePrice * f * 10) / 10.0;
    }

    static double fee(double price) {
        return round2(40 + price * 0.03);
    }

    static String seatKey(Train t, Car c, int n) {
        return t.date + "|" + t.number + "|" + t.from().code + "|" + c.number + "|" + n;
    }

    boolean free(Train t, Car c, int n) {
        return !booked.contains(seatKey(t, c, n)) && hash(t.date, t.number, c.number, n) % 100 >= t.occupancy;
    }

    List<Integer> freeSeats(Train t, Car c) {
        List<Integer> seats = new ArrayList<>();
        for (int n = 1; n <= c.seats; n++) if (free(t, c, n)) seats.add(n);
        return seats;
    }

    static String display(String type) {
        switch (type) {
            case "COUPE": return "Купе";
            case "RESERVED": return "Плацкарт";
            case "SOFT": return "СВ";
            default: return "Сидячий";
        }
    }

    static String serviceClass(String type) {
        switch (type) {
            case "COUPE": return "2Э";
            case "RESERVED": return "3Э";
            case "SOFT": return "1Б";
            default: return "2С";
        }
    }

    static String scheme(String type) {
        switch (type) {
            case "COUPE": return "FPK_2/4_V1";
            case "RESERVED": return "FPK_3/4_V1";
            case "SOFT": return "FPK_1/2_V1";
            default: return "LASTOCHKA_W1_V1";
        }
    }

    static JsonObject event(Station s, LocalDateTime time) {
        return obj("city", s.city, "station", obj("code", s.code, "name", s.name), "date", wall(time),
            "localDate", wall(time), "capitalDate", wall(time), "timeOffset", "+03:00", "timeOffsetType", "MOSCOW");
    }

    static JsonObject trainJson(Train t) {
        return obj("id", t.number, "number", t.number, "title", t.from().city + " — " + t.to().city,
            "duration", t.seconds(), "directionGroup", "NATIONAL", "carriers", List.of(OWNER),
            "timeBeforeDeparture", Math.max(0, java.time.Duration.between(now(), t.dep).getSeconds()),
            "departure", event(t.from(), t.dep), "arrival", event(t.to(), t.arr), "gallery", t.fast ? GALLERY : null);
    }

    /** Sales open 45 days ahead (the SEARCH_DEPTH_FULL setting); later trains take pre-booking requests only. */
    static boolean preBooking(Train t) {
        return t.date.isAfter(LocalDate.now(MSK).plusDays(44));
    }

    /** One train of a search answer: the train and its free car types with seats and minimum prices. */
    JsonObject availableTrain(Train t, int adults) {
        JsonArray types = new JsonArray();
        Map<String, List<int[]>> byType = new LinkedHashMap<>();
        for (int ci = 0; ci < t.cars.size(); ci++) {
            for (int n : freeSeats(t, t.cars.get(ci))) byType.computeIfAbsent(t.cars.get(ci).type, k -> new ArrayList<>()).add(new int[] {ci, n});
        }
        for (Map.Entry<String, List<int[]>> e : byType.entrySet()) {
            if (e.getValue().size() < Math.max(1, adults)) continue;
            double min = Double.MAX_VALUE;
            Set<String> kinds = new HashSet<>();
            for (int[] seat : e.getValue()) {
                double p = price(t.cars.get(seat[0]), seat[1]);
                min = Math.min(min, p + fee(p));
                kinds.add(seatType(e.getKey(), seat[1]));
            }
            types.add(obj("type", e.getKey(), "displayType", display(e.getKey()), "owner", OWNER, "minPrice", round2(min),
                "availableSeats", e.getValue().size(), "hasDownPlaces", kinds.contains("DOWN_PLACE"), "hasUpPlaces", kinds.contains("UP_PLACE"),
                "hasDownSidePlaces", kinds.contains("DOWN_SIDE"), "hasUpSidePlaces", kinds.contains("UP_SIDE"),
                "hasMenPlaces", false, "hasWomenPlaces", false, "hasMixedPlaces", false, "isGender", false, "isPreBooking", preBooking(t)));
        }
        JsonObject ratings = reviews(t.number).get("ratings").getAsJsonObject();
        return obj("train", trainJson(t), "wagonTypes", types, "eRegistrationSupported", true, "hasSpecialSaleMode", false,
            "twoStorey", false, "cheapest", false, "quickest", false, "company", false, "fastSpeedLabel", t.fast,
            "animals", false, "seatsForPassengersWithChild", false, "seatsForPassengersWithAnimals", false, "withDiner", !t.fast && t.km > 500,
            "ratings", ratings, "fastFilters", t.fast ? List.of("IS_HIGH_SPEED") : List.of(),
            "trainServices", t.fast ? List.of("CONDITION", "WIFI") : List.of("CONDITION", "BEDDING", "EATING"),
            "hasBaggagePlacesInBaggageRoom", !t.fast, "hasAdditionalMeals", !t.fast, "hasRefundServiceFee", false, "hasBaggagePlacesForAnimals", false);
    }

    /** The trains of one route as the search answer lists them; trains with no seats stay only when asked for. */
    JsonArray availableTrains(List<Train> trains, int adults, boolean withSeat) {
        double cheapest = Double.MAX_VALUE;
        long quickest = Long.MAX_VALUE;
        List<JsonObject> list = new ArrayList<>();
        for (Train t : trains) {
            JsonObject at = availableTrain(t, adults);
            if (withSeat && at.getAsJsonArray("wagonTypes").size() == 0) continue;
            list.add(at);
            quickest = Math.min(quickest, t.seconds());
            for (var wt : at.getAsJsonArray("wagonTypes")) cheapest = Math.min(cheapest, wt.getAsJsonObject().get("minPrice").getAsDouble());
        }
        JsonArray result = new JsonArray();
        for (JsonObject at : list) {
            at.addProperty("quickest", at.getAsJsonObject("train").get("duration").getAsLong() == quickest);
            for (var wt : at.getAsJsonArray("wagonTypes")) if (wt.getAsJsonObject().get("minPrice").getAsDouble() == cheapest) at.addProperty("cheapest", true);
            result.add(at);
        }
        return result;
    }

    /** The car itself: number, kind, class, services and seat scheme. */
    static JsonObject carJson(Car c) {
        List<String> services = c.type.equals("SEDENTARY") ? List.of("CONDITION", "WIFI") : List.of("CONDITION", "BEDDING", "EATING", "LUGGAGE_IN_BAGGAGE_ROOM",
            "EXTRA_HAND_LUGGAGE", "PET_TRANSPORTATION", "ADDITIONAL_MEALS");
        return obj("number", c.number, "type", c.type, "displayType", display(c.type), "owner", OWNER, "twoStorey", false,
            "passengerBoardingControl", false, "suburban", false, "eRegistrationSupported", true, "isPreBooking", false,
            "serviceClass", serviceClass(c.type), "serviceClassByUFS", serviceClass(c.type), "interServiceClass", "", "isSpecialSaleMode", false,
            "refundServiceFee", c.type.equals("SEDENTARY") ? 0.0 : 150.0, "hasNonRefundableTariff", false, "services", services, "scheme", obj("code", scheme(c.type), "movementDirection", "UP"),
            "animals", false, "seatsForPassengersWithChild", false, "seatsForPassengersWithAnimals", false, "withDiner", false, "fullKupe", false,
            "description", display(c.type) + ", вагон " + c.number, "schemaReverse", false);
    }

    /** A car with its free seats grouped by kind and price, as the car list answers it. */
    JsonObject wagonJson(Train t, Car c) {
        Map<String, List<Integer>> groups = new LinkedHashMap<>();
        for (int n : freeSeats(t, c)) groups.computeIfAbsent(seatType(c.type, n) + "|" + price(c, n), k -> new ArrayList<>()).add(n);
        JsonArray seats = new JsonArray();
        double minPrice = Double.MAX_VALUE, maxPrice = 0;
        int all = 0, up = 0, down = 0, upSide = 0, downSide = 0, minSeat = Integer.MAX_VALUE, maxSeat = 0;
        for (Map.Entry<String, List<Integer>> g : groups.entrySet()) {
            String type = g.getKey().split("\\|")[0];
            List<String> numbers = new ArrayList<>();
            for (int n : g.getValue()) numbers.add(String.format("%03d", n));
            double p = price(c, g.getValue().get(0));
            seats.add(obj("ticketPrice", p, "commissionFee", fee(p), "minTicketPrice", p, "maxTicketPrice", p, "minCommissionFee", fee(p),
                "maxCommissionFee", fee(p), "numbers", numbers, "seatTypes", List.of(obj("type", type, "numbers", numbers)), "nonRefundableNumbers", List.of()));
            minPrice = Math.min(minPrice, p);
            maxPrice = Math.max(maxPrice, p);
            int count = g.getValue().size();
            all += count;
            if (type.equals("UP_PLACE")) up += count;
            if (type.equals("DOWN_PLACE")) down += count;
            if (type.equals("UP_SIDE")) upSide += count;
            if (type.equals("DOWN_SIDE")) downSide += count;
            minSeat = Math.min(minSeat, g.getValue().get(0));
            maxSeat = Math.max(maxSeat, g.getValue().get(count - 1));
        }
        if (all == 0) minPrice = minSeat = 0;
        JsonObject car = carJson(c);
        car.addProperty("isPreBooking", preBooking(t));
        return obj("wagon", car, "availableSeats", seats,
            "availableSeatsSummary", obj("minTicketPrice", minPrice, "minCommissionFee", fee(minPrice), "minFullTicketPrice", minPrice,
                "minFullCommissionFee", fee(minPrice), "minDiapason", minSeat, "maxDiapason", maxSeat, "all", all, "up", up, "down", down,
                "upSide", upSide, "downSide", downSide),
            "passengersNumberLimits", obj("withSeat", 4, "withoutSeat", 2, "withoutSeatAgeRestriction", 5),
            "beddingOptional", false, "availableLoyalty", List.of(), "seatChoice", "BY_SCHEME", "availableTariffs", List.of(1, 2, 3),
            "defaultTariffs", List.of(obj("category", "ADULT", "tariff", 1), obj("category", "CHILD", "tariff", 2), obj("category", "INFANT", "tariff", 2)),
            "onlyGroupOperations", false);
    }

    /** The stops of a train with arrival and departure times and a two-minute halt at each. */
    JsonArray routeJson(Train t) {
        JsonArray result = new JsonArray();
        double done = 0;
        for (int i = 0; i < t.stops.size(); i++) {
            if (i > 0) done += km(t.stops.get(i - 1), t.stops.get(i)) * 1.1;
            LocalDateTime at = t.dep.plusMinutes(Math.round(t.seconds() / 60.0 * done / t.km));
            boolean first = i == 0, last = i == t.stops.size() - 1;
            result.add(obj("station", t.stops.get(i).name, "arrivalTime", first ? null : HHMM.format(at),
                "departureTime", last ? null : HHMM.format(first ? at : at.plusMinutes(2)), "delayTime", first || last ? 0 : 2));
        }
        return result;
    }

    /** Reviews of a train number, the same every time, with their ratings summed up. */
    JsonObject reviews(String number) {
        int seed = hash("reviews", number);
        String[] authors = {"Анна", "Игорь", "Мария", "Олег"};
        String[] comments = {"Чисто и удобно.", "Поезд пришёл вовремя.", "Проводники вежливые, в вагоне тепло.", "Хотелось бы больше розеток."};
        JsonArray list = new JsonArray();
        double sum = 0;
        int count = seed % 5;
        for (int i = 0; i < count; i++) {
            int r = 3 + hash(seed, i) % 3;
            sum += r;
            list.add(obj("createDate", 1704067200L + hash(seed, i, "date") % 20000000, "wagonType", i % 2 == 0 ? "COUPE" : "RESERVED",
                "totalRating", (double) r, "totalRatingType", r >= 4 ? "GOOD" : "AVERAGE", "cleanRating", (double) r, "comfortRating", (double) r,
                "serviceRating", (double) Math.min(5, r + 1), "priceQualityRating", (double) r, "impressionRating", (double) r,
                "author", authors[(seed + i) % 4], "comment", comments[(seed + i) % 4], "images", List.of()));
        }
        double total = count == 0 ? 0 : round2(sum / count);
        JsonObject ratings = obj("totalRating", total, "totalRatingType", total >= 4 ? "GOOD" : total >= 3 ? "AVERAGE" : "BAD",
            "totalCleanRating", total, "totalComfortRating", total, "totalServiceRating", total, "totalPriceQualityRating", total,
            "totalImpressionRating", total, "totalCommentCount", count, "totalVoteCount", count);
        return obj("reviews", list, "ratings", ratings);
    }

    /** The cheapest free seat of a day: its price with the fee, and its car. */
    static final class Fare {
        final LocalDate date;
        final double price;
        final Car car;

        Fare(LocalDate date, double price, Car car) {
            this.date = date;
            this.price = price;
            this.car = car;
        }
    }

    /** The cheapest fare of each of the next 30 days that has a free seat. */
    List<Fare> cheapestFares(Place from, Place to) {
        List<Fare> result = new ArrayList<>();
        LocalDate today = LocalDate.now(MSK);
        for (int d = 0; d < 30; d++) {
            Fare cheapest = null;
            for (Train t : trains(from, to, today.plusDays(d))) {
                for (Car c : t.cars) for (int n : freeSeats(t, c)) {
                    double price = price(c, n) + fee(price(c, n));
                    if (cheapest == null || price < cheapest.price) cheapest = new Fare(today.plusDays(d), price, c);
                }
            }
            if (cheapest != null) result.add(cheapest);
        }
        return result;
    }

    /** The lowest price with fee on each of the next 30 days between two places. */
    JsonArray minPrices(Place from, Place to) {
        JsonArray result = new JsonArray();
        for (Fare f : cheapestFares(from, to)) result.add(obj("date", f.date.toString(), "price", round2(f.price)));
        return result;
    }

    JsonObject catalogStation(Station s) {
        return obj("code", Long.parseLong(s.code), "name", s.name, "latitude", s.lat, "longitude", s.lon);
    }

    /** Cities (with a code of their own) and stations whose names begin with the text. */
    JsonObject stationsLike(String text) {
        JsonArray list = new JsonArray();
        for (City c : cities) {
            if (c.stations.size() > 1 && matches(text, c.name, c.nameEn)) {
                Station s = c.stations.get(0);
                list.add(obj("code", Long.parseLong(c.code), "name", c.name, "latitude", s.lat, "longitude", s.lon));
            }
        }
        for (Station s : stations) if (matches(text, s.name, s.nameEn, s.city, s.cityEn)) list.add(catalogStation(s));
        return obj("stations", list);
    }

    JsonObject nearest(double lat, double lon, int max) {
        List<Station> sorted = new ArrayList<>(stations);
        Station here = new Station(new String[] {"0", "", "", "", "", String.valueOf(lat), String.valueOf(lon)});
        sorted.sort(Comparator.comparingDouble(s -> km(s, here)));
        JsonArray list = new JsonArray();
        for (Station s : sorted.subList(0, Math.min(max, sorted.size()))) list.add(catalogStation(s));
        return obj("stations", list);
    }

    /** The station catalog as city rows, each changed at one fixed time. */
    JsonArray cityRows(LocalDateTime since) {
        JsonArray rows = new JsonArray();
        if (since != null && !since.isBefore(LocalDateTime.of(2024, 1, 1, 0, 0))) return rows;
        int id = 1;
        for (City c : cities) {
            if (c.stations.size() > 1) rows.add(cityRow(id++, c.code, c, c.name, 10, c.stations.get(0)));
            for (Station s : c.stations) rows.add(cityRow(id++, s.code, c, s.name, c.stations.size() > 1 ? 3 : 5, s));
        }
        return rows;
    }

    private static JsonObject cityRow(int id, String code, City c, String stationName, int range, Station at) {
        return obj("id", id, "cityId", code, "cityNameRu", c.name.toUpperCase(Locale.ROOT), "stationNameRu", stationName,
            "cityNameEn", c.nameEn.toUpperCase(Locale.ROOT), "cityNameDe", c.nameEn.toUpperCase(Locale.ROOT), "countryCode", 643,
            "stationCode", Long.parseLong(code), "range", range, "latitude", at.lat, "longitude", at.lon, "deleted", false,
            "updatedAt", "2024-01-01T00:00:00Z", "createdAt", "2024-01-01T00:00:00Z");
    }

    /** A forecast from latitude and season, the same for a station and day every time. */
    JsonObject weather(String fromCode, String toCode, LocalDateTime depart, LocalDateTime arrive) {
        return obj("departureIconId", icon(fromCode, depart), "departureTemperature", temperature(fromCode, depart),
            "arrivalIconId", icon(toCode, arrive), "arrivalTemperature", temperature(toCode, arrive));
    }

    private Double temperature(String code, LocalDateTime t) {
        Station s = stationByCode.get(code);
        if (s == null && cityByCode.containsKey(code)) s = cityByCode.get(code).stations.get(0);
        if (s == null || t == null) return null;
        double season = Math.cos(2 * Math.PI * (t.getDayOfYear() - 200) / 365.0);
        return (double) Math.round(8 - 0.6 * (s.lat - 45) + 14 * season + hash(code, t.toLocalDate()) % 7 - 3);
    }

    private String icon(String code, LocalDateTime t) {
        Double temp = temperature(code, t);
        if (temp == null) return null;
        String[] icons = temp < 0 ? new String[] {"01", "02", "03", "04", "13"} : new String[] {"01", "02", "03", "04", "09", "10", "11"};
        return icons[hash(code, t.toLocalDate(), "sky") % icons.length] + (t.getHour() >= 6 && t.getHour() < 21 ? "d" : "n");
    }
}
