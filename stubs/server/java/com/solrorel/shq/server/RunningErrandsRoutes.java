// Stand-in for the running-errands backends (爱跑腿): errand prices, orders of sender and courier, common routes, messages, help, ratings, complaints, courier registration and grabbing.
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.solrorel.shq.server.Routes.blank;
import static com.solrorel.shq.server.Routes.codeDesc;
import static com.solrorel.shq.server.Routes.distance;
import static com.solrorel.shq.server.Routes.doubleOf;
import static com.solrorel.shq.server.Routes.intOf;
import static com.solrorel.shq.server.Routes.intOr;
import static com.solrorel.shq.server.Routes.lastSegment;
import static com.solrorel.shq.server.Routes.now;
import static com.solrorel.shq.server.Routes.round;
import static com.solrorel.shq.server.Routes.stringOf;

/**
 * Running-errands endpoints of the logistics cluster, answered from state. An errand is an order of the shared logistics
 * order list ({@code freight.orders}, the list the freight shipper and driver routes work on) with orderType 1 and the field names of
 * REOrderDetails.DataBean. Its orderStatus: 11 to pay, 1 waiting for a courier, 2 taken (to pick up), 3 on the way,
 * 10 delivered, 6 completed, 4 received, 5 complained, 8 cancelled; a deleted order is hidden from the one who deleted it.
 * <ul>
 * <li>price: {@code /trades/priceList/getExpress} (REOrderAmount), {@code /trades/rule/findByCode/EXPRESS_CHARGES}
 * (REPriceDetail), both from the seed rule {@code errandPrice};</li>
 * <li>sender: {@code /v1/orders/createOrder}, {@code /orders/orderList}, {@code /orders/orderDetail/}, {@code /v1/orders/cancelOrder}
 * (1 % fee once a paid order is cancelled, at most {@code errandPrice.monthlyCancels} such cancellations a month),
 * {@code /orders/updateOrderStatus}, {@code /v1/orders/confirmTakeDelivery}, {@code /orders/reminder/}, {@code /orders/sOrUGratuity},
 * {@code /orders/abnormalHandle}, {@code /back/postReport}, {@code /user/saveEvaluate}, {@code /user/checkScore/};</li>
 * <li>pay: {@code /api/GHT/SearchOrderStatus} answers "true" (unpaid) — nothing is ever paid through the stand-in;</li>
 * <li>common routes {@code /users/findLine|saveLine|updateLine|deleteLine}; messages {@code /users/findMsgNotices}, {@code /users/readMsg};
 * help {@code /helpCenter/findHelpCenterList};</li>
 * <li>courier: {@code /usersV2/expressRegister} (identity type 2, pending audit), {@code /lbs/findOrderByGps} (waiting errands near the
 * courier, on duty only), grab {@code /v1/orderSeize/seize} and {@code /orderSeize/seize}, pick-up via updateOrderStatus 3,
 * {@code /v1/orders/OrderArrive}, appeal {@code /back/appeal}, ratings {@code /user/evaluateList}, {@code /user/countScore/}.</li>
 * </ul>
 * Duty and position are {@link FreightDriverRoutes}' routes ({@code /lbs/*}), on the same identity records; a courier who owes on a cancelled
 * errand (arrearsStatus "0", paid at the pay gateway) is in arrears as the driver routes' gate says. Paths other areas share are
 * registered on the errand hosts; their any-host routes serve when no other area answers that path.
 */
public class RunningErrandsRoutes implements Routes {
    private static final String OK = "操作成功";
    private static final String[] ORDER_HOSTS = {"errands.example:23881", "api.errands.example:23881",
            "logistics.errands.example:23881"};
    private static final String[] USER_HOSTS = {"errands.example:24881", "wl.errands.example:24881", "api.service.example:24881"};

    private State state;
    private final Random random = new Random();

    @Override
    public void register(StandInServer server) {
        state = server.state();
        seedCouriers();
        server.on("/trades/priceList/getExpress", this::price);
        server.on("/trades/rule/findByCode/EXPRESS_CHARGES", this::priceRules);
        server.on("logistics.errands.example:23881", "/v1/orders/createOrder", this::createOrder);
        for (String host : new String[]{"payments.errands.example", "checkout.example"}) {
            server.on(host, "/api/GHT/SearchOrderStatus", this::payStatus);
        }
        server.on("/api/GHT/SearchOrderStatus", this::payStatus);
        for (String host : ORDER_HOSTS) {
            server.on(host, "/orders/orderList", this::orderList);
            server.on(host, "/orders/orderDetail/*", this::orderDetail);
            server.on(host, "/orders/updateOrderStatus", this::updateOrderStatus);
            server.on(host, "/v1/orders/cancelOrder", this::cancelOrder);
            server.on(host, "/v1/orders/confirmTakeDelivery", this::confirmTakeDelivery);
            server.on(host, "/v1/orders/OrderArrive", this::arrive);
        }
        server.on("/orders/orderDetail/*", this::orderDetail);
        server.on("/orders/updateOrderStatus", this::updateOrderStatus);
        server.on("/v1/orders/cancelOrder", this::cancelOrder);
        server.on("/v1/orders/confirmTakeDelivery", this::confirmTakeDelivery);
        server.on("/orders/reminder/*", this::reminder);
        server.on("/orders/sOrUGratuity", this::gratuity);
        server.on("/orders/abnormalHandle", this::abnormalHandle);
        // logistics.example:23881 serves freight and errands alike: errands are answered here, other orders by the route
        // that answers the path on any other host (the freight shipper's)
        String shared = "logistics.example:23881";
        server.on(shared, "/orders/orderDetail/*", errandOr(server, this::orderDetail));
        server.on(shared, "/orders/updateOrderStatus", errandOr(server, this::updateOrderStatus));
        server.on(shared, "/v1/orders/cancelOrder", errandOr(server, this::cancelOrder));
        server.on(shared, "/v1/orders/confirmTakeDelivery", errandOr(server, this::confirmTakeDelivery));
        server.on(shared, "/orders/reminder/*", errandOr(server, this::reminder));
        server.on(shared, "/orders/sOrUGratuity", errandOr(server, this::gratuity));
        server.on(shared, "/orders/abnormalHandle", errandOr(server, this::abnormalHandle));
        server.on("pay.example", "/api/GHT/SearchOrderStatus", errandOr(server, this::payStatus));
        server.on("api.example:21881", "/back/postReport", this::complain);
        server.on("/back/postReport", this::complain);
        server.on("api.errands.example:21881", "/back/appeal", this::appeal);
        server.on("wl.errands.example:24881", "/user/checkScore/*", this::checkScore);
        server.on("wl.errands.example:24881", "/user/saveEvaluate", this::saveEvaluate);
        server.on("/user/checkScore/*", this::checkScore);
        server.on("/user/saveEvaluate", this::saveEvaluate);
        server.on("/user/evaluateList", this::evaluateList);
        server.on("/user/countScore/*", this::countScore);
        for (String host : USER_HOSTS) {
            server.on(host, "/users/findLine", this::findLines);
            server.on(host, "/users/saveLine", this::saveLine);
            server.on(host, "/users/updateLine", this::updateLine);
            server.on(host, "/users/deleteLine", this::deleteLine);
        }
        server.on("/users/findLine", this::findLines);
        server.on("/users/saveLine", this::saveLine);
        server.on("/users/updateLine", this::updateLine);
        server.on("/users/deleteLine", this::deleteLine);
        server.on("api.service.example:24881", "/users/findMsgNotices", this::messages);
        server.on("api.service.example:24881", "/users/readMsg", this::readMessage);
        server.on("/helpCenter/findHelpCenterList", this::help);
        server.on("/usersV2/expressRegister", this::expressRegister);
        server.on("delivery.example:22881", "/lbs/findOrderByGps", this::grabbable);
        server.on("delivery.example:23881", "/v1/orderSeize/seize", this::seize);
        server.on("192.168.1.22:23881", "/orderSeize/seize", this::seize);
    }

