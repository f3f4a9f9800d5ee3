/*
 * Implements the router-registered database manager. It turns business beans into Room entity
 * objects and back for brush records, device info and the stored user, and passes the storage work
 * to four table-helper singletons. Most conversions use a Gson round trip: one type is serialized
 * to JSON and the text is parsed into the other type, so only fields whose JSON names match in
 * both classes carry over. init must run before any other method, because the helper and Gson
 * fields stay null until it does. Null or empty input lists return 0 or an empty list without
 * touching the database, and query methods turn an empty result into a new empty list, but the two
 * single-item queries return null when nothing matches.
 */
package com.galvirex.health.database;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.util.GsonUtil;
import com.galvirex.health.database.entity.BrushRecordTable;
import com.galvirex.health.database.entity.DevicesInfoTable;
import com.galvirex.health.database.entity.UserInfo;
import com.galvirex.health.database.helper.BrushRecordDBHelper;
import com.galvirex.health.database.helper.DeviceInfoDBHelper;
import com.galvirex.health.database.helper.SwitchStatusDBHelper;
import com.galvirex.health.database.helper.UserInfoDBHelper;
import com.galvirex.health.router.common.IDatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理者
 */
@Route(path = "/database/manager")
public class DatabaseManagerImpl implements IDatabaseManager {
    private static final String TAG = "DatabaseManagerImpl";

    /**
     * These helper references and gsonUtil are assigned only in init.
     */
    private BrushRecordDBHelper brushRecordDBHelper;
    private DeviceInfoDBHelper deviceInfoDBHelper;
    private UserInfoDBHelper userInfoDBHelper;
    private SwitchStatusDBHelper switchStatusDBHelper;

    private GsonUtil gsonUtil;

    /**
     * Each entity is converted separately. The list must not be null, and every caller checks that
     * before calling.
     */
    private List<BrushRecord> convertDbBrushListToBusiness(List<BrushRecordTable> list) {
        List<BrushRecord> brushRecordList = new ArrayList<>();
        for (BrushRecordTable record : list) {
            brushRecordList.add(convertDbBrushToBusiness(record));
        }

        return brushRecordList;
    }

    /**
     * The entity is serialized to JSON and the text is parsed into a BrushRecord. A field with no
     * matching JSON name in the entity is left as Gson leaves it.
     */
    private BrushRecord convertDbBrushToBusiness(BrushRecordTable record) {
        String s = gsonUtil.toJson(record);
        return gsonUtil.fromJson(s, BrushRecord.class);
    }

    @Override
    public int deleteAllDeviceInfo() {
        // Returns the row count that the device helper reports.
        return deviceInfoDBHelper.deleteAll();
    }

    @Override
    public void deleteAllUserInfo() {
        // The switch-status rows are always cleared together with the user rows.
        userInfoDBHelper.deleteAll();
        switchStatusDBHelper.deleteAll();
    }

    @Override
    public int deleteBrushRecord(String userId, String deviceId, int createTime) {
        return brushRecordDBHelper.deleteRecord(userId, deviceId, createTime);
    }

    @Override
    public int deleteDeviceInfo(List<DeviceInfoData> data) {
        // Returns 0 right away, without converting anything or calling the helper.
        if (data == null || data.isEmpty()) {
            return 0;
        }

        // The whole list is converted in a single JSON round trip, using the static
        // fromJsonToList, rather than one record at a time.
        String s = gsonUtil.toJson(data);
        List<DevicesInfoTable> dbListData = GsonUtil.fromJsonToList(s, DevicesInfoTable.class);

        return deviceInfoDBHelper.delete(dbListData);
    }

    @Override
    public void init(Context context) {
        brushRecordDBHelper = BrushRecordDBHelper.getInstance();
        deviceInfoDBHelper = DeviceInfoDBHelper.getInstance();
        userInfoDBHelper = UserInfoDBHelper.getInstance();
        switchStatusDBHelper = SwitchStatusDBHelper.getInstance();

        gsonUtil = GsonUtil.getInstance();
    }

