// Stand-in for the freight shipper's backends: vehicle choice, price estimate, orders and their log, tips, cancel, receipt, evaluation, complaints, common routes, messages, picture upload.
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.solrorel.shq.server.Routes.blank;
import static com.solrorel.shq.server.Routes.codeDesc;
import static com.solrorel.shq.server.Routes.distance;
import static com.solrorel.shq.server.Routes.doubleOf;
import static com.solrorel.shq.server.Routes.intOf;
import static com.solrorel.shq.server.Routes.intOr;
import static com.solrorel.shq.server.Routes.lastSegment;
import static com.solrorel.shq.server.Routes.now;
import static com.solrorel.shq.server.Routes.position;
import static com.solrorel.shq.server.Routes.round;

/**
 * Freight shipper endpoints of the logistics cluster (the driver side, {@link FreightDriverRoutes}, works on the same order records):
 * <ul>
 * <li>:21881 {@code /carTypes/carChoose} (FreightVehicleTypeBean: seed {@code freightCarTypes} priced by the city's
 * {@code freightDriverCharges}), {@code /back/postReport}, {@code /back/report} (FreightOrderComplainDetail);</li>
 * <li>:20881 {@code /trades/priceList/getDriver} (PriceDetailBean): start price covers 5 km, every further km costs the
 * over-distance price, a return trip (extra need 10) adds 40 % of the freight;</li>
 * <li>:23881 orders: create, detail, list by tab (0 all, 1 in progress, 3 finished, 4 cancelled), log, price detail,
 * nearby drivers, tip (at most 200), cancel (5 a month), remind, abnormal report, status (9: the shipper or the driver
 * deletes a finished order from their own list, 3 picked up),
 * re-order, confirm receipt; the pay gateway's {@code SearchOrderStatus} ("true": still to pay — billing answers unpaid);</li>
 * <li>:24881 {@code /user/saveEvaluate}, common routes ({@code /users/findLine|saveLine|updateLine|deleteLine}),
 * messages ({@code findMsgNotices|readMsg|updateMsg|statisticsMessage}), {@code /users/getUserDetails};
 * :22881 {@code /lbs/getRoadmap/{orderId}}; picture upload {@code /api/UploadFile/UploadPicture} (base64 → URL).</li>
 * </ul>
 * Order status: 1 to pay / waiting for a driver, 2 taken, 3 picked up, 10 delivered, 4 received, 5 complained (after receipt),
 * 6 evaluated (closed), 8 cancelled, 11 re-order to pay. A deleted order is hidden from the one who deleted it
 * (buyerDeleted / sellerDeleted), as {@link RunningErrandsRoutes} keeps errands on the same list. No order owes a service charge
 * (arrearsStatus "0") unless the platform's record says so.
 */
