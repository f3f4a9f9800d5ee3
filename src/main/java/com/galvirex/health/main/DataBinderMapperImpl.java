/*
 * Maps layout resource ids and root-view tags to data-binding objects for the layouts in
 * com.galvirex.health.main.R.layout. A call to getDataBinder turns a resource id into a local
 * index from 1 to 57 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view carries
 * a tag and passes the index to one of two switch methods, which compare the tag with an expected
 * string and construct the matching binding class. getLayoutId goes the other way, from a tag
 * string to a resource id, and convertBrIdToString turns small integer ids into property names.
 * All lookup tables are static, filled once by static initializers, and only read afterwards;
 * collectDependencies lists the other mappers a caller can fall back on.
 */
package com.galvirex.health.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.databinding.ActivityBleGuideBindingImpl;
import com.galvirex.health.main.databinding.ActivityBleProduct2404BindingImpl;
import com.galvirex.health.main.databinding.ActivityBleProduct2412BindingImpl;
import com.galvirex.health.main.databinding.ActivityBleProduct2502BindingImpl;
import com.galvirex.health.main.databinding.ActivityBleProduct2503BindingImpl;
import com.galvirex.health.main.databinding.ActivityBleProduct2507BindingImpl;
import com.galvirex.health.main.databinding.ActivityBleProduct2511BindingImpl;
import com.galvirex.health.main.databinding.ActivityCenterControlBindingImpl;
import com.galvirex.health.main.databinding.ActivityComQrBindingImpl;
import com.galvirex.health.main.databinding.ActivityCommonBindingImpl;
import com.galvirex.health.main.databinding.ActivityDownloadBindingImpl;
import com.galvirex.health.main.databinding.ActivityMainBindingImpl;
import com.galvirex.health.main.databinding.ActivityMoreHistoryBindingImpl;
import com.galvirex.health.main.databinding.ActivityNetVideoBindingImpl;
import com.galvirex.health.main.databinding.ActivityOnlineServiceBindingImpl;
import com.galvirex.health.main.databinding.ActivityPdfBindingImpl;
import com.galvirex.health.main.databinding.ActivityPreImgBindingImpl;
import com.galvirex.health.main.databinding.ActivityPreVideoBindingImpl;
import com.galvirex.health.main.databinding.ActivityProductListBindingImpl;
import com.galvirex.health.main.databinding.ActivityUsbGuideBindingImpl;
import com.galvirex.health.main.databinding.ActivityUsbProductBindingImpl;
import com.galvirex.health.main.databinding.ActivityWebBindingImpl;
import com.galvirex.health.main.databinding.ActivityWifi2313ProductBindingImpl;
import com.galvirex.health.main.databinding.ActivityWifiGuideBindingImpl;
import com.galvirex.health.main.databinding.ActivityWifiProductBindingImpl;
import com.galvirex.health.main.databinding.ActivityWifiTestProductBindingImpl;
import com.galvirex.health.main.databinding.DialogAsrLayoutBindingImpl;
import com.galvirex.health.main.databinding.DialogBrushNicknameLayoutBindingImpl;
import com.galvirex.health.main.databinding.DialogChangenameLayoutBindingImpl;
import com.galvirex.health.main.databinding.DialogCommonLayoutBindingImpl;
import com.galvirex.health.main.databinding.DialogDiyModeBindingImpl;
import com.galvirex.health.main.databinding.DialogFrimupLayoutBindingImpl;
import com.galvirex.health.main.databinding.DialogLogoutLayoutBindingImpl;
import com.galvirex.health.main.databinding.DialogPasswordLayoutBindingImpl;
import com.galvirex.health.main.databinding.DialogProtocolLayoutBindingImpl;
import com.galvirex.health.main.databinding.DialogQrLayoutBindingImpl;
import com.galvirex.health.main.databinding.DialogResetPwdLayoutBindingImpl;
import com.galvirex.health.main.databinding.DialogSmartremindLayoutBindingImpl;
import com.galvirex.health.main.databinding.FragmentCommonBindingImpl;
import com.galvirex.health.main.databinding.FragmentDevicesListBindingImpl;
import com.galvirex.health.main.databinding.FragmentHomeBindingImpl;
import com.galvirex.health.main.databinding.FragmentMineBindingImpl;
import com.galvirex.health.main.databinding.FragmentPictureBindingImpl;
import com.galvirex.health.main.databinding.FragmentServiceContentBindingImpl;
import com.galvirex.health.main.databinding.FragmentWebBindingImpl;
import com.galvirex.health.main.databinding.ItemAboutUsLayoutBindingImpl;
import com.galvirex.health.main.databinding.ItemChildrenModeBindingImpl;
import com.galvirex.health.main.databinding.ItemHistoryMonthLayoutBindingImpl;
import com.galvirex.health.main.databinding.ItemHomeDeviceLayoutBindingImpl;
import com.galvirex.health.main.databinding.ItemInstructLayoutBindingImpl;
import com.galvirex.health.main.databinding.ItemLittleUOnlineLayoutBindingImpl;
import com.galvirex.health.main.databinding.ItemNotifySetBindingImpl;
import com.galvirex.health.main.databinding.ItemPersonSetBindingImpl;
import com.galvirex.health.main.databinding.ItemSettingListLayoutBindingImpl;
import com.galvirex.health.main.databinding.ItemSettingLittleUEmptyLayoutBindingImpl;
import com.galvirex.health.main.databinding.ItemSettingLittleULayoutBindingImpl;
import com.galvirex.health.main.databinding.ItemWifiLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any two instances answer every call identically; all state lives in
 * the static tables below and in the two nested holder classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 because getDataBinder treats 0, the value SparseIntArray.get
     * returns for an absent key, as "not a layout of this class". The numbering must stay unique
     * and consecutive, because (index - 1) / 50 decides which switch method builds the binding.
     */
    private static final int LAYOUT_ACTIVITYBLEGUIDE = 1;

    private static final int LAYOUT_ACTIVITYBLEPRODUCT2404 = 2;

    private static final int LAYOUT_ACTIVITYBLEPRODUCT2412 = 3;

    private static final int LAYOUT_ACTIVITYBLEPRODUCT2502 = 4;

    private static final int LAYOUT_ACTIVITYBLEPRODUCT2503 = 5;

    private static final int LAYOUT_ACTIVITYBLEPRODUCT2507 = 6;

    private static final int LAYOUT_ACTIVITYBLEPRODUCT2511 = 7;

    private static final int LAYOUT_ACTIVITYCENTERCONTROL = 8;

    private static final int LAYOUT_ACTIVITYCOMQR = 9;

    private static final int LAYOUT_ACTIVITYCOMMON = 10;

    private static final int LAYOUT_ACTIVITYDOWNLOAD = 11;

    /**
     * Index 12 must match the value stored for R.layout.activity_main in the static block, or the
     * switch would build a binding for a different layout than the one inflated.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 12;

    private static final int LAYOUT_ACTIVITYMOREHISTORY = 13;

    private static final int LAYOUT_ACTIVITYNETVIDEO = 14;

    private static final int LAYOUT_ACTIVITYONLINESERVICE = 15;

    private static final int LAYOUT_ACTIVITYPDF = 16;

    private static final int LAYOUT_ACTIVITYPREIMG = 17;

    private static final int LAYOUT_ACTIVITYPREVIDEO = 18;

    private static final int LAYOUT_ACTIVITYPRODUCTLIST = 19;

    private static final int LAYOUT_ACTIVITYUSBGUIDE = 20;

    private static final int LAYOUT_ACTIVITYUSBPRODUCT = 21;

    private static final int LAYOUT_ACTIVITYWEB = 22;

    private static final int LAYOUT_ACTIVITYWIFI2313PRODUCT = 23;

    private static final int LAYOUT_ACTIVITYWIFIGUIDE = 24;

    private static final int LAYOUT_ACTIVITYWIFIPRODUCT = 25;

    /**
     * Index 26 is the last of the activity layouts; the dialog indices continue directly at 27, so
     * the series has no gap.
     */
    private static final int LAYOUT_ACTIVITYWIFITESTPRODUCT = 26;

    /**
     * Dialog layouts occupy indices 27 to 38, all of which fall in the first dispatch group, since
     * (38 - 1) / 50 = 0.
     */
    private static final int LAYOUT_DIALOGASRLAYOUT = 27;

    private static final int LAYOUT_DIALOGBRUSHNICKNAMELAYOUT = 28;

    private static final int LAYOUT_DIALOGCHANGENAMELAYOUT = 29;

    private static final int LAYOUT_DIALOGCOMMONLAYOUT = 30;

    private static final int LAYOUT_DIALOGDIYMODE = 31;

    private static final int LAYOUT_DIALOGFRIMUPLAYOUT = 32;

    private static final int LAYOUT_DIALOGLOGOUTLAYOUT = 33;

    private static final int LAYOUT_DIALOGPASSWORDLAYOUT = 34;

    private static final int LAYOUT_DIALOGPROTOCOLLAYOUT = 35;

    private static final int LAYOUT_DIALOGQRLAYOUT = 36;

    private static final int LAYOUT_DIALOGRESETPWDLAYOUT = 37;

    private static final int LAYOUT_DIALOGSMARTREMINDLAYOUT = 38;

    /**
     * Fragment layouts occupy indices 39 to 45, still below the 50 boundary, so
     * internalGetViewDataBinding0 handles them.
     */
    private static final int LAYOUT_FRAGMENTCOMMON = 39;

    private static final int LAYOUT_FRAGMENTDEVICESLIST = 40;

    private static final int LAYOUT_FRAGMENTHOME = 41;

    private static final int LAYOUT_FRAGMENTMINE = 42;

    private static final int LAYOUT_FRAGMENTPICTURE = 43;

    private static final int LAYOUT_FRAGMENTSERVICECONTENT = 44;

    private static final int LAYOUT_FRAGMENTWEB = 45;

    /**
     * Item layouts start at 46; the 50 boundary falls in the middle of this run, so the first five
     * items are handled in one switch method and the remaining seven in the other.
     */
    private static final int LAYOUT_ITEMABOUTUSLAYOUT = 46;

    private static final int LAYOUT_ITEMCHILDRENMODE = 47;

    private static final int LAYOUT_ITEMHISTORYMONTHLAYOUT = 48;

    private static final int LAYOUT_ITEMHOMEDEVICELAYOUT = 49;

    /**
     * 50 is the highest index that internalGetViewDataBinding0 serves: (50 - 1) / 50 = 0 in
     * integer division.
     */
    private static final int LAYOUT_ITEMINSTRUCTLAYOUT = 50;

    /**
     * 51 is the first index sent to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
     */
    private static final int LAYOUT_ITEMLITTLEUONLINELAYOUT = 51;

    private static final int LAYOUT_ITEMNOTIFYSET = 52;

    private static final int LAYOUT_ITEMPERSONSET = 53;

    private static final int LAYOUT_ITEMSETTINGLISTLAYOUT = 54;

    private static final int LAYOUT_ITEMSETTINGLITTLEUEMPTYLAYOUT = 55;

    private static final int LAYOUT_ITEMSETTINGLITTLEULAYOUT = 56;

    /**
     * 57 is the highest index. A new layout would take 58 and stay in group 1 up to index 100;
     * index 101 gives (101 - 1) / 50 = 2, which has no case in getDataBinder, so that layout would
     * get null.
     */
    private static final int LAYOUT_ITEMWIFILAYOUT = 57;

    /**
     * Keyed by R.layout resource id, with the local index as value. The constructor argument 57 is
     * an initial capacity matching the number of entries. An id not stored here reads back as 0,
     * which callers use as the "not handled" signal.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

    static {
        // Runs once, during class initialization, before any getDataBinder call can read the
        // table. A layout with a switch case but no entry here never reaches that case, and
        // putting the same resource id twice would keep only the later index.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_ble_guide, LAYOUT_ACTIVITYBLEGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_ble_product2404, LAYOUT_ACTIVITYBLEPRODUCT2404);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_ble_product2412, LAYOUT_ACTIVITYBLEPRODUCT2412);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_ble_product2502, LAYOUT_ACTIVITYBLEPRODUCT2502);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_ble_product2503, LAYOUT_ACTIVITYBLEPRODUCT2503);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_ble_product2507, LAYOUT_ACTIVITYBLEPRODUCT2507);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_ble_product2511, LAYOUT_ACTIVITYBLEPRODUCT2511);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_center_control, LAYOUT_ACTIVITYCENTERCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_com_qr, LAYOUT_ACTIVITYCOMQR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_common, LAYOUT_ACTIVITYCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
        // This pairing is what makes index 12 stand for activity_main. The ActivityMainBindingImpl
        // case in internalGetViewDataBinding0 relies on it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_more_history, LAYOUT_ACTIVITYMOREHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_net_video, LAYOUT_ACTIVITYNETVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_online_service, LAYOUT_ACTIVITYONLINESERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_pre_img, LAYOUT_ACTIVITYPREIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_pre_video, LAYOUT_ACTIVITYPREVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_usb_guide, LAYOUT_ACTIVITYUSBGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_usb_product, LAYOUT_ACTIVITYUSBPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_wifi_2313_product, LAYOUT_ACTIVITYWIFI2313PRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_wifi_guide, LAYOUT_ACTIVITYWIFIGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_wifi_product, LAYOUT_ACTIVITYWIFIPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.activity_wifi_test_product, LAYOUT_ACTIVITYWIFITESTPRODUCT);
        // The dialog entries map resource ids to 27 through 38, the same values as the
        // LAYOUT_DIALOG constants, so each dialog root reaches the case that checks its own tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.dialog_asr_layout, LAYOUT_DIALOGASRLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.dialog_brush_nickname_layout, LAYOUT_DIALOGBRUSHNICKNAMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.dialog_changename_layout, LAYOUT_DIALOGCHANGENAMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.dialog_common_layout, LAYOUT_DIALOGCOMMONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.dialog_diy_mode, LAYOUT_DIALOGDIYMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.dialog_frimup_layout, LAYOUT_DIALOGFRIMUPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.dialog_logout_layout, LAYOUT_DIALOGLOGOUTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.dialog_password_layout, LAYOUT_DIALOGPASSWORDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.dialog_protocol_layout, LAYOUT_DIALOGPROTOCOLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.dialog_qr_layout, LAYOUT_DIALOGQRLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.dialog_reset_pwd_layout, LAYOUT_DIALOGRESETPWDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.dialog_smartremind_layout, LAYOUT_DIALOGSMARTREMINDLAYOUT);
        // SparseIntArray keeps its keys sorted and searches them by binary search. Insertion order
        // therefore has no effect on lookups; only the id-to-index pairs matter.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.fragment_common, LAYOUT_FRAGMENTCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.fragment_devices_list, LAYOUT_FRAGMENTDEVICESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.fragment_picture, LAYOUT_FRAGMENTPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.fragment_service_content, LAYOUT_FRAGMENTSERVICECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
        // item_about_us_layout gets 46, the first item index. It is dispatched to group 0 because
        // (46 - 1) / 50 = 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.item_about_us_layout, LAYOUT_ITEMABOUTUSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.item_children_mode, LAYOUT_ITEMCHILDRENMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.item_history_month_layout, LAYOUT_ITEMHISTORYMONTHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.item_home_device_layout, LAYOUT_ITEMHOMEDEVICELAYOUT);
        // item_instruct_layout gets 50, the last index of group 0: (50 - 1) / 50 = 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.item_instruct_layout, LAYOUT_ITEMINSTRUCTLAYOUT);
        // item_little_u_online_layout gets 51, which moves it into group 1: (51 - 1) / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.item_little_u_online_layout, LAYOUT_ITEMLITTLEUONLINELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.item_notify_set, LAYOUT_ITEMNOTIFYSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.item_person_set, LAYOUT_ITEMPERSONSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.item_setting_list_layout, LAYOUT_ITEMSETTINGLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.item_setting_little_u_empty_layout, LAYOUT_ITEMSETTINGLITTLEUEMPTYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.item_setting_little_u_layout, LAYOUT_ITEMSETTINGLITTLEULAYOUT);
        // The last pairing sends item_wifi_layout to index 57. Dispatch then goes to
        // internalGetViewDataBinding1 because (57 - 1) / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvirex.health.main.R.layout.item_wifi_layout, LAYOUT_ITEMWIFILAYOUT);
    }

    /**
     * Variant taking several root views for one layout. A null or empty array returns null before
     * views[0] could be read, which avoids an ArrayIndexOutOfBoundsException on an empty array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Ids from other packages' layouts read back as 0 here. For them the tag check below is
        // skipped entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view of the array is inspected. For a layout listed in
            // INTERNAL_LAYOUT_ID_LOOKUP, a missing tag on it raises a RuntimeException with the
            // message "view must have a tag".
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag string to a layout resource id. For example,
     * "layout/item_wifi_layout_0" yields R.layout.item_wifi_layout, while an unknown string such
     * as "layout/other_0" yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag answers 0 at once, without touching the map.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an absent key. Unboxing that null straight into the int
        // return would throw a NullPointerException, so the result is held as an Integer and
        // tested first.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evtarix.health.wifisdk.DataBinderMapperImpl());
        result.add(new com.galvirex.health.base.DataBinderMapperImpl());
        result.add(new com.galvirex.health.blesdk.DataBinderMapperImpl());
        return result;
    }

    /**
     * Serves local indices 1 to 50. Each case accepts only the exact tag "layout/<layout name>_0"
     * and then constructs the matching binding with the given component and view. A known index
     * with any other tag throws IllegalArgumentException, and an index with no case returns null.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int internalId, Object tag) {
        switch(internalId) {
            case  LAYOUT_ACTIVITYBLEGUIDE: {
                // equals is called on the string literal, so a tag of another type, such as an
                // Integer, compares false and ends in the IllegalArgumentException below rather
                // than a ClassCastException. A null tag cannot arrive here, because getDataBinder
                // rejects it first.
                if ("layout/activity_ble_guide_0".equals(tag)) {
                    return new ActivityBleGuideBindingImpl(component, view);
                }
                // The message names the expected layout and the tag actually found. For example, a
                // root tagged "layout/activity_main_0" that was paired with index 1 would fail
                // here with "Received: layout/activity_main_0".
                throw new IllegalArgumentException("The tag for activity_ble_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBLEPRODUCT2404: {
                if ("layout/activity_ble_product2404_0".equals(tag)) {
                    return new ActivityBleProduct2404BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ble_product2404 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBLEPRODUCT2412: {
                if ("layout/activity_ble_product2412_0".equals(tag)) {
                    return new ActivityBleProduct2412BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ble_product2412 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBLEPRODUCT2502: {
                if ("layout/activity_ble_product2502_0".equals(tag)) {
                    return new ActivityBleProduct2502BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ble_product2502 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBLEPRODUCT2503: {
                if ("layout/activity_ble_product2503_0".equals(tag)) {
                    return new ActivityBleProduct2503BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ble_product2503 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBLEPRODUCT2507: {
                if ("layout/activity_ble_product2507_0".equals(tag)) {
                    return new ActivityBleProduct2507BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ble_product2507 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBLEPRODUCT2511: {
                if ("layout/activity_ble_product2511_0".equals(tag)) {
                    return new ActivityBleProduct2511BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ble_product2511 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCENTERCONTROL: {
                if ("layout/activity_center_control_0".equals(tag)) {
                    return new ActivityCenterControlBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_center_control is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCOMQR: {
                if ("layout/activity_com_qr_0".equals(tag)) {
                    return new ActivityComQrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_com_qr is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCOMMON: {
                if ("layout/activity_common_0".equals(tag)) {
                    return new ActivityCommonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_common is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDOWNLOAD: {
                if ("layout/activity_download_0".equals(tag)) {
                    return new ActivityDownloadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
            }
            // Index 12 reaches this case only through the activity_main entry of
            // INTERNAL_LAYOUT_ID_LOOKUP. The tag check then confirms that the view really is the
            // root of that layout.
            case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMOREHISTORY: {
                if ("layout/activity_more_history_0".equals(tag)) {
                    return new ActivityMoreHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_more_history is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNETVIDEO: {
                if ("layout/activity_net_video_0".equals(tag)) {
                    return new ActivityNetVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_net_video is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYONLINESERVICE: {
                if ("layout/activity_online_service_0".equals(tag)) {
                    return new ActivityOnlineServiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_online_service is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPDF: {
                if ("layout/activity_pdf_0".equals(tag)) {
                    return new ActivityPdfBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPREIMG: {
                if ("layout/activity_pre_img_0".equals(tag)) {
                    return new ActivityPreImgBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pre_img is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPREVIDEO: {
                if ("layout/activity_pre_video_0".equals(tag)) {
                    return new ActivityPreVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pre_video is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPRODUCTLIST: {
                if ("layout/activity_product_list_0".equals(tag)) {
                    return new ActivityProductListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUSBGUIDE: {
                if ("layout/activity_usb_guide_0".equals(tag)) {
                    return new ActivityUsbGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_usb_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUSBPRODUCT: {
                if ("layout/activity_usb_product_0".equals(tag)) {
                    return new ActivityUsbProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_usb_product is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEB: {
                if ("layout/activity_web_0".equals(tag)) {
                    return new ActivityWebBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
            }
            // The literal must match both the key in InnerLayoutIdLookup and the resource name.
            // That is why the underscores in activity_wifi_2313_product appear here exactly as in
            // the resource name, unlike in the constant name.
            case  LAYOUT_ACTIVITYWIFI2313PRODUCT: {
                if ("layout/activity_wifi_2313_product_0".equals(tag)) {
                    return new ActivityWifi2313ProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wifi_2313_product is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWIFIGUIDE: {
                if ("layout/activity_wifi_guide_0".equals(tag)) {
                    return new ActivityWifiGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wifi_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWIFIPRODUCT: {
                if ("layout/activity_wifi_product_0".equals(tag)) {
                    return new ActivityWifiProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wifi_product is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWIFITESTPRODUCT: {
                if ("layout/activity_wifi_test_product_0".equals(tag)) {
                    return new ActivityWifiTestProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wifi_test_product is invalid. Received: " + tag);
            }
            // First dialog case, index 27. Like every case, it either returns a new binding or
            // throws, so control never falls through to the next case.
            case  LAYOUT_DIALOGASRLAYOUT: {
                if ("layout/dialog_asr_layout_0".equals(tag)) {
                    return new DialogAsrLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_asr_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGBRUSHNICKNAMELAYOUT: {
                if ("layout/dialog_brush_nickname_layout_0".equals(tag)) {
                    return new DialogBrushNicknameLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_brush_nickname_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCHANGENAMELAYOUT: {
                if ("layout/dialog_changename_layout_0".equals(tag)) {
                    return new DialogChangenameLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_changename_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCOMMONLAYOUT: {
                if ("layout/dialog_common_layout_0".equals(tag)) {
                    return new DialogCommonLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_common_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGDIYMODE: {
                if ("layout/dialog_diy_mode_0".equals(tag)) {
                    return new DialogDiyModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_diy_mode is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFRIMUPLAYOUT: {
                if ("layout/dialog_frimup_layout_0".equals(tag)) {
                    return new DialogFrimupLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_frimup_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGLOGOUTLAYOUT: {
                if ("layout/dialog_logout_layout_0".equals(tag)) {
                    return new DialogLogoutLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_logout_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPASSWORDLAYOUT: {
                if ("layout/dialog_password_layout_0".equals(tag)) {
                    return new DialogPasswordLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_password_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPROTOCOLLAYOUT: {
                if ("layout/dialog_protocol_layout_0".equals(tag)) {
                    return new DialogProtocolLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_protocol_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGQRLAYOUT: {
                if ("layout/dialog_qr_layout_0".equals(tag)) {
                    return new DialogQrLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_qr_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGRESETPWDLAYOUT: {
                if ("layout/dialog_reset_pwd_layout_0".equals(tag)) {
                    return new DialogResetPwdLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reset_pwd_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSMARTREMINDLAYOUT: {
                if ("layout/dialog_smartremind_layout_0".equals(tag)) {
                    return new DialogSmartremindLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_smartremind_layout is invalid. Received: " + tag);
            }
            // First fragment case, index 39. A mismatched tag raises the same kind of exception as
            // in the activity cases, with fragment_common named in the message.
            case  LAYOUT_FRAGMENTCOMMON: {
                if ("layout/fragment_common_0".equals(tag)) {
                    return new FragmentCommonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_common is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVICESLIST: {
                if ("layout/fragment_devices_list_0".equals(tag)) {
                    return new FragmentDevicesListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_devices_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMINE: {
                if ("layout/fragment_mine_0".equals(tag)) {
                    return new FragmentMineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPICTURE: {
                if ("layout/fragment_picture_0".equals(tag)) {
                    return new FragmentPictureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSERVICECONTENT: {
                if ("layout/fragment_service_content_0".equals(tag)) {
                    return new FragmentServiceContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_service_content is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWEB: {
                if ("layout/fragment_web_0".equals(tag)) {
                    return new FragmentWebBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
            }
            // First item case, index 46. Items 46 to 50 are handled in this method and items 51 to
            // 57 in internalGetViewDataBinding1.
            case  LAYOUT_ITEMABOUTUSLAYOUT: {
                if ("layout/item_about_us_layout_0".equals(tag)) {
                    return new ItemAboutUsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_about_us_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHILDRENMODE: {
                if ("layout/item_children_mode_0".equals(tag)) {
                    return new ItemChildrenModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_children_mode is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHISTORYMONTHLAYOUT: {
                if ("layout/item_history_month_layout_0".equals(tag)) {
                    return new ItemHistoryMonthLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_history_month_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEDEVICELAYOUT: {
                if ("layout/item_home_device_layout_0".equals(tag)) {
                    return new ItemHomeDeviceLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_device_layout is invalid. Received: " + tag);
            }
            // Index 50 is the last case this method can receive from getDataBinder's dispatch,
            // since 51 and above go to the other method.
            case  LAYOUT_ITEMINSTRUCTLAYOUT: {
                if ("layout/item_instruct_layout_0".equals(tag)) {
                    return new ItemInstructLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_instruct_layout is invalid. Received: " + tag);
            }
        }
        // Reached only for an index with no case, for example 51 to 57 if they were passed here.
        // getDataBinder's dispatch never does that for the indices defined above.
        return null;
    }

    /**
     * Serves local indices 51 to 57, the second dispatch group, following the same rule: an exact
     * tag match builds the binding, and any other tag throws IllegalArgumentException naming the
     * layout.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int internalId, Object tag) {
        switch(internalId) {
            // Index 51 arrives here because (51 - 1) / 50 = 1 in getDataBinder.
            case  LAYOUT_ITEMLITTLEUONLINELAYOUT: {
                if ("layout/item_little_u_online_layout_0".equals(tag)) {
                    return new ItemLittleUOnlineLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_little_u_online_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNOTIFYSET: {
                if ("layout/item_notify_set_0".equals(tag)) {
                    return new ItemNotifySetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notify_set is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPERSONSET: {
                if ("layout/item_person_set_0".equals(tag)) {
                    return new ItemPersonSetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_person_set is invalid. Received: " + tag);
            }
            // Index 54 belongs to item_setting_list_layout. The tag literal is
            // "layout/item_setting_list_layout_0", the same string InnerLayoutIdLookup maps back
            // to that resource id.
            case  LAYOUT_ITEMSETTINGLISTLAYOUT: {
                if ("layout/item_setting_list_layout_0".equals(tag)) {
                    return new ItemSettingListLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_setting_list_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSETTINGLITTLEUEMPTYLAYOUT: {
                if ("layout/item_setting_little_u_empty_layout_0".equals(tag)) {
                    return new ItemSettingLittleUEmptyLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_setting_little_u_empty_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSETTINGLITTLEULAYOUT: {
                if ("layout/item_setting_little_u_layout_0".equals(tag)) {
                    return new ItemSettingLittleULayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_setting_little_u_layout is invalid. Received: " + tag);
            }
            // Index 57 is the highest case; any index above 57 that lands in this method falls
            // through to the null below.
            case  LAYOUT_ITEMWIFILAYOUT: {
                if ("layout/item_wifi_layout_0".equals(tag)) {
                    return new ItemWifiLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_wifi_layout is invalid. Received: " + tag);
            }
        }
        // Returns null for an index in group 1 that has no case, such as 58 to 100.
        return null;
    }

    /**
     * Single-root variant and the only path that actually constructs bindings. Example:
     * R.layout.item_notify_set maps to 52, (52 - 1) / 50 = 1 picks internalGetViewDataBinding1,
     * and the tag "layout/item_notify_set_0" produces an ItemNotifySetBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id from another package gives 0, which skips everything below and ends in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a listed layout id, view must be non-null, since getTag is called on it
            // directly.
            final Object tag = view.getTag();
            // The null test happens before dispatch, so both switch methods can assume a non-null
            // tag in their error messages and comparisons.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are split into groups of 50 per lookup method
            switch((localizedLayoutId - 1) / 50) {
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Also reached when a positive index falls outside both dispatch groups.
        return null;
    }

    /**
     * Holder for the id-to-name table. A nested class's static initializer runs on first access to
     * its members, so this table is filled on the first convertBrIdToString call and not when the
     * outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Ten entries, matching the initial capacity of 10, and the keys run consecutively from 0
         * to 9.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(10);

        static {
            // Key 0 holds "_all"; the remaining keys 1 to 9 follow in ascending order, which suits
            // SparseArray's sorted storage since each put appends at the end.
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
            sKeys.put(2, "layoutViewModel");
            sKeys.put(3, "selectedEms");
            sKeys.put(4, "selectedHeat");
            sKeys.put(5, "selectedLight");
            sKeys.put(6, "selectedPump");
            sKeys.put(7, "selectedScene");
            sKeys.put(8, "selectedVibration");
            sKeys.put(9, "working");
        }
    }

    /**
     * Holder for the tag-to-resource-id table used by getLayoutId, initialized lazily on the first
     * getLayoutId call. Its keys must be the same strings the switch methods compare against, so
     * that a tag resolved here leads back to the case that accepts it.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the full tag string and compared with String equals and hashCode. 57 is the
         * initial capacity argument, matching the number of entries put below.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

        static {
            // Round trip example: getLayoutId("layout/activity_ble_guide_0") returns
            // R.layout.activity_ble_guide. getDataBinder then maps that id to index 1, and the
            // case for index 1 accepts the same tag.
            sKeys.put("layout/activity_ble_guide_0", com.galvirex.health.main.R.layout.activity_ble_guide);
            sKeys.put("layout/activity_ble_product2404_0", com.galvirex.health.main.R.layout.activity_ble_product2404);
            sKeys.put("layout/activity_ble_product2412_0", com.galvirex.health.main.R.layout.activity_ble_product2412);
            sKeys.put("layout/activity_ble_product2502_0", com.galvirex.health.main.R.layout.activity_ble_product2502);
            sKeys.put("layout/activity_ble_product2503_0", com.galvirex.health.main.R.layout.activity_ble_product2503);
            sKeys.put("layout/activity_ble_product2507_0", com.galvirex.health.main.R.layout.activity_ble_product2507);
            sKeys.put("layout/activity_ble_product2511_0", com.galvirex.health.main.R.layout.activity_ble_product2511);
            sKeys.put("layout/activity_center_control_0", com.galvirex.health.main.R.layout.activity_center_control);
            sKeys.put("layout/activity_com_qr_0", com.galvirex.health.main.R.layout.activity_com_qr);
            sKeys.put("layout/activity_common_0", com.galvirex.health.main.R.layout.activity_common);
            sKeys.put("layout/activity_download_0", com.galvirex.health.main.R.layout.activity_download);
            sKeys.put("layout/activity_main_0", com.galvirex.health.main.R.layout.activity_main);
            sKeys.put("layout/activity_more_history_0", com.galvirex.health.main.R.layout.activity_more_history);
            sKeys.put("layout/activity_net_video_0", com.galvirex.health.main.R.layout.activity_net_video);
            sKeys.put("layout/activity_online_service_0", com.galvirex.health.main.R.layout.activity_online_service);
            sKeys.put("layout/activity_pdf_0", com.galvirex.health.main.R.layout.activity_pdf);
            sKeys.put("layout/activity_pre_img_0", com.galvirex.health.main.R.layout.activity_pre_img);
            sKeys.put("layout/activity_pre_video_0", com.galvirex.health.main.R.layout.activity_pre_video);
            sKeys.put("layout/activity_product_list_0", com.galvirex.health.main.R.layout.activity_product_list);
            sKeys.put("layout/activity_usb_guide_0", com.galvirex.health.main.R.layout.activity_usb_guide);
            sKeys.put("layout/activity_usb_product_0", com.galvirex.health.main.R.layout.activity_usb_product);
            sKeys.put("layout/activity_web_0", com.galvirex.health.main.R.layout.activity_web);
            sKeys.put("layout/activity_wifi_2313_product_0", com.galvirex.health.main.R.layout.activity_wifi_2313_product);
            sKeys.put("layout/activity_wifi_guide_0", com.galvirex.health.main.R.layout.activity_wifi_guide);
            sKeys.put("layout/activity_wifi_product_0", com.galvirex.health.main.R.layout.activity_wifi_product);
            sKeys.put("layout/activity_wifi_test_product_0", com.galvirex.health.main.R.layout.activity_wifi_test_product);
            // Dialog tags follow the same "layout/<name>_0" pattern, so renaming a dialog layout
            // means changing this key, the literal in its switch case and the R.layout reference
            // together.
            sKeys.put("layout/dialog_asr_layout_0", com.galvirex.health.main.R.layout.dialog_asr_layout);
            sKeys.put("layout/dialog_brush_nickname_layout_0", com.galvirex.health.main.R.layout.dialog_brush_nickname_layout);
            sKeys.put("layout/dialog_changename_layout_0", com.galvirex.health.main.R.layout.dialog_changename_layout);
            sKeys.put("layout/dialog_common_layout_0", com.galvirex.health.main.R.layout.dialog_common_layout);
            sKeys.put("layout/dialog_diy_mode_0", com.galvirex.health.main.R.layout.dialog_diy_mode);
            sKeys.put("layout/dialog_frimup_layout_0", com.galvirex.health.main.R.layout.dialog_frimup_layout);
            sKeys.put("layout/dialog_logout_layout_0", com.galvirex.health.main.R.layout.dialog_logout_layout);
            sKeys.put("layout/dialog_password_layout_0", com.galvirex.health.main.R.layout.dialog_password_layout);
            sKeys.put("layout/dialog_protocol_layout_0", com.galvirex.health.main.R.layout.dialog_protocol_layout);
            sKeys.put("layout/dialog_qr_layout_0", com.galvirex.health.main.R.layout.dialog_qr_layout);
            sKeys.put("layout/dialog_reset_pwd_layout_0", com.galvirex.health.main.R.layout.dialog_reset_pwd_layout);
            sKeys.put("layout/dialog_smartremind_layout_0", com.galvirex.health.main.R.layout.dialog_smartremind_layout);
            sKeys.put("layout/fragment_common_0", com.galvirex.health.main.R.layout.fragment_common);
            sKeys.put("layout/fragment_devices_list_0", com.galvirex.health.main.R.layout.fragment_devices_list);
            sKeys.put("layout/fragment_home_0", com.galvirex.health.main.R.layout.fragment_home);
            sKeys.put("layout/fragment_mine_0", com.galvirex.health.main.R.layout.fragment_mine);
            sKeys.put("layout/fragment_picture_0", com.galvirex.health.main.R.layout.fragment_picture);
            sKeys.put("layout/fragment_service_content_0", com.galvirex.health.main.R.layout.fragment_service_content);
            sKeys.put("layout/fragment_web_0", com.galvirex.health.main.R.layout.fragment_web);
            // From here on, the item tags map to the layouts whose local indices are 46 to 57 in
            // INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/item_about_us_layout_0", com.galvirex.health.main.R.layout.item_about_us_layout);
            sKeys.put("layout/item_children_mode_0", com.galvirex.health.main.R.layout.item_children_mode);
            sKeys.put("layout/item_history_month_layout_0", com.galvirex.health.main.R.layout.item_history_month_layout);
            sKeys.put("layout/item_home_device_layout_0", com.galvirex.health.main.R.layout.item_home_device_layout);
            sKeys.put("layout/item_instruct_layout_0", com.galvirex.health.main.R.layout.item_instruct_layout);
            sKeys.put("layout/item_little_u_online_layout_0", com.galvirex.health.main.R.layout.item_little_u_online_layout);
            sKeys.put("layout/item_notify_set_0", com.galvirex.health.main.R.layout.item_notify_set);
            sKeys.put("layout/item_person_set_0", com.galvirex.health.main.R.layout.item_person_set);
            sKeys.put("layout/item_setting_list_layout_0", com.galvirex.health.main.R.layout.item_setting_list_layout);
            sKeys.put("layout/item_setting_little_u_empty_layout_0", com.galvirex.health.main.R.layout.item_setting_little_u_empty_layout);
            sKeys.put("layout/item_setting_little_u_layout_0", com.galvirex.health.main.R.layout.item_setting_little_u_layout);
            // The last entry; this table holds the same 57 layouts as INTERNAL_LAYOUT_ID_LOOKUP,
            // one tag per resource id.
            sKeys.put("layout/item_wifi_layout_0", com.galvirex.health.main.R.layout.item_wifi_layout);
        }
    }
}