    // ---- shared state --------------------------------------------------------------------------

    /** The logistics orders (the freight shipper's list; errands have orderType 1). */
    private List<JsonObject> orders() {
        return state.named("freight.orders", ArrayList::new);
    }

    private JsonObject order(String orderId) {
        if (orderId == null) {
            return null;
        }
        for (JsonObject order : orders()) {
            if (orderId.trim().equals(stringOf(order, "orderId"))) {
                return order;
            }
        }
        return null;
    }

    /** Common routes {addrId, seq, startLocation, …}. */
    private List<JsonObject> lines() {
        return state.named("errands.lines", ArrayList::new);
    }

    /** Messages {id, seq, app (1001 sender, 3001 courier), msgType (0 personal), title, content, createTime, status}. */
    private List<JsonObject> messages() {
        return state.named("errands.messages", ArrayList::new);
    }

    /** Ratings of couriers {seq (courier), orderId, realName (the sender), score (stars), content, createTime}. */
    private List<JsonObject> ratings() {
        return state.named("errands.ratings", ArrayList::new);
    }

    /** Sender seq + "yyyy-MM" → paid errands cancelled that month. */
    private Map<String, Integer> cancellations() {
        return state.named("errands.cancellations", LinkedHashMap::new);
    }

    /** Seeds: couriers' identities ({@code errandCouriers}), errands ({@code errandOrders}), routes, messages, ratings. */
    private void seedCouriers() {
        synchronized (state) {
            for (JsonElement element : state.list("errandCouriers")) {
                JsonObject courier = element.getAsJsonObject().deepCopy();
                int seq = intOf(courier, "seq");
                if (state.userBySeq(seq) != null && state.logisticsUser(seq) == null) {
                    state.putLogisticsUser(seq, courier);
                }
            }
            for (JsonElement element : state.list("errandOrders")) {
                JsonObject order = element.getAsJsonObject().deepCopy();
                orders().add(order);
                setStatus(order, intOf(order, "orderStatus"));   // the seeded status is the first line of its log
            }
            for (JsonElement element : state.list("errandLines")) {
                lines().add(element.getAsJsonObject().deepCopy());
            }
            for (JsonElement element : state.list("errandMessages")) {
                messages().add(element.getAsJsonObject().deepCopy());
            }
            for (JsonElement element : state.list("errandRatings")) {
                ratings().add(element.getAsJsonObject().deepCopy());
            }
        }
    }

    /**
     * A route that answers errands (orderType 1, or an errand's tip) itself and hands every other request to the route
     * that answers the same path on a host no area names.
     */
    private Routes.Route errandOr(final StandInServer server, final Routes.Route errands) {
        return request -> {
            String id = request.param("orderId", "orderNo");
            if (id == null) {
                id = lastSegment(request);
            }
            JsonObject order;
            boolean tip;
            synchronized (state) {
                order = order(id);
                tip = tipOrder(id) != null;
            }
            if (tip || (order != null && intOf(order, "orderType") == 1)) {
                return errands.answer(request);
            }
            return server.answer(new Request(request.method, "other-host.stand-in", request.port, request.path, request.query,
                    request.body, request.headers));
        };
    }

    // ---- price ---------------------------------------------------------------------------------

