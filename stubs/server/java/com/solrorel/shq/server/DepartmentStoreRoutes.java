// Stand-in for the department-store backends: goods categories and genres, nearby goods, the local cart and local orders.
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static com.solrorel.shq.server.Routes.distance;
import static com.solrorel.shq.server.Routes.round;

/**
 * Department-store endpoints (local quick purchase, :92 {@code /localQuickPurchase}). Shops and goods are the fast shop's seed
 * ({@code fastShops}, {@code fastGoods}); {@code seed-departmentstore.json} adds the goods categories ({@code dsCategories}), their
 * genres ({@code dsGenres}) and the genre of each goods ({@code dsGoodsGenres}). State:
 * <ul>
 * <li>{@link #localCarts(State)}: account → shop seq → goodsId → quantity (one cart over all shops, unlike the fast shop's
 * cart of one shop);</li>
 * <li>local orders go into the fast-shop orders, {@link FastShopOrderRoutes#orders(State)} (marked comFrom 2, so the fast-shop order list,
 * which asks for comFrom 1, does not show them); listing, cancelling, deleting and evaluating them are {@link FastShopOrderRoutes}' routes.</li>
 * </ul>
 * Shapes: MacrotaxonomyBean, SubclassificationBean, FastShoppingNearbyGoodsRoot / NearTheGoodsBean, FastShoppingCarRoot
 * (findCart comefrom 1) / ShoppingCartBean (comefrom 2), AddShopCartRoot / ShoppingSucceed, DSSubmitOrderRoot,
 * SubmitOrderRoot.
 */
