// Stand-in for the freight driver's backends: driver register/audit state, cars, audit photos, duty and location, cargo near the driver, grab, arrival, bills, statistics, appeals.
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.solrorel.shq.server.Routes.blank;
import static com.solrorel.shq.server.Routes.codeDesc;
import static com.solrorel.shq.server.Routes.distance;
import static com.solrorel.shq.server.Routes.doubleOf;
import static com.solrorel.shq.server.Routes.intOf;
import static com.solrorel.shq.server.Routes.lastSegment;
import static com.solrorel.shq.server.Routes.now;
import static com.solrorel.shq.server.Routes.position;
import static com.solrorel.shq.server.Routes.round;
import static com.solrorel.shq.server.Routes.stringOf;

/**
 * Freight driver endpoints of the logistics cluster, answered from state:
 * <ul>
 * <li>the driver record is the user's logistics identity ({@link State#logisticsUser}, type 1): made by
 * {@code /usersV2/driverRegister} (status 0), completed by {@code /usersV2/addCarRedis} and
 * {@code /usersV2/uploadExpressImg} (status 1, pending audit); status 2 frozen, 3 normal, 4 rejected, 6 in arrears.
 * Nothing here audits: the audit result is what the stored record says (seed-freight-driver.json, or a test sets it);</li>
 * <li>{@code /users/updateUser}, {@code /cars/{seq}}, {@code /images/auditImg/{seq}}, {@code /dictionary/getCarNoInfo},
 * {@code /trades/rule/findByCode/DRIVER_CHARGES_{city}};</li>
 * <li>duty: {@code /lbs/uploadLoc} (on duty, position), {@code /lbs/getCourier/{seq}} (off duty: {@link MyRoutes}' {@code /lbs/updateWorkStatus});</li>
 * <li>orders (the shipper's orders, {@link FreightShipperRoutes#orders}; its order list, detail, status change, messages and
 * driver details serve the driver too): {@code /lbs/findOrderByGps} (waiting orders near a point), {@code /v1/orderSeize/seize},
 * {@code /v1/orders/OrderArrive}, {@code /orders/statisticsTodayOrderInfo/}, {@code /orders/getAbnormalOrderDesc/},
 * {@code /user/checkScore/} (the shipper's evaluation);</li>
 * <li>bills and statistics computed from the orders the shippers received: {@code /trade/findTrades},
 * {@code /trade/findTradeById}, {@code /back/findPhaseStatistics/}; the driver's appeal {@code /back/appeal}.</li>
 * </ul>
 * The status gates (pending, frozen, rejected, arrears) refuse work: no cargo list, no grab, no duty. A driver who owes on an
 * order cancelled after he took it (arrearsStatus "0", paid at the pay gateway, which answers unpaid) is in arrears too.
 */
