// Stand-in for the backends of the fast-shop cart, checkout, orders, pay pre-order and "my" page: local-quick-purchase orders and addresses, the ChinaUMS pre-order.
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.solrorel.shq.server.Routes.distance;
import static com.solrorel.shq.server.Routes.round;

/**
 * Fast-shop order endpoints (local quick purchase, :92 {@code /localQuickPurchase}; ChinaUMS pre-order {@code /api/ums/UmsPreOrder}).
 * State, seeded from {@code seed-fastshop-order.json} and shared with {@link DepartmentStoreRoutes} through the static methods:
 * <ul>
 * <li>{@link #addresses(State)}: account → shipping addresses (Shing field names);</li>
 * <li>{@link #orders(State)}: orderno → order (Orders field names; "_prevStatus" and "_comFrom" stay on the server).</li>
 * </ul>
 * Carts, shops, goods, follows and evaluations are {@link FastShopBrowseRoutes}'. Order states as the app reads them:
 * 0 unpaid, 1 paid waiting for the shop, 2 cancelled, 3 refused, 4 accepted, 5 done, 8 received, 10 refund asked,
 * 11 refund refused, 12 refunded. Nothing here ever pays an order: the pre-order answers the amounts, and the
 * status query answers unpaid for an unpaid order.
 */
public class FastShopOrderRoutes implements Routes {
    private static final String LQP = "/localQuickPurchase";
    private static final Pattern DISCOUNT = Pattern.compile("满(\\d+(?:\\.\\d+)?)减(\\d+(?:\\.\\d+)?)");
    private static final String DELIVERY = "商家配送";
    /** Statuses after which an order may be deleted. */
    private static final Set<Integer> DELETABLE = new HashSet<>(Arrays.asList(2, 3, 5, 6, 7, 8, 9, 12));
    /** The order tabs (doneList orderStatus) → the statuses each one lists. */
    private static final Map<Integer, Set<Integer>> TABS = new HashMap<>();

