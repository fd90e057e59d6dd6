// Stand-in for the backends of the baiye merchant alliance: accounts, VIP cards and their orders, merchants, discounts, vouchers, benefits, regions, image upload.
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Alliance endpoints on the alliance server {@code by.app.example} (ByAPPConfig.BASE_URL) and its image server
 * {@code upload.app.example}, answered in the shapes of the {@code baiye.bean} classes. State (seeded from
 * {@code seed-alliance.json}, times given in days from the server's start):
 * <ul>
 * <li>accounts by userId, each tied to a shared user by mobile (the login checks that user's password); an unknown
 * shared user gets an ordinary (level 0) account on first login;</li>
 * <li>VIP cards (a card is active while now lies between its start and end) and card orders. Orders are never paid
 * here: submitting one leaves it unpaid, and an unpaid order is the account's pending-payment state;</li>
 * <li>merchants (status 0 under review, 1 approved, 2 refused) with pictures and qualifications, their discounts
 * (types 0..3) and shop vouchers (at most 5 a shop), change requests;</li>
 * <li>benefits, withdrawals, connections (superior links), card uses recorded by a merchant's scan.</li>
 * </ul>
 */
public class AllianceRoutes implements Routes {
    private static final String HOST = "by.app.example";
    private static final String UPLOAD_HOST = "upload.app.example";
    private static final String TOKEN = "logo_new-Nideshop-Token";
    private static final long DAY = 24L * 3600 * 1000;
    /** At most this many shop vouchers (discounts + coupons) a shop. */
    public static final int MAX_SHOP_VOUCHERS = 5;

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        on(server, "/api/auth/login", this::login);
        on(server, "/api/auth/login/post", this::login);
        on(server, "/api/auth/sendLoginMsg", this::sendLoginMsg);
        on(server, "/api/index/index", this::homeIndex);
        on(server, "/api/order/isPayStatus", this::isPayStatus);
        on(server, "/api/order/getEndTimeMsg", this::endTimeMsg);
        on(server, "/api/order/getRenewalCard", this::renewalCards);
        on(server, "/api/order/buyCardReport", this::cardReport);
        on(server, "/api/order/buyCardReportExp", this::cardRecords);
        on(server, "/api/order/submit", this::submitOrder);
        on(server, "/api/region/getRegion", this::regions);
        on(server, "/api/merchant/categoryList", this::merchantCategories);
        on(server, "/api/merchant/info", this::merchantInfo);
        on(server, "/api/merchant/minfo", this::merchantById);
        on(server, "/api/merchant/save", this::merchantSave);
        on(server, "/api/merchant/AssistMerchantToSettle", this::assistSettle);
        on(server, "/api/merchant/update", this::merchantUpdate);
        on(server, "/api/merchant/queryModify", this::queryModify);
        on(server, "/api/merchant/cancerModify", this::cancelModify);
        on(server, "/api/merchant/helpModify", this::helpModify);
        on(server, "/api/voucher/newInfo", this::discounts);
        on(server, "/api/voucher/newSave", request -> saveDiscount(request, false));
        on(server, "/api/voucher/newUpdate", request -> saveDiscount(request, true));
        on(server, "/api/voucher/newDelete", this::deleteDiscount);
        on(server, "/api/voucher/minfo", request -> shopVouchers(request, false));
        on(server, "/api/voucher/anoInfo", request -> shopVouchers(request, true));
        on(server, "/api/voucher/save", request -> saveShopVouchers(request, false));
        on(server, "/api/voucher/helpSave", request -> saveShopVouchers(request, true));
        on(server, "/api/voucher/update", this::updateShopVouchers);
        on(server, "/api/voucher/delete", this::deleteShopVoucher);
        on(server, "/api/user/queryUserData", this::userData);
        on(server, "/api/user/conversionVoucher", this::conversionVoucher);
        on(server, "/api/user/updateBasicInfo", this::updateBasicInfo);
        on(server, "/api/user/queryByLevel", this::connections);
        on(server, "/api/user/saveAndGetCardUsedLog", this::cardUse);
        on(server, "/api/agency/statusUpdate", this::upgradeStatus);
        on(server, "/api/benefit/list", this::benefits);
        on(server, "/api/withdraw/list", this::withdrawals);
        server.on(UPLOAD_HOST, "/upload", this::upload);
        server.on(UPLOAD_HOST, "/del", this::deleteImage);
    }

    private static void on(StandInServer server, String path, Routes.Route route) {
        server.on(HOST, path, route);
    }

    // ---- model -----------------------------------------------------------------------------------

    /** The alliance data, built from the seed on first use. */
    public static final class Model {
        final long start = System.currentTimeMillis();
        public final Map<Integer, JsonObject> accounts = new LinkedHashMap<>();
        public final List<JsonObject> cards = new ArrayList<>();
        public final List<JsonObject> orders = new ArrayList<>();
        public final Map<Integer, JsonObject> merchants = new LinkedHashMap<>();
        public final Map<Integer, JsonObject> discounts = new LinkedHashMap<>();
        public final Map<Integer, JsonObject> shopVouchers = new LinkedHashMap<>();
        /** merchant id → its open change request {status, merchant, imgUrls}. */
        public final Map<Integer, JsonObject> modifications = new LinkedHashMap<>();
        public final List<JsonObject> benefits = new ArrayList<>();
        public final List<JsonObject> withdrawals = new ArrayList<>();
        public final List<JsonObject> cardUses = new ArrayList<>();
        public final Map<String, Integer> tokens = new LinkedHashMap<>();
        public final List<String> images = new ArrayList<>();
        int nextId = 5000;

        long days(JsonObject spec, String key) {
            return start + (long) (spec.get(key).getAsDouble() * DAY);
        }

        int nextId() {
            return ++nextId;
        }
    }

    /** The model of this server (built from seed-alliance.json on first use). */
    public static Model model(State state) {
        synchronized (state) {
            return state.named("baiye.model", () -> seed(state));
        }
    }

    private static Model seed(State state) {
        Model m = new Model();
        for (JsonElement e : state.list("baiyeAccounts")) {
            JsonObject account = e.getAsJsonObject().deepCopy();
            m.accounts.put(account.get("userId").getAsInt(), account);
        }
        for (JsonElement e : state.list("baiyeCards")) {
            JsonObject spec = e.getAsJsonObject();
            JsonObject card = new JsonObject();
            card.addProperty("userId", spec.get("userId").getAsInt());
            card.addProperty("cardType", spec.get("cardType").getAsInt());
            card.addProperty("start", m.days(spec, "startDays"));
            card.addProperty("end", m.days(spec, "endDays"));
            m.cards.add(card);
        }
        for (JsonElement e : state.list("baiyeOrders")) {
            JsonObject spec = e.getAsJsonObject().deepCopy();
            spec.addProperty("createTime", m.days(spec, "days"));
            spec.remove("days");
            m.orders.add(spec);
        }
        for (JsonElement e : state.list("baiyeMerchants")) {
            JsonObject merchant = e.getAsJsonObject().deepCopy();
            m.merchants.put(merchant.get("id").getAsInt(), merchant);
        }
        for (JsonElement e : state.list("baiyeDiscounts")) {
            JsonObject spec = e.getAsJsonObject().deepCopy();
            spec.addProperty("useStartDate", m.days(spec, "startDays"));
            spec.addProperty("useEndDate", m.days(spec, "endDays"));
            spec.remove("startDays");
            spec.remove("endDays");
            m.discounts.put(spec.get("id").getAsInt(), spec);
        }
        for (JsonElement e : state.list("baiyeShopVouchers")) {
            JsonObject voucher = e.getAsJsonObject().deepCopy();
            voucher.addProperty("status", 1);
            voucher.addProperty("createTime", m.start);
            voucher.addProperty("updateTime", m.start);
            m.shopVouchers.put(voucher.get("id").getAsInt(), voucher);
        }
        for (JsonElement e : state.list("baiyeBenefits")) {
            JsonObject spec = e.getAsJsonObject().deepCopy();
            spec.addProperty("createTime", m.days(spec, "days"));
            spec.remove("days");
            m.benefits.add(spec);
        }
        for (JsonElement e : state.list("baiyeWithdrawals")) {
            JsonObject spec = e.getAsJsonObject().deepCopy();
            long time = m.days(spec, "days");
            spec.addProperty("createTime", time);
            spec.addProperty("checkTime", time + DAY);
            spec.addProperty("payTime", time + 2 * DAY);
            spec.remove("days");
            m.withdrawals.add(spec);
        }
        return m;
    }

    // ---- login -------------------------------------------------------------------------------------

    /** mobile + password of the shared account → BaiyeLoginBean {code 0, token, userId, level_id, type, card …}. */
    private Reply login(Request request) {
        String mobile = request.param("mobile");
        String password = request.param("password");
        JsonObject user = state.userByMobile(mobile);
        if (user == null || !state.passwordMatches(user, password)) {
            return Reply.json(code(500, "账号或密码错误"));
        }
        Model m = model(state);
        synchronized (state) {
            JsonObject account = accountByMobile(m, mobile);
            if (account == null) {
                account = new JsonObject();
                account.addProperty("userId", m.nextId());
                account.addProperty("mobile", mobile);
                account.addProperty("nickname", str(user, "username"));
                account.addProperty("realName", "");
                account.addProperty("gender", 0);
                account.addProperty("level_id", 0);
                account.addProperty("type", 0);
                account.addProperty("card_no", 880000 + account.get("userId").getAsInt());
                account.addProperty("cardType", 0);
                account.addProperty("isFake", 0);
                account.addProperty("isWhiteList", 0);
                account.addProperty("province", str(user, "provice"));
                account.addProperty("city", str(user, "city"));
                account.addProperty("county", str(user, "area"));
                account.addProperty("inviter", false);
                account.addProperty("superior", 0);
                account.addProperty("bonus", "0.00");
                account.addProperty("inviteFee", "0.00");
                account.addProperty("voucher", 0);
                account.addProperty("merchantId", 0);
                m.accounts.put(account.get("userId").getAsInt(), account);
            }
            int userId = account.get("userId").getAsInt();
            String token = UUID.randomUUID().toString().replace("-", "");
            m.tokens.put(token, userId);
            JsonObject answer = code(0, "登录成功");
            answer.addProperty("token", token);
            answer.addProperty("userId", userId);
            answer.addProperty("seq", intOf(user, "seq"));
            for (String key : new String[]{"mobile", "nickname", "realName", "province", "city", "county"}) {
                answer.addProperty(key, str(account, key));
            }
            for (String key : new String[]{"level_id", "type", "card_no", "cardType", "isFake"}) {
                answer.addProperty(key, intOf(account, key));
            }
            answer.addProperty("isActive", activeCard(m, userId) != null ? 1 : 0);
            answer.addProperty("inviter", account.has("inviter") && account.get("inviter").getAsBoolean());
            answer.addProperty("showExpireTimeMsg", !expireMessage(m, userId).isEmpty());
            return Reply.json(answer);
        }
    }

    /** ?userId → SendLoginBean: the account and a one-time key for the exchange page. */
    private Reply sendLoginMsg(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = m.accounts.get(request.intParam("userId", -1));
            if (account == null) {
                return Reply.json(code(1, "用户不存在"));
            }
            String key = UUID.randomUUID().toString().replace("-", "");
            m.tokens.put(key, account.get("userId").getAsInt());
            JsonObject answer = code(0, "成功");
            answer.addProperty("userName", str(account, "mobile"));
            answer.addProperty("password", key);
            return Reply.json(answer);
        }
    }

    // ---- home ----------------------------------------------------------------------------------------

    /** ?province&city&county&levelId&pageSize&pageNum&lng&lat → HomeMainBean: banners, categories, approved shops of the area. */
    private Reply homeIndex(Request request) {
        String province = request.param("province");
        String city = request.param("city");
        String county = request.param("county");
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        int pageNum = Math.max(1, request.intParam("pageNum", 1));
        double lat = request.doubleParam("lat", Double.NaN);
        double lng = request.doubleParam("lng", Double.NaN);
        Model m = model(state);
        List<JsonObject> shops = new ArrayList<>();
        synchronized (state) {
            for (JsonObject merchant : m.merchants.values()) {
                if (intOf(merchant, "status") != 1
                        || !matches(province, str(merchant, "province"))
                        || !matches(city, str(merchant, "city"))
                        || !matches(county, str(merchant, "county"))) {
                    continue;
                }
                JsonObject shop = new JsonObject();
                for (String key : new String[]{"id", "userid", "name", "mobile", "address", "bizLicence", "facadePhoto", "contact",
                        "contactTel", "remarks", "status", "province", "city", "county", "category", "categoryName", "lat", "lng",
                        "discount", "openTime", "inveteMobile", "inviterName"}) {
                    if (merchant.has(key)) {
                        shop.add(key, merchant.get(key));
                    }
                }
                shop.addProperty("distance", Double.isNaN(lat) || Double.isNaN(lng) ? 0
                        : distance(lat, lng, dbl(merchant, "lat"), dbl(merchant, "lng")));
                JsonArray vouchers = new JsonArray();
                for (JsonObject voucher : m.shopVouchers.values()) {
                    if (intOf(voucher, "merid") == intOf(merchant, "id")) {
                        JsonObject item = shopVoucherJson(voucher);
                        item.addProperty("remarks", str(voucher, "detail"));
                        vouchers.add(item);
                    }
                }
                shop.add("voucherList", vouchers);
                shops.add(shop);
            }
        }
        shops.sort((a, b) -> Integer.compare(a.get("distance").getAsInt(), b.get("distance").getAsInt()));
        JsonObject nearShop = new JsonObject();
        nearShop.addProperty("totalCount", shops.size());
        nearShop.addProperty("pageSize", pageSize);
        nearShop.addProperty("totalPage", (shops.size() + pageSize - 1) / pageSize);
        nearShop.addProperty("currPage", pageNum);
        nearShop.add("list", page(shops, pageNum, pageSize));
        JsonObject data = new JsonObject();
        data.add("near_shop", nearShop);
        JsonArray banners = new JsonArray();
        for (JsonElement e : state.list("baiyeBanners")) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            banner.addProperty("enabled", 1);
            banners.add(banner);
        }
        data.add("banner", banners);
        data.add("category", state.list("baiyeHomeCategories").deepCopy());
        JsonObject answer = errno(0, "");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** ?userId&levelId → HomeIsPayStatus {errno, data:{isPayStatus}}: 1 while an order of the account is unpaid. */
    private Reply isPayStatus(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = m.accounts.get(request.intParam("userId", -1));
            if (account == null) {
                return Reply.json(errno(1, "用户不存在"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("isPayStatus", unpaidOrder(m, intOf(account, "userId"), null) != null ? 1 : 0);
            JsonObject answer = errno(0, "");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** ?userId → {errno, data:{expireTimeMsg}}: a warning when the VIP card ends within 30 days or has ended. */
    private Reply endTimeMsg(Request request) {
        Model m = model(state);
        synchronized (state) {
            int userId = request.intParam("userId", -1);
            if (!m.accounts.containsKey(userId)) {
                return Reply.json(errno(1, "用户不存在"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("expireTimeMsg", expireMessage(m, userId));
            JsonObject answer = errno(0, "");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    private static String expireMessage(Model m, int userId) {
        JsonObject active = activeCard(m, userId);
        long now = System.currentTimeMillis();
        if (active != null) {
            long end = active.get("end").getAsLong();
            if (end - now <= 30 * DAY) {
                return "您的惠盟VIP卡将于" + date(end) + "到期，请及时续卡";
            }
            return "";
        }
        JsonObject last = null;
        for (JsonObject card : m.cards) {
            if (card.get("userId").getAsInt() == userId && (last == null || card.get("end").getAsLong() > last.get("end").getAsLong())) {
                last = card;
            }
        }
        return last == null ? "" : "您的惠盟VIP卡已于" + date(last.get("end").getAsLong()) + "到期，请续卡后继续享受会员优惠";
    }

    // ---- cards and orders --------------------------------------------------------------------------

    /** ?userId → ReNewCard {errno, data:{renewalCardList}}: the card types on sale. */
    private Reply renewalCards(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement e : state.list("baiyeCardTypes")) {
            JsonObject type = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("cardType", intOf(type, "cardType"));
            item.addProperty("card_name", str(type, "card_name"));
            item.addProperty("title_name", str(type, "title_name"));
            item.addProperty("order_price", str(type, "order_price"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("renewalCardList", list);
        JsonObject answer = errno(0, "");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** ?userId → VipCardBean {errno, data:{startTime, endTime, count}} of the active card; count = its recorded uses. */
    private Reply cardReport(Request request) {
        Model m = model(state);
        synchronized (state) {
            int userId = request.intParam("userId", -1);
            JsonObject card = activeCard(m, userId);
            if (card == null) {
                return Reply.json(errno(1, "暂无有效的会员卡"));
            }
            int count = 0;
            for (JsonObject use : m.cardUses) {
                if (intOf(use, "userId") == userId) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("startTime", card.get("start").getAsLong());
            data.addProperty("endTime", card.get("end").getAsLong());
            data.addProperty("count", count);
            JsonObject answer = errno(0, "");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** ?userId → CardRecordBean {errno, data:{list}}: the account's cards, newest first; cardStatus 0 in use, 1 ended. */
    private Reply cardRecords(Request request) {
        Model m = model(state);
        synchronized (state) {
            int userId = request.intParam("userId", -1);
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject card : m.cards) {
                if (card.get("userId").getAsInt() == userId) {
                    own.add(card);
                }
            }
            own.sort((a, b) -> Long.compare(b.get("start").getAsLong(), a.get("start").getAsLong()));
            long now = System.currentTimeMillis();
            JsonArray list = new JsonArray();
            for (JsonObject card : own) {
                JsonObject type = cardType(card.get("cardType").getAsInt());
                JsonObject item = new JsonObject();
                item.addProperty("card_name", type == null ? "" : str(type, "card_name"));
                item.addProperty("title_name", type == null ? "" : str(type, "title_name"));
                item.addProperty("order_price", type == null ? "" : str(type, "order_price"));
                item.addProperty("startTime", date(card.get("start").getAsLong()));
                item.addProperty("endTime", date(card.get("end").getAsLong()));
                boolean inUse = card.get("start").getAsLong() <= now && now < card.get("end").getAsLong();
                item.addProperty("cardStatus", inUse ? 0 : 1);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            JsonObject answer = errno(0, "");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /**
     * ?userId&cardType (token header) → SubmitBean {errno, data: order number}. The order stays unpaid (the pay
     * page cannot complete it here), so it shows as the account's pending payment.
     */
    private Reply submitOrder(Request request) {
        Model m = model(state);
        synchronized (state) {
            Integer tokenUser = m.tokens.get(request.header(TOKEN));
            int userId = request.intParam("userId", -1);
            if (tokenUser == null || tokenUser != userId) {
                return Reply.json(errno(401, "请先登录"));
            }
            int cardType = request.intParam("cardType", -1);
            JsonObject type = cardType(cardType);
            if (type == null) {
                return Reply.json(errno(1, "卡类型不存在"));
            }
            JsonObject order = unpaidOrder(m, userId, "card");
            if (order == null) {
                order = new JsonObject();
                order.addProperty("orderNo", "BY" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + m.nextId());
                order.addProperty("userId", userId);
                order.addProperty("kind", "card");
                order.addProperty("status", 0);
                order.addProperty("createTime", System.currentTimeMillis());
                m.orders.add(order);
            }
            order.addProperty("cardType", cardType);
            order.addProperty("price", str(type, "order_price"));
            JsonObject answer = errno(0, "下单成功");
            answer.addProperty("data", str(order, "orderNo"));
            return Reply.json(answer);
        }
    }

    /** The unpaid order of the account (of the kind, or any kind when null), or null. */
    private static JsonObject unpaidOrder(Model m, int userId, String kind) {
        for (JsonObject order : m.orders) {
            if (intOf(order, "userId") == userId && intOf(order, "status") == 0 && (kind == null || kind.equals(str(order, "kind")))) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject activeCard(Model m, int userId) {
        long now = System.currentTimeMillis();
        for (JsonObject card : m.cards) {
            if (card.get("userId").getAsInt() == userId && card.get("start").getAsLong() <= now && now < card.get("end").getAsLong()) {
                return card;
            }
        }
        return null;
    }

    private JsonObject cardType(int cardType) {
        for (JsonElement e : state.list("baiyeCardTypes")) {
            if (e.getAsJsonObject().get("cardType").getAsInt() == cardType) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The scan of a member's card code by a merchant: ?userId&cardNo&payChannel&amount&username&merId&mername&category
     * → ConsumptionBean {code, usedCardLog}. Refused when the card is not active or the amount is not a positive number.
     */
    private Reply cardUse(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = m.accounts.get(request.intParam("userId", -1));
            if (account == null || intOf(account, "card_no") != request.intParam("cardNo", -2)) {
                return Reply.json(code(1, "会员卡不存在"));
            }
            int userId = intOf(account, "userId");
            if (activeCard(m, userId) == null) {
                return Reply.json(code(1, "会员卡已过期"));
            }
            double amount = request.doubleParam("amount", -1);
            if (amount <= 0) {
                return Reply.json(code(1, "请输入消费金额"));
            }
            if (!m.merchants.containsKey(request.intParam("merId", -1))) {
                return Reply.json(code(1, "商家不存在"));
            }
            JsonObject use = new JsonObject();
            use.addProperty("userId", userId);
            use.addProperty("merId", request.intParam("merId", -1));
            use.addProperty("cardNo", intOf(account, "card_no"));
            String name = request.param("username");
            use.addProperty("username", name == null || name.isEmpty() ? str(account, "nickname") : name);
            use.addProperty("amountStr", String.format(Locale.CHINA, "%.2f", amount));
            use.addProperty("orderNum", "XF" + System.currentTimeMillis() + m.nextId());
            use.addProperty("payChannel", request.intParam("payChannel", 0));
            use.addProperty("createTime", System.currentTimeMillis());
            m.cardUses.add(use);
            JsonObject answer = code(0, "成功");
            answer.add("usedCardLog", use.deepCopy());
            return Reply.json(answer);
        }
    }

    // ---- regions and categories -------------------------------------------------------------------

    /** ?parentId ("1" for the provinces) → AreaBean {errno, data:[{id, name}]}. */
    private Reply regions(Request request) {
        String parent = request.param("parentId");
        if ("1".equals(parent)) {
            parent = "0";
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : state.list("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (str(area, "parent").equals(parent)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(area, "code"));
                item.addProperty("name", str(area, "name"));
                data.add(item);
            }
        }
        JsonObject answer = errno(0, "");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** → CategoryBean {code, categoryEntities:[{id, name}]}. */
    private Reply merchantCategories(Request request) {
        JsonObject answer = code(0, "");
        answer.add("categoryEntities", state.list("baiyeMerchantCategories").deepCopy());
        return Reply.json(answer);
    }

    // ---- merchants ----------------------------------------------------------------------------------

    /** (token) → MerchantInfoBean of the account's shop; errmsg is the refusal reason or the audit time. */
    private Reply merchantInfo(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = byToken(m, request);
            if (account == null) {
                JsonObject answer = errno(401, "请先登录");
                answer.addProperty("msg", "请先登录");
                return Reply.json(answer);
            }
            JsonObject merchant = m.merchants.get(intOf(account, "merchantId"));
            if (merchant == null) {
                return Reply.json(errno(1, "您还没有入驻的店铺"));
            }
            return Reply.json(merchantAnswer(merchant));
        }
    }

    /** ?id → MerchantInfoBean of that shop. */
    private Reply merchantById(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject merchant = m.merchants.get(request.intParam("id", -1));
            return Reply.json(merchant == null ? errno(1, "店铺不存在") : merchantAnswer(merchant));
        }
    }

    private static JsonObject merchantAnswer(JsonObject merchant) {
        int status = intOf(merchant, "status");
        String message = status == 2 ? str(merchant, "reason") : status == 0 ? "1-3个工作日" : "";
        JsonObject answer = errno(0, message);
        JsonObject data = new JsonObject();
        JsonObject record = merchant.deepCopy();
        for (String key : new String[]{"imgUrls", "otherQualication", "qualification", "reason", "discount"}) {
            record.remove(key);
        }
        data.add("merchant", record);
        data.add("imgUrls", array(merchant, "imgUrls"));
        data.add("otherQualication", array(merchant, "otherQualication"));
        data.add("qualification", merchant.has("qualification") ? merchant.get("qualification").deepCopy() : new JsonObject());
        answer.add("data", data);
        return answer;
    }

    /**
     * (token) {merchant, imgUrls} → InvitationBean {code}: the signed-in account applies for its own shop (a new one, or its
     * refused one again); the shop waits for review and the account becomes a shop owner (type 6).
     */
    private Reply merchantSave(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = byToken(m, request);
            if (account == null) {
                return Reply.json(code(401, "请先登录"));
            }
            JsonObject body = request.jsonObject();
            JsonObject form = body == null || !body.has("merchant") ? null : body.getAsJsonObject("merchant");
            String missing = missingField(form);
            if (missing != null) {
                return Reply.json(code(1, missing));
            }
            JsonObject merchant = m.merchants.get(intOf(account, "merchantId"));
            if (merchant != null && intOf(merchant, "status") != 2) {
                return Reply.json(code(1, intOf(merchant, "status") == 0 ? "店铺正在审核中" : "您已入驻店铺"));
            }
            if (merchant == null) {
                merchant = new JsonObject();
                merchant.addProperty("id", m.nextId());
                m.merchants.put(intOf(merchant, "id"), merchant);
            }
            copyForm(form, merchant);
            merchant.addProperty("userid", intOf(account, "userId"));
            merchant.addProperty("uploader", "0");
            merchant.addProperty("status", 0);
            merchant.add("imgUrls", body.has("imgUrls") ? body.get("imgUrls") : new JsonArray());
            account.addProperty("merchantId", intOf(merchant, "id"));
            account.addProperty("type", 6);
            return Reply.json(code(0, "提交成功"));
        }
    }

    /** (token) {merchant, imgUrls} → BaseBean {errno, data: message}: the signed-in inviter applies for another person's shop. */
    private Reply assistSettle(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = byToken(m, request);
            if (account == null) {
                return Reply.json(errno(401, "请先登录"));
            }
            JsonObject body = request.jsonObject();
            JsonObject form = body == null || !body.has("merchant") ? null : body.getAsJsonObject("merchant");
            String missing = missingField(form);
            if (missing == null && (str(form, "inviterName").isEmpty() || str(form, "inveteMobile").isEmpty())) {
                missing = "请填写推荐人信息";
            }
            if (missing != null) {
                return Reply.json(errno(1, missing));
            }
            JsonObject merchant = new JsonObject();
            merchant.addProperty("id", m.nextId());
            copyForm(form, merchant);
            merchant.addProperty("userid", 0);
            merchant.addProperty("uploader", "1");
            merchant.addProperty("status", 0);
            merchant.add("imgUrls", body.has("imgUrls") ? body.get("imgUrls") : new JsonArray());
            m.merchants.put(intOf(merchant, "id"), merchant);
            JsonObject answer = errno(0, "");
            answer.addProperty("data", "提交成功，请等待审核");
            return Reply.json(answer);
        }
    }

    /**
     * (token) {merchant, imgUrls, otherQualication} or {qualification} → ErrnoBaseBean: the owner changes the approved
     * shop's information or qualification photos.
     */
    private Reply merchantUpdate(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = byToken(m, request);
            if (account == null) {
                return Reply.json(errno(401, "请先登录"));
            }
            JsonObject merchant = m.merchants.get(intOf(account, "merchantId"));
            if (merchant == null) {
                return Reply.json(errno(1, "店铺不存在"));
            }
            JsonObject body = request.jsonObject();
            if (body == null) {
                return Reply.json(errno(1, "参数错误"));
            }
            if (body.has("merchant")) {
                JsonObject form = body.getAsJsonObject("merchant");
                String missing = missingField(form);
                if (missing != null) {
                    return Reply.json(errno(1, missing));
                }
                copyForm(form, merchant);
            }
            for (String key : new String[]{"imgUrls", "otherQualication", "qualification"}) {
                if (body.has(key)) {
                    merchant.add(key, body.get(key));
                }
            }
            return Reply.json(errno(0, "保存成功"));
        }
    }

    /** ?id (the merchant) → errno 1 and MerchantInfoModifyBean for its open change request, else errno 0 and its MerchantInfoBean. */
    private Reply queryModify(Request request) {
        Model m = model(state);
        synchronized (state) {
            int id = request.intParam("id", -1);
            JsonObject merchant = m.merchants.get(id);
            JsonObject modification = m.modifications.get(id);
            if (merchant == null) {
                return Reply.json(errno(2, "店铺不存在"));
            }
            if (modification == null) {
                return Reply.json(merchantAnswer(merchant));
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty("status", intOf(modification, "status"));
            data.addProperty("categoryName", str(modification.getAsJsonObject("merchant"), "categoryName"));
            JsonObject after = new JsonObject();
            after.add("merchant", modification.get("merchant").deepCopy());
            after.add("imgUrls", array(modification, "imgUrls"));
            data.add("afterData", after);
            JsonObject before = merchantAnswer(merchant).getAsJsonObject("data");
            before.remove("otherQualication");
            before.remove("qualification");
            data.add("beforeData", before);
            JsonObject answer = errno(1, intOf(modification, "status") == 2 ? str(modification, "reason") : "");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** ?id → {errno}: withdraws the shop's open change request. */
    private Reply cancelModify(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject removed = m.modifications.remove(request.intParam("id", -1));
            return Reply.json(removed == null ? errno(1, "没有可撤销的修改申请") : errno(0, "撤销成功"));
        }
    }

    /** ?userId (token) {merchant(id), imgUrls} → {errno}: the inviter asks to change a shop it helped to settle. */
    private Reply helpModify(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = byToken(m, request);
            if (account == null) {
                return Reply.json(errno(401, "请先登录"));
            }
            JsonObject body = request.jsonObject();
            JsonObject form = body == null || !body.has("merchant") ? null : body.getAsJsonObject("merchant");
            String missing = missingField(form);
            if (missing != null) {
                return Reply.json(errno(1, missing));
            }
            int id = intOf(form, "id");
            JsonObject merchant = m.merchants.get(id);
            if (merchant == null) {
                return Reply.json(errno(1, "店铺不存在"));
            }
            JsonObject changed = merchant.deepCopy();
            for (String key : new String[]{"imgUrls", "otherQualication", "qualification", "reason", "discount"}) {
                changed.remove(key);
            }
            copyForm(form, changed);
            JsonObject modification = new JsonObject();
            modification.addProperty("status", 0);
            modification.add("merchant", changed);
            modification.add("imgUrls", body.has("imgUrls") ? body.get("imgUrls") : new JsonArray());
            m.modifications.put(id, modification);
            return Reply.json(errno(0, "提交成功，请等待审核"));
        }
    }

    private static final String[][] REQUIRED = {
            {"name", "请输入店铺名称"}, {"contact", "请输入联系人"}, {"contactTel", "请输入联系人电话"}, {"categoryName", "请选择经营类别"},
            {"province", "请选择所在地区"}, {"city", "请选择所在地区"}, {"county", "请选择所在地区"}, {"address", "请输入详细地址"}};

    /** The message for the first required field the form lacks, or null. */
    private static String missingField(JsonObject form) {
        if (form == null) {
            return "参数错误";
        }
        for (String[] field : REQUIRED) {
            if (str(form, field[0]).trim().isEmpty()) {
                return field[1];
            }
        }
        return null;
    }

    private static void copyForm(JsonObject form, JsonObject merchant) {
        for (Map.Entry<String, JsonElement> entry : form.entrySet()) {
            if (!entry.getKey().equals("id") && !entry.getKey().equals("userid") && !entry.getKey().equals("status")) {
                merchant.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    // ---- discounts (types 0 discount, 1 discount on discount, 2 full reduction, 3 fixed price) ------------

    /** ?type&condition (0 in effect, 1 not started, 2 ended)&merId&page&size → VoucherListBean {code, pageUtil:{list}}. */
    private Reply discounts(Request request) {
        int type = request.intParam("type", -1);
        int condition = request.intParam("condition", 0);
        int merId = request.intParam("merId", -1);
        Model m = model(state);
        List<JsonObject> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (state) {
            for (JsonObject discount : m.discounts.values()) {
                if (intOf(discount, "merid") != merId || intOf(discount, "type") != type) {
                    continue;
                }
                long start = discount.get("useStartDate").getAsLong();
                long end = discount.get("useEndDate").getAsLong();
                int phase = now < start ? 1 : now > end ? 2 : 0;
                if (phase == condition) {
                    list.add(discount.deepCopy());
                }
            }
        }
        int size = Math.max(1, request.intParam("size", 10));
        JsonObject pageUtil = new JsonObject();
        pageUtil.addProperty("totalCount", list.size());
        pageUtil.add("list", page(list, Math.max(1, request.intParam("page", 1)), size));
        JsonObject answer = code(0, "");
        answer.add("pageUtil", pageUtil);
        return Reply.json(answer);
    }

    /** NewVoucherBean / ChangeNewVoucherBean JSON → EorrBean {code, msg}: the fields the type needs are checked. */
    private Reply saveDiscount(Request request, boolean update) {
        JsonObject body = request.jsonObject();
        if (body == null) {
            return Reply.json(code(1, "参数错误"));
        }
        Model m = model(state);
        synchronized (state) {
            JsonObject discount;
            if (update) {
                discount = m.discounts.get(intOf(body, "id"));
                if (discount == null) {
                    return Reply.json(code(1, "优惠不存在"));
                }
            } else {
                discount = new JsonObject();
                if (!m.merchants.containsKey(intOf(body, "merid"))) {
                    return Reply.json(code(1, "店铺不存在"));
                }
                discount.addProperty("id", m.nextId());
                discount.addProperty("merid", intOf(body, "merid"));
                discount.addProperty("type", intOf(body, "type"));
            }
            int type = intOf(discount, "type");
            String error = null;
            JsonObject values = new JsonObject();
            switch (type) {
                case 0:
                    error = percent(body, "discount", values, "请输入正确的折扣");
                    break;
                case 1:
                    error = percent(body, "preferential", values, "请输入正确的折上折扣");
                    if (error == null) {
                        error = percent(body, "privilege", values, "请输入正确的折上优惠");
                    }
                    break;
                case 2:
                    error = amount(body, "enoughAmount", values, "请输入满足金额");
                    if (error == null) {
                        error = amount(body, "verticalReduction", values, "请输入立减金额");
                    }
                    if (error == null && values.get("verticalReduction").getAsDouble() >= values.get("enoughAmount").getAsDouble()) {
                        error = "立减金额须小于满足金额";
                    }
                    break;
                case 3:
                    error = amount(body, "fixedPrice", values, "请输入一口价金额");
                    if (error == null && str(body, "fixedPriceDetails").trim().isEmpty()) {
                        error = "请输入一口价内容";
                    }
                    values.addProperty("fixedPriceDetails", str(body, "fixedPriceDetails"));
                    break;
                default:
                    error = "优惠类型错误";
            }
            long start = body.has("useStartDate") ? body.get("useStartDate").getAsLong() : 0;
            long end = body.has("useEndDate") ? body.get("useEndDate").getAsLong() : 0;
            if (error == null && (start <= 0 || end <= 0 || end <= start)) {
                error = "请选择正确的使用时间";
            }
            if (error != null) {
                return Reply.json(code(1, error));
            }
            for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                discount.add(entry.getKey(), entry.getValue());
            }
            discount.addProperty("useStartDate", start);
            discount.addProperty("useEndDate", end);
            discount.addProperty("remarks", str(body, "remarks"));
            m.discounts.put(intOf(discount, "id"), discount);
            return Reply.json(code(0, update ? "修改成功" : "添加成功"));
        }
    }

    private static String percent(JsonObject body, String key, JsonObject values, String error) {
        double value = number(str(body, key));
        if (!(value > 0 && value < 100)) {
            return error;
        }
        values.addProperty(key, value);
        return null;
    }

    private static String amount(JsonObject body, String key, JsonObject values, String error) {
        double value = number(str(body, key));
        if (!(value > 0)) {
            return error;
        }
        values.addProperty(key, value);
        return null;
    }

    /** ?id → EorrBean. */
    private Reply deleteDiscount(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject removed = m.discounts.remove(request.intParam("id", -1));
            return Reply.json(removed == null ? code(1, "优惠不存在") : code(0, "删除成功"));
        }
    }

    // ---- shop vouchers -------------------------------------------------------------------------------

    /** (token) own shop, or ?merid of a shop the inviter helped → VoucherBean {errno, data:{discount, coupon}}. */
    private Reply shopVouchers(Request request, boolean other) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = byToken(m, request);
            if (account == null) {
                return Reply.json(errno(401, "请先登录"));
            }
            int merid = other ? request.intParam("merid", -1) : intOf(account, "merchantId");
            if (!m.merchants.containsKey(merid)) {
                return Reply.json(errno(1, "店铺不存在"));
            }
            JsonArray discount = new JsonArray();
            JsonArray coupon = new JsonArray();
            for (JsonObject voucher : m.shopVouchers.values()) {
                if (intOf(voucher, "merid") == merid) {
                    ("coupon".equals(str(voucher, "kind")) ? coupon : discount).add(shopVoucherJson(voucher));
                }
            }
            JsonObject data = new JsonObject();
            data.add("discount", discount);
            data.add("coupon", coupon);
            JsonObject answer = errno(0, "");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** [{type, detail, name, merid}] → ErrnoBaseBean; a shop keeps at most MAX_SHOP_VOUCHERS. */
    private Reply saveShopVouchers(Request request, boolean help) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = byToken(m, request);
            if (account == null) {
                return Reply.json(errno(401, "请先登录"));
            }
            JsonElement body = request.json();
            if (body == null || !body.isJsonArray()) {
                return Reply.json(errno(1, "参数错误"));
            }
            List<JsonObject> added = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                int merid = help ? intOf(item, "merid") : intOf(account, "merchantId");
                if (!m.merchants.containsKey(merid)) {
                    return Reply.json(errno(1, "店铺不存在"));
                }
                if (str(item, "detail").trim().isEmpty()) {
                    return Reply.json(errno(1, "请输入优惠内容"));
                }
                if (countVouchers(m, merid) + countFor(added, merid) >= MAX_SHOP_VOUCHERS) {
                    return Reply.json(errno(1, "每个店铺最多添加" + MAX_SHOP_VOUCHERS + "个优惠"));
                }
                JsonObject voucher = new JsonObject();
                voucher.addProperty("merid", merid);
                voucher.addProperty("kind", "discount");
                voucher.addProperty("type", intOf(item, "type"));
                voucher.addProperty("name", str(item, "name"));
                voucher.addProperty("detail", str(item, "detail"));
                voucher.addProperty("status", 1);
                voucher.addProperty("createTime", System.currentTimeMillis());
                voucher.addProperty("updateTime", System.currentTimeMillis());
                added.add(voucher);
            }
            for (JsonObject voucher : added) {
                voucher.addProperty("id", m.nextId());
                m.shopVouchers.put(intOf(voucher, "id"), voucher);
            }
            return Reply.json(errno(0, "保存成功"));
        }
    }

    private static int countVouchers(Model m, int merid) {
        int count = 0;
        for (JsonObject voucher : m.shopVouchers.values()) {
            if (intOf(voucher, "merid") == merid) {
                count++;
            }
        }
        return count;
    }

    private static int countFor(List<JsonObject> vouchers, int merid) {
        int count = 0;
        for (JsonObject voucher : vouchers) {
            if (intOf(voucher, "merid") == merid) {
                count++;
            }
        }
        return count;
    }

    /** [{id, type, name, detail}] → ErrnoBaseBean: changes vouchers of the account's shop. */
    private Reply updateShopVouchers(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = byToken(m, request);
            JsonElement body = request.json();
            if (account == null) {
                return Reply.json(errno(401, "请先登录"));
            }
            if (body == null || !body.isJsonArray()) {
                return Reply.json(errno(1, "参数错误"));
            }
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject voucher = m.shopVouchers.get(intOf(item, "id"));
                if (voucher == null || !mayChange(m, account, intOf(voucher, "merid"))) {
                    return Reply.json(errno(1, "优惠不存在"));
                }
                if (str(item, "detail").trim().isEmpty()) {
                    return Reply.json(errno(1, "请输入优惠内容"));
                }
            }
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject voucher = m.shopVouchers.get(intOf(item, "id"));
                voucher.addProperty("type", intOf(item, "type"));
                voucher.addProperty("name", str(item, "name"));
                voucher.addProperty("detail", str(item, "detail"));
                voucher.addProperty("updateTime", System.currentTimeMillis());
            }
            return Reply.json(errno(0, "更新成功"));
        }
    }

    /** ?ids → ErrnoBaseBean. */
    private Reply deleteShopVoucher(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = byToken(m, request);
            if (account == null) {
                return Reply.json(errno(401, "请先登录"));
            }
            JsonObject voucher = m.shopVouchers.get(request.intParam("ids", -1));
            if (voucher == null || !mayChange(m, account, intOf(voucher, "merid"))) {
                return Reply.json(errno(1, "优惠不存在"));
            }
            m.shopVouchers.remove(intOf(voucher, "id"));
            return Reply.json(errno(0, "删除成功"));
        }
    }

    /** The shop is the account's own, or one it helped to settle as inviter. */
    private static boolean mayChange(Model m, JsonObject account, int merid) {
        JsonObject merchant = m.merchants.get(merid);
        return merchant != null && (intOf(account, "merchantId") == merid || str(account, "mobile").equals(str(merchant, "inveteMobile")));
    }

    private static JsonObject shopVoucherJson(JsonObject voucher) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "merid", "name", "type", "status", "detail", "createTime", "updateTime"}) {
            if (voucher.has(key)) {
                item.add(key, voucher.get(key));
            }
        }
        return item;
    }

    // ---- my ----------------------------------------------------------------------------------------------

    /** ?id (userId)&type → UserDataBean (flat). */
    private Reply userData(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = m.accounts.get(request.intParam("id", -1));
            if (account == null) {
                return Reply.json(code(1, "用户不存在"));
            }
            int userId = intOf(account, "userId");
            JsonObject answer = code(0, "");
            answer.addProperty("id", userId);
            answer.addProperty("nickname", str(account, "nickname"));
            answer.addProperty("mobile", str(account, "mobile"));
            answer.addProperty("gender", intOf(account, "gender"));
            answer.addProperty("cardNo", intOf(account, "card_no"));
            answer.addProperty("cardType", intOf(account, "cardType"));
            answer.addProperty("isActive", activeCard(m, userId) != null ? 1 : 0);
            answer.addProperty("isWhiteList", intOf(account, "isWhiteList"));
            int vips = 0;
            for (JsonObject other : m.accounts.values()) {
                if (intOf(other, "superior") == userId && activeCard(m, intOf(other, "userId")) != null) {
                    vips++;
                }
            }
            answer.addProperty("fullVipNum", vips);
            long now = System.currentTimeMillis();
            double today = 0;
            double month = 0;
            double total = 0;
            for (JsonObject benefit : m.benefits) {
                if (intOf(benefit, "userId") != userId) {
                    continue;
                }
                double profit = number(str(benefit, "profit"));
                long time = benefit.get("createTime").getAsLong();
                total += profit;
                if (now - time < 30 * DAY) {
                    month += profit;
                }
                if (now - time < DAY) {
                    today += profit;
                }
            }
            answer.addProperty("todayBenefit", money(today));
            answer.addProperty("monthBenefit", money(month));
            answer.addProperty("totalBenefit", money(total));
            answer.addProperty("bonus", str(account, "bonus"));
            answer.addProperty("inviteFee", str(account, "inviteFee"));
            answer.addProperty("voucher", account.get("voucher").getAsDouble());
            return Reply.json(answer);
        }
    }

    /** ?userId → {code, msg}: the voucher balance is exchanged (then 0). */
    private Reply conversionVoucher(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = m.accounts.get(request.intParam("userId", -1));
            if (account == null) {
                return Reply.json(code(1, "用户不存在"));
            }
            if (account.get("voucher").getAsDouble() <= 0) {
                return Reply.json(code(1, "暂无可兑换的代金券"));
            }
            account.addProperty("voucher", 0);
            return Reply.json(code(0, "兑换成功"));
        }
    }

    /** {id, nickname} → {code, msg}. */
    private Reply updateBasicInfo(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = m.accounts.get(request.intParam("id", -1));
            if (account == null) {
                return Reply.json(code(1, "用户不存在"));
            }
            String nickname = request.param("nickname");
            if (nickname == null || nickname.trim().isEmpty()) {
                return Reply.json(code(1, "昵称不能为空"));
            }
            account.addProperty("nickname", nickname.trim());
            return Reply.json(code(0, "修改成功"));
        }
    }

    /**
     * ?level (1 direct, 2 indirect, 0 potential)&superior&type&sidx&sort&pageNum&pageSize → ConnectionBean: direct are
     * VIP members the user invited, indirect the VIP members they invited, potential invited users without a card.
     */
    private Reply connections(Request request) {
        int level = request.intParam("level", 1);
        int superior = request.intParam("superior", -1);
        Model m = model(state);
        List<JsonObject> list = new ArrayList<>();
        synchronized (state) {
            for (JsonObject account : m.accounts.values()) {
                int userId = intOf(account, "userId");
                boolean vip = activeCard(m, userId) != null;
                int up = intOf(account, "superior");
                boolean match;
                if (level == 1) {
                    match = up == superior && vip;
                } else if (level == 2) {
                    JsonObject parent = m.accounts.get(up);
                    match = parent != null && intOf(parent, "superior") == superior && vip;
                } else {
                    match = up == superior && !vip;
                }
                if (!match) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("nickname", str(account, "nickname"));
                item.addProperty("mobile", str(account, "mobile"));
                item.addProperty("levelId", intOf(account, "level_id"));
                int invited = 0;
                double benefit = 0;
                for (JsonObject other : m.accounts.values()) {
                    if (intOf(other, "superior") == userId) {
                        invited++;
                    }
                }
                for (JsonObject b : m.benefits) {
                    if (intOf(b, "userId") == userId) {
                        benefit += number(str(b, "profit"));
                    }
                }
                item.addProperty("inviteNum", invited);
                item.addProperty("createTime", m.start - 30 * DAY);
                item.addProperty("lastMonthBenefit", money(0));
                item.addProperty("totalBenefit", money(benefit));
                list.add(item);
            }
        }
        int size = Math.max(1, request.intParam("pageSize", 10));
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", list.size());
        page.add("list", page(list, Math.max(1, request.intParam("pageNum", 1)), size));
        JsonObject answer = code(0, "");
        answer.add("page", page);
        return Reply.json(answer);
    }

    /** ?userId → UpdradeBean {code, level, notice, upgradeUrl, isPayStatus (1 while an upgrade order is unpaid)}. */
    private Reply upgradeStatus(Request request) {
        Model m = model(state);
        synchronized (state) {
            JsonObject account = m.accounts.get(request.intParam("userId", -1));
            if (account == null) {
                return Reply.json(code(1, "用户不存在"));
            }
            String[] levels = {"普通用户", "惠盟用户", "推广商", "县运营商", "市运营商", "省运营商"};
            int level = Math.max(0, Math.min(levels.length - 1, intOf(account, "level_id")));
            JsonObject answer = code(0, "");
            answer.addProperty("level", levels[level]);
            answer.addProperty("notice", level >= 5 ? "您已是最高等级" : "升级为" + levels[Math.max(3, level + 1)] + "，享受区域商家分润");
            answer.addProperty("upgradeUrl", "http://upload.app.example/img/upgrade.png");
            answer.addProperty("isPayStatus", unpaidOrder(m, intOf(account, "userId"), "upgrade") != null ? 1 : 0);
            return Reply.json(answer);
        }
    }

    /** ?userId&pageNum&pageSize → IncomeBean {code, page:{list}}, newest first. */
    private Reply benefits(Request request) {
        int userId = request.intParam("userId", -1);
        Model m = model(state);
        List<JsonObject> list = new ArrayList<>();
        synchronized (state) {
            for (JsonObject benefit : m.benefits) {
                if (intOf(benefit, "userId") == userId) {
                    list.add(benefit.deepCopy());
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", list.size());
        page.add("list", page(list, Math.max(1, request.intParam("pageNum", 1)), Math.max(1, request.intParam("pageSize", 10))));
        JsonObject answer = code(0, "");
        answer.add("page", page);
        return Reply.json(answer);
    }

    /** ?userId&status&pageNum&pageSize → CashwithdrawalBean {code, page:{list}} of that status. */
    private Reply withdrawals(Request request) {
        int userId = request.intParam("userId", -1);
        int status = request.intParam("status", 0);
        Model m = model(state);
        List<JsonObject> list = new ArrayList<>();
        synchronized (state) {
            for (JsonObject withdrawal : m.withdrawals) {
                if (intOf(withdrawal, "userId") == userId && intOf(withdrawal, "status") == status) {
                    list.add(withdrawal.deepCopy());
                }
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", list.size());
        page.add("list", page(list, Math.max(1, request.intParam("pageNum", 1)), Math.max(1, request.intParam("pageSize", 10))));
        JsonObject answer = code(0, "");
        answer.add("page", page);
        return Reply.json(answer);
    }

    // ---- images --------------------------------------------------------------------------------------

    /** multipart "file" → UploadImageBean {errno, data:{url, thumbnail}}. */
    private Reply upload(Request request) {
        String type = request.header("Content-Type");
        if (type == null || !type.startsWith("multipart/") || !request.body.contains("name=\"file\"")) {
            return Reply.json(errno(1, "请选择图片"));
        }
        Model m = model(state);
        String url = "http://" + UPLOAD_HOST + "/img/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        synchronized (state) {
            m.images.add(url);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        data.addProperty("thumbnail", url + "?thumbnail=1");
        JsonObject answer = errno(0, "");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** ?url → {errno}. */
    private Reply deleteImage(Request request) {
        Model m = model(state);
        synchronized (state) {
            return Reply.json(m.images.remove(request.param("url")) ? errno(0, "删除成功") : errno(1, "图片不存在"));
        }
    }

    // ---- helpers -------------------------------------------------------------------------------------

    private static JsonObject accountByMobile(Model m, String mobile) {
        for (JsonObject account : m.accounts.values()) {
            if (str(account, "mobile").equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    private static JsonObject byToken(Model m, Request request) {
        Integer userId = m.tokens.get(request.header(TOKEN));
        return userId == null ? null : m.accounts.get(userId);
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.trim().isEmpty() || "null".equals(wanted) || wanted.equals(value);
    }

    /** Metres between two points (equirectangular, good enough within a city). */
    private static int distance(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return (int) Math.round(Math.sqrt(x * x + y * y) * 6371000);
    }

    private static JsonArray page(List<JsonObject> list, int pageNum, int pageSize) {
        JsonArray array = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(list.size(), pageNum * pageSize); i++) {
            array.add(list.get(i));
        }
        return array;
    }

    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonArray() ? object.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    private static JsonObject code(int code, String msg) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("msg", msg);
        return object;
    }

    private static JsonObject errno(int errno, String errmsg) {
        JsonObject object = new JsonObject();
        object.addProperty("errno", errno);
        object.addProperty("errmsg", errmsg);
        return object;
    }

    static String str(JsonObject object, String key) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return "";
        }
        JsonElement element = object.get(key);
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    static int intOf(JsonObject object, String key) {
        String text = str(object, key);
        try {
            return text.isEmpty() ? 0 : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(JsonObject object, String key) {
        return number(str(object, key));
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }

    private static String money(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
