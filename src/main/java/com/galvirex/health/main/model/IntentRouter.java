/*
 * Static helpers that open app screens. Each builds an IntentTool chain starting from
 * getInstance(), optionally adds parameters, and ends with to(context, target class). Parameters
 * take two forms: a bare integer for CommonActivity, or a Crital object under the key "crital".
 * The Crital carries a view type, title and URL, or a map of named values. Receiving activities
 * must read the same keys put here, such as "path", "type", "item" or "mac".
 */
package com.galvirex.health.main.model;

import android.content.Context;

import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.BleGuideActivity;
import com.galvirex.health.main.view.BleProduct2404Activity;
import com.galvirex.health.main.view.BleProduct2412Activity;
import com.galvirex.health.main.view.BleProduct2502Activity;
import com.galvirex.health.main.view.BleProduct2503Activity;
import com.galvirex.health.main.view.BleProduct2507Activity;
import com.galvirex.health.main.view.BleProduct2511Activity;
import com.galvirex.health.main.view.CenterControlActivity;
import com.galvirex.health.main.view.CommonActivity;
import com.galvirex.health.main.view.CommonScanActivity;
import com.galvirex.health.main.view.MoreHistoryActivity;
import com.galvirex.health.main.view.NetVideoActivity;
import com.galvirex.health.main.view.OnlineServiceActivity;
import com.galvirex.health.main.view.PDFActivity;
import com.galvirex.health.main.view.PreImgActivity;
import com.galvirex.health.main.view.PreVideoActivity;
import com.galvirex.health.main.view.ProductListActivity;
import com.galvirex.health.main.view.UsbGuideActivity;
import com.galvirex.health.main.view.UsbProductActivity;
import com.galvirex.health.main.view.WebActivity;
import com.galvirex.health.main.view.WiFi2313ProductActivity;
import com.galvirex.health.main.view.WiFiGuideActivity;
import com.galvirex.health.main.view.WiFiProductActivity;
import com.galvirex.health.main.view.WiFiTestProductActivity;
import com.galvirex.health.router.util.IntentTool;

import java.util.HashMap;

public class IntentRouter {
    //商品订阅链接
    private static final String SUBSCRIBE_URL = "https://www.vendor.example/products/toubuhuli/";
    //app下载链接
    private static final String APP_DOWNLOAD_URL = "https://app.example/app/#/";
    //说明书链接
    private static final String INSTRUCTION_URL = "https://www.vendor.example/";
    private static final String INSTRUCTION_URL_LOCAL = "https://www.vendor.example/";

    //跳转 Web页面
    public static void toWeb(Context context, String title, String url) {
        // viewType 1 is the value sent for plain web pages; toImg sends the same activity viewType
        // 16 instead.
        IntentTool.getInstance().addParams("crital", Crital.builder().viewType(1).webTitle(title).webUrl(url).build()).to(context, WebActivity.class);
    }

    //跳转 订阅页面
    public static void toShop(Context context) {
        toWeb(context, ResourceUtils.getString(R.string.service_subscription_title), SUBSCRIBE_URL);
    }

    //跳转 关于我们
    public static void toAboutUs(Context context) {
        // The CommonActivity calls here differ only in this integer: 10 here, and 12, 6, 15, 13,
        // 5, 14 and 17 in the methods below. The value is all that tells those destinations apart
        // in these calls.
        IntentTool.getInstance().addParams(10).to(context, CommonActivity.class);
    }

    //跳转 关于我们 应用下载
    public static void toDownload(Context context) {
        toWeb(context, ResourceUtils.getString(R.string.mine_about_update), APP_DOWNLOAD_URL);
    }

    //跳转 关于我们 说明书
    public static void toInstruct(Context context) {
        toWeb(context, ResourceUtils.getString(R.string.nav_title_instruct_list), INSTRUCTION_URL);
    }

