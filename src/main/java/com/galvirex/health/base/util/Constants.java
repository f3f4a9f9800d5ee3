/*
 * Holds the app's shared constant values, grouped into nested interfaces: server and bundled-asset
 * URLs, product name strings, Bluetooth command and payload bytes, message, event, view and list
 * codes, and preference and extra keys. Every field is implicitly public static final. Every value
 * except DEFAULT_USER_ID is a compile-time constant, so the compiler copies it into each class
 * that reads it. DEFAULT_USER_ID is the system time in milliseconds, taken once when the interface
 * is first initialized, so it differs between process runs but stays fixed within one. The
 * download URL groups are built by concatenating URL_BASE, so changing it moves all of them.
 */
package com.galvirex.health.base.util;

public interface Constants {
    /**
     * Root of every download URL in INSTRUCTION, PLAN_URL and VideoURL; it ends in a slash because
     * each path appended there starts without one.
     */
    String URL_BASE = "https://api.vendor.example/";
    String URL_USER_AGREEMENT = "file:///android_asset/user-agreement.html";
    String URL_PRIVACY_POLICY = "file:///android_asset/privacypolicy.html";
    /**
     * WeChat's public OAuth endpoints: the first exchanges an authorization code for an access
     * token, the second returns the user's profile for that token.
     */
    String WX_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    String WX_USER_INFO = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * 默认的NickName
     */
    String DEFAULT_USER_NAME = "appbrand" + "_user";
    /**
     * 默认的用户ID序列号，此时用户且默认注册了
     */
    String DEFAULT_USER_ID = String.valueOf(System.currentTimeMillis());
    String DEFAULT_REGISTERDAY = "0";

    String UNKNOWN = "unknown";
    int GRID_COL = 12;

    String CRITAL = "crital";
    String EXTRA_VIEW_TYPE = "view_type";

    /**
     * 产品名称前缀
     */
    interface ProductNameHead {
        /**
         * "KH-2306" is itself a prefix of "KH-2306C", so any prefix test against these heads must
         * try HEAD_FLAG_2306C before HEAD_FLAG_2306, or a 2306C name is taken for a 2306; likewise
         * the two-character "S1" matches any name that merely starts with S1.
         */
        String HEAD_FLAG_2306 = "KH-2306";
        String HEAD_FLAG_2306C = "KH-2306C";
        String HEAD_FLAG_MRIYA = "mriya-2306A";
        String HEAD_FLAG_MATE = "mate-02";

        String HEAD_FLAG_2313 = "KH-2313";

        String HEAD_FLAG_2404A = "KH-2404";

        String HEAD_FLAG_2412 = "KH-2412";

        String HEAD_FLAG_2502 = "KH-2502";

        String HEAD_FLAG_2503 = "OR-2503";

        String HEAD_FLAG_2507 = "KF-2507";

        String HEAD_FLAG_2507_S1 = "S1";

        String HEAD_FLAG_2511 = "KH-2511";

        String HEAD_FLAG_2512 = "OR-2512";

        String HEAD_FLAG_SY_230A = "SY-230A";
        String HEAD_FLAG_SY_230B = "SY-230B";
    }

    /**
     * 蓝牙回应
     */
    interface Result {
        /**
         * SUCCESS and FAIL are ints while NO_SUPPORT and SUPPORT are bytes with the same 0 and 1
         * values; use the byte pair against a raw received byte and the int pair against a value
         * already widened to int.
         */
        int SUCCESS = 0x00;// 成功
        int FAIL = 0x01;//失败
        byte NO_SUPPORT = 0x00;
        byte SUPPORT = 0x01;
    }

    /**
     * 数据表类型
     */
    interface TableNameType {
        int TABLE_BRUSH_RECORD = 1001;
        int TABLE_DEVICE_INFO = 1002;
    }

