// Stand-in for the food-and-drink backends: the catering services (:5201-:5205), the oto set-meal server (:8201) and the catering merchant lookup.
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.solrorel.shq.server.Routes.status;
import static com.solrorel.shq.server.Routes.toArray;

/**
 * Food-and-drink endpoints, answered from the seed (stubs/server/data/seed-cate.json: stores, menus, goods,
 * comments, orders the stores accepted or finished, oto merchants, set meals, vouchers …) and from what the app posted:
 * <ul>
 * <li>catering home: {@code slideService/slides}, {@code search/toKeyword}, {@code AppStore/accessoryShop/{lng}/{lat}/{page}/{size}}
 * (stores by distance), {@code AppStore/HotGoods/{lng}/{lat}}; search {@code search/storeAndGoodsMessage/{key}/{page}/{lng}/{lat}/{metres}}
 * and the category lists {@code wapListStore/get/{category}/{lng}/{lat}/{page}/{size}} (a store's category: "1", "c02", "c03");</li>
 * <li>store page: {@code toGoShopWaresService/getStore/{store}/{seq}/{lng}/{lat}}, {@code toGoUserOrderService/getCountOrder/{store}},
 * {@code toGoWaresDtl/get/{store}} (menu) and {@code /get/{goods}/{store}} (one dish), {@code userCollect/collect|removeCollect|selectUserCollectApp},
 * evaluations {@code toGoCommentAll/CommentAll|GoodsAll}, {@code comment/commentInfo_APP}, {@code toGoEvaluate/selectAllGreensEvaluation};</li>
 * <li>orders: {@code toGoSaveOrder/saveOrderLists} (from the cart), {@code toGoUserOrderService/selectOrderStatusAPP/{seq}/{status}/{page}},
 * {@code getOrderNumBySearch}, {@code ToGoOrder/remindDel|updateOrder}, {@code toGoEvaluate/saveOrderEvaluation}, {@code goods/getComment};</li>
 * <li>me: {@code messages/loadMessage}; merchant back office {@code AppStore/getSEQ/{seq}} and its H5 page;</li>
 * <li>oto (:8201 {@code /api/...}): home, categories, recommended shops and set meals, search, shop details, collect, vouchers,
 * comments, set-meal orders (confirm, submit, list, cancel, delete, write-off code) and store management.</li>
 * </ul>
 * Catering order statuses: "1" placed, "4" accepted, "5" finished, "2" cancelled, "6" refused; an order is removed with "8".
 * Set-meal order statuses: 0 to use, 1 finished, 2 cancelled, 3 to evaluate.
 */
public class CateRoutes implements Routes {
    private static final String CY = "/services";
    private static final int PAGE = 10;

    private State state;
    /** Catering orders, newest last: {orderNum, seq, goodsMessage:[], orderMessage:[OrderInfo]}. */
    private List<JsonObject> cateOrders;
    /** Collected catering stores per user seq. */
    private Map<String, Set<String>> cateCollects;
    /** Set-meal orders: ListBean fields plus userId, couponId, woCode. */
    private List<JsonObject> otoOrders;
    /** oto merchants collected per user id; vouchers taken per user id (voucher id → used). */
    private Map<Integer, Set<Integer>> otoCollects;
    private Map<Integer, Map<Integer, Boolean>> otoUserVouchers;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        cateOrders = state.named("m.cateOrders", () -> {
            List<JsonObject> seeded = new ArrayList<>();
            for (JsonElement element : state.list("cateOrders")) {
                seeded.add(element.getAsJsonObject().deepCopy());
            }
            return seeded;
        });
        cateCollects = state.named("m.cateCollects", HashMap::new);
        otoOrders = state.named("m.otoOrders", ArrayList::new);
        otoCollects = state.named("m.otoCollects", HashMap::new);
        otoUserVouchers = state.named("m.otoUserVouchers", HashMap::new);

        server.on(CY + "/slideService/slides", r -> list(state.list("cateSlides")));
        server.on(CY + "/search/toKeyword", r -> list(state.list("cateKeywords")));
        server.on(CY + "/AppStore/accessoryShop/*", this::nearbyStores);
        server.on(CY + "/AppStore/HotGoods/*", this::hotGoods);
        server.on(CY + "/search/storeAndGoodsMessage/*", this::searchStores);
        server.on(CY + "/wapListStore/get/*", this::categoryStores);
        server.on(CY + "/AppStore/getSEQ/*", this::backStage);
        server.on("cate.example", "/html/index.html", r -> Reply.text(200, "text/html;charset=utf-8", "<html><body>catering back office</body></html>"));
        server.on(CY + "/toGoShopWaresService/getStore/*", this::store);
        server.on(CY + "/toGoUserOrderService/getCountOrder/*", this::monthlySales);
        server.on(CY + "/toGoWaresDtl/get/*", this::goods);
        server.on(CY + "/userCollect/collect", r -> collect(r, true));
        server.on(CY + "/userCollect/removeCollect/", r -> collect(r, false));
        server.on(CY + "/userCollect/selectUserCollectApp/*", this::collections);
        server.on(CY + "/toGoCommentAll/CommentAll/*", r -> commentCounts(seg(r, 3), null));
        server.on(CY + "/toGoCommentAll/GoodsAll/*", r -> commentCounts(seg(r, 3), seg(r, 4)));
        server.on(CY + "/comment/commentInfo_APP/*", this::storeComments);
        server.on(CY + "/toGoEvaluate/selectAllGreensEvaluation/*", this::goodsComments);
        server.on(CY + "/toGoEvaluate/saveOrderEvaluation/", this::saveEvaluation);
        server.on(CY + "/goods/getComment/*", this::userComments);
        server.on(CY + "/toGoSaveOrder/saveOrderLists", this::saveOrder);
        server.on(CY + "/toGoUserOrderService/selectOrderStatusAPP/*", this::ordersByStatus);
        server.on(CY + "/toGoUserOrderService/getOrderNumBySearch/*", this::searchOrders);
        server.on(CY + "/ToGoOrder/remindDel", this::remind);
        server.on(CY + "/ToGoOrder/updateOrder", this::updateOrder);
        server.on(CY + "/messages/loadMessage/*", this::messages);