    //跳转 关于我们 如何使用
    public static void toImg(Context context,String url) {
        // Same target as toWeb, but with viewType 16 and a resource title; only the URL comes from
        // the caller.
        IntentTool.getInstance().addParams("crital", Crital.builder()
                .viewType(16)
                .webTitle(ResourceUtils.getString(R.string.nav_title_instruction))
                .webUrl(url)
                .build()).to(context, WebActivity.class);
    }

    //跳转 个人设置
    public static void toPersonSet(Context context) {
        IntentTool.getInstance().addParams(12).to(context, CommonActivity.class);
    }

    //跳转 我的设备
    public static void toMyDevices(Context context) {
        IntentTool.getInstance().addParams(6).to(context, CommonActivity.class);
    }

    //跳转 验证WiFi密码
    public static void toWifi(Context context, HashMap<String, Object> map) {
        // The only CommonActivity call that also adds a Crital: the caller's map becomes its
        // params alongside the integer 15.
        IntentTool.getInstance().addParams(15)
                .addParams("crital", Crital.builder().params(map).build())
                .to(context, CommonActivity.class);
    }

    //跳转 通知设置
    public static void toNotifySet(Context context) {
        IntentTool.getInstance().addParams(13).to(context, CommonActivity.class);
    }

    //跳转  软件设置
    public static void toSetting(Context context) {
        IntentTool.getInstance().addParams(5).to(context, CommonActivity.class);
    }

    //跳转  子机设置
    public static void toChildrenSet(Context context) {
        IntentTool.getInstance().addParams(14).to(context, CommonActivity.class);
    }

    //跳转  图片列表
    public static void toPicList(Context context) {
        IntentTool.getInstance().addParams(17).to(context, CommonActivity.class);
    }

    //跳转 PDF页面
    public static void toPDF(Context context, boolean fromLocation, String pdf_path, String title) {
        HashMap<String, Object> map = new HashMap<>();
        // Exactly one of "path" or "assets_path" is set, chosen by fromLocation. "title" is always
        // put, even when null, and is also the Crital's title, which PDFActivity shows.
        if (fromLocation) map.put("path", pdf_path);
        else map.put("assets_path", pdf_path);
        map.put("title", title);

        IntentTool.getInstance().addParams("crital", Crital.builder().title(title).params(map).build()).to(context, PDFActivity.class);
    }

    //跳转 预览图片
    public static void toPreImg(Context context, HashMap<String, Object> map) {
        // The caller supplies the whole params map; nothing is added to it here. toPreVideo works
        // the same way.
        IntentTool.getInstance().addParams("crital", Crital.builder().params(map).build()).to(context, PreImgActivity.class);
    }

    //跳转 选择设备列表
    public static void toProductList(Context context) {
        // No parameters are added before to(), unlike the Crital-carrying routes.
        IntentTool.getInstance().to(context, ProductListActivity.class);
    }

    //跳转 USB 引导
    public static void toUsbGuide(Context context) {
        IntentTool.getInstance().to(context, UsbGuideActivity.class);
    }

    //跳转 USB 产品
    public static void toUsbProduct(Context context) {
        IntentTool.getInstance().to(context, UsbProductActivity.class);
    }

    //跳转 Wifi 引导
    public static void toWiFiGuide(Context context, String type) {
        // "type" is stored exactly as given; HashMap accepts null, so a null type is passed on
        // too.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        IntentTool.getInstance().addParams("crital", Crital.builder().params(map).build()).to(context, WiFiGuideActivity.class);
    }

    //跳转 WiFi 产品
    public static void toWiFiProduct(Context context) {
        IntentTool.getInstance().to(context, WiFiProductActivity.class);
    }

    //跳转 测试 WiFi 产品
    public static void to2306CWiFiProduct(Context context) {
        IntentTool.getInstance().to(context, WiFiTestProductActivity.class);
    }

    //跳转 2313 WiFi 产品
    public static void to2313WiFiProduct(Context context) {
        IntentTool.getInstance().to(context, WiFi2313ProductActivity.class);
    }

    //跳转 扫码
    public static void toCommonScan(Context context) {
        IntentTool.getInstance().to(context, CommonScanActivity.class);
    }

