// Stand-in for the app's backend API, POST http://api.example/router/rest: dispatches on the
// form param "method" and answers {"status","info","data"} with every scalar a string.

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

final class Api {
    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    static final String[] ROUTE = {"route_id", "guide_id", "guide_company_id", "route_no", "state", "starttime",
            "endtime", "route_days", "route_destination", "route_nature", "route_note", "route_note_append",
            "route_plan_num", "route_rally_point", "route_from_traffic", "route_to_traffic", "route_visitor_from",
            "route_wagon_id", "wagon_num", "route_info_url", "route_full_name", "route_full_phone", "create_time",
            "creator_id", "is_default"};
    static final String[] VISITOR = {"n_id", "name", "sex", "idcard", "telephone", "company", "position", "note",
            "submitter", "aboard_site", "agency_fund", "money_receipt", "account_paid", "sign_in", "proceeds",
            "proceeds_note", "procceed_state", "relation_id", "relation_note", "is_one_room", "acc_roomcard",
            "import_time", "signuptime", "room_member"};
    /** Visitor fields a roll-call upload (type 1) may change. */
    static final String[] ROLL = {"name", "idcard", "sex", "company", "position", "telephone", "aboard_site",
            "agency_fund", "submitter", "sign_in", "proceeds", "proceeds_note", "relation_id", "relation_note", "note",
            "procceed_state"};
    static final String[] EDITABLE_VISITOR = {"name", "idcard", "sex", "telephone", "note", "position", "company",
            "submitter", "money_receipt", "account_paid"};
    static final String[] INFO_ITEM = {"information_id", "information_intro", "information_title", "information_img",
            "information_type_id"};
    static final String[] TICKET_INFO = {"ticket_info_id", "ticket_info_name", "ticket_info_img_url", "ticket_info_note",
            "ticket_info_phone", "ticket_info_biz_phone", "ticke_info_open_time", "ticket_info_money", "ticket_type_id",
            "scenic_spot_id"};
    static final String[] TICKET_TIME = {"ticket_info_id", "ticket_time_count", "ticket_time_id", "ticket_time_money",
            "ticket_time_name", "ticket_time_type", "ticket_time_actual_adult_price", "ticket_time_actual_student_price",
            "ticket_time_actual_child_price", "ticket_time_actual_elder60_price", "ticket_time_actual_elder70_price"};
    /** Ticket order kinds: the order's num/price suffix and the session's price suffix. */
    static final String[][] TICKET_KINDS = {{"adult", "adult"}, {"student", "student"}, {"children", "child"},
            {"elder60", "elder60"}, {"elder70", "elder70"}};

    /** A failed call: answered with this status and info, and an empty data object. */
    static final class Fail extends RuntimeException {
        final String status;

        Fail(String status, String info) {
            super(info);
            this.status = status;
        }
    }

    private final Store db;
    private final Path files;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private Map<String, String> p;
    /** The info text of a successful reply (a method may replace it). */
    private String info;

    Api(Store db, Path files) {
        this.db = db;
        this.files = files;
    }

    synchronized String handle(Map<String, String> params, Map<String, Backend.Part> parts) {
        p = params;
        info = "操作成功";
        String method = p("method");
        try {
            Object data = call(method, parts);
            return reply("100", info, data);
        } catch (Fail f) {
            Backend.log("api " + method + " -> " + f.status + " " + f.getMessage());
            return reply(f.status, f.getMessage(), new JSONObject());
        }
    }

    static String reply(String status, String info, Object data) {
        JSONObject o = new JSONObject();
        o.put("status", status);
        o.put("info", info);
        o.put("data", data);
        return o.toString();
    }

    private Object call(String method, Map<String, Backend.Part> parts) {
        switch (method) {
            // guide, account, check codes
            case "niutu.guide.GuideInfoService.guideLoginCheck": return login();
            case "niutu.guide.GuideInfoService.guideInfo": return guideInfo(session("403"));
            case "niutu.guide.GuideInfoService.updateUserInfo": return updateUserInfo();
            case "niutu.guide.GuideInfoService.guideIsExit": return guideIsExit();
            case "niutu.user.SystemUserService.loadGuideRegisterCheckCode": return checkCode();
            case "systemUserService.guideUserRegisterVerification": return registerVerification();
            case "niutu.user.SystemUserService.guideUserRegister": return register();
            case "niutu.guide.GuideInfoService.guideResetPassword": return resetPassword();
            case "niutu.user.SystemUserService.updatePassword": return updatePassword();
            case "niutu.guide.GuideRelationCoordinatePointService.addCoordinatePoint": return addCoordinatePoint();
            // sign-in and integral
            case "niutu.integral.SignInService.signInIntegral": return signIn();
            case "niutu.integral.SignInService.getUserSignInList": return signInList();
            case "niutu.integral.SignInService.userIntegralList": return integralList();
            // routes, hotels, drivers
            case "niutu.route.RouteInfoService.guideRoutePlanList": return routeList();
            case "niutu.route.RouteInfoService.routePlanDetail": return routeDetail();
            case "niutu.route.RouteInfoService.addRouteHotelInfo": return addHotel();
            case "niutu.route.RouteInfoService.updatRouteHotelInfo": return updateHotel();
            case "niutu.route.RouteInfoService.delRouteHotelInfo": return deleteHotel();
            case "niutu.route.RouteInfoService.addRouteDriverInfo": return addDriver();
            case "niutu.route.RouteInfoService.updateRouteDriverInfo": return updateDriver();
            case "niutu.route.RouteInfoService.delRouteDriverInfo": return deleteDriver();
            case "niutu.route.RouteInfoService.getSystemTime":
                return obj("system_time", String.valueOf(System.currentTimeMillis()));
            // visitors, rooms, groups
            case "niutu.visitorList.RouteVisitorsListService.guideRouteListDetail": return visitorList();
            case "niutu.visitorList.RouteVisitorsListService.visitorAdd": return addVisitor();
            case "niutu.visitorList.RouteVisitorsListService.visitorUpdate": return updateVisitor();
            case "niutu.visitorList.RouteVisitorsListService.visitorDelete": return deleteVisitor();
            case "niutu.visitorList.RouteVisitorsListService.visitorsBatchUpdate": return batchUpdate();
            case "niutu.visitorList.RouteVisitorsListService.visitorsGroupBatchUpdate": return groupUpdate();
            case "niutu.visitorList.RouteVisitorsListService.loadVisitorPrintSerialNumber": return printSerial();
            // places, phones, ads
            case "niutu.scenic.ProvinceService.queryAllProvinceCityInfo": return provinces();
            case "niutu.scenic.CityService.cityList": return cityList();
            case "niutu.scenic.PhoneService.phoneList": return phoneList();
            case "niutu.advertisement.AdvertisementService.advertisementList":
                return list(db.table("advertisements"), "advertisement_id", "advertisement_img", "advertisement_url",
                        "advertisement_type");
            // information and guide academy
            case "niutu.information.InformationService.informationTypeList":
                return list(db.table("information_types"), "information_type_id", "information_type_name");
            case "niutu.information.InformationService.informationList": return informationList();
            case "niutu.information.InformationService.queryInformationListByTitle": return informationSearch();
            case "niutu.information.InformationService.informationInfo": return article("informations", true);
            case "niutu.guide.GuideSchoolService.guideSchoolTypeList":
                return list(db.table("school_types"), "information_type_id", "information_type_name",
                        "information_type_img_url");
            case "niutu.guide.GuideSchoolService.guideSchoolList": return schoolList();
            case "niutu.guide.GuideSchoolService.guideSchoolInfo": return article("school_articles", false);
            // restaurants and their orders
            case "niutu.scenic.ScenicSpotService.scenicSpotList":
                return list(db.where("scenic_spots", "city_id", p("city_id")), "scenic_spot_id", "scenic_spot_name");
            case "niutu.restaurant.RestaurantTicketService.guiderestaurantList": return restaurantList();
            case "niutu.restaurant.RestaurantTicketService.guiderestaurantInfo": return restaurantInfo();
            case "niutu.restaurant.RestaurantConsumeService.restaurantConsumeAdd": return addRestaurantOrder();
            case "niutu.restaurant.RestaurantConsumeService.guideRestaurantConsumeList": return restaurantOrders();
            case "niutu.restaurant.RestaurantConsumeService.restaurantConsumeCancel":
                return cancel("restaurant_consumes", "restaurant_consume_id", "restaurant_consume_state");
            // scenic tickets and their orders
            case "niutu.scenic.ScenicTicketTypeService.scenicTikcetTypeList":
                return list(db.table("ticket_types"), "ticket_type_id", "ticket_type_name", "ticket_type_not",
                        "ticket_type_img_url");
            case "niutu.scenic.ScenicTicketService.guideScenicTikcetInfoList": return ticketList();
            case "niutu.scenic.ScenicTicketService.scenicTicketInfo": return ticketInfo();
            case "niutu.scenic.ScenicTicketConsumeService.scenicTicketConsumeAdd": return addTicketOrder();
            case "niutu.scenic.ScenicTicketConsumeService.guideScenicTikcetConsumeList": return ticketOrders();
            case "niutu.scenic.ScenicTicketConsumeService.scenicTicketConsumeCancel":
                return cancel("ticket_consumes", "ticket_consume_id", "ticket_consume_state");
            // expense reports
            case "niutu.report.ReportService.addReport": return addReport();
            case "niutu.report.ReportService.confirmReport": return confirmReport();
            case "niutu.report.ReportService.guideReportList": return reportList();
            // app version and files
            case "appVersionService.findAppVersion": return appVersion();
            case "fileService.upload": return upload(parts.get("uploadFile"));
            default:
                throw new Fail("404", "未知的接口: " + method);
        }
    }

