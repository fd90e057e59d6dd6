// Stand-in for the fast-shop browsing backends: local-quick-purchase shops, goods, evaluations, follows, cart lines; catering to-go lists.
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static com.solrorel.shq.server.Routes.distance;
import static com.solrorel.shq.server.Routes.page;
import static com.solrorel.shq.server.Routes.toArray;

/**
 * Fast-shop browsing endpoints (local quick purchase, :92 {@code /localQuickPurchase}), answered from the seed lists of
 * {@code seed-fastshop-browse.json} ({@code fastBusinessTypes}, {@code fastDealerGroups}, {@code fastShops}, {@code fastCustomTypes},
 * {@code fastGoods}, {@code fastEvaluations}, {@code toGoNewStores}; the catering lists read the catering seed's {@code cateStores} and
 * {@code cateGoods}) and two pieces of state:
 * <ul>
 * <li>follows: {@link #attentions(State)} user name → followed shop seqs (attention/saveAttention, deleteBySeq);</li>
 * <li>carts: {@link #carts(State)} shoppingCartId → cart {shoppingCartId, userName, seq, addTime, items: goodsId → quantity}
 * (shoppingCartMongo/listCart makes the user's cart of a shop, add / reduce change it).</li>
 * </ul>
 * {@link FastShopOrderRoutes} and {@link DepartmentStoreRoutes} read and change the same state through these static methods (the cart dialog, checkout, "my follows").
 * Shapes: BastBigType, BastSubClassiFication, CategoryRoot / NearbyShopRoot, GuessYouLikeRoot, NewShoppingDiscountRoot,
 * TimeLimitDiscountBean (Root), BusinessDetailsInFo, ShopDetailsBeanRoot, AvaluateBast, EvaluateEVA, CommodityBast,
 * ShoppingCatInIf, AddRoot, FuJinCollectRoot; catering NewShopRootBean and DisCountRootBean.
 */
