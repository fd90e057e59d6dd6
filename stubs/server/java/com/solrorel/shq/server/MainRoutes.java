// Stand-in for the backends of the start, login and main screens: user REST login/SMS/password/register/menus, IM profile, oto token, update, home modules, logistics identity.
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static com.solrorel.shq.server.Routes.codeDesc;
import static com.solrorel.shq.server.Routes.distance;
import static com.solrorel.shq.server.Routes.doubleOf;
import static com.solrorel.shq.server.Routes.intOf;
import static com.solrorel.shq.server.Routes.isMobile;
import static com.solrorel.shq.server.Routes.now;
import static com.solrorel.shq.server.Routes.page;
import static com.solrorel.shq.server.Routes.status;
import static com.solrorel.shq.server.Routes.stringOf;

/**
 * Endpoints of the start, login and main screens, answered in the shapes their callers parse:
 * <ul>
 * <li>user REST (:90): {@code /rest/user/login.json} (LoginBean), {@code QueryShopperBYuser.json} (FindUsernameValidation),
 * {@code /rest/SMS/codeV2.json}, {@code CheckYanZhengCode.json}, {@code ResetPwd.json}, {@code pwdNew.json},
 * {@code /rest/user/verifi_phone.json}, {@code /rest/Verify/captcha.json} (RegistrationGetCode: status, msg),
 * {@code /rest/user/addUsers.json} (Registration), {@code /rest/menu/smaMenu.json} (ClassifyBean / ItemCodeRoot);</li>
 * <li>IM profile (:60) {@code /rest/user/useradd}; oto (:8201) {@code /api/user/author/shq/token} (TokenBean);</li>
 * <li>update {@code /api/APPManagement/GetAPPVersion} (APPVersionVM) and the APK download;</li>
 * <li>home {@code /api/lifeHomeModule} (NewTowShqHomeModel / RotationChartBean), {@code /api/getVersionCode} (SYVersionCodeBean);</li>
 * <li>logistics users (:24881) {@code /users/userVerify} (ReUserveriftBean / UserVerifyRoot).</li>
 * </ul>
 * SMS codes are not in any answer: read them with {@link State#smsCode} or {@code GET http://stand-in.debug/sms?mobile=}.
 */