    /**
     * 绑定状态
     */
    interface BindStatus {
        /**
         * BIND is 0, the default of an uninitialized int field, so a record whose status was never
         * set reads as bound, not unbound.
         */
        int BIND = 0;
        int UNBIND = 1;
    }

    /**
     * 同步状态
     */
    interface SyncStatus {
        /**
         * SYNC_NONE is 0, matching an int's default, so a record that was never marked reads as
         * not synced.
         */
        int SYNC_NONE = 0;
        int SYNC_DONE = 1;
    }

    /**
     * 数据库错误码
     */
    interface DBErrCode {
        /**
         * Zero means success and every failure code is positive, so a caller can detect any error
         * with code != SUCCESS.
         */
        int SUCCESS = 0;
        int ERR_PARAMETER_ERROR = 1;
        int ERR_DATA_INSERT = 2;
        int ERR_DATA_READ = 3;
        int ERR_DATA_DELETE = 4;
        int ERR_NETWORK = 5;
    }

    /**
     * Main 界面返回码
     */
    interface BlueView {
        /**
         * Message codes for result handling on the main screen; 0x266, 0x267, 0x26f and 0x271 to
         * 0x273 also occur in ViewItem, so a handler that receives both kinds of code cannot tell
         * them apart by value.
         */
        int SCAN_RESULT = 0x258;//搜索结果
        int CONNECT_RESULT = 0x259;//连接结果
        int DISCONNECT_BLE_RESULT = 0x25b;//断开连接搜索结果
        int RESPONSE_LIST_RESULT = 0x25c;//指令返回结果
        int TOOTHBRUSH_STATE_RESULT = 0x25d;//获取牙刷状态
        int NOTIFY_STATE_RESULT = 0x260;//通知指令回复状态
        int NORMAL_NOTIFY_RESULT = 0x261;//通知指令回复状态
        int FIRMWARE_INFO_RESULT = 0x263;//固件信息
        int DEVICE_HISTORY_RESULT = 0x265;//历史数据返回
        int GENERIC_SETTINGS_RESULT = 0x266;//通用设置
        int DEVICE_HISTORY_STATE = 0x267;//更新状态
        int AUTO_CONNECT_RESULT = 0x25a;//auto

        //消息队列蓝牙数据
        int BLE_UNPROCESSED_DATA_RESULT = 0x26f;

        int SingleSettingA0 = 0x270;
        int SCENE_MODE_BO = 0X271;
        int SCAN_LIST_END = 0X272;
        int SCAN_NEW_BLE = 0X273;
    }

    /**
     * 产品类型
     */
    interface ProductType {
        /**
         * Several of these equal a ProductNameHead value (for example "KH-2306", "KH-2313",
         * "KH-2412"), and "KH-2306" is a prefix of both "KH-2306A" and "KH-2306C", so prefix
         * matching here also needs the longer strings tried first.
         */
        String PRODUCT_2306_USB = "KH-2306";
        String PRODUCT_2306A_WIFI = "KH-2306A";
        String PRODUCT_2306C_WIFI = "KH-2306C";
        String PRODUCT_2313_WIFI = "KH-2313";
        String PRODUCT_2404A_BLE = "KH-2404A";
        String PRODUCT_2412_BLE = "KH-2412";
        String PRODUCT_2502_BLE = "KH-2502";
        String PRODUCT_2503_BLE = "OR-2503";
        String PRODUCT_2507_BLE = "KF-2507";
        String PRODUCT_2511_BLE = "KH-2511";
        String PRODUCT_2512_WIFI = "OR-2512";
    }

    /**
     * SharePre Key
     */
    interface Key {
        //设备列表
        String KEY_BRUSH_DEVICE_INFO = "key_brush_device_info";
        //用户信息
        String KEY_USER = "key_user";
        String KEY_PROTOCOL = "key_protocol";
        //首次安装
        String KEY_FIRST_INSTALL = "key_first_install";

