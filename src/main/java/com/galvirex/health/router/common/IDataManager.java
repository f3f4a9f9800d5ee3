package com.galvirex.health.router.common;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.option.DataReadOption;
import com.galvirex.health.base.bean.option.DataSyncOption;
import com.galvirex.health.base.bean.userinfo.UserDTO;

import java.util.List;

/**
 * Data-layer facade. Each call reports its outcome by posting a CommonBackBean into the LiveData
 * it is given, so callers observe that object rather than a return value.
 */
public interface IDataManager extends IProvider {

    /**
     * 查询用户列表
     *
     * @param liveData 回调
     */
    void readUserInfo(MutableLiveData<CommonBackBean> liveData);

    /**
     * @param liveData 回调
     * @param option   参数
     */
    void readDeviceList(MutableLiveData<CommonBackBean> liveData, DataReadOption option);

    /**
     * 读取刷牙记录
     *
     * @param liveData 成功回调
     * @param option   数据库操作参数
     */
    void readBrushRecord(MutableLiveData<CommonBackBean> liveData, DataReadOption option);

    /**
     * 插入本地用户表
     *
     * @param userDTO  用户信息
     * @param liveData 插入结果
     */
    void insertUserInfo(MutableLiveData<CommonBackBean> liveData, UserDTO userDTO);

    /**
     * 插入设备表
     *
     * @param liveData 插入结果
     */
    void insertDeviceList(MutableLiveData<CommonBackBean> liveData, List<DeviceInfoData> infoDataList);

    /**
     * 插入本地数据表
     *
     * @param liveData 插入结果
     */
    void insertBrushRecord(MutableLiveData<CommonBackBean> liveData, List<BrushRecord> brushRecordList);

    /**
     * 删除所有用户信息
     *
     * @param liveData 回调
     */
    void deleteAllUserInfo(MutableLiveData<CommonBackBean> liveData);

    /**
     * 同步云端命令
     *
     * @param dataSyncOption 同步云端参数
     */
    void syncCloud(DataSyncOption dataSyncOption);

    /**
     * 更新设备名称
     *
     * @param liveData   回调
     * @param deviceInfo 设备信息
     */
    void updateDeviceName(MutableLiveData<CommonBackBean> liveData, DeviceInfoData deviceInfo);

    /**
     * 更新刷头提醒时间
     *
     * @param liveData   回调
     * @param deviceInfo 设备信息
     */
    void updateBrushHeadRemindTime(MutableLiveData<CommonBackBean> liveData, DeviceInfoData deviceInfo);
}