public class DepartmentStoreRoutes implements Routes {
    private static final String LQP = "/localQuickPurchase";
    private static final String DELIVERY = "商家配送";

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.on(LQP + "/productGenreMongo/findProductCategory", this::categories);
        server.on(LQP + "/productGenreMongo/findProductGenre", this::genres);
        server.on(LQP + "/goodsMongo/findBroundGoods", this::nearbyGoods);
        server.on(LQP + "/localCart/add", request -> changeCart(request, "add"));
        server.on(LQP + "/localCart/sub", request -> changeCart(request, "sub"));
        server.on(LQP + "/localCart/importNum", request -> changeCart(request, "set"));
        server.on(LQP + "/localCart/deleteGoods", this::deleteGoods);
        server.on(LQP + "/localCart/emptyCart", this::emptyCart);
        server.on(LQP + "/localCart/findCart", this::findCart);
        server.on(LQP + "/localCart/findGoods", this::findGoods);
        server.on(LQP + "/localOrder/downOrder", this::downOrder);
    }

    /** Account → shop seq → goodsId → quantity, in the order things were added. */
    public static Map<String, Map<Integer, Map<String, Integer>>> localCarts(State state) {
        return state.named("departmentStore.localCarts", LinkedHashMap::new);
    }

    // ---- categories ----------------------------------------------------------------------------

    /** GET → MacrotaxonomyBean {code, data:{listFinal:[{id, name}]}}. */
    private Reply categories(Request request) {
        JsonArray list;
        synchronized (state) {
            list = state.list("dsCategories").deepCopy();
        }
        JsonObject data = new JsonObject();
        data.add("listFinal", list);
        return ok(data);
    }

    /** ?pId → SubclassificationBean {code, data:{twoType:[{id, name}]}}; 400 without pId. */
    private Reply genres(Request request) {
        int parent = request.intParam("pId", -1);
        if (parent < 0) {
            return Reply.json(code(400, "pId不能为空"));
        }
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("dsGenres")) {
                JsonObject genre = element.getAsJsonObject();
                if (genre.get("pId").getAsInt() == parent) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", genre.get("id").getAsInt());
                    item.addProperty("name", str(genre, "name"));
                    list.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("twoType", list);
        return ok(data);
    }

    /**
     * {lat, lng, pageIndex, pageSize, genreId ("" or -1 for all)} → FastShoppingNearbyGoodsRoot / NearTheGoodsBean
     * {code, data:[goods + genreId, distance (m), loc, shop]}, nearest first.
     */
    private Reply nearbyGoods(Request request) {
        String genre = request.param("genreId");
        int genreId = genre == null || genre.trim().isEmpty() ? -1 : request.intParam("genreId", -1);
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            JsonObject genres = state.object("dsGoodsGenres");
            for (JsonElement element : state.list("fastGoods")) {
                JsonObject goods = element.getAsJsonObject();
                String goodsId = str(goods, "goodsId");
                int itsGenre = genres != null && genres.has(goodsId) ? genres.get(goodsId).getAsInt() : 0;
                JsonObject shop = FastShopBrowseRoutes.shop(state, goods.get("seq").getAsInt());
                if (shop == null || (genreId >= 0 && itsGenre != genreId)) {
                    continue;
                }
                JsonObject item = goods.deepCopy();
                item.remove("propertyStandards");
                item.addProperty("genreId", itsGenre);
                item.addProperty("distance", Math.round(distance(lat, lng, shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble())));
                item.add("loc", shop.get("loc").deepCopy());
                JsonObject shopView = shop.deepCopy();
                shopView.remove("tags");
                item.add("shop", shopView);
                items.add(item);
            }
        }
        items.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        int index = Math.max(1, request.intParam("pageIndex", 1));
        int size = Math.max(1, request.intParam("pageSize", 10));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < items.size() && i < index * size; i++) {
            page.add(items.get(i));
        }
        JsonObject answer = code(200, "success");
        answer.add("data", page);
        return Reply.json(answer);
    }

    // ---- local cart ----------------------------------------------------------------------------

    /**
     * ?shopSeq&goodsId&userName&goodsNum → AddShopCartRoot / ShoppingSucceed {code}. add: +goodsNum (1 when absent);
     * sub: -1, the line goes at 0; set (importNum): the quantity becomes goodsNum (at least 1). 404 when the goods is
     * not of the shop or sold out, 300 beyond the stock or for a line not in the cart, 400 without a user.
     */
    private Reply changeCart(Request request, String how) {
        String account = FastShopOrderRoutes.account(state, request.param("userName"));
        if (account == null) {
            return Reply.json(code(400, "userName不能为空"));
        }
        String goodsId = request.param("goodsId");
        int shopSeq = request.intParam("shopSeq", -1);
        synchronized (state) {
            JsonObject goods = FastShopBrowseRoutes.goods(state, goodsId);
            if (goods == null || goods.get("seq").getAsInt() != shopSeq) {
                return Reply.json(code(404, "商品不存在或已下架"));
            }
            Map<String, Integer> lines = localCarts(state).computeIfAbsent(account, key -> new LinkedHashMap<>())
                    .computeIfAbsent(shopSeq, key -> new LinkedHashMap<>());
            int have = lines.containsKey(goodsId) ? lines.get(goodsId) : 0;
            int stock = goods.get("stock").getAsInt();
            int quantity;
            if ("sub".equals(how)) {
                if (have == 0) {
                    return Reply.json(code(300, "购物车中没有该商品"));
                }
                quantity = have - 1;
            } else {
                int number = request.intParam("goodsNum", 1);
                if (number < 1) {
                    return Reply.json(code(300, "购买数量至少为1"));
                }
                if (stock <= 0) {
                    return Reply.json(code(404, "商品库存不足"));
                }
                quantity = "add".equals(how) ? have + number : number;
                if (quantity > stock) {
                    return Reply.json(code(300, "购买数量已经达到最大数量"));
                }
            }
            if (quantity > 0) {
                lines.put(goodsId, quantity);
            } else {
                lines.remove(goodsId);
            }
            return Reply.json(code(200, "success"));
        }
    }

    /** JSON [{goodsId, shopSeq, userName}] → ShoppingSucceed {code}: those lines leave the user's cart. */
    private Reply deleteGoods(Request request) {
        JsonElement body = request.json();
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return Reply.json(code(400, "请选择要删除的商品"));
        }
        synchronized (state) {
            for (JsonElement element : body.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                Map<Integer, Map<String, Integer>> cart = localCarts(state).get(FastShopOrderRoutes.account(state, str(item, "userName")));
                Map<String, Integer> lines = cart == null ? null : cart.get(item.get("shopSeq").getAsInt());
                if (lines != null) {
                    lines.remove(str(item, "goodsId"));
                }
            }
        }
        return Reply.json(code(200, "删除成功"));
    }

    /** ?userName → {code}: the whole cart is emptied. */
    private Reply emptyCart(Request request) {
        String account = FastShopOrderRoutes.account(state, request.param("userName"));
        if (account == null) {
            return Reply.json(code(400, "userName不能为空"));
        }
        synchronized (state) {
            localCarts(state).remove(account);
        }
        return Reply.json(code(200, "success"));
    }

    /**
     * ?userName&comefrom → comefrom 2: ShoppingCartBean {code, data:{localCart:{shopCarts:[…]}, totalAmount, goodsPiece}};
     * else FastShoppingCarRoot {code, data:{localItems, totalAmount, goodsPiece}}. goodsPiece counts the pieces.
     */
    private Reply findCart(Request request) {
        String account = FastShopOrderRoutes.account(state, request.param("userName"));
        if (account == null) {
            return Reply.json(code(400, "userName不能为空"));
        }
        JsonArray shopCarts;
        synchronized (state) {
            shopCarts = shopCarts(localCarts(state).get(account), null);
        }
        double total = 0;
        int pieces = 0;
        JsonArray allItems = new JsonArray();
        for (JsonElement element : shopCarts) {
            JsonObject shopCart = element.getAsJsonObject();
            total += shopCart.get("shopAmount").getAsDouble();
            for (JsonElement item : shopCart.getAsJsonArray("localItems")) {
                pieces += item.getAsJsonObject().get("quantity").getAsInt();
                allItems.add(item);
            }
        }
        JsonObject data = new JsonObject();
        if ("2".equals(request.param("comefrom"))) {
            JsonObject localCart = new JsonObject();
            localCart.addProperty("shoppingCartId", account);
            localCart.addProperty("userName", account);
            localCart.addProperty("creatTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            localCart.addProperty("totalAmount", round(total));
            localCart.add("shopCarts", shopCarts);
            data.add("localCart", localCart);
        } else {
            data.add("localItems", allItems);
        }
        data.addProperty("totalAmount", round(total));
        data.addProperty("goodsPiece", pieces);
        return ok(data);
    }

    /**
     * JSON [{shopSeq, goodsId, userName}] → DSSubmitOrderRoot {code, message, data:{localCart:{shopCarts, totalAmount}}}:
     * the chosen lines of the user's cart by shop, with each shop's freight (for delivery) and position. 400 when none of
     * them is in the cart.
     */
    private Reply findGoods(Request request) {
        JsonElement body = request.json();
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return Reply.json(code(400, "请先选择要购买的商品"));
        }
        String account = null;
        Map<Integer, List<String>> chosen = new LinkedHashMap<>();
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            account = account != null ? account : FastShopOrderRoutes.account(state, str(item, "userName"));
            chosen.computeIfAbsent(item.get("shopSeq").getAsInt(), key -> new ArrayList<>()).add(str(item, "goodsId"));
        }
        JsonArray shopCarts;
        synchronized (state) {
            shopCarts = shopCarts(account == null ? null : localCarts(state).get(account), chosen);
        }
        if (shopCarts.size() == 0) {
            return Reply.json(code(400, "购物车中没有选中的商品"));
        }
        double total = 0;
        for (JsonElement element : shopCarts) {
            total += element.getAsJsonObject().get("shopAmount").getAsDouble();
        }
        JsonObject localCart = new JsonObject();
        localCart.addProperty("shoppingCartId", account);
        localCart.addProperty("userName", account);
        localCart.addProperty("totalAmount", round(total));
        localCart.addProperty("creatTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        localCart.add("shopCarts", shopCarts);
        JsonObject data = new JsonObject();
        data.add("localCart", localCart);
        return ok(data);
    }

    /**
     * LocalOrders JSON {userName, seq, fromType, shippingAddress, idAndSeqs:[{goodsId, shopSeq}], remarksList:[{shopSeq,
     * remark, pickUpWay}]} → SubmitOrderRoot {code, message, data:{orderno}}: one order per shop (status 1, waiting for
     * the shop, paid on delivery) of the chosen cart lines, which leave the cart. 400 without a receiver or without
     * lines, 500 when a line is over the stock.
     */
    private Reply downOrder(Request request) {
        JsonObject body = request.jsonObject();
        String account = FastShopOrderRoutes.account(state, request.param("userName"));
        JsonObject address = body == null || !body.has("shippingAddress") || !body.get("shippingAddress").isJsonObject()
                ? null : body.getAsJsonObject("shippingAddress");
        if (account == null) {
            return Reply.json(code(400, "userName不能为空"));
        }
        if (address == null || blank(str(address, "shippingName")) || blank(str(address, "shippingTelephone"))
                || blank(str(address, "address"))) {
            return Reply.json(code(400, "请填写收货地址"));
        }
        Map<Integer, JsonObject> remarks = new LinkedHashMap<>();
        if (body.has("remarksList") && body.get("remarksList").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("remarksList")) {
                remarks.put(element.getAsJsonObject().get("shopSeq").getAsInt(), element.getAsJsonObject());
            }
        }
        synchronized (state) {
            Map<Integer, Map<String, Integer>> cart = localCarts(state).get(account);
            Map<Integer, Map<String, Integer>> ordered = new LinkedHashMap<>();
            if (cart != null && body.has("idAndSeqs") && body.get("idAndSeqs").isJsonArray()) {
                for (JsonElement element : body.getAsJsonArray("idAndSeqs")) {
                    JsonObject line = element.getAsJsonObject();
                    int shopSeq = line.get("shopSeq").getAsInt();
                    String goodsId = str(line, "goodsId");
                    Map<String, Integer> lines = cart.get(shopSeq);
                    if (lines != null && lines.containsKey(goodsId) && FastShopBrowseRoutes.goods(state, goodsId) != null) {
                        ordered.computeIfAbsent(shopSeq, key -> new LinkedHashMap<>()).put(goodsId, lines.get(goodsId));
                    }
                }
            }
            if (ordered.isEmpty()) {
                return Reply.json(code(400, "购物车中没有选中的商品"));
            }
            for (Map<String, Integer> lines : ordered.values()) {
                for (Map.Entry<String, Integer> line : lines.entrySet()) {
                    JsonObject goods = FastShopBrowseRoutes.goods(state, line.getKey());
                    if (line.getValue() > goods.get("stock").getAsInt()) {
                        return Reply.json(code(500, str(goods, "goodsName") + "库存不足"));
                    }
                }
            }
            JsonObject shipping = new JsonObject();
            for (String field : new String[]{"shippingName", "shippingSex", "shippingTelephone", "address", "tipName", "tipLocation"}) {
                shipping.addProperty(field, str(address, field));
            }
            List<String> ordernos = new ArrayList<>();
            for (Map.Entry<Integer, Map<String, Integer>> shopLines : ordered.entrySet()) {
                JsonObject remark = remarks.get(shopLines.getKey());
                JsonObject shop = FastShopBrowseRoutes.shop(state, shopLines.getKey());
                String pickUpWay = remark != null && !blank(str(remark, "pickUpWay")) ? str(remark, "pickUpWay") : str(shop, "deliverType");
                String orderno = "DS" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                        + String.format("%03d", state.named("departmentStore.orderCounter", AtomicInteger::new).incrementAndGet());
                JsonObject order = FastShopOrderRoutes.buildOrder(state, orderno, account, shopLines.getKey(), shopLines.getValue(),
                        pickUpWay, remark == null ? "" : str(remark, "remark"), remark == null ? "" : str(remark, "invoiceHead"),
                        remark == null ? "" : str(remark, "invoiceContent"), shipping, 1, System.currentTimeMillis());
                order.addProperty("payType", "货到付款");
                order.addProperty("_comFrom", "2");
                FastShopOrderRoutes.orders(state).put(orderno, order);
                ordernos.add(orderno);
                for (String goodsId : shopLines.getValue().keySet()) {
                    cart.get(shopLines.getKey()).remove(goodsId);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderno", String.join(",", ordernos));
            JsonObject answer = code(200, "提交订单成功");
            answer.add("data", data);
            return Reply.json(answer);
        }
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /**
     * The cart's lines by shop (only the chosen goods when chosen is not null), each shop with its freight, position
     * and amount; shops without lines are left out.
     */
    private JsonArray shopCarts(Map<Integer, Map<String, Integer>> cart, Map<Integer, List<String>> chosen) {
        JsonArray shopCarts = new JsonArray();
        if (cart == null) {
            return shopCarts;
        }
        for (Map.Entry<Integer, Map<String, Integer>> entry : cart.entrySet()) {
            JsonObject shop = FastShopBrowseRoutes.shop(state, entry.getKey());
            if (shop == null) {
                continue;
            }
            JsonArray items = new JsonArray();
            double amount = 0;
            for (Map.Entry<String, Integer> line : entry.getValue().entrySet()) {
                if (chosen != null && (!chosen.containsKey(entry.getKey()) || !chosen.get(entry.getKey()).contains(line.getKey()))) {
                    continue;
                }
                JsonObject goods = FastShopBrowseRoutes.goods(state, line.getKey());
                if (goods == null) {
                    continue;
                }
                double price = FastShopBrowseRoutes.price(goods);
                JsonArray images = goods.getAsJsonArray("listGoodsImg");
                JsonObject item = new JsonObject();
                item.addProperty("shopSeq", entry.getKey());
                item.addProperty("goodsId", line.getKey());
                item.addProperty("goodsName", str(goods, "goodsName"));
                item.addProperty("goodsPirce", price);
                item.addProperty("imgUrl", images == null || images.size() == 0 ? "" : str(images.get(0).getAsJsonObject(), "goodsImgPath"));
                item.addProperty("quantity", line.getValue());
                item.addProperty("goodsAmount", round(price * line.getValue()));
                item.addProperty("discountsInfo", goods.has("promotionPrice") ? "限时特价" : "");
                item.addProperty("goodsTime", "");
                items.add(item);
                amount += price * line.getValue();
            }
            if (items.size() == 0) {
                continue;
            }
            JsonObject shopCart = new JsonObject();
            shopCart.addProperty("shopSeq", entry.getKey());
            shopCart.addProperty("shopName", str(shop, "shopName"));
            shopCart.addProperty("serverFanWei", str(shop, "serverFanWei"));
            shopCart.addProperty("freight", DELIVERY.equals(str(shop, "deliverType")) ? String.valueOf(shop.get("freight").getAsDouble()) : "0");
            shopCart.addProperty("deliverType", str(shop, "deliverType"));
            shopCart.addProperty("shopHeadImgPath", str(shop, "shopHeadImgPath"));
            shopCart.addProperty("shopTime", str(shop, "serverTime"));
            shopCart.addProperty("shopAmount", round(amount));
            shopCart.add("loc", shop.get("loc").deepCopy());
            shopCart.add("localItems", items);
            shopCarts.add(shopCart);
        }
        return shopCarts;
    }

    private static Reply ok(JsonElement data) {
        JsonObject answer = code(200, "success");
        answer.add("data", data);
        return Reply.json(answer);
    }

    private static JsonObject code(int code, String message) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("message", message);
        object.addProperty("equipmentData", "");
        return object;
    }

    private static String str(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty() || "null".equals(value.trim());
    }
}