    /** ?distance (km)&weight (kg) → REOrderAmount {data:{amount, startPrice, startRange, overstepPrice, overstepNumber}}. */
    private Reply price(Request request) {
        double distance = request.doubleParam("distance", -1);
        int weight = request.intParam("weight", -1);
        if (distance < 0 || weight <= 0) {
            return Reply.json(codeDesc(600, "参数错误"));
        }
        JsonObject rule = rule();
        JsonObject data = new JsonObject();
        data.addProperty("amount", amount(distance, weight));
        data.addProperty("startPrice", doubleOf(rule, "startPrice"));
        data.addProperty("startRange", stringOf(rule, "startRange"));
        data.addProperty("overstepPrice", doubleOf(rule, "overstepPrice"));
        data.addProperty("overstepNumber", String.valueOf(overKm(distance)));
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** The price rule as REPriceDetail: start price band, price per km beyond it, price per kg beyond the free weight. */
    private Reply priceRules(Request request) {
        JsonObject rule = rule();
        JsonArray data = new JsonArray();
        data.add(band("0-" + stringOf(rule, "startRange") + "公里", doubleOf(rule, "startPrice"),
                stringOf(rule, "freeWeight") + "公斤以内"));
        data.add(band(stringOf(rule, "startRange") + "-" + stringOf(rule, "maxRange") + "公里", doubleOf(rule, "overstepPrice"),
                "每超出1公里加" + money(doubleOf(rule, "overstepPrice")) + "元"));
        data.add(band("超重", doubleOf(rule, "overweightPrice"),
                "超出" + stringOf(rule, "freeWeight") + "公斤每公斤加" + money(doubleOf(rule, "overweightPrice")) + "元"));
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    private static JsonObject band(String name, double cost, String describe) {
        JsonObject band = new JsonObject();
        band.addProperty("firstDimension", name);
        band.addProperty("startCost", cost);
        JsonArray dimensions = new JsonArray();
        JsonObject dimension = new JsonObject();
        dimension.addProperty("describe", describe);
        dimensions.add(dimension);
        band.add("dimensions", dimensions);
        return band;
    }

    private JsonObject rule() {
        JsonObject rule = state.object("errandPrice");
        return rule == null ? new JsonObject() : rule;
    }

    private int overKm(double distance) {
        return (int) Math.max(0, Math.ceil(distance - doubleOf(rule(), "startRange")));
    }

    /** Start price, plus each started km beyond the start range, plus each kg beyond the free weight. */
    private double amount(double distance, int weight) {
        JsonObject rule = rule();
        int overKg = Math.max(0, weight - intOf(rule, "freeWeight"));
        return round(doubleOf(rule, "startPrice") + overKm(distance) * doubleOf(rule, "overstepPrice")
                + overKg * doubleOf(rule, "overweightPrice"));
    }

    // ---- sender: publish and pay ------------------------------------------------------------------

    /**
     * {seq, orderType 1, bookingTime (s or ""), expectTime (s), orderAmount, pickupCode (1: the receiver gets a code), remarks,
     * freightDistance, takePosition, takeContact, takeContactPhone, takeAddress, receive…, goodsWeight} → REInitiateOrder
     * {data:{orderId}}; the errand waits for payment (11).
     */
    private Reply createOrder(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        if (user == null) {
            return Reply.json(codeDesc(400, "用户不存在"));
        }
        double[] take = position(request.param("takePosition"));
        double[] receive = position(request.param("receivePosition"));
        if (take == null || receive == null || blank(request.param("takeAddress")) || blank(request.param("receiveAddress"))) {
            return Reply.json(codeDesc(600, "请选择发货和收货位置"));
        }
        if (blank(request.param("takeContactPhone")) || blank(request.param("receiveContactPhone"))) {
            return Reply.json(codeDesc(600, "请填写联系电话"));
        }
        double distance = distance(take[1], take[0], receive[1], receive[0]) / 1000.0;
        if (distance <= 0 || distance > doubleOf(rule(), "maxRange")) {
            return Reply.json(codeDesc(601, "超过" + stringOf(rule(), "maxRange") + "公里不能下单"));
        }
        int weight = request.intParam("goodsWeight", 0);
        double amount = amount(distance, weight);
        if (weight <= 0 || Math.abs(amount - request.doubleParam("orderAmount", -1)) > 0.011) {
            return Reply.json(codeDesc(602, "订单金额有误"));
        }
        JsonObject order = new JsonObject();
        synchronized (state) {
            long id = nextOrderId();
            String now = now();
            order.addProperty("orderId", String.valueOf(id));
            order.addProperty("orderCode", "PT" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            order.addProperty("orderType", 1);
            order.addProperty("buyerSeq", intOf(user, "seq"));
            setStatus(order, 11);
            order.addProperty("orderAmount", amount);
            order.addProperty("createTime", now);
            String booking = request.paramOr("bookingTime", "");
            order.addProperty("bookingTime", blank(booking) ? "" : time(Long.parseLong(booking.trim()) * 1000));
            long expect = (long) request.doubleParam("expectTime", 0);
            order.addProperty("expectTime", expect == 0 ? "" : time(expect * 1000));
            order.addProperty("takeAddress", request.param("takeAddress"));
            order.addProperty("takeContact", request.paramOr("takeContact", ""));
            order.addProperty("takePhone", request.param("takeContactPhone"));
            order.addProperty("takePosition", request.param("takePosition"));
            order.addProperty("receiveAddress", request.param("receiveAddress"));
            order.addProperty("receiveContact", request.paramOr("receiveContact", ""));
            order.addProperty("receivePhone", request.param("receiveContactPhone"));
            order.addProperty("receivePostiton", request.param("receivePosition"));
            order.addProperty("goodsWeight", weight);
            order.addProperty("remark", request.paramOr("remarks", ""));
            order.addProperty("freightDistance", round(distance));
            order.addProperty("verifyCode", request.intParam("pickupCode", 0) == 1 ? String.format("%04d", random.nextInt(10000)) : "");
            order.addProperty("gratuity", 0);
            order.addProperty("cancelStatus", 0);
            order.addProperty("evaluateStatus", "0");
            order.addProperty("reportStatus", "0");
            order.addProperty("appealStatus", "0");
            orders().add(order);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", stringOf(order, "orderId"));
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    private long nextOrderId() {
        long id = 7001000;
        for (JsonObject order : orders()) {
            try {
                id = Math.max(id, Long.parseLong(stringOf(order, "orderId")) + 1);
            } catch (NumberFormatException e) {
                // ids of other areas that are not numbers
            }
        }
        return id;
    }

    /**
     * The pay gateway's status query ?comefrom&orderNo: "true" while the errand (11) or its tip is still to pay, "false" once
     * paid. The stand-in takes no payment, so what waits for payment stays unpaid.
     */
    private Reply payStatus(Request request) {
        String number = request.param("orderNo");
        if (blank(number)) {
            return Reply.error(400, "orderNo missing", request);
        }
        synchronized (state) {
            JsonObject tip = tipOrder(number);
            if (tip != null) {
                return Reply.text(200, "text/plain;charset=utf-8", "true");
            }
            JsonObject order = order(number);
            if (order == null) {
                return Reply.error(404, "no order " + number, request);
            }
            return Reply.text(200, "text/plain;charset=utf-8", String.valueOf(intOf(order, "orderStatus") == 11));
        }
    }

    /** The order that holds the tip trade with this number, or null. */
    private JsonObject tipOrder(String tradeNo) {
        if (blank(tradeNo)) {
            return null;
        }
        for (JsonObject order : orders()) {
            if (order.has("gratuityTrades")) {
                for (JsonElement element : order.getAsJsonArray("gratuityTrades")) {
                    if (tradeNo.trim().equals(stringOf(element.getAsJsonObject(), "tradeNo"))) {
                        return order;
                    }
                }
            }
        }
        return null;
    }

    // ---- sender and courier: lists and detail ------------------------------------------------------

    /**
     * ?orderType=1&orderStatus&seq&userType (0 sender, 1 courier)&pageNum&pageSize[&chooseTime=yyyy-MM] → REOrderAll, newest first.
     * Sender tabs: 0 all, 8 to pay, 5 under way, 7 cancelled, 3 finished. Courier tabs: 1 under way, 2 cancelled,
     * 4 finished, 3 complained.
     */
    private Reply orderList(Request request) {
        String seq = request.paramOr("seq", "");
        int userType = request.intParam("userType", 0);
        int tab = request.intParam("orderStatus", 0);
        String month = request.paramOr("chooseTime", "");
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonObject order : orders()) {
                if (intOf(order, "orderType") != 1 || !inTab(intOf(order, "orderStatus"), userType, tab)) {
                    continue;
                }
                boolean mine = userType == 1 ? seq.equals(stringOf(order, "seller")) && !has(order, "sellerDeleted")
                        : seq.equals(stringOf(order, "buyerSeq")) && !has(order, "buyerDeleted");
                if (mine && (blank(month) || stringOf(order, "createTime").startsWith(month))) {
                    found.add(order);
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject order) -> stringOf(order, "createTime")).reversed());
        int pageNum = Math.max(1, request.intParam("pageNum", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
                list.add(found.get(i).deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNo", (found.size() + pageSize - 1) / pageSize);
        data.addProperty("pageSize", pageSize);
        data.addProperty("total", found.size());
        data.add("list", list);
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    private static boolean inTab(int status, int userType, int tab) {
        if (status == 9) {
            return false;
        }
        if (userType == 1) {
            switch (tab) {
                case 1:
                    return status == 2 || status == 3 || status == 10;
                case 2:
                    return status == 8;
                case 3:
                    return status == 5;
                case 4:
                    return status == 4 || status == 6;
                default:
                    return status != 11 && status != 1;
            }
        }
        switch (tab) {
            case 8:
                return status == 11;
            case 5:
                return status == 1 || status == 2 || status == 3 || status == 10;
            case 7:
                return status == 8;
            case 3:
                return status == 4 || status == 5 || status == 6;
            default:
                return true;
        }
    }

    /** /orders/orderDetail/{orderId} → REOrderDetails {data: the order, with the courier's head picture and the open countdowns}. */
    private Reply orderDetail(Request request) {
        synchronized (state) {
            JsonObject order = order(lastSegment(request));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            JsonObject data = order.deepCopy();
            JsonObject courier = state.logisticsUser(intOr(stringOf(order, "seller"), -1));
            if (courier != null) {
                data.addProperty("headImg", stringOf(courier, "headPortrait"));
            }
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    // ---- sender: order changes ------------------------------------------------------------------------

    /**
     * {seq, orderId, status, remarks}: 9 deletes the order for the one who asks (only a finished or cancelled order),
     * 8 cancels an unpaid order, 3 is the courier's pick-up of a taken order.
     */
    private Reply updateOrderStatus(Request request) {
        String seq = request.paramOr("seq", "");
        int status = request.intParam("status", -1);
        synchronized (state) {
            JsonObject order = order(request.param("orderId"));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            int current = intOf(order, "orderStatus");
            boolean buyer = seq.equals(stringOf(order, "buyerSeq"));
            boolean seller = seq.equals(stringOf(order, "seller"));
            switch (status) {
                case 9:
                    if (!buyer && !seller) {
                        return Reply.json(codeDesc(403, "无权操作该订单"));
                    }
                    if (current != 4 && current != 5 && current != 6 && current != 8 && current != 10) {
                        return Reply.json(codeDesc(601, "订单进行中，不能删除"));
                    }
                    order.addProperty(buyer ? "buyerDeleted" : "sellerDeleted", true);
                    return Reply.json(codeDesc(200, OK));
                case 8:
                    if (!buyer || current != 11) {
                        return Reply.json(codeDesc(601, "订单不能取消"));
                    }
                    setStatus(order, 8);
                    order.addProperty("buyerCancelCause", request.paramOr("remarks", ""));
                    return Reply.json(codeDesc(200, OK));
                case 3:
                    if (!seller || current != 2) {
                        return Reply.json(codeDesc(601, "订单不是待取货状态"));
                    }
                    setStatus(order, 3);
                    order.addProperty("cancelStatus", 0);
                    message(intOf(order, "buyerSeq"), 1001, "跑腿员已取货", "您的订单" + stringOf(order, "orderCode") + "跑腿员已取货，正在配送。");
                    return Reply.json(codeDesc(200, OK));
                default:
                    return Reply.json(codeDesc(600, "不支持的订单状态"));
            }
        }
    }

    /**
     * {orderId, seq} → RECancelOrder. An unpaid order is cancelled free (data null). A paid one not yet picked up (1, or 2
     * when cancelStatus is 1) is cancelled with a 1 % fee, at most monthlyCancels times a month; data tells how many are left.
     */
    private Reply cancelOrder(Request request) {
        String seq = request.paramOr("seq", "");
        synchronized (state) {
            JsonObject order = order(request.param("orderId"));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            if (!seq.equals(stringOf(order, "buyerSeq"))) {
                return Reply.json(codeDesc(403, "无权操作该订单"));
            }
            int status = intOf(order, "orderStatus");
            if (status == 11) {
                setStatus(order, 8);
                order.addProperty("buyerCancelCause", "用户取消订单");
                return Reply.json(codeDesc(200, OK));
            }
            if (status != 1 && !(status == 2 && intOf(order, "cancelStatus") == 1)) {
                return Reply.json(codeDesc(601, "订单当前状态不能取消"));
            }
            String key = seq + "/" + new SimpleDateFormat("yyyy-MM").format(new Date());
            int used = cancellations().containsKey(key) ? cancellations().get(key) : 0;
            int limit = intOf(rule(), "monthlyCancels");
            if (used >= limit) {
                return Reply.json(codeDesc(602, "本月取消订单次数已用完"));
            }
            cancellations().put(key, used + 1);
            double fee = round(doubleOf(order, "orderAmount") * 0.01);
            setStatus(order, 8);
            order.addProperty("cancelFee", fee);
            order.addProperty("buyerCancelCause", "用户取消订单，扣除手续费" + money(fee) + "元");
            if (!blank(stringOf(order, "seller"))) {
                message(intOr(stringOf(order, "seller"), -1), 3001, "订单已取消", "订单" + stringOf(order, "orderCode") + "已被发单人取消。");
            }
            JsonObject data = new JsonObject();
            data.addProperty("expressCancelNumber", limit - used - 1);
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** {orderId, pickupCode} → the sender confirms a delivered order (10): received (4). */
    private Reply confirmTakeDelivery(Request request) {
        synchronized (state) {
            JsonObject order = order(request.param("orderId"));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            if (intOf(order, "orderStatus") != 10) {
                return Reply.json(codeDesc(601, "订单还未送达"));
            }
            setStatus(order, 4);
            order.addProperty("finishTime", now());
            order.addProperty("finishCountDown", 0);
            return Reply.json(codeDesc(200, OK));
        }
    }

    /** /orders/reminder/{orderId} → the courier of a taken or running order is reminded by a message. */
    private Reply reminder(Request request) {
        synchronized (state) {
            JsonObject order = order(lastSegment(request));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            int status = intOf(order, "orderStatus");
            if ((status != 2 && status != 3) || blank(stringOf(order, "seller"))) {
                return Reply.json(codeDesc(601, "订单不能催单"));
            }
            order.addProperty("reminderCount", intOf(order, "reminderCount") + 1);
            message(intOr(stringOf(order, "seller"), -1), 3001, "催单提醒", "发单人催促订单" + stringOf(order, "orderCode") + "尽快送达。");
            return Reply.json(codeDesc(200, OK));
        }
    }

    /** {orderId, gratuity} → RESimpleBean2 {data: the number of the tip's trade}, to be paid at the gateway (comefrom 10010). */
    private Reply gratuity(Request request) {
        int amount = request.intParam("gratuity", 0);
        if (amount <= 0) {
            return Reply.json(codeDesc(600, "小费金额不能为0"));
        }
        synchronized (state) {
            JsonObject order = order(request.param("orderId"));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            int status = intOf(order, "orderStatus");
            if (status != 1 && status != 2 && status != 3) {
                return Reply.json(codeDesc(601, "订单不能添加小费"));
            }
            long trade = nextOrderId() * 10 + random.nextInt(10);
            JsonArray tips = order.has("gratuityTrades") ? order.getAsJsonArray("gratuityTrades") : new JsonArray();
            JsonObject tip = new JsonObject();
            tip.addProperty("tradeNo", trade);
            tip.addProperty("gratuity", amount);
            tip.addProperty("paid", false);
            tips.add(tip);
            order.add("gratuityTrades", tips);
            JsonObject answer = codeDesc(200, OK);
            answer.addProperty("data", trade);
            return Reply.json(answer);
        }
    }

    /** {orderId, abnormalStauts, seq, abnormalDesc} → the sender reports a delivered order as not received. */
    private Reply abnormalHandle(Request request) {
        synchronized (state) {
            JsonObject order = order(request.param("orderId"));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            if (!request.paramOr("seq", "").equals(stringOf(order, "buyerSeq"))) {
                return Reply.json(codeDesc(403, "无权操作该订单"));
            }
            if (blank(request.param("abnormalDesc"))) {
                return Reply.json(codeDesc(600, "请填写异常说明"));
            }
            order.addProperty("abnormalStatus", request.intParam("abnormalStauts", 1));
            order.addProperty("abnormalTypeDesc", request.param("abnormalDesc"));
            return Reply.json(codeDesc(200, OK));
        }
    }

    /** {userId, orderId, proofs, remarks, complaintType, complaintTypeDesc} → the sender complains once about a finished order (5). */
    private Reply complain(Request request) {
        synchronized (state) {
            JsonObject order = order(request.param("orderId"));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            if (!request.paramOr("userId", "").equals(stringOf(order, "buyerSeq"))) {
                return Reply.json(codeDesc(403, "无权操作该订单"));
            }
            if (!"0".equals(stringOf(order, "reportStatus"))) {
                return Reply.json(codeDesc(601, "订单已投诉"));
            }
            int status = intOf(order, "orderStatus");
            if (status != 4 && status != 6 && status != 10) {
                return Reply.json(codeDesc(601, "订单完成后才能投诉"));
            }
            if (blank(request.param("complaintTypeDesc"))) {
                return Reply.json(codeDesc(600, "请选择投诉类型"));
            }
            setStatus(order, 5);
            order.addProperty("reportStatus", "1");
            order.addProperty("complaintsStatus", 0);
            order.addProperty("complaintsDesc", request.param("complaintTypeDesc"));
            order.addProperty("complaintsRemarks", request.paramOr("remarks", ""));
            order.addProperty("complaintsProofs", request.paramOr("proofs", ""));
            if (!blank(stringOf(order, "seller"))) {
                message(intOr(stringOf(order, "seller"), -1), 3001, "订单被投诉",
                        "订单" + stringOf(order, "orderCode") + "被投诉：" + request.param("complaintTypeDesc"));
            }
            return Reply.json(codeDesc(200, OK));
        }
    }

    // ---- ratings ----------------------------------------------------------------------------------------

    /** {seq, userType, orderId, attitudescore, attitudecontent, speedScore} (scores 1-10) → the sender rates the courier once. */
    private Reply saveEvaluate(Request request) {
        int speed = request.intParam("speedScore", 0);
        int attitude = request.intParam("attitudescore", 0);
        if (speed < 1 || speed > 10 || attitude < 1 || attitude > 10 || blank(request.param("attitudecontent"))) {
            return Reply.json(codeDesc(600, "请完成评分"));
        }
        synchronized (state) {
            JsonObject order = order(request.param("orderId"));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            if (!request.paramOr("seq", "").equals(stringOf(order, "buyerSeq")) || blank(stringOf(order, "seller"))) {
                return Reply.json(codeDesc(403, "无权评价该订单"));
            }
            if (!"0".equals(stringOf(order, "evaluateStatus"))) {
                return Reply.json(codeDesc(601, "订单已评价"));
            }
            order.addProperty("evaluateStatus", "1");
            if (intOf(order, "orderStatus") == 4) {
                setStatus(order, 6);
            }
            order.addProperty("speedScore", String.valueOf(speed));
            order.addProperty("attitudescore", String.valueOf(attitude));
            order.addProperty("evaluateContent", request.param("attitudecontent"));
            JsonObject rating = new JsonObject();
            rating.addProperty("seq", intOr(stringOf(order, "seller"), -1));
            rating.addProperty("orderId", stringOf(order, "orderId"));
            JsonObject buyer = state.userBySeq(stringOf(order, "buyerSeq"));
            rating.addProperty("realName", buyer == null ? "" : stringOf(buyer, "username"));
            rating.addProperty("score", Math.max(1, Math.round((speed + attitude) / 4f)));
            rating.addProperty("content", request.param("attitudecontent"));
            rating.addProperty("createTime", now());
            ratings().add(rating);
            return Reply.json(codeDesc(200, OK));
        }
    }

    /** /user/checkScore/{orderId} → REGetAppraise {data:{speedScore, attitudescore, content}} of a rated order. */
    private Reply checkScore(Request request) {
        synchronized (state) {
            JsonObject order = order(lastSegment(request));
            if (order == null || "0".equals(stringOf(order, "evaluateStatus")) || blank(stringOf(order, "speedScore"))) {
                return Reply.json(codeDesc(404, "订单还未评价"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("speedScore", stringOf(order, "speedScore"));
            data.addProperty("attitudescore", stringOf(order, "attitudescore"));
            data.addProperty("content", stringOf(order, "evaluateContent"));
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** ?seq&pageNo&pageSize[&score=5] → ReSnachtEvaluateBean {data:{total, data:[{realName, score, content, createTime}]}}, newest first. */
    private Reply evaluateList(Request request) {
        int seq = intOr(request.param("seq"), -1);
        int score = request.intParam("score", 0);
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonObject rating : ratings()) {
                if (intOf(rating, "seq") == seq && (score == 0 || intOf(rating, "score") == score)) {
                    found.add(rating.deepCopy());
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject rating) -> stringOf(rating, "createTime")).reversed());
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("data", page(found, request.intParam("pageNo", 1), request.intParam("pageSize", 10)));
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** /user/countScore/{seq} → ReSnachtReputationBean {data:{level, scoreTime:{"1".."5": count}}}; the level follows the mean stars. */
    private Reply countScore(Request request) {
        int seq = intOr(lastSegment(request), -1);
        int[] counts = new int[6];
        int total = 0;
        int sum = 0;
        synchronized (state) {
            for (JsonObject rating : ratings()) {
                if (intOf(rating, "seq") == seq) {
                    int stars = Math.min(5, Math.max(1, intOf(rating, "score")));
                    counts[stars]++;
                    total++;
                    sum += stars;
                }
            }
        }
        JsonObject scoreTime = new JsonObject();
        for (int i = 1; i <= 5; i++) {
            scoreTime.addProperty(String.valueOf(i), counts[i]);
        }
        String level;
        if (total == 0) {
            level = "暂无评价";
        } else {
            double mean = (double) sum / total;
            level = mean >= 4.5 ? "优" : mean >= 3 ? "良" : "差";
        }
        JsonObject data = new JsonObject();
        data.addProperty("level", level);
        data.add("scoreTime", scoreTime);
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    // ---- common routes ----------------------------------------------------------------------------------

    /** ?seq&pageNo&pageSize → RECommonRoute {data:{pageNo (pages), total, list}}. */
    private Reply findLines(Request request) {
        String seq = request.paramOr("seq", "");
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonObject line : lines()) {
                if (seq.equals(stringOf(line, "seq"))) {
                    found.add(line.deepCopy());
                }
            }
        }
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        JsonObject data = new JsonObject();
        data.addProperty("pageNo", (found.size() + pageSize - 1) / pageSize);
        data.addProperty("total", found.size());
        data.add("list", page(found, request.intParam("pageNo", 1), pageSize));
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    private static final String[] LINE_FIELDS = {"startLocation", "startPosition", "startDetailedAddr", "shipper", "shipperPhone",
            "endLocation", "endPosition", "endetailedAddr", "receiver", "receiverPhone"};

    /** {seq, status, userType, startLocation, startPosition, …} → a new common route of the user. */
    private Reply saveLine(Request request) {
        if (state.userBySeq(request.param("seq")) == null) {
            return Reply.json(codeDesc(400, "用户不存在"));
        }
        String refusal = checkLine(request);
        if (refusal != null) {
            return Reply.json(codeDesc(600, refusal));
        }
        synchronized (state) {
            int id = 1;
            for (JsonObject line : lines()) {
                id = Math.max(id, intOr(stringOf(line, "addrId"), 0) + 1);
            }
            JsonObject line = new JsonObject();
            line.addProperty("addrId", String.valueOf(id));
            line.addProperty("seq", request.param("seq").trim());
            line.addProperty("userType", request.paramOr("userType", "2"));
            for (String field : LINE_FIELDS) {
                line.addProperty(field, request.paramOr(field, ""));
            }
            lines().add(line);
        }
        return Reply.json(codeDesc(200, OK));
    }

    /** {addrId, startLocation, …} → the route is changed. */
    private Reply updateLine(Request request) {
        String refusal = checkLine(request);
        if (refusal != null) {
            return Reply.json(codeDesc(600, refusal));
        }
        synchronized (state) {
            JsonObject line = line(request.param("addrId"));
            if (line == null) {
                return Reply.json(codeDesc(404, "常用路线不存在"));
            }
            for (String field : LINE_FIELDS) {
                line.addProperty(field, request.paramOr(field, ""));
            }
        }
        return Reply.json(codeDesc(200, OK));
    }

    /** {addrId} → the route is removed. */
    private Reply deleteLine(Request request) {
        synchronized (state) {
            JsonObject line = line(request.param("addrId"));
            if (line == null) {
                return Reply.json(codeDesc(404, "常用路线不存在"));
            }
            lines().remove(line);
        }
        return Reply.json(codeDesc(200, OK));
    }

    private String checkLine(Request request) {
        if (blank(request.param("startLocation")) || position(request.param("startPosition")) == null) {
            return "请输入发货位置";
        }
        if (blank(request.param("endLocation")) || position(request.param("endPosition")) == null) {
            return "请输入收货位置";
        }
        return null;
    }

    private JsonObject line(String addrId) {
        for (JsonObject line : lines()) {
            if (stringOf(line, "addrId").equals(addrId)) {
                return line;
            }
        }
        return null;
    }

    // ---- messages and help --------------------------------------------------------------------------------

    /** ?seq&msgType (1001 sender, 3001 courier)&pageNo&pageSize → REMyMessage: the user's unread messages of that app, newest first. */
    private Reply messages(Request request) {
        String seq = request.paramOr("seq", "");
        int app = request.intParam("msgType", 1001);
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonObject message : messages()) {
                if (seq.equals(stringOf(message, "seq")) && intOf(message, "app") == app && intOf(message, "status") != 2) {
                    found.add(message.deepCopy());
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject message) -> stringOf(message, "createTime")).reversed());
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        JsonObject data = new JsonObject();
        data.addProperty("pageNo", (found.size() + pageSize - 1) / pageSize);
        data.addProperty("total", found.size());
        data.add("list", page(found, request.intParam("pageNo", 1), pageSize));
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** {msgId, status (2 deleted)} → the message's status changes. */
    private Reply readMessage(Request request) {
        synchronized (state) {
            for (JsonObject message : messages()) {
                if (stringOf(message, "id").equals(request.param("msgId"))) {
                    message.addProperty("status", request.intParam("status", 1));
                    return Reply.json(codeDesc(200, OK));
                }
            }
        }
        return Reply.json(codeDesc(404, "消息不存在"));
    }

    private void message(int seq, int app, String title, String content) {
        int id = 1;
        for (JsonObject message : messages()) {
            id = Math.max(id, intOf(message, "id") + 1);
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("seq", String.valueOf(seq));
        message.addProperty("app", app);
        message.addProperty("msgType", 0);
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("createTime", now());
        message.addProperty("status", 0);
        messages().add(message);
    }

    /**
     * ?classifyUserType (1 errands)&pageNo&pageSize[&jssue=words] → REHelp {data:{list:[{classifyName, contents:[{classifyProblem,
     * classifyContent}]}]}}; with jssue only the questions or answers that hold the words.
     */
    private Reply help(Request request) {
        String type = request.paramOr("classifyUserType", "1");
        String words = request.paramOr("jssue", "").trim();
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("errandHelp")) {
                JsonObject group = element.getAsJsonObject();
                if (!type.equals(stringOf(group, "classifyUserType"))) {
                    continue;
                }
                JsonArray contents = new JsonArray();
                for (JsonElement content : group.getAsJsonArray("contents")) {
                    JsonObject item = content.getAsJsonObject();
                    if (words.isEmpty() || stringOf(item, "classifyProblem").contains(words) || stringOf(item, "classifyContent").contains(words)) {
                        contents.add(item.deepCopy());
                    }
                }
                if (contents.size() > 0) {
                    JsonObject copy = new JsonObject();
                    copy.addProperty("classifyName", stringOf(group, "classifyName"));
                    copy.add("contents", contents);
                    list.add(copy);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    // ---- courier ------------------------------------------------------------------------------------------

    /**
     * {seq, realName, code (service code), idCard, mobileNumber, idCardFront, idCardHanded, idCardContrary, headPortrait} →
     * the user's courier identity (type 2) waiting for audit (status 1). A pending, normal or frozen courier cannot register again.
     */
    private Reply expressRegister(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        if (user == null) {
            return Reply.json(codeDesc(400, "用户不存在"));
        }
        for (String name : new String[]{"realName", "idCard", "code"}) {
            if (blank(request.param(name))) {
                return Reply.json(codeDesc(600, "请填写完整的跑腿员信息"));
            }
        }
        for (String name : new String[]{"idCardFront", "idCardHanded", "idCardContrary", "headPortrait"}) {
            if (blank(request.param(name)) || !request.param(name).startsWith("http")) {
                return Reply.json(codeDesc(600, "请上传完整的证件照片"));
            }
        }
        boolean known = false;
        for (JsonElement code : state.list("errandServiceCodes")) {
            known |= code.getAsString().equalsIgnoreCase(request.param("code").trim());
        }
        if (!known) {
            return Reply.json(codeDesc(601, "服务码不正确"));
        }
        int seq = intOf(user, "seq");
        synchronized (state) {
            JsonObject record = state.logisticsUser(seq);
            if (record != null) {
                int status = intOf(record, "status");
                if (status == 1 || status == 2 || status == 3 || status == 6) {
                    return Reply.json(codeDesc(602, "您已提交过跑腿员资料"));
                }
            } else {
                record = new JsonObject();
                record.addProperty("seq", seq);
                record.addProperty("userId", seq);
                record.addProperty("regtime", now());
            }
            record.addProperty("type", 2);
            record.addProperty("typeDesc", "跑腿员");
            record.addProperty("status", 1);
            record.addProperty("statusDesc", "待审核");
            record.addProperty("examineStatus", 1);
            record.addProperty("mobileNumber", request.paramOr("mobileNumber", stringOf(user, "mobile")));
            record.addProperty("code", request.param("code").trim().toUpperCase());
            for (String name : new String[]{"realName", "idCard", "idCardFront", "idCardHanded", "idCardContrary", "headPortrait"}) {
                record.addProperty(name, request.param(name).trim());
            }
            state.putLogisticsUser(seq, record);
        }
        return Reply.json(codeDesc(200, OK));
    }

    /** Why the courier may not work now, or null: not a courier, pending, frozen, rejected, deleted. */
    private static String courierGate(JsonObject record) {
        if (record == null || intOf(record, "type") != 2) {
            return "您还不是跑腿员";
        }
        switch (intOf(record, "status")) {
            case 3:
            case 6:
                return null;
            case 1:
                return "跑腿员账户待审核";
            case 2:
                return "跑腿员账户已冻结";
            case 4:
                return "跑腿员账户审核未通过";
            case 5:
                return "跑腿员账户已删除";
            default:
                return "跑腿员资料未提交";
        }
    }

    /**
     * {lng, lat, mile (m), orderType 2, seq, pageNo, pageSize} → ReSnatchBean {data:{pageNo, total, list}}: paid errands waiting for a
     * courier whose pick-up lies within mile, nearest first. Code 500 when the courier is off duty.
     */
    private Reply grabbable(Request request) {
        int seq = intOr(request.param("seq"), -1);
        String refusal = courierGate(state.logisticsUser(seq));
        if (refusal != null) {
            return Reply.json(codeDesc(603, refusal));
        }
        if (!"1".equals(FreightDriverRoutes.workStatus(state).get(seq))) {
            return Reply.json(codeDesc(500, "上班状态才可查看资源列表"));
        }
        double lng = request.doubleParam("lng", 0);
        double lat = request.doubleParam("lat", 0);
        double mile = request.doubleParam("mile", 5000);
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonObject order : orders()) {
                double[] take = position(stringOf(order, "takePosition"));
                if (intOf(order, "orderType") != 1 || intOf(order, "orderStatus") != 1 || take == null
                        || String.valueOf(seq).equals(stringOf(order, "buyerSeq"))) {
                    continue;
                }
                double distance = distance(lat, lng, take[1], take[0]);
                if (distance <= mile) {
                    JsonObject item = new JsonObject();
                    for (String name : new String[]{"createTime", "takeAddress", "takePosition", "receiveAddress"}) {
                        item.addProperty(name, stringOf(order, name));
                    }
                    item.addProperty("orderId", Long.parseLong(stringOf(order, "orderId")));
                    item.addProperty("orderAmount", doubleOf(order, "orderAmount") + doubleOf(order, "gratuity"));
                    item.addProperty("receivePosition", stringOf(order, "receivePostiton"));
                    item.addProperty("loc", Math.round(distance));
                    found.add(item);
                }
            }
        }
        found.sort(Comparator.comparingDouble(item -> doubleOf(item, "loc")));
        int pageSize = Math.max(1, request.intParam("pageSize", 5));
        JsonObject data = new JsonObject();
        data.addProperty("pageNo", (found.size() + pageSize - 1) / pageSize);
        data.addProperty("total", found.size());
        data.add("list", page(found, request.intParam("pageNo", 1), pageSize));
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** {orderId, userId} → the courier takes a waiting errand (2); it can be cancelled by the sender until it is picked up. */
    private Reply seize(Request request) {
        int seq = intOr(request.param("userId"), -1);
        synchronized (state) {
            JsonObject record = state.logisticsUser(seq);
            String refusal = courierGate(record);
            if (refusal != null) {
                return Reply.json(codeDesc(603, refusal));
            }
            if (intOf(record, "status") == 6 || FreightDriverRoutes.owes(state, seq)) {
                return Reply.json(codeDesc(604, "您已欠费，请到已取消订单支付！"));
            }
            JsonObject order = order(request.param("orderId"));
            if (order == null || intOf(order, "orderType") != 1) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            if (intOf(order, "orderStatus") != 1) {
                return Reply.json(codeDesc(601, "手慢了，订单已被抢走"));
            }
            setStatus(order, 2);
            order.addProperty("cancelStatus", 1);
            order.addProperty("seller", String.valueOf(seq));
            order.addProperty("sellerName", stringOf(record, "realName"));
            order.addProperty("sellerPhone", stringOf(record, "mobileNumber"));
            order.addProperty("sellerScore", String.valueOf(intOf(record, "score")));
            order.addProperty("receiveTime", now());
            message(intOf(order, "buyerSeq"), 1001, "跑腿员已接单",
                    "您的订单" + stringOf(order, "orderCode") + "已由跑腿员" + stringOf(record, "realName") + "接单。");
            JsonObject answer = codeDesc(200, "抢单成功");
            JsonObject data = new JsonObject();
            data.addProperty("orderId", stringOf(order, "orderId"));
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** {orderId} → the courier delivered an errand on the way (3): delivered (10), waiting for the sender's confirmation. */
    private Reply arrive(Request request) {
        synchronized (state) {
            JsonObject order = order(request.param("orderId"));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            if (intOf(order, "orderStatus") != 3) {
                return Reply.json(codeDesc(601, "订单不是配送中"));
            }
            setStatus(order, 10);
            order.addProperty("arriveTime", System.currentTimeMillis());
            message(intOf(order, "buyerSeq"), 1001, "订单已送达", "您的订单" + stringOf(order, "orderCode") + "已送达，请确认收货。");
            return Reply.json(codeDesc(200, OK));
        }
    }

    /** {userId, orderId, remarks, proofs} → the courier appeals once against the complaint on the errand. */
    private Reply appeal(Request request) {
        if (blank(request.param("remarks"))) {
            return Reply.json(codeDesc(600, "请填写申诉内容"));
        }
        synchronized (state) {
            JsonObject order = order(request.param("orderId"));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            if (!request.paramOr("userId", "").equals(stringOf(order, "seller"))) {
                return Reply.json(codeDesc(403, "无权操作该订单"));
            }
            if ("0".equals(stringOf(order, "reportStatus"))) {
                return Reply.json(codeDesc(404, "该订单没有投诉"));
            }
            if (!"0".equals(stringOf(order, "appealStatus"))) {
                return Reply.json(codeDesc(601, "已申诉，请等待处理结果"));
            }
            order.addProperty("appealStatus", "1");
            order.addProperty("appealRemarks", request.param("remarks").trim());
            order.addProperty("appealProofs", request.paramOr("proofs", ""));
            return Reply.json(codeDesc(200, OK));
        }
    }

    // ---- helpers ------------------------------------------------------------------------------------------

    private static final String[] STATUS_NAMES = {"", "待接单", "待取货", "配送中", "已收货", "已投诉", "已完成", "", "已取消", "已删除",
            "已送达", "待支付"};

    /** Sets the errand's status and adds it to the order's log, which the order status screen reads ({@link FreightShipperRoutes}' getOrderLog). */
    private void setStatus(JsonObject order, int status) {
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatusVal", STATUS_NAMES[status]);
        JsonObject entry = new JsonObject();
        entry.addProperty("orderStatus", status);
        entry.addProperty("orderStatusVal", STATUS_NAMES[status]);
        entry.addProperty("operatorTime", now());
        entry.addProperty("remark", STATUS_NAMES[status]);
        state.named("freight.orderLogs", LinkedHashMap<String, List<JsonObject>>::new)
                .computeIfAbsent(stringOf(order, "orderId"), id -> new ArrayList<>()).add(0, entry);
    }

    private static JsonArray page(List<JsonObject> items, int pageNo, int pageSize) {
        pageNo = Math.max(1, pageNo);
        pageSize = Math.max(1, pageSize);
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(items.size(), pageNo * pageSize); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    /** "lng,lat" → {lng, lat}, or null. */
    private static double[] position(String text) {
        if (blank(text)) {
            return null;
        }
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static boolean has(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() && object.get(name).getAsBoolean();
    }
}
