// Stand-in for the perimeter-life backends (REST :90) and the leisure/amusement API: merchants, menus, records, collections, shop-info edits.
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.solrorel.shq.server.Routes.doubleOf;
import static com.solrorel.shq.server.Routes.intOf;
import static com.solrorel.shq.server.Routes.status;
import static com.solrorel.shq.server.Routes.stringOf;

/**
 * Perimeter-life and leisure endpoints, answered in the shapes their callers parse (seed-perimeter.json: perShops, perBigmenu, perMenulist,
 * perCarousel, amusementGoods, amusementShops):
 * <ul>
 * <li>{@code /rest/shopperList.json} (SurroundingLifeBusinesses), {@code /rest/app/sh/carousel} (PerLifePagerEntity),
 * {@code /rest/bigmenu.json} (PerBigmenuRoot), {@code /rest/menulist.json} (MenulistRoot);</li>
 * <li>merchant page {@code /rest/shop/getshopdetail} (MerchantDetailsEntity), news {@code /rest/shop/titlemessagelist}
 * (PerInformationEntity) and {@code /rest/shop/messagecontent};</li>
 * <li>goods {@code /rest/goods/similarity} (GuessYouLikeItEntity), collections {@code addCollection.json}
 * (PerBaseEntity), {@code selectCollection}, {@code deleteCollection}, {@code findCollectionHttp} (CollectDataRoot);</li>
 * <li>records of a user {@code /rest/sh/recods/browse|dial|search.json} (kept), {@code browselist|diallist|searchs.json}
 * (Browse_RecordRoot, DialRecordRoot, Seek_RecordRoot), {@code delbrowse|deldial|delsearch.json} ({status, data:"1"});</li>
 * <li>merchant side {@code /rest/user/bind.json} (XiugaidianxxRoot: the Me tab's merchant info) and
 * {@code /rest/updata/Btn*.json} ({status, data "1"/"0"}), which change the merchant record and its perimeter shop;</li>
 * <li>leisure {@code /xxyl/shop/recommendGoods} (GuessYouLikeRoot) and {@code /xxyl/shop/nearRecommend}
 * (AmusementNearbyShopRoot).</li>
 * </ul>
 */
public class PerimeterRoutes implements Routes {
    private static final String OK = "OK";