    static {
        TABS.put(0, new HashSet<>(Arrays.asList(0)));
        TABS.put(14, new HashSet<>(Arrays.asList(1, 4)));
        TABS.put(5, new HashSet<>(Arrays.asList(5, 8)));
        TABS.put(23, new HashSet<>(Arrays.asList(2, 3, 6, 7, 9)));
        TABS.put(24, new HashSet<>(Arrays.asList(10, 11, 12)));
    }

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.on(LQP + "/shoppingCartMongo/delete", this::clearCart);
        server.on(LQP + "/shippingAddress/allShippingAddress", this::allAddresses);
        server.on(LQP + "/shippingAddress/saveShippingAddress", this::saveAddress);
        server.on(LQP + "/shippingAddress/editShippingAddress", this::editAddress);
        server.on(LQP + "/shippingAddress/setDefault", this::setDefault);
        server.on(LQP + "/shippingAddress/deleteShippingAddress", this::deleteAddress);
        server.on(LQP + "/orderMongo/downOrder", this::downOrder);
        server.on(LQP + "/orderMongo/goPay", this::goPay);
        server.on(LQP + "/orderMongo/doneList", this::doneList);
        server.on(LQP + "/orders/findByOrderId", this::findOrder);
        server.on(LQP + "/orderMongo/deleteOrder", this::deleteOrder);
        server.on(LQP + "/orderMongo/cancleOrder", this::cancelOrder);
        server.on(LQP + "/orderMongo/recurOrder", this::buyAgain);
        server.on(LQP + "/orders/againApplyRefund", request -> changeStatus(request, 11, 10, "只有商家拒绝退款的订单可以再次申请"));
        server.on(LQP + "/orders/cancelRefund", this::cancelRefund);
        server.on(LQP + "/orders/receiveOrder", request -> changeStatus(request, 4, 8, "商家接单后才能确认收货"));
        server.on(LQP + "/orderMongo/getOrderStatus", this::payStatus);
        server.on(LQP + "/shopMongo/v2/getShopDetail", this::shopDetail);
        server.on(LQP + "/attention/getAttentionByMobile", this::myFollows);
        server.on(LQP + "/evaMongo/findByUserName", this::myEvaluations);
        server.on(LQP + "/evaMongo/addOrderEVA", this::addEvaluations);
        server.on("/api/ums/UmsPreOrder", this::preOrder);
    }

    // ---- shared state (also used by the department-store routes) --------------------------------

    /** Account (the mobile of a known user, else the name sent) → its shipping addresses, default first when set. */
    public static Map<String, List<JsonObject>> addresses(State state) {
        synchronized (state) {
            Map<String, List<JsonObject>> map = state.named("fastShop.addresses", LinkedHashMap::new);
            if (state.named("fastShop.addressesSeeded", () -> new AtomicInteger()).getAndIncrement() == 0) {
                for (JsonElement element : state.list("fastAddresses")) {
                    JsonObject address = element.getAsJsonObject().deepCopy();
                    String account = account(state, str(address, "userName"));
                    map.computeIfAbsent(account, key -> new ArrayList<>()).add(address);
                }
            }
            return map;
        }
    }

    /** orderno → order, the seeded orders of {@code fastOrders} built on first use. */
    public static Map<String, JsonObject> orders(State state) {
        synchronized (state) {
            Map<String, JsonObject> map = state.named("fastShop.orders", LinkedHashMap::new);
            if (state.named("fastShop.ordersSeeded", () -> new AtomicInteger()).getAndIncrement() == 0) {
                for (JsonElement element : state.list("fastOrders")) {
                    JsonObject spec = element.getAsJsonObject();
                    Map<String, Integer> items = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> entry : spec.getAsJsonObject("items").entrySet()) {
                        items.put(entry.getKey(), entry.getValue().getAsInt());
                    }
                    String account = account(state, str(spec, "userName"));
                    List<JsonObject> own = addresses(state).get(account);
                    JsonObject address = own == null || own.isEmpty() ? new JsonObject() : own.get(0);
                    long time = System.currentTimeMillis() - spec.get("minutesAgo").getAsLong() * 60000L;
                    JsonObject order = buildOrder(state, str(spec, "orderno"), account, spec.get("seq").getAsInt(), items,
                            str(spec, "pickUpWay"), str(spec, "remark"), "", "", address, spec.get("status").getAsInt(), time);
                    map.put(str(order, "orderno"), order);
                }
            }
            return map;
        }
    }

    /** The mobile of the user whose mobile or user name this is; else the name itself (null for none). */
    public static String account(State state, String name) {
        if (name == null || name.trim().isEmpty() || "null".equals(name.trim())) {
            return null;
        }
        JsonObject user = state.userByAccount(name.trim());
        return user != null && user.has("mobile") ? user.get("mobile").getAsString() : name.trim();
    }

    // ---- cart ----------------------------------------------------------------------------------

    /** ?seq&shoppingCartId → {code}: empties the cart. */
    private Reply clearCart(Request request) {
        synchronized (state) {
            JsonObject cart = FastShopBrowseRoutes.carts(state).get(request.param("shoppingCartId"));
            if (cart == null || cart.get("seq").getAsInt() != request.intParam("seq", -1)) {
                return Reply.json(code(400, "购物车不存在"));
            }
            cart.add("items", new JsonObject());
            return Reply.json(code(200, "success"));
        }
    }

    // ---- addresses -----------------------------------------------------------------------------

    /** {userName} → AddressManagementRoot {code, data:{shing:[…]}}. */
    private Reply allAddresses(Request request) {
        String account = account(state, request.param("userName"));
        if (account == null) {
            return Reply.json(code(400, "userName不能为空"));
        }
        JsonArray list = new JsonArray();
        synchronized (state) {
            List<JsonObject> own = addresses(state).get(account);
            if (own != null) {
                for (JsonObject address : own) {
                    list.add(address.deepCopy());
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("shing", list);
        JsonObject answer = code(200, "success");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** Shing fields + userName → AddAddressRoot {code, data:{save}}; the first address of a user is its default. */
    private Reply saveAddress(Request request) {
        String account = account(state, request.param("userName"));
        String name = request.param("shippingName");
        String phone = request.param("shippingTelephone");
        if (account == null || blank(name) || blank(phone)) {
            return Reply.json(code(400, "收货人、电话不能为空"));
        }
        JsonObject address = new JsonObject();
        address.addProperty("shippingAddressId", UUID.randomUUID().toString().replace("-", ""));
        address.addProperty("userName", request.param("userName"));
        copyAddressFields(request, address);
        synchronized (state) {
            List<JsonObject> own = addresses(state).computeIfAbsent(account, key -> new ArrayList<>());
            address.addProperty("bDefault", own.isEmpty());
            own.add(address);
        }
        JsonObject data = new JsonObject();
        data.add("save", address.deepCopy());
        JsonObject answer = code(200, "success");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** shippingAddressId + the fields to change → DeleteAddressRoot {code}. */
    private Reply editAddress(Request request) {
        synchronized (state) {
            JsonObject address = addressById(request.param("shippingAddressId"));
            if (address == null) {
                return Reply.json(code(400, "地址不存在"));
            }
            if (blank(request.param("shippingName")) || blank(request.param("shippingTelephone"))) {
                return Reply.json(code(400, "收货人、电话不能为空"));
            }
            copyAddressFields(request, address);
            return Reply.json(code(200, "success"));
        }
    }

    /** {userName, shippingAddressId} → SetUpAddressRoot {code}: that address becomes the only default. */
    private Reply setDefault(Request request) {
        String account = account(state, request.param("userName"));
        synchronized (state) {
            List<JsonObject> own = account == null ? null : addresses(state).get(account);
            JsonObject chosen = addressById(request.param("shippingAddressId"));
            if (own == null || chosen == null || !own.contains(chosen)) {
                return Reply.json(code(400, "地址不存在"));
            }
            for (JsonObject address : own) {
                address.addProperty("bDefault", address == chosen);
            }
            own.remove(chosen);
            own.add(0, chosen);
            return Reply.json(code(200, "success"));
        }
    }

    /** {shippingAddressId} → DeleteAddressRoot {code, data:{del}}. */
    private Reply deleteAddress(Request request) {
        String id = request.param("shippingAddressId");
        synchronized (state) {
            for (List<JsonObject> own : addresses(state).values()) {
                for (Iterator<JsonObject> it = own.iterator(); it.hasNext(); ) {
                    if (str(it.next(), "shippingAddressId").equals(id)) {
                        it.remove();
                        JsonObject data = new JsonObject();
                        data.addProperty("del", true);
                        JsonObject answer = code(200, "success");
                        answer.add("data", data);
                        return Reply.json(answer);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("del", false);
        JsonObject answer = code(400, "地址不存在");
        answer.add("data", data);
        return Reply.json(answer);
    }

    private static void copyAddressFields(Request request, JsonObject address) {
        for (String field : new String[]{"shippingName", "shippingSex", "shippingTelephone", "address", "tipDistrict",
                "tipCity", "tipId", "tipName", "tipLocation", "tipAddress"}) {
            String value = request.param(field);
            if (value != null) {
                address.addProperty(field, value.trim());
            } else if (!address.has(field)) {
                address.addProperty(field, "");
            }
        }
    }

    private JsonObject addressById(String id) {
        for (List<JsonObject> own : addresses(state).values()) {
            for (JsonObject address : own) {
                if (str(address, "shippingAddressId").equals(id)) {
                    return address;
                }
            }
        }
        return null;
    }

    // ---- checkout ------------------------------------------------------------------------------

    /**
     * ?seq&userSeq&shoppingCartId&userName → ShopCarEntityRoot {code, data:{shoppingCart, shippingAddress, shopName, shopUrl,
     * deliverType, freight, price2 (the shop's "满X减Y" off), goodsNum, balance, limitAmount}}; 400 for an unknown or empty cart.
     */
    private Reply downOrder(Request request) {
        String account = account(state, request.param("userName"));
        synchronized (state) {
            JsonObject cart = FastShopBrowseRoutes.carts(state).get(request.param("shoppingCartId"));
            JsonObject shop = FastShopBrowseRoutes.shop(state, request.intParam("seq", -1));
            if (account == null || cart == null || shop == null || cart.get("seq").getAsInt() != shop.get("seq").getAsInt()) {
                return Reply.json(code(400, "购物车不存在"));
            }
            JsonObject cartData = FastShopBrowseRoutes.cartData(state, cart);
            if (cartData.get("goodsNum").getAsInt() == 0) {
                return Reply.json(code(400, "购物车是空的,请先选购商品"));
            }
            JsonObject carts = cartData.getAsJsonObject("shoppingCarts");
            double amount = carts.get("amount").getAsDouble();
            JsonObject data = new JsonObject();
            data.add("shoppingCart", carts);
            JsonArray own = new JsonArray();
            List<JsonObject> list = addresses(state).get(account);
            if (list != null) {
                for (JsonObject address : list) {
                    own.add(address.deepCopy());
                }
            }
            data.add("shippingAddress", own);
            data.addProperty("shopName", str(shop, "shopName"));
            data.addProperty("shopUrl", str(shop, "shopHeadImgPath"));
            data.addProperty("deliverType", str(shop, "deliverType"));
            data.addProperty("freight", shop.get("freight").getAsDouble());
            data.addProperty("price2", discount(shop, amount));
            data.addProperty("goodsNum", cartData.get("goodsNum").getAsInt());
            data.addProperty("balance", 0);
            data.addProperty("limitAmount", 0);
            JsonObject answer = code(200, "success");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /**
     * OrderEttlement JSON → SubmitOrderRoot {code, data:{orderno}}: an unpaid order of the cart's goods (the cart is emptied).
     * 400 when the cart is unknown or empty, or the receiver's name, phone or address is missing.
     */
    private Reply goPay(Request request) {
        String account = account(state, request.param("userName"));
        String name = request.param("shippingName");
        String phone = request.param("shippingTelephone");
        String where = request.param("address");
        synchronized (state) {
            JsonObject cart = FastShopBrowseRoutes.carts(state).get(request.param("shoppingCartId"));
            if (account == null || cart == null || cart.get("seq").getAsInt() != request.intParam("seqSeller", -1)) {
                return Reply.json(code(400, "购物车不存在"));
            }
            if (blank(name) || blank(phone) || blank(where)) {
                return Reply.json(code(400, "请填写收货地址"));
            }
            Map<String, Integer> items = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : cart.getAsJsonObject("items").entrySet()) {
                if (FastShopBrowseRoutes.goods(state, entry.getKey()) != null && entry.getValue().getAsInt() > 0) {
                    items.put(entry.getKey(), entry.getValue().getAsInt());
                }
            }
            if (items.isEmpty()) {
                return Reply.json(code(400, "购物车是空的,请先选购商品"));
            }
            JsonObject address = new JsonObject();
            address.addProperty("shippingName", name.trim());
            address.addProperty("shippingTelephone", phone.trim());
            address.addProperty("shippingSex", request.paramOr("shippingSex", ""));
            address.addProperty("address", where.trim());
            String orderno = "FS" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + String.format("%03d", state.named("fastShop.orderCounter", AtomicInteger::new).incrementAndGet());
            JsonObject order = buildOrder(state, orderno, account, cart.get("seq").getAsInt(), items,
                    request.paramOr("pickUpWay", ""), request.paramOr("remark", ""), request.paramOr("invoiceHead", ""),
                    request.paramOr("invoiceContent", ""), address, 0, System.currentTimeMillis());
            orders(state).put(orderno, order);
            cart.add("items", new JsonObject());
            JsonObject data = new JsonObject();
            data.addProperty("orderno", orderno);
            JsonObject answer = code(200, "提交订单成功");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** A new order in the Orders shape (totals from the goods' prices, the shop's discount and, for delivery, its freight). */
    public static JsonObject buildOrder(State state, String orderno, String account, int seq, Map<String, Integer> items,
                                        String pickUpWay, String remark, String invoiceHead, String invoiceContent,
                                        JsonObject address, int status, long time) {
        JsonObject shop = FastShopBrowseRoutes.shop(state, seq);
        JsonArray details = new JsonArray();
        double amount = 0;
        int count = 0;
        int line = 0;
        for (Map.Entry<String, Integer> entry : items.entrySet()) {
            JsonObject goods = FastShopBrowseRoutes.goods(state, entry.getKey());
            double paid = FastShopBrowseRoutes.price(goods);
            JsonObject detail = new JsonObject();
            detail.addProperty("orderDetailId", orderno + "-" + (++line));
            detail.addProperty("orderId", orderno);
            detail.addProperty("goodsId", entry.getKey());
            detail.addProperty("goodsName", str(goods, "goodsName"));
            JsonArray images = goods.getAsJsonArray("listGoodsImg");
            detail.addProperty("goodsImgUrl", images == null || images.size() == 0 ? "" : str(images.get(0).getAsJsonObject(), "goodsImgPath"));
            detail.addProperty("price", goods.get("goodsPrice").getAsDouble());
            detail.addProperty("discountPrice", goods.has("promotionPrice") ? goods.get("promotionPrice").getAsDouble() : 0);
            detail.addProperty("count", String.valueOf(entry.getValue()));
            detail.addProperty("spec", str(goods, "spec"));
            detail.addProperty("unit", str(goods, "unit"));
            detail.addProperty("amount", String.valueOf(round(paid * entry.getValue())));
            detail.addProperty("evaluationContent", "0");
            detail.addProperty("bEvaluation", false);
            details.add(detail);
            amount += paid * entry.getValue();
            count += entry.getValue();
        }
        amount = round(amount);
        double off = discount(shop, amount);
        double freight = DELIVERY.equals(pickUpWay) ? shop.get("freight").getAsDouble() : 0;
        JsonObject user = state.userByAccount(account);
        JsonObject order = new JsonObject();
        order.addProperty("orderno", orderno);
        order.addProperty("orderId", orderno);
        order.addProperty("userId", user == null ? "" : user.get("seq").getAsString());
        order.addProperty("userName", account);
        order.addProperty("buyerTelephone", account);
        order.addProperty("orderStatus", status);
        order.addProperty("amount", String.valueOf(amount));
        order.addProperty("totalAmmount", round(amount + freight - off));
        order.addProperty("favorable", String.valueOf(off));
        order.addProperty("freight", String.valueOf(freight));
        order.addProperty("goodsNum", String.valueOf(count));
        order.addProperty("pickUpWay", pickUpWay);
        order.addProperty("payType", status == 0 || status == 2 ? "" : "微信支付");
        order.addProperty("purchaseDate", String.valueOf(time));
        order.addProperty("payTime", String.valueOf(time));
        order.addProperty("shopName", str(shop, "shopName"));
        order.addProperty("shopImgUrl", str(shop, "shopHeadImgPath"));
        order.addProperty("seqSeller", String.valueOf(seq));
        order.addProperty("seq", String.valueOf(seq));
        order.addProperty("invoiceHead", invoiceHead);
        order.addProperty("invoiceContent", invoiceContent);
        order.addProperty("remark", remark);
        order.addProperty("refundsReason", "");
        order.addProperty("rejectReason", status == 3 || status == 11 ? "商家暂时无法配送" : "");
        order.addProperty("applyRefundsCount", 0);
        order.addProperty("usedRedPacket", 0);
        order.addProperty("_comFrom", "1");
        JsonObject shipping = address.deepCopy();
        shipping.addProperty("userName", account);
        order.add("shippingAddress", shipping);
        order.add("listOrderDetails", details);
        return order;
    }

    // ---- orders --------------------------------------------------------------------------------

    /**
     * ?userName&orderStatus (tab: 0 unpaid, 14 open, 5 done, 23 cancelled, 24 refunds; any other value all)&comFrom&pageIndex
     * &pageSize → OrderBeanRoot {code, data:{orders, noPay, doneNum, cancleNum}}, newest first.
     */
    private Reply doneList(Request request) {
        String account = account(state, request.param("userName"));
        if (account == null) {
            return Reply.json(code(400, "userName不能为空"));
        }
        Set<Integer> wanted = TABS.get(request.intParam("orderStatus", -1));
        String comFrom = request.param("comFrom");
        List<JsonObject> chosen = new ArrayList<>();
        int noPay = 0;
        int done = 0;
        int cancelled = 0;
        synchronized (state) {
            for (JsonObject order : orders(state).values()) {
                if (!account.equals(str(order, "userName")) || (comFrom != null && !comFrom.equals(str(order, "_comFrom")))) {
                    continue;
                }
                int status = order.get("orderStatus").getAsInt();
                noPay += TABS.get(0).contains(status) ? 1 : 0;
                done += TABS.get(5).contains(status) ? 1 : 0;
                cancelled += TABS.get(23).contains(status) ? 1 : 0;
                if (wanted == null || wanted.contains(status)) {
                    chosen.add(view(order));
                }
            }
        }
        chosen.sort((a, b) -> Long.compare(Long.parseLong(str(b, "purchaseDate")), Long.parseLong(str(a, "purchaseDate"))));
        int index = Math.max(1, request.intParam("pageIndex", 1));
        int size = Math.max(1, request.intParam("pageSize", 10));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < chosen.size() && i < index * size; i++) {
            page.add(chosen.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("orders", page);
        data.addProperty("noPay", noPay);
        data.addProperty("doneNum", done);
        data.addProperty("cancleNum", cancelled);
        JsonObject answer = code(200, "success");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** ?orderId → PushMessageRoot {code, data:{order}}; 400 for an unknown order. */
    private Reply findOrder(Request request) {
        synchronized (state) {
            JsonObject order = orders(state).get(request.param("orderId"));
            if (order == null) {
                return Reply.json(code(400, "订单不存在"));
            }
            JsonObject data = new JsonObject();
            data.add("order", view(order));
            JsonObject answer = code(200, "success");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /** ?userName&orderno → {code}: only the user's own finished, cancelled or refunded orders go. */
    private Reply deleteOrder(Request request) {
        synchronized (state) {
            JsonObject order = ownOrder(request);
            if (order == null) {
                return Reply.json(code(400, "订单不存在"));
            }
            if (!DELETABLE.contains(order.get("orderStatus").getAsInt())) {
                return Reply.json(code(400, "该订单不能删除"));
            }
            orders(state).remove(str(order, "orderno"));
            return Reply.json(code(200, "删除成功"));
        }
    }

    /**
     * ?userName&orderno&refundsReason → {code}: an unpaid order is cancelled (2); a paid, accepted or done one asks for a
     * refund (10) with the reason. The reason may not be empty.
     */
    private Reply cancelOrder(Request request) {
        String reason = request.param("refundsReason");
        synchronized (state) {
            JsonObject order = ownOrder(request);
            if (order == null) {
                return Reply.json(code(400, "订单不存在"));
            }
            if (blank(reason)) {
                return Reply.json(code(400, "请填写取消原因"));
            }
            int status = order.get("orderStatus").getAsInt();
            if (status == 0) {
                order.addProperty("orderStatus", 2);
            } else if (status == 1 || status == 4 || status == 5) {
                order.addProperty("_prevStatus", status);
                order.addProperty("orderStatus", 10);
                order.addProperty("applyRefundsCount", order.get("applyRefundsCount").getAsInt() + 1);
            } else {
                return Reply.json(code(400, "该订单不能取消"));
            }
            order.addProperty("refundsReason", reason.trim());
            return Reply.json(code(200, "success"));
        }
    }

    /** (form) orderno → {code}: a refund request (10) is withdrawn and the order goes back to where it was. */
    private Reply cancelRefund(Request request) {
        synchronized (state) {
            JsonObject order = orders(state).get(request.param("orderno"));
            if (order == null || order.get("orderStatus").getAsInt() != 10) {
                return Reply.json(code(400, "该订单没有退款申请"));
            }
            order.addProperty("orderStatus", order.has("_prevStatus") ? order.get("_prevStatus").getAsInt() : 1);
            order.addProperty("refundsReason", "");
            return Reply.json(code(200, "success"));
        }
    }

    /** orderno: an order in status from goes to status to, else 400 with the message. */
    private Reply changeStatus(Request request, int from, int to, String refusal) {
        synchronized (state) {
            JsonObject order = orders(state).get(request.param("orderno"));
            if (order == null || order.get("orderStatus").getAsInt() != from) {
                return Reply.json(code(400, refusal));
            }
            order.addProperty("orderStatus", to);
            return Reply.json(code(200, "success"));
        }
    }

    /** ?userName&orderno&seq → {code}: the order's goods go back into the user's cart of the shop (up to the stock). */
    private Reply buyAgain(Request request) {
        String user = account(state, request.param("userName"));
        synchronized (state) {
            JsonObject order = ownOrder(request);
            if (order == null) {
                return Reply.json(code(400, "订单不存在"));
            }
            int seq = Integer.parseInt(str(order, "seqSeller"));
            JsonObject cart = null;
            for (JsonObject each : FastShopBrowseRoutes.carts(state).values()) {
                if (str(each, "userName").equals(user) && each.get("seq").getAsInt() == seq) {
                    cart = each;
                }
            }
            if (cart == null) {
                cart = new JsonObject();
                cart.addProperty("shoppingCartId", UUID.randomUUID().toString().replace("-", ""));
                cart.addProperty("userName", user);
                cart.addProperty("seq", seq);
                cart.addProperty("addTime", System.currentTimeMillis());
                cart.add("items", new JsonObject());
                FastShopBrowseRoutes.carts(state).put(str(cart, "shoppingCartId"), cart);
            }
            JsonObject items = cart.getAsJsonObject("items");
            int added = 0;
            for (JsonElement element : order.getAsJsonArray("listOrderDetails")) {
                JsonObject detail = element.getAsJsonObject();
                JsonObject goods = FastShopBrowseRoutes.goods(state, str(detail, "goodsId"));
                if (goods == null || goods.get("stock").getAsInt() <= 0) {
                    continue;
                }
                String goodsId = str(detail, "goodsId");
                int have = items.has(goodsId) ? items.get(goodsId).getAsInt() : 0;
                int quantity = Math.min(goods.get("stock").getAsInt(), have + Integer.parseInt(str(detail, "count")));
                items.addProperty(goodsId, quantity);
                added++;
            }
            return Reply.json(added == 0 ? code(400, "商品已售罄") : code(200, "success"));
        }
    }

    /** ?orderno → OrderNOStatus {code, data:{orderStatus}}: 1 once paid, 0 while unpaid (nothing pays an order here). */
    private Reply payStatus(Request request) {
        synchronized (state) {
            JsonObject order = orders(state).get(request.param("orderno"));
            if (order == null) {
                return Reply.json(code(400, "订单不存在"));
            }
            int status = order.get("orderStatus").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("orderStatus", status == 0 || status == 2 || status == 6 ? 0 : 1);
            JsonObject answer = code(200, "success");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    /**
     * ChinaUMS pre-order, PaymentEntity JSON {orderNo, seq, comeFrom} → PaymentBean {Bool, Msg, Data:{orderAmount, balance,
     * cashCutDownBalance}}: what is left to pay after the user's balance. An unknown or no longer unpaid order answers Bool false.
     */
    private Reply preOrder(Request request) {
        JsonObject answer = new JsonObject();
        synchronized (state) {
            JsonObject order = orders(state).get(request.param("orderNo"));
            if (order == null || order.get("orderStatus").getAsInt() != 0) {
                answer.addProperty("Bool", false);
                answer.addProperty("Msg", "订单不存在或已支付");
                return Reply.json(answer);
            }
            double total = order.get("totalAmmount").getAsDouble();
            JsonObject balances = state.object("fastBalances");
            String account = str(order, "userName");
            double balance = balances != null && balances.has(account) ? balances.get(account).getAsDouble() : 0;
            JsonObject data = new JsonObject();
            data.addProperty("orderAmount", total);
            data.addProperty("balance", balance);
            data.addProperty("cashCutDownBalance", round(Math.max(0, total - balance)));
            answer.addProperty("Bool", true);
            answer.addProperty("Msg", "success");
            answer.add("Data", data);
            return Reply.json(answer);
        }
    }

    // ---- shops, follows, evaluations --------------------------------------------------------------

    /** {shopSeq, userName} → FastShopperBean {code, data:{shopInfo (with the shop's WeChat), att, shopOrders, service}}. */
    private Reply shopDetail(Request request) {
        JsonObject shop = FastShopBrowseRoutes.shop(state, request.intParam("shopSeq", -1));
        if (shop == null) {
            return Reply.json(code(400, "店铺不存在"));
        }
        JsonObject info;
        synchronized (state) {
            info = shop.deepCopy();
            info.remove("tags");
            JsonObject weChat = state.object("fastShopWeChat");
            String key = str(shop, "seq");
            info.addProperty("weiXinNumber", weChat != null && weChat.has(key) ? weChat.get(key).getAsString() : "");
        }
        Set<Integer> followed = FastShopBrowseRoutes.attentions(state).get(account(state, request.param("userName")));
        JsonObject data = new JsonObject();
        data.add("shopInfo", info);
        data.addProperty("att", followed != null && followed.contains(shop.get("seq").getAsInt()) ? 1 : 0);
        data.addProperty("shopOrders", shop.get("shopOrders").getAsInt());
        data.addProperty("service", shop.get("eva").getAsInt());
        data.addProperty("activityInfo", str(shop, "activityInfo"));
        JsonObject answer = code(200, "success");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /**
     * {userName, lat, lng} → CollerRoot {code, data:{nearShop, otherShop}}: the followed shops, split by whether (lat, lng)
     * is inside the shop's delivery range (serverFanWei metres); each {imgUrl, shopOrders, eva, shop, range}.
     */
    private Reply myFollows(Request request) {
        String user = request.param("userName");
        if (blank(user)) {
            return Reply.json(code(400, "userName不能为空"));
        }
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        JsonArray near = new JsonArray();
        JsonArray other = new JsonArray();
        synchronized (state) {
            Set<Integer> followed = FastShopBrowseRoutes.attentions(state).get(account(state, user));
            if (followed != null) {
                for (int seq : followed) {
                    JsonObject shop = FastShopBrowseRoutes.shop(state, seq);
                    if (shop == null) {
                        continue;
                    }
                    JsonObject view = shop.deepCopy();
                    view.remove("tags");
                    long range = Math.round(distance(lat, lng, shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble()));
                    JsonObject item = new JsonObject();
                    item.addProperty("imgUrl", str(shop, "shopHeadImgPath"));
                    item.addProperty("shopOrders", shop.get("shopOrders").getAsInt());
                    item.addProperty("eva", shop.get("eva").getAsInt());
                    item.add("shop", view);
                    item.addProperty("range", range);
                    (range <= Double.parseDouble(str(shop, "serverFanWei")) ? near : other).add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("nearShop", near);
        data.add("otherShop", other);
        JsonObject answer = code(200, "success");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** ?userName&pageIndex&pageSize → MyEvaluatesRoot {code, data:{list:[{evaluation, goodsName}]}}: the user's, newest first. */
    private Reply myEvaluations(Request request) {
        JsonObject user = state.userByAccount(String.valueOf(request.param("userName")));
        if (user == null) {
            return Reply.json(code(400, "用户不存在"));
        }
        List<JsonObject> mine = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("fastEvaluations")) {
                JsonObject eva = element.getAsJsonObject();
                if (str(eva, "userId").equals(user.get("seq").getAsString())) {
                    JsonObject goods = FastShopBrowseRoutes.goods(state, str(eva, "goodsId"));
                    JsonObject item = new JsonObject();
                    item.add("evaluation", eva.deepCopy());
                    item.addProperty("goodsName", goods == null ? "" : str(goods, "goodsName"));
                    mine.add(item);
                }
            }
        }
        mine.sort((a, b) -> Long.compare(b.getAsJsonObject("evaluation").get("updateTime").getAsLong(),
                a.getAsJsonObject("evaluation").get("updateTime").getAsLong()));
        int index = Math.max(1, request.intParam("pageIndex", 1));
        int size = Math.max(1, request.intParam("pageSize", 10));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < mine.size() && i < index * size; i++) {
            page.add(mine.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", page);
        JsonObject answer = code(200, "success");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /**
     * JSON array [{userName, seq, orderno, goodsId, evaluationContent, quality, service, anonymity}] → {code}: each goods of
     * the user's done or received order is evaluated once (it shows in the shop's and the user's evaluations).
     */
    private Reply addEvaluations(Request request) {
        JsonElement body = request.json();
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return Reply.json(code(400, "参数错误"));
        }
        synchronized (state) {
            for (JsonElement element : body.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                String account = account(state, str(item, "userName"));
                JsonObject order = orders(state).get(str(item, "orderno"));
                JsonObject user = account == null ? null : state.userByAccount(account);
                if (order == null || user == null || !account.equals(str(order, "userName"))) {
                    return Reply.json(code(400, "订单不存在"));
                }
                int status = order.get("orderStatus").getAsInt();
                if (status != 5 && status != 8) {
                    return Reply.json(code(400, "订单完成后才能评价"));
                }
                if (blank(str(item, "evaluationContent"))) {
                    return Reply.json(code(400, "请填写评价内容"));
                }
                JsonObject detail = null;
                for (JsonElement each : order.getAsJsonArray("listOrderDetails")) {
                    if (str(each.getAsJsonObject(), "goodsId").equals(str(item, "goodsId"))) {
                        detail = each.getAsJsonObject();
                    }
                }
                if (detail == null || detail.get("bEvaluation").getAsBoolean()) {
                    return Reply.json(code(400, detail == null ? "订单中没有该商品" : "该商品已评价"));
                }
                String mobile = str(user, "mobile");
                JsonObject eva = new JsonObject();
                eva.addProperty("evaluationId", UUID.randomUUID().toString().replace("-", ""));
                eva.addProperty("seq", Integer.parseInt(str(order, "seqSeller")));
                eva.addProperty("goodsId", str(item, "goodsId"));
                eva.addProperty("userId", user.get("seq").getAsInt());
                eva.addProperty("userName", mobile.length() > 7 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
                eva.addProperty("anonymity", item.has("anonymity") && item.get("anonymity").getAsBoolean());
                eva.addProperty("orderno", str(order, "orderno"));
                eva.addProperty("evaluationContent", str(item, "evaluationContent").trim());
                eva.addProperty("quality", (int) Double.parseDouble(str(item, "quality").isEmpty() ? "5" : str(item, "quality")));
                eva.addProperty("service", (int) Double.parseDouble(str(item, "service").isEmpty() ? "5" : str(item, "service")));
                eva.addProperty("logisticsSpeed", "1");
                eva.addProperty("updateTime", System.currentTimeMillis());
                eva.addProperty("evaList", "");
                state.list("fastEvaluations").add(eva);
                detail.addProperty("bEvaluation", true);
                detail.addProperty("evaluationContent", "Y");
            }
        }
        return Reply.json(code(200, "评价成功"));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The order named by orderno when it belongs to the userName's account, else null. */
    private JsonObject ownOrder(Request request) {
        String account = account(state, request.param("userName"));
        JsonObject order = orders(state).get(request.param("orderno"));
        return order == null || account == null || !account.equals(str(order, "userName")) ? null : order;
    }

    /** What the app gets of an order: a copy without the server's own fields. */
    private static JsonObject view(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.remove("_prevStatus");
        copy.remove("_comFrom");
        return copy;
    }

    /** The shop's "满X减Y" discount for this amount, 0 when it has none or the amount is below X. */
    static double discount(JsonObject shop, double amount) {
        Matcher matcher = DISCOUNT.matcher(str(shop, "discountName"));
        if (matcher.find() && amount >= Double.parseDouble(matcher.group(1))) {
            return Double.parseDouble(matcher.group(2));
        }
        return 0;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty() || "null".equals(value.trim());
    }

    private static JsonObject code(int code, String message) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("message", message);
        object.addProperty("equipmentData", "");
        return object;
    }

    private static String str(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
