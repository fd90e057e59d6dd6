// Stand-in for the job backends: the job REST hosts (:90 /rest, /jobweb-rest) and the area tree (manager.example).
package com.solrorel.shq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.solrorel.shq.server.Routes.blank;
import static com.solrorel.shq.server.Routes.status;

/**
 * Job endpoints, answered from the seed lists of seed-job.json (users: the companies' accounts; jobHot, jobMenus,
 * jobCompanies, jobPositions, jobResumes, jobInvitations, jobChats, jobMessages, jobQa) and the lists the calls fill
 * (jobFavourites, jobApplications, jobSubscriptions, jobReports, jobBlocked):
 * <ul>
 * <li>area tree {@code /act/service/areav2.json} (JobLocationRoot / JobCityRoot / JobDistrictRoot: the body says "OK"
 * when there are entries) and {@code /rest/area/selectDistrictBycity};</li>
 * <li>occupations {@code /rest/JobMenuList/selectHot.json, allMenuJob.json, selectByParentCode.json};</li>
 * <li>positions {@code /rest/gongSearch/selectGongList.json} (JobHomepageGuessYouLike), {@code selectGongListByArea.json}
 * (JobDistrictdataRoot), {@code /rest/gongSend/find} (JobPositionDetailsRoot), {@code /rest/gongList/findList.json}
 * (JobInfoListBean), {@code /rest/gongDetail/getDbname.json}, {@code /rest/companyprofile/getprofile.json};</li>
 * <li>favourites and applications {@code /rest/ApplyPosition/keepPosition.json, keepAndsend.json},
 * {@code /rest/job/sendPosition.json, qiushoucang.json, deleteqiushoucang.json}, {@code /rest/Qiutoudi/*};</li>
 * <li>resumes {@code /rest/job/qiumanage.json, findId.json, qiuinform.json, deletinform.json, qiuIntension.json,
 * qiustudy.json, qiuwork.json, qiutrain.json, selectqiustudy.json, selectqiuWork.json, selectqiutrain.json} and
 * {@code /jobweb-rest/rest/job/qiuinform.json, delstudy.json, delwork.json, deltrain.json};</li>
 * <li>subscriptions {@code /rest/subscription/*}; invitations {@code /rest/Audition/*}; employer chat {@code /rest/JobMsg/*};
 * messages {@code /rest/position/findAll.json, del, allHuiFu.json}, {@code /rest/send/findAll.json};
 * questions {@code /rest/JobQa/*}; reports {@code /rest/report/addReport.json}; blocked companies {@code /rest/shieldBusiness/*}.</li>
 * </ul>
 * Search codes: a filter value "0" (or empty) means "any"; distance is in metres and is not applied when the request
 * has no position (lat and lng 0). An empty page answers 400.
 */
public class JobRoutes implements Routes {
    /** At most this many companies can be blocked. */
    public static final int MAX_BLOCKED = 10;

    private State state;

    @Override
    public void register(StandInServer server) {
        state = server.state();
        server.on("/act/service/areav2.json", this::areas);
        server.on("/rest/area/selectDistrictBycity", this::districtsOfCity);
        server.on("/rest/JobMenuList/selectHot.json", this::hot);
        server.on("/rest/JobMenuList/allMenuJob.json", request -> ok("成功", state.list("jobMenus").deepCopy()));
        server.on("/rest/JobMenuList/selectByParentCode.json", this::menuChildren);
        server.on("/rest/gongSearch/selectGongList.json", this::search);
        server.on("/rest/gongSearch/selectGongListByArea.json", this::searchByArea);
        server.on("/rest/gongSend/find", this::details);
        server.on("/rest/gongList/findList.json", this::companyPositions);
        server.on("/rest/gongDetail/getDbname.json", this::dbname);
        server.on("/rest/companyprofile/getprofile.json", this::profile);
        server.on("/rest/ApplyPosition/keepPosition.json", this::favourite);
        server.on("/rest/ApplyPosition/keepAndsend.json", this::apply);
        server.on("/rest/job/sendPosition.json", this::applyFavourites);
        server.on("/rest/job/qiushoucang.json", request -> pageOf(request, "jobFavourites"));
        server.on("/rest/job/deleteqiushoucang.json", request -> deleteIds(request, "jobFavourites", "id"));
        server.on("/rest/Qiutoudi/selectqiutoudi.json", request -> pageOf(request, "jobApplications"));
        server.on("/rest/Qiutoudi/deleteqiutoudi.json", request -> deleteIds(request, "jobApplications", "id"));
        server.on("/rest/job/qiumanage.json", this::resumes);
        server.on("/rest/job/findId.json", this::resume);
        server.on("/rest/job/qiuinform.json", this::saveResume);
        server.on("/jobweb-rest/rest/job/qiuinform.json", this::saveResume);
        server.on("/rest/job/deletinform.json", this::deleteResume);
        server.on("/rest/job/qiuIntension.json", this::saveIntention);
        server.on("/rest/job/qiustudy.json", request -> saveRecord(request, "study", "school"));
        server.on("/rest/job/qiuwork.json", request -> saveRecord(request, "work", "enterprise"));
        server.on("/rest/job/qiutrain.json", request -> saveRecord(request, "Train", "school"));
        server.on("/rest/job/selectqiustudy.json", request -> records(request, "study"));
        server.on("/rest/job/selectqiuWork.json", request -> records(request, "work"));
        server.on("/rest/job/selectqiutrain.json", request -> records(request, "Train"));
        server.on("/jobweb-rest/rest/job/delstudy.json", request -> deleteRecord(request, "study"));
        server.on("/jobweb-rest/rest/job/delwork.json", request -> deleteRecord(request, "work"));
        server.on("/jobweb-rest/rest/job/deltrain.json", request -> deleteRecord(request, "Train"));
        server.on("/rest/subscription/selectlist", this::subscriptions);
        server.on("/rest/subscription/insertSubscription", request -> saveSubscription(request, false));
        server.on("/rest/subscription/updateSubscription", request -> saveSubscription(request, true));
        server.on("/rest/subscription/deleSubscription", request -> deleteIds(request, "jobSubscriptions", "subscriptionId"));
        server.on("/rest/Audition/audition.json", this::invitations);
        server.on("/rest/Audition/delete.json", request -> deleteIds(request, "jobInvitations", "id"));
        server.on("/rest/JobMsg/getMsg.json", this::chat);
        server.on("/rest/JobMsg/addjobmsg.json", this::sendChat);
        server.on("/rest/position/findAll.json", request -> messages(request, "toseq"));
        server.on("/rest/send/findAll.json", request -> messages(request, "fromseq"));
        server.on("/rest/position/del", request -> deleteIds(request, "jobMessages", "id"));
        server.on("/rest/position/allHuiFu.json", this::reply);
        server.on("/rest/JobQa/add.json", this::addQuestion);
        server.on("/rest/JobQa/get.json", this::questions);
        server.on("/rest/JobQa/getAnswerBySEQ.json", this::answers);
        server.on("/rest/report/addReport.json", this::report);
        server.on("/rest/shieldBusiness/selectBusiness", this::blocked);
        server.on("/rest/shieldBusiness/deleteBusiness", request -> deleteIds(request, "jobBlocked", "id"));
        server.on("/rest/shieldBusiness/selectshopname", this::companiesByName);
        server.on("/rest/shieldBusiness/insertBusiness", this::block);
    }

