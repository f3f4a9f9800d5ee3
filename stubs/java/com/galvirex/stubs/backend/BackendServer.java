/*
 * Stand-in for the app's backend (its hosts in AppConfig cannot be reached here): a small HTTP server
 * on 127.0.0.1 built on the JDK's com.sun.net.httpserver, with an in-memory store. It implements the
 * endpoints of network/api/ApiService and BrushRecordApi (used directly and by the data service's
 * sync) at the same paths, methods and body forms, and answers in the envelope BaseResponse parses:
 * {"code": 200, "msg": "...", "data": ...}. It keeps accounts (by phone or e-mail), the verification
 * codes it "sent", the tokens it issued, user information, devices bound to each account with their
 * switches, the children-mode password, avatars (each account has one: the uploaded picture, else a
 * default one that it serves itself), firmware images, the current app version and the
 * brush records, and answers every call from them; changeAccountStatus with status 1 deletes the
 * account. A call with no token gets 301, an unknown or
 * revoked token 303 (the code RxTools turns into a logout), any other refusal 201 with a message.
 * login/toSms also takes a one-click loginToken in place of the code, checked with the
 * OneClickLogin stand-in that issued it. The two WeChat calls of ApiService go by absolute @Url to WeChat's own host and are not this
 * backend's.
 *
 * Use: String baseUrl = server.start(); RetrofitManager.getInstance().setBaseUrl(baseUrl) before the
 * first request (Retrofit is built once), server.stop() at the end.
 */
package com.galvirex.stubs.backend;

import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.network.AccountDevicesDTO;
import com.galvirex.stubs.jverify.OneClickLogin;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Each exchange goes through handle, which reads the whole request into a Request and then,
 * holding this object's lock, records the raw query and passes the request to route; a
 * RuntimeException there becomes an empty 500. route first serves the GET-only filter, firmware
 * and avatar paths with no token check. It then answers an unknown path with 404 and a wrong
 * method with 405, and runs the calls made before login. Only after that does it look up the token
 * to find the Account the remaining handlers work on. Handlers return a Reply from ok, which wraps
 * data in the success envelope, or from fail, which carries only code and message. The
 * synchronized test methods hold the same lock over the same store.
 */
public class BackendServer {

    /** The codes of network/exception/StatusCode. */
    private static final int SUCCESS = 200;
    private static final int ERROR = 201;
    private static final int NOT_TOKEN = 301;
    private static final int TOKEN_TIMEOUT = 303;

    /** The base path, as in the app's own hosts (".../app/"). */
    private static final String CONTEXT = "/app/";
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** A brush head lasts 90 days, as the app counts it. */
    private static final int BRUSH_HEAD_DAYS = 90;
    /** A device that logged in within this time counts as online. */
    private static final long ONLINE_WINDOW = 5 * 60 * 1000L;

    /** Method of each fixed path, as the Retrofit interfaces declare it. */
    private static final Map<String, String> METHODS = new HashMap<>();

    static {
        for (String path : new String[]{"registrationCheck", "sms/sendSms", "email/sendEmail",
                "addUserInformation", "v2/userAccount/refreshToken", "saveHistorical",
                "getFirstHistoricalRecordTime", "checkAppVersion", "selectUserInformation",
                "login/toEmail", "login/toSms", "saveLogin", "changeAccountImg", "modifyPwd",
                "modifyDeviceName", "modifyBrushheadUseDay", "bindAndUnbind", "logout", "switch/changeAccountSwitchStatus",
                "switch/getAccountSwitchList", "changeAccountStatus",
                "getAccountDevice", "v2/brushRecord/getNewerTimestampList",
                "v2/brushRecord/getRecordListByUpdateTimestamp", "v2/brushRecord/saveRecord"}) {
            METHODS.put(path, "POST");
        }
        METHODS.put("v2/device/getAllAccountDevices", "GET");
        METHODS.put("app_pages/toChangeAndScore", "GET");
    }

    private final Gson mGson = new Gson();
    private final Random mRandom = new SecureRandom();
    private final int mPort;
    private HttpServer mServer;
    private String mBaseUrl;