        /**
         * These strings are the names under which values are stored, so renaming one leaves any
         * value saved under the old name unread after an update.
         */
        String KEY_LANGUAGE = "app_language";
        String KEY_USER_ID = "key_user_id";
        //数据库数据是否被修正
        String KEY_IS_RECTIFIED_BRUSH_RECORD = "key_is_rectified_brush_record";
        //版本检测
        String KEY_UPGRADE_ABOUT_US = "key_upgrade_about_us";
        //版本升级检测
        String KEY_UPGRADE_VERSION_UPDATE = "key_upgrade_version_update";

        String KEY_REMIND_DAY = "key_remind_day";
        String KEY_REMIND_DAY_PARAMS = "key_remind_day_params";
        String KEY_FILTER_PARAMS = "key_filter_params";
        String KEY_IS_AUTO_CONNECT = "key_is_auto_connect";

        //场景模式自定义列表
        String KEY_SCENE_MODE_LIST_1 = "key_sm_list_1";
        String KEY_SCENE_MODE_LIST_2 = "key_sm_list_2";
        String KEY_SCENE_MODE_LIST_3 = "key_sm_list_3";
        String KEY_SCENE_MODE_LIST_4 = "key_sm_list_4";
    }

    interface INSTRUCTION {
        /**
         * Each value is folded from URL_BASE at compile time, so these fields remain constant
         * expressions that can serve as switch case labels or annotation values.
         */
        String INS_2306 = Constants.URL_BASE + "download/ins_2306_zh.png";
        String INS_2313 = Constants.URL_BASE + "download/ins_2313_zh.png";
        String INS_2306A = Constants.URL_BASE + "download/ins_2306A_zh.png";
        String INS_2412 = Constants.URL_BASE + "download/ins_2412_zh.png";
        String INS_2404A = Constants.URL_BASE + "download/ins_2404A_zh.png";
        String INS_2502 = Constants.URL_BASE + "download/ins_2502_zh.png";
        String INS_2511 = Constants.URL_BASE + "download/ins_2412_zh.png";
        String INS_2503 = Constants.URL_BASE + "download/ins_2503_zh.png";
        String INS_2507 = Constants.URL_BASE + "download/ins_2507_zh.png";
    }

    interface PLAN_URL {
        //通用版-S1
        String NORMAL_1 = Constants.URL_BASE + "download/plan/normal_zh_1.html";
        String NORMAL_2 = Constants.URL_BASE + "download/plan/normal_zh_2.html";

        //自带起床铃声时间-S1
        String NORMAL_3 = Constants.URL_BASE + "download/plan/normal_zh_3.html";
        //F1
        String NORMAL_4 = Constants.URL_BASE + "download/plan/normal_zh_4.html";

        //销售考核详情
        String SALES_1 = Constants.URL_BASE + "download/plan/sales_zh_1.html";
        String SALES_2 = Constants.URL_BASE + "download/plan/sales_zh_2.html";
        String SALES_3 = Constants.URL_BASE + "download/plan/sales_zh_3.html";

    }


    /**
     * 视频详情
     */
    interface VideoURL {
        String KH_2306 = Constants.URL_BASE + "download/KH-2306-zh.mp4";
        String KH_2313 = Constants.URL_BASE + "download/KH-2313-zh.mp4";
        String KH_2306A = Constants.URL_BASE + "download/KH-2306A-zh.mp4";
        String KH_2404A = Constants.URL_BASE + "download/KH-2404A-zh.mp4";
        String KH_2412 = Constants.URL_BASE + "download/KH-2412-zh.mp4";
        String KH_2502 = Constants.URL_BASE + "download/KH-2502-zh.mp4";
        String KH_2511 = Constants.URL_BASE + "download/KH-2511-zh.mp4";
        String OR_2503 = Constants.URL_BASE + "download/KH-2503-zh.mp4";
        String KF_2507 = Constants.URL_BASE + "download/KH-2507-zh.mp4";
    }