public class MainRoutes implements Routes {
    private static final String OK = "成功";

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.on("/rest/user/login.json", this::login);
        server.on("/rest/user/QueryShopperBYuser.json", this::queryShopperByUser);
        server.on("/rest/SMS/codeV2.json", this::sendSmsCode);
        server.on("/rest/SMS/CheckYanZhengCode.json", this::checkSmsCode);
        server.on("/rest/SMS/ResetPwd.json", this::resetPassword);
        server.on("/rest/SMS/pwdNew.json", this::changePassword);
        server.on("/rest/user/verifi_phone.json", this::verifyPhone);
        server.on("/rest/Verify/captcha.json", this::captcha);
        server.on("/rest/user/addUsers.json", this::addUser);
        server.on("/rest/menu/smaMenu.json", this::smallMenu);
        server.on("/rest/user/useradd", this::profileAdd);
        server.on("/api/user/author/shq/token", this::token);
        server.on("/api/APPManagement/GetAPPVersion", this::appVersion);
        server.on("update.example", "/download/*", this::download);
        server.on("/api/lifeHomeModule", this::homeModules);
        server.on("/api/getVersionCode", this::homeVersion);
        server.on("/users/userVerify", this::userVerify);
        server.on("/localQuickPurchase/shopMongo/findBroundShop", this::nearbyShops);
        server.on("/localQuickPurchase/goodsMongo/getLikeGoodsList", this::likedGoods);
        for (String type : new String[]{"*.png", "*.jpg", "*.jpeg", "*.gif"}) {
            server.on(type, this::image);
        }
    }

    // ---- login --------------------------------------------------------------------------------

    /** {LoginAccount, pwd, selectType (0 mobile, 1 user name), Type} → LoginBean {status, msg, data:[user, login record, identity]}. */
    private Reply login(Request request) {
        String account = request.param("LoginAccount");
        String password = request.param("pwd");
        String selectType = request.param("selectType");
        JsonObject user;
        if ("0".equals(selectType)) {
            user = state.userByMobile(account);
        } else if ("1".equals(selectType)) {
            user = state.userByUsername(account);
        } else {
            user = state.userByAccount(account);
        }
        if (user == null) {
            return Reply.json(status(400, "账号不存在"));
        }
        if (!state.passwordMatches(user, password)) {
            return Reply.json(status(400, "用户名或密码错误"));
        }
        String now = now();
        synchronized (state) {
            user.addProperty("logincount", intOf(user, "logincount") + 1);
            user.addProperty("lastlogintime", now);
        }
        JsonObject record = new JsonObject();
        record.addProperty("seq", intOf(user, "seq"));
        record.addProperty("logincount", intOf(user, "logincount"));
        record.addProperty("lastlogintime", now);
        record.addProperty("lastip", request.header("X-Forwarded-For"));

        JsonArray data = new JsonArray();
        data.add(publicUser(user));
        data.add(record);
        data.add(identity(intOf(user, "seq")));
        JsonObject answer = status(200, "登录成功");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** Type and status of the user's logistics identity (1 user / 2 driver), as the third login record. */
    private JsonObject identity(int seq) {
        JsonObject logistics = state.logisticsUser(seq);
        JsonObject identity = new JsonObject();
        int type = logistics == null ? 1 : intOf(logistics, "type");
        int status = logistics == null ? 0 : intOf(logistics, "status");
        identity.addProperty("type", String.valueOf(type));
        identity.addProperty("typeDesc", type == 2 ? "司机" : "用户");
        identity.addProperty("status", String.valueOf(status));
        identity.addProperty("statusDesc", status == 0 ? "正常" : "受限");
        return identity;
    }

    // ---- find / reset / change password -------------------------------------------------------

    /** ?user= → FindUsernameValidation {status, msg, data:[{comeFrom, mobile, checkemail, SEQ}]}. */
    private Reply queryShopperByUser(Request request) {
        JsonObject user = state.userByAccount(request.param("user"));
        if (user == null) {
            return Reply.json(status(400, "该用户不存在"));
        }
        JsonObject item = new JsonObject();
        item.addProperty("comeFrom", stringOf(user, "comefrom"));
        item.addProperty("mobile", stringOf(user, "mobile"));
        item.add("checkemail", user.get("checkemail"));
        item.addProperty("SEQ", intOf(user, "seq"));
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject answer = status(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** ?mobile= → a new SMS code is kept for the mobile (registration and find-password both use it). */
    private Reply sendSmsCode(Request request) {
        String mobile = request.param("mobile");
        if (!isMobile(mobile)) {
            return Reply.json(status(400, "手机号格式不正确"));
        }
        state.issueSmsCode(mobile);
        return Reply.json(status(200, "验证码已发送"));
    }

    /** ?mobile=&code= → 200 and SEQ when the code is the one sent; the user may then reset the password once. */
    private Reply checkSmsCode(Request request) {
        String mobile = request.param("mobile");
        String code = request.param("code", "yzm", "verifyCode");
        if (!state.smsCodeMatches(mobile, code)) {
            return Reply.json(status(400, "验证码错误"));
        }
        JsonObject user = state.userByMobile(mobile);
        if (user == null) {
            return Reply.json(status(400, "该手机号未注册"));
        }
        state.useSmsCode(mobile);
        state.allowReset(intOf(user, "seq"));
        JsonObject item = new JsonObject();
        item.addProperty("SEQ", intOf(user, "seq"));
        item.addProperty("mobile", mobile);
        item.addProperty("username", stringOf(user, "username"));
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject answer = status(200, "验证成功");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** ?SEQ=&Pwd= → sets the password, only after CheckYanZhengCode passed for that user. */
    private Reply resetPassword(Request request) {
        JsonObject user = state.userBySeq(request.param("SEQ"));
        String password = request.param("Pwd", "pwd");
        if (user == null) {
            return Reply.json(status(400, "该用户不存在"));
        }
        if (password == null || password.length() < 5) {
            return Reply.json(status(400, "密码格式不正确"));
        }
        if (!state.takeReset(intOf(user, "seq"))) {
            return Reply.json(status(400, "请先验证手机号"));
        }
        state.setPassword(user, password);
        return Reply.json(status(200, "密码重置成功"));
    }

    /** ?SEQ=&pwd=&newPwd= → changes the password when the old one matches. */
    private Reply changePassword(Request request) {
        JsonObject user = state.userBySeq(request.param("SEQ"));
        if (user == null) {
            return Reply.json(status(400, "该用户不存在"));
        }
        if (!state.passwordMatches(user, request.param("pwd"))) {
            return Reply.json(status(400, "原密码不正确"));
        }
        String newPassword = request.param("newPwd");
        if (newPassword == null || newPassword.length() < 6) {
            return Reply.json(status(400, "新密码格式不正确"));
        }
        state.setPassword(user, newPassword);
        return Reply.json(status(200, "修改成功"));
    }

    // ---- registration -------------------------------------------------------------------------

    /** ?mobile= → 200 when the mobile is free, 400 when a user has it. */
    private Reply verifyPhone(Request request) {
        String mobile = request.param("mobile");
        if (!isMobile(mobile)) {
            return Reply.json(status(400, "手机号格式不正确"));
        }
        if (state.userByMobile(mobile) != null) {
            return Reply.json(status(400, "该手机号已注册"));
        }
        return Reply.json(status(200, "该手机号可以注册"));
    }

    /** ?mobile= → a new picture code for the mobile, in data (the screen draws it). */
    private Reply captcha(Request request) {
        String mobile = request.paramOr("mobile", "");
        JsonObject answer = status(200, OK);
        answer.addProperty("data", state.issueCaptcha(mobile));
        return Reply.json(answer);
    }

    /**
     * {username, pwd (or password), mobile, code (the SMS code), email, rmmobile (recommender)} →
     * Registration {status, msg, data: the new user}.
     */
    private Reply addUser(Request request) {
        String username = request.param("username", "userName");
        String password = request.param("pwd", "password");
        String mobile = request.param("mobile");
        String code = request.param("code", "yzm", "mobileCode");
        if (username == null || username.trim().isEmpty()) {
            return Reply.json(status(400, "请输入用户名"));
        }
        if (!isMobile(mobile)) {
            return Reply.json(status(400, "手机号格式不正确"));
        }
        if (password == null || password.length() < 6) {
            return Reply.json(status(400, "密码格式不正确"));
        }
        JsonObject user;
        synchronized (state) {
            if (state.userByUsername(username) != null) {
                return Reply.json(status(400, "该用户名已被注册"));
            }
            if (state.userByMobile(mobile) != null) {
                return Reply.json(status(400, "该手机号已注册"));
            }
            if (!state.smsCodeMatches(mobile, code)) {
                return Reply.json(status(400, "验证码错误"));
            }
            state.useSmsCode(mobile);
            user = new JsonObject();
            user.addProperty("username", username);
            user.addProperty("mobile", mobile);
            user.addProperty("pwd", password);
            user.addProperty("usertype", "3");
            user.addProperty("passstateyn", "0");
            user.addProperty("comefrom", "1");
            user.addProperty("checkemail", request.param("email"));
            user.addProperty("rmmobile", request.param("rmmobile", "recommendMobile"));
            user.addProperty("registtime", now());
            user.addProperty("logincount", 0);
            state.addUser(user);
        }
        JsonObject answer = status(200, "注册成功");
        answer.add("data", publicUser(user));
        return Reply.json(answer);
    }

    // ---- menus --------------------------------------------------------------------------------

    /** ?ITEM_CODE= → {status, msg, data:[{ITEM_CODE, CN, PARENT_CODE}]}: the children of that menu. */
    private Reply smallMenu(Request request) {
        int parent = request.intParam("ITEM_CODE", -1);
        JsonArray data = new JsonArray();
        for (JsonElement element : state.list("menus")) {
            JsonObject menu = element.getAsJsonObject();
            if (intOf(menu, "PARENT_CODE") == parent) {
                data.add(menu.deepCopy());
            }
        }
        JsonObject answer = status(200, OK);
        answer.add("data", data);
        return Reply.json(answer);
    }

    // ---- IM profile, token ----------------------------------------------------------------------

    /** Form {seq, name, sex, age, userClass, lat, lng, phoneNum} → the profile is stored (or updated). */
    private Reply profileAdd(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        if (user == null) {
            return Reply.json(code(400, "用户不存在"));
        }
        int seq = intOf(user, "seq");
        JsonObject profile = state.profile(seq);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("seq", seq);
        }
        for (String name : new String[]{"name", "sex", "age", "userClass", "phoneNum"}) {
            String value = request.param(name);
            if (value != null && (!value.isEmpty() || !profile.has(name))) {
                profile.addProperty(name, value);
            }
        }
        profile.addProperty("lat", request.doubleParam("lat", 0));
        profile.addProperty("lng", request.doubleParam("lng", 0));
        state.putProfile(seq, profile);
        JsonObject answer = code(200, "添加成功");
        answer.add("data", profile.deepCopy());
        return Reply.json(answer);
    }

    /** {seq, username} → TokenBean {code, message, data:{token, userId, merIds, category}}. */
    private Reply token(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        if (user == null) {
            return Reply.json(code(400, "用户不存在"));
        }
        int seq = intOf(user, "seq");
        JsonObject data = new JsonObject();
        data.addProperty("token", state.issueToken(seq));
        data.addProperty("userId", seq);
        data.add("merIds", user.has("merIds") ? user.get("merIds").deepCopy() : new JsonArray());
        data.addProperty("category", intOf(user, "category"));
        data.addProperty("username", stringOf(user, "username"));
        JsonObject answer = code(200, "success");
        answer.add("data", data);
        return Reply.json(answer);
    }

    // ---- update -------------------------------------------------------------------------------

    /** ?PhoneType= → APPVersionVM {Id, PhoneType, ProjectVersion, DownLoadUrl, CreateTime}. */
    private Reply appVersion(Request request) {
        JsonObject version = state.appVersion(request.paramOr("PhoneType", ""));
        if (version == null) {
            return Reply.error(404, "no version for phone type " + request.param("PhoneType"), request);
        }
        return Reply.json(version.deepCopy());
    }

    /** The APK named by a version's DownLoadUrl. */
    private Reply download(Request request) {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        byte[] body = ("stand-in package " + name + "\n").getBytes(StandardCharsets.UTF_8);
        return new Reply(200, "application/vnd.android.package-archive", body);
    }

    // ---- home -----------------------------------------------------------------------------------

    /**
     * {code (10003 home, 10002 life circle), requestData:{page, limit}} → {code, message,
     * result:{searchImg, iconImg, list:[{moduleName, showModuleName, subhead, styleType, listBanner, listShop, listGoods}]}},
     * the modules of that page.
     */
    private Reply homeModules(Request request) {
        JsonObject all = state.object("homeModules");
        String code = request.param("code");
        JsonObject home = all == null || code == null || !all.has(code) ? null : all.getAsJsonObject(code);
        if (home == null) {
            return Reply.json(code(400, "未知的模块编号"));
        }
        int page = 1;
        int limit = 10;
        JsonObject body = request.jsonObject();
        if (body != null && body.has("requestData") && body.get("requestData").isJsonObject()) {
            JsonObject requestData = body.getAsJsonObject("requestData");
            page = Math.max(1, (int) doubleOf(requestData, "page", 1));
            limit = Math.max(1, (int) doubleOf(requestData, "limit", 10));
        }
        JsonArray modules = home.getAsJsonArray("list");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < modules.size() && i < page * limit; i++) {
            list.add(modules.get(i).deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("searchImg", home.get("searchImg"));
        result.add("iconImg", home.get("iconImg"));
        result.addProperty("version", state.number("homeVersion"));
        result.add("list", list);
        JsonObject answer = code(200, "success");
        answer.add("result", result);
        return Reply.json(answer);
    }

    /** → SYVersionCodeBean {code, result: the home modules' version}. */
    private Reply homeVersion(Request request) {
        JsonObject answer = code(200, "success");
        answer.addProperty("result", state.number("homeVersion"));
        return Reply.json(answer);
    }

    // ---- logistics identity ---------------------------------------------------------------------

    /**
     * ?seq= → ReUserveriftBean {code 200, data:{type, status, examineStatus, …}} for a user with a freight/errand identity,
     * code 607 for a user without one (the app then opens the shipper screens), 400 for an unknown seq.
     */
    private Reply userVerify(Request request) {
        JsonObject user = state.userBySeq(request.param("seq"));
        if (user == null) {
            return Reply.json(codeDesc(400, "用户不存在"));
        }
        JsonObject record = state.logisticsUser(intOf(user, "seq"));
        if (record == null) {
            return Reply.json(codeDesc(607, "用户未认证"));
        }
        JsonObject answer = codeDesc(200, OK);
        answer.add("data", record.deepCopy());
        return Reply.json(answer);
    }

    // ---- local quick purchase: nearby shops, goods you may like ---------------------------------------

    /**
     * {lat, lng, dealGroupId (0: all), pageIndex, pageSize} → NearbyShopRoot {code, message, data:[shop with distance in metres]},
     * nearest first.
     */
    private Reply nearbyShops(Request request) {
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        int group = request.intParam("dealGroupId", 0);
        java.util.List<JsonObject> shops = new java.util.ArrayList<>();
        for (JsonElement element : state.list("shops")) {
            JsonObject shop = shopView(element.getAsJsonObject());
            if (group == 0 || intOf(shop, "dealGroupId") == group) {
                shop.addProperty("distance", Math.round(distance(lat, lng, doubleOf(shop, "lat", 0), doubleOf(shop, "lng", 0))));
                shops.add(shop);
            }
        }
        shops.sort((a, b) -> Double.compare(doubleOf(a, "distance", 0), doubleOf(b, "distance", 0)));
        JsonObject answer = code(200, "success");
        answer.add("data", page(shops, request));
        return Reply.json(answer);
    }

    /** {lat, lng, userName, pageIndex, pageSize} → GuessYouLikeGoodsBean {code, message, data:[{goods, shop, monthSales}]}, best sellers first. */
    private Reply likedGoods(Request request) {
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonElement element : state.list("goods")) {
            JsonObject goods = element.getAsJsonObject().deepCopy();
            JsonObject item = new JsonObject();
            item.add("goods", goods);
            item.add("shop", shop(intOf(goods, "seq")));
            item.addProperty("monthSales", intOf(goods, "sales"));
            items.add(item);
        }
        items.sort((a, b) -> intOf(b, "monthSales") - intOf(a, "monthSales"));
        JsonObject answer = code(200, "success");
        answer.add("data", page(items, request));
        return Reply.json(answer);
    }

    private JsonObject shop(int seq) {
        for (JsonElement element : state.list("shops")) {
            if (intOf(element.getAsJsonObject(), "seq") == seq) {
                return shopView(element.getAsJsonObject());
            }
        }
        return null;
    }

    /** A copy of a stored shop as the beans read it (NearbyShopBean / GuessYouLikeGoodsBean take a whole-number eva). */
    private static JsonObject shopView(JsonObject shop) {
        JsonObject view = shop.deepCopy();
        view.addProperty("eva", (int) Math.round(doubleOf(shop, "eva", 0)));
        return view;
    }

    // ---- images -------------------------------------------------------------------------------------

    /** Any picture the app loads: a plain PNG in a colour taken from its path. */
    private Reply image(Request request) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new java.awt.Color(0x808080 | (request.path.hashCode() & 0x7f7f7f)));
        graphics.fillRect(0, 0, 160, 120);
        graphics.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** The user record as answers show it: the password only as its digest (the app's IM sign-in reads it). */
    private JsonObject publicUser(JsonObject user) {
        JsonObject copy;
        synchronized (state) {
            copy = user.deepCopy();
        }
        copy.addProperty("pwd", state.passwordDigest(user));
        return copy;
    }

    /** {code, message} (oto / home style). */
    private static JsonObject code(int code, String message) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("message", message);
        object.addProperty("msg", message);
        return object;
    }
}
