/*
 * Declares the health data operations. Reading and inserting brush records or device lists returns
 * an RxJava Observable that emits a CommonBackBean. Starting a cloud sync returns nothing.
 * Renaming a device and changing its brush head reminder also return nothing and report their
 * outcome through the MutableLiveData passed in with the device record.
 */
package com.galvirex.health.dataservice.api;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.option.DataReadOption;
import com.galvirex.health.base.bean.option.DataSyncOption;

import io.reactivex.Observable;

import java.util.List;

public interface IHealthDataApi {

    /**
     * 读取刷牙记录
     *
     * @param readOption
     */
    Observable<CommonBackBean> readBrushRecord(DataReadOption readOption);

    /**
     * 读取设备列表
     *
     * @param readOption
     */
    Observable<CommonBackBean> readDeviceList(DataReadOption readOption);

    /**
     * 存储刷牙记录
     *
     * @param data
     */
    Observable<CommonBackBean> insertBrushRecord(List<BrushRecord> data);

    /**
     * 存储设备列表
     *
     * @param data
     */
    Observable<CommonBackBean> insertDeviceList(List<DeviceInfoData> data);

    /**
     * 发起数据同步请求
     *
     * @param syncOption
     */
    void syncCloud(DataSyncOption syncOption);

    void updateDeviceName(MutableLiveData<CommonBackBean> data, DeviceInfoData infoData);

    void updateBrushHeadRemindTime(MutableLiveData<CommonBackBean> data, DeviceInfoData infoData);

}