    interface Load {
        int INIT = 0;//加载数据动作类型初始化,默认不传就是初始化
        int REFRESH = 1;//加载数据动作类型刷新
        int LOAD_MORE = 2;//加载数据动作类型加载更多
    }

    /**
     * 权限Code
     */
    interface REQUEST_CODE {
        int RC_SHARE = 0x01;
    }

    /**
     * 消息事件类型
     */
    interface Event {
        /**
         * Codes carried in the Event objects posted by EventRouter; each value is distinct within
         * this group, so subscribers can branch on the code alone.
         */
        int EVENT_QUICK_FINISH = 0x02;
        int EVENT_SCROLL_DOWN = 0x03;
        int EVENT_SCROLL_UP = 0x04;
        int EVENT_LOGIN_OUT = 0x13;
        int EVENT_REFRESH_MAIN_BlE = 0x0B;
        int EVENT_REFRESH_OWNER_LITTLE_U = 0x10;
        int EVENT_REFRESH_HEAD_ICON = 0x12;
        int EVENT_NOTIFY_LOGIN_OUT = 0x19;
        int EVENT_REFRESH_BLE_NAME = 0x18;
        int EVENT_BLE_DISCONNECT = 0x1c;
        int EVENT_BLE_CONNECT_POINT = 0x1d;
        int EVENT_SCAN_DIALOG = 0x17;
        int EVENT_REFRESH_HISTORY = 0x16;
        int EVENT_AUTO_CONNECT = 0x25;
        int EVENT_UPGRADE_FIRMWARE = 0x29;
        int EVENT_CLOSE_PERSON_SETTING = 0x22;

        int EVENT_REFRESH_DEFAULT_SCENE = 0x27;
        int EVENT_REFRESH_VERSION = 0x26;
        int EVENT_MAIN_DEVICES_LIST = 0x28;
        int EVENT_REFRESH_WEB_TITLE = 0x23;
        int EVENT_REFRESH_WEB_BACK = 0x24;

    }

    /**
     * Command bytes for general settings. Values above 0x7F are negative as Java bytes: (byte)
     * 0xb1 is -79, so compare a received byte with these fields directly, or mask it with & 0xFF
     * before comparing it to an int literal such as 0xb1.
     */
    interface GeneralParam {
        //设备蓝牙关机（主动关机，被动关机）
        byte B1_DEVICE_OFF = (byte) 0xb1;
        //设备蓝牙开机状态
        byte B2_DEVICE_STATE = (byte) 0xb2;

        //同步时间
        byte D1_SYNC_TIME = (byte) 0xd1;

        //光疗模式
        byte LIGHT_MODE = (byte) 0xa1;

        //泵牙模式
        byte PUMP_MODE = (byte) 0xa3;

        //振动模式
        byte VIBRATION_MODE = (byte) 0xa4;

        //EMS控制
        byte EMS_MODE = (byte) 0xa2;

        //A5 加热
        byte A5_HEAT_MODE = (byte) 0xa5;

        //A6场景模式
        byte A6_SCENE_MODE = (byte) 0xa6;


    }


    /**
     * 通用设置的值
     */
    interface GeneralValue {
        //刷头刷牙取消
        int B1_DEVICE_OFF = 0x00;
        //刷头刷牙开始
        int B1_DEVICE_ON = 0x01;
        //是否有电转通用指令
        int B2_DEVICE_STATE_OFF = 0x00;
        /**
         * GeneralValue.B1_DEVICE_OFF (0x00) and GeneralParam.B1_DEVICE_OFF ((byte) 0xb1) share a
         * name but not a value: the GeneralParam field is the command byte and this one is a
         * payload value, so qualify the interface name wherever both are in scope.
         */
        int B2_DEVICE_STATE_ON = 0x01;
        int BRUSH_LEVEL_ONE = 0x01;

        //设置光疗模式0不开  1红色  2蓝色  3紫色
        int LIGHT_OFF = 0x00;
        int LIGHT_RED = 0x01;
        int LIGHT_BLUE = 0x02;
        int LIGHT_PURPLE = 0x03;