    // ---- request helpers

    private String p(String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private boolean has(String key) {
        return p.containsKey(key);
    }

    static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String now() {
        return LocalDateTime.now().format(SECONDS);
    }

    static JSONObject obj(String... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A copy of the given fields of a row, missing ones as "". */
    static JSONObject pick(JSONObject row, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            o.put(k, row == null ? "" : row.optString(k, ""));
        }
        return o;
    }

    static JSONObject datalist(List<JSONObject> rows) {
        return new JSONObject().put("datalist", new JSONArray(rows));
    }

    private JSONObject list(List<JSONObject> rows, String... keys) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows) {
            out.add(pick(r, keys));
        }
        return datalist(out);
    }

    /** One page of rows: numPerPage (default 10), pageNum from 1. */
    private List<JSONObject> page(List<JSONObject> rows) {
        int per = toInt(p("numPerPage"), 10);
        int num = toInt(p("pageNum"), 1);
        per = per > 0 ? per : 10;
        num = num > 0 ? num : 1;
        int from = (num - 1) * per;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + per)));
    }

    /** Orders by a column, numerically when both values are numbers. */
    static Comparator<JSONObject> by(String column, boolean ascending) {
        Comparator<JSONObject> c = (a, b) -> {
            String x = a.optString(column, "");
            String y = b.optString(column, "");
            try {
                return Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        };
        return ascending ? c : c.reversed();
    }

    private JSONObject need(String table, String key, String value, String what) {
        JSONObject row = db.one(table, key, value);
        if (row == null) {
            throw new Fail("404", what + "不存在");
        }
        return row;
    }

    // ---- identity

    private JSONObject tokenGuide() {
        String id = tokens.get(p("token_id"));
        return id == null ? null : db.one("guides", "guide_id", id);
    }

    /** The guide of a valid token, else the given failure status (403 or 60039: the app sends the user to login). */
    private JSONObject session(String status) {
        JSONObject g = tokenGuide();
        if (g == null) {
            throw new Fail(status, "登录已失效，请重新登录");
        }
        return g;
    }

    /** The guide named by guide_id when known, else the token's guide. */
    private JSONObject guide() {
        JSONObject g = db.one("guides", "guide_id", p("guide_id"));
        return g != null ? g : session("403");
    }

    private JSONObject guideByMobile(String mobile) {
        for (JSONObject g : db.table("guides")) {
            if (!mobile.isEmpty() && (g.optString("user_account").equals(mobile) || g.optString("mobile_number").equals(mobile))) {
                return g;
            }
        }
        return null;
    }

    private String newCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + type, code);
        Backend.log("sms check code for " + mobile + " (type " + type + "): " + code);
        return code;
    }

    private void useCode(String mobile, String type, String code, boolean consume) {
        String expected = codes.get(mobile + "/" + type);
        if (expected == null || !expected.equals(code.trim())) {
            throw new Fail("250", "验证码错误");
        }
        if (consume) {
            codes.remove(mobile + "/" + type);
        }
    }

    private void setPassword(JSONObject g, String password) {
        g.put("password", password);
        Backend.xmppAccount(g.optString("c_user_no"), password);
    }

    // ---- guide, account

    private Object login() {
        JSONObject g = guideByMobile(p("user_account").trim());
        if (g == null) {
            throw new Fail("208", "用户不存在");
        }
        if (!g.optString("password").equals(p("password"))) {
            throw new Fail("209", "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, g.optString("guide_id"));
        return obj("token_id", token);
    }

    private JSONObject guideInfo(JSONObject g) {
        String id = g.optString("guide_id");
        JSONObject company = db.one("companies", "guide_company_id", g.optString("guide_company_id"));
        JSONObject o = pick(g, "guide_id", "guide_company_id", "user_account", "mobile_number", "nickname", "name",
                "email", "note", "sex", "guide_idcard", "address", "tourist_certificate", "user_portrait", "c_user_no",
                "hide_restaurant_ticket_consume");
        o.put("integral", String.valueOf(integral(id)));
        o.put("signInNo", String.valueOf(streak(id)));
        JSONObject entry = pick(g, "guide_id", "guide_company_id", "guide_company_relation_id", "mobile_number",
                "nickname", "name", "email", "note", "sex", "guide_createtime", "guide_idcard", "guide_state",
                "guide_introduce_num", "tourist_certificate", "c_user_no");
        entry.put("id", g.optString("guide_company_relation_id"));
        entry.put("gcompany_state", company == null ? "" : company.optString("gcompany_state"));
        entry.put("con_address", company == null ? "" : company.optString("con_address"));
        entry.put("company_name", company == null ? "" : company.optString("company_name"));
        o.put("datalist", new JSONArray().put(entry));
        return o;
    }

    private int integral(String guideId) {
        int sum = 0;
        for (JSONObject r : db.where("integrals", "guide_id", guideId)) {
            sum += toInt(r.optString("presented_integral"), 0);
        }
        return sum;
    }

    private Set<LocalDate> signInDays(String guideId) {
        Set<LocalDate> days = new HashSet<>();
        for (JSONObject r : db.where("signins", "guide_id", guideId)) {
            long seconds = Long.parseLong(r.optString("integral_time", "0"));
            days.add(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate());
        }
        return days;
    }

    /** Days signed in a row, up to today (or up to yesterday when today is not signed yet). */
    private int streak(String guideId) {
        Set<LocalDate> days = signInDays(guideId);
        LocalDate d = LocalDate.now();
        if (!days.contains(d)) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (days.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private Object updateUserInfo() {
        JSONObject g = guide();
        String mobile = p("mobile_number").trim();
        if (!mobile.isEmpty()) {
            JSONObject other = guideByMobile(mobile);
            if (!mobile.matches("1\\d{10}") || (other != null && other != g)) {
                throw new Fail("203", "手机号码不正确或已被使用");
            }
        }
        if (!p("guide_idcard").isEmpty() && !p("guide_idcard").matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new Fail("214", "身份证号码不正确");
        }
        if (!p("tourist_certificate").isEmpty() && !p("tourist_certificate").matches("[A-Za-z0-9-]{4,30}")) {
            throw new Fail("321", "导游证号不正确");
        }
        for (String k : new String[] {"user_portrait", "nickname", "name", "sex", "guide_idcard", "tourist_certificate",
                "mobile_number", "address"}) {
            if (has(k)) {
                g.put(k, p(k));
            }
        }
        return new JSONObject();
    }

    private Object guideIsExit() {
        if (guideByMobile(p("mobile_number").trim()) == null) {
            throw new Fail("208", "该手机号未注册");
        }
        info = "该手机号已注册";
        return new JSONObject();
    }

    private Object checkCode() {
        String mobile = p("user_account").trim();
        String type = p("type");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("203", "手机号码不正确");
        }
        boolean exists = guideByMobile(mobile) != null;
        if (type.equals("0") && exists) {
            throw new Fail("221", "该手机号已注册");
        }
        if (!type.equals("0") && !exists) {
            throw new Fail("208", "该手机号未注册");
        }
        // There is no SMS: the code goes to the server log.
        newCode(mobile, type);
        info = "验证码已发送";
        return new JSONObject();
    }

    private Object registerVerification() {
        String mobile = p("user_account").trim();
        if (guideByMobile(mobile) != null) {
            throw new Fail("221", "该手机号已注册");
        }
        useCode(mobile, "0", p("check_code"), false);
        if (p("password").isEmpty() || !p("password").equals(p("confirmPassword"))) {
            throw new Fail("251", "两次输入的密码不一致");
        }
        return new JSONObject();
    }

    private Object register() {
        String mobile = p("user_account").trim();
        if (guideByMobile(mobile) != null) {
            throw new Fail("221", "该手机号已注册");
        }
        useCode(mobile, "0", p("check_code"), true);
        if (p("password").isEmpty()) {
            throw new Fail("252", "密码不能为空");
        }
        String id = db.nextId("guides", "guide_id");
        JSONObject g = obj("guide_id", id, "guide_company_id", "", "guide_company_relation_id", "",
                "user_account", mobile, "mobile_number", mobile, "nickname", p("user_name"), "name", p("user_name"),
                "email", p("email"), "note", "", "sex", p("sex").isEmpty() ? "1" : p("sex"),
                "guide_idcard", p("guide_idcard"), "address", "", "tourist_certificate", p("tourist_certificate"),
                "user_portrait", "", "c_user_no", "g" + id, "guide_createtime", now(), "guide_state", "1",
                "guide_introduce_num", "", "hide_restaurant_ticket_consume", "0");
        db.insert("guides", g);
        setPassword(g, p("password"));
        db.insert("integrals", obj("guide_id", id, "presented_integral", "20", "integral_type", "0",
                "integral_time", String.valueOf(Instant.now().getEpochSecond())));
        return obj("guide_id", id);
    }

    private Object resetPassword() {
        String mobile = p("mobile_number").trim();
        JSONObject g = guideByMobile(mobile);
        if (g == null) {
            throw new Fail("208", "该手机号未注册");
        }
        useCode(mobile, "1", p("check_code"), true);
        if (p("resetPassword").isEmpty()) {
            throw new Fail("252", "密码不能为空");
        }
        setPassword(g, p("resetPassword"));
        return new JSONObject();
    }

    private Object updatePassword() {
        JSONObject g = session("403");
        if (!g.optString("password").equals(p("orig_pwd"))) {
            throw new Fail("209", "原密码错误");
        }
        if (p("password").isEmpty() || !p("password").equals(p("sure_passwrod"))) {
            throw new Fail("251", "两次输入的密码不一致");
        }
        setPassword(g, p("password"));
        return new JSONObject();
    }

    private Object addCoordinatePoint() {
        JSONObject g = guide();
        db.insert("coordinate_points", obj("guide_id", g.optString("guide_id"), "route_id", p("route_id"),
                "longitude", p("longitude"), "latitude", p("latitude"), "guideLocation", p("guideLocation"),
                "create_time", now()));
        return new JSONObject();
    }

    // ---- sign-in and integral

    private Object signIn() {
        JSONObject g = session("403");
        String id = g.optString("guide_id");
        if (signInDays(id).contains(LocalDate.now())) {
            throw new Fail("301", "今天已经签到过了");
        }
        db.insert("signins", obj("guide_id", id, "integral_time", String.valueOf(Instant.now().getEpochSecond())));
        db.insert("integrals", obj("guide_id", id, "presented_integral", "5", "integral_type", "2",
                "integral_time", String.valueOf(Instant.now().getEpochSecond())));
        return obj("signInNo", String.valueOf(streak(id)), "integral", String.valueOf(integral(id)));
    }

    private Object signInList() {
        JSONObject g = session("403");
        String[] ym = p("signDate").split("-");
        int year = toInt(ym[0], -1);
        int month = ym.length > 1 ? toInt(ym[1], -1) : -1;
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> rows = db.where("signins", "guide_id", g.optString("guide_id"));
        rows.sort(by("integral_time", true));
        for (JSONObject r : rows) {
            LocalDate d = Instant.ofEpochSecond(Long.parseLong(r.optString("integral_time")))
                    .atZone(ZoneId.systemDefault()).toLocalDate();
            if (d.getYear() == year && d.getMonthValue() == month) {
                out.add(pick(r, "integral_time"));
            }
        }
        return datalist(out);
    }

    private Object integralList() {
        JSONObject g = session("403");
        List<JSONObject> rows = db.where("integrals", r -> r.optString("guide_id").equals(g.optString("guide_id"))
                && (p("integral_type").isEmpty() || r.optString("integral_type").equals(p("integral_type"))));
        rows.sort(by("integral_time", false));
        return list(rows, "presented_integral", "integral_type", "integral_time");
    }

    // ---- routes

    private JSONObject route(JSONObject r) {
        String id = r.optString("route_id");
        JSONObject o = pick(r, ROUTE);
        JSONObject company = db.one("companies", "guide_company_id", r.optString("guide_company_id"));
        o.put("company_name", company == null ? "" : company.optString("company_name"));
        o.put("con_address", company == null ? "" : company.optString("con_address"));
        List<String> names = new ArrayList<>();
        List<String> phones = new ArrayList<>();
        for (JSONObject h : db.where("route_hotels", "route_id", id)) {
            names.add(h.optString("route_hotel_name"));
            phones.add(h.optString("route_hotel_phone"));
        }
        o.put("route_hotels", String.join(",", names));
        o.put("route_hotel_phone", String.join(",", phones));
        List<JSONObject> drivers = db.where("route_drivers", "route_id", id);
        o.put("route_driver", drivers.isEmpty() ? "" : drivers.get(0).optString("driver_name"));
        o.put("route_driver_phone", drivers.isEmpty() ? "" : drivers.get(0).optString("driver_phone"));
        o.put("departFlight", r.optString("route_from_traffic"));
        o.put("visitors_num", String.valueOf(db.where("visitors", "route_id", id).size()));
        List<JSONObject> reports = db.where("reports", "route_id", id);
        o.put("report_id", reports.isEmpty() ? "" : reports.get(reports.size() - 1).optString("report_id"));
        return o;
    }

    private Object routeList() {
        JSONObject me = session("403");
        JSONObject g = db.one("guides", "guide_id", p("guide_id"));
        String guideId = (g != null ? g : me).optString("guide_id");
        String state = p("route_info_state");
        List<JSONObject> rows = db.where("routes", r -> r.optString("guide_id").equals(guideId)
                && (state.isEmpty() || r.optString("state").equals(state)));
        rows.sort(by(p("order_by_column").isEmpty() ? "starttime" : p("order_by_column"), p("order_by_asc").equals("1")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : page(rows)) {
            out.add(route(r));
        }
        return datalist(out);
    }

    /** Keyed on route_id only: one caller sends another value as guide_company_id. */
    private Object routeDetail() {
        JSONObject r = need("routes", "route_id", p("route_id"), "行程");
        String id = r.optString("route_id");
        JSONObject o = route(r);
        JSONArray hotels = new JSONArray();
        for (JSONObject h : db.where("route_hotels", "route_id", id)) {
            hotels.put(obj("hotelId", h.optString("route_hotel_id"), "hotelName", h.optString("route_hotel_name"),
                    "hotelPhone", h.optString("route_hotel_phone"), "addType", h.optString("addType")));
        }
        JSONArray drivers = new JSONArray();
        for (JSONObject d : db.where("route_drivers", "route_id", id)) {
            drivers.put(obj("driverId", d.optString("driver_id"), "driverName", d.optString("driver_name"),
                    "driverPhone", d.optString("driver_phone"), "plateNumber", d.optString("plate_number"),
                    "addType", d.optString("addType")));
        }
        JSONArray attachs = new JSONArray();
        for (JSONObject a : db.where("route_attachs", "route_id", id)) {
            attachs.put(obj("attachId", a.optString("attach_id"), "attachName", a.optString("attach_name"),
                    "attachUrl", a.optString("attach_url"), "createTime", a.optString("create_time")));
        }
        o.put("route_hotels", hotels);
        o.put("route_drivers", drivers);
        o.put("route_attachs", attachs);
        return o;
    }

    private Object addHotel() {
        need("routes", "route_id", p("route_id"), "行程");
        if (p("route_hotel_name").trim().isEmpty()) {
            throw new Fail("10001", "酒店名称不能为空");
        }
        String id = db.nextId("route_hotels", "route_hotel_id");
        db.insert("route_hotels", obj("route_hotel_id", id, "route_id", p("route_id"),
                "route_hotel_name", p("route_hotel_name"), "route_hotel_phone", p("route_hotel_phone"), "addType", "1"));
        return new JSONArray().put(obj("route_hotel_id", id));
    }

    private JSONObject routeRow(String table, String key) {
        JSONObject row = need(table, key, p(key), table.equals("route_hotels") ? "酒店" : "司机");
        if (!p("route_id").isEmpty() && !row.optString("route_id").equals(p("route_id"))) {
            throw new Fail("404", "不属于该行程");
        }
        return row;
    }

    private Object updateHotel() {
        JSONObject h = routeRow("route_hotels", "route_hotel_id");
        for (String k : new String[] {"route_hotel_name", "route_hotel_phone"}) {
            if (has(k)) {
                h.put(k, p(k));
            }
        }
        return new JSONObject();
    }

    private Object deleteHotel() {
        JSONObject h = routeRow("route_hotels", "route_hotel_id");
        String id = h.optString("route_hotel_id");
        db.delete("route_hotels", r -> r == h);
        db.delete("visitor_hotels", r -> r.optString("route_hotel_id").equals(id));
        return new JSONObject();
    }

    private Object addDriver() {
        need("routes", "route_id", p("route_id"), "行程");
        if (p("driver_name").trim().isEmpty()) {
            throw new Fail("10001", "司机姓名不能为空");
        }
        String id = db.nextId("route_drivers", "driver_id");
        db.insert("route_drivers", obj("driver_id", id, "route_id", p("route_id"), "driver_name", p("driver_name"),
                "driver_phone", p("driver_phone"), "plate_number", p("plate_number"), "addType", "1"));
        return obj("driver_id", id);
    }

    private Object updateDriver() {
        JSONObject d = routeRow("route_drivers", "driver_id");
        for (String k : new String[] {"driver_name", "driver_phone", "plate_number"}) {
            if (has(k)) {
                d.put(k, p(k));
            }
        }
        return new JSONObject();
    }

    private Object deleteDriver() {
        JSONObject d = routeRow("route_drivers", "driver_id");
        db.delete("route_drivers", r -> r == d);
        return new JSONObject();
    }

    // ---- visitors

    private JSONObject visitor(JSONObject v, JSONObject route, String hotelId) {
        JSONObject o = pick(v, VISITOR);
        o.put("routeId", v.optString("route_id"));
        o.put("wagon_num", route.optString("wagon_num"));
        String relation = v.optString("relation_id");
        JSONObject partner = null;
        if (!relation.isEmpty()) {
            for (JSONObject w : db.where("visitors", "route_id", v.optString("route_id"))) {
                if (w != v && w.optString("relation_id").equals(relation)) {
                    partner = w;
                }
            }
        }
        o.put("tourist_relation_id", partner == null ? "" : partner.optString("n_id"));
        o.put("tourist_relation_name", partner == null ? "" : partner.optString("name"));
        JSONObject group = null;
        for (JSONObject gr : db.where("visitor_groups", "route_id", v.optString("route_id"))) {
            if (gr.optString("group_id").equals(v.optString("group_id"))) {
                group = gr;
            }
        }
        o.put("group_id", group == null ? "0" : group.optString("group_id"));
        o.put("group_name", group == null ? "" : group.optString("group_name"));
        if (hotelId != null) {
            JSONObject room = null;
            for (JSONObject a : db.where("visitor_hotels", "route_hotel_id", hotelId)) {
                if (a.optString("n_id").equals(v.optString("n_id"))) {
                    room = a;
                }
            }
            o.put("route_visitors_hotel_id", room == null ? "" : room.optString("route_visitors_hotel_id"));
            o.put("room_num", room == null ? "0" : String.valueOf(toInt(room.optString("room_num"), 0)));
            o.put("real_roomnum", room == null ? "" : room.optString("real_roomnum"));
            o.put("acc_roomcard", room == null ? "0" : room.optString("acc_roomcard"));
            o.put("room_member", room == null ? "" : room.optString("room_member"));
        }
        return o;
    }

    private Object visitorList() {
        session("403");
        JSONObject route = need("routes", "route_id", p("route_id"), "行程");
        String hotelId = p("route_hotel_id").isEmpty() ? null : p("route_hotel_id");
        if (hotelId != null) {
            routeRow("route_hotels", "route_hotel_id");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : db.where("visitors", "route_id", route.optString("route_id"))) {
            out.add(visitor(v, route, hotelId));
        }
        return datalist(out);
    }

    private Object addVisitor() {
        need("routes", "route_id", p("route_id"), "行程");
        if (p("name").trim().isEmpty()) {
            throw new Fail("10001", "姓名不能为空");
        }
        String id = db.nextId("visitors", "n_id");
        JSONObject v = obj("n_id", id, "route_id", p("route_id"), "sign_in", "0", "proceeds", "", "proceeds_note", "",
                "procceed_state", "0", "relation_id", "", "relation_note", "", "is_one_room", "0", "acc_roomcard", "0",
                "aboard_site", "", "agency_fund", "", "group_id", "", "import_time", now(), "signuptime", now(),
                "room_member", "");
        for (String k : EDITABLE_VISITOR) {
            v.put(k, p(k));
        }
        db.insert("visitors", v);
        return obj("id", id);
    }

    private JSONObject visitorRow() {
        JSONObject v = need("visitors", "n_id", p("n_id"), "游客");
        if (!p("route_id").isEmpty() && !v.optString("route_id").equals(p("route_id"))) {
            throw new Fail("404", "游客不属于该行程");
        }
        return v;
    }

    private Object updateVisitor() {
        JSONObject v = visitorRow();
        for (String k : EDITABLE_VISITOR) {
            if (has(k)) {
                v.put(k, p(k));
            }
        }
        return new JSONObject();
    }

    private Object deleteVisitor() {
        JSONObject v = visitorRow();
        String id = v.optString("n_id");
        db.delete("visitors", r -> r == v);
        db.delete("visitor_hotels", r -> r.optString("n_id").equals(id));
        return new JSONObject();
    }

    /** The "datalist" form field holds JSON text {"datalist":[...]}. */
    private JSONArray items() {
        try {
            return new JSONObject(p("datalist")).getJSONArray("datalist");
        } catch (RuntimeException e) {
            throw new Fail("10001", "datalist格式错误");
        }
    }

    private static void copy(JSONObject from, JSONObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && from.opt(k) != JSONObject.NULL) {
                to.put(k, String.valueOf(from.opt(k)));
            }
        }
    }

    /** type 1: roll call (sign-in and visitor fields); type 2: rooms of a hotel. */
    private Object batchUpdate() {
        session("403");
        JSONObject route = need("routes", "route_id", p("route_id"), "行程");
        JSONArray items = items();
        int count = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            JSONObject v = item == null ? null : db.one("visitors", "n_id", item.optString("n_id"));
            if (v == null || !v.optString("route_id").equals(route.optString("route_id"))) {
                continue;
            }
            if (p("type").equals("2")) {
                JSONObject room = v;
                String hotelId = item.optString("route_hotel_id", "");
                JSONObject hotel = db.one("route_hotels", "route_hotel_id", hotelId);
                if (hotel != null && hotel.optString("route_id").equals(route.optString("route_id"))) {
                    room = null;
                    for (JSONObject a : db.where("visitor_hotels", "route_hotel_id", hotelId)) {
                        if (a.optString("n_id").equals(v.optString("n_id"))) {
                            room = a;
                        }
                    }
                    if (room == null) {
                        room = db.insert("visitor_hotels", obj("route_visitors_hotel_id",
                                db.nextId("visitor_hotels", "route_visitors_hotel_id"), "route_hotel_id", hotelId,
                                "n_id", v.optString("n_id"), "room_num", "0", "real_roomnum", "", "acc_roomcard", "0"));
                    }
                }
                copy(item, room, "real_roomnum", "room_member", "acc_roomcard");
                if (item.has("room_num") && item.opt("room_num") != JSONObject.NULL) {
                    room.put("room_num", String.valueOf(toInt(item.optString("room_num"), 0)));
                }
            } else {
                copy(item, v, ROLL);
            }
            count++;
        }
        return obj("count", String.valueOf(count));
    }

    private Object groupUpdate() {
        JSONObject route = need("routes", "route_id", p("route_id"), "行程");
        String routeId = route.optString("route_id");
        JSONArray items = items();
        int count = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            JSONObject v = item == null ? null : db.one("visitors", "n_id", item.optString("n_id"));
            if (v == null || !v.optString("route_id").equals(routeId)) {
                continue;
            }
            String groupId = item.optString("group_id", "0");
            if (groupId.isEmpty() || groupId.equals("0")) {
                v.put("group_id", "");
            } else {
                JSONObject group = null;
                for (JSONObject gr : db.where("visitor_groups", "route_id", routeId)) {
                    if (gr.optString("group_id").equals(groupId)) {
                        group = gr;
                    }
                }
                if (group == null) {
                    group = db.insert("visitor_groups", obj("group_id", groupId, "route_id", routeId, "group_name", ""));
                }
                if (!item.optString("group_name", "").isEmpty()) {
                    group.put("group_name", item.optString("group_name"));
                }
                v.put("group_id", groupId);
            }
            count++;
        }
        return obj("count", String.valueOf(count));
    }

    /** The serial of a route's rooming list for one hotel: made once, then returned again. Data is the plain serial. */
    private Object printSerial() {
        JSONObject route = need("routes", "route_id", p("route_id"), "行程");
        JSONObject hotel = routeRow("route_hotels", "route_hotel_id");
        for (JSONObject s : db.where("print_serials", "route_id", route.optString("route_id"))) {
            if (s.optString("route_hotel_id").equals(hotel.optString("route_hotel_id"))) {
                return s.optString("serial");
            }
        }
        String serial = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + route.optString("route_id")
                + hotel.optString("route_hotel_id") + String.format("%04d", random.nextInt(10000));
        db.insert("print_serials", obj("route_id", route.optString("route_id"),
                "route_hotel_id", hotel.optString("route_hotel_id"), "serial", serial, "create_time", now()));
        return serial;
    }

    // ---- places, phones

    private Object provinces() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject pr : db.table("provinces")) {
            if (!p("country_id").isEmpty() && !pr.optString("country_id").equals(p("country_id"))) {
                continue;
            }
            JSONObject o = pick(pr, "province_id", "province_name", "country_id");
            JSONArray cities = new JSONArray();
            for (JSONObject c : db.where("cities", "province_id", pr.optString("province_id"))) {
                cities.put(pick(c, "city_id", "city_name", "province_id"));
            }
            o.put("citys", cities);
            out.add(o);
        }
        return datalist(out);
    }

    /** Exact name, then without "市", then substring; no match is a failure, never an empty list. */
    private Object cityList() {
        String name = p("city_name").trim();
        String bare = name.replaceAll("市$", "");
        List<JSONObject> rows = db.where("cities", "city_name", name);
        if (rows.isEmpty()) {
            rows = db.where("cities", c -> c.optString("city_name").replaceAll("市$", "").equals(bare));
        }
        if (rows.isEmpty()) {
            rows = db.where("cities", c -> c.optString("city_name").contains(bare) || (!bare.isEmpty()
                    && bare.contains(c.optString("city_name").replaceAll("市$", ""))));
        }
        if (rows.isEmpty()) {
            throw new Fail("10002", "暂未开通该城市: " + name);
        }
        return list(rows, "city_id", "city_name", "province_id");
    }

    private Object phoneList() {
        List<JSONObject> rows = db.where("phones", r -> (p("city_id").isEmpty() || r.optString("city_id").equals(p("city_id")))
                && r.optString("phone_name").contains(p("phone_name")));
        return list(rows, "phone_id", "phone_name", "phone_number");
    }

    // ---- information and academy

    private Object informationList() {
        String type = p("information_type_id");
        List<JSONObject> rows = db.where("informations", r -> type.isEmpty() || r.optString("information_type_id").equals(type));
        rows.sort(by("information_create_time", false));
        List<JSONObject> banners = new ArrayList<>();
        for (JSONObject r : rows) {
            if (r.optString("banner").equals("1")) {
                banners.add(pick(r, "information_id", "information_title", "information_img", "information_type_id"));
            }
        }
        JSONObject o = list(page(rows), INFO_ITEM);
        o.put("bannerlist", new JSONArray(banners));
        return o;
    }

    private Object informationSearch() {
        List<JSONObject> rows = db.where("informations", r -> r.optString("information_title").contains(p("information_title").trim()));
        rows.sort(by("information_create_time", false));
        return list(rows, INFO_ITEM);
    }

    private Object article(String table, boolean countRead) {
        JSONObject a = need(table, "information_id", p("information_id"), "文章");
        if (countRead) {
            a.put("information_read_no", String.valueOf(toInt(a.optString("information_read_no"), 0) + 1));
        }
        return pick(a, "information_id", "information_title", "information_content", "information_create_time",
                "information_read_no");
    }

    private Object schoolList() {
        String type = p("information_type_id");
        List<JSONObject> rows = db.where("school_articles", r -> (type.isEmpty() || r.optString("information_type_id").equals(type))
                && r.optString("information_title").contains(p("information_title").trim()));
        rows.sort(by("information_create_time", false));
        return list(page(rows), "information_id", "information_img", "information_intro", "information_title");
    }

    // ---- restaurants

    private Object restaurantList() {
        session("60039");
        List<JSONObject> rows = db.where("restaurants", r -> (p("city_id").isEmpty() || r.optString("city_id").equals(p("city_id")))
                && (p("scenic_id").isEmpty() || r.optString("scenic_spot_id").equals(p("scenic_id"))));
        return list(page(rows), "restaurant_id", "restaurant_name", "restaurant_type_name", "restaurant_note",
                "restaurant_location", "restaurant_img", "restaurant_ticket_phone", "restaurant_biz_phone");
    }

    private Object restaurantInfo() {
        JSONObject r = need("restaurants", "restaurant_id", p("restaurant_id"), "餐厅");
        JSONObject o = pick(r, "restaurant_id", "restaurant_name", "restaurant_note", "restaurant_location",
                "restaurant_img", "restaurant_ticket_phone", "restaurant_biz_phone");
        JSONArray periods = new JSONArray();
        for (JSONObject period : db.where("restaurant_periods", "restaurant_id", r.optString("restaurant_id"))) {
            JSONArray norms = new JSONArray();
            int lowest = Integer.MAX_VALUE;
            for (JSONObject n : db.where("restaurant_norms", "period_id", period.optString("period_id"))) {
                norms.put(pick(n, "restaurant_ticket_info_id", "restaurant_ticket_info_adult_price",
                        "restaurant_ticket_info_child_price", "restaurant_ticket_info_student_price",
                        "restaurant_ticket_info_money"));
                lowest = Math.min(lowest, toInt(n.optString("restaurant_ticket_info_money"), 0));
            }
            periods.put(obj("restaurant_ticke_info_open_time", period.optString("open_time"),
                    "restaurant_ticket_info_money", norms.length() == 0 ? "0" : String.valueOf(lowest))
                    .put("restaurant_ticket_info_money_list", norms));
        }
        o.put("restaurant_ticket_list", periods);
        return o;
    }

    private Object addRestaurantOrder() {
        JSONObject g = guide();
        JSONObject norm = need("restaurant_norms", "restaurant_ticket_info_id", p("restaurant_ticket_info_id"), "餐标");
        JSONObject period = db.one("restaurant_periods", "period_id", norm.optString("period_id"));
        String restaurantId = period == null ? p("restaurant_id") : period.optString("restaurant_id");
        int adults = Math.max(0, toInt(p("adult_count"), 0));
        int children = Math.max(0, toInt(p("child_count"), 0));
        int students = Math.max(0, toInt(p("student_count"), 0));
        if (adults + children + students == 0) {
            throw new Fail("10001", "请填写用餐人数");
        }
        int money = adults * toInt(norm.optString("restaurant_ticket_info_adult_price"), 0)
                + children * toInt(norm.optString("restaurant_ticket_info_child_price"), 0)
                + students * toInt(norm.optString("restaurant_ticket_info_student_price"), 0);
        String id = db.nextId("restaurant_consumes", "restaurant_consume_id");
        String no = "R" + LocalDateTime.now().format(STAMP) + id;
        db.insert("restaurant_consumes", obj("restaurant_consume_id", id, "restaurant_consume_no", no,
                "guide_id", g.optString("guide_id"), "restaurant_id", restaurantId,
                "restaurant_ticket_info_id", norm.optString("restaurant_ticket_info_id"),
                "restaurant_consume_type", p("restaurant_consume_type"),
                "restaurant_consume_return_time", p("restaurant_consume_return_time"),
                "restaurant_consume_start_money", p("restaurant_consume_start_money"),
                "visitor_from_location", p("visitor_from_location"),
                "restaurant_consume_actual_adult_count", String.valueOf(adults),
                "restaurant_consume_actual_child_count", String.valueOf(children),
                "restaurant_consume_actual_student_count", String.valueOf(students),
                "restaurant_consume_plan_person", p("restaurant_consume_plan_person"),
                "restaurant_consume_plan_telphone", p("restaurant_consume_plan_telphone"),
                "restaurant_consume_actual_money", String.valueOf(money), "restaurant_consume_state", "0",
                "create_time", now()));
        return obj("data", no);
    }

    private Object restaurantOrders() {
        JSONObject me = session("60039");
        JSONObject g = db.one("guides", "guide_id", p("guide_id"));
        String guideId = (g != null ? g : me).optString("guide_id");
        String state = p("restaurant_consume_state");
        List<JSONObject> rows = db.where("restaurant_consumes", r -> r.optString("guide_id").equals(guideId)
                && (state.isEmpty() || r.optString("restaurant_consume_state").equals(state)));
        rows.sort(by("restaurant_consume_id", false));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : page(rows)) {
            JSONObject r = db.one("restaurants", "restaurant_id", c.optString("restaurant_id"));
            JSONObject norm = db.one("restaurant_norms", "restaurant_ticket_info_id", c.optString("restaurant_ticket_info_id"));
            JSONObject period = norm == null ? null : db.one("restaurant_periods", "period_id", norm.optString("period_id"));
            JSONObject o = pick(c, "restaurant_consume_id", "restaurant_consume_no", "restaurant_consume_state",
                    "restaurant_consume_return_time", "restaurant_consume_start_money", "restaurant_consume_actual_money",
                    "restaurant_consume_actual_adult_count", "restaurant_consume_actual_child_count",
                    "restaurant_consume_actual_student_count", "restaurant_consume_plan_person",
                    "restaurant_consume_plan_telphone");
            JSONObject place = pick(r, "restaurant_name", "restaurant_location", "restaurant_biz_phone",
                    "restaurant_ticket_phone");
            for (Object k : place.keySet()) {
                o.put((String) k, place.get((String) k));
            }
            o.put("restaurant_ticket_info_img_url", r == null ? "" : r.optString("restaurant_img"));
            o.put("restaurant_ticke_info_open_time", period == null ? "" : period.optString("open_time"));
            o.put("countPeople", String.valueOf(toInt(c.optString("restaurant_consume_actual_adult_count"), 0)
                    + toInt(c.optString("restaurant_consume_actual_child_count"), 0)
                    + toInt(c.optString("restaurant_consume_actual_student_count"), 0)));
            out.add(o);
        }
        return datalist(out);
    }

    /** Pending ("0") and confirmed ("1") orders can be cancelled ("4"); a ticket order gives its tickets back. */
    private Object cancel(String table, String key, String stateKey) {
        JSONObject order = need(table, key, p(key), "订单");
        String state = order.optString(stateKey);
        if (!state.equals("0") && !state.equals("1")) {
            throw new Fail("10004", "该订单不能取消");
        }
        order.put(stateKey, "4");
        if (table.equals("ticket_consumes")) {
            JSONObject session = db.one("ticket_times", "ticket_time_id", order.optString("ticket_time_id"));
            if (session != null) {
                session.put("ticket_time_count", String.valueOf(toInt(session.optString("ticket_time_count"), 0)
                        + toInt(order.optString("ticket_consume_count"), 0)));
            }
        }
        return new JSONObject();
    }

    // ---- scenic tickets

    private JSONObject ticketInfoOut(JSONObject t) {
        JSONObject o = pick(t, TICKET_INFO);
        JSONObject spot = db.one("scenic_spots", "scenic_spot_id", t.optString("scenic_spot_id"));
        JSONObject type = db.one("ticket_types", "ticket_type_id", t.optString("ticket_type_id"));
        o.put("scenic_spot_note", spot == null ? "" : spot.optString("scenic_spot_note"));
        o.put("scenic_spot_location", spot == null ? "" : spot.optString("scenic_spot_location"));
        o.put("ticket_type_name", type == null ? "" : type.optString("ticket_type_name"));
        int count = 0;
        for (JSONObject s : db.where("ticket_times", "ticket_info_id", t.optString("ticket_info_id"))) {
            count += toInt(s.optString("ticket_time_count"), 0);
        }
        o.put("ticket_info_count", String.valueOf(count));
        return o;
    }

    private Object ticketList() {
        session("60039");
        List<JSONObject> rows = db.where("ticket_infos", t -> {
            JSONObject spot = db.one("scenic_spots", "scenic_spot_id", t.optString("scenic_spot_id"));
            return (p("city_id").isEmpty() || (spot != null && spot.optString("city_id").equals(p("city_id"))))
                    && (p("ticket_type_id").isEmpty() || t.optString("ticket_type_id").equals(p("ticket_type_id")));
        });
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : page(rows)) {
            out.add(ticketInfoOut(t));
        }
        return datalist(out);
    }

    private Object ticketInfo() {
        JSONObject t = need("ticket_infos", "ticket_info_id", p("ticket_info_id"), "门票");
        JSONObject o = ticketInfoOut(t);
        List<JSONObject> sessions = new ArrayList<>();
        for (JSONObject s : db.where("ticket_times", "ticket_info_id", t.optString("ticket_info_id"))) {
            sessions.add(pick(s, TICKET_TIME));
        }
        o.put("datalist", new JSONArray(sessions));
        return o;
    }

    private Object addTicketOrder() {
        JSONObject g = guide();
        JSONObject session = need("ticket_times", "ticket_time_id", p("ticket_time_id"), "场次");
        JSONObject info = db.one("ticket_infos", "ticket_info_id", session.optString("ticket_info_id"));
        int total = 0;
        int money = 0;
        JSONObject order = new JSONObject();
        for (String[] kind : TICKET_KINDS) {
            int num = Math.max(0, toInt(p("ticket_consume_actual_" + kind[0] + "_num"), 0));
            int price = toInt(session.optString("ticket_time_actual_" + kind[1] + "_price"), 0);
            order.put("ticket_consume_actual_" + kind[0] + "_num", String.valueOf(num));
            order.put("ticket_consume_actual_" + kind[0] + "_price", String.valueOf(price));
            total += num;
            money += num * price;
        }
        if (total == 0) {
            total = Math.max(0, toInt(p("ticket_consume_count"), 0));
            money = total * toInt(session.optString("ticket_time_actual_adult_price"), 0);
            order.put("ticket_consume_actual_adult_num", String.valueOf(total));
        }
        if (total == 0) {
            throw new Fail("10001", "请填写购票数量");
        }
        int left = toInt(session.optString("ticket_time_count"), 0);
        if (total > left) {
            throw new Fail("10005", "余票不足，剩余" + left + "张");
        }
        session.put("ticket_time_count", String.valueOf(left - total));
        String id = db.nextId("ticket_consumes", "ticket_consume_id");
        String no = "T" + LocalDateTime.now().format(STAMP) + id;
        order.put("ticket_consume_id", id).put("ticket_consume_no", no).put("guide_id", g.optString("guide_id"))
                .put("ticket_time_id", session.optString("ticket_time_id"))
                .put("ticket_info_id", session.optString("ticket_info_id"))
                .put("scenic_spot_id", info == null ? p("scenic_spot_id") : info.optString("scenic_spot_id"))
                .put("ticket_consume_count", String.valueOf(total)).put("ticket_consume_type", p("ticket_consume_type"))
                .put("ticket_consum_return_time", p("ticket_consum_return_time"))
                .put("ticket_consume_plan_person", p("ticket_consume_plan_person"))
                .put("ticket_consume_plan_telphone", p("ticket_consume_plan_telphone"))
                .put("ticket_consume_actual_money", String.valueOf(money)).put("ticket_consume_state", "0")
                .put("create_time", now());
        db.insert("ticket_consumes", order);
        return obj("data", no);
    }

    private Object ticketOrders() {
        JSONObject me = session("60039");
        JSONObject g = db.one("guides", "guide_id", p("guide_id"));
        String guideId = (g != null ? g : me).optString("guide_id");
        String state = p("ticket_consume_state");
        List<JSONObject> rows = db.where("ticket_consumes", r -> r.optString("guide_id").equals(guideId)
                && (state.isEmpty() || r.optString("ticket_consume_state").equals(state)));
        rows.sort(by("ticket_consume_id", false));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : page(rows)) {
            JSONObject info = db.one("ticket_infos", "ticket_info_id", c.optString("ticket_info_id"));
            JSONObject spot = db.one("scenic_spots", "scenic_spot_id", c.optString("scenic_spot_id"));
            JSONObject session = db.one("ticket_times", "ticket_time_id", c.optString("ticket_time_id"));
            JSONObject o = pick(c, "ticket_consume_id", "ticket_consume_no", "ticket_consume_state",
                    "ticket_consum_return_time", "ticket_consume_actual_money", "ticket_consume_actual_adult_num",
                    "ticket_consume_actual_children_num", "ticket_consume_actual_elder70_num",
                    "ticket_consume_actual_elder60_num", "ticket_consume_actual_student_num");
            o.put("ticket_info_name", info == null ? "" : info.optString("ticket_info_name"));
            o.put("ticket_info_biz_phone", info == null ? "" : info.optString("ticket_info_biz_phone"));
            o.put("ticket_info_phone", info == null ? "" : info.optString("ticket_info_phone"));
            o.put("ticket_info_img_url", info == null ? "" : info.optString("ticket_info_img_url"));
            o.put("scenic_spot_location", spot == null ? "" : spot.optString("scenic_spot_location"));
            o.put("ticket_time_name", session == null ? "" : session.optString("ticket_time_name"));
            o.put("countPeople", c.optString("ticket_consume_count"));
            o.put("restaurant_consume_start_money", c.optString("ticket_consume_actual_money"));
            out.add(o);
        }
        return datalist(out);
    }

    // ---- expense reports

    private Object addReport() {
        JSONObject me = session("403");
        JSONObject g = db.one("guides", "guide_id", p("guide_id"));
        JSONObject route = need("routes", "route_id", p("route_id"), "行程");
        String id = db.nextId("reports", "report_id");
        db.insert("reports", obj("report_id", id,
                "guide_company_id", p("guide_company_id").isEmpty() ? route.optString("guide_company_id") : p("guide_company_id"),
                "route_id", route.optString("route_id"), "guide_id", (g != null ? g : me).optString("guide_id"),
                "report_plan_content", p("report_plan_content"), "report_plan_money", p("report_plan_money"),
                "project_name", p("project_name"), "project_remark", p("project_remark"), "bill_url", p("bill_url"),
                "report_state", "1", "report_create_time", now(), "report_deal_time", "",
                "report_actual_content_html", ""));
        route.put("state", "3");
        return obj("report_id", id);
    }

    /** The guide takes back a report the company has checked (state "2"); it becomes "5", the app's tab it moves to. */
    private Object confirmReport() {
        session("403");
        JSONObject r = need("reports", "report_id", p("report_id"), "报账单");
        if (!r.optString("report_state").equals("2")) {
            throw new Fail("10006", "该报账单当前不能确认");
        }
        r.put("report_state", "5");
        r.put("report_deal_time", now());
        return new JSONObject();
    }

    private Object reportList() {
        JSONObject me = session("60039");
        JSONObject g = db.one("guides", "guide_id", p("guide_id"));
        String guideId = (g != null ? g : me).optString("guide_id");
        String state = p("report_state");
        List<JSONObject> rows = db.where("reports", r -> r.optString("guide_id").equals(guideId)
                && (state.isEmpty() || r.optString("report_state").equals(state)));
        rows.sort(by(p("order_by_column").isEmpty() ? "report_create_time" : p("order_by_column"),
                p("order_by_asc").equals("1")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : page(rows)) {
            JSONObject route = db.one("routes", "route_id", r.optString("route_id"));
            JSONObject company = db.one("companies", "guide_company_id", r.optString("guide_company_id"));
            JSONObject o = pick(r, "report_id", "guide_company_id", "report_create_time", "report_deal_time",
                    "report_state", "report_actual_content_html");
            o.put("company_name", company == null ? "" : company.optString("company_name"));
            JSONObject rt = pick(route, "route_no", "starttime", "endtime", "route_plan_num");
            for (Object k : rt.keySet()) {
                o.put((String) k, rt.get((String) k));
            }
            o.put("visitors_num", String.valueOf(route == null ? 0
                    : db.where("visitors", "route_id", route.optString("route_id")).size()));
            out.add(o);
        }
        return datalist(out);
    }

    // ---- app version, files

    private Object appVersion() {
        List<JSONObject> versions = new ArrayList<>(db.table("app_versions"));
        if (versions.isEmpty()) {
            throw new Fail("404", "没有版本信息");
        }
        versions.sort(by("v_date", true));
        JSONObject v = versions.get(versions.size() - 1);
        JSONObject o = pick(v, "v_numver", "mand_upd_status", "v_remark", "v_name", "v_url", "v_date");
        o.put("server_url", "http://apkfiles.example/");
        Path apk = Backend.file(files, v.optString("v_url"));
        try {
            byte[] bytes = Files.readAllBytes(apk);
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                md5.append(String.format("%02x", b));
            }
            o.put("v_size", String.valueOf(bytes.length));
            o.put("file_md5", md5.toString());
        } catch (Exception e) {
            o.put("v_size", "0");
            o.put("file_md5", "");
        }
        return o;
    }

    private Object upload(Backend.Part part) {
        if (part == null || part.data().length == 0) {
            throw new Fail("10001", "没有上传文件");
        }
        String name = part.filename() == null ? "" : part.filename();
        String ext = name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String path = "upload/" + UUID.randomUUID().toString().replace("-", "") + ext;
        try {
            Path target = Backend.file(files, path);
            Files.createDirectories(target.getParent());
            Files.write(target, part.data());
        } catch (Exception e) {
            throw new Fail("500", "文件保存失败");
        }
        Backend.log("upload " + name + " (" + part.data().length + " bytes) -> " + path);
        return obj("uploadFileURL", path);
    }
}