    // ---- areas and occupations ---------------------------------------------------------------

    /** ?type=2&parentId=1 provinces, type=3/4&parentId=code cities / districts → {status, msg "OK", data:[{id, name}]}. */
    private Reply areas(Request request) {
        String type = request.paramOr("type", "2");
        String parent = "2".equals(type) ? "0" : request.paramOr("parentId", "");
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("areas")) {
                JsonObject area = element.getAsJsonObject();
                if (parent.equals(str(area, "parent"))) {
                    data.add(idName(str(area, "code"), str(area, "name")));
                }
            }
        }
        return data.size() == 0 ? Reply.json(status(400, "无数据")) : ok("OK", data);
    }

    /** ?city=name → the city's districts, {status, data:[{id, name}]}. */
    private Reply districtsOfCity(Request request) {
        String city = request.paramOr("city", "");
        JsonArray data = new JsonArray();
        synchronized (state) {
            String code = null;
            for (JsonElement element : state.list("areas")) {
                JsonObject area = element.getAsJsonObject();
                String name = str(area, "name");
                if (!city.isEmpty() && (name.equals(city) || name.startsWith(city) || city.startsWith(name))) {
                    code = str(area, "code");
                }
            }
            for (JsonElement element : state.list("areas")) {
                JsonObject area = element.getAsJsonObject();
                if (code != null && code.equals(str(area, "parent"))) {
                    data.add(idName(str(area, "code"), str(area, "name")));
                }
            }
        }
        return data.size() == 0 ? Reply.json(status(400, "暂无数据")) : ok("成功", data);
    }

    private Reply hot(Request request) {
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("jobHot")) {
                JsonObject item = new JsonObject();
                item.addProperty("CN", element.getAsString());
                data.add(item);
            }
        }
        return ok("成功", data);
    }

    /** ?parentCode= → the names of the menu entries below that code, [{CN}]. */
    private Reply menuChildren(Request request) {
        String code = request.paramOr("parentCode", "");
        JsonArray data = new JsonArray();
        synchronized (state) {
            JsonObject node = findMenu(state.list("jobMenus"), code);
            if (node != null && node.has("list")) {
                for (JsonElement element : node.getAsJsonArray("list")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("CN", str(element.getAsJsonObject(), "cn"));
                    data.add(item);
                }
            }
        }
        return data.size() == 0 ? Reply.json(status(400, "暂无数据")) : ok("成功", data);
    }

    private static JsonObject findMenu(JsonArray list, String code) {
        for (JsonElement element : list) {
            JsonObject node = element.getAsJsonObject();
            if (code.equals(str(node, "itemCode"))) {
                return node;
            }
            if (node.has("list")) {
                JsonObject found = findMenu(node.getAsJsonArray("list"), code);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- positions ---------------------------------------------------------------------------

    /**
     * JSON {addtime, workyear, worktype, degree, xinzi, CN, txtKeyword, lng, lat, distance, status, pageSize, pageNumber}
     * → the matching positions nearest first, with their distance in km.
     */
    private Reply search(Request request) {
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        boolean located = lat != 0 || lng != 0;
        int radius = request.intParam("distance", 0);
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonObject position : positions()) {
                if (!matches(position, request)) {
                    continue;
                }
                JsonObject item = listItem(position);
                double km = located ? distanceKm(lat, lng, dbl(position, "lat"), dbl(position, "lng")) : 0;
                if (located && radius > 0 && km * 1000 > radius) {
                    continue;
                }
                item.addProperty("distance", Math.round(km * 10000) / 10000.0);
                found.add(item);
            }
        }
        found.sort(Comparator.comparingDouble(item -> item.get("distance").getAsDouble()));
        JsonArray page = page(found, request);
        return page.size() == 0 ? Reply.json(status(400, "暂无数据")) : ok("成功", page);
    }

    /** JSON {province, city, town, CN, txtKeyword, xinzi, …, pageSize, pageNumber} → the positions in that area. */
    private Reply searchByArea(Request request) {
        String province = request.paramOr("province", "");
        String city = request.paramOr("city", "");
        String town = request.paramOr("town", "");
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonObject position : positions()) {
                if (matches(position, request) && sameArea(province, str(position, "province"))
                        && sameArea(city, str(position, "city")) && sameArea(town, str(position, "town"))) {
                    JsonObject item = listItem(position);
                    JsonObject company = company(str(position, "SEQ"));
                    item.addProperty("mobile", company == null ? "" : str(company, "mobile"));
                    item.addProperty("contactname", "");
                    found.add(item);
                }
            }
        }
        JsonArray list = page(found, request);
        if (list.size() == 0) {
            return Reply.json(status(400, "暂无数据"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.addProperty("pageNum", request.intParam("pageNumber", 1));
        data.addProperty("pageSize", request.intParam("pageSize", 10));
        data.addProperty("size", list.size());
        data.add("list", list);
        return ok("成功", data);
    }

    private static boolean sameArea(String wanted, String actual) {
        return wanted == null || wanted.isEmpty() || "null".equals(wanted) || wanted.equals(actual);
    }

    /** The filters every position search shares; "0" or empty means any. */
    private static boolean matches(JsonObject position, Request request) {
        if ("1".equals(request.param("status")) && !"1".equals(str(position, "status"))) {
            return false;
        }
        if (!codeMatches(request.param("xinzi"), str(position, "xinzi"))
                || !codeMatches(request.param("worktype"), str(position, "worktype"))
                || !codeMatches(request.param("workyear"), str(position, "workyear"))
                || !codeMatches(request.param("degree"), str(position, "degree"))) {
            return false;
        }
        if (!textMatches(request.param("CN"), position) || !textMatches(request.param("txtKeyword"), position)) {
            return false;
        }
        return addedWithin(request.paramOr("addtime", "0"), str(position, "addtime"));
    }

    private static boolean codeMatches(String wanted, String actual) {
        return wanted == null || wanted.isEmpty() || "0".equals(wanted) || wanted.equals(actual);
    }

    /** Any of the comma-separated words in the position's occupation, name, keywords or company. */
    private static boolean textMatches(String words, JsonObject position) {
        if (words == null || words.trim().isEmpty()) {
            return true;
        }
        String text = str(position, "CN") + " " + str(position, "jobname") + " " + str(position, "keyword") + " "
                + str(position, "shopname");
        for (String word : words.split("[,/]")) {
            String w = word.trim();
            if (!w.isEmpty() && (text.contains(w) || w.contains(str(position, "CN")))) {
                return true;
            }
        }
        return false;
    }

    /** addtime code 1 today, 2 three days, 3 a week, 4 a month. */
    private static boolean addedWithin(String code, String addtime) {
        int days;
        switch (code) {
            case "1": days = 1; break;
            case "2": days = 3; break;
            case "3": days = 7; break;
            case "4": days = 30; break;
            default: return true;
        }
        try {
            Date added = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(addtime);
            Calendar limit = Calendar.getInstance();
            limit.add(Calendar.DAY_OF_MONTH, -days);
            return added.after(limit.getTime());
        } catch (ParseException e) {
            return false;
        }
    }

    /** A position as the lists show it (JobHomepageGuessYouLike.Data / JobDistrictdataRoot.Listdata). */
    private JsonObject listItem(JsonObject position) {
        JsonObject item = position.deepCopy();
        JsonObject company = company(str(position, "SEQ"));
        item.addProperty("shopname", company == null ? "" : str(company, "shopname"));
        item.addProperty("display", "1");
        item.addProperty("xinzitype", "0");
        item.addProperty("edittime", str(position, "addtime"));
        item.addProperty("worktypetxt", "1".equals(str(position, "worktype")) ? "兼职" : "全职");
        return item;
    }

    /** ?id= → JobPositionDetailsRoot {data:[position with company name, address and phone]}; xinzitype carries the wage code the screen shows. */
    private Reply details(Request request) {
        JsonObject position;
        JsonObject item;
        synchronized (state) {
            position = position(request.param("id"));
            if (position == null) {
                return Reply.json(status(400, "该职位不存在"));
            }
            item = listItem(position);
            JsonObject company = company(str(position, "SEQ"));
            item.addProperty("mobile", company == null ? "" : str(company, "mobile"));
            item.addProperty("xinzitype", str(position, "xinzi"));
        }
        JsonArray data = new JsonArray();
        data.add(item);
        return ok("成功", data);
    }

    /** ?seq=&pageNumber=&pageSize= → one page of the company's positions (JobInfoListBean). */
    private Reply companyPositions(Request request) {
        String seq = request.paramOr("seq", "");
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            int row = 0;
            for (JsonObject position : positions()) {
                if (seq.equals(str(position, "SEQ"))) {
                    JsonObject item = listItem(position);
                    item.addProperty("rowNumber", ++row);
                    found.add(item);
                }
            }
        }
        JsonArray list = page(found, request);
        if (list.size() == 0) {
            return Reply.json(status(400, "暂无数据"));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok("成功", data);
    }

    private Reply dbname(Request request) {
        JsonObject company;
        synchronized (state) {
            company = company(request.param("compSeq"));
        }
        if (company == null) {
            return Reply.json(status(400, "该公司不存在"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("dbname", str(company, "dbname"));
        return ok("成功", data);
    }

    private Reply profile(Request request) {
        JsonObject company;
        synchronized (state) {
            company = company(request.param("SEQ"));
        }
        if (company == null) {
            return Reply.json(status(400, "该公司不存在"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("contentext", str(company, "contentext"));
        return ok("成功", data);
    }

    // ---- favourites and applications ---------------------------------------------------------

    /** {SEQ, YN 0, qiuid, gong "companySeq,positionId"} → keeps the position among the user's favourites. */
    private Reply favourite(Request request) {
        String seq = request.paramOr("SEQ", "");
        if (state.userBySeq(seq) == null) {
            return Reply.json(status(400, "请先登录"));
        }
        synchronized (state) {
            JsonObject position = position(part(request.param("gong"), 1));
            if (position == null) {
                return Reply.json(status(400, "该职位不存在"));
            }
            for (JsonElement element : state.list("jobFavourites")) {
                JsonObject favourite = element.getAsJsonObject();
                if (seq.equals(str(favourite, "seq")) && str(position, "id").equals(str(favourite, "gongid"))) {
                    return Reply.json(status(400, "该职位已收藏"));
                }
            }
            state.list("jobFavourites").add(record(seq, position, null));
        }
        return Reply.json(status(200, "收藏成功"));
    }

    /** {SEQ, YN 1, qiuid (resume id), gong "companySeq,positionId"} → sends the resume to the position. */
    private Reply apply(Request request) {
        String seq = request.paramOr("SEQ", "");
        synchronized (state) {
            String answer = sendResume(seq, request.param("qiuid"), part(request.param("gong"), 1));
            return Reply.json(answer == null ? status(200, "申请成功") : status(400, answer));
        }
    }

    /** {SEQ, qiuid, gong "companySeq,positionId,favouriteId," repeated} → sends the resume to each position. */
    private Reply applyFavourites(Request request) {
        String seq = request.paramOr("SEQ", "");
        String[] parts = request.paramOr("gong", "").split(",");
        int sent = 0;
        String refusal = "请选择要申请的职位";
        synchronized (state) {
            for (int i = 0; i + 1 < parts.length; i += 3) {
                String answer = sendResume(seq, request.param("qiuid"), parts[i + 1]);
                if (answer == null) {
                    sent++;
                } else {
                    refusal = answer;
                }
            }
        }
        return Reply.json(sent > 0 ? status(200, "申请成功") : status(400, refusal));
    }

    /** Stores the application; the reason it is refused, or null. */
    private String sendResume(String seq, String resumeId, String positionId) {
        JsonObject resume = resumeOf(resumeId);
        if (resume == null || !seq.equals(str(resume, "seq"))) {
            return "请选择简历";
        }
        JsonObject position = position(positionId);
        if (position == null) {
            return "该职位不存在";
        }
        for (JsonElement element : state.list("jobApplications")) {
            JsonObject application = element.getAsJsonObject();
            if (seq.equals(str(application, "seq")) && str(position, "id").equals(str(application, "gongid"))
                    && str(resume, "id").equals(str(application, "qiuid"))) {
                return "您已申请过该职位";
            }
        }
        state.list("jobApplications").add(record(seq, position, str(resume, "id")));
        return null;
    }

    private JsonObject record(String seq, JsonObject position, String resumeId) {
        JsonObject record = new JsonObject();
        record.addProperty("id", nextId());
        record.addProperty("seq", seq);
        record.addProperty("gongid", str(position, "id"));
        record.addProperty("SEQ", str(position, "SEQ"));
        record.addProperty("jobname", str(position, "jobname"));
        JsonObject company = company(str(position, "SEQ"));
        record.addProperty("shopname", company == null ? "" : str(company, "shopname"));
        record.addProperty("addtime", now());
        if (resumeId != null) {
            record.addProperty("qiuid", resumeId);
        }
        return record;
    }

    /** {SEQ, pageNumber, pageSize} → one page of the user's favourites or applications, newest first (JobMyCollectBean). */
    private Reply pageOf(Request request, String listName) {
        String seq = request.paramOr("SEQ", "");
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list(listName)) {
                if (seq.equals(str(element.getAsJsonObject(), "seq"))) {
                    found.add(0, element.getAsJsonObject().deepCopy());
                }
            }
        }
        JsonArray list = page(found, request);
        if (list.size() == 0) {
            return Reply.json(status(400, "暂无数据"));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok("成功", data);
    }

    /** ?{key}=1,2, → removes those entries of the list. */
    private Reply deleteIds(Request request, String listName, String key) {
        String ids = request.paramOr(key, "");
        int removed = 0;
        synchronized (state) {
            JsonArray list = state.list(listName);
            for (String id : ids.split(",")) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (!id.trim().isEmpty() && id.trim().equals(str(list.get(i).getAsJsonObject(), key))) {
                        list.remove(i);
                        removed++;
                    }
                }
            }
        }
        return Reply.json(removed > 0 ? status(200, "删除成功") : status(400, "删除失败"));
    }

    // ---- resumes -----------------------------------------------------------------------------

    /** ?SEQ= → the user's resumes [{id, jobname, displaytxt, edittime}] (JobResumeBean). */
    private Reply resumes(Request request) {
        String seq = request.paramOr("SEQ", request.paramOr("seq", ""));
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("jobResumes")) {
                JsonObject resume = element.getAsJsonObject();
                if (seq.equals(str(resume, "seq"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", resume.get("id").getAsInt());
                    item.addProperty("jobname", str(resume, "jobname"));
                    item.addProperty("displaytxt", str(resume, "displaytxt"));
                    item.addProperty("edittime", str(resume, "edittime"));
                    data.add(item);
                }
            }
        }
        return ok("成功", data);
    }

    /** ?id=&seq= → [basic information, {study}, job intention or null, {work}, {Train}] (JobBasicInformation / JobResumeDetailsBean). */
    private Reply resume(Request request) {
        JsonArray data = new JsonArray();
        synchronized (state) {
            JsonObject resume = resumeOf(request.param("id"));
            String seq = request.param("seq");
            if (resume == null || (seq != null && !seq.isEmpty() && !seq.equals(str(resume, "seq")))) {
                return Reply.json(status(400, "简历不存在"));
            }
            JsonObject basic = resume.deepCopy();
            for (String key : new String[]{"intention", "study", "work", "Train"}) {
                basic.remove(key);
            }
            data.add(basic);
            data.add(wrap("study", records(resume, "study")));
            data.add(resume.has("intention") ? resume.get("intention").deepCopy() : JsonNull.INSTANCE);
            data.add(wrap("work", records(resume, "work")));
            data.add(wrap("Train", records(resume, "Train")));
        }
        return ok("成功", data);
    }

    /**
     * Basic information: without id a new resume (resume name, name and mobile required), with id the given fields
     * of that resume are changed (the resume settings send only display, displaytxt, lat and lng).
     */
    private Reply saveResume(Request request) {
        JsonObject body = request.jsonObject();
        if (body == null) {
            return Reply.json(status(400, "参数错误"));
        }
        String id = request.paramOr("id", "");
        synchronized (state) {
            JsonObject resume;
            if (id.isEmpty()) {
                String seq = request.paramOr("seq", "");
                if (state.userBySeq(seq) == null) {
                    return Reply.json(status(400, "请先登录"));
                }
                if (blank(request.param("jobname")) || blank(request.param("name")) || blank(request.param("phone"))) {
                    return Reply.json(status(400, "请填写完整"));
                }
                resume = new JsonObject();
                resume.addProperty("id", nextId());
                resume.addProperty("seq", seq);
                state.list("jobResumes").add(resume);
            } else {
                resume = resumeOf(id);
                if (resume == null) {
                    return Reply.json(status(400, "简历不存在"));
                }
            }
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                if (!"id".equals(entry.getKey())) {
                    resume.add(entry.getKey(), entry.getValue());
                }
            }
            resume.addProperty("edittime", now());
        }
        return Reply.json(status(200, "保存成功"));
    }

    private Reply deleteResume(Request request) {
        synchronized (state) {
            JsonObject resume = resumeOf(request.param("id"));
            if (resume == null) {
                return Reply.json(status(400, "简历不存在"));
            }
            state.list("jobResumes").remove(resume);
        }
        return Reply.json(status(200, "删除成功"));
    }

    /** {pId (resume id), id, keyword, assess, city, trade(txt), position, type(txt), xinzi(txt), cometime(txt)} → the job intention. */
    private Reply saveIntention(Request request) {
        synchronized (state) {
            JsonObject resume = resumeOf(request.param("pId"));
            if (resume == null) {
                return Reply.json(status(400, "简历不存在"));
            }
            if (blank(request.param("keyword")) || blank(request.param("position"))) {
                return Reply.json(status(400, "请填写完整"));
            }
            JsonObject intention = resume.has("intention") ? resume.getAsJsonObject("intention") : new JsonObject();
            if (!intention.has("id")) {
                intention.addProperty("id", nextId());
            }
            for (String key : new String[]{"keyword", "assess", "city", "trade", "tradetxt", "position", "type", "typetxt",
                    "xinzitype", "xinzitypetxt", "xinzi", "xinzitxt"}) {
                intention.addProperty(key, request.paramOr(key, ""));
            }
            intention.addProperty("comeTime", request.paramOr("cometime", ""));
            intention.addProperty("comeTimetxt", request.paramOr("cometimetxt", ""));
            resume.add("intention", intention);
            resume.addProperty("edittime", now());
        }
        return Reply.json(status(200, "保存成功"));
    }

    /** An education ("study"), work or training ("Train") record: new without id, else changed; required names the field that must be filled. */
    private Reply saveRecord(Request request, String kind, String required) {
        JsonObject body = request.jsonObject();
        if (body == null || blank(request.param(required))) {
            return Reply.json(status(400, "请填写完整"));
        }
        synchronized (state) {
            JsonObject resume = resumeOf(request.param("pId"));
            if (resume == null) {
                return Reply.json(status(400, "简历不存在"));
            }
            JsonArray list = records(resume, kind);
            String id = request.paramOr("id", "");
            JsonObject record = id.isEmpty() ? null : byKey(list, "id", id);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", nextId());
                record.addProperty("p_id", resume.get("id").getAsInt());
                record.addProperty("SEQ", Integer.parseInt(str(resume, "seq")));
                list.add(record);
            }
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                String key = recordKey(entry.getKey());
                if (key != null) {
                    record.add(key, entry.getValue());
                }
            }
            resume.add(kind, list);
        }
        return Reply.json(status(200, "保存成功"));
    }

    /** The bean name of a sent field, or null for the fields that are not kept. */
    private static String recordKey(String key) {
        switch (key) {
            case "id": case "pId": case "seq": case "size": case "url":
                return null;
            case "starttime": return "startTime";
            case "endtime": return "endTime";
            case "haiwaiyn": return "haiwaiYN";
            case "fulltimeyn": return "fullTimeYN";
            case "degree": return "Degree";
            case "degreetxt": return "Degreetxt";
            default: return key;
        }
    }

    /** ?id= (resume) → the records, msg their count (JobEducationTrainingEntity). */
    private Reply records(Request request, String kind) {
        JsonArray data;
        synchronized (state) {
            JsonObject resume = resumeOf(request.param("id"));
            if (resume == null) {
                return Reply.json(status(400, "简历不存在"));
            }
            data = records(resume, kind).deepCopy();
        }
        return ok(String.valueOf(data.size()), data);
    }

    private Reply deleteRecord(Request request, String kind) {
        String id = request.paramOr("id", "");
        synchronized (state) {
            for (JsonElement element : state.list("jobResumes")) {
                JsonArray list = records(element.getAsJsonObject(), kind);
                JsonObject record = byKey(list, "id", id);
                if (record != null) {
                    list.remove(record);
                    return Reply.json(status(200, "删除成功"));
                }
            }
        }
        return Reply.json(status(400, "删除失败"));
    }

    private static JsonArray records(JsonObject resume, String kind) {
        return resume.has(kind) ? resume.getAsJsonArray(kind) : new JsonArray();
    }

    private static JsonObject wrap(String key, JsonArray list) {
        JsonObject object = new JsonObject();
        object.add(key, list.deepCopy());
        return object;
    }

    // ---- subscriptions -----------------------------------------------------------------------

    /** ?seq=&pageNumber= → JobSubscribeBean; none answers 400 with an empty list. */
    private Reply subscriptions(Request request) {
        String seq = request.paramOr("seq", "");
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("jobSubscriptions")) {
                if (seq.equals(str(element.getAsJsonObject(), "seq"))) {
                    found.add(element.getAsJsonObject().deepCopy());
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(found, request));
        JsonObject answer = status(data.getAsJsonArray("list").size() == 0 ? 400 : 200, "成功");
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** JSON {subscriptionId, seq, class3Name, salary, salaryname, areaname, lng, lat, worktype, …}: position and address are required. */
    private Reply saveSubscription(Request request, boolean update) {
        String seq = request.paramOr("seq", "");
        if (state.userBySeq(seq) == null) {
            return Reply.json(status(400, "请先登录"));
        }
        if (blank(request.param("class3Name"))) {
            return Reply.json(status(400, "请选择工作岗位"));
        }
        if (blank(request.param("areaname"))) {
            return Reply.json(status(400, "请选择订阅地址"));
        }
        synchronized (state) {
            JsonObject subscription;
            if (update) {
                subscription = byKey(state.list("jobSubscriptions"), "subscriptionId", request.paramOr("subscriptionId", ""));
                if (subscription == null || !seq.equals(str(subscription, "seq"))) {
                    return Reply.json(status(400, "订阅不存在"));
                }
            } else {
                subscription = new JsonObject();
                subscription.addProperty("subscriptionId", String.valueOf(nextId()));
                subscription.addProperty("seq", seq);
                state.list("jobSubscriptions").add(subscription);
            }
            for (String key : new String[]{"class3Name", "salary", "salaryname", "areaname", "worktype"}) {
                subscription.addProperty(key, request.paramOr(key, ""));
            }
            subscription.addProperty("lng", request.doubleParam("lng", 0));
            subscription.addProperty("lat", request.doubleParam("lat", 0));
        }
        return Reply.json(status(200, update ? "修改成功" : "订阅成功"));
    }

    // ---- invitations, chat and messages ------------------------------------------------------

    /** ?seq=&pageNum=&pageSize= → the interviews the user was invited to (InviteRootBean). */
    private Reply invitations(Request request) {
        String seq = request.paramOr("seq", "");
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("jobInvitations")) {
                if (seq.equals(str(element.getAsJsonObject(), "toseq"))) {
                    found.add(element.getAsJsonObject().deepCopy());
                }
            }
        }
        int size = Math.max(1, request.intParam("pageSize", 10));
        int pageNumber = Math.max(1, request.intParam("pageNum", 1));
        JsonArray list = slice(found, pageNumber, size);
        if (list.size() == 0) {
            return Reply.json(status(400, "暂无数据"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pages", (found.size() + size - 1) / size);
        data.add("list", list);
        return ok("成功", data);
    }

    /** ?gongid=&qiuid= → the messages about that position and resume, oldest first (QueryInfomationBean). */
    private Reply chat(Request request) {
        String gongid = request.paramOr("gongid", "");
        String qiuid = request.paramOr("qiuid", "");
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("jobChats")) {
                JsonObject message = element.getAsJsonObject();
                if (gongid.equals(str(message, "gongid")) && qiuid.equals(str(message, "qiuid"))) {
                    data.add(message.deepCopy());
                }
            }
        }
        return ok("成功", data);
    }

    /** JSON {fromseq, toseq, title, gongid, qiuid, status (1 employer / 0 job seeker), contenttxt}. */
    private Reply sendChat(Request request) {
        if (blank(request.param("contenttxt"))) {
            return Reply.json(status(400, "内容不能为空"));
        }
        synchronized (state) {
            JsonObject message = new JsonObject();
            message.addProperty("id", nextId());
            for (String key : new String[]{"fromseq", "toseq", "title", "gongid", "qiuid", "status"}) {
                message.addProperty(key, request.paramOr(key, ""));
            }
            message.addProperty("contentTxt", request.param("contenttxt"));
            message.addProperty("addtime", now());
            message.addProperty("YN", "0");
            state.list("jobChats").add(message);
        }
        return Reply.json(status(200, "发送成功"));
    }

    /** ?toseq=(the user) → received messages (seqKey toseq) or those the user sent (seqKey fromseq), newest first. */
    private Reply messages(Request request, String seqKey) {
        String seq = request.paramOr("toseq", "");
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : state.list("jobMessages")) {
                JsonObject message = element.getAsJsonObject();
                if (seq.equals(str(message, seqKey))) {
                    JsonObject item = message.deepCopy();
                    JsonArray gong = new JsonArray();
                    JsonObject position = position(str(message, "gongid"));
                    if (position != null) {
                        JsonObject company = company(str(position, "SEQ"));
                        JsonObject about = new JsonObject();
                        about.addProperty("shopname", company == null ? "" : str(company, "shopname"));
                        gong.add(about);
                    }
                    item.add("gong", gong);
                    found.add(0, item);
                }
            }
        }
        JsonArray list = page(found, request);
        if (list.size() == 0) {
            return Reply.json(status(400, "暂无数据"));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok("成功", data);
    }

    /** ?name=(content)&title=&SEQ=&id=1,2, → answers each received message to its sender. */
    private Reply reply(Request request) {
        String seq = request.paramOr("SEQ", "");
        if (blank(request.param("name")) || blank(request.param("title"))) {
            return Reply.json(status(400, "请填写回复内容"));
        }
        int sent = 0;
        synchronized (state) {
            JsonArray list = state.list("jobMessages");
            for (String id : request.paramOr("id", "").split(",")) {
                JsonObject original = byKey(list, "id", id.trim());
                if (original == null || !seq.equals(str(original, "toseq"))) {
                    continue;
                }
                original.addProperty("answeryn", "1");
                JsonObject answer = new JsonObject();
                answer.addProperty("id", nextId());
                answer.addProperty("fromseq", seq);
                answer.addProperty("toseq", str(original, "fromseq"));
                answer.addProperty("title", request.param("title"));
                answer.addProperty("contenttxt", request.param("name"));
                answer.addProperty("addtime", now());
                answer.addProperty("answeryn", "0");
                answer.addProperty("gongid", str(original, "gongid"));
                list.add(answer);
                sent++;
            }
        }
        return Reply.json(sent > 0 ? status(200, "回复成功") : status(400, "回复失败"));
    }

    // ---- questions and reports ---------------------------------------------------------------

    /** JSON {seq, content, gongId, parentid, qastatus (0 question / 1 answer), companyName}. */
    private Reply addQuestion(Request request) {
        String seq = request.paramOr("seq", "");
        String content = request.paramOr("content", "").trim();
        if (state.userBySeq(seq) == null) {
            return Reply.json(status(400, "请先登录"));
        }
        if (content.length() < 3) {
            return Reply.json(status(400, "内容不能少于3个字"));
        }
        String qastatus = request.paramOr("qastatus", "0");
        synchronized (state) {
            if ("1".equals(qastatus)) {
                JsonObject question = byKey(state.list("jobQa"), "qaId", request.paramOr("parentid", ""));
                if (question == null || !"0".equals(str(question, "qastatus"))) {
                    return Reply.json(status(400, "问题不存在"));
                }
                if (seq.equals(str(question, "seq"))) {
                    return Reply.json(status(400, "不能自问自答"));
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("qaId", String.valueOf(nextId()));
            entry.addProperty("seq", seq);
            entry.addProperty("gongId", request.paramOr("gongId", ""));
            entry.addProperty("content", content);
            entry.addProperty("addtime", now());
            entry.addProperty("qastatus", qastatus);
            entry.addProperty("parentid", "1".equals(qastatus) ? request.param("parentid") : "");
            entry.addProperty("companyName", request.paramOr("companyName", ""));
            state.list("jobQa").add(entry);
        }
        return Reply.json(status(200, "发布成功"));
    }

    /** ?qastatus=0&gongId= (a position's questions) or ?qastatus=0&seq= (the user's questions), each with its answers (QuestionsRoot). */
    private Reply questions(Request request) {
        String gongId = request.param("gongId");
        String seq = request.param("seq");
        JsonArray data = new JsonArray();
        synchronized (state) {
            JsonArray all = state.list("jobQa");
            for (JsonElement element : all) {
                JsonObject question = element.getAsJsonObject();
                if (!"0".equals(str(question, "qastatus"))
                        || gongId != null && !gongId.equals(str(question, "gongId"))
                        || gongId == null && (seq == null || !seq.equals(str(question, "seq")))) {
                    continue;
                }
                JsonObject item = question.deepCopy();
                JsonArray answers = new JsonArray();
                for (JsonElement other : all) {
                    if (str(question, "qaId").equals(str(other.getAsJsonObject(), "parentid"))) {
                        answers.add(other.deepCopy());
                    }
                }
                item.add("answer", answers);
                data.add(item);
            }
        }
        return data.size() == 0 ? Reply.json(status(400, "暂无数据")) : ok("成功", data);
    }

    /** ?qastatus=1&seq= → the user's answers with their questions, [{answer, question}] (AnswersRoot). */
    private Reply answers(Request request) {
        String seq = request.paramOr("seq", "");
        JsonArray data = new JsonArray();
        synchronized (state) {
            JsonArray all = state.list("jobQa");
            for (JsonElement element : all) {
                JsonObject answer = element.getAsJsonObject();
                if ("1".equals(str(answer, "qastatus")) && seq.equals(str(answer, "seq"))) {
                    JsonObject item = new JsonObject();
                    item.add("answer", answer.deepCopy());
                    JsonObject question = byKey(all, "qaId", str(answer, "parentid"));
                    item.add("question", question == null ? new JsonObject() : question.deepCopy());
                    data.add(item);
                }
            }
        }
        return data.size() == 0 ? Reply.json(status(400, "该用户暂无回答数据")) : ok("成功", data);
    }

    /** JSON {companyName, seq, jobName, cfseq, content, moblie, title, gongId, serverfanwei}: one report per user and position. */
    private Reply report(Request request) {
        String seq = request.paramOr("seq", "");
        String gongId = request.paramOr("gongId", "");
        if (blank(request.param("title")) || blank(request.param("content")) || blank(request.param("serverfanwei"))) {
            return Reply.json(status(400, "举报信息不完整"));
        }
        synchronized (state) {
            if (position(gongId) == null) {
                return Reply.json(status(400, "该职位不存在"));
            }
            for (JsonElement element : state.list("jobReports")) {
                JsonObject report = element.getAsJsonObject();
                if (seq.equals(str(report, "seq")) && gongId.equals(str(report, "gongId"))) {
                    return Reply.json(status(400, "您已举报过该职位"));
                }
            }
            JsonObject report = request.jsonObject().deepCopy();
            report.addProperty("id", nextId());
            report.addProperty("addtime", now());
            state.list("jobReports").add(report);
        }
        return Reply.json(status(200, "举报成功"));
    }

    // ---- blocked companies -------------------------------------------------------------------

    /** ?SEQ= → the companies the user blocked, msg their count (CloseCompanyRoot); none answers 400 with msg "0". */
    private Reply blocked(Request request) {
        String seq = request.paramOr("SEQ", "");
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("jobBlocked")) {
                if (seq.equals(str(element.getAsJsonObject(), "seq"))) {
                    data.add(element.deepCopy());
                }
            }
        }
        JsonObject answer = status(data.size() == 0 ? 400 : 200, String.valueOf(data.size()));
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** ?shopname= → the companies whose name contains the text [{SEQ, shopname}]. */
    private Reply companiesByName(Request request) {
        String text = request.paramOr("shopname", "").trim();
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("jobCompanies")) {
                JsonObject company = element.getAsJsonObject();
                if (!text.isEmpty() && str(company, "shopname").contains(text)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("SEQ", str(company, "SEQ"));
                    item.addProperty("shopname", str(company, "shopname"));
                    data.add(item);
                }
            }
        }
        return ok("成功", data);
    }

    /** JSON {SEQ, company "seq,seq", companynum}: at most MAX_BLOCKED companies, each once. */
    private Reply block(Request request) {
        String seq = request.paramOr("SEQ", "");
        String companySeq = part(request.param("company"), 0);
        synchronized (state) {
            JsonObject company = company(companySeq);
            if (company == null) {
                return Reply.json(status(400, "该公司不存在"));
            }
            int count = 0;
            for (JsonElement element : state.list("jobBlocked")) {
                JsonObject blocked = element.getAsJsonObject();
                if (seq.equals(str(blocked, "seq"))) {
                    count++;
                    if (companySeq.equals(str(blocked, "company"))) {
                        return Reply.json(status(400, "该公司已屏蔽"));
                    }
                }
            }
            if (count >= MAX_BLOCKED) {
                return Reply.json(status(400, "最多添加屏蔽10个公司"));
            }
            JsonObject blocked = new JsonObject();
            blocked.addProperty("id", nextId());
            blocked.addProperty("seq", seq);
            blocked.addProperty("company", companySeq);
            blocked.addProperty("shopname", str(company, "shopname"));
            state.list("jobBlocked").add(blocked);
        }
        return Reply.json(status(200, "添加成功"));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private List<JsonObject> positions() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : state.list("jobPositions")) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private JsonObject position(String id) {
        return id == null ? null : byKey(state.list("jobPositions"), "id", id.trim());
    }

    private JsonObject company(String seq) {
        return seq == null ? null : byKey(state.list("jobCompanies"), "SEQ", seq.trim());
    }

    private JsonObject resumeOf(String id) {
        return id == null ? null : byKey(state.list("jobResumes"), "id", id.trim());
    }

    private static JsonObject byKey(JsonArray list, String key, String value) {
        for (JsonElement element : list) {
            JsonObject object = element.getAsJsonObject();
            if (value.equals(str(object, key))) {
                return object;
            }
        }
        return null;
    }

    private int nextId() {
        synchronized (state) {
            int id = Math.max(1000, state.number("jobNextId"));
            state.setNumber("jobNextId", id + 1);
            return id;
        }
    }

    /** The index-th comma-separated part ("20001,3" part 1 is "3"), or "". */
    private static String part(String text, int index) {
        String[] parts = text == null ? new String[0] : text.split(",");
        return index < parts.length ? parts[index].trim() : "";
    }

    private static JsonArray page(List<JsonObject> items, Request request) {
        return slice(items, Math.max(1, request.intParam("pageNumber", 1)), Math.max(1, request.intParam("pageSize", 10)));
    }

    private static JsonArray slice(List<JsonObject> items, int pageNumber, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * pageSize; i < items.size() && i < pageNumber * pageSize; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject idName(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        return item;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String str(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static double dbl(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? 0 : element.getAsDouble();
    }

    private static Reply ok(String msg, JsonElement data) {
        JsonObject answer = status(200, msg);
        answer.add("data", data);
        return Reply.json(answer);
    }
}