        //设置泵牙模式的泵液量1-5  单位是ml
        int PUMP_OFF = 0x00;
        /**
         * Pump amounts are the millilitre count itself, so PUMP_FIVE sends 5 for 5 ml; no 4 ml
         * value is defined.
         */
        int PUMP_ONE = 0x01;
        int PUMP_TWO = 0x02;
        int PUMP_THREE = 0x03;
        int PUMP_FIVE = 0x05;

        //泵牙模式时间 单位是秒
        int PUMP_TIME_OFF = 0x00;
        /**
         * PUMP_TIME_OFF and PUMP_TIME_30S are both 0x00, and PUMP_TIME_150S and PUMP_TIME_180S are
         * both 0x03, so a value read back cannot distinguish either pair and one switch cannot
         * list both members of a pair as cases.
         */
        int PUMP_TIME_30S = 0x00;
        int PUMP_TIME_60S = 0x01;
        int PUMP_TIME_120S = 0x02;
        int PUMP_TIME_150S = 0x03;
        int PUMP_TIME_180S = 0x03;
        int PUMP_TIME_300S = 0x04;

        //泵液的状态返回值
        int PUMP_STATUS_REFRESH = 0x01;
        /**
         * These status values are not in progress order (COMPLETE is 0x00, REFRESH 0x01, START
         * 0x02), so compare them only for equality, never with < or >.
         */
        int PUMP_STATUS_COMPLETE = 0x00;
        int PUMP_STATUS_START = 0x02;
        int PUMP_STATUS_PAUSE = 0x03;

        //振动模式 0是关闭，1-3是档位
        int VIBRATION_OFF = 0x00;
        int VIBRATION_ONE = 0x01;
        int VIBRATION_TWO = 0x02;
        int VIBRATION_THREE = 0x03;

        //EMS模式 0是关闭，1-8是档位
        int EMS_OFF = 0x00;
        int EMS_ONE = 0x01;
        int EMS_TWO = 0x02;
        int EMS_THREE = 0x03;
        int EMS_FOUR = 0x04;
        int EMS_FIVE = 0x05;
        int EMS_SIX = 0x06;
        int EMS_SEVEN = 0x07;
        int EMS_EIGHT = 0x08;

        //加热模式档位 0是关闭，1-4是档位
        int HEAT_OFF = 0x00;
        int HEAT_ONE = 0x01;
        int HEAT_TWO = 0x02;
        int HEAT_THREE = 0x03;
        int HEAT_FOUR = 0x04;
    }

    /**
     * 场景模式
     */
    interface SceneMode {
        int SCENE_MODE_DEFAULT = 0x00;
        int SCENE_MODE_ONE = 0x01;
        int SCENE_MODE_TWO = 0x02;
        int SCENE_MODE_THREE = 0x03;
    }


    /**
     * EventBus 传递数据的键值说明
     */
    interface ExtraKey {
        String EXTRA_SET_USER_ID = "extra_set_user_id";
        String EXTRA_WIFI_MAC = "extra_wifi_mac";
        String EXTRA_WIFI_PWD = "extra_wifi_pwd";
        String EXTRA_IS_SCAN_LIST = "extra_is_scan_list";
        String EXTRA_IS_BRUSH = "extra_is_brush";
        String EXTRA_IS_WORKING = "extra_is_working";
        String EXTRA_NOTIFY = "extra_notify";
        String EXTRA_GENERAL_PARAM = "general_param";
        String EXTRA_GENERAL_VALUE = "general_value";

        String EXTRA_SCENE_PARAM_LIGHT = "extra_s_p_light";

        //Pump Scene Mode
        String EXTRA_SCENE_PARAM_PUMP = "extra_s_p_pump";

        //Vibration Heat Scene Mode
        String EXTRA_SCENE_PARAM_VIBRATION = "extra_s_p_vibration_heat";