    @Override
    public List<Long> insertBrushRecord(List<BrushRecord> records) {
        if (records == null || records.isEmpty()) {
            // Returns a new empty list, so callers never get null.
            return new ArrayList<Long>();
        }

        List<BrushRecordTable> recordList = new ArrayList<>();
        // Each business record is converted to a table entity with its own JSON round trip.
        for (BrushRecord brushRecord : records) {
            String s = gsonUtil.toJson(brushRecord);
            BrushRecordTable brushRecordTable = gsonUtil.fromJson(s, BrushRecordTable.class);
            recordList.add(brushRecordTable);
        }
        // Returns the list of row ids that the brush-record helper gives back for the inserted
        // entities.
        return brushRecordDBHelper.insertRecord(recordList);
    }

    @Override
    public List<Long> insertDeviceInfo(List<DeviceInfoData> data) {
        if (data == null || data.isEmpty()) {
            return new ArrayList<Long>();
        }

        String s = gsonUtil.toJson(data);
        List<DevicesInfoTable> dbListData = GsonUtil.fromJsonToList(s, DevicesInfoTable.class);

        return deviceInfoDBHelper.insertDeviceInfo(dbListData);
    }

    @Override
    public void insertUserInfo(UserDTO userDTO) {
        if (userDTO == null) {
            return;
        }

        // Only the id, token and phone are stored, and no other UserDTO field is kept.
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(userDTO.getId());
        userInfo.setToken(userDTO.getToken());
        userInfo.setTelephone(userDTO.getPhone());
        // Clearing the table before the insert keeps at most one user row, which readUserInfo
        // relies on when it reads index 0.
        userInfoDBHelper.deleteAll();
        userInfoDBHelper.insertUserInfo(userInfo);
    }

    @Override
    public List<DeviceInfoData> queryDeviceInfo(String userId, boolean allData) {
        // userId and allData are passed unchanged to the helper, which decides how allData filters
        // the rows.
        List<DevicesInfoTable> dbListData = deviceInfoDBHelper.queryDeviceInfo(userId, allData);

        if (dbListData == null || dbListData.isEmpty()) {
            return new ArrayList<DeviceInfoData>();
        }

        String s = gsonUtil.toJson(dbListData);
        return GsonUtil.fromJsonToList(s, DeviceInfoData.class);
    }

    @Override
    public long queryMaxUpdateTime(String userId, int domainScene) {
        // 1001: brush record scene
        if (domainScene == 1001) {
            // Scene 1001 returns the largest update_timestamp stored for this user's brush
            // records.
            return brushRecordDBHelper.queryMaxUpdateTime(userId);
        }
        // Any other scene returns 0 without a query, so for example domainScene 1002 gives 0.
        return 0l;
    }

    @Override
    public List<BrushRecord> queryNoSyncBrushRecord(String userId) {
        // Unlike the time-range queries below, this list is converted in one JSON round trip
        // instead of record by record.
        List<BrushRecordTable> dbList = brushRecordDBHelper.queryNoSyncData(userId);

        if (dbList == null || dbList.isEmpty()) {
            return new ArrayList<BrushRecord>();
        }

        String s = gsonUtil.toJson(dbList);
        return GsonUtil.fromJsonToList(s, BrushRecord.class);
    }

    @Override
    public BrushRecord queryOneRecord(String userId, String deviceId, int createTime) {
        // All three keys must match, and null comes back when no row does.
        BrushRecordTable record = brushRecordDBHelper.queryOneRecord(userId, deviceId, createTime);
        if (record == null) {
            return null;
        }

        return convertDbBrushToBusiness(record);
    }

