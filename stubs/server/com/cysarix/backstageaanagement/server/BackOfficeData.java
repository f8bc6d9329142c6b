// Stand-in for the back-office server the app talks to: the data it holds (from seed.json) and the answer to each request.
package com.cysarix.backstageaanagement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One company's back office held in memory, loaded fresh from seed.json. call() answers one request
 * for the account of its token; a refused request throws Refused with its code and message.
 */
class BackOfficeData {

    static final String SEED = "stubs/server/com/cysarix/backstageaanagement/server/seed.json";
    static final String MASK = "******";
    static final List<String> OFFICE_MENU = Arrays.asList("student", "class", "soldClass", "order", "mine");
    static final List<String> DEALER_MENU = Arrays.asList("student", "class", "soldClass", "mine");

    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private long lastId;

    // the request being answered
    private Map<String, String> p;
    private JsonObject me;

    BackOfficeData() throws IOException {
        seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    JsonObject o = row.getAsJsonObject();
                    if (o.has("intime")) o.addProperty("intime", dated(o.get("intime").getAsString()));
                    if (o.has("id") && o.get("id").getAsString().matches("\\d+")) {
                        lastId = Math.max(lastId, Long.parseLong(o.get("id").getAsString()));
                    }
                    rows.add(o);
                }
                tables.put(e.getKey(), rows);
            }
        }
    }

    private static String readSeed() throws IOException {
        return new String(Files.readAllBytes(new File(SEED).toPath()), StandardCharsets.UTF_8);
    }

    /** "today HH:mm:ss" and "today-N HH:mm:ss" become dates counted from the start day. */
    private static String dated(String v) {
        Matcher m = Pattern.compile("today(?:-(\\d+))? (.*)").matcher(v);
        if (!m.matches()) return v;
        Calendar c = Calendar.getInstance();
        if (m.group(1) != null) c.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(m.group(1)));
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + m.group(2);
    }

    synchronized String newCaptcha(String code) {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        captchas.put(uuid, code);
        return uuid;
    }

    /** Answers the request named by its last path segment ("home/text" for the agreement text). */
    synchronized JsonElement call(String name, Map<String, String> params, String token) {
        this.p = params;
        me = null;
        if (!name.equals("login") && !name.equals("findUpdate") && !name.equals("home/text")) {
            String id = token == null ? null : tokens.get(token);
            me = id == null ? null : find("accounts", id);
            if (me == null) throw new Refused(403, "令牌失效请重新登录");
        }
        switch (name) {
            case "login": return login();
            case "logout": tokens.remove(token); return JsonNull.INSTANCE;
            case "findUpdate": return findUpdate();
            case "home/text": return new JsonPrimitive(text(p("type"), "没有该文本"));
            case "findMine": return findMine();
            case "findNoticeIsNew": return findNoticeIsNew();
            case "findLastNotice": return findLastNotice();
            case "findNoticeList": return page(notices(), false);
            case "findStudent": return findStudent();
            case "saveOfficeStudent":
            case "saveDealerStudent": return saveStudent();
            case "findUserClass":
            case "findUserBuyed": return findUserClass();
            case "findClassParentBuyed": return findClassParentBuyed();
            case "saveUserClass": return saveUserClass();
            case "selectClassParent":
            case "findClassParent": return findClassParent();
            case "editOfficeClassParent": return editOfficeClassParent();
            case "findOneClassify": return findOneClassify();
            case "findTwoClassify": return findTwoClassify();
            case "findClassType": return findClassType();
            case "findSoldClassParent":
            case "findSoldClass": return findSoldClass();
            case "applyRefund": return applyRefund();
            case "closeClass": soldClass(p("userClassId")).addProperty("closed", true); return JsonNull.INSTANCE;
            case "findOrders": return findOrders();
            case "verifyOrder": return verifyOrder();
            case "findCompanyRoles": return findCompanyRoles();
            case "findCompanyUser": return findCompanyUser();
            case "saveAndEditCompanyUser": return saveAndEditCompanyUser();
            case "removeCompanyUser": return removeCompanyUser();
            case "findDealer": return findDealer();
            case "saveDealerClass": return saveDealerClass();
            case "recharge":
            case "delRecharge": return recharge(name.equals("recharge"));
            case "findDealerRechargeRecord": return findDealerRecords("recharges");
            case "findDealerRefundRecord": return findDealerRecords("refunds");
            case "findDealerSaleClass": return findDealerSaleClass();
            case "findDealerClass": return findDealerClass();
            case "editDealerClassDiscount": return editDealerClassDiscount();
            case "findOfficeFeedback": return findOfficeFeedback();
            case "saveOfficeFeedback": return saveOfficeFeedback();
            default: throw new Refused(404, "接口不存在");
        }
    }

    synchronized void copyRows(String table, String id, int n) {
        JsonObject row = find(table, id);
        for (int k = 0; k < n; k++) {
            JsonObject c = row.deepCopy();
            c.addProperty("id", newId());
            t(table).add(c);
        }
    }

    /** The text of the given type (3 user agreement, 1 the agreement page). */
    String text(String type, String missing) {
        JsonObject texts = seed.getAsJsonObject("texts");
        if (!texts.has(type)) throw new Refused(500, missing);
        return texts.get(type).getAsString();
    }

    // ---------------------------------------------------------------- session and meta

    private JsonElement login() {
        String code = p("uuid").isEmpty() ? null : captchas.remove(p("uuid"));
        if (code == null) throw new Refused(500, "验证码已失效，请刷新");
        if (!code.equalsIgnoreCase(p("checkCode").trim())) throw new Refused(500, "验证码错误");
        JsonObject a = null;
        for (JsonObject o : t("accounts")) {
            if (s(o, "adminLoginName").equals(p("userName").trim())) a = o;
        }
        if (a == null) throw new Refused(500, "账号不存在");
        if (!s(a, "adminLoginPwd").equals(p("password"))) throw new Refused(500, "密码错误");
        String tk = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tk, s(a, "id"));
        boolean dealer = isDealer(a);
        JsonObject d = new JsonObject();
        d.addProperty("id", s(a, "id"));
        d.addProperty("type", dealer ? "1" : "0");
        d.addProperty("userType", s(a, "userType"));
        d.addProperty("adminLoginName", s(a, "adminLoginName"));
        d.addProperty("nickName", s(a, "nickName"));
        d.addProperty("mobile", s(a, "mobile"));
        d.addProperty("companyId", s(company(), "id"));
        d.addProperty("companyName", s(company(), "name"));
        d.addProperty("dealerId", dealer ? s(a, "id") : "");
        d.addProperty("dealerName", dealer ? s(a, "nickName") : "");
        d.add("bottomMenu", strings(menus(a)));
        d.addProperty("token", tk);
        return d;
    }

    /** The office owner and dealers get fixed menus; staff get the menus of their roles. */
    private List<String> menus(JsonObject a) {
        if (isDealer(a)) return DEALER_MENU;
        if ("0".equals(s(a, "userType"))) return OFFICE_MENU;
        Set<String> granted = new HashSet<>();
        for (JsonObject role : roles(a)) {
            for (JsonElement m : role.getAsJsonArray("menus")) granted.add(m.getAsString());
        }
        List<String> list = new ArrayList<>();
        for (String m : OFFICE_MENU) if (granted.contains(m)) list.add(m);
        return list;
    }

    synchronized void forceUpdate(boolean force) {
        seed.getAsJsonObject("version").addProperty("force", force);
    }

    private JsonElement findUpdate() {
        JsonObject v = seed.getAsJsonObject("version");
        int sent = (int) num(p("versionCode"));
        JsonObject d = new JsonObject();
        // 2 up to date, 1 forced update, 3 optional update
        d.addProperty("status", sent >= v.get("versionCode").getAsInt() ? 2 : v.get("force").getAsBoolean() ? 1 : 3);
        d.addProperty("versionCode", v.get("versionCode").getAsInt());
        d.addProperty("versionName", s(v, "versionName"));
        d.addProperty("versionPicUrl", s(v, "versionPicUrl"));
        return d;
    }

    private JsonElement findMine() {
        JsonObject d = new JsonObject();
        d.addProperty("adminLoginName", s(me, "adminLoginName"));
        d.addProperty("companyId", s(company(), "id"));
        d.addProperty("companyName", s(company(), "name"));
        if (isDealer(me)) {
            Set<String> buyers = new HashSet<>();
            int classes = 0;
            for (JsonObject uc : t("userClasses")) {
                if (s(uc, "dealerId").equals(s(me, "id")) && !closed(uc)) {
                    buyers.add(s(uc, "userId"));
                    classes++;
                }
            }
            d.addProperty("dealerId", s(me, "id"));
            d.addProperty("dealerName", s(me, "nickName"));
            d.addProperty("studentSum", students().size());
            d.addProperty("studentBuyedCount", buyers.size());
            d.addProperty("classBuyedCount", classes);
            d.addProperty("surplusMoney", fmt(balance(s(me, "id"))));
            return d;
        }
        int todayOrders = 0;
        for (JsonObject o : t("orders")) if (s(o, "intime").startsWith(today)) todayOrders++;
        BigDecimal sales = BigDecimal.ZERO;
        for (JsonObject uc : t("userClasses")) sales = sales.add(money(s(uc, "price")));
        for (JsonObject r : t("refunds")) sales = sales.subtract(money(s(r, "refundMoney")));
        d.addProperty("nowDayOrderNum", todayOrders);
        d.addProperty("orderSum", t("orders").size());
        // the students the office's student list holds
        d.addProperty("userCount", students().size());
        d.addProperty("registeredUserCount", t("students").size());
        d.addProperty("officeBalance", s(company(), "officeBalance"));
        d.addProperty("saleTotalMoney", fmt(sales));
        return d;
    }

    // ---------------------------------------------------------------- notices

    private List<JsonObject> notices() {
        List<JsonObject> rows = newestFirst(t("notices"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : rows) {
            JsonObject r = copy(n, "id", "title", "content", "intime");
            r.addProperty("type", i(n, "type"));
            out.add(r);
        }
        return out;
    }

    private JsonElement findNoticeIsNew() {
        JsonObject d = new JsonObject();
        boolean isNew = false;
        for (JsonObject n : t("notices")) isNew |= s(n, "intime").startsWith(today);
        d.addProperty("isNew", isNew ? "1" : "0");
        return d;
    }

    private JsonElement findLastNotice() {
        List<JsonObject> rows = notices();
        return rows.isEmpty() ? JsonNull.INSTANCE : rows.get(0);
    }

    // ---------------------------------------------------------------- students

    /** The students in the account's scope: the whole company for the office, its own for a dealer. */
    private List<JsonObject> students() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : t("students")) {
            if (!isDealer(me) || s(st, "dealerId").equals(s(me, "id"))) rows.add(st);
        }
        return rows;
    }

    private JsonObject student(String id) {
        for (JsonObject st : students()) if (s(st, "id").equals(id)) return st;
        throw new Refused(500, "学员不存在");
    }

    private JsonObject studentRow(JsonObject st, String courseId) {
        JsonObject r = copy(st, "id", "nickName", "mobile", "intime", "oneClassifyId", "twoClassifyId");
        int bought = 0;
        boolean has = false;
        for (JsonObject uc : t("userClasses")) {
            if (s(uc, "userId").equals(s(st, "id")) && !closed(uc)) {
                bought++;
                has |= s(uc, "classParentId").equals(courseId);
            }
        }
        r.addProperty("buyedCount", String.valueOf(bought));
        r.addProperty("buyedState", has ? 1 : 0);
        r.addProperty("isSelect", "0");
        return r;
    }

    private JsonElement findStudent() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : newestFirst(students())) {
            if (s(st, "mobile").contains(p("mobile").trim())) rows.add(studentRow(st, null));
        }
        return page(rows, false);
    }

    private JsonElement saveStudent() {
        String name = p("nickName").trim(), mobile = p("mobile").trim();
        if (name.isEmpty() || mobile.isEmpty() || p("pwd").isEmpty()) throw new Refused(500, "请将信息填写完整");
        if (!mobile.matches("1\\d{10}")) throw new Refused(500, "手机号格式不正确");
        for (JsonObject st : t("students")) {
            if (s(st, "mobile").equals(mobile)) throw new Refused(500, "该手机号已注册");
        }
        for (String k : new String[]{"oneClassifyId", "twoClassifyId"}) {
            if (!p(k).isEmpty() && find("classifies", p(k)) == null) throw new Refused(500, "类目不存在");
        }
        JsonObject st = new JsonObject();
        st.addProperty("id", newId());
        st.addProperty("nickName", name);
        st.addProperty("mobile", mobile);
        st.addProperty("pwd", p("pwd"));
        st.addProperty("oneClassifyId", p("oneClassifyId"));
        st.addProperty("twoClassifyId", p("twoClassifyId"));
        // a dealer's student is linked to the signed-in dealer, whatever the referee fields say
        st.addProperty("dealerId", isDealer(me) ? s(me, "id") : "");
        st.addProperty("intime", now());
        t("students").add(st);
        return JsonNull.INSTANCE;
    }

    private JsonElement findUserClass() {
        JsonObject st = student(p("userId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject uc : newestFirst(t("userClasses"))) {
            if (!s(uc, "userId").equals(s(st, "id")) || closed(uc)) continue;
            JsonObject r = courseNames(course(s(uc, "classParentId")));
            r.addProperty("id", s(uc, "id"));
            r.addProperty("intime", s(uc, "intime"));
            r.addProperty("totalLearnRate", i(uc, "totalLearnRate"));
            r.addProperty("nickName", s(st, "nickName"));
            r.addProperty("mobile", s(st, "mobile"));
            rows.add(r);
        }
        return page(rows, false);
    }

    private JsonElement findClassParentBuyed() {
        JsonObject c = course(p("classParentId"));
        JsonArray rows = new JsonArray();
        for (String id : ids(p("userIds"))) rows.add(studentRow(student(id), s(c, "id")));
        return rows;
    }

    /** Opens the class for the students who lack it; a dealer pays its price per student from its balance. */
    private JsonElement saveUserClass() {
        JsonObject c = course(p("classParentId"));
        List<JsonObject> fresh = new ArrayList<>();
        for (String id : ids(p("studentIds"))) {
            JsonObject st = student(id);
            if (studentRow(st, s(c, "id")).get("buyedState").getAsInt() == 0 && !fresh.contains(st)) fresh.add(st);
        }
        if (ids(p("studentIds")).isEmpty()) throw new Refused(500, "请先选择学员");
        if (fresh.isEmpty()) throw new Refused(500, "所选学员都已开通此课程");
        String price = s(c, "salePresentPrice");
        if (isDealer(me)) {
            JsonObject dc = dealerClass(s(me, "id"), s(c, "id"));
            if (dc == null) throw new Refused(500, "该课程未开通代理");
            price = s(dc, "dealerPrice");
            BigDecimal cost = money(price).multiply(BigDecimal.valueOf(fresh.size()));
            if (balance(s(me, "id")).compareTo(cost) < 0) throw new Refused(500, "余额不足");
        }
        for (JsonObject st : fresh) openClass(s(st, "id"), s(c, "id"), isDealer(me) ? s(me, "id") : "", price);
        return JsonNull.INSTANCE;
    }

    private void openClass(String userId, String courseId, String dealerId, String price) {
        JsonObject uc = new JsonObject();
        uc.addProperty("id", newId());
        uc.addProperty("userId", userId);
        uc.addProperty("classParentId", courseId);
        uc.addProperty("dealerId", dealerId);
        uc.addProperty("price", price);
        uc.addProperty("totalLearnRate", 0);
        uc.addProperty("refundType", 1);
        uc.addProperty("refundFailResult", "");
        uc.addProperty("closed", false);
        uc.addProperty("intime", now());
        t("userClasses").add(uc);
    }

    // ---------------------------------------------------------------- courses and categories

    private JsonObject course(String id) {
        JsonObject c = find("courses", id);
        if (c == null) throw new Refused(500, "课程不存在");
        return c;
    }

    /** The course's ids and names: class, categories and class type. */
    private JsonObject courseNames(JsonObject c) {
        JsonObject r = new JsonObject();
        r.addProperty("classParentId", s(c, "id"));
        r.addProperty("className", s(c, "className"));
        r.addProperty("companyClassName", s(c, "className"));
        r.addProperty("oneClassifyId", s(c, "oneClassifyId"));
        r.addProperty("oneClassifyName", s(find("classifies", s(c, "oneClassifyId")), "name"));
        r.addProperty("twoClassifyId", s(c, "twoClassifyId"));
        r.addProperty("twoClassifyName", s(find("classifies", s(c, "twoClassifyId")), "name"));
        r.addProperty("classType", s(c, "classType"));
        r.addProperty("classTypeName", s(find("classTypes", s(c, "classType")), "name"));
        return r;
    }

    /** Whether the course passes the request's category and class-type filters ("" and "0" mean all). */
    private boolean matches(JsonObject c) {
        for (String k : new String[]{"oneClassifyId", "twoClassifyId", "classType"}) {
            String want = p(k);
            if (!want.isEmpty() && !want.equals("0") && !want.equals(s(c, k))) return false;
        }
        return true;
    }

    private JsonElement findClassParent() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : t("courses")) {
            JsonObject dc = isDealer(me) ? dealerClass(s(me, "id"), s(c, "id")) : null;
            if (isDealer(me) && dc == null || !matches(c)) continue;
            String show = p("showType");
            if ((show.equals("1") || show.equals("2")) && i(c, "showType") != Integer.parseInt(show)) continue;
            JsonObject r = courseNames(c);
            // the dealer's rows carry the course id in both id and classParentId, and its price as the sale price
            r.addProperty("id", s(c, "id"));
            for (String k : new String[]{"parentOriginalPrice", "parentPresentPrice", "saleOriginalPrice", "salePresentPrice"}) {
                r.addProperty(k, s(c, k));
            }
            if (dc != null) r.addProperty("salePresentPrice", s(dc, "dealerPrice"));
            r.addProperty("showType", i(c, "showType"));
            r.addProperty("videoTotalNumber", i(c, "videoTotalNumber"));
            int sold = 0;
            for (JsonObject uc : t("userClasses")) if (s(uc, "classParentId").equals(s(c, "id")) && !closed(uc)) sold++;
            r.addProperty("saleNumber", sold);
            r.addProperty("isDel", 0);
            r.addProperty("classParentType", 1);
            rows.add(r);
        }
        return page(rows, false);
    }

    private JsonElement editOfficeClassParent() {
        officeOnly();
        JsonObject c = course(p("classParentId"));
        if (!p("orgPrice").isEmpty()) {
            c.addProperty("saleOriginalPrice", fmt(price(p("orgPrice"))));
        } else if (!p("discountPrice").isEmpty()) {
            c.addProperty("salePresentPrice", fmt(price(p("discountPrice"))));
        } else {
            throw new Refused(500, "请输入价格");
        }
        return JsonNull.INSTANCE;
    }

    private JsonObject classify(String id, String name, String parentId, String parentName) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", name);
        r.addProperty("parentId", parentId);
        r.addProperty("parentName", parentName);
        return r;
    }

    /** The first level, led by the entry "全部类目" (id "0") that clears the filter. */
    private JsonElement findOneClassify() {
        JsonArray rows = new JsonArray();
        rows.add(classify("0", "全部类目", "", ""));
        for (JsonObject c : t("classifies")) {
            if (s(c, "parentId").equals("0")) rows.add(classify(s(c, "id"), s(c, "name"), "0", ""));
        }
        return rows;
    }

    private JsonElement findTwoClassify() {
        JsonArray rows = new JsonArray();
        String parent = p("parentId");
        if (parent.isEmpty() || parent.equals("0")) {
            rows.add(classify("0", "全部类目", "0", "全部类目"));
            return rows;
        }
        for (JsonObject c : t("classifies")) {
            if (s(c, "parentId").equals(parent)) {
                rows.add(classify(s(c, "id"), s(c, "name"), parent, s(find("classifies", parent), "name")));
            }
        }
        return rows;
    }

    private JsonElement findClassType() {
        JsonArray rows = new JsonArray();
        for (JsonObject ct : t("classTypes")) {
            JsonObject r = copy(ct, "id", "name");
            r.addProperty("class_type_name", s(ct, "name"));
            r.addProperty("classTypeName", s(ct, "name"));
            rows.add(r);
        }
        return rows;
    }

    // ---------------------------------------------------------------- sold classes

    /** A sold class in scope (a dealer's own sales), not closed. */
    private JsonObject soldClass(String id) {
        JsonObject uc = find("userClasses", id);
        if (uc == null || closed(uc) || isDealer(me) && !s(uc, "dealerId").equals(s(me, "id"))) {
            throw new Refused(500, "课程不存在");
        }
        return uc;
    }

    /** Sold classes passing the category, refund-state and name filters (name: class, student or mobile). */
    private List<JsonObject> soldClasses(String dealerId, String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject uc : newestFirst(t("userClasses"))) {
            if (closed(uc) || dealerId != null && !dealerId.equals(s(uc, "dealerId"))) continue;
            JsonObject c = find("courses", s(uc, "classParentId"));
            JsonObject st = find("students", s(uc, "userId"));
            if (!matches(c)) continue;
            if (!p("refundType").isEmpty() && !p("refundType").equals(String.valueOf(i(uc, "refundType")))) continue;
            if (!name.isEmpty() && !s(c, "className").contains(name) && !s(st, "nickName").contains(name)
                    && !s(st, "mobile").contains(name)) continue;
            JsonObject r = courseNames(c);
            r.addProperty("userClassId", s(uc, "id"));
            r.addProperty("userId", s(uc, "userId"));
            r.addProperty("nickName", s(st, "nickName"));
            r.addProperty("mobile", s(st, "mobile"));
            r.addProperty("refundType", i(uc, "refundType"));
            r.addProperty("refundFailResult", s(uc, "refundFailResult"));
            r.addProperty("startTime", s(uc, "intime"));
            r.addProperty("intime", s(uc, "intime"));
            r.addProperty("totalLearnRate", i(uc, "totalLearnRate"));
            r.addProperty("dealerId", s(uc, "dealerId"));
            r.addProperty("dealerPrice", s(uc, "price"));
            rows.add(r);
        }
        return rows;
    }

    private JsonElement findSoldClass() {
        return page(soldClasses(isDealer(me) ? s(me, "id") : null, p("name").trim()), true);
    }

    private JsonElement applyRefund() {
        JsonObject uc = soldClass(p("userClassId"));
        if (i(uc, "refundType") == 2) throw new Refused(500, "已提交过退款申请");
        uc.addProperty("refundType", 2);
        uc.addProperty("refundFailResult", "");
        return JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- orders

    private JsonElement findOrders() {
        officeOnly();
        // tabs: "0" 待付款 (10), "1" 待确认 (30), "2" 已完成 (40, and 50 refunded); "" all
        String type = p("orderType");
        String cond = p("condition").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : newestFirst(t("orders"))) {
            int ot = i(o, "orderType");
            if (type.equals("0") && ot != 10 || type.equals("1") && ot != 30 || type.equals("2") && ot != 40 && ot != 50) continue;
            JsonObject st = find("students", s(o, "userId"));
            JsonObject r = copy(o, "id", "orderNo", "userId", "classParentId", "intime", "payPrice", "realPayPrice", "couponMoney");
            r.addProperty("userName", s(st, "nickName"));
            r.addProperty("mobile", s(st, "mobile"));
            r.addProperty("className", s(find("courses", s(o, "classParentId")), "className"));
            r.addProperty("orderType", ot);
            if (!cond.isEmpty() && !(s(r, "orderNo") + "|" + s(r, "userName") + "|" + s(r, "mobile") + "|" + s(r, "className")).contains(cond)) continue;
            rows.add(r);
        }
        return page(rows, false);
    }

    private JsonElement verifyOrder() {
        officeOnly();
        JsonObject o = find("orders", p("id"));
        if (o == null) throw new Refused(500, "订单不存在");
        if (i(o, "orderType") != 30) throw new Refused(500, "该订单不是待确认状态");
        o.addProperty("orderType", 40);
        JsonObject st = find("students", s(o, "userId"));
        if (st != null && studentRow(st, s(o, "classParentId")).get("buyedState").getAsInt() == 0) {
            openClass(s(st, "id"), s(o, "classParentId"), "", s(o, "realPayPrice"));
        }
        return JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- accounts and dealers

    private List<JsonObject> roles(JsonObject a) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids(s(a, "roleIds"))) {
            JsonObject r = find("roles", id);
            if (r != null) rows.add(r);
        }
        return rows;
    }

    private void officeOnly() {
        if (isDealer(me)) throw new Refused(401, "暂无权限");
    }

    /** Dealer management: the office owner, or staff holding a role with that right. */
    private void dealerRight() {
        officeOnly();
        boolean ok = "0".equals(s(me, "userType"));
        for (JsonObject r : roles(me)) ok |= r.get("dealerManage").getAsBoolean();
        if (!ok) throw new Refused(401, "暂无权限");
    }

    private JsonObject dealer(String id) {
        JsonObject a = find("accounts", id);
        if (a == null || !isDealer(a)) throw new Refused(500, "代理商不存在");
        return a;
    }

    private JsonObject accountRow(JsonObject a) {
        JsonObject r = copy(a, "id", "nickName", "mobile", "adminLoginName", "userType", "intime");
        r.addProperty("adminLoginPwd", MASK);
        r.addProperty("companyId", s(company(), "id"));
        JsonArray roles = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonObject role : roles(a)) {
            JsonObject x = new JsonObject();
            x.addProperty("roleId", s(role, "id"));
            x.addProperty("roleName", s(role, "name"));
            roles.add(x);
            names.add(s(role, "name"));
        }
        r.add("roles", roles);
        r.addProperty("roleIds", String.join(",", ids(s(a, "roleIds"))));
        r.addProperty("roleNames", String.join(",", names));
        if (isDealer(a)) {
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject rc : t("recharges")) {
                if (s(rc, "dealerId").equals(s(a, "id"))) total = total.add(money(s(rc, "rechargeMoney")));
            }
            r.addProperty("dealerName", s(a, "nickName"));
            r.addProperty("totalRechargeMoney", fmt(total));
            r.addProperty("surplusMoney", fmt(balance(s(a, "id"))));
        } else {
            r.addProperty("totalRechargeMoney", "0.00");
            r.addProperty("surplusMoney", "0.00");
        }
        return r;
    }

    private List<JsonObject> accounts(String userType) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : newestFirst(t("accounts"))) if (s(a, "userType").equals(userType)) rows.add(accountRow(a));
        return rows;
    }

    private JsonElement findCompanyRoles() {
        officeOnly();
        JsonArray rows = new JsonArray();
        for (JsonObject role : t("roles")) {
            JsonObject r = copy(role, "id", "name");
            r.addProperty("roleId", s(role, "id"));
            r.addProperty("roleName", s(role, "name"));
            rows.add(r);
        }
        return rows;
    }

    private JsonElement findCompanyUser() {
        officeOnly();
        JsonArray rows = new JsonArray();
        for (JsonObject r : accounts("1")) rows.add(r);
        return rows;
    }

    /** Adds (id "") or edits a staff account (userType 1) or a dealer account (userType 3). */
    private JsonElement saveAndEditCompanyUser() {
        officeOnly();
        JsonObject a = p("id").isEmpty() ? null : find("accounts", p("id"));
        if (!p("id").isEmpty() && (a == null || "0".equals(s(a, "userType")))) throw new Refused(500, "账号不存在");
        String userType = a != null ? s(a, "userType") : "3".equals(p("userType")) ? "3" : "1";
        if (userType.equals("3")) dealerRight();
        String login = p("adminLoginName").trim(), pwd = p("adminLoginPwd").trim();
        if (p("nickName").trim().isEmpty() || p("mobile").trim().isEmpty() || login.isEmpty()) {
            throw new Refused(500, "请将信息填写完整");
        }
        if (a == null && (pwd.isEmpty() || pwd.equals(MASK))) throw new Refused(500, "请填写密码");
        for (JsonObject o : t("accounts")) {
            if (o != a && s(o, "adminLoginName").equals(login)) throw new Refused(500, "该账号已存在");
        }
        List<String> roleIds = ids(p("roleIds"));
        for (String id : roleIds) if (find("roles", id) == null) throw new Refused(500, "角色不存在");
        if (roleIds.isEmpty()) throw new Refused(500, "请选择角色权限");
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", newId());
            a.addProperty("userType", userType);
            a.addProperty("intime", now());
            t("accounts").add(a);
        }
        a.addProperty("adminLoginName", login);
        a.addProperty("nickName", p("nickName").trim());
        a.addProperty("mobile", p("mobile").trim());
        a.addProperty("roleIds", String.join(",", roleIds));
        // an edit echoes the masked password back when the field is left empty: keep the old one
        if (!pwd.isEmpty() && !pwd.equals(MASK)) a.addProperty("adminLoginPwd", pwd);
        return JsonNull.INSTANCE;
    }

    private JsonElement removeCompanyUser() {
        officeOnly();
        JsonObject a = find("accounts", p("userId"));
        if (a == null) throw new Refused(500, "账号不存在");
        if ("0".equals(s(a, "userType"))) throw new Refused(500, "不能删除主账号");
        if (isDealer(a)) dealerRight();
        if (a == me) throw new Refused(500, "不能删除当前登录的账号");
        t("accounts").remove(a);
        tokens.values().removeAll(Collections.singleton(s(a, "id")));
        return JsonNull.INSTANCE;
    }

    private JsonElement findDealer() {
        dealerRight();
        return page(accounts("3"), false);
    }

    /** Gives the dealer a price row for every course it lacks, at the course's franchise cost price. */
    private JsonElement saveDealerClass() {
        dealerRight();
        JsonObject d = dealer(p("dealerId"));
        for (JsonObject c : t("courses")) {
            if (dealerClass(s(d, "id"), s(c, "id")) != null) continue;
            JsonObject dc = new JsonObject();
            dc.addProperty("id", newId());
            dc.addProperty("dealerUserId", s(d, "id"));
            dc.addProperty("classParentId", s(c, "id"));
            dc.addProperty("dealerPrice", s(c, "parentPresentPrice"));
            dc.addProperty("parentDiscount", "");
            t("dealerClasses").add(dc);
        }
        return JsonNull.INSTANCE;
    }

    /** Recharge adds a record of +money; deduction adds one of -money and may not exceed the balance. */
    private JsonElement recharge(boolean add) {
        dealerRight();
        JsonObject d = dealer(p("userId"));
        BigDecimal m = price(p("money"));
        if (m.signum() <= 0) throw new Refused(500, "请输入正确的金额");
        if (!add && balance(s(d, "id")).compareTo(m) < 0) throw new Refused(500, "余额不足，无法扣减");
        JsonObject r = new JsonObject();
        r.addProperty("id", newId());
        r.addProperty("dealerId", s(d, "id"));
        r.addProperty("rechargeMoney", fmt(add ? m : m.negate()));
        r.addProperty("intime", now());
        t("recharges").add(r);
        return JsonNull.INSTANCE;
    }

    /** Recharge or refund records: a dealer's own; the office's for the given dealer or all dealers. */
    private JsonElement findDealerRecords(String table) {
        String dealerId;
        if (isDealer(me)) {
            dealerId = s(me, "id");
        } else {
            dealerRight();
            dealerId = p("dealerId").isEmpty() ? null : s(dealer(p("dealerId")), "id");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : newestFirst(t(table))) {
            if (dealerId != null && !dealerId.equals(s(rec, "dealerId"))) continue;
            JsonObject r = copy(rec, "id", "dealerId", "intime", "rechargeMoney", "refundMoney", "userClassId");
            r.addProperty("dealerName", s(find("accounts", s(rec, "dealerId")), "nickName"));
            JsonObject uc = find("userClasses", s(rec, "userClassId"));
            if (uc != null) {
                JsonObject st = find("students", s(uc, "userId"));
                r.addProperty("studentName", s(st, "nickName"));
                r.addProperty("mobile", s(st, "mobile"));
                r.addProperty("className", s(find("courses", s(uc, "classParentId")), "className"));
                r.addProperty("openClassTime", s(uc, "intime"));
                r.addProperty("totalLearnRate", i(uc, "totalLearnRate"));
            }
            rows.add(r);
        }
        return page(rows, false);
    }

    private JsonElement findDealerSaleClass() {
        dealerRight();
        String dealerId = p("dealerId").isEmpty() ? null : s(dealer(p("dealerId")), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : soldClasses(dealerId, p("className").trim())) {
            if (s(r, "dealerId").isEmpty()) continue;
            r.addProperty("id", s(r, "userClassId"));
            r.addProperty("dealerName", s(find("accounts", s(r, "dealerId")), "nickName"));
            r.addProperty("parentOriginalPrice", s(find("courses", s(r, "classParentId")), "parentOriginalPrice"));
            r.addProperty("isSelect", "0");
            rows.add(r);
        }
        return page(rows, false);
    }

    private JsonObject dealerClass(String dealerId, String courseId) {
        for (JsonObject dc : t("dealerClasses")) {
            if (s(dc, "dealerUserId").equals(dealerId) && s(dc, "classParentId").equals(courseId)) return dc;
        }
        return null;
    }

    private JsonElement findDealerClass() {
        dealerRight();
        String dealerId = p("dealerUserId");
        String name = p("className").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject dc : t("dealerClasses")) {
            JsonObject c = find("courses", s(dc, "classParentId"));
            if (!dealerId.isEmpty() && !dealerId.equals(s(dc, "dealerUserId")) || !matches(c)
                    || !s(c, "className").contains(name)) continue;
            JsonObject r = courseNames(c);
            r.addProperty("id", s(dc, "id"));
            r.addProperty("dealerUserId", s(dc, "dealerUserId"));
            r.addProperty("dealerName", s(find("accounts", s(dc, "dealerUserId")), "nickName"));
            r.addProperty("parentOriginalPrice", s(c, "parentOriginalPrice"));
            r.addProperty("parentPresentPrice", s(c, "parentPresentPrice"));
            r.addProperty("dealerPrice", s(dc, "dealerPrice"));
            r.addProperty("parentDiscount", s(dc, "parentDiscount"));
            r.addProperty("isSelect", "0");
            rows.add(r);
        }
        return page(rows, false);
    }

    /**
     * Sets the dealer price of the rows in idList or, when it is empty, of the dealer's rows in the chosen
     * categories: to dealerPrice, or to the franchise list price times parentDiscount tenths.
     */
    private JsonElement editDealerClassDiscount() {
        dealerRight();
        List<JsonObject> rows = new ArrayList<>();
        if (!ids(p("idList")).isEmpty()) {
            for (String id : ids(p("idList"))) {
                JsonObject dc = find("dealerClasses", id);
                if (dc != null) rows.add(dc);
            }
        } else {
            if (p("dealerId").isEmpty()) throw new Refused(500, "请选择课程");
            String dealerId = s(dealer(p("dealerId")), "id");
            for (JsonObject dc : t("dealerClasses")) {
                if (s(dc, "dealerUserId").equals(dealerId) && matches(find("courses", s(dc, "classParentId")))) rows.add(dc);
            }
        }
        if (rows.isEmpty()) throw new Refused(500, "没有可设置的课程");
        if (!p("dealerPrice").isEmpty()) {
            BigDecimal m = price(p("dealerPrice"));
            for (JsonObject dc : rows) {
                dc.addProperty("dealerPrice", fmt(m));
                dc.addProperty("parentDiscount", "");
            }
        } else if (!p("parentDiscount").isEmpty()) {
            BigDecimal d = price(p("parentDiscount"));
            if (d.signum() <= 0 || d.compareTo(BigDecimal.TEN) > 0) throw new Refused(500, "请输入正确的折扣");
            for (JsonObject dc : rows) {
                BigDecimal list = money(s(find("courses", s(dc, "classParentId")), "parentOriginalPrice"));
                dc.addProperty("dealerPrice", fmt(list.multiply(d).divide(BigDecimal.TEN)));
                dc.addProperty("parentDiscount", d.stripTrailingZeros().toPlainString());
            }
        } else {
            throw new Refused(500, "请输入价格或折扣");
        }
        return JsonNull.INSTANCE;
    }

    /** A dealer's balance: its recharges, less the classes it opened, plus its refunds. */
    private BigDecimal balance(String dealerId) {
        BigDecimal b = BigDecimal.ZERO;
        for (JsonObject r : t("recharges")) if (s(r, "dealerId").equals(dealerId)) b = b.add(money(s(r, "rechargeMoney")));
        for (JsonObject uc : t("userClasses")) if (s(uc, "dealerId").equals(dealerId)) b = b.subtract(money(s(uc, "price")));
        for (JsonObject r : t("refunds")) if (s(r, "dealerId").equals(dealerId)) b = b.add(money(s(r, "refundMoney")));
        return b;
    }

    // ---------------------------------------------------------------- feedback

    /** A dealer sees its own feedback; the office sees that of its office accounts. */
    private JsonElement findOfficeFeedback() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : newestFirst(t("feedbacks"))) {
            JsonObject author = find("accounts", s(f, "accountId"));
            boolean mine = isDealer(me) ? s(f, "accountId").equals(s(me, "id")) : author != null && !isDealer(author);
            if (!mine) continue;
            JsonObject r = copy(f, "id", "questionContent", "intime");
            r.add("answerList", f.has("answerList") ? f.get("answerList").deepCopy() : new JsonArray());
            rows.add(r);
        }
        return page(rows, false);
    }

    private JsonElement saveOfficeFeedback() {
        String text = p("questionContent").trim();
        if (text.isEmpty()) throw new Refused(500, "请输入反馈内容");
        if (text.length() > 200) throw new Refused(500, "反馈内容不能超过200字");
        JsonObject f = new JsonObject();
        f.addProperty("id", newId());
        f.addProperty("accountId", s(me, "id"));
        f.addProperty("questionContent", text);
        f.addProperty("intime", now());
        f.add("answerList", new JsonArray());
        t("feedbacks").add(f);
        return JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> t(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) tables.put(table, rows = new ArrayList<>());
        return rows;
    }

    private JsonObject company() {
        return seed.getAsJsonObject("company");
    }

    private JsonObject find(String table, String id) {
        for (JsonObject o : t(table)) if (s(o, "id").equals(id)) return o;
        return null;
    }

    private static boolean isDealer(JsonObject a) {
        return "3".equals(s(a, "userType"));
    }

    private static boolean closed(JsonObject uc) {
        return uc.has("closed") && uc.get("closed").getAsBoolean();
    }

    private String p(String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int i(JsonObject o, String key) {
        return o == null || !o.has(key) ? 0 : o.get(key).getAsInt();
    }

    private static JsonObject copy(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k).deepCopy());
        return r;
    }

    private static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String v : list) a.add(v);
        return a;
    }

    /** Comma-separated ids; empty items (the trailing comma the app sends) are dropped. */
    private static List<String> ids(String list) {
        Set<String> out = new LinkedHashSet<>();
        for (String id : list.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return new ArrayList<>(out);
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A price typed by the user: a number not below zero. */
    private static BigDecimal price(String v) {
        try {
            BigDecimal m = new BigDecimal(v.trim());
            if (m.signum() >= 0) return m;
        } catch (NumberFormatException ignored) {
        }
        throw new Refused(500, "请输入正确的金额");
    }

    private static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private String newId() {
        return String.valueOf(++lastId);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = s(b, "intime").compareTo(s(a, "intime"));
                return c != 0 ? c : Long.compare((long) num(s(b, "id")), (long) num(s(a, "id")));
            }
        });
        return sorted;
    }

    /** A page reply: page 1.. is a page of size rows (10 by default), page 0 or absent all rows. */
    private JsonObject page(List<JsonObject> rows, boolean intCount) {
        int page = (int) num(p("page"));
        int size = (int) num(p("size"));
        if (size <= 0) size = 10;
        List<JsonObject> part = rows;
        if (page >= 1) {
            int from = (int) Math.min((long) (page - 1) * size, rows.size());
            part = rows.subList(from, Math.min(from + size, rows.size()));
        }
        JsonObject d = new JsonObject();
        if (intCount) d.addProperty("count", rows.size());
        else d.addProperty("count", String.valueOf(rows.size()));
        JsonArray list = new JsonArray();
        for (JsonObject r : part) list.add(r);
        d.add("dataList", list);
        return d;
    }
}
