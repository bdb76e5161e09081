// Stand-in of the booking API for local runs and tests: orders, seats held, payments, refunds and extras.
package stubs.backend;

import static stubs.backend.BackendServer.fail;
import static stubs.backend.Json.a;
import static stubs.backend.Json.instant;
import static stubs.backend.Json.o;
import static stubs.backend.Json.obj;
import static stubs.backend.Json.round2;
import static stubs.backend.Json.str;
import static stubs.backend.Json.wall;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class Orders {
    /** Seconds an order may stay unpaid. */
    static final long PAY_LIMIT = 15 * 60;
    static final double REFUND_FEE = 200;
    /** Promo codes of the promo actions and their discount in percent. */
    static final Map<String, Integer> PROMO = Map.of("TRAIN10", 10, "FAMILY15", 15);
    private static final String[] TARIFF_NAMES = {"", "ПОЛНЫЙ", "ДЕТ", "ДЕТ17"};
    private static final double[] TARIFF_FACTORS = {1, 1, 0.5, 0.6};

    static final class Ticket {
        long blankId, passengerId;
        int index, seat, tariff;
        double price, fee;
        boolean refunded, er = true;
    }

    static final class Item {
        long transactionId;
        Railway.Train train;
        Railway.Car car;
        final List<Ticket> tickets = new ArrayList<>();
    }

    static final class Order {
        long id, created;
        Long paidAt;
        String user, install, email, phone;
        boolean oneWay, canceled, released;
        double discount;
        Long payment;
        final List<Item> items = new ArrayList<>();
        final Map<Long, JsonObject> passengers = new LinkedHashMap<>();
        final List<JsonObject> policies = new ArrayList<>();
    }

    private final Railway railway;
    private final AtomicLong ids = new AtomicLong(100000);
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    /** Payment transaction id to order id; a transaction is paid only through markPaid. */
    private final Map<Long, Long> payments = new LinkedHashMap<>();
    /** Where the documents an order links to are served (the pages of BackendServer). */
    String host = "";

    Orders(Railway railway) {
        this.railway = railway;
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private boolean expired(Order o) {
        return o.paidAt == null && (o.canceled || now() > o.created + PAY_LIMIT * 1000);
    }

    /** An unpaid order past its payment time is cancelled and its seats freed. */
    private void release(Order o) {
        if (!o.released && expired(o)) {
            o.canceled = o.released = true;
            for (Item i : o.items) for (Ticket t : i.tickets) railway.booked.remove(Railway.seatKey(i.train, i.car, t.seat));
        }
    }

    /** The order when it exists and belongs to this user or this installation; 404 otherwise. */
    Order get(long id, String user, String install) {
        Order o = orders.get(id);
        if (o == null || !((o.user != null && o.user.equals(user)) || (o.install != null && o.install.equals(install)))) {
            throw fail(404, 404, "Заказ " + id + " не найден");
        }
        release(o);
        return o;
    }

    private static Ticket ticket(Order o, long blankId) {
        for (Item i : o.items) for (Ticket t : i.tickets) if (t.blankId == blankId) return t;
        return null;
    }

    private static int integer(JsonObject o, String name, int def) {
        return toInt(str(o, name), def);
    }

    static int toInt(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Books the seats of a preorder: every segment's train and car must exist and have the seats asked for. */
    Order create(JsonObject preorder, String user, String install) {
        JsonArray segments = a(preorder, "segments"), passengers = a(preorder, "passengers");
        if (segments.size() == 0 || passengers.size() == 0) throw fail(400, 3, "Не выбраны поезд, вагон или пассажиры");
        String email = str(o(preorder, "customer"), "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, 10000, "Укажите корректный адрес электронной почты");
        for (int p = 0; p < passengers.size(); p++) {
            JsonObject pass = passengers.get(p).getAsJsonObject();
            if (str(pass, "lastName") == null || str(pass, "firstName") == null || str(o(pass, "document"), "number") == null) {
                throw fail(400, 3, "Заполните фамилию, имя и документ пассажира " + (p + 1)).with("segmentIndex", 0);
            }
        }
        Order order = new Order();
        order.id = nextId();
        order.created = now();
        order.user = user;
        order.install = install;
        order.email = email;
        order.phone = str(o(preorder, "customer"), "phone");
        order.oneWay = !"false".equals(str(preorder, "oneWayTrip"));
        List<Long> passengerIds = new ArrayList<>();
        for (JsonElement e : passengers) passengerIds.add(nextId());
        for (int s = 0; s < segments.size(); s++) {
            JsonObject seg = segments.get(s).getAsJsonObject(), train = o(seg, "train"), wagon = o(seg, "wagon");
            LocalDateTime at = Json.readWall(o(train, "departure") == null ? null : o(train, "departure").get("capitalDate"));
            String number = str(train, "number") != null ? str(train, "number") : str(train, "id");
            Railway.Train t = null;
            for (int d = 0; at != null && t == null && d < 3; d++) {
                t = railway.find(at.toLocalDate().plusDays(d == 2 ? -1 : d), number, str(o(o(train, "departure"), "station"), "code"),
                    str(o(o(train, "arrival"), "station"), "code"), DateTimeFormatter.ofPattern("HH:mm").format(at));
            }
            if (t == null) throw fail(400, 30, "Поезд " + number + " не найден").with("segmentIndex", s);
            Railway.Car car = str(wagon, "number") != null ? t.car(str(wagon, "number")) : null;
            for (Railway.Car c : t.cars) if (car == null && c.type.equals(str(wagon, "type"))) car = c;
            if (car == null) throw fail(400, 31, "Вагон не найден").with("segmentIndex", s);
            List<Integer> seats = choose(t, car, passengers.size(), o(seg, "numbers"), integer(seg, "lowers", 0), integer(seg, "uppers", 0));
            if (seats == null) throw fail(400, 40, "В вагоне " + car.number + " недостаточно свободных мест").with("segmentIndex", s);
            Item item = new Item();
            item.transactionId = nextId();
            item.train = t;
            item.car = car;
            for (int p = 0; p < passengers.size(); p++) {
                JsonArray tariffs = a(passengers.get(p).getAsJsonObject(), "tariffs");
                Ticket ticket = new Ticket();
                ticket.blankId = nextId();
                ticket.index = p + 1;
                ticket.seat = seats.get(p);
                ticket.passengerId = passengerIds.get(p);
                ticket.tariff = tariffs.size() > s ? Math.max(1, Math.min(3, tariffs.get(s).getAsInt())) : 1;
                ticket.price = round2(Railway.price(car, ticket.seat) * TARIFF_FACTORS[ticket.tariff]);
                ticket.fee = Railway.fee(ticket.price);
                item.tickets.add(ticket);
            }
            order.items.add(item);
        }
        for (Item i : order.items) for (Ticket t : i.tickets) railway.booked.add(Railway.seatKey(i.train, i.car, t.seat));
        for (int p = 0; p < passengers.size(); p++) {
            JsonObject src = passengers.get(p).getAsJsonObject(), pass = new JsonObject();
            for (String f : new String[] {"lastName", "firstName", "middleName", "gender", "birthDate", "email", "phone", "document", "militaryCategory"}) {
                if (src.has(f)) pass.add(f, src.get(f));
            }
            pass.addProperty("id", passengerIds.get(p));
            pass.addProperty("updateTime", instant(order.created));
            pass.add("baggageTickets", new JsonArray());
            pass.add("mealTickets", new JsonArray());
            order.passengers.put(passengerIds.get(p), pass);
        }
        orders.put(order.id, order);
        return order;
    }

    /** Free seats in the range asked for, lower and upper ones first as asked; null when too few. */
    private List<Integer> choose(Railway.Train t, Railway.Car c, int count, JsonObject range, int lowers, int uppers) {
        int from = integer(range, "from", 1), to = integer(range, "to", c.seats);
        List<Integer> free = new ArrayList<>(), result = new ArrayList<>();
        for (int n : railway.freeSeats(t, c)) if (n >= from && n <= to) free.add(n);
        for (int n : new ArrayList<>(free)) {
            boolean down = Railway.seatType(c.type, n).startsWith("DOWN");
            if ((down && lowers > 0) || (!down && Railway.seatType(c.type, n).startsWith("UP") && uppers > 0)) {
                if (down) lowers--; else uppers--;
                result.add(n);
                free.remove(Integer.valueOf(n));
            }
        }
        for (int n : free) if (result.size() < count) result.add(n);
        return result.size() < count ? null : result.subList(0, count);
    }

    private static JsonObject amount(double amount, double fee, double discount) {
        return obj("amount", round2(amount), "fee", round2(fee), "totalFee", round2(fee), "discount", round2(discount),
            "guaranteedFeeRefundService", 0.0, "total", round2(amount + fee - discount));
    }

    private static double sum(JsonObject pass, String list, String type) {
        double s = 0;
        for (JsonElement e : a(pass, list)) {
            JsonObject t = e.getAsJsonObject();
            if (type == null || type.equals(str(o(t, "baggage"), "baggageType"))) s += t.get("amount").getAsDouble() + t.get("fee").getAsDouble();
        }
        return s;
    }

    private JsonObject amounts(Order o, List<Item> items) {
        double price = 0, fee = 0, insurance = 0, hand = 0, room = 0, pet = 0, meals = 0;
        for (Item i : items) for (Ticket t : i.tickets) if (!t.refunded) {
            price += t.price;
            fee += t.fee;
        }
        for (JsonObject p : o.policies) insurance += p.get("price").getAsDouble();
        for (JsonObject p : o.passengers.values()) {
            hand += sum(p, "baggageTickets", "EXTRA_HAND_LUGGAGE");
            room += sum(p, "baggageTickets", "LUGGAGE_IN_BAGGAGE_ROOM");
            pet += sum(p, "baggageTickets", "PET_TRANSPORTATION");
            meals += sum(p, "mealTickets", null);
        }
        double discount = items.size() == o.items.size() ? o.discount : 0;
        return obj("tickets", amount(price, fee, discount), "insurances", amount(insurance, 0, 0), "extraHandLuggage", amount(hand, 0, 0),
            "luggageInBaggageRoom", amount(room, 0, 0), "petTransportation", amount(pet, 0, 0), "meals", amount(meals, 0, 0),
            "preOrder", amount(0, 0, 0), "total", amount(price + insurance + hand + room + pet + meals, fee, discount));
    }

    double total(Order o) {
        return amounts(o, o.items).getAsJsonObject("total").get("total").getAsDouble();
    }

    private static boolean allRefunded(Order o) {
        for (Item i : o.items) for (Ticket t : i.tickets) if (!t.refunded) return false;
        return true;
    }

    private static String itemStatus(Order o, Item i) {
        if (o.canceled) return "CANCELED";
        if (o.paidAt == null) return "CONFIRMED";
        for (Ticket t : i.tickets) if (!t.refunded) return "COMPLETED";
        return "REFUNDED";
    }

    static String number(long id) {
        return String.format("7%013d", id);
    }

    JsonObject json(Order o) {
        JsonArray items = new JsonArray(), policies = new JsonArray();
        double price = 0, fee = 0;
        boolean actual = false;
        for (int n = 0; n < o.items.size(); n++) {
            Item i = o.items.get(n);
            JsonArray tickets = new JsonArray();
            double itemPrice = 0, itemFee = 0;
            for (Ticket t : i.tickets) {
                String type = Railway.seatType(i.car.type, t.seat);
                tickets.add(obj("index", t.index, "blankId", t.blankId, "number", number(t.blankId), "price", t.price, "tariff", TARIFF_NAMES[t.tariff],
                    "code2d", o.paidAt == null ? null : "STAND-IN " + number(t.blankId), "passengerId", t.passengerId, "refundServiceFee", 0.0,
                    "status", o.paidAt == null ? "BOOKED" : t.refunded ? "REFUNDED" : t.er ? "REGISTERED" : "UNREGISTERED",
                    "seat", obj("number", String.format("%03d", t.seat), "layer", "-", "description", type.startsWith("UP") ? "Верхнее" : type.startsWith("DOWN") ? "Нижнее" : "")));
                itemPrice += t.price;
                itemFee += t.fee;
            }
            price += itemPrice;
            fee += itemFee;
            LocalDateTime dep = i.train.dep;
            boolean future = dep.isAfter(Railway.now());
            actual |= future && !o.canceled && !allRefunded(o);
            items.add(obj("transactionId", i.transactionId, "number", number(i.transactionId), "creationTime", instant(o.created),
                "bookingTime", instant(o.created), "paymentTime", o.paidAt == null ? null : instant(o.paidAt),
                "refundExpiredTime", wall(dep), "erExpiredTime", dep.minusHours(1).atZone(Railway.MSK).toInstant().toEpochMilli(),
                "refundAvailable", o.paidAt != null && future, "cancelErAvailable", o.paidAt != null && future,
                "ticketsPrice", round2(itemPrice), "commissionFee", round2(itemFee), "discount", n == 0 ? o.discount : 0.0, "refundServiceFee", 0.0,
                "amounts", amounts(o, List.of(i)), "status", itemStatus(o, i), "tickets", tickets, "eTicketPrintPoint", false,
                "train", Railway.trainJson(i.train), "wagon", Railway.carJson(i.car), "info", "Время отправления и прибытия московское",
                "passengerBoardingControl", false, "type", o.items.size() == 1 ? "RAILWAY" : n == 0 ? "RAILWAY_THERE" : "RAILWAY_BACK",
                "isExchangeAllowed", false, "segmentService", "Railway",
                "ticketLink", o.paidAt == null ? null : host + "/pages/ticket/" + i.transactionId,
                "serviceChargeCertLink", o.paidAt == null ? null : host + "/pages/service-fee/" + i.transactionId));
        }
        for (JsonObject p : o.policies) {
            JsonObject policy = p.deepCopy();
            policy.remove("productId");
            policies.add(policy);
        }
        JsonObject passengers = new JsonObject();
        for (Map.Entry<Long, JsonObject> p : o.passengers.entrySet()) passengers.add(String.valueOf(p.getKey()), p.getValue());
        return obj("id", o.id, "oneWayTrip", o.oneWay, "amountTicketsPrice", round2(price), "amountCommissionFee", round2(fee),
            "amountRefundServiceFee", 0.0, "relevanceStatus", actual ? "ACTUAL" : "ARCHIVED", "customer", obj("email", o.email, "phone", o.phone),
            "amounts", amounts(o, o.items), "insurancePolicies", policies, "items", items, "passengers", passengers);
    }

    JsonObject paymentInfo(Order o) {
        JsonArray methods = new JsonArray();
        for (String m : new String[] {"CREDITCARD", "SBP_PAY"}) {
            methods.add(obj("method", m, "technicalBroker", "STAND_IN", "gateway", "stand-in", "merchantId", "stand-in", "gatewayMerchantId", "stand-in"));
        }
        long left = o.paidAt != null || o.canceled ? 0 : Math.max(0, (o.created + PAY_LIMIT * 1000 - now()) / 1000);
        return obj("availablePayMethods", methods, "paymentTimeLimit", left, "guaranteedFeeRefundServiceSelected", false);
    }

    void cancel(Order o) {
        if (o.paidAt != null) throw fail(400, 22, "Оплаченный заказ нельзя отменить, оформите возврат");
        o.canceled = true;
        release(o);
    }

    private static void requireUnpaid(Order o) {
        if (o.paidAt != null) throw fail(400, 22, "Заказ уже оплачен");
        if (o.canceled) throw fail(400, 21, "Время оплаты заказа истекло");
    }

    private static void requirePaid(Order o) {
        if (o.paidAt == null) throw fail(400, 23, "Заказ не оплачен");
    }

    /** Opens a payment of the stand-in gateway: its form (card) or its bank link (SBP), in the gateway's XML answer. */
    String initPayment(Order o, JsonObject paymentData, String host) {
        requireUnpaid(o);
        long id = nextId();
        payments.put(id, o.id);
        o.payment = id;
        String action = host + ("SBP_PAY".equals(str(paymentData, "method")) ? "/pages/sbp/" : "/pages/gateway/") + id;
        String q = "&amp;quot;";
        String form = "&amp;lt;form action=" + q + action + q + " method=" + q + "GET" + q + " name=" + q + "upgw_paymentform" + q
            + " id=" + q + "upgw_paymentform" + q + "&amp;gt;&amp;lt;input type=" + q + "hidden" + q + " name=" + q + "order" + q
            + " value=" + q + o.id + q + "/&amp;gt;#submit&amp;lt;/form&amp;gt;";
        return "<?xml version='1.0' encoding='UTF-8'?><upgw><descr>OK</descr><errorcode>0</errorcode><form>" + form + "</form><hash>"
            + Integer.toHexString(Railway.hash(id, o.id)).toUpperCase() + "</hash><idtrans>" + id + "</idtrans><retcode>0</retcode></upgw>";
    }

    /** Marks a gateway transaction paid; false when it is unknown or its order was cancelled. */
    boolean markPaid(long transactionId) {
        Order o = orders.get(payments.get(transactionId));
        if (o == null) return false;
        release(o);
        if (o.canceled) return false;
        if (o.paidAt == null) o.paidAt = now();
        return true;
    }

    JsonObject transactionsStatus(Order o) {
        String status = o.paidAt != null ? (allRefunded(o) ? "RETURNED" : "SUCCESSFUL") : o.canceled ? "UNSUCCESSFUL" : o.payment != null ? "IN_PROGRESS" : "UNCONFIRMED";
        JsonArray list = new JsonArray();
        for (Item i : o.items) list.add(obj("orderNumber", number(i.transactionId), "status", status));
        return obj("status", status, "discountedCommissionFee", amounts(o, o.items).getAsJsonObject("tickets").get("fee").getAsDouble(),
            "transactions", list);
    }

    JsonObject promoCode(Order o, String code) {
        requireUnpaid(o);
        Integer pct = code == null ? null : PROMO.get(code.trim().toUpperCase());
        if (pct == null) throw fail(400, 50, "Промокод не найден или не действует");
        double tickets = 0;
        for (Item i : o.items) for (Ticket t : i.tickets) tickets += t.price;
        o.discount = round2(tickets * pct / 100);
        return obj("amountOfDiscount", o.discount, "discountPercentage", pct, "discountedPrice", total(o));
    }

    /** The refund of the blanks asked for (all when none): ticket prices less a fixed fee per ticket. */
    JsonObject refund(Order o, JsonObject request, boolean commit) {
        requirePaid(o);
        Set<Long> ids = new HashSet<>();
        for (JsonElement e : a(request, "blankIds")) ids.add(e.getAsLong());
        List<Ticket> chosen = new ArrayList<>();
        for (Item i : o.items) {
            for (Ticket t : i.tickets) {
                if (!ids.isEmpty() && !ids.contains(t.blankId)) continue;
                if (t.refunded && !ids.isEmpty()) throw fail(400, 24, "Билет " + number(t.blankId) + " уже возвращён");
                if (t.refunded) continue;
                if (!i.train.dep.isAfter(Railway.now())) throw fail(400, 25, "Поезд уже отправился, возврат невозможен");
                chosen.add(t);
            }
        }
        if (chosen.isEmpty()) throw fail(400, 24, "Нет билетов для возврата");
        double price = 0;
        JsonArray services = new JsonArray();
        for (Ticket t : chosen) {
            price += t.price;
            services.add(obj("id", t.blankId, "passengersIds", List.of(t.passengerId),
                "amount", obj("amount", t.price, "fee", REFUND_FEE, "feeForRefund", REFUND_FEE, "total", t.price - REFUND_FEE)));
        }
        double fee = REFUND_FEE * chosen.size();
        JsonObject total = obj("amount", round2(price), "fee", fee, "feeForRefund", fee, "total", round2(Math.max(0, price - fee)));
        if (commit) {
            for (Item i : o.items) for (Ticket t : i.tickets) if (chosen.contains(t)) {
                t.refunded = true;
                railway.booked.remove(Railway.seatKey(i.train, i.car, t.seat));
            }
        }
        return obj("amount", total.get("total").getAsDouble(), "fee", fee, "tickets", obj("services", services, "total", total), "total", total);
    }

    JsonArray erStatus(Order o, JsonObject request) {
        requirePaid(o);
        boolean enable = "true".equals(str(request, "enableER"));
        JsonArray result = new JsonArray();
        for (JsonElement e : a(request, "blankIds")) {
            Ticket t = ticket(o, e.getAsLong());
            if (t == null) throw fail(400, 26, "Бланк " + e.getAsLong() + " не найден в заказе");
            t.er = enable;
            result.add(obj("blankId", t.blankId, "status", enable ? "REGISTERED" : "UNREGISTERED"));
        }
        return result;
    }

    /** The service-fee certificate of a paid segment: its order, train and the fee of its tickets; null when there is none. */
    String serviceFeeCertificate(long transactionId) {
        for (Order o : orders.values()) for (Item i : o.items) {
            if (i.transactionId != transactionId || o.paidAt == null) continue;
            double fee = 0;
            for (Ticket t : i.tickets) fee += t.fee;
            return "Справка о сервисном сборе. Заказ " + number(i.transactionId) + ", поезд " + i.train.number + " " + i.train.from().city
                + " — " + i.train.to().city + ", отправление " + DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").format(i.train.dep)
                + ", билетов: " + i.tickets.size() + ". Сервисный сбор: " + round2(fee) + " ₽.";
        }
        return null;
    }

    JsonObject ofdLinks(Order o, String host) {
        JsonArray links = new JsonArray();
        if (o.paidAt != null) links.add(obj("typeReceipt", "PURCHASE", "url", host + "/pages/receipt/" + o.id + "/purchase"));
        for (Item i : o.items) for (Ticket t : i.tickets) if (t.refunded) {
            links.add(obj("typeReceipt", "REFUND", "url", host + "/pages/receipt/" + o.id + "/refund/" + t.blankId));
        }
        return obj("ofdLinks", links);
    }

    /**
     * Orders of a user, newest first: actual ones still to travel, archived ones past or returned. ONLY_TICKET holds the
     * paid orders (their tickets), ONLY_TICKET_PRE_BOOKING the booked ones awaiting payment; no scenario, both.
     */
    JsonObject page(String user, String type, int offset, int limit, String scenario) {
        if (!List.of("actual", "archived", "all").contains(type)) throw fail(400, 3, "Неизвестный тип заказов: " + type);
        List<JsonObject> list = new ArrayList<>();
        if (!"ONLY_PRE_BOOKING".equals(scenario)) {
            for (Order o : orders.values()) {
                release(o);
                if (!user.equals(o.user) || o.canceled || (scenario != null && (o.paidAt != null) != "ONLY_TICKET".equals(scenario))) continue;
                JsonObject j = json(o);
                boolean actual = "ACTUAL".equals(str(j, "relevanceStatus"));
                if (type.equals("all") || actual == type.equals("actual")) list.add(0, j);
            }
        }
        // Actual orders come soonest trip first, so that the first page holds the nearest trip.
        if (type.equals("actual")) list.sort(Comparator.comparingLong(j -> j.getAsJsonArray("items").get(0).getAsJsonObject().get("erExpiredTime").getAsLong()));
        List<JsonObject> part = list.subList(Math.min(offset, list.size()), Math.min(list.size(), offset + Math.max(0, limit)));
        return obj("requestedOffset", offset, "requestedLimit", limit, "requestedOrdersType", type, "overallCount", list.size(),
            "inResponseCount", part.size(), "orders", new ArrayList<>(part));
    }

    // Extras: insurance, baggage and meals, booked while the order is unpaid.

    private static String passengerName(JsonObject p) {
        return (str(p, "lastName") + " " + str(p, "firstName")).trim();
    }

    JsonArray insuranceProducts(Order o, String host) {
        JsonArray list = new JsonArray();
        String[] titles = {"Страхование жизни и здоровья в поездке", "Страхование багажа"};
        for (int id = 1; id <= 2; id++) {
            JsonArray polices = new JsonArray();
            double price = 0;
            if (o != null) {
                for (JsonObject p : o.passengers.values()) {
                    double each = (id == 1 ? 100 : 60) * o.items.size();
                    price += each;
                    polices.add(obj("price", each, "passengerName", passengerName(p), "supplier", "Стенд-страхование",
                        "risks", List.of(obj("description", titles[id - 1], "type", id == 1 ? "ACCIDENT" : "BAGGAGE", "sumInsured", id == 1 ? 1000000.0 : 50000.0))));
                }
            }
            list.add(obj("id", id, "title", titles[id - 1], "selectedByDefault", false, "price", price,
                "conditionsUrl", host + "/pages/insurance/" + id, "polices", polices));
        }
        return list;
    }

    JsonObject insurance(Order o, List<Long> productIds, boolean book) {
        requireUnpaid(o);
        JsonArray success = new JsonArray(), failed = new JsonArray();
        for (long id : productIds) {
            if (id != 1 && id != 2) {
                failed.add(obj("id", id, "policies", List.of()));
                continue;
            }
            o.policies.removeIf(p -> p.get("productId").getAsLong() == id);
            JsonArray prices = new JsonArray();
            if (book) {
                for (JsonObject p : o.passengers.values()) {
                    double price = (id == 1 ? 100 : 60) * o.items.size();
                    o.policies.add(obj("productId", id, "price", price, "passengerName", passengerName(p), "supplier", "Стенд-страхование",
                        "passengersIds", List.of(p.get("id").getAsLong()), "transactionId", o.items.get(0).transactionId));
                    prices.add(obj("price", price));
                }
            }
            success.add(obj("id", id, "policies", prices));
        }
        return obj("success", success, "fail", failed);
    }

    JsonObject passenger(Order o, long passengerId) {
        JsonObject p = o.passengers.get(passengerId);
        if (p == null) throw fail(404, 404, "Пассажир " + passengerId + " не найден в заказе");
        return p;
    }

    static JsonObject baggagePrice(String type, Map<String, String> q) {
        switch (type) {
            case "EXTRA_HAND_LUGGAGE":
                return obj("amount", 300.0 + Railway.hash(q.get("luggageType")) % 4 * 50, "fee", 20.0);
            case "LUGGAGE_IN_BAGGAGE_ROOM": {
                int places = Math.max(1, toInt(q.get("placeQuantity"), 1));
                double declared = q.get("declaredValue") == null ? 0 : Double.parseDouble(q.get("declaredValue"));
                return obj("amount", round2(250.0 * places + declared * 0.01), "fee", 30.0);
            }
            default:
                return obj("amount", 600.0, "fee", 30.0);
        }
    }

    private static void findAll(JsonElement e, String key, List<JsonObject> found) {
        if (e.isJsonObject()) {
            if (e.getAsJsonObject().has(key)) found.add(e.getAsJsonObject());
            else for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) findAll(c.getValue(), key, found);
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) findAll(c, key, found);
        }
    }

    JsonObject bookBaggage(Order o, long passengerId, JsonObject body) {
        requireUnpaid(o);
        JsonObject pass = passenger(o, passengerId);
        List<JsonObject> items = new ArrayList<>();
        findAll(body, "baggageType", items);
        if (items.isEmpty()) throw fail(400, 3, "Не указан багаж");
        JsonArray tickets = new JsonArray();
        for (JsonObject b : items) {
            Map<String, String> q = new LinkedHashMap<>();
            for (String f : new String[] {"luggageType", "placeQuantity", "declaredValue"}) q.put(f, str(b, f));
            JsonObject price = baggagePrice(str(b, "baggageType"), q);
            JsonObject ticket = obj("id", nextId(), "baggage", b, "amount", price.get("amount"), "fee", price.get("fee"), "status", "BOOKED");
            pass.getAsJsonArray("baggageTickets").add(ticket);
            tickets.add(ticket);
        }
        return obj("baggageTickets", tickets);
    }

    private static JsonObject meal(int id, String time, String name, double price, String dishes) {
        return obj("mealId", id, "mealName", name, "mealOptionCode", "M" + id, "mealTime", time, "pricePerUnit", price, "amount", price,
            "fee", 10.0, "quantity", 1, "rations", List.of(obj("number", 1, "weekdays", "1234567", "dishes", dishes)));
    }

    JsonObject mealsMenu(Order o, long passengerId) {
        passenger(o, passengerId);
        return obj("mealItems", List.of(obj("todayMeal", meal(1, "BREAKFAST", "Завтрак", 350.0, "Омлет, чай")),
            obj("todayMeal", meal(2, "LUNCH", "Обед", 590.0, "Суп, котлета с гарниром, морс")),
            obj("todayMeal", meal(3, "DINNER", "Ужин", 490.0, "Рыба с овощами, чай"))));
    }

    JsonObject bookMeals(Order o, long passengerId, JsonObject body) {
        requireUnpaid(o);
        JsonObject pass = passenger(o, passengerId);
        List<JsonObject> items = new ArrayList<>();
        findAll(body, "mealId", items);
        JsonArray menu = mealsMenu(o, passengerId).getAsJsonArray("mealItems"), tickets = new JsonArray();
        for (JsonObject item : items) {
            int id = integer(item, "mealId", 0), quantity = Math.max(1, integer(item, "quantity", 1));
            if (id < 1 || id > menu.size()) throw fail(400, 3, "Нет блюда " + id + " в меню");
            JsonObject meal = menu.get(id - 1).getAsJsonObject().getAsJsonObject("todayMeal").deepCopy();
            meal.addProperty("quantity", quantity);
            double amount = meal.get("pricePerUnit").getAsDouble() * quantity;
            meal.addProperty("amount", amount);
            JsonObject ticket = obj("id", nextId(), "meal", meal, "amount", amount, "fee", 10.0, "status", "BOOKED");
            pass.getAsJsonArray("mealTickets").add(ticket);
            tickets.add(ticket);
        }
        return obj("mealsTickets", tickets);
    }

    void clear(Order o, long passengerId, String list) {
        requireUnpaid(o);
        passenger(o, passengerId).add(list, new JsonArray());
    }
}