    //跳转 查看 更多的 历史数据
    public static void toMoreHistory(Context context, int index, int year) {
        // year and index are autoboxed to Integer in the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("year", year);
        map.put("index", index);
        IntentTool.getInstance().addParams("crital", Crital.builder().params(map).build()).to(context, MoreHistoryActivity.class);
    }

    //跳转 中控
    public static void toCenterControl(Context context, String mac) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        IntentTool.getInstance().addParams("crital", Crital.builder().params(map).build()).to(context, CenterControlActivity.class);
    }

    //跳转 BLE 引导
    public static void toBleGuide(Context context, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        IntentTool.getInstance().addParams("crital", Crital.builder().params(map).build()).to(context, BleGuideActivity.class);
    }

    //跳转 BLE 产品
    public static void toBle2404Product(Context context) {
        // The no-argument overloads add no Crital, while the DeviceInfo overloads put the device
        // under "item". Both reach the same activity, so it has to handle either form.
        IntentTool.getInstance().to(context, BleProduct2404Activity.class);
    }

    public static void toBle2404Product(Context context,DeviceInfo item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("item",item);
        IntentTool.getInstance().addParams("crital", Crital.builder().params(map).build()).to(context, BleProduct2404Activity.class);
    }

    public static void toBle2412Product(Context context) {
        IntentTool.getInstance().to(context, BleProduct2412Activity.class);
    }

    public static void toBle2412Product(Context context,DeviceInfo item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("item",item);
        IntentTool.getInstance().addParams("crital", Crital.builder().params(map).build()).to(context, BleProduct2412Activity.class);
    }

    public static void toBle2502Product(Context context) {
        IntentTool.getInstance().to(context, BleProduct2502Activity.class);
    }

    public static void toBle2502Product(Context context,DeviceInfo item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("item",item);
        IntentTool.getInstance().addParams("crital", Crital.builder().params(map).build()).to(context, BleProduct2502Activity.class);
    }

    public static void toBle2503Product(Context context) {
        IntentTool.getInstance().to(context, BleProduct2503Activity.class);
    }

    public static void toBle2503Product(Context context,DeviceInfo item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("item",item);
        IntentTool.getInstance().addParams("crital", Crital.builder().params(map).build()).to(context, BleProduct2503Activity.class);
    }

    public static void toBle2507Product(Context context) {
        IntentTool.getInstance().to(context, BleProduct2507Activity.class);
    }

    public static void toBle2507Product(Context context,DeviceInfo item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("item",item);
        IntentTool.getInstance().addParams("crital", Crital.builder().params(map).build()).to(context, BleProduct2507Activity.class);
    }

    /**
     * 2511 has no no-argument form; its other overload takes a BleGuideActivity and adds no
     * parameters.
     */
    public static void toBle2511Product(Context context, DeviceInfo item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("item",item);
        IntentTool.getInstance().addParams("crital", Crital.builder().params(map).build()).to(context, BleProduct2511Activity.class);
    }

    public static void toBle2511Product(BleGuideActivity activity) {
        IntentTool.getInstance().to(activity, BleProduct2511Activity.class);
    }

    //跳转 在线客服
    public static void toOnlineService(Context context) {
        // A Crital built with no fields set is still added, so this route does carry a "crital"
        // parameter.
        IntentTool.getInstance().addParams("crital", Crital.builder().build()).to(context, OnlineServiceActivity.class);
    }

    // 跳转.常规播放视频播放
    public static void toPreVideo(Context context, HashMap<String, Object> params) {
        IntentTool.getInstance().addParams("crital", Crital.builder().params(params).build()).to(context, PreVideoActivity.class);
    }

    //跳转. 在线视频播放
    public static void toNetVideo(Context context, String url) {
        HashMap<String, Object> params = new HashMap<>();
        // Uses the key "path", the same key toPDF uses for a local file path.
        params.put("path", url);
        IntentTool.getInstance().addParams("crital", Crital.builder().params(params).build()).to(context, NetVideoActivity.class);

    }
}