    // The store; every access holds this object's lock.
    private final Map<String, Account> mAccounts = new LinkedHashMap<>();   // by account id
    private final Map<String, String> mInbox = new HashMap<>();             // address -> last code sent
    private final Map<String, String> mPendingCodes = new HashMap<>();      // address -> code not yet used
    private final Map<String, String> mTokens = new HashMap<>();            // token -> account id
    private final Map<String, String> mLastQueries = new HashMap<>();       // path -> last query string
    private final Map<String, List<String>> mBleFilters = new HashMap<>();  // platform -> device names
    private final Map<String, Firmware> mFirmware = new HashMap<>();        // model -> newest firmware
    private int mAppVersionId = 1;
    private int mAppVersionCode = 1;
    private String mAppVersionName = "1.0.0";
    private long mAppVersionTime = System.currentTimeMillis();
    private int mNextAccountId = 10001;
    private long mNextDeviceId = 1;
    private long mNextRecordId = 1;
    private long mLastVersion;

    public BackendServer() {
        this(0);
    }

    /**
     * @param port the port to bind on 127.0.0.1, 0 for any free one
     */
    public BackendServer(int port) {
        mPort = port;
        // The BLE names the app may list when scanning: the toothbrush models it supports.
        mBleFilters.put("2", new ArrayList<>(Arrays.asList(
                "KH-2404A", "KH-2412", "KH-2502", "OR-2503", "KF-2507", "KH-2511")));
    }

    // ---------------------------------------------------------------- public API

    private static BackendServer sShared;