    private StandInServer server;
    private State state;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        this.state = server.state();
        server.on("/rest/shopperList.json", this::shopperList);
        server.on("/rest/app/sh/carousel", this::carousel);
        server.on("/rest/bigmenu.json", request -> ok(state.list("perBigmenu").deepCopy()));
        server.on("/rest/menulist.json", this::menulist);
        server.on("/rest/shop/getshopdetail", this::shopDetail);
        server.on("/rest/shop/titlemessagelist", this::messageList);
        server.on("/rest/shop/messagecontent", this::messageContent);
        server.on("*/rest/goods/similarity", this::similarGoods);
        server.on("/rest/goods/addCollection.json", this::addCollection);
        server.on("/rest/goods/selectCollection", this::selectCollection);
        server.on("/rest/goods/deleteCollection", this::deleteCollection);
        server.on("/rest/goods/findCollectionHttp", this::findCollection);
        server.on("/rest/sh/recods/browse.json", request -> addRecord(request, "browse", "fmseq"));
        server.on("/rest/sh/recods/dial.json", request -> addRecord(request, "dial", "mobile"));
        server.on("/rest/sh/recods/search.json", request -> addRecord(request, "search", "keyword"));
        server.on("/rest/sh/recods/browselist.json", request -> recordList(request, "browse"));
        server.on("/rest/sh/recods/diallist.json", request -> recordList(request, "dial"));
        server.on("/rest/sh/recods/searchs.json", request -> recordList(request, "search"));
        server.on("/rest/sh/recods/delbrowse.json", request -> deleteRecords(request, "browse", "fmseq", "fmseq"));
        server.on("/rest/sh/recods/deldial.json", request -> deleteRecords(request, "dial", "mobiles", "mobile"));
        server.on("/rest/sh/recods/delsearch.json", request -> deleteRecords(request, "search", "ids", "id"));
        server.on("/rest/user/bind.json", this::shopInfo);
        server.on("/rest/updata/BtnShopname.json", request -> updateShop(request, "shopname"));
        server.on("/rest/updata/BtnContact_Click.json", request -> updateShop(request, "contact"));
        server.on("/rest/updata/BtnTelephone_Click.json", request -> updateShop(request, "telephone"));
        server.on("/rest/updata/BtnTime.json", request -> updateShop(request, "servertime"));
        server.on("/rest/updata/BtnSo_Click.json", request -> updateShop(request, "keyword"));
        server.on("/rest/updata/BtnAdr_Click.json", this::updateAddress);
        server.on("/xxyl/shop/recommendGoods", this::recommendGoods);
        server.on("/xxyl/shop/nearRecommend", this::nearShops);
    }

    // ---- merchants and menus ----------------------------------------------------------------------

    /**
     * ?keyword=&pageIndex=&pageSize=&distance=&lng=&lat= → merchants whose name, keyword or category holds the keyword,
     * within distance metres of the position (no position: all), nearest first, one page.
     */
    private Reply shopperList(Request request) {
        String keyword = request.paramOr("keyword", "").trim();
        int pageIndex = Math.max(1, request.intParam("pageIndex", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        double distance = request.doubleParam("distance", 0);
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        boolean located = lat != 0 || lng != 0;
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("perShops")) {
                JsonObject shop = element.getAsJsonObject();
                if (!keyword.isEmpty() && !(stringOf(shop, "shopname").contains(keyword) || stringOf(shop, "keyword").contains(keyword)
                        || stringOf(shop, "smallfanwei").contains(keyword) || stringOf(shop, "serverfanwei").contains(keyword))) {
                    continue;
                }
                double metres = located ? MyRoutes.metres(lat, lng, doubleOf(shop, "lat"), doubleOf(shop, "lng")) : 0;
                if (located && distance > 0 && metres > distance) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("distance", Math.round(metres));
                for (String name : new String[]{"smallfanwei", "keyword", "adressdetail", "shopname", "mobile"}) {
                    item.addProperty(name, stringOf(shop, name));
                }
                item.addProperty("SEQ", intOf(shop, "SEQ"));
                found.add(item);
            }
        }
        found.sort(Comparator.comparingDouble(item -> item.get("distance").getAsDouble()));
        JsonArray lists = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(found.size(), pageIndex * pageSize); i++) {
            JsonObject item = found.get(i);
            item.addProperty("rownum", i + 1);
            lists.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.addProperty("count", String.valueOf(lists.size()));
        data.addProperty("pageIndex", String.valueOf(pageIndex));
        data.add("lists", lists);
        return ok(data);
    }

    private Reply carousel(Request request) {
        JsonObject data = new JsonObject();
        data.add("string", state.list("perCarousel").deepCopy());
        return ok(data);
    }

    /** ?code= → the second-level menus of that first-level code. */
    private Reply menulist(Request request) {
        int code = request.intParam("code", -1);
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("perMenulist")) {
                if (intOf(element.getAsJsonObject(), "parnet_code") == code) {
                    data.add(element.deepCopy());
                }
            }
        }
        return data.size() == 0 ? Reply.json(status(400, "没有该分类")) : ok(data);
    }

    private JsonObject shop(String fmseq) {
        try {
            int seq = Integer.parseInt(fmseq == null ? "" : fmseq.trim());
            for (JsonElement element : state.list("perShops")) {
                if (intOf(element.getAsJsonObject(), "SEQ") == seq) {
                    return element.getAsJsonObject();
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /** ?FMseq=&pageNum=&pageSize= → the merchant, its notice, introduction and a page of its goods. */
    private Reply shopDetail(Request request) {
        JsonObject data = new JsonObject();
        synchronized (state) {
            JsonObject shop = shop(request.param("FMseq"));
            if (shop == null) {
                return Reply.json(status(400, "店铺不存在"));
            }
            int pageNum = Math.max(1, request.intParam("pageNum", 1));
            int pageSize = Math.max(1, request.intParam("pageSize", 20));
            JsonArray goods = goodsOf(shop);
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(goods.size(), pageNum * pageSize); i++) {
                page.add(goods.get(i));
            }
            JsonObject list = new JsonObject();
            list.addProperty("total", goods.size());
            list.add("list", page);
            list.addProperty("pageNum", pageNum);
            list.addProperty("pageSize", pageSize);
            list.addProperty("pages", (goods.size() + pageSize - 1) / pageSize);
            list.addProperty("size", page.size());
            JsonObject detail = new JsonObject();
            for (String name : new String[]{"shopname", "mobile", "adressdetail", "keyword", "smallfanwei", "serverfanwei", "provice",
                    "city", "area", "registtime", "username", "contact", "telephone", "servertime"}) {
                detail.addProperty(name, stringOf(shop, name));
            }
            detail.addProperty("SEQ", intOf(shop, "SEQ"));
            detail.addProperty("lat", doubleOf(shop, "lat"));
            detail.addProperty("lng", doubleOf(shop, "lng"));
            JsonArray shopdetail = new JsonArray();
            shopdetail.add(detail);
            data.addProperty("announcement", stringOf(shop, "announcement"));
            data.addProperty("introduce", stringOf(shop, "introduce"));
            data.add("list", list);
            data.add("shopdetail", shopdetail);
        }
        return ok(data);
    }

    /** The shop's goods in the form the app's List2 / GuessYouLikeItEntity.Data parse (seq is the shop). */
    private static JsonArray goodsOf(JsonObject shop) {
        JsonArray goods = new JsonArray();
        if (shop.has("goods")) {
            for (JsonElement element : shop.getAsJsonArray("goods")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.addProperty("seq", intOf(shop, "SEQ"));
                item.addProperty("mobile", stringOf(shop, "mobile"));
                item.addProperty("mobile_name", stringOf(shop, "contact"));
                item.addProperty("cover_img", "http://media.example/shopperDoc/D" + intOf(shop, "SEQ") + "/goods/" + stringOf(item, "id") + ".jpg");
                item.addProperty("state", 1);
                item.addProperty("display", 1);
                goods.add(item);
            }
        }
        return goods;
    }

    private Reply messageList(Request request) {
        JsonArray data = new JsonArray();
        synchronized (state) {
            JsonObject shop = shop(request.param("FMseq"));
            if (shop == null) {
                return Reply.json(status(400, "店铺不存在"));
            }
            if (shop.has("messages")) {
                for (JsonElement element : shop.getAsJsonArray("messages")) {
                    JsonObject message = element.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("id", stringOf(message, "id"));
                    item.addProperty("title", stringOf(message, "title"));
                    item.addProperty("addtime", stringOf(message, "addtime"));
                    data.add(item);
                }
            }
        }
        return ok(data);
    }

    private Reply messageContent(Request request) {
        String id = request.paramOr("id", "");
        synchronized (state) {
            JsonObject shop = shop(request.param("FMseq"));
            if (shop != null && shop.has("messages")) {
                for (JsonElement element : shop.getAsJsonArray("messages")) {
                    if (id.equals(stringOf(element.getAsJsonObject(), "id"))) {
                        JsonObject answer = status(200, OK);
                        answer.addProperty("data", stringOf(element.getAsJsonObject(), "content"));
                        return Reply.json(answer);
                    }
                }
            }
        }
        return Reply.json(status(400, "资讯不存在"));
    }

    // ---- goods and collections ---------------------------------------------------------------------

    /** Goods of all merchants, most browsed first (the call names no goods). */
    private Reply similarGoods(Request request) {
        List<JsonObject> goods = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("perShops")) {
                for (JsonElement item : goodsOf(element.getAsJsonObject())) {
                    goods.add(item.getAsJsonObject());
                }
            }
        }
        goods.sort(Comparator.comparingInt((JsonObject item) -> intOf(item, "browse_times")).reversed());
        JsonArray data = new JsonArray();
        for (int i = 0; i < Math.min(10, goods.size()); i++) {
            data.add(goods.get(i));
        }
        return ok(data);
    }

    private Map<Integer, List<JsonObject>> collections() {
        return state.named("i.collections", HashMap::new);
    }

    private JsonObject collection(List<JsonObject> list, String productId) {
        for (JsonObject item : list) {
            if (stringOf(item, "product_id").equals(productId)) {
                return item;
            }
        }
        return null;
    }

    /** JSON {seq, title, coverImg, price, units, mobile, productId, fmseq} → stored; refused for an unknown user or a second time. */
    private Reply addCollection(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        String productId = request.param("productId");
        if (user == null || productId == null || productId.isEmpty()) {
            return Reply.json(status(400, "收藏失败"));
        }
        synchronized (state) {
            List<JsonObject> list = collections().computeIfAbsent(intOf(user, "seq"), key -> new ArrayList<>());
            if (collection(list, productId) != null) {
                return Reply.json(status(400, "已收藏"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("product_id", productId);
            item.addProperty("FMseq", request.intParam("fmseq", 0));
            item.addProperty("title", request.param("title"));
            item.addProperty("cover_img", request.param("coverImg"));
            item.addProperty("price", request.param("price"));
            item.addProperty("units", request.param("units"));
            item.addProperty("mobile", request.param("mobile"));
            list.add(0, item);
        }
        return Reply.json(status(200, "收藏成功"));
    }

    /** ?seq=&productId= → 200 when the user has collected the goods, else 400. */
    private Reply selectCollection(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        synchronized (state) {
            List<JsonObject> list = user == null ? null : collections().get(intOf(user, "seq"));
            if (list != null && collection(list, request.paramOr("productId", "")) != null) {
                return Reply.json(status(200, "已收藏"));
            }
        }
        return Reply.json(status(400, "未收藏"));
    }

    private Reply deleteCollection(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        synchronized (state) {
            List<JsonObject> list = user == null ? null : collections().get(intOf(user, "seq"));
            JsonObject item = list == null ? null : collection(list, request.paramOr("productId", ""));
            if (item != null) {
                list.remove(item);
                return Reply.json(status(200, "取消成功"));
            }
        }
        return Reply.json(status(400, "取消失败"));
    }

    /** ?seq=&pageSize=&pageNumber= → {data:{pages, list}}; 400 past the last page. */
    private Reply findCollection(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        if (user == null) {
            return Reply.json(status(500, "用户不存在"));
        }
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        int pageNumber = Math.max(1, request.intParam("pageNumber", 1));
        JsonArray page = new JsonArray();
        int pages;
        synchronized (state) {
            List<JsonObject> list = collections().getOrDefault(intOf(user, "seq"), new ArrayList<>());
            pages = (list.size() + pageSize - 1) / pageSize;
            if (pageNumber > Math.max(1, pages)) {
                return Reply.json(status(400, "没有更多了"));
            }
            for (int i = (pageNumber - 1) * pageSize; i < Math.min(list.size(), pageNumber * pageSize); i++) {
                page.add(list.get(i).deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("pages", pages);
        data.add("list", page);
        return ok(data);
    }

    // ---- browse / dial / search records ------------------------------------------------------------

    /** The user's records of one kind, most recent first. */
    private List<JsonObject> records(String kind, int seq) {
        Map<String, List<JsonObject>> all = state.named("i.records", HashMap::new);
        return all.computeIfAbsent(kind + ":" + seq, key -> new ArrayList<>());
    }

    /** JSON {seq, …} → the record is added, or its count and time renewed when the same key was recorded before. */
    private Reply addRecord(Request request, String kind, String key) {
        JsonObject user = state.userBySeq(request.param("seq"));
        String value = request.param(key);
        if (user == null || value == null || value.trim().isEmpty()) {
            return Reply.json(status(400, "记录失败"));
        }
        synchronized (state) {
            List<JsonObject> list = records(kind, intOf(user, "seq"));
            JsonObject record = null;
            for (JsonObject item : list) {
                if (value.trim().equals(stringOf(item, key))) {
                    record = item;
                }
            }
            if (record == null) {
                record = new JsonObject();
                Map<String, Integer> ids = state.named("i.recordIds", HashMap::new);
                int id = ids.merge("next", 1, Integer::sum);
                record.addProperty("id", id);
            } else {
                list.remove(record);
            }
            record.addProperty(key, value.trim());
            if ("browse".equals(kind) || "dial".equals(kind)) {
                record.addProperty("fmseq", request.intParam("fmseq", 0));
                record.addProperty("shopname", request.param("shopname"));
                record.addProperty("address", request.param("address"));
            }
            if ("dial".equals(kind)) {
                record.addProperty("mobile", value.trim());
            }
            record.addProperty(kind + "_count", intOf(record, kind + "_count") + 1);
            record.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            list.add(0, record);
        }
        JsonObject answer = status(200, OK);
        answer.addProperty("data", "1");
        return Reply.json(answer);
    }

    /** ?seq= → {status 200, data: the records, or null when there are none}. */
    private Reply recordList(Request request, String kind) {
        JsonObject user = state.userBySeq(request.param("seq"));
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonObject record : records(kind, intOf(user, "seq"))) {
                data.add(record.deepCopy());
            }
        }
        JsonObject answer = status(200, OK);
        answer.add("data", data.size() == 0 ? JsonNull.INSTANCE : data);
        return Reply.json(answer);
    }

    /** ?seq=&{param}=a,b, → those records are removed; data "1" when any was. */
    private Reply deleteRecords(Request request, String kind, String param, String key) {
        JsonObject user = state.userBySeq(request.param("seq"));
        int removed = 0;
        if (user != null) {
            synchronized (state) {
                List<JsonObject> list = records(kind, intOf(user, "seq"));
                for (String value : request.paramOr(param, "").split(",")) {
                    for (JsonObject record : new ArrayList<>(list)) {
                        if (!value.trim().isEmpty() && value.trim().equals(stringOf(record, key))) {
                            list.remove(record);
                            removed++;
                        }
                    }
                }
            }
        }
        JsonObject answer = status(removed > 0 ? 200 : 400, removed > 0 ? "删除成功" : "删除失败");
        answer.addProperty("data", removed > 0 ? "1" : "0");
        return Reply.json(answer);
    }

    // ---- merchant side: shop information ----------------------------------------------------------

    /** ?seq= → the merchant information, as {@link MyRoutes}' {@code /rest/shopper/userInfo.json} answers it. */
    private Reply shopInfo(Request request) {
        return server.answer(new Request("GET", request.host, request.port, "/rest/shopper/userInfo.json", request.query, "", request.headers));
    }

    /** The record the Me tab's merchant information reads: the user's merchant application, or the user. */
    private JsonObject merchantRecord(JsonObject user) {
        JsonObject application = MyRoutes.shoppers(state).get(intOf(user, "seq"));
        return application != null ? application : user;
    }

    /** JSON {SEQ, field} → the field is changed on the merchant record and on its perimeter shop; data "1", or "0" when empty. */
    private Reply updateShop(Request request, String field) {
        JsonObject user = state.userBySeq(request.param("SEQ"));
        String value = request.param(field);
        if (user == null || value == null || value.trim().isEmpty()) {
            return Reply.json(update(false));
        }
        synchronized (state) {
            merchantRecord(user).addProperty(field, value.trim());
            JsonObject shop = shop(String.valueOf(intOf(user, "seq")));
            if (shop != null) {
                shop.addProperty(field, value.trim());
            }
        }
        return Reply.json(update(true));
    }

    /** JSON {SEQ, provice, city, area, street, adressdetail, lng, lat} → the address is changed. */
    private Reply updateAddress(Request request) {
        JsonObject user = state.userBySeq(request.param("SEQ"));
        String address = request.param("adressdetail");
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        if (user == null || address == null || address.trim().isEmpty() || (lat == 0 && lng == 0)) {
            return Reply.json(update(false));
        }
        synchronized (state) {
            JsonObject shop = shop(String.valueOf(intOf(user, "seq")));
            for (JsonObject record : shop == null ? new JsonObject[]{merchantRecord(user)} : new JsonObject[]{merchantRecord(user), shop}) {
                for (String name : new String[]{"provice", "city", "area", "street"}) {
                    if (request.param(name) != null) {
                        record.addProperty(name, request.param(name));
                    }
                }
                record.addProperty("adressdetail", address.trim());
                record.addProperty("lat", lat);
                record.addProperty("lng", lng);
            }
        }
        return Reply.json(update(true));
    }

    private static JsonObject update(boolean done) {
        JsonObject answer = status(done ? 200 : 400, done ? "修改成功" : "修改失败");
        answer.addProperty("data", done ? "1" : "0");
        return answer;
    }

    // ---- leisure / amusement ------------------------------------------------------------------------

    private static double metresTo(JsonObject item, double lat, double lng) {
        JsonArray coordinates = item.getAsJsonObject("loc").getAsJsonArray("coordinates");
        return MyRoutes.metres(lat, lng, coordinates.get(1).getAsDouble(), coordinates.get(0).getAsDouble());
    }

    /** ?lng=&lat=&limit= → {code 200, data:{goodsList}}: the best-selling goods (nearest first when equal). */
    private Reply recommendGoods(Request request) {
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        List<JsonObject> goods = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("amusementGoods")) {
                goods.add(element.getAsJsonObject().deepCopy());
            }
        }
        goods.sort(Comparator.comparingInt((JsonObject item) -> -intOf(item, "sales")).thenComparingDouble(item -> metresTo(item, lat, lng)));
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(request.intParam("limit", 10), goods.size()); i++) {
            list.add(goods.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("goodsList", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** ?lng=&lat=&limit= → {code 200, data:[shops, nearest first, distance in metres]}. */
    private Reply nearShops(Request request) {
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        Map<JsonObject, Double> shops = new LinkedHashMap<>();
        synchronized (state) {
            for (JsonElement element : state.list("amusementShops")) {
                JsonObject shop = element.getAsJsonObject().deepCopy();
                shops.put(shop, lat == 0 && lng == 0 ? 0 : metresTo(shop, lat, lng));
            }
        }
        List<JsonObject> sorted = new ArrayList<>(shops.keySet());
        sorted.sort(Comparator.comparingDouble(shops::get));
        JsonArray data = new JsonArray();
        for (int i = 0; i < Math.min(request.intParam("limit", 10), sorted.size()); i++) {
            JsonObject shop = sorted.get(i);
            shop.addProperty("distance", Math.round(shops.get(shop)));
            data.add(shop);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private static Reply ok(JsonElement data) {
        JsonObject answer = status(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }
}
