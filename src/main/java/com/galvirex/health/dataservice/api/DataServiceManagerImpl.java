/*
 * Serves the module's data operations through the router's IDataManager interface, under the
 * /dataService/manager route. After init, device-list and brush-record calls subscribe to
 * Observables from HealthDataApi on the io scheduler and post each emitted CommonBackBean into the
 * caller's MutableLiveData. Errors are only logged. Device edits forward the LiveData itself,
 * user-info calls run synchronously against DatabaseHelper and post code 0, and cloud sync is
 * forwarded only when LoginHelper reports a login.
 */
package com.galvirex.health.dataservice.api;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.option.DataReadOption;
import com.galvirex.health.base.bean.option.DataSyncOption;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.router.common.IDataManager;
import com.galvirex.health.router.model.DatabaseHelper;
import com.galvirex.health.router.model.LoginHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@Route(path = "/dataService/manager")
public class DataServiceManagerImpl implements IDataManager {

  private static final String TAG = "DataServiceManagerImpl";

  private Context mContext;
  private HealthDataApi mDataApi;

  @Override
  public void init(Context context) {
    // init must run before any other method: every data call goes through mDataApi, which stays
    // null until this line runs.
    mContext = context;
    mDataApi = HealthDataApi.getInstance();
  }


  @Override
  public void updateBrushHeadRemindTime(MutableLiveData<CommonBackBean> backBean,DeviceInfoData infoData) {
    // backBean is handed on, so the reply, including code 5 when there is no network, comes from
    // HealthDataApi or the store it calls.
    mDataApi.updateBrushHeadRemindTime(backBean,infoData);
  }

  @Override
  public void updateDeviceName(MutableLiveData<CommonBackBean> backBean,DeviceInfoData infoData) {
    mDataApi.updateDeviceName(backBean,infoData);
  }

  /**
   * 写入设备列表
   */
  @Override
  public void insertDeviceList(MutableLiveData<CommonBackBean> backBean, List<DeviceInfoData> deviceList) {
    // subscribeOn only moves the subscribe call. The work runs on HealthDataApi's single insert
    // thread, so onNext fires there, and postValue hands the value to the main thread.
    mDataApi.insertDeviceList(deviceList)
        .subscribeOn(Schedulers.io())
        .subscribe(new DisposableObserver<CommonBackBean>() {
          @Override
          public void onNext(@NonNull CommonBackBean commonBackBean) {
            backBean.postValue(commonBackBean);
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // On failure backBean receives no value, so its observers see no result for this call.
            DebugLog.e(TAG, "[insertDeviceList] onError: " + e.getMessage());
          }

          @Override
          public void onComplete() {
          }
        });
  }

  /**
   * 读取设备列表
   */
  @Override
  public void readDeviceList(MutableLiveData<CommonBackBean> backBean, DataReadOption option) {
    // Reads run on HealthDataApi's cached pool, so several reads may be in flight at once.
    mDataApi.readDeviceList(option)
        .subscribeOn(Schedulers.io())
        .subscribe(new DisposableObserver<CommonBackBean>() {
          @Override
          public void onNext(@NonNull CommonBackBean commonBackBean) {
            // The posted bean carries code 0 and the device list as its data.
            backBean.postValue(commonBackBean);
          }

          @Override
          public void onError(@NonNull Throwable e) {
            DebugLog.e(TAG, "[readDeviceList] onError: " + e.getMessage());
          }

          @Override
          public void onComplete() {
          }
        });
  }

  /**
   * 写入刷牙记录
   */
  @Override
  public void insertBrushRecord(MutableLiveData<CommonBackBean> backBean, List<BrushRecord> brushRecordList) {
    // Shares the single insert thread with device-list writes, so the two kinds of write run one
    // after the other.
    mDataApi.insertBrushRecord(brushRecordList)
        .subscribeOn(Schedulers.io())
        .subscribe(new DisposableObserver<CommonBackBean>() {
          @Override
          public void onNext(@NonNull CommonBackBean commonBackBean) {
            backBean.postValue(commonBackBean);

          }

          @Override
          public void onError(@NonNull Throwable e) {
            DebugLog.e(TAG, "[insertBrushRecord] onError: " + e.getMessage());
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * 读取刷牙记录
   */
  @Override
  public void readBrushRecord(MutableLiveData<CommonBackBean> backBean, DataReadOption option) {
    // Same flow as readDeviceList, with a BrushRecord list as the data.
    mDataApi.readBrushRecord(option)
        .subscribeOn(Schedulers.io())
        .subscribe(new DisposableObserver<CommonBackBean>() {
          @Override
          public void onNext(@NonNull CommonBackBean commonBackBean) {
            backBean.postValue(commonBackBean);
          }

          @Override
          public void onError(@NonNull Throwable e) {
            DebugLog.e(TAG, "[readBrushRecord] onError: " + e.getMessage());
          }

          @Override
          public void onComplete() {
          }
        });
  }

  /**
   * 同步到云端
   */
  @Override
  public void syncCloud(DataSyncOption options) {
    // Login is checked here and again on the sync thread inside HealthDataApi, so a logout between
    // the two checks still stops the sync.
    if (LoginHelper.getInstance().isLogin()) {
      mDataApi.syncCloud(options);
    }
  }

  /**
   * 写入用户
   */
  @Override
  public void insertUserInfo(MutableLiveData<CommonBackBean> backBean, UserDTO userInfo) {
    // Runs on the caller's thread. Code 0 is posted only after the insert returns, and an
    // exception skips the post.
    DatabaseHelper.getInstance().insertUserInfo(userInfo);
    backBean.postValue(new CommonBackBean(0, null));
  }

  /**
   * 删除用户
   */
  @Override
  public void deleteAllUserInfo(MutableLiveData<CommonBackBean> backBean) {
    DatabaseHelper.getInstance().deleteAllUserInfo();
    backBean.postValue(new CommonBackBean(0, null));
  }

  /**
   * 读取用户
   */
  @Override
  public void readUserInfo(MutableLiveData<CommonBackBean> backBean) {
    UserDTO userInfo = DatabaseHelper.getInstance().readUserInfo();
    // Whatever readUserInfo returns, null included, is posted as the data of a code-0 result.
    backBean.postValue(new CommonBackBean(0, userInfo));
  }
}
