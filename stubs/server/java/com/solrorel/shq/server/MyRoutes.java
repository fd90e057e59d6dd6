// Stand-in for the backends of the Me tab, settings, addresses, merchant upgrade, place picking, search and agent/sales logins.
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.solrorel.shq.server.Routes.codeDesc;
import static com.solrorel.shq.server.Routes.doubleOf;
import static com.solrorel.shq.server.Routes.intOf;
import static com.solrorel.shq.server.Routes.isMobile;
import static com.solrorel.shq.server.Routes.now;
import static com.solrorel.shq.server.Routes.status;
import static com.solrorel.shq.server.Routes.stringOf;

/**
 * Me-tab endpoints, answered from the users of {@link State}, the seed lists ({@code seed-my.json}: redPackets,
 * welfareMembers, freightBalances; {@code seed.json}: areas, shops; {@code seed-fastshop-browse.json}: fastShops, fastGoods,
 * fastBusinessTypes, fastDealerGroups) and these routes' state ({@link #addresses}, {@link #shoppers},
 * {@link #recommendations}, {@link #searchHistory}, {@link #profiles}):
 * <ul>
 * <li>user REST (:90): Jihuo / SMS code.json / activate / ligature (mobile activation and binding), AdressManger,
 * AdressChange, delAdress, shezhiAdress (addresses), recommendC / recommendS, topUpMoney/hongBaoJiLu,
 * shopper/bindModify, shopper/userInfo, shopper/sure, user/updateYN, user/bindAll (merchant upgrade and basic info),
 * shoppera/shopperListBindDLNew (map list), inCrm (call duration), shwapon (perimeter back office open);</li>
 * <li>IM profile (:60): findBySeqs, beiZhu, fileUpload (avatar, nickname);</li>
 * <li>local quick purchase (:92): etAction/findByMobile (welfare member), historySearchMongo get/save/delete,
 * goodsMongo/findByKeywordWeb, shopMongo/findByKeyword;</li>
 * <li>regions (address.example), merchant categories (api/DhApi/ModelDealerGroupVM), agent web login
 * (Login/DlWapLogin), sales login (api/user/applogin);</li>
 * <li>logistics: trade/balanceSelect, users/CreateInvitationCode, lbs/updateWorkStatus.</li>
 * </ul>
 * SMS codes are read with {@link State#smsCode}.
 */
