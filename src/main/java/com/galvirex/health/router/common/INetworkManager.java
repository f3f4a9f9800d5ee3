/*
 * ARouter provider contract for the app's server calls. Results arrive in one of two ways. Methods
 * returning an rx Observable let callers chain requests such as device binding, scan-login saving
 * and brushing-record sync. Void methods instead post their outcome into a caller-supplied
 * MutableLiveData<Object>, so observers receive untyped values and must check what they got. Most
 * request fields travel as string-keyed maps; record uploads and the photo upload use request
 * beans or prebuilt okhttp bodies instead.
 */
package com.galvirex.health.router.common;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.netRequest.RequestSaveBrushRecordBean;
import com.galvirex.health.base.bean.netRequest.RequestVersionListBean;
import com.galvirex.health.base.bean.netResponse.UploadRecordRspBody;
import com.galvirex.health.base.bean.network.AccountDevicesDTO;
import com.galvirex.health.base.bean.network.IDeviceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface INetworkManager extends IProvider {

    /**
     *获取设备列表
     * @return Observable<List<AccountDevicesDTO>>
     */
    Observable<List<AccountDevicesDTO>> getAccountDevices();
    /**
     * The outcome is posted to liveData instead of returned, and the HashMap supplies the request
     * fields; the three account calls below follow the same pattern.
     */
    void getAccountDevice(MutableLiveData<Object> liveData, HashMap<String, String> hashMap);

    void changeAccountSwitchStatus(MutableLiveData<Object> liveData, HashMap<String, String> hashMap);

    void getAccountSwitchList(MutableLiveData<Object> liveData, HashMap<String, String> hashMap);

    void changeAccountStatus(MutableLiveData<Object> liveData, HashMap<String, String> hashMap);

    /**
     * 绑定或者解绑设备
     * @param params Map<String, String>
     * @return Observable<Object>
     */
    Observable<Object> bindAndUnbind(HashMap<String, String> params);

    /**
     * 获取蓝牙或者wifi过滤列表
     * @param liveData LiveData<Object>
     */
    void getBluetoothFilterList(MutableLiveData<Object> liveData);

    /**
     * 登录
     * @param liveData
     * @param params
     */
    void login(Context context, MutableLiveData<Object> liveData, Map<String, Object> params);

    /**
     * 扫码登录成功
     *
     * @param params
     */
    Observable<IDeviceInfo> saveLogin(HashMap<String, String> params);

    /**
     * 更新设备名称
     * @param liveData LiveData<Object>
     * @param params Map<String, String>
     */
    void modifyDeviceName(MutableLiveData<Object> liveData, HashMap<String, String> params);

    /**
     * 更新刷头已使用天数
     * @param liveData LiveData<Object>
     * @param params Map<String, String>
     */
    void modifyBrushheadUseDay(MutableLiveData<Object> liveData, HashMap<String, String> params);

    /**
     * 保存用户头像、英文名、出生年月
     * @param liveData LiveData<Object>
     */
    void uploadPhotoApi(MutableLiveData<Object> liveData, MultipartBody.Part photo,
                    Map<String, RequestBody> params);

    /**
     * 刷新 token
     * @param liveData LiveData<Object>
     */
    void refreshToken(MutableLiveData<Object> liveData);

    /**
     * 注册检测
     * @param liveData LiveData<Object>
     */
    void registrationCheck(MutableLiveData<Object> liveData, HashMap<String, String> hashMap);

    /**
     * 修改登录密码
     * @param liveData
     */
    void modifyPwd(MutableLiveData<Object> liveData, HashMap<String, String> hashMap);

    /**
     * 退出登录
     * @param liveData
     */
    void logout(MutableLiveData<Object> liveData);

    /**
     * Ids are Strings here, while IBluetoothManager.setUserId takes a long;
     * BluetoothHelper.setUserId does that conversion and rejects non-numeric ids.
     */
    String getUserId();

    /**
     * 设置用户 id
     */
    void setUserId(String userId);

    /**
     * 设置 token
     * @param token
     */
    void setToken(String token);

    /**
     * Takes an already built okhttp RequestBody, so serializing the payload is the caller's job;
     * the result still comes back through liveData.
     */
    void saveHistorical(MutableLiveData<Object> liveData, RequestBody requestBody);

    /**
     * This and the next two calls share the Observable style and take request beans rather than
     * maps. The version query yields Long values, and the pull takes the same
     * RequestVersionListBean type.
     */
    Observable<List<Long>> queryBrushRecordVersionList(RequestVersionListBean requestVersionListBean);

    Observable<List<BrushRecord>> pullBrushRecordDataByVersion(RequestVersionListBean requestVersionListBean);

    Observable<List<UploadRecordRspBody>> pushBrushRecordData(RequestSaveBrushRecordBean requestSaveBrushRecordBean);

    void wXUserinfo(MutableLiveData<Object> liveData, HashMap<String, String> hashMap);

    void wXoAuth2(MutableLiveData<Object> liveData, HashMap<String, String> hashMap);

    void toChangeAndScore(MutableLiveData<Object> liveData);

    /**
     * 发送验证码
     * @param context
     * @param liveData
     * @param hashMap
     */
    void sendSms(Context context, MutableLiveData<Object> liveData, HashMap<String, String> hashMap);

    /**
     * 邮箱注册/登录
     * @param context
     * @param liveData
     * @param hashMap
     */
    void toEmail(Context context, MutableLiveData<Object> liveData, HashMap<String, String> hashMap);

    /**
     * 发送邮箱验证码
     * @param context
     * @param liveData
     * @param hashMap
     */
    void sendEmail(Context context, MutableLiveData<Object> liveData, HashMap<String, String> hashMap);

    void getFirstHistoricalRecordTime(MutableLiveData<Object> liveData, HashMap<String, String> hashMap);
    /**
     * Its map is HashMap<String, Object>, as is login's Map, so non-string values can be sent,
     * unlike the String-valued maps elsewhere.
     */
    void checkAppVersion(MutableLiveData<Object> liveData, HashMap<String, Object> hashMap);
    /**
     * Takes a URL string instead of a parameter map.
     */
    void downFarm(MutableLiveData<Object> liveData, String url);
    /**
     * Needs no request fields, only the LiveData that receives the result.
     */
    void selectUserInformation(MutableLiveData<Object> liveData);
}