    @Override
    public List<BrushRecord> queryRecord(String userId, int fromTime, int toTime) {
        // The time range is passed to the helper unchanged, and the helper sets how the bounds
        // apply.
        List<BrushRecordTable> dbList = brushRecordDBHelper.queryRecord(userId, fromTime, toTime);
        if (dbList == null || dbList.isEmpty()) {
            return new ArrayList<BrushRecord>();
        }

        return convertDbBrushListToBusiness(dbList);
    }

    @Override
    public List<BrushRecord> queryRecordByCountAsc(String userId, int fromTime, int count) {
        // fromTime and count are passed unchanged, so ordering, paging and the row limit come from
        // the helper.
        List<BrushRecordTable> dbList = brushRecordDBHelper.queryRecordByCountAsc(userId, fromTime, count);
        if (dbList == null || dbList.isEmpty()) {
            return new ArrayList<BrushRecord>();
        }

        return convertDbBrushListToBusiness(dbList);
    }

    @Override
    public List<BrushRecord> queryRecordByCountDesc(String userId, int fromTime, int count) {
        // Same as the ascending version, but the helper is asked for the descending query.
        List<BrushRecordTable> dbList = brushRecordDBHelper.queryRecordByCountDesc(userId, fromTime, count);
        if (dbList == null || dbList.isEmpty()) {
            return new ArrayList<BrushRecord>();
        }

        return convertDbBrushListToBusiness(dbList);
    }

    @Override
    public UserDTO readUserInfo() {
        // When no user is stored, this empty DTO is returned instead of null, so callers get an
        // object with unset fields.
        UserDTO userData = new UserDTO();

        List<UserInfo> userInfos = userInfoDBHelper.queryUserInfo();
        //只允许存在一个用户
        if (userInfos == null || userInfos.isEmpty()) {
            return userData;
        }

        // The first row is used. insertUserInfo deletes all rows before inserting, so normally
        // there is only one.
        UserInfo userInfo = userInfos.get(0);
        userData.setToken(userInfo.getToken());
        userData.setPhone(userInfo.getTelephone());
        userData.setId(userInfo.getUserId());
        return userData;
    }

    @Override
    public int updateBrushRecord(List<BrushRecord> records) {
        if (records == null || records.isEmpty()) {
            return 0;
        }

        // The whole list is converted in one JSON round trip before the helper updates the
        // matching rows and returns how many changed.
        String jsonString = gsonUtil.toJson(records);
        List<BrushRecordTable> dbList = GsonUtil.fromJsonToList(jsonString, BrushRecordTable.class);
        return brushRecordDBHelper.updateRecord(dbList);
    }

    @Override
    public int updateDeviceInfo(List<DeviceInfoData> data) {
        if (data == null || data.isEmpty()) {
            return 0;
        }

        // Same whole-list conversion as deleteDeviceInfo, followed by an update of the matching
        // device rows.
        String s = gsonUtil.toJson(data);
        List<DevicesInfoTable> dbList = GsonUtil.fromJsonToList(s, DevicesInfoTable.class);
        return deviceInfoDBHelper.updateDeviceInfo(dbList);
    }

    @Override
    public List<BrushRecord> queryRecord(String userId, String deviceId, int fromTime, int toTime) {
        // This overload also filters by deviceId and passes the time range unchanged to the
        // helper.
        List<BrushRecordTable> dbList = brushRecordDBHelper.queryRecord(userId, deviceId, fromTime, toTime);
        if (dbList == null || dbList.isEmpty()) {
            return new ArrayList<BrushRecord>();
        }

        return convertDbBrushListToBusiness(dbList);
    }

    @Override
    public DeviceInfoData queryDeviceInfo(String userId, String deviceId) {
        DevicesInfoTable devicesInfoTable = deviceInfoDBHelper.queryDeviceInfo(userId, deviceId);
        // Null is passed back when the helper finds no device for this user and device id.
        if (devicesInfoTable == null) {
            return null;
        }

        String s = gsonUtil.toJson(devicesInfoTable);
        return gsonUtil.fromJson(s, DeviceInfoData.class);
    }
}