        server.on("/api/home/businessSuper/homePage", this::otoHome);
        server.on("/api/basic/queryCategoryTwoList", this::otoCategories);
        server.on("/api/shop/merchant/recommendList", this::otoRecommendShops);
        server.on("/api/goods/recommendList", this::otoRecommendGoods);
        server.on("/api/search/merchant/searchShopAndGoods", this::otoSearch);
        server.on("/api/shop/merchantDetails/selectCatePartDetails", this::otoShopDetails);
        server.on("/api/shop/otoCollect/collectOrNoCollect", this::otoCollect);
        server.on("/api/activity/otoMerVoucher/voucherList", this::otoShopVouchers);
        server.on("/api/user/userVoucher/getVoucher", this::otoGetVoucher);
        server.on("/api/user/userVoucher/userVoucherList", this::otoUserVouchers);
        server.on("/api/shop/merchantComment/commentList", this::otoComments);
        server.on("/api/goods/cateGoods/cateGoodsDetail", this::otoSetMeals);
        server.on("/api/order/setMeal/confirmOrder", r -> otoConfirm(r, false));
        server.on("/api/order/setMeal/submitOrder", r -> otoConfirm(r, true));
        server.on("/api/order/setMeal/list", this::otoOrders);
        server.on("/api/order/setMeal/cancel", r -> otoChangeOrder(r, false));
        server.on("/api/order/setMeal/delete", r -> otoChangeOrder(r, true));
        server.on("/api/order/setMeal/wo", this::otoWriteOffCode);
        server.on("/api/basic/queryTodaySales", this::otoTodaySales);
        server.on("/api/basic/queryApplications", r -> otoAnswer(200, "success", state.list("otoApplications").deepCopy()));
    }

    // ---- catering home ---------------------------------------------------------------------------

    /** .../accessoryShop/{lng}/{lat}/{page}/{size} → the stores nearest first, one page, with their distance in metres. */
    private Reply nearbyStores(Request request) {
        double lng = num(seg(request, 3));
        double lat = num(seg(request, 4));
        int page = (int) num(seg(request, 5));
        int size = (int) num(seg(request, 6));
        List<JsonObject> stores = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("cateStores")) {
                JsonObject store = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("storeID", str(store, "store_id"));
                item.addProperty("storeName", str(store, "store_name"));
                item.addProperty("SEQ", str(store, "seq"));
                item.addProperty("img", str(store, "img"));
                item.addProperty("lat", store.get("lat").getAsDouble());
                item.addProperty("lng", store.get("lng").getAsDouble());
                item.addProperty("distance", distance(lat, lng, store));
                item.addProperty("servicepoint", store.get("servicepoint").getAsDouble());
                item.addProperty("orderNum", String.valueOf(countOrders(str(store, "store_id"))));
                item.addProperty("arriveTime", str(store, "arriveTime"));
                stores.add(item);
            }
        }
        stores.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return list(page(stores, page, size));
    }

    /**
     * .../storeAndGoodsMessage/{key}/{page}/{lng}/{lat}/{metres} → CateSearchResultBean {status, data:{list}}: the stores within
     * that distance whose name or dishes hold the key, nearest first, each with those dishes (all of them when the name holds it).
     */
    private Reply searchStores(Request request) {
        String key = decode(seg(request, 3)).trim();
        double lng = num(seg(request, 5));
        double lat = num(seg(request, 6));
        List<JsonObject> stores = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("cateStores")) {
                JsonObject store = element.getAsJsonObject();
                boolean named = !key.isEmpty() && str(store, "store_name").contains(key);
                JsonArray dishes = new JsonArray();
                for (JsonElement each : state.list("cateGoods")) {
                    JsonObject g = each.getAsJsonObject();
                    if (str(g, "store_id").equals(str(store, "store_id")) && (named || !key.isEmpty() && str(g, "name").contains(key))) {
                        JsonObject dish = new JsonObject();
                        dish.addProperty("goodsId", str(g, "goods_id"));
                        dish.addProperty("storeId", str(g, "store_id"));
                        dish.addProperty("name", str(g, "name"));
                        dish.addProperty("imgUrl", str(g, "img_id"));
                        dish.addProperty("netPrice", price(g));
                        dish.addProperty("price", g.get("price").getAsDouble());
                        dish.addProperty("salenum", g.get("salenum").getAsInt());
                        dishes.add(dish);
                    }
                }
                double metres = distance(lat, lng, store);
                if ((named || dishes.size() > 0) && metres <= num(seg(request, 7))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("storeId", str(store, "store_id"));
                    item.addProperty("storeName", str(store, "store_name"));
                    item.addProperty("Img", str(store, "img"));
                    item.addProperty("distance", metres);
                    item.addProperty("lat", store.get("lat").getAsDouble());
                    item.addProperty("lng", store.get("lng").getAsDouble());
                    item.addProperty("servicepoint", store.get("servicepoint").getAsDouble());
                    item.addProperty("arriveTime", str(store, "arriveTime"));
                    item.addProperty("monthlySales", String.valueOf(countOrders(str(store, "store_id"))));
                    item.addProperty("eventContext", str(store, "discount"));
                    item.add("goodsinfo", dishes);
                    stores.add(item);
                }
            }
        }
        stores.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        JsonObject data = new JsonObject();
        data.add("list", toArray(page(stores, (int) num(seg(request, 4)), PAGE)));
        JsonObject answer = status(200, "成功");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** .../wapListStore/get/{category}/{lng}/{lat}/{page}/{size} → CateHomelistShopsBean: the stores of the category, nearest first. */
    private Reply categoryStores(Request request) {
        double lng = num(seg(request, 4));
        double lat = num(seg(request, 5));
        List<JsonObject> stores = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("cateStores")) {
                JsonObject store = element.getAsJsonObject();
                if (str(store, "category").equals(seg(request, 3))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"store_id", "store_name", "img", "store_address", "store_tel", "store_starttime", "store_mark"}) {
                        item.addProperty(key, str(store, key));
                    }
                    item.addProperty("overallScore", store.get("overallScore").getAsDouble());
                    item.addProperty("distance", distance(lat, lng, store));
                    stores.add(item);
                }
            }
        }
        stores.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return list(page(stores, (int) num(seg(request, 6)), (int) num(seg(request, 7))));
    }

    /** .../HotGoods/{lng}/{lat} → the best-selling goods, each with its store ("guess you like"). */
    private Reply hotGoods(Request request) {
        List<JsonObject> goods = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("cateGoods")) {
                JsonObject g = element.getAsJsonObject();
                JsonObject store = storeById(str(g, "store_id"));
                JsonObject item = new JsonObject();
                item.addProperty("imgURL", str(g, "img_id"));
                item.addProperty("goodName", str(g, "name"));
                item.addProperty("orderMonNumder", g.get("salenum").getAsInt());
                item.addProperty("goodsID", str(g, "goods_id"));
                item.addProperty("netPrice", price(g));
                item.addProperty("storeName", str(store, "store_name"));
                item.addProperty("goodsCode", str(g, "goods_id"));
                item.addProperty("storeID", str(g, "store_id"));
                goods.add(item);
            }
        }
        goods.sort((a, b) -> b.get("orderMonNumder").getAsInt() - a.get("orderMonNumder").getAsInt());
        return list(page(goods, 1, 4));
    }

    /** .../getSEQ/{seq} → the catering stores of this user (CateBackStage); 400 when the user has none. */
    private Reply backStage(Request request) {
        String seq = seg(request, 3);
        JsonArray stores = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("cateBackStores")) {
                if (seq.equals(str(element.getAsJsonObject(), "ownerSeq"))) {
                    JsonObject store = new JsonObject();
                    store.addProperty("store_id", str(element.getAsJsonObject(), "store_id"));
                    store.addProperty("store_name", str(element.getAsJsonObject(), "store_name"));
                    stores.add(store);
                }
            }
        }
        if (stores.size() == 0) {
            return Reply.json(status(400, "未开通店铺"));
        }
        JsonObject answer = status(200, "成功");
        answer.add("data", stores);
        return Reply.json(answer);
    }

    // ---- store page ------------------------------------------------------------------------------

    /** .../getStore/{store}/{seq}/{lng}/{lat} → CateShopDateilsBean: the store, its discount rule, num 1 when the user collected it. */
    private Reply store(Request request) {
        String storeId = seg(request, 3);
        String seq = seg(request, 4);
        JsonObject store;
        boolean collected;
        synchronized (state) {
            store = storeById(storeId);
            collected = collects(seq).contains(storeId);
        }
        if (store == null) {
            return Reply.json(status(400, "店铺不存在"));
        }
        JsonObject list = new JsonObject();
        for (String key : new String[]{"store_id", "store_name", "seq", "img", "store_address", "store_tel", "store_starttime",
                "store_statu", "dprice", "startprice"}) {
            list.addProperty(key, str(store, key));
        }
        list.addProperty("lat", store.get("lat").getAsDouble());
        list.addProperty("lng", store.get("lng").getAsDouble());
        JsonObject data = new JsonObject();
        data.addProperty("num", collected ? 1 : 0);
        data.addProperty("discount", str(store, "discount"));
        data.addProperty("a", str(store, "a"));
        data.addProperty("b", str(store, "b"));
        data.add("list", list);
        JsonObject answer = status(200, "成功");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** .../getCountOrder/{store} → {data:{yuexiaoliang}}: the store's orders that were not cancelled or refused. */
    private Reply monthlySales(Request request) {
        JsonObject data = new JsonObject();
        synchronized (state) {
            data.addProperty("yuexiaoliang", countOrders(seg(request, 3)));
        }
        JsonObject answer = status(200, "成功");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** .../toGoWaresDtl/get/{store} → the menu (CateShopGoodsDataBean); .../get/{goods}/{store} → one dish (CateShopGoodDetailsBean). */
    private Reply goods(Request request) {
        String third = seg(request, 3);
        String fourth = seg(request, 4);
        JsonArray data = new JsonArray();
        synchronized (state) {
            if (fourth.isEmpty()) {
                for (JsonElement element : state.list("cateMenus")) {
                    JsonObject menu = element.getAsJsonObject();
                    if (!third.equals(str(menu, "store_id"))) {
                        continue;
                    }
                    JsonObject category = new JsonObject();
                    category.addProperty("menuId", str(menu, "menuId"));
                    category.addProperty("name", str(menu, "name"));
                    JsonArray goods = new JsonArray();
                    for (JsonElement g : state.list("cateGoods")) {
                        JsonObject item = g.getAsJsonObject();
                        if (str(menu, "menuId").equals(str(item, "menu_id"))) {
                            JsonObject copy = item.deepCopy();
                            copy.addProperty("categoryName", str(menu, "name"));
                            copy.remove("description");
                            goods.add(copy);
                        }
                    }
                    category.add("goodsMessage", goods);
                    data.add(category);
                }
            } else {
                JsonObject g = goodsById(third);
                if (g != null && fourth.equals(str(g, "store_id"))) {
                    JsonObject store = storeById(fourth);
                    JsonObject item = new JsonObject();
                    item.addProperty("store_id", fourth);
                    item.addProperty("storeName", str(store, "store_name"));
                    item.addProperty("name", str(g, "name"));
                    item.addProperty("description", str(g, "description"));
                    item.addProperty("img_url", str(g, "img_id"));
                    item.addProperty("price", g.get("price").getAsDouble());
                    item.addProperty("net_price", g.get("net_price").getAsDouble());
                    item.addProperty("salenum", g.get("salenum").getAsInt());
                    item.addProperty("rule", str(g, "rule"));
                    int[] stars = stars(fourth, third);
                    for (int i = 1; i <= 5; i++) {
                        item.addProperty("xing" + i, stars[i]);
                    }
                    item.addProperty("count", stars[0]);
                    item.addProperty("complete", stars[0] == 0 ? 0 : 100 * (stars[4] + stars[5]) / stars[0]);
                    data.add(item);
                }
            }
        }
        JsonObject answer = status(data.size() == 0 ? 400 : 200, data.size() == 0 ? "无数据" : "成功");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** {storeid, seq, …} → data "1" when the store was collected (or removed), "0" when nothing changed. */
    private Reply collect(Request request, boolean add) {
        String storeId = request.param("storeid", "storeId");
        String seq = request.param("seq");
        boolean changed;
        synchronized (state) {
            if (storeId == null || seq == null || storeById(storeId) == null) {
                changed = false;
            } else {
                changed = add ? collects(seq).add(storeId) : collects(seq).remove(storeId);
            }
        }
        JsonObject answer = status(changed ? 200 : 400, changed ? "成功" : "失败");
        answer.addProperty("data", changed ? "1" : "0");
        return Reply.json(answer);
    }

    /** .../selectUserCollectApp/{seq}/{page}/{lng}/{lat} → one page of the collected stores (CateUserCollectionBean). */
    private Reply collections(Request request) {
        String seq = seg(request, 3);
        int page = (int) num(seg(request, 4));
        double lng = num(seg(request, 5));
        double lat = num(seg(request, 6));
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            for (String storeId : collects(seq)) {
                JsonObject store = storeById(storeId);
                JsonObject sales = new JsonObject();
                sales.addProperty("yuexiaoliang", countOrders(storeId));
                JsonObject info = new JsonObject();
                info.addProperty("store_id", storeId);
                info.addProperty("store_name", str(store, "store_name"));
                info.addProperty("img", str(store, "img"));
                info.addProperty("distance", distance(lat, lng, store));
                info.addProperty("serivcepoint", store.get("servicepoint").getAsDouble());
                info.addProperty("dtime", "0".equals(str(store, "arriveTime")) ? "上门自提" : "30分钟");
                JsonObject item = new JsonObject();
                item.add("goodsMessage", one(sales));
                item.add("orderMessage", one(info));
                items.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageSize", PAGE);
        data.add("list", toArray(page(items, page, PAGE)));
        JsonObject answer = status(200, "成功");
        answer.add("data", data);
        return Reply.json(answer);
    }

    // ---- evaluations -----------------------------------------------------------------------------

    /**
     * Star counts of a store (or of one of its goods): CateEvaluateSizeBean; qb is the number of comments, and so is qp for a
     * store (its comment list reads qp as the total), while for one dish qp is the good ones (4-5 stars).
     */
    private Reply commentCounts(String storeId, String goodsId) {
        JsonObject data = new JsonObject();
        synchronized (state) {
            int[] stars = stars(storeId, goodsId);
            double goods = 0;
            double service = 0;
            for (JsonObject comment : comments(storeId, goodsId, 0)) {
                goods += comment.get("goodspoint").getAsDouble();
                service += comment.get("serivcepoint").getAsDouble();
            }
            for (int i = 1; i <= 5; i++) {
                data.addProperty("xing" + i, stars[i]);
            }
            data.addProperty("qp", goodsId == null ? stars[0] : stars[4] + stars[5]);
            data.addProperty("qb", stars[0]);
            data.addProperty("goodspoint", stars[0] == 0 ? 0 : goods / stars[0]);
            data.addProperty("serivcepoint", stars[0] == 0 ? 0 : service / stars[0]);
        }
        JsonObject answer = status(200, "成功");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** .../commentInfo_APP/{store}/{eva}/{page}: the store's comments (eva 0 all, 5 good, 3 middle, 1 bad), 20 a page. */
    private Reply storeComments(Request request) {
        String storeId = seg(request, 3);
        int eva = (int) num(seg(request, 4));
        int page = (int) num(seg(request, 5));
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            for (JsonObject comment : comments(storeId, null, eva)) {
                items.add(contentItem(comment));
            }
        }
        return list(page(items, page, 20));
    }

    /** .../selectAllGreensEvaluation/{goods}/{store}/{eva}: the comments on one dish (CateShopGoodsEvaluateBean). */
    private Reply goodsComments(Request request) {
        String goodsId = seg(request, 3);
        String storeId = seg(request, 4);
        int eva = (int) num(seg(request, 5));
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            for (JsonObject comment : comments(storeId, goodsId, eva)) {
                JsonObject item = new JsonObject();
                item.addProperty("comment_id", str(comment, "comment_id"));
                item.addProperty("addtime", str(comment, "create_time"));
                item.addProperty("ccontext", str(comment, "userContext"));
                item.addProperty("con_mobile", mobileOf(str(comment, "cfseq")));
                item.addProperty("goodspoint", String.valueOf(comment.get("goodspoint").getAsInt()));
                item.addProperty("cfseq", str(comment, "cfseq"));
                items.add(item);
            }
        }
        return list(items);
    }

    /** {serivcepoint, goodspoint, cfseq, ordernum, context} → stores the evaluation of a finished order of that user. */
    private Reply saveEvaluation(Request request) {
        String seq = request.param("cfseq");
        String orderNum = request.param("ordernum");
        String text = request.paramOr("context", "");
        double goods = request.doubleParam("goodspoint", 0);
        double service = request.doubleParam("serivcepoint", 0);
        synchronized (state) {
            JsonObject order = orderByNum(orderNum);
            if (order == null || !seq.equals(str(order, "seq"))) {
                return Reply.json(status(400, "订单不存在"));
            }
            JsonObject info = order.getAsJsonArray("orderMessage").get(0).getAsJsonObject();
            if (!"5".equals(str(info, "order_status"))) {
                return Reply.json(status(400, "订单未完成,不能评价"));
            }
            if (info.get("remark_status").getAsInt() != 0) {
                return Reply.json(status(400, "该订单已评价"));
            }
            if (text.isEmpty() || goods < 1 || service < 1) {
                return Reply.json(status(400, "请填写评价内容并评分"));
            }
            JsonArray comments = state.list("cateComments");
            for (JsonElement g : order.getAsJsonArray("goodsMessage")) {
                JsonObject comment = new JsonObject();
                comment.addProperty("comment_id", "C" + (comments.size() + 1));
                comment.addProperty("store_id", str(info, "store_id"));
                comment.addProperty("goods_id", str(g.getAsJsonObject(), "goods_id"));
                comment.addProperty("cfseq", seq);
                comment.addProperty("userContext", text);
                comment.addProperty("goodspoint", goods);
                comment.addProperty("serivcepoint", service);
                comment.addProperty("create_time", now());
                comment.addProperty("ordernum", orderNum);
                comment.addProperty("storeContent", "");
                comments.add(comment);
            }
            info.addProperty("remark_status", 1);
        }
        return Reply.json(status(200, "评价成功"));
    }

    /** .../goods/getComment/1/10/{page}/{seq}: the user's own evaluations, one per order (CateUserEvaluateDataBean). */
    private Reply userComments(Request request) {
        int page = (int) num(seg(request, 5));
        String seq = seg(request, 6);
        Map<String, JsonObject> byOrder = new java.util.LinkedHashMap<>();
        synchronized (state) {
            for (JsonElement element : state.list("cateComments")) {
                JsonObject comment = element.getAsJsonObject();
                if (!seq.equals(str(comment, "cfseq"))) {
                    continue;
                }
                JsonObject item = byOrder.get(str(comment, "ordernum"));
                if (item == null) {
                    JsonObject store = storeById(str(comment, "store_id"));
                    item = new JsonObject();
                    item.addProperty("create_time", str(comment, "create_time"));
                    item.addProperty("context", str(comment, "userContext"));
                    item.addProperty("store_name", str(store, "store_name"));
                    item.addProperty("ordernum", str(comment, "ordernum"));
                    item.addProperty("goodspoint", String.valueOf(comment.get("goodspoint").getAsInt()));
                    item.addProperty("serivcepoint", String.valueOf(comment.get("serivcepoint").getAsInt()));
                    item.addProperty("img", str(store, "img"));
                    item.add("goodInfo", new JsonArray());
                    byOrder.put(str(comment, "ordernum"), item);
                }
                JsonObject goods = goodsById(str(comment, "goods_id"));
                JsonArray info = new JsonArray();
                info.add(str(goods, "name"));
                info.add(str(goods, "img_id"));
                item.getAsJsonArray("goodInfo").add(info);
            }
        }
        List<JsonObject> items = new ArrayList<>(byOrder.values());
        java.util.Collections.reverse(items);
        return list(page(items, page, 10));
    }

    // ---- orders ----------------------------------------------------------------------------------

    /**
     * CateOrderUploadBean {seq, storeId, shopSeq, consignee, conmobile, sAddress, dispatchingId, paytypeId, orderDesc, sCost,
     * array "count-price-goodsId-storeId,…"} → {status, data: order number}. The goods must be the store's own. The total is
     * the checkout's: the goods (a dish's own rule "a or more at b tenths" applied), less the store's 满a减b when the goods
     * without a rule of their own reach a, plus the store's delivery price when it delivers (商家配送).
     */
    private Reply saveOrder(Request request) {
        String seq = request.param("seq");
        String storeId = request.param("storeId");
        String array = request.paramOr("array", "");
        String consignee = request.paramOr("consignee", "");
        String mobile = request.paramOr("conmobile", "");
        if (seq == null || state.userBySeq(seq) == null) {
            return Reply.json(status(400, "请先登录"));
        }
        if (array.isEmpty()) {
            return Reply.json(status(400, "购物车为空"));
        }
        if (consignee.isEmpty() || mobile.isEmpty()) {
            return Reply.json(status(400, "请填写收货信息"));
        }
        synchronized (state) {
            JsonObject store = storeById(storeId);
            if (store == null) {
                return Reply.json(status(400, "店铺不存在"));
            }
            JsonArray goodsMessage = new JsonArray();
            double total = 0;
            double unruled = 0;
            for (String line : array.split(",")) {
                String[] parts = line.split("-");
                if (parts.length < 4) {
                    return Reply.json(status(400, "商品信息有误"));
                }
                JsonObject goods = goodsById(parts[2]);
                if (goods == null || !storeId.equals(str(goods, "store_id"))) {
                    return Reply.json(status(400, "商品不存在"));
                }
                int count = (int) num(parts[0]);
                JsonObject item = new JsonObject();
                item.addProperty("goods_id", parts[2]);
                item.addProperty("name", str(goods, "name"));
                item.addProperty("img_url", str(goods, "img_id"));
                item.addProperty("count", count);
                item.addProperty("price", goods.get("price").getAsDouble());
                item.addProperty("net_price", goods.get("net_price").getAsDouble());
                goodsMessage.add(item);
                double amount = count * price(goods);
                if (goods.get("type").getAsInt() == 2 && count >= goods.get("a").getAsInt()) {
                    total += amount * goods.get("b").getAsDouble() / 10;
                } else {
                    total += amount;
                    unruled += amount;
                }
            }
            double discount = !str(store, "a").isEmpty() && unruled >= num(str(store, "a")) ? num(str(store, "b")) : 0;
            double cost = "商家配送".equals(request.param("dispatchingId")) ? num(str(store, "dprice")) : 0;
            String orderNum = "CY" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + (cateOrders.size() + 1);
            JsonObject info = new JsonObject();
            info.addProperty("order_id", orderNum);
            info.addProperty("ordernum", orderNum);
            info.addProperty("img", str(store, "img"));
            info.addProperty("consignee", consignee);
            info.addProperty("con_mobile", mobile);
            info.addProperty("create_time", now());
            info.addProperty("shop_seq", str(store, "seq"));
            info.addProperty("dispatching_id", request.paramOr("dispatchingId", ""));
            info.addProperty("s_address", request.paramOr("sAddress", ""));
            info.addProperty("discount", discount);
            info.addProperty("event_desc", str(store, "discount"));
            info.addProperty("totalprice", Math.round((total - discount + cost) * 100) / 100.0);
            info.addProperty("store_name", str(store, "store_name"));
            info.addProperty("store_id", storeId);
            info.addProperty("order_desc", request.paramOr("orderDesc", ""));
            info.addProperty("s_cost", String.valueOf(cost));
            info.addProperty("order_status", "1");
            info.addProperty("s_time", System.currentTimeMillis());
            info.addProperty("remark_status", 0);
            info.addProperty("countDown", 900);
            info.addProperty("store_tel", str(store, "store_tel"));
            info.addProperty("reminderNum", 0);
            JsonObject order = new JsonObject();
            order.addProperty("orderNum", orderNum);
            order.addProperty("seq", seq);
            order.add("goodsMessage", goodsMessage);
            order.add("orderMessage", one(info));
            cateOrders.add(order);
            JsonObject answer = status(200, "下单成功");
            answer.addProperty("data", orderNum);
            return Reply.json(answer);
        }
    }

    /** .../selectOrderStatusAPP/{seq}/{status}/{page} → the user's orders in that status, newest first, 10 a page (CateOrderBean). */
    private Reply ordersByStatus(Request request) {
        String seq = seg(request, 3);
        String status = seg(request, 4);
        int page = (int) num(seg(request, 5));
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            for (int i = cateOrders.size() - 1; i >= 0; i--) {
                JsonObject order = cateOrders.get(i);
                if (seq.equals(str(order, "seq")) && status.equals(orderStatus(order))) {
                    items.add(publicOrder(order));
                }
            }
        }
        return list(page(items, page, PAGE));
    }

    /** .../getOrderNumBySearch/{seq}/{keyword}/… → the user's orders whose number, store or goods contain the keyword. */
    private Reply searchOrders(Request request) {
        String seq = seg(request, 3);
        String keyword = decode(seg(request, 4));
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            for (int i = cateOrders.size() - 1; i >= 0; i--) {
                JsonObject order = cateOrders.get(i);
                if (seq.equals(str(order, "seq")) && order.toString().contains(keyword)) {
                    items.add(publicOrder(order));
                }
            }
        }
        return list(items);
    }

    /** {orderId, status "4", shopSeq, seq} → reminds the store of an accepted order. */
    private Reply remind(Request request) {
        synchronized (state) {
            JsonObject order = orderByNum(request.param("orderId"));
            if (order == null || !String.valueOf(request.param("seq")).equals(str(order, "seq"))) {
                return Reply.json(status(400, "订单不存在"));
            }
            JsonObject info = order.getAsJsonArray("orderMessage").get(0).getAsJsonObject();
            if (!"4".equals(str(info, "order_status"))) {
                return Reply.json(status(400, "商家未接单,暂不能催单"));
            }
            info.addProperty("reminderNum", info.get("reminderNum").getAsInt() + 1);
        }
        return Reply.json(status(200, "催单成功"));
    }

    /**
     * {orderId, status, seq}: "2" cancels a placed order, "8" removes a cancelled or refused one. Other changes are the store's.
     */
    private Reply updateOrder(Request request) {
        String status = request.paramOr("status", "");
        synchronized (state) {
            JsonObject order = orderByNum(request.param("orderId"));
            if (order == null || !String.valueOf(request.param("seq")).equals(str(order, "seq"))) {
                return Reply.json(status(400, "订单不存在"));
            }
            JsonObject info = order.getAsJsonArray("orderMessage").get(0).getAsJsonObject();
            String current = str(info, "order_status");
            if ("8".equals(status) && ("2".equals(current) || "6".equals(current))) {
                cateOrders.remove(order);
            } else if ("2".equals(status) && "1".equals(current)) {
                info.addProperty("order_status", "2");
            } else {
                return Reply.json(status(400, "订单当前状态不能操作"));
            }
        }
        JsonObject answer = status(200, "成功");
        answer.addProperty("data", "1");
        return Reply.json(answer);
    }

    /** .../loadMessage/{seq}/{page}/{size}: the user's messages, newest first. */
    private Reply messages(Request request) {
        String seq = seg(request, 3);
        int page = (int) num(seg(request, 4));
        int size = (int) num(seg(request, 5));
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("cateMessages")) {
                if (seq.equals(str(element.getAsJsonObject(), "seq"))) {
                    items.add(0, element.getAsJsonObject().deepCopy());
                }
            }
        }
        return list(page(items, page, size <= 0 ? PAGE : size));
    }

    // ---- oto ---------------------------------------------------------------------------------------

    /** {category, source} → BysunessSuperBean: the banners of that category page. */
    private Reply otoHome(Request request) {
        int category = request.intParam("category", 0);
        JsonArray banners = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("otoBanners")) {
                JsonObject banner = element.getAsJsonObject();
                if (banner.get("category").getAsInt() == category) {
                    JsonObject copy = banner.deepCopy();
                    copy.remove("category");
                    banners.add(copy);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("listBanner", banners);
        return otoAnswer(200, "success", data);
    }

    /** ?categoryId&source → the sub-categories of a category. */
    private Reply otoCategories(Request request) {
        int parent = request.intParam("categoryId", 0);
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("otoCategories")) {
                JsonObject category = element.getAsJsonObject();
                if (category.get("parentId").getAsInt() == parent) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", category.get("id").getAsInt());
                    item.addProperty("name", str(category, "name"));
                    item.addProperty("imageUrl", str(category, "imageUrl"));
                    data.add(item);
                }
            }
        }
        return otoAnswer(200, "success", data);
    }

    /** {pageNum, pageSize, lat, lng, category} → the shops of the category (all shops for a top category), featured first. */
    private Reply otoRecommendShops(Request request) {
        int category = request.intParam("category", 0);
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            for (JsonObject merchant : merchantsIn(category)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"name", "logoUrl", "avgPrice", "avgScore", "shopTag"}) {
                    item.addProperty(key, str(merchant, key));
                }
                item.addProperty("merId", merchant.get("merId").getAsInt());
                items.add(item);
            }
        }
        items.sort((a, b) -> str(b, "shopTag").compareTo(str(a, "shopTag")));
        return otoPage(items, request);
    }

    /** {pageNum, pageSize, lat, lng, category} → the set meals of the shops of the category, with their shop. */
    private Reply otoRecommendGoods(Request request) {
        int category = request.intParam("category", 0);
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            for (JsonObject merchant : merchantsIn(category)) {
                for (JsonElement element : state.list("otoSetMeals")) {
                    JsonObject meal = element.getAsJsonObject();
                    if (meal.get("merId").getAsInt() == merchant.get("merId").getAsInt()) {
                        items.add(mealItem(meal, merchant));
                    }
                }
            }
        }
        return otoPage(items, request);
    }

    /** ?pageNum&pageSize&lat&lng&category&keyword → shops whose name or set meals contain the keyword, each with those set meals. */
    private Reply otoSearch(Request request) {
        String keyword = request.paramOr("keyword", "").trim();
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("otoMerchants")) {
                JsonObject merchant = element.getAsJsonObject();
                int merId = merchant.get("merId").getAsInt();
                JsonArray goods = new JsonArray();
                for (JsonElement m : state.list("otoSetMeals")) {
                    JsonObject meal = m.getAsJsonObject();
                    if (meal.get("merId").getAsInt() == merId
                            && (str(meal, "goodsName").contains(keyword) || str(merchant, "name").contains(keyword))) {
                        JsonObject g = new JsonObject();
                        g.addProperty("id", meal.get("goodsId").getAsInt());
                        g.addProperty("merId", merId);
                        g.addProperty("name", str(meal, "goodsName"));
                        g.addProperty("primaryPicUrl", meal.getAsJsonArray("picUrls").get(0).getAsString());
                        g.addProperty("retailPrice", str(meal, "retailPrice"));
                        goods.add(g);
                    }
                }
                if (keyword.isEmpty() || (!str(merchant, "name").contains(keyword) && goods.size() == 0)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("merId", merId);
                item.addProperty("name", str(merchant, "name"));
                item.addProperty("logoUrl", str(merchant, "logoUrl"));
                item.addProperty("score", Double.parseDouble(str(merchant, "avgScore")));
                item.addProperty("sales", str(merchant, "sales"));
                double metres = distance(lat, lng, num(str(merchant, "lat")), num(str(merchant, "lng")));
                item.addProperty("distance", metres > 1000 ? Math.round(metres / 100) / 10.0 + "km" : Math.round(metres) + "m");
                item.add("goodsInfoList", goods);
                items.add(item);
            }
        }
        return otoPage(items, request);
    }

    /** ?merchantId&userId → the shop, whether this user collected it, and its set meals as dishes. */
    private Reply otoShopDetails(Request request) {
        int merId = request.intParam("merchantId", 0);
        int userId = request.intParam("userId", 0);
        JsonObject data = new JsonObject();
        synchronized (state) {
            JsonObject merchant = merchant(merId);
            if (merchant == null) {
                return otoAnswer(400, "商家不存在", null);
            }
            data.addProperty("merchantName", str(merchant, "name"));
            for (String key : new String[]{"logoUrl", "statusValue", "address", "notice", "lat", "lng", "mobile"}) {
                data.addProperty(key, str(merchant, key));
            }
            data.addProperty("averageConsume", str(merchant, "avgPrice"));
            data.addProperty("isCollect", otoCollected(userId).contains(merId));
            JsonArray dishes = new JsonArray();
            for (JsonElement element : state.list("otoSetMeals")) {
                JsonObject meal = element.getAsJsonObject();
                if (meal.get("merId").getAsInt() == merId) {
                    JsonObject dish = new JsonObject();
                    dish.addProperty("goodsId", meal.get("goodsId").getAsInt());
                    dish.addProperty("goodsName", str(meal, "goodsName"));
                    dish.addProperty("listPicUrl", meal.getAsJsonArray("picUrls").get(0).getAsString());
                    dish.addProperty("retailPrice", str(meal, "retailPrice"));
                    dish.addProperty("marketPrice", str(meal, "marketPrice"));
                    dishes.add(dish);
                }
            }
            data.add("goodsPartInfoVOS", dishes);
        }
        return otoAnswer(200, "success", data);
    }

    /** {merchantId, userId, isColloct} → collects the shop (true) or drops it (false). */
    private Reply otoCollect(Request request) {
        int merId = request.intParam("merchantId", 0);
        int userId = request.intParam("userId", 0);
        boolean add = Boolean.parseBoolean(request.paramOr("isColloct", "false"));
        synchronized (state) {
            if (userId == 0 || state.userBySeq(userId) == null) {
                return otoAnswer(401, "请先登录", null);
            }
            if (merchant(merId) == null) {
                return otoAnswer(400, "商家不存在", null);
            }
            if (add) {
                otoCollected(userId).add(merId);
            } else {
                otoCollected(userId).remove(merId);
            }
        }
        return otoAnswer(200, add ? "收藏成功" : "已取消收藏", null);
    }

    /** ?merchantId&userId → the vouchers the shop gives out, isGet 1 for those this user took. */
    private Reply otoShopVouchers(Request request) {
        int merId = request.intParam("merchantId", 0);
        int userId = request.intParam("userId", 0);
        JsonArray data = new JsonArray();
        synchronized (state) {
            Map<Integer, Boolean> taken = userVouchers(userId);
            for (JsonElement element : state.list("otoVouchers")) {
                JsonObject voucher = element.getAsJsonObject();
                if (voucher.get("merId").getAsInt() == merId) {
                    JsonObject item = voucher.deepCopy();
                    item.remove("merId");
                    item.addProperty("isGet", taken.containsKey(voucher.get("id").getAsInt()) ? 1 : 0);
                    data.add(item);
                }
            }
        }
        return otoAnswer(200, "success", data);
    }

    /** {voucherId, userId} + token → the user takes the voucher, once. */
    private Reply otoGetVoucher(Request request) {
        Integer userId = otoUser(request);
        int voucherId = request.intParam("voucherId", 0);
        synchronized (state) {
            if (userId == null || userId != request.intParam("userId", 0)) {
                return otoAnswer(401, "请先登录", null);
            }
            if (voucher(voucherId) == null) {
                return otoAnswer(400, "优惠券不存在", null);
            }
            if (userVouchers(userId).containsKey(voucherId)) {
                return otoAnswer(400, "已领取过该优惠券", null);
            }
            userVouchers(userId).put(voucherId, false);
        }
        return otoAnswer(200, "领取成功", null);
    }

    /** ?merchantId&userId&amount&goodsId → the user's unused vouchers of the shop, usable when the amount reaches maxAmount. */
    private Reply otoUserVouchers(Request request) {
        int merId = request.intParam("merchantId", 0);
        int userId = request.intParam("userId", 0);
        double amount = request.doubleParam("amount", 0);
        JsonArray usable = new JsonArray();
        JsonArray unusable = new JsonArray();
        synchronized (state) {
            for (Map.Entry<Integer, Boolean> entry : userVouchers(userId).entrySet()) {
                JsonObject voucher = voucher(entry.getKey());
                if (entry.getValue() || voucher.get("merId").getAsInt() != merId) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String key : new String[]{"name", "discount", "discountAmount", "maxAmount", "startTime", "endTime"}) {
                    item.addProperty(key, str(voucher, key));
                }
                item.addProperty("id", voucher.get("id").getAsInt());
                item.addProperty("type", voucher.get("type").getAsInt());
                item.addProperty("merchantName", str(merchant(merId), "name"));
                (amount >= num(str(voucher, "maxAmount")) ? usable : unusable).add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("usableNum", usable.size());
        data.add("usableVoucherList", usable);
        data.add("unUsableVoucherList", unusable);
        return otoAnswer(200, "success", data);
    }

    /** ?merchantId&reviewLevel (0 all, 1 bad, 2 good, 3 with pictures)&pageNum&pageSize → comments, counts and grade. */
    private Reply otoComments(Request request) {
        int merId = request.intParam("merchantId", 0);
        int level = request.intParam("reviewLevel", 0);
        List<JsonObject> items = new ArrayList<>();
        int good = 0;
        int bad = 0;
        int pictures = 0;
        double rates = 0;
        int all = 0;
        synchronized (state) {
            for (JsonElement element : state.list("otoComments")) {
                JsonObject comment = element.getAsJsonObject();
                if (comment.get("merId").getAsInt() != merId) {
                    continue;
                }
                int rate = comment.get("rate").getAsInt();
                boolean hasPictures = comment.getAsJsonArray("picUrls").size() > 0;
                all++;
                rates += rate;
                good += rate >= 4 ? 1 : 0;
                bad += rate <= 2 ? 1 : 0;
                pictures += hasPictures ? 1 : 0;
                if (level == 0 || (level == 1 && rate <= 2) || (level == 2 && rate >= 4) || (level == 3 && hasPictures)) {
                    JsonObject item = comment.deepCopy();
                    item.remove("merId");
                    items.add(item);
                }
            }
        }
        int pageNum = request.intParam("pageNum", 1);
        int pageSize = request.intParam("pageSize", 20);
        JsonObject counts = new JsonObject();
        counts.addProperty("allCount", all);
        counts.addProperty("goodsCount", good);
        counts.addProperty("inferiorCount", bad);
        counts.addProperty("havePicCount", pictures);
        JsonObject comments = new JsonObject();
        comments.add("list", toArray(page(items, pageNum, pageSize)));
        JsonObject data = new JsonObject();
        data.addProperty("merchantGrade", all == 0 ? "0.0" : String.format(Locale.US, "%.1f", rates / all));
        data.add("commentCountVO", counts);
        data.add("merchantComments", comments);
        return otoAnswer(200, "success", data);
    }

    /** ?merchantId → the shop's set meals (CateGoodsDetailBean). */
    private Reply otoSetMeals(Request request) {
        int merId = request.intParam("merchantId", 0);
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("otoSetMeals")) {
                if (element.getAsJsonObject().get("merId").getAsInt() == merId) {
                    JsonObject meal = element.getAsJsonObject().deepCopy();
                    meal.remove("merId");
                    data.add(meal);
                }
            }
        }
        return otoAnswer(200, "success", data);
    }

    /**
     * {goodsId, couponId, fromDevice} + token → the order of one set meal with the coupon taken off (ConfirmOrderBean);
     * on submit the order is stored (status 0, to use), the coupon used up, and its number returned (SubmitOrderBean).
     */
    private Reply otoConfirm(Request request, boolean submit) {
        Integer userId = otoUser(request);
        int goodsId = request.intParam("goodsId", 0);
        int couponId = request.intParam("couponId", 0);
        synchronized (state) {
            if (userId == null) {
                return otoAnswer(401, "请先登录", null);
            }
            JsonObject meal = setMeal(goodsId);
            if (meal == null) {
                return otoAnswer(400, "套餐不存在", null);
            }
            int merId = meal.get("merId").getAsInt();
            double price = num(str(meal, "retailPrice"));
            double discount = 0;
            if (couponId != 0) {
                JsonObject voucher = voucher(couponId);
                Boolean used = userVouchers(userId).get(couponId);
                if (voucher == null || used == null || used || voucher.get("merId").getAsInt() != merId
                        || price < num(str(voucher, "maxAmount"))) {
                    return otoAnswer(400, "优惠券不可用", null);
                }
                discount = voucher.get("type").getAsInt() == 0
                        ? price * (10 - num(str(voucher, "discount"))) / 10 : num(str(voucher, "discountAmount"));
            }
            discount = Math.round(discount * 100) / 100.0;
            String total = money(price - discount);
            if (!submit) {
                JsonObject line = new JsonObject();
                line.addProperty("goodsName", str(meal, "goodsName"));
                line.addProperty("goodsNum", 1);
                line.addProperty("picUrl", meal.getAsJsonArray("picUrls").get(0).getAsString());
                line.addProperty("totalPrice", money(price));
                JsonObject data = new JsonObject();
                data.addProperty("merId", merId);
                data.addProperty("orderPrice", money(price));
                data.addProperty("totalOrderPrice", total);
                data.addProperty("discountPrice", money(discount));
                data.addProperty("couponBalance", money(Math.max(0, 100 - spentCoupons(userId))));
                data.addProperty("deductionPrice", money(discount));
                data.add("orderDetails", one(line));
                return otoAnswer(200, "success", data);
            }
            if (couponId != 0) {
                userVouchers(userId).put(couponId, true);
            }
            String orderSn = "TC" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + (otoOrders.size() + 1);
            JsonObject merchant = merchant(merId);
            JsonObject shop = new JsonObject();
            shop.addProperty("id", merId);
            shop.addProperty("name", str(merchant, "name"));
            shop.addProperty("imgUrl", str(merchant, "logoUrl"));
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", String.valueOf(goodsId));
            line.addProperty("goodsName", str(meal, "goodsName"));
            line.addProperty("goodsNum", 1);
            line.addProperty("picUrl", meal.getAsJsonArray("picUrls").get(0).getAsString());
            line.addProperty("totalPrice", total);
            JsonObject order = new JsonObject();
            order.addProperty("orderSn", orderSn);
            order.addProperty("orderStatus", 0);
            order.addProperty("orderStatusDesc", "待消费");
            order.addProperty("createTime", now());
            order.addProperty("totalOrderPrice", total);
            order.addProperty("totalGoodsNum", 1);
            order.add("merchant", shop);
            order.add("orderDetails", one(line));
            order.addProperty("userId", userId);
            order.addProperty("discount", discount);
            order.addProperty("woCode", String.format(Locale.US, "%012d", Math.abs((long) orderSn.hashCode()) * 7919L % 1000000000000L));
            otoOrders.add(order);
            JsonObject data = new JsonObject();
            data.addProperty("orderSn", orderSn);
            return otoAnswer(200, "下单成功", data);
        }
    }

    /** {pageNum, pageSize, orderStatusBar (0 all, 1 to use, 2 finished, 3 cancelled), userSeq} + token → the user's orders, newest first. */
    private Reply otoOrders(Request request) {
        Integer userId = otoUser(request);
        if (userId == null) {
            return otoAnswer(401, "请先登录", null);
        }
        int bar = request.intParam("orderStatusBar", 0);
        List<JsonObject> items = new ArrayList<>();
        synchronized (state) {
            for (int i = otoOrders.size() - 1; i >= 0; i--) {
                JsonObject order = otoOrders.get(i);
                int status = order.get("orderStatus").getAsInt();
                int orderBar = status == 0 ? 1 : status == 2 ? 3 : 2;
                if (order.get("userId").getAsInt() == userId && (bar == 0 || bar == orderBar)) {
                    JsonObject item = order.deepCopy();
                    item.remove("userId");
                    item.remove("discount");
                    item.remove("woCode");
                    items.add(item);
                }
            }
        }
        return otoPage(items, request);
    }

    /** {orderSn} (+ type on delete) + token: cancel an order still to use; delete a cancelled one. */
    private Reply otoChangeOrder(Request request, boolean delete) {
        Integer userId = otoUser(request);
        String orderSn = request.param("orderSn");
        synchronized (state) {
            JsonObject order = otoOrder(orderSn);
            if (userId == null || order == null || order.get("userId").getAsInt() != userId) {
                return otoAnswer(400, "订单不存在", null);
            }
            int status = order.get("orderStatus").getAsInt();
            if (delete) {
                if (status != 2) {
                    return otoAnswer(400, "只能删除已取消的订单", null);
                }
                otoOrders.remove(order);
            } else {
                if (status != 0) {
                    return otoAnswer(400, "订单不能取消", null);
                }
                order.addProperty("orderStatus", 2);
                order.addProperty("orderStatusDesc", "已取消");
            }
        }
        return otoAnswer(200, delete ? "删除成功" : "取消成功", null);
    }

    /** ?orderSn (+ token) → the write-off code of an order still to use, and its QR picture (SetMealBean). */
    private Reply otoWriteOffCode(Request request) {
        synchronized (state) {
            JsonObject order = otoOrder(request.param("orderSn"));
            if (order == null) {
                return otoAnswer(400, "订单不存在", null);
            }
            if (order.get("orderStatus").getAsInt() != 0) {
                return otoAnswer(400, "该订单不能核销", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("code", str(order, "woCode"));
            data.addProperty("imgUrl", "http://oto.mall.example:8201/qr/" + str(order, "woCode") + ".png");
            return otoAnswer(200, "success", data);
        }
    }

    /** ?merId → the merchant, its customer service and the set-meal orders it took today. */
    private Reply otoTodaySales(Request request) {
        int merId = request.intParam("merId", 0);
        synchronized (state) {
            JsonObject merchant = merchant(merId);
            if (merchant == null) {
                return otoAnswer(400, "商家不存在", null);
            }
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            int quantity = 0;
            double sales = 0;
            for (JsonObject order : otoOrders) {
                if (order.getAsJsonObject("merchant").get("id").getAsInt() == merId && str(order, "createTime").startsWith(today)
                        && order.get("orderStatus").getAsInt() != 2) {
                    quantity++;
                    sales += num(str(order, "totalOrderPrice"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("merName", str(merchant, "name"));
            data.addProperty("logoUrl", str(merchant, "logoUrl"));
            data.addProperty("kefuMobile", str(merchant, "kefuMobile"));
            data.addProperty("messageUrl", str(merchant, "messageUrl"));
            data.addProperty("toDayOrderQuantity", quantity);
            data.addProperty("toDaySales", money(sales));
            return otoAnswer(200, "success", data);
        }
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The path segment at index (0 is "services" or "api"), "" when absent. */
    private static String seg(Request request, int index) {
        String[] parts = request.path.substring(1).split("/");
        return index < parts.length ? parts[index] : "";
    }

    private static String decode(String text) {
        try {
            return java.net.URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static double num(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static Reply list(List<JsonObject> items) {
        JsonObject answer = status(200, "成功");
        answer.add("data", toArray(items));
        return Reply.json(answer);
    }

    private static Reply list(JsonArray items) {
        JsonObject answer = status(200, "成功");
        answer.add("data", items.deepCopy());
        return Reply.json(answer);
    }

    private static Reply otoAnswer(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return Reply.json(answer);
    }

    private static Reply otoPage(List<JsonObject> items, Request request) {
        JsonObject data = new JsonObject();
        data.add("list", toArray(page(items, request.intParam("pageNum", 1), request.intParam("pageSize", 20))));
        data.addProperty("total", items.size());
        return otoAnswer(200, "success", data);
    }

    private static List<JsonObject> page(List<JsonObject> items, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= items.size() ? new ArrayList<JsonObject>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static JsonArray one(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    /** Metres between the user and a store, on a flat-earth approximation good for a city. */
    private static double distance(double lat, double lng, JsonObject store) {
        return distance(lat, lng, store.get("lat").getAsDouble(), store.get("lng").getAsDouble());
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dy = (lat2 - lat1) * 111320;
        double dx = (lng2 - lng1) * 111320 * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        return Math.round(Math.sqrt(dx * dx + dy * dy));
    }

    private static double price(JsonObject goods) {
        double net = goods.get("net_price").getAsDouble();
        return net != 0 ? net : goods.get("price").getAsDouble();
    }

    private JsonObject storeById(String storeId) {
        return find(state.list("cateStores"), "store_id", storeId);
    }

    private JsonObject goodsById(String goodsId) {
        return find(state.list("cateGoods"), "goods_id", goodsId);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (value != null && value.equals(str(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private Set<String> collects(String seq) {
        return cateCollects.computeIfAbsent(String.valueOf(seq), k -> new java.util.LinkedHashSet<String>());
    }

    private JsonObject orderByNum(String orderNum) {
        for (JsonObject order : cateOrders) {
            if (str(order, "orderNum").equals(orderNum)) {
                return order;
            }
        }
        return null;
    }

    private static String orderStatus(JsonObject order) {
        return str(order.getAsJsonArray("orderMessage").get(0).getAsJsonObject(), "order_status");
    }

    /** The order as the app reads it (CateOrderBean), without the owner. */
    private static JsonObject publicOrder(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.remove("seq");
        return copy;
    }

    /** Orders of the store that were not cancelled or refused. */
    private int countOrders(String storeId) {
        int count = 0;
        for (JsonObject order : cateOrders) {
            JsonObject info = order.getAsJsonArray("orderMessage").get(0).getAsJsonObject();
            String status = str(info, "order_status");
            if (storeId.equals(str(info, "store_id")) && !"2".equals(status) && !"6".equals(status)) {
                count++;
            }
        }
        return count;
    }

    /** Comments of a store (and goods when given), filtered by eva: 0 all, 5 good (4-5 stars), 3 middle (2-3), 1 bad (1). */
    private List<JsonObject> comments(String storeId, String goodsId, int eva) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : state.list("cateComments")) {
            JsonObject comment = element.getAsJsonObject();
            if (!storeId.equals(str(comment, "store_id")) || (goodsId != null && !goodsId.equals(str(comment, "goods_id")))) {
                continue;
            }
            int stars = (int) Math.round(comment.get("goodspoint").getAsDouble());
            if (eva == 0 || (eva == 5 && stars >= 4) || (eva == 3 && stars >= 2 && stars <= 3) || (eva == 1 && stars <= 1)) {
                list.add(comment);
            }
        }
        list.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
        return list;
    }

    /** [total, one star, …, five stars] of the comments. */
    private int[] stars(String storeId, String goodsId) {
        int[] stars = new int[6];
        for (JsonObject comment : comments(storeId, goodsId, 0)) {
            int star = (int) Math.max(1, Math.min(5, Math.round(comment.get("goodspoint").getAsDouble())));
            stars[star]++;
            stars[0]++;
        }
        return stars;
    }

    private JsonObject contentItem(JsonObject comment) {
        JsonObject item = new JsonObject();
        item.addProperty("comment_id", str(comment, "comment_id"));
        item.addProperty("callback_id", "");
        item.addProperty("userContext", str(comment, "userContext"));
        item.addProperty("storeContent", str(comment, "storeContent"));
        item.addProperty("create_time", str(comment, "create_time"));
        item.addProperty("addtime", str(comment, "create_time"));
        item.addProperty("ordernum", str(comment, "ordernum"));
        item.addProperty("con_mobile", mobileOf(str(comment, "cfseq")));
        item.addProperty("cfseq", str(comment, "cfseq"));
        item.addProperty("goodspoint", String.valueOf(comment.get("goodspoint").getAsInt()));
        JsonArray names = new JsonArray();
        names.add(str(goodsById(str(comment, "goods_id")), "name"));
        item.add("goodsName", names);
        return item;
    }

    private String mobileOf(String seq) {
        JsonObject user = state.userBySeq(seq);
        return user == null ? "" : str(user, "mobile");
    }

    private List<JsonObject> merchantsIn(int category) {
        List<JsonObject> list = new ArrayList<>();
        Set<Integer> children = new HashSet<>();
        for (JsonElement element : state.list("otoCategories")) {
            if (element.getAsJsonObject().get("parentId").getAsInt() == category) {
                children.add(element.getAsJsonObject().get("id").getAsInt());
            }
        }
        for (JsonElement element : state.list("otoMerchants")) {
            int merchantCategory = element.getAsJsonObject().get("category").getAsInt();
            if (merchantCategory == category || children.contains(merchantCategory)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject mealItem(JsonObject meal, JsonObject merchant) {
        JsonObject shop = new JsonObject();
        shop.addProperty("logoUrl", str(merchant, "logoUrl"));
        shop.addProperty("merName", str(merchant, "name"));
        shop.addProperty("score", str(merchant, "avgScore"));
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", meal.get("goodsId").getAsInt());
        item.addProperty("goodsName", str(meal, "goodsName"));
        item.addProperty("merId", meal.get("merId").getAsInt());
        item.addProperty("primaryPicUrl", meal.getAsJsonArray("picUrls").get(0).getAsString());
        item.addProperty("retailPrice", str(meal, "retailPrice"));
        item.add("merchant", shop);
        return item;
    }

    private JsonObject merchant(int merId) {
        for (JsonElement element : state.list("otoMerchants")) {
            if (element.getAsJsonObject().get("merId").getAsInt() == merId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject setMeal(int goodsId) {
        for (JsonElement element : state.list("otoSetMeals")) {
            if (element.getAsJsonObject().get("goodsId").getAsInt() == goodsId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject voucher(int id) {
        for (JsonElement element : state.list("otoVouchers")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject otoOrder(String orderSn) {
        for (JsonObject order : otoOrders) {
            if (str(order, "orderSn").equals(orderSn)) {
                return order;
            }
        }
        return null;
    }

    private Set<Integer> otoCollected(int userId) {
        return otoCollects.computeIfAbsent(userId, k -> new HashSet<Integer>());
    }

    private Map<Integer, Boolean> userVouchers(int userId) {
        return otoUserVouchers.computeIfAbsent(userId, k -> new java.util.LinkedHashMap<Integer, Boolean>());
    }

    /** The coupon money this user already had taken off set-meal orders. */
    private double spentCoupons(int userId) {
        double spent = 0;
        for (JsonObject order : otoOrders) {
            if (order.get("userId").getAsInt() == userId) {
                spent += order.get("discount").getAsDouble();
            }
        }
        return spent;
    }

    /** The oto user of the logo_new-Nideshop-Token header, or null. */
    private Integer otoUser(Request request) {
        return state.seqForToken(request.header("logo_new-Nideshop-Token"));
    }
}