public class MyRoutes implements Routes {
    private static final String OK = "成功";
    private static final String LQP = "/localQuickPurchase";

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        // mobile activation / binding
        server.on("/rest/user/Jihuo.json", this::isActivated);
        server.on("/rest/SMS/code.json", this::activationCode);
        server.on("/rest/user/activate.json", this::activate);
        server.on("/rest/user/ligature.json", this::bindMobile);
        // addresses
        server.on("/rest/user/AdressManger.json", this::addressList);
        server.on("/rest/user/AdressChange.json", this::addAddress);
        server.on("/rest/user/delAdress.json", this::deleteAddress);
        server.on("/rest/user/shezhiAdress.json", this::defaultAddress);
        // recommendations, balance
        server.on("/rest/user/recommendC.json", request -> recommend(request, "C"));
        server.on("/rest/user/recommendS.json", request -> recommend(request, "S"));
        server.on("/rest/topUpMoney/hongBaoJiLu.json", this::redPackets);
        // merchant upgrade
        server.on("/rest/shopper/bindModify.json", this::shopperApplication);
        server.on("/rest/shopper/userInfo.json", this::shopperInfo);
        server.on("/rest/shopper/sure.json", this::submitShopper);
        server.on("/rest/user/updateYN.json", this::submitPhotos);
        server.on("/rest/user/bindAll.json", this::agentInfo);
        server.on("upload.example", "/Api/UploadFile/MakeThumbnail", this::uploadPicture);
        server.on("/DluserManage/Recommender/GetProvinceListJson", request -> regions("0"));
        server.on("/DluserManage/Recommender/GetCityListJson", request -> regions(request.param("pid")));
        server.on("/DluserManage/Recommender/GetAreaListJson", request -> regions(request.param("cid")));
        server.on("/api/DhApi/ModelDealerGroupVM", this::dealerGroups);
        // map list of merchants
        server.on("/rest/shoppera/shopperListBindDLNew.json", this::nearbyMerchants);
        // IM profile: avatar and nickname
        server.on("/rest/user/findBySeqs", this::findBySeqs);
        server.on("/rest/user/beiZhu", this::nickname);
        server.on("/rest/user/fileUpload", this::avatarUpload);
        // Me tab
        server.on(LQP + "/etAction/findByMobile", this::welfareMember);
        server.on("/rest/shwapon.json", this::perimeterOpen);
        server.on("/rest/inCrm.json", this::callDuration);
        server.on("agent.example", "/Login/DlWapLogin", this::agentLogin);
        server.on("sale.example", "/api/user/applogin", this::saleLogin);
        server.on("/trade/balanceSelect/*", this::freightBalance);
        server.on("/users/CreateInvitationCode", this::invitationCode);
        server.on("/lbs/updateWorkStatus", this::workStatus);
        // search
        server.on(LQP + "/historySearchMongo/getHistorySearch", this::getHistory);
        server.on(LQP + "/historySearchMongo/saveHistorySearch", this::saveHistory);
        server.on(LQP + "/historySearchMongo/deleteHistorySearch", this::deleteHistory);
        server.on(LQP + "/goodsMongo/findByKeywordWeb", this::searchGoods);
        server.on(LQP + "/shopMongo/findByKeyword", this::searchShops);
    }

    // ---- state (shared through these static methods) -------------------------------------------

    /** user seq → shipping addresses (id, seq, username, phone, provice, city, area, street, adressdetail, lat, lng, yn). */
    public static Map<Integer, List<JsonObject>> addresses(State state) {
        return state.named("b.addresses", LinkedHashMap::new);
    }

    /** user seq → merchant application (the keys of bindModify / sure, passstateYN "0" under review, "1" passed). */
    public static Map<Integer, JsonObject> shoppers(State state) {
        return state.named("b.shoppers", HashMap::new);
    }

    /** Pictures sent to the picture server: server path + file name + extension → base64 text. */
    public static Map<String, String> pictures(State state) {
        return state.named("pictures", HashMap::new);
    }

    /** Recommended customers ("C") and merchants ("S"), as sent. */
    public static List<JsonObject> recommendations(State state) {
        return state.named("b.recommendations", ArrayList::new);
    }

    /** mobile → searched keywords, oldest first. */
    public static Map<String, List<String>> searchHistory(State state) {
        return state.named("b.searchHistory", HashMap::new);
    }

    /** The IM profile of a user (name, url, phoneNum), made from the user record on first use. */
    public static JsonObject profiles(State state, JsonObject user) {
        synchronized (state) {
            int seq = intOf(user, "seq");
            JsonObject profile = state.profile(seq);
            if (profile == null) {
                profile = new JsonObject();
                profile.addProperty("seq", seq);
                profile.addProperty("name", "");
                profile.addProperty("url", "");
                profile.addProperty("phoneNum", stringOf(user, "mobile"));
                state.putProfile(seq, profile);
            }
            return profile;
        }
    }

    // ---- mobile activation and binding ----------------------------------------------------------

    /** ?SEQ= → {status 400 "未捆绑手机号" when the user has no mobile; 200 "手机号已捆绑" / "手机号未激活"; data: the mobile}. */
    private Reply isActivated(Request request) {
        JsonObject user = state.userBySeq(request.param("SEQ", "seq"));
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        String mobile = stringOf(user, "mobile");
        if (mobile.isEmpty()) {
            return Reply.json(status(400, "未捆绑手机号"));
        }
        JsonObject answer = status(200, "0".equals(stringOf(user, "jihuo")) ? "手机号未激活" : "手机号已捆绑");
        answer.addProperty("data", mobile);
        return Reply.json(answer);
    }

    /** ?mobile= → a new SMS code is kept for the mobile. */
    private Reply activationCode(Request request) {
        String mobile = request.param("mobile");
        if (!isMobile(mobile)) {
            return Reply.json(status(400, "手机号格式不正确"));
        }
        state.issueSmsCode(mobile);
        return Reply.json(status(200, "验证码已发送"));
    }

    /** ?SEQ=&mobile=&code= → the user's own mobile is activated when the code is the one sent to it. */
    private Reply activate(Request request) {
        JsonObject user = state.userBySeq(request.param("SEQ"));
        String mobile = request.param("mobile");
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        if (mobile == null || !mobile.equals(stringOf(user, "mobile"))) {
            return Reply.json(status(400, "手机号与账号不一致"));
        }
        if (!state.smsCodeMatches(mobile, request.param("code"))) {
            return Reply.json(status(400, "验证码错误"));
        }
        state.useSmsCode(mobile);
        synchronized (state) {
            user.addProperty("jihuo", "1");
        }
        return Reply.json(status(200, "激活成功"));
    }

    /** ?SEQ=&mobile=&code= → binds the mobile to the user (activated) when no other user has it and the code matches. */
    private Reply bindMobile(Request request) {
        JsonObject user = state.userBySeq(request.param("SEQ"));
        String mobile = request.param("mobile");
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        if (!isMobile(mobile)) {
            return Reply.json(status(400, "手机号格式不正确"));
        }
        synchronized (state) {
            JsonObject owner = state.userByMobile(mobile);
            if (owner != null && owner != user) {
                return Reply.json(status(400, "该手机号已被其他账号捆绑"));
            }
            if (!state.smsCodeMatches(mobile, request.param("code"))) {
                return Reply.json(status(400, "验证码错误"));
            }
            state.useSmsCode(mobile);
            user.addProperty("mobile", mobile);
            user.addProperty("jihuo", "1");
        }
        return Reply.json(status(200, "捆绑成功"));
    }

    // ---- addresses -------------------------------------------------------------------------------

    /** ?SEQ= → SettingAddressList {status, data:[address…]}, the default (yn "1") first. */
    private Reply addressList(Request request) {
        JsonObject user = state.userBySeq(request.param("SEQ", "seq"));
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        JsonArray data = new JsonArray();
        synchronized (state) {
            List<JsonObject> list = addresses(state).get(intOf(user, "seq"));
            if (list != null) {
                for (JsonObject address : list) {
                    if ("1".equals(stringOf(address, "yn"))) {
                        data.add(address.deepCopy());
                    }
                }
                for (JsonObject address : list) {
                    if (!"1".equals(stringOf(address, "yn"))) {
                        data.add(address.deepCopy());
                    }
                }
            }
        }
        JsonObject answer = status(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /**
     * JSON {seq, username, phone, provice, city, street, adressdetail, lat, lng, YN …} → a new address of the user;
     * the user's first address becomes the default.
     */
    private Reply addAddress(Request request) {
        JsonObject user = state.userBySeq(request.param("seq", "SEQ"));
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        String username = request.param("username");
        String phone = request.param("phone");
        String detail = request.param("adressdetail");
        if (isBlank(username) || isBlank(detail)) {
            return Reply.json(status(400, "收货人和地址不能为空"));
        }
        if (!isMobile(phone)) {
            return Reply.json(status(400, "手机号格式不正确"));
        }
        synchronized (state) {
            int seq = intOf(user, "seq");
            List<JsonObject> list = addresses(state).computeIfAbsent(seq, key -> new ArrayList<>());
            int id = state.number("b.nextAddressId") + 1;
            state.setNumber("b.nextAddressId", id);
            JsonObject address = new JsonObject();
            address.addProperty("id", id);
            address.addProperty("seq", seq);
            address.addProperty("username", username);
            address.addProperty("phone", phone);
            for (String name : new String[]{"provice", "city", "area", "street", "community", "company", "postnumber"}) {
                address.addProperty(name, request.paramOr(name, ""));
            }
            address.addProperty("adressdetail", detail);
            address.addProperty("lat", request.doubleParam("lat", 0));
            address.addProperty("lng", request.doubleParam("lng", 0));
            address.addProperty("yn", list.isEmpty() || "1".equals(request.param("YN")) ? "1" : "0");
            if ("1".equals(stringOf(address, "yn"))) {
                for (JsonObject other : list) {
                    other.addProperty("yn", "0");
                }
            }
            list.add(address);
        }
        return Reply.json(status(200, "添加成功"));
    }

    /** ?id= → the address is removed. */
    private Reply deleteAddress(Request request) {
        int id = request.intParam("id", -1);
        synchronized (state) {
            for (List<JsonObject> list : addresses(state).values()) {
                for (JsonObject address : list) {
                    if (intOf(address, "id") == id) {
                        list.remove(address);
                        return Reply.json(status(200, "删除成功"));
                    }
                }
            }
        }
        return Reply.json(status(400, "地址不存在"));
    }

    /** ?SEQ=&id= → that address of the user becomes the default, the others not. */
    private Reply defaultAddress(Request request) {
        JsonObject user = state.userBySeq(request.param("SEQ"));
        int id = request.intParam("id", -1);
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        synchronized (state) {
            List<JsonObject> list = addresses(state).get(intOf(user, "seq"));
            JsonObject chosen = null;
            if (list != null) {
                for (JsonObject address : list) {
                    if (intOf(address, "id") == id) {
                        chosen = address;
                    }
                }
            }
            if (chosen == null) {
                return Reply.json(status(400, "地址不存在"));
            }
            for (JsonObject address : list) {
                address.addProperty("yn", address == chosen ? "1" : "0");
            }
        }
        return Reply.json(status(200, "设置成功"));
    }

    // ---- recommendations, red packets -----------------------------------------------------------------

    /**
     * JSON {rmmobile, username, shopmobile, (shopname, provice, city, area, street, adressdetail)} → the customer ("C")
     * or merchant ("S") is recorded; refused when the mobile is already a user or was recommended before.
     */
    private Reply recommend(Request request, String kind) {
        String mobile = request.param("shopmobile");
        if (!isMobile(mobile) || isBlank(request.param("username"))) {
            return Reply.json(status(400, "姓名和手机号不能为空"));
        }
        if ("S".equals(kind) && (isBlank(request.param("shopname")) || isBlank(request.param("adressdetail")))) {
            return Reply.json(status(400, "店名和地址不能为空"));
        }
        synchronized (state) {
            if ("C".equals(kind) && state.userByMobile(mobile) != null) {
                return Reply.json(status(400, "该手机号已注册，不能重复推荐"));
            }
            for (JsonObject old : recommendations(state)) {
                if (kind.equals(stringOf(old, "kind")) && mobile.equals(stringOf(old, "shopmobile"))) {
                    return Reply.json(status(400, "该手机号已被推荐"));
                }
            }
            JsonObject record = request.jsonObject() == null ? new JsonObject() : request.jsonObject().deepCopy();
            record.addProperty("kind", kind);
            record.addProperty("time", now());
            recommendations(state).add(record);
        }
        return Reply.json(status(200, "C".equals(kind) ? "成功推荐！恭喜成功推荐一个客户" : "推荐成功，等待审核"));
    }

    /** ?seq= → BalanceBean {status, data:[{topUpMoney, topUpTime, topUptype}]}, newest first. */
    private Reply redPackets(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        int seq = intOf(user, "seq");
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : state.list("redPackets")) {
            if (intOf(element.getAsJsonObject(), "seq") == seq) {
                records.add(element.getAsJsonObject().deepCopy());
            }
        }
        records.sort((a, b) -> stringOf(b, "topUpTime").compareTo(stringOf(a, "topUpTime")));
        JsonArray data = new JsonArray();
        records.forEach(data::add);
        JsonObject answer = status(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    // ---- merchant upgrade ---------------------------------------------------------------------------

    /** ?SEQ= → ApplicationInformationBean {status 200, data: the application} or 400 when the user has none yet. */
    private Reply shopperApplication(Request request) {
        JsonObject user = state.userBySeq(request.param("SEQ"));
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        JsonObject application;
        synchronized (state) {
            application = shoppers(state).get(intOf(user, "seq"));
            application = application == null ? null : application.deepCopy();
        }
        if (application == null) {
            return Reply.json(status(400, "暂无申请资料"));
        }
        JsonObject answer = status(200, OK);
        answer.add("data", application);
        return Reply.json(answer);
    }

    /**
     * ?seq= → UserInfoBean {status, data:{Shopname, Provice, City, Adressdetail, Passstateyn, … image URLs}}: the
     * application when there is one, else the user's own record (Passstateyn of the user).
     */
    private Reply shopperInfo(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        JsonObject data = new JsonObject();
        synchronized (state) {
            JsonObject application = shoppers(state).get(intOf(user, "seq"));
            JsonObject photos = shopperPhotos(state, intOf(user, "seq"));
            JsonObject from = application != null ? application : user;
            data.addProperty("Shopname", stringOf(from, "shopname"));
            data.addProperty("Provice", stringOf(from, "provice"));
            data.addProperty("City", stringOf(from, "city"));
            data.addProperty("Adressdetail", stringOf(from, "adressdetail"));
            data.addProperty("Contact", stringOf(from, "contact"));
            data.addProperty("Telephone", stringOf(from, "telephone"));
            data.addProperty("Keyword", stringOf(from, "keyword"));
            data.addProperty("Servertime", stringOf(from, "servertime"));
            data.addProperty("Serverfanwei", stringOf(from, "serverfanwei"));
            data.addProperty("Zhizhaono", stringOf(from, "zhizhaoNo"));
            data.addProperty("Shenfengno", stringOf(from, "shenfengNo"));
            data.addProperty("Mobile", stringOf(user, "mobile"));
            data.addProperty("Userid", stringOf(user, "username"));
            data.addProperty("checkemail", stringOf(from, "checkemail"));
            data.addProperty("Lat", doubleOf(from, "lat"));
            data.addProperty("Lng", doubleOf(from, "lng"));
            data.addProperty("Passstateyn", application != null ? stringOf(application, "passstateYN") : stringOf(user, "passstateyn"));
            data.addProperty("Mark", application != null ? stringOf(application, "mark") : "");
            for (String image : new String[]{"shop_img", "zhizhao_img", "shenfeng_img", "shenfengB_img", "qita_img"}) {
                data.addProperty(image, stringOf(photos, image));
            }
        }
        JsonObject answer = status(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /**
     * JSON {SEQ, shopname, provice, city, area, adressdetail, community, lng, lat, serverfanwei, smallfanwei, servertime,
     * keyword, contact, telephone, zhizhaoNo, shenfengNo, checkemail, …} → the application is stored, under review
     * (passstateYN "0"); refused when a required value is missing or the user is already a merchant.
     */
    private Reply submitShopper(Request request) {
        JsonObject body = request.jsonObject();
        JsonObject user = state.userBySeq(request.param("SEQ"));
        if (user == null || body == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        for (String name : new String[]{"shopname", "provice", "city", "adressdetail", "serverfanwei", "contact", "telephone", "zhizhaoNo", "shenfengNo"}) {
            if (isBlank(request.param(name))) {
                return Reply.json(status(400, "资料不完整：" + name));
            }
        }
        synchronized (state) {
            if ("1".equals(stringOf(user, "passstateyn")) && "2".equals(stringOf(user, "usertype"))) {
                return Reply.json(status(400, "已是商家，无需重复申请"));
            }
            int seq = intOf(user, "seq");
            JsonObject application = body.deepCopy();
            application.remove("url");
            for (Map.Entry<String, JsonElement> photo : shopperPhotos(state, seq).entrySet()) {
                application.add(photo.getKey(), photo.getValue().deepCopy());
            }
            application.addProperty("SEQ", seq);
            application.addProperty("passstateYN", "0");
            application.addProperty("mobile", stringOf(user, "mobile"));
            application.addProperty("username", stringOf(user, "username"));
            shoppers(state).put(seq, application);
            user.addProperty("passstateyn", "0");
        }
        return Reply.json(status(200, "提交成功"));
    }

    /** The picture URL of each merchant photo file name (shop1 → shop_img …). */
    private static final String[][] SHOPPER_PHOTOS = {{"shop1", "shop_img"}, {"zhizhao", "zhizhao_img"},
            {"shenfeng", "shenfeng_img"}, {"shenfengB", "shenfengB_img"}, {"QTzheng", "qita_img"}};

    /**
     * Form {bytestr (base64), path, width, height, mode, fileName, fileExt} → text "1" when the picture is stored, "0"
     * when it is empty or not base64. A merchant photo (path …/shopperDoc/D{seq}/…) becomes that user's application photo.
     */
    private Reply uploadPicture(Request request) {
        String picture = request.param("bytestr");
        String path = request.paramOr("path", "");
        String fileName = request.paramOr("fileName", "");
        try {
            if (isBlank(picture) || java.util.Base64.getMimeDecoder().decode(picture).length == 0) {
                return Reply.text(200, "text/plain;charset=utf-8", "0");
            }
        } catch (IllegalArgumentException e) {
            return Reply.text(200, "text/plain;charset=utf-8", "0");
        }
        String file = path + fileName + request.paramOr("fileExt", "");
        synchronized (state) {
            pictures(state).put(file, picture);
            java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("shopperDoc/D(\\d+)/").matcher(path);
            if (matcher.find()) {
                int seq = Integer.parseInt(matcher.group(1));
                for (String[] photo : SHOPPER_PHOTOS) {
                    if (photo[0].equals(fileName)) {
                        String url = "http://media.example/shopperDoc/D" + seq + "/" + fileName + request.paramOr("fileExt", "");
                        shopperPhotos(state, seq).addProperty(photo[1], url);
                        JsonObject application = shoppers(state).get(seq);
                        if (application != null) {
                            application.addProperty(photo[1], url);
                        }
                    }
                }
            }
        }
        return Reply.text(200, "text/plain;charset=utf-8", "1");
    }

    /** The photos a user has sent for a merchant application ({shop_img: url …}). */
    private static JsonObject shopperPhotos(State state, int seq) {
        Map<Integer, JsonObject> photos = state.named("b.shopperPhotos", HashMap::new);
        return photos.computeIfAbsent(seq, key -> new JsonObject());
    }

    /** ?SEQ= → the photos of an existing application are submitted for review again. */
    private Reply submitPhotos(Request request) {
        JsonObject user = state.userBySeq(request.param("SEQ"));
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        synchronized (state) {
            JsonObject application = shoppers(state).get(intOf(user, "seq"));
            if (application == null) {
                return Reply.json(status(400, "请先上传基本信息"));
            }
            application.addProperty("passstateYN", "0");
        }
        return Reply.json(status(200, "提交成功"));
    }

    /** ?seq= → AgentInfoBean {status, data: the agent's record} for an agent (user type 4), else 400. */
    private Reply agentInfo(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        if (user == null || !"4".equals(stringOf(user, "usertype"))) {
            return Reply.json(status(400, "不是代理商"));
        }
        JsonObject data;
        synchronized (state) {
            data = user.deepCopy();
        }
        data.remove("pwd");
        JsonObject answer = status(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** The regions whose parent code is given, as [{id, name}] (the caller wraps the array itself). */
    private Reply regions(String parent) {
        JsonArray list = new JsonArray();
        for (JsonElement element : state.list("areas")) {
            JsonObject area = element.getAsJsonObject();
            if (stringOf(area, "parent").equals(parent == null ? "" : parent)) {
                JsonObject region = new JsonObject();
                region.addProperty("id", stringOf(area, "code"));
                region.addProperty("name", stringOf(area, "name"));
                list.add(region);
            }
        }
        return Reply.json(list);
    }

    /** → ClassifysBean {code, result:[{id, name, listDealerGroupVM:[{id, dealerName}]}]}: business types and their groups. */
    private Reply dealerGroups(Request request) {
        JsonArray result = new JsonArray();
        for (JsonElement element : state.list("fastBusinessTypes")) {
            JsonObject type = element.getAsJsonObject();
            JsonObject group = new JsonObject();
            group.addProperty("id", intOf(type, "id"));
            group.addProperty("name", stringOf(type, "businessTypeName"));
            JsonArray dealers = new JsonArray();
            for (JsonElement d : state.list("fastDealerGroups")) {
                JsonObject dealer = d.getAsJsonObject();
                if (intOf(dealer, "businessTypeId") == intOf(type, "id")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", intOf(dealer, "id"));
                    item.addProperty("dealerName", stringOf(dealer, "dealerName"));
                    dealers.add(item);
                }
            }
            group.add("listDealerGroupVM", dealers);
            result.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("result", result);
        return Reply.json(answer);
    }

    // ---- map list ----------------------------------------------------------------------------------

    /**
     * ?lat&lng&distance&shopname (category name)&provice&pageIndex&pageSize → LocationShopListRoot {data:[shop]}: the shops
     * of that category (or name) within the distance (m), nearest first, one page.
     */
    private Reply nearbyMerchants(Request request) {
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        double distance = request.doubleParam("distance", 5000);
        String name = request.paramOr("shopname", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.list("shops")) {
            JsonObject shop = element.getAsJsonObject();
            double metres = metres(lat, lng, doubleOf(shop, "lat"), doubleOf(shop, "lng"));
            boolean matches = name.isEmpty() || stringOf(shop, "serverFanWei").contains(name) || stringOf(shop, "shopName").contains(name);
            if (matches && metres <= distance) {
                JsonObject item = new JsonObject();
                item.addProperty("SEQ", String.valueOf(intOf(shop, "seq")));
                item.addProperty("shopname", stringOf(shop, "shopName"));
                item.addProperty("adressdetail", stringOf(shop, "adressDetail"));
                item.addProperty("mobile", stringOf(shop, "mobile"));
                item.addProperty("serverfanwei", stringOf(shop, "serverFanWei"));
                item.addProperty("lat", doubleOf(shop, "lat"));
                item.addProperty("lng", doubleOf(shop, "lng"));
                item.addProperty("distance", Math.round(metres));
                item.addProperty("URL", stringOf(shop, "shopHeadImgPath"));
                found.add(item);
            }
        }
        found.sort((a, b) -> Double.compare(doubleOf(a, "distance"), doubleOf(b, "distance")));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.add("data", page(found, request.intParam("pageIndex", 1), request.intParam("pageSize", 15)));
        return Reply.json(answer);
    }

    // ---- IM profile --------------------------------------------------------------------------------

    /** ?strs=seq,seq… → HeadPortraitBean {status, data:{users:[{seq, name, url, phoneNum}]}}; 400 when none is a user. */
    private Reply findBySeqs(Request request) {
        JsonArray users = new JsonArray();
        String seqs = request.paramOr("strs", "");
        for (String seq : seqs.split(",")) {
            JsonObject user = state.userBySeq(seq.trim());
            if (user != null) {
                synchronized (state) {
                    users.add(profiles(state, user).deepCopy());
                }
            }
        }
        if (users.size() == 0) {
            return Reply.json(status(400, "用户不存在"));
        }
        JsonObject data = new JsonObject();
        data.add("users", users);
        JsonObject answer = status(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** ?seq=&name= → the nickname is changed (1 to 8 characters). */
    private Reply nickname(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        String name = request.param("name");
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        if (isBlank(name) || name.trim().length() > 8) {
            return Reply.json(status(400, "昵称为1到8个字"));
        }
        synchronized (state) {
            profiles(state, user).addProperty("name", name.trim());
        }
        return Reply.json(status(200, "修改成功"));
    }

    /**
     * Multipart {seq, file} → PersonalDataBean {status, msg, data: the new avatar URL}; the profile's url points at
     * it from then on. A request without a file part is refused.
     */
    private Reply avatarUpload(Request request) {
        Map<String, String> parts = multipartText(request);
        JsonObject user = state.userBySeq(parts.get("seq"));
        if (user == null) {
            return Reply.json(status(400, "用户不存在"));
        }
        byte[] file = multipartFile(request);
        if (file == null || file.length == 0) {
            return Reply.json(status(400, "请选择图片"));
        }
        int seq = intOf(user, "seq");
        String url = "http://ndhimg.mall.example/head/" + seq + "_" + System.currentTimeMillis() + ".jpg";
        synchronized (state) {
            profiles(state, user).addProperty("url", url);
        }
        JsonObject answer = status(200, "上传成功");
        answer.addProperty("data", url);
        return Reply.json(answer);
    }

    // ---- Me tab -------------------------------------------------------------------------------------

    /** ?mobile= → WelfareBean {code 200} when the mobile is a welfare-service member, else 400. */
    private Reply welfareMember(Request request) {
        String mobile = request.paramOr("mobile", "");
        for (JsonElement element : state.list("welfareMembers")) {
            if (element.getAsString().equals(mobile)) {
                return Reply.json(code(200, "福利社会员"));
            }
        }
        return Reply.json(code(400, "不是福利社会员"));
    }

    /** → LifeRoot {status, data: 1 when the perimeter-life back office is open (seed perimeterOpen), else 0}. */
    private Reply perimeterOpen(Request request) {
        JsonObject answer = status(200, OK);
        answer.addProperty("data", state.number("perimeterOpen"));
        return Reply.json(answer);
    }

    /** JSON {seq, mobile, name, phoneNumber, duration} → the call is recorded. */
    private Reply callDuration(Request request) {
        JsonObject body = request.jsonObject();
        if (body == null || isBlank(request.param("phoneNumber"))) {
            return Reply.json(status(400, "参数错误"));
        }
        synchronized (state) {
            JsonObject call = body.deepCopy();
            call.addProperty("time", now());
            state.list("b.calls").add(call);
        }
        return Reply.json(status(200, OK));
    }

    /** JSON {username (mobile), password} → DlRoot {type 1} and a session cookie for an agent (user type 4) whose password matches, else type 0. */
    private Reply agentLogin(Request request) {
        JsonObject user = state.userByAccount(request.param("username"));
        JsonObject answer = new JsonObject();
        boolean ok = user != null && "4".equals(stringOf(user, "usertype")) && state.passwordMatches(user, request.param("password"));
        answer.addProperty("type", ok ? 1 : 0);
        answer.addProperty("message", ok ? "登录成功" : "账号或密码错误");
        Reply reply = Reply.json(answer);
        return ok ? reply.header("Set-Cookie", "SessionId=" + state.issueToken(intOf(user, "seq")) + "; Path=/; HttpOnly") : reply;
    }

    /** JSON {strUser, strPwd} → text "0" when the account and password match, "1" otherwise. */
    private Reply saleLogin(Request request) {
        JsonObject user = state.userByAccount(request.param("strUser"));
        boolean ok = user != null && state.passwordMatches(user, request.param("strPwd"));
        return Reply.text(200, "text/plain;charset=utf-8", ok ? "0" : "1");
    }

    /** /trade/balanceSelect/{seq} → FreightMoneyRoot {code, codeDesc, data:{balance}} (seed freightBalances, else 0.00). */
    private Reply freightBalance(Request request) {
        String seq = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonObject user = state.userBySeq(seq);
        if (user == null) {
            return Reply.json(codeDesc(400, "用户不存在"));
        }
        JsonObject balances = state.object("freightBalances");
        String balance = balances != null && balances.has(seq) ? balances.get(seq).getAsString() : "0.00";
        JsonObject data = new JsonObject();
        data.addProperty("balance", balance);
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** ?loginName= → LoginNameCodeRoot {code, codeDesc, data:{invitationCode}}: one code per user, kept. */
    private Reply invitationCode(Request request) {
        JsonObject user = state.userByMobile(request.param("loginName"));
        if (user == null) {
            return Reply.json(codeDesc(400, "用户不存在"));
        }
        String code;
        synchronized (state) {
            Map<Integer, String> codes = state.named("freight.invitationCodes", HashMap::new);
            code = codes.computeIfAbsent(intOf(user, "seq"), seq -> String.format("YQ%06d", seq));
        }
        JsonObject data = new JsonObject();
        data.addProperty("invitationCode", code);
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** JSON {userId, status} → the courier's work status (1 on duty, 0 off) is kept; answers {code 200, codeDesc 操作成功}. */
    private Reply workStatus(Request request) {
        JsonObject user = state.userBySeq(request.param("userId"));
        if (user == null) {
            return Reply.json(codeDesc(400, "用户不存在"));
        }
        synchronized (state) {
            Map<Integer, String> status = state.named("freight.workStatus", HashMap::new);
            status.put(intOf(user, "seq"), request.paramOr("status", "0"));
        }
        return Reply.json(codeDesc(200, "操作成功"));
    }

    // ---- search -------------------------------------------------------------------------------------

    /** JSON {mobile} → HistorySearchRoot {code, data:{mobile, searchName:[…]}} (oldest first). */
    private Reply getHistory(Request request) {
        String mobile = request.paramOr("mobile", "");
        JsonArray names = new JsonArray();
        synchronized (state) {
            List<String> list = searchHistory(state).get(mobile);
            if (list != null) {
                list.forEach(names::add);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        data.add("searchName", names);
        JsonObject answer = code(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** JSON {mobile, searchName} → the keyword is added (moved to the end when searched before). */
    private Reply saveHistory(Request request) {
        String mobile = request.param("mobile");
        String name = request.param("searchName");
        if (isBlank(mobile) || isBlank(name)) {
            return Reply.json(code(400, "参数错误"));
        }
        synchronized (state) {
            List<String> list = searchHistory(state).computeIfAbsent(mobile, key -> new ArrayList<>());
            list.remove(name.trim());
            list.add(name.trim());
        }
        JsonObject answer = code(200, OK);
        answer.addProperty("data", true);
        return Reply.json(answer);
    }

    /** JSON {mobile} → the user's keywords are removed. */
    private Reply deleteHistory(Request request) {
        synchronized (state) {
            searchHistory(state).remove(request.paramOr("mobile", ""));
        }
        JsonObject answer = code(200, OK);
        answer.addProperty("data", true);
        return Reply.json(answer);
    }

    /**
     * JSON {keyword, lat, lng, pageIndex, pageSize} → FastShoppingNearbyGoodsRoot {code, data:[goods with shop, distance]}:
     * the goods whose name holds the keyword, nearest shop first.
     */
    private Reply searchGoods(Request request) {
        String keyword = request.paramOr("keyword", "").trim();
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.list("fastGoods")) {
            JsonObject goods = element.getAsJsonObject();
            JsonObject shop = fastShop(intOf(goods, "seq"));
            if (!keyword.isEmpty() && stringOf(goods, "goodsName").contains(keyword) && shop != null) {
                JsonObject item = goods.deepCopy();
                item.remove("loc");
                item.addProperty("distance", Math.round(metres(lat, lng, doubleOf(shop, "lat"), doubleOf(shop, "lng"))));
                JsonObject shopView = new JsonObject();
                for (String name : new String[]{"seq", "shopName", "mobile", "telephone", "province", "city", "area", "street",
                        "adressDetail", "shopHeadImgPath", "serverTime", "dealName"}) {
                    if (shop.has(name)) {
                        shopView.add(name, shop.get(name).deepCopy());
                    }
                }
                shopView.addProperty("lat", doubleOf(shop, "lat"));
                shopView.addProperty("lng", doubleOf(shop, "lng"));
                item.add("shop", shopView);
                found.add(item);
            }
        }
        found.sort((a, b) -> Double.compare(doubleOf(a, "distance"), doubleOf(b, "distance")));
        JsonObject answer = code(200, OK);
        answer.add("data", page(found, request.intParam("pageIndex", 1), request.intParam("pageSize", 10)));
        return Reply.json(answer);
    }

    /**
     * JSON {keyword, lat, lng, pageIndex, pageSize} → SearchListEntity {code, data:[{seq, shopName, shopHeadImgPath,
     * adressDetail, telephone, serverTime, dealName, eva}]}: the shops whose name, keywords or group hold the keyword.
     */
    private Reply searchShops(Request request) {
        String keyword = request.paramOr("keyword", "").trim();
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        Predicate<JsonObject> matches = shop -> !keyword.isEmpty() && (stringOf(shop, "shopName").contains(keyword)
                || stringOf(shop, "keyword").contains(keyword) || stringOf(shop, "dealName").contains(keyword));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.list("fastShops")) {
            JsonObject shop = element.getAsJsonObject();
            if (matches.test(shop)) {
                JsonObject item = new JsonObject();
                item.addProperty("seq", intOf(shop, "seq"));
                item.addProperty("shopName", stringOf(shop, "shopName"));
                item.addProperty("shopHeadImgPath", stringOf(shop, "shopHeadImgPath"));
                item.addProperty("adressDetail", stringOf(shop, "adressDetail"));
                item.addProperty("telephone", stringOf(shop, "telephone"));
                item.addProperty("serverTime", stringOf(shop, "serverTime"));
                item.addProperty("dealName", stringOf(shop, "dealName"));
                item.addProperty("eva", (int) Math.round(doubleOf(shop, "eva")));
                item.addProperty("distance", Math.round(metres(lat, lng, doubleOf(shop, "lat"), doubleOf(shop, "lng"))));
                found.add(item);
            }
        }
        found.sort((a, b) -> Double.compare(doubleOf(a, "distance"), doubleOf(b, "distance")));
        JsonObject answer = code(200, OK);
        answer.add("data", page(found, request.intParam("pageIndex", 1), request.intParam("pageSize", 10)));
        return Reply.json(answer);
    }

    private JsonObject fastShop(int seq) {
        for (JsonElement element : state.list("fastShops")) {
            if (intOf(element.getAsJsonObject(), "seq") == seq) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- helpers ------------------------------------------------------------------------------------

    private static JsonArray page(List<JsonObject> items, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < items.size() && i < from + pageSize; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    /** Distance in metres between two points (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The text parts of a multipart/form-data body. */
    static Map<String, String> multipartText(Request request) {
        Map<String, String> parts = new HashMap<>();
        for (String[] part : multipartParts(request)) {
            if (part[1] == null) {
                parts.put(part[0], part[2]);
            }
        }
        return parts;
    }

    /** The content of the first file part of a multipart/form-data body (as the body text held it), or null. */
    static byte[] multipartFile(Request request) {
        for (String[] part : multipartParts(request)) {
            if (part[1] != null) {
                return part[2].getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** Parts as {name, filename or null, content}. */
    private static List<String[]> multipartParts(Request request) {
        List<String[]> parts = new ArrayList<>();
        String type = request.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String body = new String(request.body.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        for (String chunk : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = chunk.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = chunk.substring(0, headerEnd);
            String content = chunk.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            if (name == null) {
                continue;
            }
            String filename = attribute(headers, "filename");
            String value = filename == null ? new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : content;
            parts.add(new String[]{name, filename, value});
        }
        return parts;
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** {code, message} (local quick purchase style). */
    private static JsonObject code(int code, String message) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("message", message);
        return object;
    }
}