    /**
     * One started server for the whole run: the app builds its Retrofit once per process (per
     * Robolectric sandbox), so every test of a run must point it at the same base URL.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (sShared == null) {
            sShared = new BackendServer();
            sShared.start();
        }
        return sShared;
    }

    /**
     * Starts serving and returns the base URL (ending with "/") for RetrofitManager.setBaseUrl.
     */
    public String start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), mPort), 0);
        mServer.createContext(CONTEXT, this::handle);
        mServer.start();
        mBaseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort() + CONTEXT;
        return mBaseUrl;
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
    }

    public String baseUrl() {
        return mBaseUrl;
    }

    /**
     * The last verification code sent to this phone number or e-mail address, as its inbox would
     * show it, or null if none was sent.
     */
    public synchronized String lastCodeSentTo(String phoneOrEmail) {
        return mInbox.get(address(phoneOrEmail));
    }

    /**
     * The query string of the last request to this path (e.g. "phoneType=android"), or null.
     */
    public synchronized String lastQuery(String path) {
        return mLastQueries.get(path);
    }

    /**
     * The account id (the app's user id) of this phone number or e-mail address, or null.
     */
    public synchronized String userIdOf(String phoneOrEmail) {
        Account account = findAccount(phoneOrEmail);
        return account == null ? null : account.id;
    }

    /**
     * Signs in without a code, as a test's starting point: creates the account if needed and
     * returns a new token for it.
     */
    public synchronized String issueToken(String phoneOrEmail) {
        Account account = findAccount(phoneOrEmail);
        if (account == null) {
            account = phoneOrEmail.contains("@") ? newAccount(null, phoneOrEmail) : newAccount(phoneOrEmail, null);
        }
        return issue(account);
    }

    /**
     * Ends a token on the server side; the app's next call with it gets 303.
     */
    public synchronized void expireToken(String token) {
        mTokens.remove(token);
    }

    /**
     * Sets the app version the server offers; checkAppVersion reports an update to any lower code.
     */
    public synchronized void setAppVersion(int versionCode, String versionName) {
        mAppVersionId++;
        mAppVersionCode = versionCode;
        mAppVersionName = versionName;
        mAppVersionTime = System.currentTimeMillis();
    }

    public synchronized void setBluetoothFilterList(String platform, List<String> deviceNames) {
        mBleFilters.put(platform, new ArrayList<>(deviceNames));
    }

    /**
     * Holds a newer firmware for a model: saveLogin of a device of that model with another
     * version reports it, with the URL it is downloaded from.
     */
    public synchronized void setFirmware(String model, String version, byte[] image) {
        mFirmware.put(model, new Firmware(model, version, image));
    }

    /**
     * Binds a device to an account as saveLogin would, for tests that start with devices.
     */
    public synchronized void bindDevice(String userId, String deviceId, String model, String name) {
        Device device = account(userId).devices.computeIfAbsent(deviceId, this::newDevice);
        device.model = model;
        device.productId = model;
        device.name = name;
        device.status = 0;
        device.updateTimestamp = System.currentTimeMillis();
    }

    /**
     * The devices of an account as v2/device/getAllAccountDevices lists them.
     */
    public synchronized List<AccountDevicesDTO> accountDevices(String userId) {
        List<AccountDevicesDTO> result = new ArrayList<>();
        for (Device device : account(userId).devices.values()) {
            result.add(mGson.fromJson(accountDevicesDto(device), AccountDevicesDTO.class));
        }
        return result;
    }

    /**
     * A switch's status ("1" on, "0" off, null never set), of the account or, with a deviceId, of
     * that device.
     */
    public synchronized String switchStatus(String userId, String deviceId, String switchCode) {
        Account account = account(userId);
        if (deviceId == null) {
            return account.switches.get(switchCode);
        }
        Device device = account.devices.get(deviceId);
        return device == null ? null : device.switches.get(switchCode);
    }

    public synchronized String childrenPassword(String userId) {
        return account(userId).childrenPwd;
    }

    /**
     * Stores a brush record in an account as if a phone had uploaded it; returns its version
     * (updateTimestamp).
     */
    public synchronized long addBrushRecord(String userId, BrushRecord record) {
        JsonArray list = new JsonArray();
        list.add(mGson.toJsonTree(record));
        return saveRecords(account(userId), list).get(0).getAsJsonObject().get("updateTimestamp").getAsLong();
    }

    public synchronized List<BrushRecord> brushRecords(String userId) {
        List<BrushRecord> result = new ArrayList<>();
        for (JsonObject record : account(userId).records) {
            result.add(mGson.fromJson(record, BrushRecord.class));
        }
        return result;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            synchronized (this) {
                mLastQueries.put(request.path, exchange.getRequestURI().getRawQuery());
                reply = route(request);
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, null, new byte[0]);
        }
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            exchange.getResponseBody().write(reply.body);
        }
        exchange.close();
    }

    private Reply route(Request request) {
        String path = request.path;
        // Paths with a variable part; files are fetched without a token, as image loaders do.
        if (path.startsWith("getBluetoothFilterList/")) {
            return !request.is("GET") ? Reply.status(405)
                    : bluetoothFilterList(decode(path.substring("getBluetoothFilterList/".length())));
        }
        if (path.startsWith("firmware/")) {
            return !request.is("GET") ? Reply.status(405) : firmwareFile(path.substring("firmware/".length()));
        }
        if (path.startsWith("avatar/")) {
            return !request.is("GET") ? Reply.status(405) : avatarFile(path.substring("avatar/".length()));
        }
        String method = METHODS.get(path);
        if (method == null) {
            return Reply.status(404);
        }
        if (!request.is(method)) {
            return Reply.status(405);
        }

        // Calls made before login.
        switch (path) {
            case "registrationCheck":
                return registrationCheck(request.form());
            case "sms/sendSms":
                return sendCode(request.json(), "phone");
            case "email/sendEmail":
                return sendCode(request.json(), "sendTo");
            case "login/toSms":
                return login(request.json(), "phone");
            case "login/toEmail":
                return login(request.json(), "email");
            case "checkAppVersion":
                return checkAppVersion(request.json());
            default:
                break;
        }

        String token = request.header("token");
        if (token == null || token.isEmpty()) {
            return fail(NOT_TOKEN, "Please log in first");
        }
        Account account = mAccounts.get(mTokens.get(token));
        if (account == null) {
            return fail(TOKEN_TIMEOUT, "Your login has expired, please log in again");
        }
        switch (path) {
            case "addUserInformation":
                return addUserInformation(account, request.json());
            case "v2/userAccount/refreshToken":
                mTokens.remove(token);
                JsonObject refreshed = new JsonObject();
                refreshed.addProperty("token", issue(account));
                return ok(refreshed);
            case "saveHistorical":
                return saveHistorical(account, request.jsonElement());
            case "getFirstHistoricalRecordTime":
                return firstHistoricalRecordTime(account, request.json());
            case "selectUserInformation":
                return ok(userDto(account, token));
            case "saveLogin":
                return saveLogin(account, request.json());
            case "changeAccountImg":
                return changeAccountImg(account, request.multipart());
            case "modifyPwd":
                return modifyPwd(account, request.json());
            case "modifyDeviceName":
                return modifyDeviceName(account, request.json());
            case "modifyBrushheadUseDay":
                return modifyBrushheadUseDay(account, request.json());
            case "bindAndUnbind":
                return bindAndUnbind(account, request.json());
            case "logout":
                mTokens.remove(token);
                return ok(true);
            case "switch/changeAccountSwitchStatus":
                return changeSwitchStatus(account, request.json());
            case "switch/getAccountSwitchList":
                JsonArray accountSwitches = new JsonArray();
                for (Map.Entry<String, String> entry : account.switches.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("switchId", entry.getKey());
                    item.addProperty("status", entry.getValue());
                    accountSwitches.add(item);
                }
                return ok(accountSwitches);
            case "changeAccountStatus":
                return changeAccountStatus(account, request.json());
            case "getAccountDevice":
                return accountDevice(account, request.json());
            case "v2/device/getAllAccountDevices":
                JsonArray devices = new JsonArray();
                for (Device device : account.devices.values()) {
                    devices.add(accountDevicesDto(device));
                }
                return ok(devices);
            case "app_pages/toChangeAndScore":
                return changeAndScore(account);
            case "v2/brushRecord/getNewerTimestampList":
                return newerTimestampList(account, request.json());
            case "v2/brushRecord/getRecordListByUpdateTimestamp":
                return recordListByUpdateTimestamp(account, request.json());
            case "v2/brushRecord/saveRecord":
                JsonElement data = request.json().get("data");
                return ok(saveRecords(account, data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray()));
            default:
                return Reply.status(404);
        }
    }

    // ---------------------------------------------------------------- accounts and login

    private Reply sendCode(JsonObject body, String key) {
        String to = str(body, key);
        if (to == null || to.trim().isEmpty()) {
            return fail(ERROR, "phone".equals(key) ? "Please enter your phone number" : "Please enter your e-mail address");
        }
        String code = String.format("%06d", mRandom.nextInt(1_000_000));
        mInbox.put(address(to), code);
        mPendingCodes.put(address(to), code);
        return ok(null);
    }

    private Reply login(JsonObject body, String key) {
        String to = str(body, key);
        String code = str(body, "code");
        if (to == null || to.trim().isEmpty()) {
            return fail(ERROR, "phone".equals(key) ? "Please enter your phone number" : "Please enter your e-mail address");
        }
        String loginToken = str(body, "loginToken");
        if (loginToken != null) {
            // One-click login: the carrier's sign-in service vouches for the number, once per token.
            if (!to.trim().equals(OneClickLogin.verifyToken(loginToken))) {
                return fail(ERROR, "One-click login failed, please log in with a verification code");
            }
        } else {
            String sent = mPendingCodes.get(address(to));
            if (sent == null) {
                return fail(ERROR, "Please get a verification code first");
            }
            if (!sent.equals(code)) {
                return fail(ERROR, "The verification code is incorrect");
            }
            mPendingCodes.remove(address(to));
        }
        Account account = findAccount(to);
        if (account == null) {
            account = "phone".equals(key) ? newAccount(to.trim(), null) : newAccount(null, to.trim());
            String wxNickName = str(body, "wxNickName");
            if (wxNickName != null && !wxNickName.isEmpty()) {
                account.username = wxNickName;
            }
        }
        // A WeChat sign-in binds its openId to the phone's account.
        String openId = str(body, "openId");
        if (openId != null && !openId.isEmpty()) {
            account.openId = openId;
            String wxImgUrl = str(body, "wxImgUrl");
            if (account.avatar == null && wxImgUrl != null && !wxImgUrl.isEmpty()) {
                account.avatarUrl = wxImgUrl;
            }
        }
        account.lastLoginTime = System.currentTimeMillis();
        return ok(userDto(account, issue(account)));
    }

    private Reply registrationCheck(Map<String, String> form) {
        for (String key : new String[]{"phone", "email", "openId"}) {
            String value = form.get(key);
            if (value != null && !value.isEmpty()) {
                boolean registered = false;
                for (Account account : mAccounts.values()) {
                    String held = "phone".equals(key) ? account.phone : "email".equals(key) ? account.email : account.openId;
                    registered |= held != null && address(held).equals(address(value));
                }
                JsonObject result = new JsonObject();
                result.addProperty("reg", registered);
                return ok(result);
            }
        }
        return fail(ERROR, "Please enter your phone number");
    }

    private Reply addUserInformation(Account account, JsonObject body) {
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            account.info.add(entry.getKey(), entry.getValue());
        }
        account.info.addProperty("id", Integer.parseInt(account.id));
        account.info.addProperty("mebid", Integer.parseInt(account.id));
        account.updateTime = System.currentTimeMillis();
        return ok(account.info);
    }

    /** Status 1 deletes the account: its tokens end, and its phone or e-mail may sign up anew. */
    private Reply changeAccountStatus(Account account, JsonObject body) {
        if (!"1".equals(str(body, "status"))) {
            return fail(ERROR, "Unknown account status");
        }
        mAccounts.remove(account.id);
        mTokens.values().removeIf(account.id::equals);
        JsonObject result = new JsonObject();
        result.addProperty("id", account.id);
        result.addProperty("status", "1");
        return ok(result);
    }

    private Reply modifyPwd(Account account, JsonObject body) {
        String newPwd = str(body, "newPwd");
        if (newPwd == null || newPwd.isEmpty()) {
            return fail(ERROR, "Please enter a password");
        }
        account.childrenPwd = newPwd;
        account.updateTime = System.currentTimeMillis();
        return ok(true);
    }

    private Reply changeAccountImg(Account account, List<Part> parts) {
        for (Part part : parts) {
            if (part.filename != null) {
                account.avatar = part.content;
                account.avatarType = part.contentType == null ? "image/jpeg" : part.contentType;
                account.avatarUrl = mBaseUrl + "avatar/" + account.id + "?v=" + (++account.avatarVersion);
                account.updateTime = System.currentTimeMillis();
                return ok(account.avatarUrl);
            }
        }
        return fail(ERROR, "No image was uploaded");
    }

    private Reply avatarFile(String accountId) {
        Account account = mAccounts.get(accountId);
        if (account == null) {
            return Reply.status(404);
        }
        return account.avatar == null ? new Reply(200, "image/png", DEFAULT_AVATAR)
                : new Reply(200, account.avatarType, account.avatar);
    }

    /** The picture of an account that uploaded none: a plain grey disc, 96 px square. */
    private static final byte[] DEFAULT_AVATAR = defaultAvatar();

    private static byte[] defaultAvatar() {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x9E, 0xA7, 0xB3));
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    private Reply checkAppVersion(JsonObject body) {
        String versionCode = str(body, "versionCode");
        int current = versionCode == null ? 0 : (int) Double.parseDouble(versionCode);
        JsonObject version = new JsonObject();
        version.addProperty("id", mAppVersionId);
        version.addProperty("platform", "2");
        version.addProperty("versionId", mAppVersionName);
        version.addProperty("updateTime", time(mAppVersionTime));
        JsonObject result = new JsonObject();
        result.addProperty("isUpdate", mAppVersionCode > current);
        result.add("version", version);
        return ok(result);
    }

    private Reply bluetoothFilterList(String platform) {
        List<String> names = mBleFilters.get(platform);
        return ok(names == null ? new ArrayList<String>() : names);
    }

    private Reply changeAndScore(Account account) {
        // Nothing in the app earns points or takes tasks, so these stay as the account holds them.
        JsonObject tasks = new JsonObject();
        tasks.add("myTasks", new JsonArray());
        tasks.add("newTasks", new JsonArray());
        JsonObject result = new JsonObject();
        result.addProperty("scores", String.valueOf(account.score));
        result.add("prizes", new JsonArray());
        result.add("tasks", tasks);
        return ok(result);
    }

    // ---------------------------------------------------------------- devices and switches

    private Reply saveLogin(Account account, JsonObject body) {
        String did = str(body, "did");
        if (did == null || did.isEmpty()) {
            return fail(ERROR, "The device id is missing");
        }
        long now = System.currentTimeMillis();
        Device device = account.devices.get(did);
        if (device == null) {
            device = newDevice(did);
            device.name = str(body, "name");
            account.devices.put(did, device);
        }
        String model = str(body, "model");
        if (model != null && !model.isEmpty()) {
            device.model = model;
        }
        String productId = str(body, "productId");
        if (productId != null && !productId.isEmpty()) {
            device.productId = productId;
        }
        device.sourcePlatform = str(body, "sourcePlatform");
        device.firmwareVersion = str(body, "firmwareVersion");
        device.status = 0;
        device.count++;
        device.lastOnlineTime = now;
        device.updateTimestamp = now;

        JsonObject result = new JsonObject();
        result.add("data", deviceInfoDto(device));
        Firmware firmware = mFirmware.get(device.model);
        boolean update = firmware != null && !firmware.version.equals(device.firmwareVersion);
        result.addProperty("isUpdate", update);
        if (update) {
            result.addProperty("url", mBaseUrl + "firmware/" + firmware.fileName());
            result.addProperty("urlName", firmware.fileName());
        }
        return ok(result);
    }

    private Reply firmwareFile(String fileName) {
        for (Firmware firmware : mFirmware.values()) {
            if (firmware.fileName().equals(fileName)) {
                return new Reply(200, "application/octet-stream", firmware.image);
            }
        }
        return Reply.status(404);
    }

    private Reply modifyDeviceName(Account account, JsonObject body) {
        Device device = account.devices.get(str(body, "did"));
        if (device == null) {
            return fail(ERROR, "The device is not bound to this account");
        }
        String name = str(body, "name");
        if (name == null || name.trim().isEmpty()) {
            return fail(ERROR, "Please enter a device name");
        }
        device.name = name;
        device.updateTimestamp = System.currentTimeMillis();
        return ok(deviceInfoDto(device));
    }

    /** Sets the head's days of use; the reply has the shape of BrushHeadInfoDTO. */
    private Reply modifyBrushheadUseDay(Account account, JsonObject body) {
        Device device = account.devices.get(str(body, "did"));
        if (device == null) {
            return fail(ERROR, "The device is not bound to this account");
        }
        long useDays;
        try {
            useDays = Long.parseLong(str(body, "brushheadUseDay"));
        } catch (NumberFormatException e) {
            return fail(ERROR, "The days of use are not a number");
        }
        device.headReplaceTime = System.currentTimeMillis() - (useDays - 1) * DAY;
        device.updateTimestamp = System.currentTimeMillis();
        return ok(deviceInfoDto(device));
    }

    private Reply bindAndUnbind(Account account, JsonObject body) {
        Device device = account.devices.get(str(body, "deviceId"));
        if (device == null) {
            return fail(ERROR, "The device is not bound to this account");
        }
        String bindType = str(body, "bindType");
        if ("1".equals(bindType)) {
            device.status = 0;
        } else if ("2".equals(bindType)) {
            device.status = 1;
        } else {
            return fail(ERROR, "Unknown bind type");
        }
        device.updateTimestamp = System.currentTimeMillis();
        return ok(accountDevicesDto(device));
    }

    private Reply changeSwitchStatus(Account account, JsonObject body) {
        String code = str(body, "switchCode");
        String status = str(body, "switchStatus");
        if (code == null || code.isEmpty() || status == null) {
            return fail(ERROR, "The switch is missing");
        }
        String deviceId = str(body, "deviceId");
        if (deviceId != null && !deviceId.isEmpty()) {
            Device device = account.devices.get(deviceId);
            if (device == null) {
                return fail(ERROR, "The device is not bound to this account");
            }
            device.switches.put(code, status);
        } else {
            account.switches.put(code, status);
        }
        JsonObject result = new JsonObject();
        result.addProperty("switchId", code);
        result.addProperty("status", status);
        return ok(result);
    }

    private Reply accountDevice(Account account, JsonObject body) {
        Device device = account.devices.get(str(body, "deviceId"));
        if (device == null) {
            return fail(ERROR, "The device is not bound to this account");
        }
        JsonArray switches = new JsonArray();
        for (Map.Entry<String, String> entry : device.switches.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", entry.getKey());
            item.addProperty("status", entry.getValue());
            switches.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("deviceId", device.did);
        result.addProperty("deviceName", device.name);
        result.add("deviceSwitchConfigs", switches);
        return ok(result);
    }

    /** The shape of DeviceInfoDTO. */
    private JsonObject deviceInfoDto(Device device) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", String.valueOf(device.id));
        dto.addProperty("did", device.did);
        dto.addProperty("name", device.name);
        dto.addProperty("model", device.model);
        dto.addProperty("firstTime", time(device.firstTime));
        dto.addProperty("lastOnlineTime", time(device.lastOnlineTime));
        dto.addProperty("count", String.valueOf(device.count));
        dto.addProperty("firmwareVersion", device.firmwareVersion);
        dto.addProperty("brushheadUseDay", String.valueOf(headUseDays(device)));
        dto.addProperty("sourcePlatform", device.sourcePlatform);
        return dto;
    }

    /** The shape of AccountDevicesDTO. */
    private JsonObject accountDevicesDto(Device device) {
        long now = System.currentTimeMillis();
        JsonObject dto = new JsonObject();
        dto.addProperty("deviceId", device.did);
        dto.addProperty("deviceName", device.name);
        dto.addProperty("brushheadRemainingDays", String.valueOf(Math.max(0, BRUSH_HEAD_DAYS - headUseDays(device))));
        dto.addProperty("registrationDays", String.valueOf((now - device.firstTime) / DAY + 1));
        dto.addProperty("onlineStatus", now - device.lastOnlineTime < ONLINE_WINDOW ? "1" : "0");
        dto.addProperty("model", device.model);
        dto.addProperty("status", device.status);
        dto.addProperty("updateTimestamp", device.updateTimestamp);
        return dto;
    }

    /** Days the brush head has been in use, the first day counting as 1. */
    private static long headUseDays(Device device) {
        return (System.currentTimeMillis() - device.headReplaceTime) / DAY + 1;
    }

    // ---------------------------------------------------------------- brush records

    private Reply newerTimestampList(Account account, JsonObject body) {
        long after = longOf(body, "updateTimestamp");
        TreeSet<Long> versions = new TreeSet<>();
        for (JsonObject record : account.records) {
            long version = record.get("updateTimestamp").getAsLong();
            if (version > after) {
                versions.add(version);
            }
        }
        return ok(new ArrayList<>(versions));
    }

    private Reply recordListByUpdateTimestamp(Account account, JsonObject body) {
        long version = longOf(body, "updateTimestamp");
        JsonArray result = new JsonArray();
        for (JsonObject record : account.records) {
            if (record.get("updateTimestamp").getAsLong() == version) {
                result.add(record.deepCopy());
            }
        }
        return ok(result);
    }

    /**
     * Stores the records of one upload under one new version. A record is the same as a stored one
     * when device id and create time match; it then keeps its id. Returns the UploadRecordRspBody
     * list the app matches back.
     */
    private JsonArray saveRecords(Account account, JsonArray records) {
        long version = Math.max(System.currentTimeMillis(), mLastVersion + 1);
        mLastVersion = version;
        JsonArray result = new JsonArray();
        for (JsonElement element : records) {
            JsonObject incoming = element.getAsJsonObject().deepCopy();
            String deviceId = str(incoming, "deviceId");
            long createTime = longOf(incoming, "createTime");
            JsonObject stored = null;
            for (JsonObject record : account.records) {
                if (Objects.equals(deviceId, str(record, "deviceId")) && longOf(record, "createTime") == createTime) {
                    stored = record;
                }
            }
            long id = stored != null ? stored.get("id").getAsLong() : mNextRecordId++;
            if (stored != null) {
                account.records.remove(stored);
            }
            incoming.remove("syncStatus");
            incoming.addProperty("id", id);
            incoming.addProperty("userId", account.id);
            incoming.addProperty("updateTimestamp", version);
            account.records.add(incoming);

            JsonObject saved = new JsonObject();
            saved.addProperty("id", id);
            saved.addProperty("deviceId", deviceId);
            saved.addProperty("createTime", String.valueOf(createTime));
            saved.addProperty("updateTimestamp", version);
            result.add(saved);
        }
        return result;
    }

    /** The older history upload: a list of records, alone or under "data", or one record. */
    private Reply saveHistorical(Account account, JsonElement body) {
        JsonArray records = new JsonArray();
        if (body.isJsonArray()) {
            records = body.getAsJsonArray();
        } else if (body.isJsonObject() && body.getAsJsonObject().has("data")) {
            records = body.getAsJsonObject().getAsJsonArray("data");
        } else if (body.isJsonObject() && body.getAsJsonObject().has("createTime")) {
            records.add(body);
        }
        if (records.size() == 0) {
            return fail(ERROR, "No records were uploaded");
        }
        return ok(saveRecords(account, records));
    }

    private Reply firstHistoricalRecordTime(Account account, JsonObject body) {
        String deviceId = str(body, "deviceId");
        Long first = null;
        for (JsonObject record : account.records) {
            boolean deleted = longOf(record, "deleteStatus") != 0;
            boolean device = deviceId == null || deviceId.isEmpty() || deviceId.equals(str(record, "deviceId"));
            long createTime = longOf(record, "createTime");
            if (!deleted && device && (first == null || createTime < first)) {
                first = createTime;
            }
        }
        return ok(first == null ? null : String.valueOf(first));
    }

    // ---------------------------------------------------------------- store helpers

    private Account findAccount(String phoneOrEmail) {
        String key = address(phoneOrEmail);
        for (Account account : mAccounts.values()) {
            if (key.equals(address(account.phone)) || key.equals(address(account.email))) {
                return account;
            }
        }
        return null;
    }

    private Account account(String userId) {
        Account account = mAccounts.get(userId);
        if (account == null) {
            throw new IllegalArgumentException("no account " + userId);
        }
        return account;
    }

    private Account newAccount(String phone, String email) {
        Account account = new Account();
        account.id = String.valueOf(mNextAccountId++);
        account.phone = phone;
        account.email = email;
        account.username = phone != null ? phone : email;
        account.avatarUrl = mBaseUrl + "avatar/" + account.id;
        account.createTime = System.currentTimeMillis();
        account.updateTime = account.createTime;
        mAccounts.put(account.id, account);
        return account;
    }

    private Device newDevice(String did) {
        long now = System.currentTimeMillis();
        Device device = new Device();
        device.id = mNextDeviceId++;
        device.did = did;
        device.firstTime = now;
        device.headReplaceTime = now;
        device.updateTimestamp = now;
        return device;
    }

    private String issue(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, account.id);
        return token;
    }

    /** The shape of UserDTO. */
    private JsonObject userDto(Account account, String token) {
        JsonObject dto = new JsonObject();
        dto.addProperty("token", token);
        dto.addProperty("id", account.id);
        dto.addProperty("username", account.username);
        dto.addProperty("phone", account.phone);
        dto.addProperty("avatarUrl", account.avatarUrl);
        dto.addProperty("lastLoginTime", time(account.lastLoginTime));
        dto.addProperty("createTime", time(account.createTime));
        dto.addProperty("updateTime", time(account.updateTime));
        return dto;
    }

    private static String address(String phoneOrEmail) {
        return phoneOrEmail == null ? "" : phoneOrEmail.trim().toLowerCase();
    }

    /** A database time as the backend prints it, e.g. "2024-05-01 10:00:05.0"; null if never. */
    private static String time(long millis) {
        return millis == 0 ? null : new Timestamp(millis / 1000 * 1000).toString();
    }

    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static long longOf(JsonObject object, String key) {
        String value = str(object, key);
        return value == null || value.isEmpty() ? 0 : (long) Double.parseDouble(value);
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private Reply ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", SUCCESS);
        envelope.addProperty("msg", "success");
        envelope.add("data", mGson.toJsonTree(data));
        return Reply.json(envelope);
    }

    private static Reply fail(int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", message);
        return Reply.json(envelope);
    }

    // ---------------------------------------------------------------- plain types

    private static class Account {
        String id;
        String phone;
        String email;
        String openId;
        String username;
        String avatarUrl;
        byte[] avatar;
        String avatarType;
        int avatarVersion;
        String childrenPwd;
        int score;
        long createTime;
        long updateTime;
        long lastLoginTime;
        final JsonObject info = new JsonObject();                    // UserInfoDTO
        final Map<String, String> switches = new LinkedHashMap<>();  // switch code -> "1"/"0"
        final Map<String, Device> devices = new LinkedHashMap<>();   // by device id
        final List<JsonObject> records = new ArrayList<>();          // BrushRecord as uploaded
    }

    private static class Device {
        long id;
        String did;
        String name;
        String model;
        String productId;
        String sourcePlatform;
        String firmwareVersion;
        long firstTime;
        long lastOnlineTime;
        long headReplaceTime;
        int count;
        int status;             // 0 bound, 1 unbound
        long updateTimestamp;
        final Map<String, String> switches = new LinkedHashMap<>();
    }

    private static class Firmware {
        final String model;
        final String version;
        final byte[] image;

        Firmware(String model, String version, byte[] image) {
            this.model = model;
            this.version = version;
            this.image = image;
        }

        String fileName() {
            return model + "_" + version + ".bin";
        }
    }

    private static class Part {
        String filename;
        String contentType;
        byte[] content;
    }

    private static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply status(int status) {
            return new Reply(status, null, new byte[0]);
        }

        static Reply json(JsonObject envelope) {
            return new Reply(200, "application/json;charset=UTF-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: its path below the base URL, headers and body in the form it was sent. */
    private static class Request {
        private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

        final String method;
        final String path;
        final HttpExchange exchange;
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath().substring(CONTEXT.length());
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        boolean is(String expected) {
            return expected.equals(method);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** An @Body JSON request. */
        JsonElement jsonElement() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }

        JsonObject json() {
            JsonElement element = jsonElement();
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** An @FieldMap (form-encoded) request. */
        Map<String, String> form() {
            Map<String, String> fields = new LinkedHashMap<>();
            String text = new String(body, StandardCharsets.UTF_8);
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(decode(key), decode(value));
            }
            return fields;
        }

        /** An @Multipart request (@Part and @PartMap). */
        List<Part> multipart() {
            List<Part> parts = new ArrayList<>();
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                return parts;
            }
            String boundary = type.substring(at + "boundary=".length()).split(";")[0].replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;  // the closing delimiter
                }
                start += 2;  // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                int split = indexOf(body, headerEnd, start);
                if (next < 0 || split < 0) {
                    break;
                }
                Part part = new Part();
                for (String line : new String(body, start, split - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        Matcher filename = FILENAME.matcher(line);
                        part.filename = filename.find() ? filename.group(1) : null;
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring("content-type:".length()).trim();
                    }
                }
                part.content = Arrays.copyOfRange(body, split + headerEnd.length, next - 2);
                parts.add(part);
                pos = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