        //EMS Scene Mode
        String EXTRA_SCENE_PARAM_EMS = "extra_s_p_ems";

        //Default Scene Mode
        String EXTRA_SCENE_PARAM_DEFAULT = "extra_s_p_default";

        String EXTRA_APPOINT_ADDRESS = "extra_appoint_address";
    }


    /**
     * The flags are digit strings, so compare them with equals() rather than by reference or as
     * numbers.
     */
    interface VersionFlag {
        //初始化状态
        String NO_UPGRADE = "0";
        //检测到新版本
        String HAS_UPGRADE = "1";
        //已经点击升级了
        String CLICKED_UPGRADE = "2";

    }


    /**
     * BRUSH_2100 is 0x834, which is 2100 in decimal, matching its name; BRUSH_OLD is 1.
     */
    interface Version {
        //B1老版本
        int BRUSH_OLD = 0x01;
        //B1新版本
        int BRUSH_2100 = 0x834;
    }

    /**
     * 列表Item
     */
    interface ViewItem {
        //设置类型
        //我的设备
        int SETTING_LISTING_ITEM = 0x266;
        //My LittleU
        int SETTING_MY_LITTLE_U_ITEM = 0x267;
        /**
         * Every ViewItem code is distinct within this group even though the values are not in
         * numeric order, so a single switch can cover all of them.
         */
        int SETTING_MY_LITTLE_U_EMPTY_ITEM = 0x26e;
        int LITTLE_U_ONLINE_ITEM = 0x26B;


        //关于我们
        int ABOUT_US_ITEM = 0x26f;
        //每月历史
        int HISTORY_MONTH_ITEM = 0X25f;
        //个人设置
        int PERSON_SET_ITEM = 0X272;
        //通知设置
        int NOTIFY_SET_ITEM = 0X273;
        //设置
        int BRUSH_MODE_ITEM = 0X271;
        //儿童设置
        int CHILDREN_SET_ITEM = 0X274;
        //儿童添加WiFi
        int ADD_WIFI_ITEM = 0X275;
        //儿童选择WiFi
        int SELECT_WIFI_ITEM = 0X276;
        //徽章
        int MEDAL_ITEM = 0X277;
        //MAIN 优惠券
        int MAIN_COUPON_ITEM = 0X27b;
        //监督编程 —— 说明列表
        int INSTR_LIST_ITEM = 0X27c;
        //监督编程—— 刷牙时间
        int BRUSH_TIME_ITEM = 0X27d;

        //MAIN Devices List
        int MAIN_DEVICES_ITEM = 0X27e;

    }


    /**
     * 页面类型
     */
    interface ViewType {
        //WEB 进入
        int TYPE_WEB_ELECTRONIC = 0x01;
        //电子档案
        int TYPE_ELECTRONIC = 0x0b;
        //我的设备
        int TYPE_MY_DEVICES = 0x06;
        //业主设置
        int TYPE_OWNER_SETTING = 0x05;
        //关于我们
        int TYPE_ABOUT_US = 0x0a;
        //个人设置
        int TYPE_PERSON_SET = 0x0c;
        //通知设置
        int TYPE_NOTIFY_SET = 0x0d;
        //儿童设置
        int TYPE_CHILDREN_SET = 0x0e;
        //WIFI 控制台
        int TYPE_WIFI_CONSOLE = 0x0f;
        //监督编程
        int TYPE_INSTRUCT_LIST = 0x10;
        //图片列表
        int TYPE_PICTURE_LIST = 0x11;
    }

    /**
     * The switch types are digit strings, not ints, so match them with equals() against the exact
     * text, including its leading digits.
     */
    interface SwitchType {
        //刷牙头神，移动工作模式
        String BRUSH_HEAD_MIND = "10001";
        //F1更新维护
        String F1_UPDATES = "20002";
        //F1低电量
        String F1_LOW_POWER = "11003";
    }


}