public class FastShopBrowseRoutes implements Routes {
    private static final String LQP = "/localQuickPurchase";
    /** The hosts whose shop list and guess-you-like these routes answer ({@link MainRoutes} answers the same paths on other hosts). */
    private static final String[] SHOP_HOSTS = {"api.shop.example:92", "shop.example:92"};

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.on(LQP + "/businessTypeMongo/findBusinessType", this::businessTypes);
        server.on(LQP + "/dealerGroupMongo/findDealerGroup", this::dealerGroups);
        for (String host : SHOP_HOSTS) {
            server.on(host, LQP + "/shopMongo/findBroundShop", this::nearbyShops);
            server.on(host, LQP + "/goodsMongo/guessYouLikeGoods", this::guessYouLike);
        }
        server.on(LQP + "/shopMongo/findNewShop", request -> shopList(request, "new"));
        server.on(LQP + "/shopMongo/findHotShop", request -> shopList(request, "hot"));
        server.on(LQP + "/shopMongo/findBigShop", request -> shopList(request, "big"));
        server.on(LQP + "/shopMongo/findFeatureShop", request -> shopList(request, "feature"));
        server.on(LQP + "/activityMongo/findSaleGoods", this::saleGoods);
        server.on(LQP + "/goodsMongo/queryByShopIdMP", this::shopWithGoods);
        server.on(LQP + "/goodsMongo/goodsDetail", this::goodsDetail);
        server.on(LQP + "/evaMongo/queryEVASeq", this::shopEvaluations);
        server.on(LQP + "/evaMongo/queryPageEVA", this::shopStars);
        server.on(LQP + "/evaMongo/queryEVAGoodsId", this::goodsEvaluations);
        server.on(LQP + "/attention/saveAttention", this::follow);
        server.on(LQP + "/attention/deleteBySeq", this::unfollow);
        server.on(LQP + "/shoppingCartMongo/listCart", this::listCart);
        server.on(LQP + "/shoppingCartMongo/add", request -> changeCart(request, 1));
        server.on(LQP + "/shoppingCartMongo/reduce", request -> changeCart(request, -1));
        server.on("/services/ToGoActivity/selectNewsPrevile/*", request -> toGoStores(request, true));
        server.on("/services/ToGoActivity/getHotStore/*", request -> toGoStores(request, false));
        server.on("/services/ToGoActivity/getTimeDiscount/*", this::toGoDiscounts);
    }

    // ---- shared state (also used by the fast-shop order and department-store routes) -----------

    /** Account (mobile, see FastShopOrderRoutes.account) → seqs of the shops the user follows. */
    public static Map<String, Set<Integer>> attentions(State state) {
        return state.named("fastShop.attentions", HashMap::new);
    }

    /** shoppingCartId → cart {shoppingCartId, userName, seq, addTime, items: {goodsId: quantity}}. */
    public static Map<String, JsonObject> carts(State state) {
        return state.named("fastShop.carts", LinkedHashMap::new);
    }

    /** The seeded shop with this seq, or null. */
    public static JsonObject shop(State state, int seq) {
        for (JsonElement element : state.list("fastShops")) {
            if (element.getAsJsonObject().get("seq").getAsInt() == seq) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The seeded goods with this id, or null. */
    public static JsonObject goods(State state, String goodsId) {
        for (JsonElement element : state.list("fastGoods")) {
            if (element.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** ShoppingCatInIf.data of a cart: {shoppingCarts:{…, itemsList}, shoppingCartId, goodsNum}. */
    public static JsonObject cartData(State state, JsonObject cart) {
        synchronized (state) {
            JsonArray items = new JsonArray();
            int count = 0;
            double amount = 0;
            for (Map.Entry<String, JsonElement> entry : cart.getAsJsonObject("items").entrySet()) {
                JsonObject goods = goods(state, entry.getKey());
                if (goods == null) {
                    continue;
                }
                int quantity = entry.getValue().getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", entry.getKey());
                item.addProperty("goodsName", str(goods, "goodsName"));
                item.addProperty("goodsPirce", price(goods));
                item.addProperty("imgUrl", firstImage(goods));
                item.addProperty("quantity", quantity);
                item.addProperty("stock", goods.get("stock").getAsLong());
                item.addProperty("seq", goods.get("seq").getAsInt());
                items.add(item);
                count += quantity;
                amount += price(goods) * quantity;
            }
            JsonObject carts = new JsonObject();
            carts.addProperty("shoppingCartId", str(cart, "shoppingCartId"));
            carts.addProperty("userId", str(cart, "userName"));
            carts.addProperty("userName", str(cart, "userName"));
            carts.addProperty("amount", Math.round(amount * 100) / 100.0);
            carts.addProperty("addTime", cart.get("addTime").getAsLong());
            carts.addProperty("status", "0");
            carts.add("itemsList", items);
            JsonObject data = new JsonObject();
            data.add("shoppingCarts", carts);
            data.addProperty("shoppingCartId", str(cart, "shoppingCartId"));
            data.addProperty("goodsNum", count);
            return data;
        }
    }

    /** The price a buyer pays: the promotion price when the goods has one. */
    public static double price(JsonObject goods) {
        return goods.has("promotionPrice") ? goods.get("promotionPrice").getAsDouble() : goods.get("goodsPrice").getAsDouble();
    }

    // ---- classify --------------------------------------------------------------------------

    /** GET → BastBigType {code, data:[{id, businessTypeName}]}. */
    private Reply businessTypes(Request request) {
        return ok(copy(state.list("fastBusinessTypes")));
    }

    /** {businessTypeId} → BastSubClassiFication {code, data:[{id, businessTypeId, dealerName}]}. */
    private Reply dealerGroups(Request request) {
        String type = bodyFirst(request, "businessTypeId");
        if (type == null || type.trim().isEmpty()) {
            return Reply.json(code(400, "businessTypeId不能为空"));
        }
        int typeId;
        try {
            typeId = Integer.parseInt(type.trim());
        } catch (NumberFormatException e) {
            return Reply.json(code(400, "businessTypeId错误"));
        }
        return ok(filter(state.list("fastDealerGroups"), group -> group.get("businessTypeId").getAsInt() == typeId));
    }

    // ---- shop lists -------------------------------------------------------------------------

    /**
     * {dealGroupId (0 all), lat, lng, pageIndex, pageSize, userName} → NearbyShopRoot / CategoryRoot: shops of the group,
     * nearest first, each with distance (m), att (1 when the user follows it) and listGoods.
     */
    private Reply nearbyShops(Request request) {
        int group = request.intParam("dealGroupId", 0);
        List<JsonObject> shops = shopViews(request, shop -> group == 0 || shop.get("dealGroupId").getAsInt() == group);
        for (JsonObject shop : shops) {
            shop.add("listGoods", goodsOf(shop.get("seq").getAsInt()));
        }
        shops.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        return ok(page(shops, request));
    }

    /**
     * {lat, lng, pageIndex, pageSize, userName} → NewShoppingDiscountRoot: the shops marked new / big / feature (newest,
     * or nearest first), or for "hot" the shops by orders; listGoods holds their goods pictures.
     */
    private Reply shopList(Request request, String tag) {
        List<JsonObject> shops = shopViews(request, shop -> hasTag(shop, tag));
        for (JsonObject shop : shops) {
            JsonArray pictures = new JsonArray();
            JsonArray goods = goodsOf(shop.get("seq").getAsInt());
            for (JsonElement element : goods) {
                pictures.add(firstImage(element.getAsJsonObject()));
            }
            shop.add("listGoods", pictures);
            shop.addProperty("goodsCount", goods.size());
        }
        if ("hot".equals(tag)) {
            shops.sort((a, b) -> b.get("shopOrders").getAsInt() - a.get("shopOrders").getAsInt());
        } else if ("new".equals(tag)) {
            shops.sort((a, b) -> str(b, "opened").compareTo(str(a, "opened")));
        } else {
            shops.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        }
        return ok(page(shops, request));
    }

    /** Copies of the shops that pass the test, with distance from (lat, lng) and the user's att. */
    private List<JsonObject> shopViews(Request request, Predicate<JsonObject> test) {
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        Set<Integer> followed = followedBy(request.param("userName"));
        List<JsonObject> shops = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("fastShops")) {
                JsonObject shop = element.getAsJsonObject();
                if (test.test(shop)) {
                    JsonObject view = shop.deepCopy();
                    view.remove("tags");
                    view.addProperty("distance", Math.round(distance(lat, lng, shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble())));
                    view.addProperty("att", followed.contains(shop.get("seq").getAsInt()) ? 1 : 0);
                    shops.add(view);
                }
            }
        }
        return shops;
    }

    /** {lat, lng, userName, pageIndex?, pageSize?} → GuessYouLikeRoot {code, data:[{monthSales, goods, shop}]}, best sellers first. */
    private Reply guessYouLike(Request request) {
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("fastGoods")) {
                JsonObject goods = element.getAsJsonObject();
                JsonObject shop = shop(state, goods.get("seq").getAsInt());
                if (shop == null || goods.get("stock").getAsInt() <= 0) {
                    continue;
                }
                JsonObject item = new JsonObject();
                JsonObject goodsView = goods.deepCopy();
                goodsView.addProperty("shopName", str(shop, "shopName"));
                item.add("goods", goodsView);
                JsonObject shopView = shop.deepCopy();
                shopView.remove("tags");
                item.add("shop", shopView);
                item.addProperty("monthSales", goods.get("sales").getAsInt());
                items.add(item);
            }
        }
        items.sort((a, b) -> b.get("monthSales").getAsInt() - a.get("monthSales").getAsInt());
        return ok(request.param("pageIndex") == null ? toArray(items) : page(items, request));
    }

    /** ?pageIndex&pageSize → TimeLimitDiscountBean {code, data:[{good, hours, shopName, monthSales}]}: goods on promotion. */
    private Reply saleGoods(Request request) {
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("fastGoods")) {
                JsonObject goods = element.getAsJsonObject();
                JsonObject shop = shop(state, goods.get("seq").getAsInt());
                if (!goods.has("promotionPrice") || shop == null) {
                    continue;
                }
                JsonObject good = goods.deepCopy();
                good.add("activity", activity(goods));
                good.add("loc", shop.get("loc").deepCopy());
                good.addProperty("lat", shop.get("lat").getAsDouble());
                good.addProperty("lng", shop.get("lng").getAsDouble());
                JsonObject item = new JsonObject();
                item.add("good", good);
                item.addProperty("hours", goods.has("saleHours") ? goods.get("saleHours").getAsInt() : 0);
                item.addProperty("shopName", str(shop, "shopName"));
                item.addProperty("monthSales", goods.get("sales").getAsInt());
                items.add(item);
            }
        }
        JsonObject answer = code(200, "success");
        answer.addProperty("msg", "success");
        answer.add("data", page(items, request));
        return Reply.json(answer);
    }

    // ---- shop page and goods -----------------------------------------------------------------

    /**
     * ?seq&userName → BusinessDetailsInFo {code, data:{shopOrders, att, service, activityInfo, shopInfo,
     * customTypes:[{customTypeOne:{customTypeId, customTypeName, seq, goodsSet}}]}}; an unknown shop answers 400.
     */
    private Reply shopWithGoods(Request request) {
        JsonObject shop = shop(state, request.intParam("seq", -1));
        if (shop == null) {
            return Reply.json(code(400, "店铺不存在"));
        }
        int seq = shop.get("seq").getAsInt();
        JsonArray customTypes = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("fastCustomTypes")) {
                JsonObject type = element.getAsJsonObject();
                if (type.get("seq").getAsInt() != seq) {
                    continue;
                }
                JsonObject one = type.deepCopy();
                JsonArray goodsSet = filter(state.list("fastGoods"),
                        goods -> str(goods, "customTypeId").equals(str(type, "customTypeId")));
                one.add("goodsSet", goodsSet);
                one.addProperty("bugNum", 0);
                JsonObject wrapper = new JsonObject();
                wrapper.add("customTypeOne", one);
                customTypes.add(wrapper);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("shopOrders", shop.get("shopOrders").getAsInt());
        data.addProperty("att", followedBy(request.param("userName")).contains(seq) ? 1 : 0);
        data.addProperty("service", shop.get("eva").getAsInt());
        data.addProperty("activityInfo", str(shop, "activityInfo"));
        data.add("shopInfo", shopInfo(shop));
        data.add("customTypes", customTypes);
        JsonObject answer = code(200, "success");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /**
     * ?goodsId → ShopDetailsBeanRoot {code, data:{goodsInfo, shopInfo, monthSales, pageEVASize, quality, qualityP, evaList}};
     * an unknown goods answers 400.
     */
    private Reply goodsDetail(Request request) {
        JsonObject goods = goods(state, request.param("goodsId"));
        if (goods == null) {
            return Reply.json(code(400, "商品不存在"));
        }
        JsonObject shop = shop(state, goods.get("seq").getAsInt());
        List<JsonObject> evaluations = evaluations(eva -> str(eva, "goodsId").equals(str(goods, "goodsId")));
        int good = 0;
        for (JsonObject eva : evaluations) {
            good += eva.get("service").getAsInt() >= 4 ? 1 : 0;
        }
        JsonObject goodsInfo = goods.deepCopy();
        if (goods.has("promotionPrice")) {
            goodsInfo.add("activity", activity(goods));
        }
        JsonObject data = new JsonObject();
        data.add("goodsInfo", goodsInfo);
        data.add("shopInfo", shop == null ? null : shopInfo(shop));
        data.addProperty("monthSales", String.valueOf(goods.get("sales").getAsInt()));
        data.addProperty("pageEVASize", evaluations.size());
        String rate = evaluations.isEmpty() ? "0%" : Math.round(good * 100.0 / evaluations.size()) + "%";
        data.addProperty("quality", rate);
        data.addProperty("qualityP", rate);
        data.add("evaList", toArray(evaluations.subList(0, Math.min(3, evaluations.size()))));
        JsonObject answer = code(200, "success");
        answer.add("data", data);
        return Reply.json(answer);
    }

    private static JsonObject shopInfo(JsonObject shop) {
        JsonObject info = shop.deepCopy();
        info.remove("tags");
        info.addProperty("seq", String.valueOf(shop.get("seq").getAsInt()));
        info.addProperty("provice", str(shop, "province"));
        return info;
    }

    private static JsonObject activity(JsonObject goods) {
        JsonObject activity = new JsonObject();
        activity.addProperty("id", "a" + str(goods, "goodsId"));
        activity.addProperty("activityName", "限时折扣");
        activity.addProperty("activityContent", "限时特价" + goods.get("promotionPrice").getAsString() + "元");
        activity.addProperty("activityType", 1);
        activity.addProperty("discount", String.valueOf(Math.round(price(goods) / goods.get("goodsPrice").getAsDouble() * 100) / 100.0));
        activity.addProperty("seq", goods.get("seq").getAsInt());
        JsonArray ids = new JsonArray();
        ids.add(str(goods, "goodsId"));
        activity.add("goodsId", ids);
        return activity;
    }

    // ---- evaluations ---------------------------------------------------------------------------

    /** ?seq&pageIndex&pageSize&eva (0 all, 1 bad, 2 medium, 3 good) → AvaluateBast of the shop's evaluations, newest first. */
    private Reply shopEvaluations(Request request) {
        int seq = request.intParam("seq", -1);
        return Reply.json(evaluationPage(request, evaluations(eva -> eva.get("seq").getAsInt() == seq)));
    }

    /** ?goodsId&pageIndex&pageSize&eva → CommodityBast of the goods' evaluations. */
    private Reply goodsEvaluations(Request request) {
        String goodsId = request.param("goodsId");
        return Reply.json(evaluationPage(request, evaluations(eva -> str(eva, "goodsId").equals(goodsId))));
    }

    /** ?seq → EvaluateEVA {code, data:{evaStart:[{start 1..5, percent}], pageEVASize, serviceD}}. */
    private Reply shopStars(Request request) {
        int seq = request.intParam("seq", -1);
        List<JsonObject> all = evaluations(eva -> eva.get("seq").getAsInt() == seq);
        int[] counts = new int[6];
        int sum = 0;
        for (JsonObject eva : all) {
            int service = Math.max(1, Math.min(5, eva.get("service").getAsInt()));
            counts[service]++;
            sum += service;
        }
        JsonArray stars = new JsonArray();
        for (int star = 1; star <= 5; star++) {
            JsonObject item = new JsonObject();
            item.addProperty("start", star);
            item.addProperty("percent", all.isEmpty() ? "0%" : Math.round(counts[star] * 100.0 / all.size()) + "%");
            stars.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("evaStart", stars);
        data.addProperty("pageEVASize", all.size());
        data.addProperty("serviceD", all.isEmpty() ? 0 : Math.round(sum * 10.0 / all.size()) / 10.0);
        JsonObject answer = code(200, "success");
        answer.add("data", data);
        return Reply.json(answer);
    }

    private List<JsonObject> evaluations(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("fastEvaluations")) {
                if (test.test(element.getAsJsonObject())) {
                    list.add(element.getAsJsonObject().deepCopy());
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.get("updateTime").getAsLong(), a.get("updateTime").getAsLong()));
        return list;
    }

    /** Counts of all evaluations by kind, and the requested page of the kind asked for. */
    private static JsonObject evaluationPage(Request request, List<JsonObject> all) {
        int kind = request.intParam("eva", 0);
        int good = 0;
        int middle = 0;
        int bad = 0;
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject eva : all) {
            int service = eva.get("service").getAsInt();
            int evaKind = service >= 4 ? 3 : service == 3 ? 2 : 1;
            good += evaKind == 3 ? 1 : 0;
            middle += evaKind == 2 ? 1 : 0;
            bad += evaKind == 1 ? 1 : 0;
            if (kind == 0 || kind == evaKind) {
                chosen.add(eva);
            }
        }
        JsonObject data = new JsonObject();
        data.add("evaList", page(chosen, request));
        data.addProperty("excellentSize", good);
        data.addProperty("middleSize", middle);
        data.addProperty("badSize", bad);
        data.addProperty("evaSize", chosen.size());
        data.addProperty("allEvaSize", all.size());
        JsonObject answer = code(200, "success");
        answer.add("data", data);
        return answer;
    }

    // ---- follows ---------------------------------------------------------------------------------

    /** {userName, seq} → FuJinCollectRoot: 200 followed, 300 already followed, 400 no user or shop. */
    private Reply follow(Request request) {
        String user = FastShopOrderRoutes.account(state, request.param("userName"));
        JsonObject shop = shop(state, request.intParam("seq", -1));
        if (user == null || shop == null) {
            return Reply.json(code(400, "参数错误"));
        }
        synchronized (state) {
            Set<Integer> followed = attentions(state).computeIfAbsent(user, key -> new LinkedHashSet<>());
            return Reply.json(followed.add(shop.get("seq").getAsInt()) ? code(200, "收藏成功") : code(300, "请勿重复收藏"));
        }
    }

    /** {userName, seq} → FuJinCollectRoot: 200 unfollowed, 300 not followed, 400 no user. */
    private Reply unfollow(Request request) {
        String user = FastShopOrderRoutes.account(state, request.param("userName"));
        if (user == null) {
            return Reply.json(code(400, "参数错误"));
        }
        synchronized (state) {
            Set<Integer> followed = attentions(state).get(user);
            boolean removed = followed != null && followed.remove(request.intParam("seq", -1));
            return Reply.json(removed ? code(200, "取消收藏成功") : code(300, "未收藏该店铺"));
        }
    }

    private Set<Integer> followedBy(String user) {
        synchronized (state) {
            Set<Integer> followed = user == null ? null : attentions(state).get(FastShopOrderRoutes.account(state, user));
            return followed == null ? new LinkedHashSet<Integer>() : new LinkedHashSet<>(followed);
        }
    }

    // ---- cart ----------------------------------------------------------------------------------

    /** ?userName&seq&comFrom → ShoppingCatInIf: the cart of the shop of the user's account (mobile or user name), made empty on first use. */
    private Reply listCart(Request request) {
        String user = FastShopOrderRoutes.account(state, request.param("userName"));
        JsonObject shop = shop(state, request.intParam("seq", -1));
        if (user == null || shop == null) {
            return Reply.json(code(400, "参数错误"));
        }
        int seq = shop.get("seq").getAsInt();
        JsonObject cart;
        synchronized (state) {
            cart = null;
            for (JsonObject each : carts(state).values()) {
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
                carts(state).put(str(cart, "shoppingCartId"), cart);
            }
        }
        JsonObject answer = code(200, "success");
        answer.add("data", cartData(state, cart));
        return Reply.json(answer);
    }

    /**
     * ?goodsId&seq&shoppingCartId → AddRoot / AddShopCartRoot. Adding: 404 when the goods is not of the shop or sold out,
     * 300 when the cart already holds the whole stock. Reducing drops the line at 0. 400 for an unknown cart.
     */
    private Reply changeCart(Request request, int step) {
        synchronized (state) {
            JsonObject cart = carts(state).get(request.param("shoppingCartId"));
            if (cart == null) {
                return Reply.json(code(400, "购物车不存在"));
            }
            String goodsId = request.param("goodsId");
            JsonObject goods = goods(state, goodsId);
            if (goods == null || goods.get("seq").getAsInt() != cart.get("seq").getAsInt()) {
                return Reply.json(code(404, "商品不存在或已下架"));
            }
            JsonObject items = cart.getAsJsonObject("items");
            int quantity = items.has(goodsId) ? items.get(goodsId).getAsInt() : 0;
            if (step > 0) {
                int stock = goods.get("stock").getAsInt();
                if (stock <= 0) {
                    return Reply.json(code(404, "商品库存不足"));
                }
                if (quantity >= stock) {
                    return Reply.json(code(300, "购买数量已经达到最大数量"));
                }
            } else if (quantity == 0) {
                return Reply.json(code(300, "购物车中没有该商品"));
            }
            quantity += step;
            if (quantity > 0) {
                items.addProperty(goodsId, quantity);
            } else {
                items.remove(goodsId);
            }
            return Reply.json(code(200, "success"));
        }
    }

    // ---- catering to-go lists (:5201 /services/ToGoActivity/…/{lat}/{lng}/{pageIndex}/{pageSize}) -----------------

    /**
     * Catering stores of the catering seed ({@code cateStores}, month sales summed over {@code cateGoods}) → NewShopRootBean:
     * the stores listed in {@code toGoNewStores} nearest first, or all stores by month sales; status 400 for an empty page.
     */
    private Reply toGoStores(Request request, boolean newOnly) {
        double[] where = pathNumbers(request);
        Set<String> newStores = new LinkedHashSet<>();
        List<JsonObject> stores = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("toGoNewStores")) {
                newStores.add(element.getAsString());
            }
            for (JsonElement element : state.list("cateStores")) {
                JsonObject store = element.getAsJsonObject();
                String id = str(store, "store_id");
                if (newOnly && !newStores.contains(id)) {
                    continue;
                }
                int monthSales = 0;
                for (JsonElement goods : state.list("cateGoods")) {
                    if (str(goods.getAsJsonObject(), "store_id").equals(id)) {
                        monthSales += goods.getAsJsonObject().get("salenum").getAsInt();
                    }
                }
                JsonObject view = new JsonObject();
                view.addProperty("storeID", id);
                view.addProperty("storeName", str(store, "store_name"));
                view.addProperty("servicepoint", store.get("servicepoint").getAsFloat());
                view.addProperty("storeMark", str(store, "store_mark"));
                view.addProperty("monthsale", monthSales);
                view.addProperty("Img", str(store, "img"));
                view.addProperty("arriveTime", str(store, "arriveTime"));
                view.addProperty("eventContext", str(store, "discount"));
                view.addProperty("Distance", Math.round(distance(where[0], where[1], store.get("lat").getAsDouble(), store.get("lng").getAsDouble())));
                stores.add(view);
            }
        }
        if (newOnly) {
            stores.sort((a, b) -> Double.compare(a.get("Distance").getAsDouble(), b.get("Distance").getAsDouble()));
        } else {
            stores.sort((a, b) -> b.get("monthsale").getAsInt() - a.get("monthsale").getAsInt());
        }
        return Reply.json(toGoPage(stores, where));
    }

    /** Dishes of the catering seed's {@code cateGoods} sold below their price (net_price > 0) → DisCountRootBean. */
    private Reply toGoDiscounts(Request request) {
        double[] where = pathNumbers(request);
        List<JsonObject> dishes = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("cateGoods")) {
                JsonObject goods = element.getAsJsonObject();
                double net = goods.get("net_price").getAsDouble();
                if (net <= 0 || net >= goods.get("price").getAsDouble()) {
                    continue;
                }
                String storeName = "";
                for (JsonElement store : state.list("cateStores")) {
                    if (str(store.getAsJsonObject(), "store_id").equals(str(goods, "store_id"))) {
                        storeName = str(store.getAsJsonObject(), "store_name");
                    }
                }
                JsonObject view = new JsonObject();
                view.addProperty("storeID", str(goods, "store_id"));
                view.addProperty("store_name", storeName);
                view.addProperty("goods_id", str(goods, "goods_id"));
                view.addProperty("name", str(goods, "name"));
                view.addProperty("rule", str(goods, "rule").isEmpty() ? "限时特价" : str(goods, "rule"));
                view.addProperty("img_url", str(goods, "img_id"));
                view.addProperty("net_price", net);
                view.addProperty("price", goods.get("price").getAsDouble());
                dishes.add(view);
            }
        }
        return Reply.json(toGoPage(dishes, where));
    }

    private static JsonObject toGoPage(List<JsonObject> items, double[] where) {
        int index = Math.max(1, (int) where[2]);
        int size = Math.max(1, (int) where[3]);
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < items.size() && i < index * size; i++) {
            page.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", page.size() == 0 ? 400 : 200);
        answer.addProperty("msg", page.size() == 0 ? "暂无数据" : "success");
        JsonObject data = new JsonObject();
        data.add("data", page);
        answer.add("data", data);
        return answer;
    }

    /** lat, lng, pageIndex, pageSize from the last four path segments (0 where one is not a number). */
    private static double[] pathNumbers(Request request) {
        String[] parts = request.path.split("/");
        double[] numbers = new double[4];
        for (int i = 0; i < 4; i++) {
            int at = parts.length - 4 + i;
            try {
                numbers[i] = at >= 0 ? Double.parseDouble(parts[at]) : 0;
            } catch (NumberFormatException e) {
                numbers[i] = 0;
            }
        }
        return numbers;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private JsonArray goodsOf(int seq) {
        return filter(state.list("fastGoods"), goods -> goods.get("seq").getAsInt() == seq);
    }

    private JsonArray filter(JsonArray list, Predicate<JsonObject> test) {
        JsonArray result = new JsonArray();
        synchronized (state) {
            for (JsonElement element : list) {
                if (test.test(element.getAsJsonObject())) {
                    result.add(element.getAsJsonObject().deepCopy());
                }
            }
        }
        return result;
    }

    private JsonArray copy(JsonArray list) {
        synchronized (state) {
            return list.deepCopy();
        }
    }

    /** The value of the JSON body, else of the query (the app writes "?businessTypeId=" empty and sends the value in the body). */
    private static String bodyFirst(Request request, String name) {
        JsonObject body = request.jsonObject();
        if (body != null && body.has(name) && !body.get(name).isJsonNull()) {
            return body.get(name).getAsString();
        }
        return request.param(name);
    }

    private static boolean hasTag(JsonObject shop, String tag) {
        for (JsonElement element : shop.getAsJsonArray("tags")) {
            if (element.getAsString().equals(tag)) {
                return true;
            }
        }
        return false;
    }

    private static String firstImage(JsonObject goods) {
        JsonArray images = goods.getAsJsonArray("listGoodsImg");
        return images == null || images.size() == 0 ? "" : str(images.get(0).getAsJsonObject(), "goodsImgPath");
    }

    private static Reply ok(JsonArray data) {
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
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