public class FreightDriverRoutes implements Routes {
    static final String OK = "操作成功";
    /** Audit photo types of FreightExif: id card front, in hand, driving licence, vehicle licence, car at 45°, id card back, copies. */
    private static final String[][] PHOTOS = {
            {"0", "idCardFront"}, {"1", "idCardHanded"}, {"2", "drivingPermit"}, {"3", "vehiclePermit"},
            {"4", "vehiclesPicture45"}, {"7", "idCardContrary"}, {"8", "drivingPermitCopy"}, {"9", "vehiclePermitCopy"},
            {"5", "headPortrait"}};

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        seedDrivers();
        server.on("/usersV2/driverRegister", this::driverRegister);
        server.on("/usersV2/addCarRedis", this::addCar);
        server.on("/usersV2/uploadExpressImg", this::uploadPhotos);
        server.on("/users/updateUser", this::updateUser);
        server.on("/cars/*", this::cars);
        server.on("/images/auditImg/*", this::auditPhotos);
        server.on("/carTypes/types", request -> ok(state.list("freightCarTypes")));
        server.on("/dictionary/getCarNoInfo", request -> ok(state.list("freightCarNoInfo")));
        server.on("/trades/rule/findByCode/DRIVER_CHARGES_*", this::driverCharges);
        server.on("/lbs/uploadLoc", this::uploadLocation);
        server.on("/lbs/getCourier/*", this::courier);
        server.on("/lbs/findOrderByGps", this::cargoNearby);
        server.on("/v1/orderSeize/seize", this::seize);
        server.on("/v1/orders/OrderArrive", this::arrive);
        server.on("/orders/statisticsTodayOrderInfo/*", this::today);
        server.on("/orders/getAbnormalOrderDesc/*", this::abnormal);
        server.on("/user/checkScore/*", this::evaluation);
        server.on("/trade/findTrades", this::trades);
        server.on("/trade/findTradeById", this::trade);
        server.on("/back/findPhaseStatistics/*", this::phaseStatistics);
        server.on("/back/appeal", this::appeal);
    }

    // ---- shared state --------------------------------------------------------------------------

    /** Driver seq → last position {userId, lng, lat, jobType, updateTime}. */
    public static Map<Integer, JsonObject> positions(State state) {
        return state.named("logistics.positions", LinkedHashMap::new);
    }

    /** Driver seq → "1" on duty / "0" off duty: {@link MyRoutes} keeps it ({@code /lbs/updateWorkStatus}), an upload of the position sets "1". */
    public static Map<Integer, String> workStatus(State state) {
        return state.named("freight.workStatus", java.util.HashMap::new);
    }

    /** Order id → trade id of the order's income, so the bill keeps its numbers. */
    private Map<String, Integer> tradeIds() {
        return state.named("logistics.tradeIds", LinkedHashMap::new);
    }

    private List<JsonObject> orders() {
        return FreightShipperRoutes.orders(state);
    }

    private JsonObject order(String orderId) {
        return FreightShipperRoutes.order(state, orderId);
    }

    private void message(int seq, int app, int msgType, String title, String content) {
        FreightShipperRoutes.addMessage(state, seq, app, msgType, title, content);
    }

    /** A line of the order's log as the shipper routes keep it (FreightOrderStatusList.Data), newest first. */
    private void log(JsonObject order, String remark) {
        Map<String, List<JsonObject>> logs = state.named("freight.orderLogs", LinkedHashMap::new);
        JsonObject entry = new JsonObject();
        entry.addProperty("orderStatus", intOf(order, "orderStatus"));
        entry.addProperty("orderStatusVal", stringOf(order, "orderStatusVal"));
        entry.addProperty("operatorTime", now());
        entry.addProperty("remark", remark);
        logs.computeIfAbsent(stringOf(order, "orderId"), id -> new ArrayList<>()).add(0, entry);
    }

    /** The driver records of seed-freight-driver.json ({@code freightDrivers}) become logistics identities. */
    private void seedDrivers() {
        for (JsonElement element : state.list("freightDrivers")) {
            JsonObject driver = element.getAsJsonObject().deepCopy();
            int seq = intOf(driver, "seq");
            if (state.userBySeq(seq) != null && state.logisticsUser(seq) == null) {
                mirror(driver);
                state.putLogisticsUser(seq, driver);
            }
        }
    }

    // ---- register as driver ------------------------------------------------------------------

    /** {seq, realName, idCard, city, cityEncoding, usualAddr, lngLat, emergencyContact, contactPhone, mobileNumber, code} → FreightRegisterRoot with data (UserVerifyRoot.Data). */
    private Reply driverRegister(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        if (user == null) {
            return Reply.json(codeDesc(400, "用户不存在"));
        }
        int seq = intOf(user, "seq");
        String[] required = {"realName", "idCard", "city", "usualAddr", "emergencyContact", "contactPhone", "code"};
        for (String name : required) {
            if (blank(request.param(name))) {
                return Reply.json(codeDesc(600, "请填写完整的司机信息"));
            }
        }
        String idCard = request.param("idCard").trim().toUpperCase();
        if (!idCard.matches("\\d{15}|\\d{17}[0-9X]")) {
            return Reply.json(codeDesc(600, "身份证号码格式不正确"));
        }
        synchronized (state) {
            JsonObject record = state.logisticsUser(seq);
            if (record != null && intOf(record, "type") == 2) {
                return Reply.json(codeDesc(601, "您已注册为跑腿员"));
            }
            int status = record == null ? 0 : intOf(record, "status");
            if (status == 1) {
                return Reply.json(codeDesc(601, "资料审核中，请勿重复提交"));
            }
            if (status == 2 || status == 3 || status == 6) {
                return Reply.json(codeDesc(601, "您已是注册司机"));
            }
            String code = request.param("code").trim().toUpperCase();
            if (!invitationCodeExists(code)) {
                return Reply.json(codeDesc(602, "邀请码不存在"));
            }
            for (JsonObject other : logisticsRecords()) {
                if (intOf(other, "seq") != seq && idCard.equals(stringOf(other, "idCard"))) {
                    return Reply.json(codeDesc(603, "该身份证号已注册"));
                }
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("seq", seq);
                record.addProperty("userId", seq);
                record.addProperty("regtime", now());
            }
            record.addProperty("type", 1);
            record.addProperty("typeDesc", "司机");
            record.addProperty("status", 0);
            record.addProperty("statusDesc", "未认证");
            record.addProperty("examineStatus", 0);
            record.addProperty("realName", request.param("realName").trim());
            record.addProperty("idCard", idCard);
            record.addProperty("city", request.param("city").trim());
            Integer cityCode = number(request.param("cityEncoding"));
            if (cityCode != null) {
                record.addProperty("cityEncoding", cityCode);
            }
            record.addProperty("usualAddr", request.param("usualAddr").trim());
            record.addProperty("lngLat", request.paramOr("lngLat", ""));
            record.addProperty("emergencyContact", request.param("emergencyContact").trim());
            record.addProperty("contactPhone", request.param("contactPhone").trim());
            record.addProperty("mobileNumber", request.paramOr("mobileNumber", stringOf(user, "mobile")));
            record.addProperty("code", code);
            if (!record.has("score")) {
                record.addProperty("score", 10);
            }
            mirror(record);
            state.putLogisticsUser(seq, record);
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", record.deepCopy());
            return Reply.json(answer);
        }
    }

    /** Seeded codes ({@code freightInvitationCodes}) and the codes users were given ({@code /users/CreateInvitationCode}, {@link MyRoutes}). */
    private boolean invitationCodeExists(String code) {
        for (JsonElement element : state.list("freightInvitationCodes")) {
            if (code.equalsIgnoreCase(element.getAsString())) {
                return true;
            }
        }
        Map<Integer, String> issued = state.named("freight.invitationCodes", java.util.HashMap::new);
        for (String issuedCode : issued.values()) {
            if (code.equalsIgnoreCase(issuedCode)) {
                return true;
            }
        }
        return false;
    }

    /** The record also carries the names the driver details (ReceivingMeRoot) are read under. */
    private static void mirror(JsonObject record) {
        record.addProperty("usualAddress", stringOf(record, "usualAddr"));
        record.addProperty("headPortraitURL", stringOf(record, "headPortrait"));
        record.addProperty("headPortraitId", String.valueOf(intOf(record, "seq") * 10L + 5));
    }

    /** {seq, carno, carValId (length key), carColor, carTypeId, carTypeDesc} → FreightRegisterRoot with data (UserVerifyRoot.Data). */
    private Reply addCar(Request request) {
        int seq = intOr(request.param("seq"), -1);
        synchronized (state) {
            JsonObject record = state.logisticsUser(seq);
            if (record == null || intOf(record, "type") != 1) {
                return Reply.json(codeDesc(607, "请先填写司机信息"));
            }
            if (intOf(record, "status") == 1 || intOf(record, "status") == 2) {
                return Reply.json(codeDesc(604, intOf(record, "status") == 1 ? "待审状态不能修改其它信息" : "账号已冻结"));
            }
            String carno = request.param("carno");
            if (blank(carno)) {
                return Reply.json(codeDesc(600, "请输入车牌号"));
            }
            carno = carno.trim().toUpperCase();
            JsonObject carType = carType(request.param("carTypeId"));
            if (carType == null) {
                return Reply.json(codeDesc(600, "请选择车型"));
            }
            for (JsonObject other : logisticsRecords()) {
                if (intOf(other, "seq") != seq && carno.equals(stringOf(other, "carno"))) {
                    return Reply.json(codeDesc(603, "该车牌号已注册"));
                }
            }
            setCar(record, carno, request.paramOr("carColor", ""), carType, request.paramOr("carValId", ""));
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", record.deepCopy());
            return Reply.json(answer);
        }
    }

    private void setCar(JsonObject record, String carno, String carColor, JsonObject carType, String lengthKey) {
        if (!record.has("carId")) {
            record.addProperty("carId", 30000 + intOf(record, "seq"));
        }
        record.addProperty("carno", carno);
        record.addProperty("carColor", carColor);
        record.addProperty("carTypeId", intOf(carType, "carId"));
        record.addProperty("carTypeDesc", stringOf(carType, "typeDesc"));
        String length = "";
        JsonArray lengths = carType.has("carLengthType") ? carType.getAsJsonArray("carLengthType") : new JsonArray();
        for (JsonElement element : lengths) {
            JsonObject option = element.getAsJsonObject();
            if (length.isEmpty() || stringOf(option, "key").equals(lengthKey)) {
                length = stringOf(option, "value");
                if (stringOf(option, "key").equals(lengthKey)) {
                    break;
                }
            }
        }
        record.addProperty("carValId", lengthKey);
        record.addProperty("carLength", length);
    }

    /** The nine photo URLs → status 1 (pending audit). A missing photo or car is refused. */
    private Reply uploadPhotos(Request request) {
        int seq = intOr(request.param("seq"), -1);
        synchronized (state) {
            JsonObject record = state.logisticsUser(seq);
            if (record == null || intOf(record, "type") != 1) {
                return Reply.json(codeDesc(607, "请先填写司机信息"));
            }
            if (blank(stringOf(record, "carno"))) {
                return Reply.json(codeDesc(600, "请先填写车辆信息"));
            }
            for (String[] photo : PHOTOS) {
                if (blank(request.param(photo[1]))) {
                    return Reply.json(codeDesc(600, "请上传完整的证件照片"));
                }
            }
            for (String[] photo : PHOTOS) {
                record.addProperty(photo[1], request.param(photo[1]));
            }
            record.addProperty("status", 1);
            record.addProperty("statusDesc", "待审核");
            record.addProperty("examineStatus", 1);
            mirror(record);
            message(seq, 2001, 0, "资料已提交", "您的司机注册资料已提交，请等待平台审核。");
            return Reply.json(codeDesc(200, OK));
        }
    }

    /**
     * The driver changes contact data, photos or car: {seq, city, cityEncoding, lngLat, usualAddr, contactPhone, emergencyContact}
     * or {identityUrl, identityhandUrl, … headPortraitUrl} or {carno, carTypeId, carValId, idCardNocarColor}. Refused while
     * pending or frozen; a change of a normal or rejected driver goes to audit again.
     */
    private Reply updateUser(Request request) {
        int seq = intOr(request.param("seq"), -1);
        synchronized (state) {
            JsonObject record = state.logisticsUser(seq);
            if (record == null) {
                return Reply.json(codeDesc(607, "用户未认证"));
            }
            int status = intOf(record, "status");
            if (status == 1) {
                return Reply.json(codeDesc(604, "待审状态不能修改其它信息"));
            }
            if (status == 2) {
                return Reply.json(codeDesc(605, "账号已冻结，不能修改信息"));
            }
            String[][] fields = {{"city", "city"}, {"lngLat", "lngLat"}, {"usualAddr", "usualAddr"},
                    {"contactPhone", "contactPhone"}, {"emergencyContact", "emergencyContact"},
                    {"identityUrl", "idCardFront"}, {"identityhandUrl", "idCardHanded"}, {"drivingLicenceUrl", "drivingPermit"},
                    {"steerLicenceUrl", "vehiclePermit"}, {"carImgUrl", "vehiclesPicture45"}, {"idCardContraryUrl", "idCardContrary"},
                    {"drivingPermitCopyUrl", "drivingPermitCopy"}, {"vehiclePermitCopyUrl", "vehiclePermitCopy"},
                    {"headPortraitUrl", "headPortrait"}};
            boolean changed = false;
            for (String[] field : fields) {
                String value = request.param(field[0]);
                if (!blank(value) && !"null".equals(value) && !value.equals(stringOf(record, field[1]))) {
                    record.addProperty(field[1], value.trim());
                    changed = true;
                }
            }
            Integer cityCode = number(request.param("cityEncoding"));
            if (cityCode != null && cityCode != intOf(record, "cityEncoding")) {
                record.addProperty("cityEncoding", cityCode);
            }
            String carno = request.param("carno");
            JsonObject carType = carType(request.param("carTypeId"));
            if (!blank(carno) && carType != null) {
                String color = request.paramOr("idCardNocarColor", request.paramOr("carColor", stringOf(record, "carColor")));
                setCar(record, carno.trim().toUpperCase(), color, carType, request.paramOr("carValId", stringOf(record, "carValId")));
                changed = true;
            }
            if (!changed) {
                return Reply.json(codeDesc(600, "没有需要修改的信息"));
            }
            mirror(record);
            if (intOf(record, "type") == 1 && (status == 3 || status == 4)) {
                record.addProperty("status", 1);
                record.addProperty("statusDesc", "待审核");
                record.addProperty("examineStatus", 1);
            }
            return Reply.json(codeDesc(200, OK));
        }
    }

    /** /cars/{seq} → VehicleinRoot {data:[{carId, carno, carColor, carTypeId, typeDesc, carLength, seq}]}. */
    private Reply cars(Request request) {
        JsonObject record = state.logisticsUser(intOr(lastSegment(request), -1));
        JsonArray data = new JsonArray();
        synchronized (state) {
            if (record != null && !blank(stringOf(record, "carno"))) {
                JsonObject car = new JsonObject();
                car.addProperty("carId", intOf(record, "carId"));
                car.addProperty("carno", stringOf(record, "carno"));
                car.addProperty("carColor", stringOf(record, "carColor"));
                car.addProperty("carTypeId", intOf(record, "carTypeId"));
                car.addProperty("typeDesc", stringOf(record, "carTypeDesc"));
                car.addProperty("carLength", stringOf(record, "carLength"));
                car.addProperty("seq", intOf(record, "seq"));
                data.add(car);
            }
        }
        return ok(data);
    }

    /** /images/auditImg/{seq} → FreightExifRoot {data:[{imgId, type, url}]}, the photos sent with the registration. */
    private Reply auditPhotos(Request request) {
        int seq = intOr(lastSegment(request), -1);
        JsonObject record = state.logisticsUser(seq);
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (String[] photo : PHOTOS) {
                String url = stringOf(record, photo[1]);
                if (!blank(url)) {
                    JsonObject image = new JsonObject();
                    image.addProperty("imgId", seq * 10L + Integer.parseInt(photo[0]));
                    image.addProperty("type", Integer.parseInt(photo[0]));
                    image.addProperty("url", url);
                    data.add(image);
                }
            }
        }
        return ok(data);
    }

    /** DRIVER_CHARGES_{city code} → MyRatesRoot {data:[{firstDimension, startCost, dimensions:[{overstepPrice}]}]}; unknown cities get the default rules. */
    private Reply driverCharges(Request request) {
        String city = request.path.substring(request.path.lastIndexOf("DRIVER_CHARGES_") + "DRIVER_CHARGES_".length());
        JsonObject charges = state.object("freightDriverCharges");
        JsonElement rules = charges == null ? null : charges.get(city);
        if (rules == null && charges != null) {
            rules = charges.get("default");
        }
        return ok(rules == null ? new JsonArray() : rules.getAsJsonArray());
    }

    // ---- duty and location ---------------------------------------------------------------------

    /** {userId, lng, lat, jobType} → the driver is on duty at that point. Only a normal (audited) driver may work. */
    private Reply uploadLocation(Request request) {
        int seq = intOr(request.param("userId"), -1);
        JsonObject record = state.logisticsUser(seq);
        String refusal = gate(state, record);
        if (refusal != null) {
            return Reply.json(codeDesc(603, refusal));
        }
        synchronized (state) {
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", seq);
            positions(state).put(seq, entry);
            workStatus(state).put(seq, "1");
            entry.addProperty("lng", request.doubleParam("lng", 0));
            entry.addProperty("lat", request.doubleParam("lat", 0));
            entry.addProperty("jobType", request.paramOr("jobType", "0"));
            entry.addProperty("updateTime", System.currentTimeMillis());
        }
        return Reply.json(codeDesc(200, OK));
    }

    /** /lbs/getCourier/{seq} → {data:{userId, status "1"/"0", lng, lat}}. */
    private Reply courier(Request request) {
        int seq = intOr(lastSegment(request), -1);
        JsonObject data;
        synchronized (state) {
            JsonObject entry = positions(state).get(seq);
            data = entry == null ? new JsonObject() : entry.deepCopy();
            data.addProperty("status", "1".equals(workStatus(state).get(seq)) ? "1" : "0");
        }
        data.addProperty("userId", seq);
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** Why the driver may not work now, or null: pending, frozen, rejected, in arrears (status 6, or owing on a cancelled order), not a driver. */
    static String gate(State state, JsonObject record) {
        if (record == null) {
            return "您还不是注册司机";
        }
        switch (intOf(record, "status")) {
            case 3:
                return owes(state, intOf(record, "seq")) ? "您已欠费，请到已取消订单支付！" : null;
            case 0:
                return "师傅您的注册资料未提交完整";
            case 1:
                return "师傅您账号待审中,暂不可接单";
            case 2:
                return "师傅您账号已被冻结,暂不可接单";
            case 4:
                return "师傅您账号审核未通过,暂不可接单";
            case 6:
                return "您已欠费，请到已取消订单支付！";
            default:
                return "账号状态异常";
        }
    }

    /** The driver or courier took an order that was cancelled with the price difference and service charge unpaid (arrearsStatus "0"). */
    static boolean owes(State state, int seq) {
        synchronized (state) {
            for (JsonObject order : FreightShipperRoutes.orders(state)) {
                if (String.valueOf(seq).equals(stringOf(order, "seller")) && intOf(order, "orderStatus") == 8
                        && "0".equals(stringOf(order, "arrearsStatus"))) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- cargo and grabbing --------------------------------------------------------------------

    /**
     * {lng, lat, mile (metres), priceLevel (0 any, 1 high→low, 2 low→high), orderDescription (0 all, 1 immediate, 2 booked),
     * seq, pageNo, pageSize} → FreightCargoBean: the paid orders waiting for a driver whose pick-up lies within mile of the point.
     */
    private Reply cargoNearby(Request request) {
        String refusal = gate(state, state.logisticsUser(intOr(request.param("seq"), -1)));
        if (refusal != null) {
            return Reply.json(codeDesc(603, refusal));
        }
        double lng = request.doubleParam("lng", 0);
        double lat = request.doubleParam("lat", 0);
        double mile = request.doubleParam("mile", 5000);
        int priceLevel = request.intParam("priceLevel", 0);
        int description = request.intParam("orderDescription", 0);
        List<JsonObject> found = new ArrayList<>();
        final Map<JsonObject, Double> distances = new LinkedHashMap<>();
        synchronized (state) {
            for (JsonObject order : orders()) {
                if (intOf(order, "orderStatus") != 1 || intOf(order, "orderType") != 0) {
                    continue;
                }
                boolean booked = !blank(stringOf(order, "bookingTime"));
                if ((description == 1 && booked) || (description == 2 && !booked)) {
                    continue;
                }
                double[] take = position(stringOf(order, "takePosition"));
                if (take == null) {
                    continue;
                }
                double distance = distance(lat, lng, take[1], take[0]);
                if (distance <= mile) {
                    found.add(order);
                    distances.put(order, distance);
                }
            }
        }
        Comparator<JsonObject> nearest = Comparator.comparingDouble(distances::get);
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(order -> doubleOf(order, "orderAmount"));
        found.sort(priceLevel == 1 ? byPrice.reversed() : priceLevel == 2 ? byPrice : nearest);
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
                JsonObject order = found.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("orderId", stringOf(order, "orderId"));
                item.addProperty("orderDescription", blank(stringOf(order, "bookingTime")) ? "1" : "2");
                item.addProperty("createTime", stringOf(order, "createTime"));
                item.addProperty("bookingTime", stringOf(order, "bookingTime"));
                item.addProperty("takeAddress", stringOf(order, "takeAddress"));
                item.addProperty("takePosition", stringOf(order, "takePosition"));
                item.addProperty("receiveAddress", stringOf(order, "receiveAddress"));
                item.addProperty("orderAmount", doubleOf(order, "orderAmount"));
                item.addProperty("remark", stringOf(order, "remark"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("list", list);
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** {userId, orderId} → the driver takes a waiting order (status 2). Gated by the driver's status; an order is taken once. */
    private Reply seize(Request request) {
        int seq = intOr(request.param("userId"), -1);
        synchronized (state) {
            JsonObject record = state.logisticsUser(seq);
            String refusal = gate(state, record);
            if (refusal != null) {
                return Reply.json(withData(codeDesc(603, refusal)));
            }
            JsonObject order = order(request.param("orderId"));
            if (order == null) {
                return Reply.json(withData(codeDesc(404, "订单不存在")));
            }
            if (intOf(order, "orderStatus") != 1) {
                return Reply.json(withData(codeDesc(601, "手慢了，订单已被抢走")));
            }
            order.addProperty("orderStatus", 2);
            order.addProperty("orderStatusVal", "已接单");
            order.addProperty("cancelStatus", 1);
            order.addProperty("seller", String.valueOf(seq));
            order.addProperty("sellerName", stringOf(record, "realName"));
            order.addProperty("sellerPhone", stringOf(record, "mobileNumber"));
            order.addProperty("sellerScore", String.valueOf(intOf(record, "score")));
            order.addProperty("sellerCarType", stringOf(record, "carTypeDesc"));
            order.addProperty("carNo", stringOf(record, "carno"));
            order.addProperty("receiveTime", now());
            log(order, "司机" + stringOf(record, "realName") + "已接单");
            message(intOf(order, "buyerSeq"), 1002, 0, "司机已接单",
                    "您的订单" + stringOf(order, "orderCode") + "已由司机" + stringOf(record, "realName") + "接单。");
            JsonObject answer = codeDesc(200, "抢单成功");
            JsonObject data = new JsonObject();
            data.addProperty("orderId", stringOf(order, "orderId"));
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** {orderId, verifyCode} → a picked-up order (3) is delivered (10) when the receiver's code matches the order's; the shipper then confirms receipt. */
    private Reply arrive(Request request) {
        synchronized (state) {
            JsonObject order = order(request.param("orderId"));
            if (order == null) {
                return Reply.json(codeDesc(404, "订单不存在"));
            }
            if (intOf(order, "orderStatus") != 3) {
                return Reply.json(codeDesc(601, "订单不是运送中"));
            }
            String code = stringOf(order, "verifyCode");
            if (!blank(code) && !code.equals(request.param("verifyCode"))) {
                return Reply.json(codeDesc(606, "验证码错误"));
            }
            order.addProperty("orderStatus", 10);
            order.addProperty("orderStatusVal", "已送达");
            order.addProperty("receiptTime", String.valueOf(System.currentTimeMillis()));
            log(order, "司机已送达，等待用户确认收货");
            message(intOf(order, "buyerSeq"), 1002, 0, "订单已送达", "您的订单" + stringOf(order, "orderCode") + "已送达，请确认收货。");
            return Reply.json(codeDesc(200, OK));
        }
    }

    /** /orders/statisticsTodayOrderInfo/{seq} → InTheOrderRoot {data:{seq, receiptNum (taken today), bespeakNum (booked, open), gainsMoney (received today)}}. */
    private Reply today(Request request) {
        String seq = lastSegment(request);
        long dayStart = startOf(Calendar.DATE);
        int taken = 0;
        int booked = 0;
        double gains = 0;
        synchronized (state) {
            for (JsonObject order : driverOrders(seq)) {
                int status = intOf(order, "orderStatus");
                if (millis(stringOf(order, "receiveTime")) >= dayStart) {
                    taken++;
                }
                if (!blank(stringOf(order, "bookingTime")) && (status == 2 || status == 3)) {
                    booked++;
                }
                if (finished(order) && finishTime(order) >= dayStart) {
                    gains += doubleOf(order, "orderAmount");
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("seq", seq);
        data.addProperty("receiptNum", taken);
        data.addProperty("bespeakNum", booked);
        data.addProperty("gainsMoney", round(gains));
        data.addProperty("updateTime", System.currentTimeMillis());
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** /orders/getAbnormalOrderDesc/{orderId}/{type} → FreightOrderAbnormalBean {data:{abnormalTypeDesc, handleResult}}, as the shipper reported it. */
    private Reply abnormal(Request request) {
        String[] parts = request.path.split("/");
        String orderId = parts.length > 3 ? parts[3] : "";
        synchronized (state) {
            JsonObject order = order(orderId);
            if (order == null || blank(stringOf(order, "abnormalTypeDesc"))) {
                return Reply.json(codeDesc(404, "没有异常记录"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("abnormalTypeDesc", stringOf(order, "abnormalTypeDesc"));
            data.addProperty("handleResult", stringOf(order, "abnormalHandleResult"));
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** /user/checkScore/{orderId} → {data:{orderId, score (1..10), content}}: the shipper's evaluation of the driver ({@code /user/saveEvaluate}, {@link FreightShipperRoutes}). */
    private Reply evaluation(Request request) {
        synchronized (state) {
            JsonObject order = order(lastSegment(request));
            if (order == null || !"1".equals(stringOf(order, "evaluateStatus"))) {
                return Reply.json(codeDesc(404, "用户未评价"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderId", stringOf(order, "orderId"));
            data.addProperty("score", intOf(order, "attitudescore"));
            data.addProperty("content", stringOf(order, "attitudecontent"));
            JsonObject answer = codeDesc(200, OK);
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    // ---- bills and statistics ---------------------------------------------------------------------

    /**
     * {pageNo, pageSize, seq, userType (1 driver), revenue (1 income, 0 charge-off; absent: both), findDate yyyy-MM} →
     * FreightMyBillRoot {data:{totalMoney, availMoney, freezeMoney, page:{pageNo, pageSize, total, list}}}, newest first.
     * Income is the amount of each order the shipper received (4, 5, 6); money of delivered orders not yet confirmed (10) is
     * frozen. No charge-off is made here, so the charge-off filter lists none.
     */
    private Reply trades(Request request) {
        String seq = request.paramOr("seq", "");
        String revenue = request.param("revenue");
        String month = request.param("findDate");
        List<JsonObject> all;
        double income = 0;
        double paid = 0;
        double frozen = 0;
        synchronized (state) {
            all = trades(seq);
            for (JsonObject trade : all) {
                if (intOf(trade, "revenue") == 1) {
                    income += doubleOf(trade, "amount");
                } else {
                    paid += doubleOf(trade, "amount");
                }
            }
            for (JsonObject order : driverOrders(seq)) {
                if (intOf(order, "orderStatus") == 10) {
                    frozen += doubleOf(order, "orderAmount");
                }
            }
        }
        List<JsonObject> shown = new ArrayList<>();
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        for (JsonObject trade : all) {
            if (revenue != null && !revenue.equals(String.valueOf(intOf(trade, "revenue")))) {
                continue;
            }
            if (!blank(month) && !month.equals(monthFormat.format(new Date((long) doubleOf(trade, "createTime"))))) {
                continue;
            }
            shown.add(trade);
        }
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 12));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(shown.size(), pageNo * pageSize); i++) {
            list.add(shown.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("responseTime", now());
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", shown.size());
        page.add("list", list);
        JsonObject data = new JsonObject();
        data.addProperty("totalMoney", round(income));
        data.addProperty("availMoney", round(income - paid));
        data.addProperty("freezeMoney", round(frozen));
        data.add("page", page);
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** {tradeId, seq} → FreightBillParticularsRoot {data: the trade with its serial}. */
    private Reply trade(Request request) {
        String tradeId = request.paramOr("tradeId", "");
        synchronized (state) {
            for (JsonObject trade : trades(request.paramOr("seq", ""))) {
                if (tradeId.equals(String.valueOf(intOf(trade, "tradeId")))) {
                    JsonObject data = trade.deepCopy();
                    data.addProperty("serial", "T" + intOf(trade, "tradeId"));
                    JsonObject answer = codeDesc(200, OK);
                    answer.add("data", data);
                    return Reply.json(answer);
                }
            }
        }
        return Reply.json(codeDesc(404, "交易不存在"));
    }

    /** The driver's trades, newest first: the income of each order the shipper received. */
    private List<JsonObject> trades(String seq) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : driverOrders(seq)) {
            if (finished(order)) {
                list.add(tradeOf(stringOf(order, "orderId"), 1, doubleOf(order, "orderAmount"), finishTime(order),
                        "运费收入", "订单" + stringOf(order, "orderCode") + "运费"));
            }
        }
        list.sort((a, b) -> Double.compare(doubleOf(b, "createTime"), doubleOf(a, "createTime")));
        return list;
    }

    private JsonObject tradeOf(String key, int revenue, double amount, long time, String channel, String remark) {
        Integer id = tradeIds().get(key);
        if (id == null) {
            id = 50001 + tradeIds().size();
            tradeIds().put(key, id);
        }
        JsonObject trade = new JsonObject();
        trade.addProperty("tradeId", id);
        Integer orderId = number(key);
        trade.addProperty("orderId", orderId == null ? 0L : orderId.longValue());
        trade.addProperty("role", 1);
        trade.addProperty("revenue", revenue);
        trade.addProperty("tradeUser", 1);
        trade.addProperty("channel", channel);
        trade.addProperty("amount", round(amount));
        trade.addProperty("tradeType", revenue == 1 ? 1 : 2);
        trade.addProperty("transactionType", revenue == 1 ? 1 : 2);
        trade.addProperty("payment", 0);
        trade.addProperty("tradeStatus", 1);
        trade.addProperty("createTime", time);
        trade.addProperty("remark", remark);
        return trade;
    }

    /** /back/findPhaseStatistics/{seq} → FreightRatesRoot {data:[today, this week, this month, all]} of the orders the shippers received. */
    private Reply phaseStatistics(Request request) {
        String seq = lastSegment(request);
        String[] names = {"今日", "本周", "本月", "累计"};
        long[] starts = {startOf(Calendar.DATE), startOf(Calendar.WEEK_OF_YEAR), startOf(Calendar.MONTH), 0};
        JsonArray data = new JsonArray();
        synchronized (state) {
            List<JsonObject> finished = new ArrayList<>();
            for (JsonObject order : driverOrders(seq)) {
                if (finished(order)) {
                    finished.add(order);
                }
            }
            for (int i = 0; i < names.length; i++) {
                double income = 0;
                double mileage = 0;
                double hours = 0;
                int count = 0;
                for (JsonObject order : finished) {
                    long finish = finishTime(order);
                    if (finish < starts[i]) {
                        continue;
                    }
                    count++;
                    income += doubleOf(order, "orderAmount");
                    mileage += doubleOf(order, "freightDistance");
                    long taken = millis(stringOf(order, "receiveTime"));
                    if (taken > 0 && finish > taken) {
                        hours += (finish - taken) / 3600000.0;
                    }
                }
                JsonObject phase = new JsonObject();
                phase.addProperty("statisticsId", i + 1);
                phase.addProperty("seq", intOr(seq, 0));
                phase.addProperty("statisticsTime", names[i]);
                phase.addProperty("income", round(income));
                phase.addProperty("orderCount", count);
                phase.addProperty("mileage", round(mileage));
                phase.addProperty("duration", String.valueOf(round(hours)));
                data.add(phase);
            }
        }
        return ok(data);
    }

    // ---- complaints: the driver's appeal ------------------------------------------------------------

    /** {userId, orderId, remarks, appealType, proofs ("a;b;c")} → the driver appeals once against the complaint on the order. */
    private Reply appeal(Request request) {
        String remarks = request.param("remarks");
        if (blank(remarks)) {
            return Reply.json(codeDesc(600, "请填写申诉内容"));
        }
        synchronized (state) {
            JsonObject complaint = FreightShipperRoutes.complaint(state, request.param("orderId"));
            if (complaint == null) {
                return Reply.json(codeDesc(404, "该订单没有投诉"));
            }
            if (!blank(stringOf(complaint, "appealBySeq"))) {
                return Reply.json(codeDesc(601, "已申诉，请等待处理结果"));
            }
            JsonObject driver = state.logisticsUser(intOr(request.param("userId"), -1));
            complaint.addProperty("appealBy", stringOf(driver, "realName"));
            complaint.addProperty("appealBySeq", request.param("userId"));
            complaint.addProperty("appealRemarks", remarks.trim());
            complaint.addProperty("appealProofs", request.paramOr("proofs", ""));
            complaint.addProperty("appealTime", System.currentTimeMillis());
            JsonObject order = order(request.param("orderId"));
            if (order != null) {
                order.addProperty("appealStatus", "1");
                order.addProperty("appealRemarks", remarks.trim());
                order.addProperty("appealProofs", request.paramOr("proofs", ""));
            }
            return Reply.json(codeDesc(200, "申诉成功"));
        }
    }

    // ---- helpers -----------------------------------------------------------------------------------

    /** The shipper has received the goods: 4 received, 5 complained (after receipt), 6 evaluated. */
    private static boolean finished(JsonObject order) {
        int status = intOf(order, "orderStatus");
        return status == 4 || status == 5 || status == 6;
    }

    /** When the shipper received the goods (orders seeded without it count from their creation). */
    private static long finishTime(JsonObject order) {
        long time = millis(stringOf(order, "finishTime"));
        return time > 0 ? time : millis(stringOf(order, "createTime"));
    }

    /** The orders the driver took (order "seller" is the driver's seq). */
    private List<JsonObject> driverOrders(String seq) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders()) {
            if (!blank(seq) && seq.equals(stringOf(order, "seller"))) {
                list.add(order);
            }
        }
        return list;
    }

    private List<JsonObject> logisticsRecords() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject user : state.users()) {
            JsonObject record = state.logisticsUser(intOf(user, "seq"));
            if (record != null) {
                list.add(record);
            }
        }
        return list;
    }

    /** The car type (seed {@code freightCarTypes}: carId, typeDesc, carLengthType) with this id, or null. */
    private JsonObject carType(String id) {
        if (blank(id)) {
            return null;
        }
        for (JsonElement element : state.list("freightCarTypes")) {
            JsonObject type = element.getAsJsonObject();
            if (id.trim().equals(stringOf(type, "carId"))) {
                return type;
            }
        }
        return null;
    }

    private static long startOf(int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (field == Calendar.WEEK_OF_YEAR) {
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        } else if (field == Calendar.MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    /** A time as the orders keep it (milliseconds, or "yyyy-MM-dd HH:mm:ss") in milliseconds, 0 when empty. */
    static long millis(String time) {
        if (blank(time)) {
            return 0;
        }
        try {
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.trim()).getTime();
            } catch (java.text.ParseException ignored) {
                return 0;
            }
        }
    }

    private static Integer number(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int intOr(String text, int fallback) {
        Integer value = number(text);
        return value == null ? fallback : value;
    }

    /** The grab answer always carries data (the app reads it before the code). */
    private static JsonObject withData(JsonObject answer) {
        answer.add("data", new JsonObject());
        return answer;
    }

    private static Reply ok(JsonArray data) {
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data.deepCopy());
        return Reply.json(answer);
    }
}
