/*
 * Stands in for the app's server: the freight platform's HTTP API under /api/ that the app posts
 * its forms to (see reference/api-contract.md), and for the SMS gateway behind it. No SMS is sent:
 * every code the server makes (sign-up, password, card, pay-password codes, and the receiver's
 * code at pick-up) is kept and printed on this console, where a tester reads it.
 * Everything lives in memory; seed.json brings only what no screen creates (open orders, car
 * models, banks, areas, places, texts). Run on its own: java com.talrolio.server.StubServer [port]
 */
package com.talrolio.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    private static final int REFUSED = 1;
    private static final int NOT_LOGGED_IN = 2;
    private static final long WEEK = 7L * 24 * 3600 * 1000;
    private static final double ALONG_LINE = 5000;  // metres an order's ends may lie off a line point

    private interface Api {
        Object call(Req r) throws Exception;
    }

    /** One request: the data JSON and, when the token is known, its user. */
    private static class Req {
        JsonObject d;
        String token;
        User user;

        String s(String key) {
            JsonElement e = d.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        int i(String key) {
            try {
                return d.has(key) ? d.get(key).getAsInt() : 0;
            } catch (RuntimeException e) {
                return 0;
            }
        }

        double num(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject seed;
    private final KeyPair rsa;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();      // by phone
    private final Map<String, String> tokens = new HashMap<>();         // token -> phone
    private final Map<String, Order> orders = new LinkedHashMap<>();    // by order number
    private final Map<String, String> codes = new HashMap<>();          // phone|smsType and phone -> code
    private final Map<String, String> lastCodes = new HashMap<>();      // phone -> last code sent
    private final Map<String, byte[]> images = new HashMap<>();         // url -> JPEG
    private int nextId = 1;

    private StubServer(int port) throws IOException, GeneralSecurityException {
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            Order o = gson.fromJson(e, Order.class);
            orders.put(o.orderNumber, o);
        }
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        rsa = kpg.generateKeyPair();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handleApi);
        http.createContext("/img/", this::handleImage);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("server replacement did not start", e);
        }
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server replacement at " + server.apiUrl());
    }

    // ---- what tests read

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    public synchronized Order order(String orderNumber) {
        return orders.get(orderNumber);
    }

    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized String receiverCode(String orderNumber) {
        Order o = orders.get(orderNumber);
        return o == null ? null : o.receiverCode;
    }

    public synchronized List<User.Line> lines(String phone) {
        return users.get(phone).lines;
    }

    public synchronized User.Card card(String phone) {
        return users.get(phone).card;
    }

    public synchronized List<User.Trade> trades(String phone) {
        return users.get(phone).trades;
    }

    public synchronized List<User.Contact> addresses(String phone) {
        return users.get(phone).contacts;
    }

    public synchronized List<Order> ordersOf(String driver) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (driver.equals(o.driver)) {
                list.add(o);
            }
        }
        return list;
    }

    public synchronized byte[] image(String url) {
        return images.get(url);
    }

    /** The back office's review of a driver's data: 3 approved, 4 rejected. */
    public synchronized void review(String phone, int valid) {
        users.get(phone).valid = valid;
    }

    /** Puts these ads (title, url, title, url...) in the ad box as its next version; none empties it. */
    public synchronized void ads(String... titleAndUrl) {
        JsonObject box = seed.getAsJsonObject("adBox");
        JsonArray data = new JsonArray();
        for (int i = 0; i + 1 < titleAndUrl.length; i += 2) {
            data.add(gson.toJsonTree(map("item_id", nextId++, "title", titleAndUrl[i], "image", "", "url", titleAndUrl[i + 1])));
        }
        box.add("data", data);
        box.addProperty("dtvs", box.get("dtvs").getAsInt() + 1);
    }

    // ---- HTTP

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get(Files.exists(Paths.get("seed.json"))
                    ? "seed.json" : "stubs/server/seed.json"));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handleApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        Api api = apis.get(path);
        if (api == null || !"POST".equals(ex.getRequestMethod())) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Object reply;
        synchronized (this) {
            reply = dispatch(path, api, form);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Object dispatch(String path, Api api, Map<String, String> form) {
        Req r = new Req();
        try {
            String data = form.get("data");
            r.d = data == null || data.isEmpty() ? new JsonObject() : JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail(REFUSED, "参数错误");
        }
        r.token = form.get("token");
        if (r.token != null && tokens.containsKey(r.token)) {
            r.user = users.get(tokens.get(r.token));
        }
        if (needsLogin.get(path) && r.user == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        try {
            return api.call(r);
        } catch (Exception e) {
            e.printStackTrace();
            return fail(REFUSED, "服务器繁忙");
        }
    }

    private void handleImage(HttpExchange ex) throws IOException {
        byte[] jpeg;
        synchronized (this) {
            jpeg = images.get(imageBase() + ex.getRequestURI().getPath().substring("/img/".length()));
        }
        if (jpeg == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "image/jpeg", jpeg);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String imageBase() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/img/";
    }

    private static Map<String, Object> ok(Object resultData) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("msg", "成功");
        m.put("resultData", resultData);
        return m;
    }

    private static Map<String, Object> ok() {
        return ok(new JsonObject());
    }

    private static Map<String, Object> fail(int status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    private void on(String path, boolean login, Api api) {
        apis.put(path, api);
        needsLogin.put(path, login);
    }

    // ---- the paths

    private void routes() {
        // account
        on("common/SendSMSCode", false, this::sendCode);
        on("common/SendVoiceCode", false, this::sendCode);
        on("common/ValidSMSCode", false, r -> useCode(r.s("phoneNumber"), null, r.s("smsCode"))
                ? ok() : fail(REFUSED, "验证码错误"));
        on("common/VoiceCodePhone", false, r -> ok(map("telephone", seed.get("voiceCodePhone").getAsString())));
        on("driver/Register", false, this::register);
        on("common/Login", false, r -> {
            User u = users.get(r.s("account"));
            if (u == null || !u.passwordMd5.equalsIgnoreCase(r.s("password"))) {
                return fail(REFUSED, "手机号或密码错误");
            }
            return ok(login(u));
        });
        on("common/ResetPasswordBySMSCode", false, r -> {
            User u = users.get(r.s("phoneNumber"));
            if (u == null) {
                return fail(221, "该手机号未注册");
            }
            if (r.s("password").isEmpty() || !useCode(u.phone, "LOGIN_CHANGE_PWD", r.s("smsCode"))) {
                return fail(REFUSED, "验证码错误");
            }
            u.passwordMd5 = r.s("password");
            return ok();
        });
        on("common/ResetPasswordByOldPwd", true, r -> {
            if (!r.user.passwordMd5.equalsIgnoreCase(r.s("oldPwd")) || r.s("newPwd").isEmpty()) {
                return fail(REFUSED, "原密码错误");
            }
            r.user.passwordMd5 = r.s("newPwd");
            return ok();
        });
        on("common/SignOut", true, r -> {
            tokens.remove(r.token);
            return ok();
        });
        on("common/FindRSAPublicKey", false, r -> {
            String key = Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
            Map<String, Object> reply = ok(key);
            reply.put("key", key);
            return reply;
        });

        // profile
        on("common/UserInfos", true, r -> ok(member(r.user)));
        on("driver/UserCenter", true, r -> ok(member(r.user)));
        on("common/UpdateUserInfos", true, r -> {
            if (r.i("paramType") == 1 && !r.s("param").trim().isEmpty()) {
                r.user.userName = r.s("param").trim();
            } else if (r.i("paramType") == 2 && (r.s("param").equals("1") || r.s("param").equals("2"))) {
                r.user.gender = Integer.parseInt(r.s("param"));
            } else {
                return fail(REFUSED, "参数错误");
            }
            return ok();
        });
        on("driver/UpdateDriver", true, this::updateDriver);
        on("common/CarList", false, r -> ok(seed.get("carModels")));
        on("common/UploadImage", true, this::uploadImage);
        on("driver/SetNewsPush", true, r -> {
            r.user.workState = r.i("workState") == 2 ? 2 : 1;
            return ok();
        });
        on("common/UpdateUserAddress", true, r -> {
            if (Double.isNaN(r.num("lat")) || Double.isNaN(r.num("lng"))) {
                return fail(REFUSED, "定位失败");
            }
            r.user.lat = r.num("lat");
            r.user.lng = r.num("lng");
            return ok();
        });

        // orders
        on("order/NewOrderList", false, this::newOrderList);
        on("driver/CompetitionOrder", true, r -> {
            Order o = orders.get(r.s("orderNumber"));
            if (o == null) {
                return fail(REFUSED, "订单不存在");
            }
            if (o.state != 1) {
                return fail(REFUSED, "手慢了，该订单已被抢");
            }
            o.state = 2;
            o.driver = r.user.phone;
            o.updated = System.currentTimeMillis();
            return ok();
        });
        on("common/FindOrderByCodeTPO", false, this::orderDetail);
        on("common/FindOrderByCode", false, this::orderDetail);
        on("common/OrderListByState", true, r -> {
            int tab = r.i("orderStates");
            List<Object> list = new ArrayList<>();
            List<Order> mine = new ArrayList<>();
            for (Order o : orders.values()) {
                if (r.user.phone.equals(o.driver) && (tab == 1 ? o.state == 2 : tab == 2 ? o.state == 3 : o.state >= 4)) {
                    mine.add(o);
                }
            }
            mine.sort(Comparator.comparingLong((Order o) -> o.updated).reversed());
            for (Order o : page(mine, r.i("currentPage"), r.i("pageSize"))) {
                list.add(orderJson(o, r.user.lat, r.user.lng));
            }
            return ok(list);
        });
        on("driver/CancelOrder", true, r -> {
            Order o = mine(r, 2);
            if (o == null) {
                return fail(REFUSED, "该订单不能取消");
            }
            o.state = 1;
            o.driver = null;
            o.updated = System.currentTimeMillis();
            return ok();
        });
        on("driver/ReplenishOrder", true, r -> {
            Order o = mine(r, 2);
            double price = r.num("price");
            if (o == null) {
                return fail(REFUSED, "该订单不能取货");
            }
            if (!(price >= 1 && price <= 99999)) {
                return fail(REFUSED, "请输入正确的价格");
            }
            o.price = price;
            pickedUp(o);
            return ok();
        });
        on("driver/CompleteOrder", true, r -> {
            Order o = mine(r, 3);
            if (o == null) {
                return fail(REFUSED, "该订单不能完成");
            }
            if (!o.receiverCode.equals(r.s("validCode"))) {
                return fail(REFUSED, "收货验证码错误");
            }
            o.state = 4;
            o.payType = o.payment == 2 ? 2 : 1;
            o.updated = System.currentTimeMillis();
            if (!r.s("imageUrl").isEmpty()) {
                o.imageUrl = r.s("imageUrl");
            }
            if (o.payType == 2) {   // the shipper paid online when publishing: the freight goes to the wallet
                r.user.balance += o.price;
                trade(r.user, o.price, 11, 2, "订单" + o.orderNumber + "运费");
            }
            return ok();
        });
        on("driver/AddNewOrder", true, this::addNewOrder);
        on("common/GetTime", false, r -> ok(map("now", time(System.currentTimeMillis()))));
        on("common/Budget", false, r -> fail(REFUSED, "暂不支持估价"));

        // constant lines
        on("lineMng/ConstantLineState", true, r -> {
            int open = 0;
            for (User.Line l : r.user.lines) {
                open |= l.state == 1 ? 1 : 0;
            }
            return ok(map("lineState", r.user.lines.isEmpty() ? 0 : 1, "openState", open));
        });
        on("lineMng/FindConstantLineList", true, r -> {
            List<User.Line> newest = new ArrayList<>(r.user.lines);
            Collections.reverse(newest);
            return ok(page(newest, r.i("page"), r.i("row_count")));
        });
        on("lineMng/AddConstantLine", true, r -> {
            JsonElement points = r.d.get("point");
            if (points == null || !points.isJsonArray() || points.getAsJsonArray().size() < 2
                    || points.getAsJsonArray().size() > 5) {
                return fail(REFUSED, "请选择出发地和目的地");
            }
            User.Line line = new User.Line();
            line.lineId = nextId++;
            line.lineType = r.i("line_type");
            line.points = gson.fromJson(points, new TypeToken<List<Map<String, String>>>() { }.getType());
            for (User.Line l : r.user.lines) {
                l.state = 2;
            }
            line.state = 1;     // the new line is the open one; at most one is open
            r.user.lines.add(line);
            return ok();
        });
        on("lineMng/ConstantLineStateChange", true, r -> {
            User.Line line = line(r.user, r.i("line_id"));
            if (line == null) {
                return fail(REFUSED, "线路不存在");
            }
            if (line.state == 1) {
                line.state = 2;
            } else {
                for (User.Line l : r.user.lines) {
                    l.state = 2;
                }
                line.state = 1;
            }
            return ok();
        });
        on("lineMng/DeleteConstantLine", true, r -> {
            User.Line line = line(r.user, r.i("line_id"));
            if (line == null) {
                return fail(REFUSED, "线路不存在");
            }
            r.user.lines.remove(line);
            return ok();
        });

        // places
        on("customer/FindPOI", false, this::findPoi);
        on("customer/FindServiceAreaList", false, r -> {
            List<Object> list = new ArrayList<>();
            List<String> cities = new ArrayList<>();
            for (JsonElement p : seed.getAsJsonArray("pois")) {
                String city = p.getAsJsonObject().get("city").getAsString();
                if (!cities.contains(city)) {
                    cities.add(city);
                    JsonObject area = cityArea(city);
                    list.add(map("arcd", area == null ? "" : area.get("areaId").getAsString(), "arnm", city));
                }
            }
            return ok(map("dtvs", seed.get("areaVersion").getAsString(), "data", list));
        });

        // wallet
        on("userAccount/AccountBalance", true, r -> ok(moneyPackage(r.user)));
        on("bankMng/AddBank", true, this::addBank);
        on("bankMng/FindBankNameList", false, r -> ok(seed.get("bankNames")));
        on("common/LoadAddressTwo", false, r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("areas")) {
                JsonObject a = e.getAsJsonObject();
                String parent = a.get("parentId").getAsString();
                if (parent.equals("0") || isProvince(parent)) {
                    list.add(map("areaId", a.get("areaId").getAsInt(), "parentId", Integer.parseInt(parent),
                            "name", a.get("name").getAsString()));
                }
            }
            return ok(list);
        });
        on("common/AddPayPwd", true, this::payPassword);
        on("userAccount/AddWithdraw", true, this::withdraw);
        on("common/UserDealList", true, r -> {
            List<User.Trade> newest = new ArrayList<>(r.user.trades);
            Collections.reverse(newest);
            return ok(page(newest, r.i("page"), r.i("rowCount")));
        });

        // texts and ads
        on("config/FindTextConfig", false, r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("texts")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("type").getAsInt() == r.i("text_type")) {
                    list.add(map("title", t.get("title").getAsString(), "context", t.get("context").getAsString()));
                }
            }
            return ok(list);
        });
        on("advice/FindAdbox", false, r -> ok(seed.get("adBox")));
        on("advice/ShareAdbox", false, r -> ok());

        // address book and the area tree
        on("common/AddressBookList", true, r -> ok(page(r.user.contacts, r.i("currentPage"), r.i("pageSize"))));
        on("common/AddContacts", true, r -> {
            if (r.s("contactName").isEmpty() || r.s("contactPhone").isEmpty() || r.s("code").isEmpty()) {
                return fail(REFUSED, "请填写完整的联系人信息");
            }
            User.Contact c = new User.Contact();
            c.contactID = String.valueOf(nextId++);
            c.contactName = r.s("contactName");
            c.contactPhone = r.s("contactPhone");
            c.contactAddress = r.s("detailAddress");
            c.code = r.s("code");
            r.user.contacts.add(c);
            return ok();
        });
        on("common/DelContacts", true, r -> {
            // The app sends this twice, first the contact id, then the contact's area id.
            r.user.contacts.removeIf(c -> c.contactID.equals(r.s("code")));
            return ok();
        });
        on("common/LoadAddressThrid1", false, r -> {
            String version = seed.get("areaVersion").getAsString();
            JsonArray data = new JsonArray();
            if (!version.equals(r.s("version"))) {
                for (JsonElement e : seed.getAsJsonArray("areas")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.add("data", new JsonArray());
                    data.add(a);
                }
            }
            return ok(map("version", version, "data", data));
        });
        on("common/SelectAddress", false, r -> ok(towns(r.s("parentId"))));
        on("common/ChenckIsLast", false, r -> ok(map("state", !towns(r.s("parentId")).isEmpty())));
    }

    // ---- account

    private Object sendCode(Req r) {
        String phone = r.s("phoneNumber");
        String type = r.s("smsType");
        if (phone.isEmpty()) {
            return fail(REFUSED, "请输入手机号");
        }
        if (type.equals("USER_REGISTER") && users.containsKey(phone)) {
            return fail(209, "该手机号已注册");
        }
        if (type.equals("LOGIN_CHANGE_PWD") && !users.containsKey(phone)) {
            return fail(221, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, code);
        codes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("[SMS] to " + phone + (type.isEmpty() ? "" : " (" + type + ")") + ": 验证码 " + code);
        return ok();
    }

    /** Checks a code sent to the phone, for that smsType, or any type when type is null. Used once. */
    private boolean useCode(String phone, String type, String code) {
        String sent = codes.get(type == null ? phone : phone + "|" + type);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        codes.entrySet().removeIf(e -> e.getKey().split("\\|")[0].equals(phone) && e.getValue().equals(sent));
        return true;
    }

    private Object register(Req r) {
        String phone = r.s("phoneNumber");
        if (users.containsKey(phone)) {
            return fail(209, "该手机号已注册");
        }
        if (r.s("password").isEmpty()) {
            return fail(REFUSED, "请输入密码");
        }
        if (!useCode(phone, "USER_REGISTER", r.s("smsCode"))) {
            return fail(REFUSED, "验证码错误");
        }
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.passwordMd5 = r.s("password");
        u.inviteCode = r.s("inviteCode");
        u.selfInviteCode = UUID.randomUUID().toString().substring(0, 6).toUpperCase();
        u.alias = "driver" + u.id;
        u.tag = "driver";
        u.lat = Double.isNaN(r.num("lat")) ? 0 : r.num("lat");
        u.lng = Double.isNaN(r.num("lng")) ? 0 : r.num("lng");
        users.put(phone, u);
        return ok(login(u));
    }

    private Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.phone);
        return map("token", token, "alias", u.alias, "tag", u.tag, "phoneNumber", u.phone,
                "userName", u.userName, "selfInviteCode", u.selfInviteCode);
    }

    private Object updateDriver(Req r) {
        User u = r.user;
        String model = null;
        for (JsonElement e : seed.getAsJsonArray("carModels")) {
            if (e.getAsJsonObject().get("id").getAsInt() == r.i("carModel")) {
                model = e.getAsJsonObject().get("name").getAsString();
            }
        }
        if (model == null || r.s("userName").isEmpty() || r.s("cardCode").isEmpty()) {
            return fail(REFUSED, "请完善车主资料");
        }
        u.userName = r.s("userName");
        u.gender = r.i("gender");
        u.avatar = r.s("icon");
        u.plate = r.s("cardCode");
        u.carModel = r.i("carModel");
        u.carModelName = model;
        u.idcardUrl = r.s("idcardFrontUrl");
        u.licenseUrl = r.s("licenseUrl");
        u.travelCarUrl = r.s("travelCarUrl");
        u.carSideUrl = r.s("carSideUrl");
        u.valid = 2;
        return ok();
    }

    private static Map<String, Object> member(User u) {
        return map("userName", u.userName, "gender", u.gender, "userPhone", u.phone, "userImage", u.avatar,
                "driverPlate", u.plate, "carModel", u.carModel, "carModels", u.carModelName, "score", 0,
                "valid", u.valid, "iDCardPositiveImgae", u.idcardUrl, "driverLicense", u.licenseUrl,
                "drivingLicense", u.travelCarUrl, "carSiteImgae", u.carSideUrl);
    }

    private Object uploadImage(Req r) {
        byte[] jpeg;
        try {
            jpeg = Base64.getMimeDecoder().decode(r.s("image"));
        } catch (IllegalArgumentException e) {
            jpeg = new byte[0];
        }
        if (jpeg.length == 0) {
            return fail(REFUSED, "图片上传失败");
        }
        Order o = null;
        if (r.i("imageType") == 9) {
            o = orders.get(r.s("code"));
            if (o == null || !r.user.phone.equals(o.driver)) {
                return fail(REFUSED, "订单不存在");
            }
        }
        String url = imageBase() + (images.size() + 1) + ".jpg";
        images.put(url, jpeg);
        if (r.i("imageType") == 1) {
            r.user.avatar = url;
        } else if (o != null) {
            o.imageUrl = url;
        }
        return ok(map("imageUrl", url));
    }

    // ---- orders

    private Object newOrderList(Req r) {
        double lat = r.num("latitude");
        double lng = r.num("longitude");
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return fail(REFUSED, "定位失败");
        }
        if (r.user != null) {
            r.user.lat = lat;
            r.user.lng = lng;
        }
        User.Line open = null;
        if (r.user != null) {
            for (User.Line l : r.user.lines) {
                open = l.state == 1 ? l : open;
            }
        }
        List<Order> found = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.state == 1 && (r.i("findType") != 2 || open != null && along(o, open))) {
                found.add(o);
            }
        }
        int sort = r.i("type");
        if (sort == 2) {
            found.sort(Comparator.comparing((Order o) -> o.sendTime));
        } else if (sort == 3) {
            found.sort(Comparator.comparingDouble((Order o) -> metres(lat, lng, o.startLat, o.startLng)));
        } else {
            found.sort(Comparator.comparing((Order o) -> o.createTime).reversed());
        }
        List<Object> data = new ArrayList<>();
        for (Order o : page(found, r.i("page"), r.i("rowCount"))) {
            data.add(orderJson(o, lat, lng));
        }
        JsonObject near = nearestPoi(lat, lng);
        return ok(map("address", near == null ? "" : near.get("arnm").getAsString(), "type", sort,
                "driveType", 0, "inServiceArea", near == null ? 0 : 1, "data", data));
    }

    /** True when the order starts near a point of the line and ends near the same or a later one. */
    private static boolean along(Order o, User.Line line) {
        for (int i = 0; i < line.points.size(); i++) {
            if (near(line.points.get(i), o.startLat, o.startLng)) {
                for (int j = i; j < line.points.size(); j++) {
                    if (near(line.points.get(j), o.endLat, o.endLng)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean near(Map<String, String> point, double lat, double lng) {
        try {
            return metres(Double.parseDouble(point.get("lat")), Double.parseDouble(point.get("lng")), lat, lng) <= ALONG_LINE;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private Object orderDetail(Req r) {
        Order o = orders.get(r.s("onb"));
        if (o == null || o.state != 1 && (r.user == null || !r.user.phone.equals(o.driver))) {
            return fail(REFUSED, "订单不存在");
        }
        return ok(r.user == null ? orderJson(o, 0, 0) : orderJson(o, r.user.lat, r.user.lng));
    }

    /**
     * One object for the grab list, the grab detail and my orders: all short keys, distances as
     * whole metres, no nulls. sdph and puph carry the shipper's phone, drph the driver's own.
     */
    private JsonObject orderJson(Order o, double lat, double lng) {
        JsonObject j = gson.toJsonTree(o).getAsJsonObject();
        j.remove("pay");
        long trip = o.startLat == 0 && o.endLat == 0 ? 0 : Math.round(metres(o.startLat, o.startLng, o.endLat, o.endLng));
        j.addProperty("br", trip);
        j.addProperty("btrg", trip);
        j.addProperty("rng", lat == 0 && lng == 0 ? 0 : Math.round(metres(lat, lng, o.startLat, o.startLng)));
        j.addProperty("sdph", o.publisherPhone);
        j.addProperty("drph", o.driver == null ? "" : o.driver);
        return j;
    }

    /** The user's order with that number, when it is in the given state. */
    private Order mine(Req r, int state) {
        Order o = orders.get(r.s("orderNumber"));
        return o != null && o.state == state && r.user.phone.equals(o.driver) ? o : null;
    }

    private void pickedUp(Order o) {
        o.state = 3;
        o.receiverCode = String.format("%06d", random.nextInt(1000000));
        o.updated = System.currentTimeMillis();
        System.out.println("[SMS] to receiver " + o.receiverPhone + " (order " + o.orderNumber + "): 收货验证码 " + o.receiverCode);
    }

    /** An order the driver carries without one in the pool: it starts picked up, priced by him. */
    private Object addNewOrder(Req r) {
        double price = r.num("Price");
        if (r.s("startName").isEmpty() || r.s("endName").isEmpty() || r.s("receiveUserphone").isEmpty() || !(price > 0)) {
            return fail(REFUSED, "请填写完整的订单信息");
        }
        Order o = new Order();
        o.orderNumber = "D" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", nextId++);
        o.sendTime = r.s("orderSendTime").trim();
        o.createTime = time(System.currentTimeMillis());
        o.startName = r.s("startName");
        o.endName = r.s("endName");
        o.publisherName = r.s("publishUserName");
        o.publisherPhone = r.s("publishUserPhone");
        o.receiverName = r.s("receiveUserName");
        o.receiverPhone = r.s("receiveUserphone");
        o.goodsName = r.s("goodsName");
        o.remark = r.s("remark");
        o.price = price;
        o.driver = r.user.phone;
        orders.put(o.orderNumber, o);
        pickedUp(o);
        return ok();
    }

    // ---- lines and places

    private static User.Line line(User u, int id) {
        for (User.Line l : u.lines) {
            if (l.lineId == id) {
                return l;
            }
        }
        return null;
    }

    private Object findPoi(Req r) {
        List<JsonObject> found = new ArrayList<>();
        boolean service = false;
        if (r.d.has("ctnm")) {
            String keyword = r.s("arnm").trim();
            for (JsonElement e : seed.getAsJsonArray("pois")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("city").getAsString().equals(r.s("ctnm"))) {
                    service = true;
                    if (p.get("arnm").getAsString().contains(keyword) || p.get("dtad").getAsString().contains(keyword)) {
                        found.add(p);
                    }
                }
            }
        } else {
            double lat = r.num("lat");
            double lng = r.num("lng");
            for (JsonElement e : seed.getAsJsonArray("pois")) {
                JsonObject p = e.getAsJsonObject();
                if (metres(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble()) < 50000) {
                    found.add(p);
                }
            }
            found.sort(Comparator.comparingDouble(p -> metres(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble())));
            service = !found.isEmpty();
        }
        return ok(map("hasService", service ? 1 : 0, "position", 0, "data", found));
    }

    private JsonObject nearestPoi(double lat, double lng) {
        JsonObject best = null;
        double bestMetres = 50000;
        for (JsonElement e : seed.getAsJsonArray("pois")) {
            JsonObject p = e.getAsJsonObject();
            double m = metres(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (m < bestMetres) {
                best = p;
                bestMetres = m;
            }
        }
        return best;
    }

    private boolean isProvince(String areaId) {
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("areaId").getAsString().equals(areaId) && a.get("parentId").getAsString().equals("0")) {
                return true;
            }
        }
        return false;
    }

    private JsonObject cityArea(String name) {
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("name").getAsString().equals(name) && isProvince(a.get("parentId").getAsString())) {
                return a;
            }
        }
        return null;
    }

    private List<Object> towns(String parentId) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("towns")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("parentId").getAsString().equals(parentId)) {
                list.add(map("areaId", t.get("areaId").getAsString(), "name", t.get("name").getAsString()));
            }
        }
        return list;
    }

    // ---- wallet

    /** For tests: credits a driver's wallet, as a completed order paid online does. */
    public synchronized void credit(String phone, double amount) {
        users.get(phone).balance += amount;
    }

    /** For tests: moves the driver's last withdrawal a week back, as if the week had passed. */
    public synchronized void weekPassed(String phone) {
        users.get(phone).lastWithdraw -= WEEK;
    }

    /** For tests: the back office turns down the driver's last withdrawal; its money is free again. */
    public synchronized void withdrawalFailed(String phone) {
        User u = users.get(phone);
        User.Trade t = u.trades.get(u.trades.size() - 1);
        t.status = 3;
        u.freeze -= t.amount;
    }

    private Map<String, Object> moneyPackage(User u) {
        User.Card c = u.card == null ? new User.Card() : u.card;
        JsonObject wallet = seed.getAsJsonObject("wallet");
        return map("balance", u.balance, "freeze", u.freeze, "hasPwd", u.payPasswordMd5 == null ? 0 : 1,
                "hasBank", u.card == null ? 0 : 1, "bankId", c.bankId, "bankCode", mask(c.cardCode),
                "cardName", c.cardName, "idcardCode", mask(c.idcardCode), "bankName", c.bankName,
                "bankAddress", c.bankAddress, "firstOne", c.firstOne, "realAuth", u.valid == 3 ? 1 : 0,
                "hasWithdraw", mayWithdraw(u) ? 2 : 1, "withdrawLimit", wallet.get("withdrawLimit"),
                "withdrawMax", wallet.get("withdrawMax"), "withdrawLimitBank", wallet.get("withdrawLimitBank"));
    }

    private static boolean mayWithdraw(User u) {
        return System.currentTimeMillis() - u.lastWithdraw >= WEEK;
    }

    private static String mask(String number) {
        int n = number.length();
        return n <= 8 ? number : number.substring(0, 4) + "*".repeat(n - 8) + number.substring(n - 4);
    }

    private Object addBank(Req r) throws GeneralSecurityException {
        User u = r.user;
        if (r.s("card_name").isEmpty()) {
            return fail(REFUSED, "请输入持卡人姓名");
        }
        boolean change = r.i("type") == 2;
        if (change ? u.card == null || u.card.bankId != r.i("bank_id") : u.card != null) {
            return fail(REFUSED, change ? "银行卡不存在" : "已绑定银行卡");
        }
        if (!useCode(r.s("card_phone"), "SMS_MNG_BANK", r.s("sms_validate"))) {
            return fail(REFUSED, "验证码错误");
        }
        String cardCode;
        String idcardCode;
        try {
            Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsaCipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            byte[] key = rsaCipher.doFinal(Base64.getMimeDecoder().decode(r.s("aes")));
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key), "AES"));
            cardCode = new String(aes.doFinal(Base64.getMimeDecoder().decode(r.s("card_code_aes"))), StandardCharsets.UTF_8);
            idcardCode = new String(aes.doFinal(Base64.getMimeDecoder().decode(r.s("idcard_code_aes"))), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return fail(REFUSED, "银行卡信息有误");
        }
        if (!cardCode.matches("\\d{12,19}") || idcardCode.isEmpty()) {
            return fail(REFUSED, "银行卡号或身份证号不正确");
        }
        User.Card c = new User.Card();
        c.bankId = nextId++;
        c.cardName = r.s("card_name");
        c.cardPhone = r.s("card_phone");
        c.cardCode = cardCode;
        c.idcardCode = idcardCode;
        u.card = c;
        return ok(map("bankId", c.bankId, "cardCode", mask(cardCode), "idcardCode", mask(idcardCode)));
    }

    private Object payPassword(Req r) {
        User u = r.user;
        int type = r.i("type");
        if (r.s("newPwd").isEmpty()) {
            return fail(REFUSED, "请输入新密码");
        }
        if (type == 1 && u.payPasswordMd5 != null) {
            return fail(REFUSED, "已设置支付密码");
        }
        if (type == 2 && (u.payPasswordMd5 == null || !u.payPasswordMd5.equalsIgnoreCase(r.s("oldPwd")))) {
            return fail(REFUSED, "原支付密码错误");
        }
        if (type == 3 && (!u.phone.equals(r.s("phoneNumber")) || !useCode(u.phone, null, r.s("sms_validate")))) {
            return fail(REFUSED, "验证码错误");
        }
        if (type < 1 || type > 3) {
            return fail(REFUSED, "参数错误");
        }
        u.payPasswordMd5 = r.s("newPwd");
        return ok();
    }

    private Object withdraw(Req r) {
        User u = r.user;
        User.Card c = u.card;
        JsonObject wallet = seed.getAsJsonObject("wallet");
        int amount = r.i("amount");
        // type 1: the older cash screen, paid out in cash, with neither card nor pay password
        boolean cash = r.i("type") == 1;
        if (!cash && (c == null || c.bankId != r.i("bankId"))) {
            return fail(REFUSED, "请先绑定银行卡");
        }
        if (!cash && (u.payPasswordMd5 == null || !u.payPasswordMd5.equalsIgnoreCase(r.s("password")))) {
            return fail(REFUSED, "支付密码错误");
        }
        if (!mayWithdraw(u)) {
            return fail(REFUSED, "每周仅可提现一次");
        }
        if (amount > u.balance - u.freeze) {
            return fail(REFUSED, "账户余额不足");
        }
        if (amount > wallet.get("withdrawMax").getAsInt()) {
            return fail(REFUSED, "最大提现金额为" + wallet.get("withdrawMax").getAsInt() + "元");
        }
        String limit = cash ? "withdrawLimit" : "withdrawLimitBank";
        if (amount < wallet.get(limit).getAsInt()) {
            return fail(REFUSED, "最少提现金额为" + wallet.get(limit).getAsInt() + "元");
        }
        if (cash) {
            u.freeze += amount;
            u.lastWithdraw = System.currentTimeMillis();
            trade(u, amount, 5, 1, "现金提现");
            return ok();
        }
        String[] keys = {"bankName", "province", "city", "bankAddress"};
        String[] values = {c.bankName, c.province, c.city, c.bankAddress};
        for (int k = 0; k < keys.length; k++) {
            values[k] = r.s(keys[k]).isEmpty() ? values[k] : r.s(keys[k]);
            if (values[k].isEmpty()) {
                return fail(REFUSED, "请完善开户行信息");
            }
        }
        c.bankName = values[0];
        c.province = values[1];
        c.city = values[2];
        c.bankAddress = values[3];
        c.firstOne = 2;
        u.freeze += amount;
        u.lastWithdraw = System.currentTimeMillis();
        trade(u, amount, 4, 1, "提现到" + c.bankName + "(" + c.cardCode.substring(c.cardCode.length() - 4) + ")");
        return ok();
    }

    private void trade(User u, double amount, int type, int status, String remark) {
        User.Trade t = new User.Trade();
        t.amount = amount;
        t.type = type;
        t.status = status;
        t.remark = remark;
        t.createTime = time(System.currentTimeMillis());
        t.optCode = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextId++);
        u.trades.add(t);
    }

    // ---- small helpers

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            m.put((String) keysAndValues[k], keysAndValues[k + 1]);
        }
        return m;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        page = Math.max(page, 1);
        size = size > 0 ? size : 10;
        int from = Math.min((page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