public class FreightShipperRoutes implements Routes {
    static final String OK = "操作成功";
    static final int MONTHLY_CANCELS = 5;
    static final double MAX_TIP = 200;
    static final double START_RANGE = 5;
    /** Drivers on duty within this distance (metres) of the pick-up point are told of a new order. */
    static final double NEARBY = 10000;
    static final long REMIND_INTERVAL = 10 * 60 * 1000L;

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        seed();
        server.on("/carTypes/carChoose", this::carChoose);
        server.on("/trades/priceList/getDriver", this::estimate);
        server.on("/v1/orders/createOrder", this::createOrder);
        server.on("/v1/orders/findByDriverNumber/*", this::driverNumber);
        server.on("/orders/sOrUGratuity", this::tip);
        server.on("/api/GHT/SearchOrderStatus", this::payStatus);
        server.on("/v1/orders/cancelOrder", this::cancel);
        server.on("/orders/orderList", this::orderList);
        server.on("/orders/orderDetail/*", this::orderDetail);
        server.on("/orders/getOrderLog/*", this::orderLog);
        server.on("/orders/getOrderPriceDetail/*", this::priceDetail);
        server.on("/orders/reminder/*", this::remind);
        server.on("/orders/abnormalHandle", this::abnormal);
        server.on("/orders/updateOrderStatus", this::updateStatus);
        server.on("/orders/anewCreateOrder", this::reorder);
        server.on("/v1/orders/confirmTakeDelivery", this::confirmReceipt);
        server.on("/user/saveEvaluate", this::evaluate);
        server.on("/back/postReport", this::postReport);
        server.on("/back/report", this::report);
        server.on("/users/findLine", this::findLines);
        server.on("/users/saveLine", this::saveLine);
        server.on("/users/updateLine", this::updateLine);
        server.on("/users/deleteLine", this::deleteLine);
        server.on("/users/findMsgNotices", this::messages);
        server.on("/users/readMsg", this::readMessage);
        server.on("/users/updateMsg", this::readAll);
        server.on("/users/statisticsMessage", this::unread);
        server.on("/users/getUserDetails", this::userDetails);
        server.on("/lbs/getRoadmap/*", this::roadmap);
        server.on("/api/UploadFile/UploadPicture", this::upload);
        server.on("/Api/UploadFile/UploadPicture", this::upload);
    }

    // ---- shared state (the driver routes use it too) ----------------------------------------------

    /** All freight orders (FreightOrderDetail.Data field names, plus buyerSeq: the shipper). */
    public static List<JsonObject> orders(State state) {
        return state.named("freight.orders", ArrayList::new);
    }

    public static JsonObject order(State state, String orderId) {
        synchronized (state) {
            for (JsonObject order : orders(state)) {
                if (str(order, "orderId").equals(orderId)) {
                    return order;
                }
            }
        }
        return null;
    }

    /** Order id → the shipper's complaint (FreightOrderComplainDetail.Data field names), or null. */
    public static JsonObject complaint(State state, String orderId) {
        return complaints(state).get(orderId);
    }

    /** Messages {id, seq (0: everybody), app (1001/1002 shipper, 2001 driver), msgType (0 message, 1 notice), title, content, status (0 unread, 1 read, 2 deleted), createTime}. */
    public static void addMessage(State state, int seq, int app, int msgType, String title, String content) {
        synchronized (state) {
            List<JsonObject> messages = messages(state);
            JsonObject message = new JsonObject();
            message.addProperty("id", messages.size() + 1);
            message.addProperty("seq", seq);
            message.addProperty("app", app);
            message.addProperty("msgType", msgType);
            message.addProperty("title", title);
            message.addProperty("content", content);
            message.addProperty("status", 0);
            message.addProperty("createTime", now());
            messages.add(message);
        }
    }

    static Map<String, JsonObject> complaints(State state) {
        return state.named("freight.complaints", LinkedHashMap::new);
    }

    static List<JsonObject> messages(State state) {
        return state.named("freight.messages", ArrayList::new);
    }

    private List<JsonObject> orders() {
        return orders(state);
    }

    private Map<String, List<JsonObject>> logs() {
        return state.named("freight.orderLogs", LinkedHashMap::new);
    }

    private List<JsonObject> lines() {
        return state.named("freight.lines", ArrayList::new);
    }

    /** Tip serial → {serial, orderId, gratuity, paid}. */
    private Map<String, JsonObject> tips() {
        return state.named("freight.tips", LinkedHashMap::new);
    }

    /** Shipper seq → times of the orders they cancelled. */
    private Map<Integer, List<Long>> cancels() {
        return state.named("freight.cancels", LinkedHashMap::new);
    }

    private Map<String, Long> reminders() {
        return state.named("freight.reminders", LinkedHashMap::new);
    }

    private List<String> pictures() {
        return state.named("freight.pictures", ArrayList::new);
    }

    /** Orders (a complained one with its complaint), routes and messages of seed-freight-shipper.json. */
    private void seed() {
        synchronized (state) {
            if (!orders().isEmpty()) {
                return;
            }
            long now = System.currentTimeMillis();
            for (JsonElement element : state.list("freightOrders")) {
                JsonObject order = element.getAsJsonObject().deepCopy();
                long ago = (long) doubleOf(order, "minutesAgo") * 60000L;
                order.remove("minutesAgo");
                order.addProperty("createTime", String.valueOf(now - ago));
                if (intOf(order, "orderStatus") >= 2 && intOf(order, "orderStatus") != 8) {
                    order.addProperty("receiveTime", format(now - ago + 60000L));
                }
                fillDefaults(order);
                orders().add(order);
                log(order, "订单已提交");
                if (intOf(order, "orderStatus") == 5) {
                    complain(order, intOf(order, "complaintType"), str(order, "complaintsDesc"), str(order, "complaintsRemarks"), "",
                            now - ago + 3600000L);
                }
            }
            for (JsonElement element : state.list("freightLines")) {
                JsonObject line = element.getAsJsonObject().deepCopy();
                line.addProperty("addrId", lines().size() + 1);
                lines().add(line);
            }
            for (JsonElement element : state.list("freightMessages")) {
                JsonObject message = element.getAsJsonObject();
                addMessage(state, intOf(message, "seq"), intOf(message, "app"), intOf(message, "msgType"),
                        str(message, "title"), str(message, "content"));
            }
        }
    }

    // ---- vehicles and prices -----------------------------------------------------------------------

    /** ?cityCode= → FreightVehicleTypeBean {data:[{typeId, carTypeIdDesc, carLoad, cargoSpace, carImg, initiatePrice, overstepPrice}]}. */
    private Reply carChoose(Request request) {
        String city = request.param("cityCode");
        if (blank(city)) {
            return Reply.json(codeDesc(500, "请选择城市"));
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : state.list("freightCarTypes")) {
            JsonObject type = element.getAsJsonObject();
            JsonObject rule = rule(city, str(type, "typeDesc"));
            if (rule == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("typeId", intOf(type, "carId"));
            item.addProperty("carType", intOf(type, "carId"));
            item.addProperty("carTypeIdDesc", str(type, "typeDesc"));
            JsonObject extra = vehicle(intOf(type, "carId"));
            item.addProperty("carLoad", str(extra, "carLoad"));
            item.addProperty("cargoSpace", str(extra, "cargoSpace"));
            item.addProperty("carImg", str(extra, "carImg"));
            item.addProperty("initiatePrice", doubleOf(rule, "startCost"));
            item.addProperty("overstepPrice", (int) Math.round(overstep(rule)));
            data.add(item);
        }
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** The price rule of the car type in the city (seed {@code freightDriverCharges}), else the default rule. */
    private JsonObject rule(String city, String typeName) {
        JsonObject charges = state.object("freightDriverCharges");
        if (charges == null) {
            return null;
        }
        for (String key : new String[]{city, "default"}) {
            JsonElement rules = key == null ? null : charges.get(key);
            if (rules != null && rules.isJsonArray()) {
                for (JsonElement element : rules.getAsJsonArray()) {
                    if (typeName.equals(str(element.getAsJsonObject(), "firstDimension"))) {
                        return element.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static double overstep(JsonObject rule) {
        JsonElement dimensions = rule.get("dimensions");
        if (dimensions == null || !dimensions.isJsonArray() || dimensions.getAsJsonArray().size() == 0) {
            return 0;
        }
        return doubleOf(dimensions.getAsJsonArray().get(0).getAsJsonObject(), "overstepPrice");
    }

    private JsonObject carType(int carId) {
        for (JsonElement element : state.list("freightCarTypes")) {
            if (intOf(element.getAsJsonObject(), "carId") == carId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Load, cargo space and picture of a car type (seed {@code freightVehicles}). */
    private JsonObject vehicle(int carId) {
        for (JsonElement element : state.list("freightVehicles")) {
            if (intOf(element.getAsJsonObject(), "carId") == carId) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** ?distance=&carId=&extraNeeds= → PriceDetailBean. */
    private Reply estimate(Request request) {
        JsonObject price = price(request.doubleParam("distance", 0), request.intParam("carId", 0), request.paramOr("extraNeeds", ""));
        if (price.has("error")) {
            return Reply.json(codeDesc(500, str(price, "error")));
        }
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", price);
        return Reply.json(answer);
    }

    /** The price of a trip: PriceDetailBean.Data, or {error}. */
    private JsonObject price(double distance, int carId, String extras) {
        JsonObject result = new JsonObject();
        JsonObject type = carType(carId);
        JsonObject rule = type == null ? null : rule(null, str(type, "typeDesc"));
        if (rule == null) {
            result.addProperty("error", "请选择车型");
            return result;
        }
        if (distance <= 0) {
            result.addProperty("error", "起点和终点不能相同");
            return result;
        }
        double start = doubleOf(rule, "startCost");
        double beyond = Math.max(0, distance - START_RANGE);
        double beyondPrice = round(beyond * overstep(rule));
        double freight = round(start + beyondPrice);
        double back = hasExtra(extras, "10") ? round(freight * 0.4) : 0;
        double amount = round(freight + back);
        result.addProperty("amount", amount);
        result.addProperty("vehicle", str(type, "typeDesc"));
        result.addProperty("carTypeName", str(type, "typeDesc"));
        result.addProperty("startPrice", start);
        result.addProperty("startRange", String.valueOf((int) START_RANGE));
        result.addProperty("overstepPrice", beyondPrice);
        result.addProperty("overstepNumber", String.valueOf(round(beyond)));
        result.addProperty("orderPrice", String.valueOf(freight));
        result.addProperty("distance", round(distance));
        result.addProperty("orderAmount", amount);
        result.addProperty("gratuity", 0);
        result.addProperty("freightCost", freight);
        result.addProperty("returnPrice", back);
        return result;
    }

    private static boolean hasExtra(String extras, String need) {
        if (extras == null) {
            return false;
        }
        for (String part : extras.split(",")) {
            if (part.trim().equals(need)) {
                return true;
            }
        }
        return false;
    }

    private static final String[][] EXTRAS = {{"9", "搬运"}, {"10", "返程"}, {"11", "拍照回单"}, {"12", "纸质回单"}, {"13", "小推车"}};

    private static String extraVal(String extras) {
        StringBuilder text = new StringBuilder();
        for (String[] extra : EXTRAS) {
            if (hasExtra(extras, extra[0])) {
                text.append(extra[1]).append(";");
            }
        }
        return text.length() == 0 ? null : text.toString();
    }

    // ---- orders ------------------------------------------------------------------------------------

    /** The order map of FreightFillInTheOrderInformationActivity → {data:{orderId, orderStatus, driverNumder}}. The server prices the trip. */
    private Reply createOrder(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        if (user == null) {
            return Reply.json(codeDesc(400, "请先登录"));
        }
        String[] required = {"takePosition", "receivePosition", "takeAddress", "receiveAddress", "takeContactPhone", "receiveContactPhone"};
        for (String name : required) {
            if (blank(request.param(name))) {
                return Reply.json(codeDesc(500, "请填写完整的取货和收货信息"));
            }
        }
        double[] take = position(request.param("takePosition"));
        double[] receive = position(request.param("receivePosition"));
        if (take == null || receive == null) {
            return Reply.json(codeDesc(500, "地址坐标不正确"));
        }
        double distance = request.doubleParam("freightDistance", 0);
        JsonObject price = price(distance, request.intParam("carTypeId", 0), request.paramOr("extra", ""));
        if (price.has("error")) {
            return Reply.json(codeDesc(500, str(price, "error")));
        }
        JsonObject order = new JsonObject();
        synchronized (state) {
            String orderId = nextOrderId();
            order.addProperty("orderId", orderId);
            order.addProperty("orderCode", "WL" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + orderId);
            order.addProperty("buyerSeq", intOf(user, "seq"));
            order.addProperty("orderType", request.intParam("orderType", 0));
            order.addProperty("takePosition", request.param("takePosition"));
            order.addProperty("takeContact", request.paramOr("takeContact", ""));
            order.addProperty("takePhone", request.param("takeContactPhone"));
            order.addProperty("takeAddress", request.param("takeAddress"));
            order.addProperty("receivePostiton", request.param("receivePosition"));
            order.addProperty("receiveContact", request.paramOr("receiveContact", ""));
            order.addProperty("receivePhone", request.param("receiveContactPhone"));
            order.addProperty("receiveAddress", request.param("receiveAddress"));
            order.addProperty("carTypeId", request.param("carTypeId"));
            order.addProperty("sellerCarType", str(price, "vehicle"));
            order.addProperty("freightDistance", round(distance));
            order.addProperty("freightCost", doubleOf(price, "freightCost"));
            order.addProperty("orderAmount", doubleOf(price, "amount"));
            order.addProperty("extra", request.paramOr("extra", ""));
            String extraVal = extraVal(request.param("extra"));
            if (extraVal != null) {
                order.addProperty("extraVal", extraVal);
            }
            order.addProperty("remark", request.paramOr("remarks", ""));
            int freightType = request.intParam("freightType", 0);
            order.addProperty("freightType", freightType);
            order.addProperty("freightTypeVal", freightType == 1 ? "公司迁移" : freightType == 2 ? "物料运输" : "个体户搬家");
            order.addProperty("goodsWeight", request.intParam("goodsWeight", 0));
            order.addProperty("maxLength", request.paramOr("maxVolume", ""));
            order.addProperty("goodsCount", request.intParam("maxVolumeNumber", 0));
            String booking = request.param("bookingTime");
            if (!blank(booking)) {
                long time = (long) Double.parseDouble(booking.trim());
                order.addProperty("bookingTime", String.valueOf(time < 100000000000L ? time * 1000 : time));
            }
            if (request.intParam("pickupCode", 0) == 1) {
                order.addProperty("verifyCode", String.format("%04d", (int) (Math.random() * 10000)));
                addMessage(state, intOf(user, "seq"), 1002, 0, "收货码",
                        "您的订单" + str(order, "orderCode") + "的收货码为" + str(order, "verifyCode") + "，货物送达时请收货人告知司机。");
            }
            order.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            order.addProperty("orderStatus", 1);
            fillDefaults(order);
            orders().add(order);
            log(order, "订单已提交，等待支付");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", str(order, "orderId"));
        data.addProperty("orderStatus", 1);
        data.addProperty("driverNumder", driversNear(str(order, "takePosition")));
        JsonObject answer = codeDesc(200, "下单成功");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** Freight order ids count up from 100001 (the errands share the list with ids from 7000000). */
    private String nextOrderId() {
        long[] next = state.named("freight.nextOrderId", () -> new long[]{100001});
        return String.valueOf(next[0]++);
    }

    private static void fillDefaults(JsonObject order) {
        String[][] defaults = {{"evaluateStatus", "0"}, {"reportStatus", "0"}, {"appealStatus", "0"}, {"abnormalStatus", "0"},
                {"paymentMethodVal", "在线支付"}};
        for (String[] value : defaults) {
            if (!order.has(value[0])) {
                order.addProperty(value[0], value[1]);
            }
        }
        if (!order.has("orderCode")) {
            order.addProperty("orderCode", "WL" + str(order, "orderId"));
        }
        setStatus(order, intOf(order, "orderStatus"));
    }

    private static final Map<Integer, String> STATUS = new LinkedHashMap<>();

    static {
        STATUS.put(1, "待支付");
        STATUS.put(2, "已接单");
        STATUS.put(3, "运送中");
        STATUS.put(4, "已收货");
        STATUS.put(5, "被投诉");
        STATUS.put(6, "已评价");
        STATUS.put(8, "已取消");
        STATUS.put(9, "已删除");
        STATUS.put(10, "已送达");
        STATUS.put(11, "待支付");
        STATUS.put(13, "异常订单");
    }

    private static void setStatus(JsonObject order, int status) {
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatusVal", STATUS.containsKey(status) ? STATUS.get(status) : "");
        order.addProperty("cancelStatus", status == 2 ? 1 : 0);
    }

    /** A line of the order's log (FreightOrderStatusList.Data). */
    private void log(JsonObject order, String remark) {
        JsonObject entry = new JsonObject();
        entry.addProperty("orderStatus", intOf(order, "orderStatus"));
        entry.addProperty("orderStatusVal", str(order, "orderStatusVal"));
        entry.addProperty("operatorTime", now());
        entry.addProperty("remark", remark);
        List<JsonObject> entries = logs().get(str(order, "orderId"));
        if (entries == null) {
            entries = new ArrayList<>();
            logs().put(str(order, "orderId"), entries);
        }
        entries.add(0, entry);
    }

    private void changeStatus(JsonObject order, int status, String remark) {
        setStatus(order, status);
        log(order, remark);
    }

    /** Drivers on duty (the driver routes' duty records) within {@link #NEARBY} of the point. */
    private int driversNear(String point) {
        double[] at = position(point);
        if (at == null) {
            return 0;
        }
        int count = 0;
        synchronized (state) {
            Map<Integer, String> duty = state.named("freight.workStatus", java.util.HashMap::new);
            Map<Integer, JsonObject> positions = state.named("logistics.positions", LinkedHashMap::new);
            for (Map.Entry<Integer, JsonObject> entry : positions.entrySet()) {
                JsonObject where = entry.getValue();
                if ("1".equals(duty.get(entry.getKey()))
                        && distance(at[1], at[0], doubleOf(where, "lat"), doubleOf(where, "lng")) <= NEARBY) {
                    count++;
                }
            }
        }
        return count;
    }

    /** /v1/orders/findByDriverNumber/{orderId} → {data:{driverNumder, orderStatus}}. */
    private Reply driverNumber(Request request) {
        JsonObject order = order(state, lastSegment(request));
        if (order == null) {
            return Reply.json(codeDesc(404, "订单不存在"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("driverNumder", driversNear(str(order, "takePosition")));
        data.addProperty("orderStatus", intOf(order, "orderStatus"));
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** {orderId, gratuity} → a tip to pay: FreightBaiduRoot {data: the pay serial}. At most 200, only while the order is open. */
    private Reply tip(Request request) {
        double gratuity = request.doubleParam("gratuity", 0);
        if (gratuity <= 0) {
            return Reply.json(codeDesc(500, "请输入小费金额"));
        }
        if (gratuity > MAX_TIP) {
            return Reply.json(codeDesc(500, "加小费金额不可大于200"));
        }
        synchronized (state) {
            JsonObject order = order(state, request.param("orderId"));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            int status = intOf(order, "orderStatus");
            if (status != 1 && status != 2 && status != 3 && status != 11) {
                return Reply.json(codeDesc(601, "当前订单不可添加小费"));
            }
            String serial = "T" + str(order, "orderId") + String.format("%03d", tips().size() + 1);
            JsonObject record = new JsonObject();
            record.addProperty("serial", serial);
            record.addProperty("orderId", str(order, "orderId"));
            record.addProperty("gratuity", round(gratuity));
            record.addProperty("paid", false);
            tips().put(serial, record);
            JsonObject answer = codeDesc(200, "小费订单已生成，请支付");
            answer.addProperty("data", serial);
            return Reply.json(answer);
        }
    }

    /** Pay gateway ?comefrom=&orderNo= → "true" while the order or tip is still to pay, else "false". The stand-in takes no payment. */
    private Reply payStatus(Request request) {
        String number = request.paramOr("orderNo", "");
        synchronized (state) {
            JsonObject tip = tips().get(number);
            if (tip != null) {
                return Reply.text(200, "text/plain;charset=utf-8", String.valueOf(!tip.get("paid").getAsBoolean()));
            }
            JsonObject order = order(state, number);
            if (order != null) {
                int status = intOf(order, "orderStatus");
                return Reply.text(200, "text/plain;charset=utf-8", String.valueOf(status == 1 || status == 11));
            }
        }
        return Reply.text(200, "text/plain;charset=utf-8", "false");
    }

    /** {seq, orderId} → cancels an open order of the shipper; 5 cancels a month. CancelOrderRoot {data:{cancelNumber: left}}. */
    private Reply cancel(Request request) {
        int seq = request.intParam("seq", -1);
        synchronized (state) {
            JsonObject order = order(state, request.param("orderId"));
            if (order == null || intOf(order, "buyerSeq") != seq) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            int status = intOf(order, "orderStatus");
            if (status != 1 && status != 2 && status != 3 && status != 11) {
                return Reply.json(codeDesc(602, "当前订单状态不可取消"));
            }
            List<Long> times = cancels().get(seq);
            if (times == null) {
                times = new ArrayList<>();
                cancels().put(seq, times);
            }
            long monthStart = monthStart();
            int used = 0;
            for (long time : times) {
                if (time >= monthStart) {
                    used++;
                }
            }
            if (used >= MONTHLY_CANCELS) {
                return Reply.json(codeDesc(601, "本月取消订单次数已用完"));
            }
            times.add(System.currentTimeMillis());
            order.addProperty("buyerCancelCause", "用户取消订单");
            changeStatus(order, 8, "用户取消订单");
            JsonObject data = new JsonObject();
            data.addProperty("cancelNumber", MONTHLY_CANCELS - used - 1);
            JsonObject answer = codeDesc(200, "订单取消成功");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    private static long monthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static final int[][] TABS_SHIPPER = {{}, {1, 2, 3, 10, 11, 13}, {}, {4, 5, 6}, {8}};
    private static final int[][] TABS_DRIVER = {{}, {2, 3}, {4, 6, 10}, {5}, {8, 13}};

    /**
     * ?orderStatus= (tab) &orderType= (0 freight) &userType= (0 shipper, 1 driver) &seq= &pageNum= &pageSize= &chooseTime= (yyyy-MM) →
     * FreightOrderList {data:{total, data:[orders]}}, newest first; orders the user deleted are not listed.
     */
    private Reply orderList(Request request) {
        String seq = request.paramOr("seq", "");
        boolean driver = request.intParam("userType", 0) == 1;
        int tab = request.intParam("orderStatus", 0);
        int[][] tabs = driver ? TABS_DRIVER : TABS_SHIPPER;
        if (tab < 0 || tab >= tabs.length) {
            return Reply.json(codeDesc(500, "订单状态不正确"));
        }
        int orderType = request.intParam("orderType", 0);
        String month = request.param("chooseTime");
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonObject order : orders()) {
                String owner = driver ? str(order, "seller") : str(order, "buyerSeq");
                int status = intOf(order, "orderStatus");
                if (!owner.equals(seq) || intOf(order, "orderType") != orderType || status == 9
                        || order.has(driver ? "sellerDeleted" : "buyerDeleted")
                        || (tabs[tab].length > 0 && !contains(tabs[tab], status))) {
                    continue;
                }
                if (!blank(month) && !month.equals(monthFormat.format(new Date(millis(str(order, "createTime")))))) {
                    continue;
                }
                found.add(order);
            }
        }
        found.sort((a, b) -> Long.compare(millis(str(b, "createTime")), millis(str(a, "createTime"))));
        int pageNum = Math.max(1, request.intParam("pageNum", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
            page.add(found.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("data", page);
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    private static boolean contains(int[] values, int value) {
        for (int each : values) {
            if (each == value) {
                return true;
            }
        }
        return false;
    }

    /** /orders/orderDetail/{orderId} → FreightOrderDetail. */
    private Reply orderDetail(Request request) {
        synchronized (state) {
            JsonObject order = order(state, lastSegment(request));
            if (order == null || intOf(order, "orderStatus") == 9) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            JsonObject data = order.deepCopy();
            // the app re-orders with carId as the vehicle type (as /trades/priceList/getDriver reads it)
            data.addProperty("carId", str(order, "carTypeId"));
            long received = millis(str(order, "receiptTime"));
            if (received > 0 && (intOf(order, "orderStatus") == 10 || intOf(order, "orderStatus") == 4)) {
                data.addProperty("finishCountDown", Math.max(0, (received + 24 * 3600000L - System.currentTimeMillis()) / 1000));
            }
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** /orders/getOrderLog/{orderId} → FreightOrderStatusList, newest first. */
    private Reply orderLog(Request request) {
        synchronized (state) {
            String orderId = lastSegment(request);
            if (order(state, orderId) == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            JsonArray data = new JsonArray();
            List<JsonObject> entries = logs().get(orderId);
            if (entries != null) {
                for (JsonObject entry : entries) {
                    data.add(entry.deepCopy());
                }
            }
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** /orders/getOrderPriceDetail/{orderId} → PriceDetailBean {data:{orderAmount (with paid tips), gratuity, orderPrice, carTypeName, distance, returnPrice}}. */
    private Reply priceDetail(Request request) {
        synchronized (state) {
            JsonObject order = order(state, lastSegment(request));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            double tips = 0;
            for (JsonObject tip : tips().values()) {
                if (str(tip, "orderId").equals(str(order, "orderId")) && tip.get("paid").getAsBoolean()) {
                    tips += doubleOf(tip, "gratuity");
                }
            }
            JsonObject data = new JsonObject();
            double amount = doubleOf(order, "orderAmount");
            data.addProperty("orderAmount", round(amount + tips));
            data.addProperty("amount", round(amount + tips));
            data.addProperty("gratuity", round(tips));
            data.addProperty("orderPrice", String.valueOf(round(amount)));
            data.addProperty("freightCost", doubleOf(order, "freightCost"));
            data.addProperty("returnPrice", round(amount - doubleOf(order, "freightCost")));
            data.addProperty("carTypeName", str(order, "sellerCarType"));
            data.addProperty("vehicle", str(order, "sellerCarType"));
            data.addProperty("distance", doubleOf(order, "freightDistance"));
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** /orders/reminder/{orderId} → tells the driver to hurry; once every 10 minutes, only while taken or under way. */
    private Reply remind(Request request) {
        synchronized (state) {
            JsonObject order = order(state, lastSegment(request));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            int status = intOf(order, "orderStatus");
            if (status != 2 && status != 3) {
                return Reply.json(codeDesc(601, "当前订单不可催单"));
            }
            Long last = reminders().get(str(order, "orderId"));
            long now = System.currentTimeMillis();
            if (last != null && now - last < REMIND_INTERVAL) {
                return Reply.json(codeDesc(601, "您已催过单，请稍后再试"));
            }
            reminders().put(str(order, "orderId"), now);
            addMessage(state, intOr(str(order, "seller"), 0), 2001, 0, "用户催单",
                    "订单" + str(order, "orderCode") + "的用户正在催单，请尽快送达。");
            return Reply.json(codeDesc(200, "催单成功"));
        }
    }

    /** {orderId, seq, abnormalStauts, abnormalDesc} → the shipper reports a delivered order as not received. */
    private Reply abnormal(Request request) {
        synchronized (state) {
            JsonObject order = order(state, request.param("orderId"));
            if (order == null || !str(order, "buyerSeq").equals(request.paramOr("seq", ""))) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            if (intOf(order, "orderStatus") != 10) {
                return Reply.json(codeDesc(601, "订单未送达，不可申请异常处理"));
            }
            if ("1".equals(str(order, "abnormalStatus"))) {
                return Reply.json(codeDesc(601, "已提交异常处理，请等待客服处理"));
            }
            order.addProperty("abnormalStatus", "1");
            order.addProperty("abnormalTypeDesc", request.paramOr("abnormalDesc", "用户未收到货物"));
            order.addProperty("abnormalHandleResult", "处理中");
            log(order, request.paramOr("abnormalDesc", "用户未收到货物"));
            return Reply.json(codeDesc(200, "信息提交成功"));
        }
    }

    /** {seq, orderId, status} → 9: the shipper or the driver deletes a finished order from their list; 3: the driver has picked the goods up. */
    private Reply updateStatus(Request request) {
        String seq = request.paramOr("seq", "");
        int status = request.intParam("status", -1);
        synchronized (state) {
            JsonObject order = order(state, request.param("orderId"));
            if (order == null || intOf(order, "orderStatus") == 9) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            int current = intOf(order, "orderStatus");
            boolean buyer = str(order, "buyerSeq").equals(seq);
            if (status == 9 && (buyer || str(order, "seller").equals(seq))) {
                if (!contains(new int[]{4, 5, 6, 8, 13}, current)) {
                    return Reply.json(codeDesc(601, "订单未完成，不可删除"));
                }
                order.addProperty(buyer ? "buyerDeleted" : "sellerDeleted", true);
                log(order, buyer ? "用户删除订单" : "司机删除订单");
                return Reply.json(codeDesc(200, "删除成功"));
            }
            if (status == 3 && str(order, "seller").equals(seq) && current == 2) {
                changeStatus(order, 3, "司机已取货");
                return Reply.json(codeDesc(200, OK));
            }
            return Reply.json(codeDesc(601, "当前订单状态不可修改"));
        }
    }

    /** ?orderId= → the same trip again as a new order to pay (11). */
    private Reply reorder(Request request) {
        synchronized (state) {
            JsonObject old = order(state, request.param("orderId"));
            if (old == null || intOf(old, "orderStatus") == 9) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            JsonObject order = new JsonObject();
            String[] copied = {"buyerSeq", "orderType", "takePosition", "takeContact", "takePhone", "takeAddress", "receivePostiton",
                    "receiveContact", "receivePhone", "receiveAddress", "carTypeId", "sellerCarType", "freightDistance", "freightCost",
                    "orderAmount", "extra", "extraVal", "remark", "freightType", "freightTypeVal", "goodsWeight", "maxLength", "goodsCount"};
            for (String name : copied) {
                if (old.has(name)) {
                    order.add(name, old.get(name).deepCopy());
                }
            }
            String orderId = nextOrderId();
            order.addProperty("orderId", orderId);
            order.addProperty("orderCode", "WL" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + orderId);
            order.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            order.addProperty("orderStatus", 11);
            fillDefaults(order);
            orders().add(order);
            log(order, "再次下单，等待支付");
            JsonObject data = new JsonObject();
            data.addProperty("orderId", orderId);
            JsonObject answer = codeDesc(200, "再次下单成功");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** {orderId, pickupCode} → the shipper confirms receipt of a delivered order (10 → 4). */
    private Reply confirmReceipt(Request request) {
        synchronized (state) {
            JsonObject order = order(state, request.param("orderId"));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            if (intOf(order, "orderStatus") != 10) {
                return Reply.json(codeDesc(601, "订单未送达，不可确认收货"));
            }
            order.addProperty("finishTime", String.valueOf(System.currentTimeMillis()));
            changeStatus(order, 4, "用户已确认收货");
            return Reply.json(codeDesc(200, "确认收货成功"));
        }
    }

    /** {seq, userType, orderId, attitudescore (2..10), attitudecontent} → the shipper rates the driver once (4 → 6). */
    private Reply evaluate(Request request) {
        int score = request.intParam("attitudescore", 0);
        if (score < 1 || score > 10) {
            return Reply.json(codeDesc(500, "请选择评分"));
        }
        synchronized (state) {
            JsonObject order = order(state, request.param("orderId"));
            if (order == null || !str(order, "buyerSeq").equals(request.paramOr("seq", ""))) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            int status = intOf(order, "orderStatus");
            if (status != 4 && status != 5) {
                return Reply.json(codeDesc(601, "订单未完成，不可评价"));
            }
            if (!"0".equals(str(order, "evaluateStatus"))) {
                return Reply.json(codeDesc(601, "已评价"));
            }
            order.addProperty("evaluateStatus", "1");
            order.addProperty("attitudescore", score);
            order.addProperty("attitudecontent", request.paramOr("attitudecontent", ""));
            if (status == 4) {
                changeStatus(order, 6, "用户已评价");
            }
            return Reply.json(codeDesc(200, "评价成功"));
        }
    }

    // ---- complaints --------------------------------------------------------------------------------

    /** {userId, orderId, complaintType, complaintTypeDesc, remarks, proofs} → the shipper complains once about a received order (4, 6 → 5). */
    private Reply postReport(Request request) {
        if (blank(request.param("complaintTypeDesc"))) {
            return Reply.json(codeDesc(600, "请选择投诉类型"));
        }
        if (blank(request.param("remarks"))) {
            return Reply.json(codeDesc(600, "投诉内容不能为空"));
        }
        synchronized (state) {
            JsonObject order = order(state, request.param("orderId"));
            if (order == null || !str(order, "buyerSeq").equals(request.paramOr("userId", ""))) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            if (blank(str(order, "seller"))) {
                return Reply.json(codeDesc(601, "订单还没有司机接单"));
            }
            if (complaint(state, str(order, "orderId")) != null) {
                return Reply.json(codeDesc(601, "该订单已投诉"));
            }
            if (intOf(order, "orderStatus") != 4 && intOf(order, "orderStatus") != 6) {
                return Reply.json(codeDesc(601, "订单未完成，不可投诉"));
            }
            complain(order, request.intParam("complaintType", 0), request.param("complaintTypeDesc"), request.param("remarks").trim(),
                    request.paramOr("proofs", ""), System.currentTimeMillis());
            changeStatus(order, 5, "用户投诉：" + request.param("complaintTypeDesc"));
            addMessage(state, intOr(str(order, "seller"), 0), 2001, 0, "您被投诉了",
                    "订单" + str(order, "orderCode") + "被用户投诉：" + request.param("complaintTypeDesc") + "，可在订单中申诉。");
            return Reply.json(codeDesc(200, "投诉成功"));
        }
    }

    /** Keeps the shipper's complaint about the order and marks it on the order. */
    private void complain(JsonObject order, int type, String typeDesc, String remarks, String proofs, long time) {
        JsonObject user = state.userBySeq(str(order, "buyerSeq"));
        JsonObject complaint = new JsonObject();
        complaint.addProperty("orderId", str(order, "orderId"));
        complaint.addProperty("complaintType", type);
        complaint.addProperty("complaintTypeDesc", typeDesc);
        complaint.addProperty("complaintBy", str(user, "username"));
        complaint.addProperty("complaintBySeq", str(order, "buyerSeq"));
        complaint.addProperty("complaintRemarks", remarks);
        complaint.addProperty("complaintProofs", proofs);
        complaint.addProperty("complaintTime", time);
        complaint.addProperty("status", 0);
        complaints(state).put(str(order, "orderId"), complaint);
        order.addProperty("reportStatus", "1");
        order.addProperty("complaintsStatus", 0);
        order.addProperty("complaintsDesc", typeDesc);
        order.addProperty("complaintsRemarks", remarks);
        order.addProperty("complaintsProofs", proofs);
    }

    /** ?orderId= → FreightOrderComplainDetail: the complaint with the order's trip. */
    private Reply report(Request request) {
        synchronized (state) {
            JsonObject complaint = complaint(state, request.paramOr("orderId", ""));
            JsonObject order = order(state, request.paramOr("orderId", ""));
            if (complaint == null || order == null) {
                return Reply.json(codeDesc(404, "该订单没有投诉"));
            }
            JsonObject data = complaint.deepCopy();
            String[] trip = {"takeContact", "takeAddress", "takePhone", "receiveContact", "receiveAddress", "receivePhone", "orderAmount"};
            for (String name : trip) {
                data.add(name, order.get(name) == null ? null : order.get(name).deepCopy());
            }
            data.addProperty("freightDistance", String.valueOf(doubleOf(order, "freightDistance")));
            data.addProperty("createTime", millis(str(order, "createTime")));
            data.addProperty("discription", str(order, "freightTypeVal"));
            data.addProperty("realName", str(order, "sellerName"));
            data.addProperty("typeDesc", str(order, "sellerCarType"));
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    // ---- common routes -----------------------------------------------------------------------------

    /** ?seq=&pageNo=&pageSize= → RECommonRoute {data:{list, pageNo, total}}, newest first. */
    private Reply findLines(Request request) {
        String seq = request.paramOr("seq", "");
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonObject line : lines()) {
                if (str(line, "seq").equals(seq)) {
                    found.add(0, line);
                }
            }
        }
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            list.add(found.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pageNo", pageNo);
        data.addProperty("total", found.size());
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    private static final String[] LINE_FIELDS = {"userType", "startLocation", "startDetailedAddr", "startPosition", "endLocation",
            "endetailedAddr", "endPosition", "status", "receiver", "receiverPhone", "shipper", "shipperPhone"};

    private String lineError(Request request) {
        if (blank(request.param("startLocation")) || position(request.param("startPosition")) == null) {
            return "请选择出发地";
        }
        if (blank(request.param("endLocation")) || position(request.param("endPosition")) == null) {
            return "请选择目的地";
        }
        return null;
    }

    /** {seq, userType, startLocation, startPosition, …} → a new common route; the same start and end twice is refused. */
    private Reply saveLine(Request request) {
        if (state.userBySeq(request.param("seq")) == null) {
            return Reply.json(codeDesc(400, "请先登录"));
        }
        String error = lineError(request);
        if (error != null) {
            return Reply.json(codeDesc(500, error));
        }
        synchronized (state) {
            for (JsonObject line : lines()) {
                if (str(line, "seq").equals(request.param("seq")) && str(line, "startPosition").equals(request.param("startPosition"))
                        && str(line, "endPosition").equals(request.param("endPosition"))) {
                    return Reply.json(codeDesc(500, "该路线已收藏"));
                }
            }
            JsonObject line = new JsonObject();
            int id = 1;
            for (JsonObject each : lines()) {
                id = Math.max(id, intOf(each, "addrId") + 1);
            }
            line.addProperty("addrId", id);
            line.addProperty("seq", request.param("seq"));
            copyLine(request, line);
            lines().add(line);
        }
        return Reply.json(codeDesc(200, "路线收藏成功"));
    }

    private static void copyLine(Request request, JsonObject line) {
        for (String name : LINE_FIELDS) {
            String value = request.param(name);
            if (value != null) {
                line.addProperty(name, value);
            }
        }
    }

    private JsonObject line(String addrId) {
        for (JsonObject line : lines()) {
            if (str(line, "addrId").equals(addrId)) {
                return line;
            }
        }
        return null;
    }

    /** {addrId, startLocation, …} → edits the route. */
    private Reply updateLine(Request request) {
        String error = lineError(request);
        if (error != null) {
            return Reply.json(codeDesc(500, error));
        }
        synchronized (state) {
            JsonObject line = line(request.paramOr("addrId", ""));
            if (line == null) {
                return Reply.json(codeDesc(404, "路线不存在"));
            }
            copyLine(request, line);
        }
        return Reply.json(codeDesc(200, "修改成功"));
    }

    /** {addrId} → deletes the route. */
    private Reply deleteLine(Request request) {
        synchronized (state) {
            JsonObject line = line(request.paramOr("addrId", ""));
            if (line == null) {
                return Reply.json(codeDesc(404, "路线不存在"));
            }
            lines().remove(line);
        }
        return Reply.json(codeDesc(200, "删除成功"));
    }

    // ---- messages ----------------------------------------------------------------------------------

    /** The message belongs to the app (1001/1002 shipper, 2001 driver) and to the user or to everybody. */
    private static boolean mine(JsonObject message, String seq, int app) {
        int of = intOf(message, "app");
        boolean sameApp = app >= 2000 ? of >= 2000 : of < 2000;
        return sameApp && intOf(message, "status") != 2 && (intOf(message, "seq") == 0 || str(message, "seq").equals(seq));
    }

    /** ?pageNo=&pageSize=&seq=&msgType= (1002 shipper, 2001 driver) → FreightAnnouncementRoot {data:{total, list}}, newest first. */
    private Reply messages(Request request) {
        String seq = request.paramOr("seq", "");
        int app = request.intParam("msgType", 1002);
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonObject message : messages(state)) {
                if (mine(message, seq, app)) {
                    JsonObject item = message.deepCopy();
                    if (readBy(message).contains(seq)) {
                        item.addProperty("status", 1);
                    }
                    found.add(0, item);
                }
            }
        }
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            list.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("list", list);
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** Seqs that have read a message meant for everybody. */
    private static List<String> readBy(JsonObject message) {
        List<String> seqs = new ArrayList<>();
        JsonElement element = message.get("readBy");
        if (element != null && element.isJsonArray()) {
            for (JsonElement each : element.getAsJsonArray()) {
                seqs.add(each.getAsString());
            }
        }
        return seqs;
    }

    /** {msgId, status (1 read, 2 deleted)} → a message is read or deleted; a notice for everybody cannot be deleted. */
    private Reply readMessage(Request request) {
        int status = request.intParam("status", 1);
        synchronized (state) {
            for (JsonObject message : messages(state)) {
                if (str(message, "id").equals(request.paramOr("msgId", ""))) {
                    if (intOf(message, "seq") == 0 || intOf(message, "msgType") == 1) {
                        return Reply.json(codeDesc(601, "公告不可删除"));
                    }
                    message.addProperty("status", status == 2 ? 2 : 1);
                    return Reply.json(codeDesc(200, OK));
                }
            }
        }
        return Reply.json(codeDesc(404, "消息不存在"));
    }

    /** {seq, msgType} → all the user's messages of the app are read. */
    private Reply readAll(Request request) {
        String seq = request.paramOr("seq", "");
        int app = request.intParam("msgType", 1002);
        synchronized (state) {
            for (JsonObject message : messages(state)) {
                if (!mine(message, seq, app)) {
                    continue;
                }
                if (intOf(message, "seq") == 0) {
                    if (!readBy(message).contains(seq)) {
                        JsonArray readers = message.has("readBy") ? message.getAsJsonArray("readBy") : new JsonArray();
                        readers.add(seq);
                        message.add("readBy", readers);
                    }
                } else if (intOf(message, "status") == 0) {
                    message.addProperty("status", 1);
                }
            }
        }
        return Reply.json(codeDesc(200, OK));
    }

    /** ?seq=&msgType= → NewsMessage {data:{newMessage: unread count}}. */
    private Reply unread(Request request) {
        String seq = request.paramOr("seq", "");
        int app = request.intParam("msgType", 1002);
        int count = 0;
        synchronized (state) {
            for (JsonObject message : messages(state)) {
                boolean read = intOf(message, "seq") == 0 ? readBy(message).contains(seq) : intOf(message, "status") != 0;
                if (mine(message, seq, app) && !read) {
                    count++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("newMessage", count);
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    // ---- drivers as the shipper sees them ----------------------------------------------------------

    /** ?seq= → ReceivingMeRoot: the driver's logistics record with name, car, score and where the driver is now. */
    private Reply userDetails(Request request) {
        synchronized (state) {
            JsonObject data = driver(request.paramOr("seq", ""));
            if (data == null) {
                return Reply.json(codeDesc(404, "用户不存在"));
            }
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    private JsonObject driver(String seq) {
        JsonObject record = state.logisticsUser(intOr(seq, -1));
        if (record == null) {
            return null;
        }
        JsonObject data = record.deepCopy();
        data.addProperty("seq", intOr(seq, 0));
        data.addProperty("userName", str(record, "realName"));
        data.addProperty("carNo", str(record, "carno"));
        data.addProperty("myCarDesc", str(record, "carTypeDesc"));
        if (!record.has("contactPhone")) {
            data.addProperty("contactPhone", str(record, "mobileNumber"));
        }
        Map<Integer, JsonObject> positions = state.named("logistics.positions", LinkedHashMap::new);
        JsonObject where = positions.get(intOr(seq, -1));
        if (where != null) {
            data.addProperty("currentPoint", doubleOf(where, "lng") + "," + doubleOf(where, "lat"));
        }
        return data;
    }

    /** /lbs/getRoadmap/{orderId} → the order's driver (ReceivingMeRoot) with start, current and end point. */
    private Reply roadmap(Request request) {
        synchronized (state) {
            JsonObject order = order(state, lastSegment(request));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            JsonObject data = driver(str(order, "seller"));
            if (data == null) {
                return Reply.json(codeDesc(601, "订单还没有司机接单"));
            }
            data.addProperty("startingPoint", str(order, "takePosition"));
            data.addProperty("endPoint", str(order, "receivePostiton"));
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    // ---- pictures ----------------------------------------------------------------------------------

    /** {imgBase64} → the URL of the stored picture (plain text). */
    private Reply upload(Request request) {
        String base64 = request.param("imgBase64");
        if (blank(base64)) {
            return Reply.text(400, "text/plain;charset=utf-8", "");
        }
        try {
            java.util.Base64.getMimeDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            return Reply.text(400, "text/plain;charset=utf-8", "");
        }
        synchronized (state) {
            pictures().add(base64);
            return Reply.text(200, "text/plain;charset=utf-8", "http://images.example/freight/" + pictures().size() + ".jpg");
        }
    }

    // ---- helpers -----------------------------------------------------------------------------------

    /** Milliseconds of a time given as milliseconds or "yyyy-MM-dd HH:mm:ss"; 0 when neither. */
    static long millis(String time) {
        if (blank(time)) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(time.trim());
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.trim()).getTime();
            } catch (java.text.ParseException ignored) {
                return 0;
            }
        }
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    static String str(JsonObject object, String name) {
        if (object == null || !object.has(name) || object.get(name).isJsonNull()) {
            return "";
        }
        JsonElement element = object.get(name);
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            double value = element.getAsDouble();
            return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
        }
        return element.getAsString();
    }
}
