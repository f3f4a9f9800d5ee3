/*
 * ARouter provider contract for local storage of devices, brushing records and one user, split
 * into device, record and user sections. Counts come back as int, inserts as List<Long>, and
 * readUserInfo takes no arguments and returns a single UserDTO.
 */
package com.galvirex.health.router.common;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.userinfo.UserDTO;

import java.util.List;

public interface IDatabaseManager extends IProvider {

    // ======================= 设备 START =======================

    List<Long> insertDeviceInfo(List<DeviceInfoData> infoDataList);

    /**
     * The overload is chosen by the second argument's type: a boolean selects this list query, and
     * a String selects the single-device lookup below.
     */
    List<DeviceInfoData> queryDeviceInfo(String userId, boolean bl);

    /**
     * Both parameters are Strings, so swapping macAddress and userId still compiles. Keep the MAC
     * address first here, even though the list overload puts userId first.
     */
    DeviceInfoData queryDeviceInfo(String macAddress, String userId);

    int deleteDeviceInfo(List<DeviceInfoData> infoDataList);
    int deleteAllDeviceInfo();

    int deleteBrushRecord(String userId, String macAddress, int deleteSync);

    int updateDeviceInfo(List<DeviceInfoData> infoDataList);

    // ======================= 设备 END =======================


    // ======================= 刷牙记录 START =======================

    List<Long> insertBrushRecord(List<BrushRecord> brushRecordList);

    BrushRecord queryOneRecord(String userId,String macAddress,int senId);
    List<BrushRecord> queryRecord(String userId, int sendStatus, int maxCount);

    /**
     * Adding macAddress between userId and sendStatus selects this per-device variant instead of
     * the user-wide query above.
     */
    List<BrushRecord> queryRecord(String userId, String macAddress, int sendStatus, int maxCount);

    List<BrushRecord> queryRecordByCountDesc(String userId, int sendStatus, int maxCount);

    List<BrushRecord> queryRecordByCountAsc(String userId, int sendStatus, int maxCount);

    long queryMaxUpdateTime(String userId, int sendStatus);

    List<BrushRecord> queryNoSyncBrushRecord(String userId);

    int updateBrushRecord(List<BrushRecord> brushRecordList);

    // ======================= 刷牙记录 END =======================




    // ======================= 用户 START =======================

    /**
     * 插入用户
     *
     * @param user 用户信息
     */
    void insertUserInfo(UserDTO user);

    /**
     * 查询用户
     */
    UserDTO readUserInfo();

    /**
     * 清空用户信息
     */
    void deleteAllUserInfo();

    // ======================= 用户 END =======================
}
