/*
 * Implements INetworkManager as the app's gateway to the server, registered with ARouter under
 * "/network/manager" so other modules can look it up by path. Most methods build a request by
 * turning a parameter map into JSON with Gson and wrapping it with RetrofitManager.getRequestBody,
 * then call ApiService or BrushRecordApi through NetworkManager. Calls composed with
 * RxTools.handleResult subscribe to the bare payload type, while the rest receive BaseResponse or
 * a raw body and unwrap it themselves. Results reach callers either as a returned Observable they
 * subscribe to, or through postValue into a MutableLiveData they pass in. The user id and token
 * are kept in CacheHelper and RetrofitManager, not in this object.
 */
package com.galvirex.health.network;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.netRequest.RequestSaveBrushRecordBean;
import com.galvirex.health.base.bean.netRequest.RequestVersionListBean;
import com.galvirex.health.base.bean.netResponse.UploadRecordRspBody;
import com.galvirex.health.base.bean.network.AccountDeviceDTO;
import com.galvirex.health.base.bean.network.AccountDevicesDTO;
import com.galvirex.health.base.bean.network.AllSwitchDTO;
import com.galvirex.health.base.bean.network.AllTasksDTO;
import com.galvirex.health.base.bean.network.CheckAppVersionDTO;
import com.galvirex.health.base.bean.network.BrushHeadInfoDTO;
import com.galvirex.health.base.bean.network.DeviceInfoDTO;
import com.galvirex.health.base.bean.network.IDeviceInfo;
import com.galvirex.health.base.bean.network.RegCheckVO;
import com.galvirex.health.base.bean.userinfo.RefreshTokenRspBean;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.bean.userinfo.UserInfoBean;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.GsonUtil;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.network.base.BaseResponse;
import com.galvirex.health.network.dialog.DialogRxSubscriber;
import com.galvirex.health.network.dialog.ProgressProp;
import com.galvirex.health.network.exception.ApiException;
import com.galvirex.health.network.helper.RxSubscriber;
import com.galvirex.health.network.helper.RxTools;
import com.galvirex.health.router.common.INetworkManager;
import com.galvirex.health.router.model.CacheHelper;
import com.wxlibrary.utils.OauthDTO;
import com.wxlibrary.utils.WxUserinfoDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 有关网络的操作管理类，统一接口
 */
@Route(path = "/network/manager")
public class NetworkManagerImpl implements INetworkManager {

    private static final String TAG = "NetworkManagerImpl";

    /**
     * Sent as the only argument to getBluetoothFilterList; it is passed as a string, not a number.
     */
    private static final String DEVICE_TYPE = "2";

    private Context mContext = null;

    /**
     * Keeps the Context it is given; the methods that show a progress dialog take their own
     * dialogContext instead.
     */
    @Override
    public void init(Context context) {
        mContext = context;
    }

    /**
     * The user id lives in the CacheHelper singleton, so this object keeps no copy and every
     * caller sees the same value that setUserId wrote.
     */
    @Override
    public String getUserId() {
        return CacheHelper.getInstance().getUserId();
    }

    @Override
    public void setUserId(String userId) {
        CacheHelper.getInstance().setUserId(userId);
    }

    /**
     * 设置请求 Token
     *
     * @param token token
     */
    @Override
    public void setToken(String token) {
        NetworkManager.setToken(token);
    }

    /**
     * Nothing here subscribes, so the caller chooses the threads and handles errors.
     * flatMap(Observable::just) passes each value on unchanged, so the caller gets exactly what
     * handleResult emits.
     */
    @Override
    public Observable<Object> bindAndUnbind(HashMap<String, String> params) {
        // Gson turns the map into a JSON object, for example one entry k→v gives {"k":"v"}, and
        // getRequestBody wraps that text as the request body.
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        return NetworkManager.getTrip().bindAndUnbind(requestBody).compose(RxTools.handleResult()).flatMap(Observable::just);
    }

    /**
     * Subscribes to the raw Object without handleResult. Only success posts to data; a failure is
     * just logged and the LiveData keeps its earlier value.
     */
    @Override
    public void changeAccountSwitchStatus(final MutableLiveData<Object> data, HashMap<String, String> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        // Work runs on the io scheduler and callbacks on the Android main thread; postValue would
        // also be safe from a background thread.
        NetworkManager.getTrip().changeAccountSwitchStatus(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<Object>() {
            // super.onError is not called here, so only this log line runs on failure.
            @Override
            public void onError(Throwable e) {
                DebugLog.e(TAG, "onError() changeAccountSwitchStatus e = " + e.getMessage());
            }

            @Override
            protected void onSuccess(Object o) {
                DebugLog.e(TAG, "onSuccess() changeAccountSwitchStatus success");
                data.postValue(o);
            }
        });
    }

    /**
     * A null post means failure and a list means success, so an observer waiting on data is told
     * in both cases.
     */
    @Override
    public void getAccountSwitchList(final MutableLiveData<Object> data, HashMap<String, String> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        NetworkManager.getTrip().getAccountSwitchList(requestBody).compose(RxTools.handleResult()).subscribe(new RxSubscriber<List<AllSwitchDTO>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // postValue hands the value to the main thread. If several posts happen before it
                // runs, observers see only the last one.
                data.postValue(null);
                DebugLog.e(TAG, "onError() getAccountSwitchList e = " + e.getMessage());
            }

            @Override
            protected void onSuccess(List<AllSwitchDTO> switchList) {
                data.postValue(switchList);
            }
        });
    }

    /**
     * Same null-on-failure rule as getAccountSwitchList, but a success posts the UserInfoBean the
     * server returns.
     */
    @Override
    public void changeAccountStatus(final MutableLiveData<Object> data, HashMap<String, String> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        NetworkManager.getTrip().changeAccountStatus(requestBody).compose(RxTools.handleResult()).subscribe(new RxSubscriber<UserInfoBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.postValue(null);
                DebugLog.e(TAG, "onError() changeAccountStatus e = " + e.getMessage());
            }

            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                data.postValue(userInfoBean);
            }
        });
    }

    /**
     * The params map holds Object values, so Gson keeps their JSON types; a value of 3 is sent as
     * 3, not "3".
     */
    @Override
    public void checkAppVersion(final MutableLiveData<Object> data, HashMap<String, Object> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        NetworkManager.getTrip().checkAppVersion(requestBody).compose(RxTools.handleResult()).subscribe(new RxSubscriber<CheckAppVersionDTO>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.postValue(null);
                DebugLog.d(TAG, "onError() checkAppVersion, e = " + e.getMessage());
            }

            @Override
            protected void onSuccess(CheckAppVersionDTO checkAppVersionDTO) {
                data.postValue(checkAppVersionDTO);
            }
        });
    }

    /**
     * The path goes straight to the API, with no JSON body and no handleResult. The observer gets
     * the OkHttp ResponseBody and must read and close it.
     */
    @Override
    public void downFarm(final MutableLiveData<Object> data, String path) {
        // Only onSuccess is overridden, so any failure goes to RxSubscriber's default handling and
        // nothing is posted.
        NetworkManager.getTrip().downFarm(path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody response) {
                data.postValue(response);
            }
        });
    }

    @Override
    public void getAccountDevice(final MutableLiveData<Object> data, HashMap<String, String> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        // handleResult is applied before the schedulers are set, so the unwrapped AccountDeviceDTO
        // is delivered on the main thread.
        NetworkManager.getTrip().getAccountDevice(requestBody).compose(RxTools.handleResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<AccountDeviceDTO>() {
            @Override
            protected void onSuccess(AccountDeviceDTO response) {
                data.postValue(response);
            }
        });
    }

    /**
     * Takes no parameters and sends no body; like bindAndUnbind, it returns the stream for the
     * caller to subscribe to.
     */
    @Override
    public Observable<List<AccountDevicesDTO>> getAccountDevices() {
        return NetworkManager.getTrip().getAccountDevices().compose(RxTools.handleResult()).flatMap(Observable::just);
    }

    @Override
    public void getBluetoothFilterList(final MutableLiveData<Object> data) {
        DebugLog.d(TAG, "getBluetoothFilterList()");
        // Without handleResult the subscriber receives the whole BaseResponse and unwraps it with
        // getData.
        NetworkManager.getTrip().getBluetoothFilterList(DEVICE_TYPE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<BaseResponse<List<String>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.d(TAG, "onError() getBluetoothFilterList, e = " + e.getMessage());
            }

            @Override
            protected void onSuccess(BaseResponse<List<String>> listBaseResponse) {
                DebugLog.d(TAG, "getBluetoothFilterList() success");
                data.postValue(listBaseResponse.getData());
            }
        });
    }

    @Override
    public void getFirstHistoricalRecordTime(final MutableLiveData<Object> data, HashMap<String, String> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        // The payload is a String, passed on unparsed.
        NetworkManager.getTrip().getFirstHistoricalRecordTime(requestBody).compose(RxTools.handleResult()).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                data.postValue(response);
            }
        });
    }

    /**
     * 登录接口
     *
     * @param dialogContext  展示loading 所必要的上下文
     * @param resultLiveData 成功返回 UserDTO，失败返回错误信息
     * @param params         登录信息
     */
    @Override
    public void login(final Context dialogContext, final MutableLiveData<Object> resultLiveData,
                      Map<String, Object> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        // The observer tells outcomes apart by type: a String is the ApiException message and a
        // UserDTO is success.
        NetworkManager.getTrip().login(requestBody).compose(RxTools.handleResult())
                .subscribe(new DialogRxSubscriber<UserDTO>(dialogContext,
                        ProgressProp.builder().build()) {
                    @Override
                    public void onCustomError(ApiException e) {
                        super.onCustomError(e);
                        DebugLog.d(TAG, "onError() verLoginMobile: e = " + e.getMessage());
                        resultLiveData.postValue(e.getMessage());
                    }

                    @Override
                    protected void onSuccess(UserDTO response) {
                        // A new Gson instance serializes the whole UserDTO into the debug log.
                        DebugLog.d(TAG, "onSuccess() verLoginMobile, response = "
                                + new Gson().toJson(response));
                        resultLiveData.postValue(response);
                    }
                });
    }

    @Override
    public void logout(final MutableLiveData<Object> data) {
        // A success posts true whatever the server returns; a failure is logged and nothing is
        // posted.
        NetworkManager.getTrip().logout().compose(RxTools.handleResult()).subscribe(new RxSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.d(TAG, "onError() loadData, e = " + e.getMessage());
            }

            @Override
            protected void onSuccess(Object o) {
                data.postValue(true);
            }
        });
    }

    @Override
    public void modifyDeviceName(final MutableLiveData<Object> data, HashMap<String, String> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        // A success posts the DeviceInfoDTO the server returns; a failure only logs and leaves
        // data unchanged.
        NetworkManager.getTrip().modifyDeviceName(requestBody).compose(RxTools.handleResult()).subscribe(new RxSubscriber<DeviceInfoDTO>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.d(TAG, "onError() editBrushName e = " + e.getMessage());
            }

            @Override
            protected void onSuccess(DeviceInfoDTO o) {
                data.postValue(o);
            }
        });
    }

    @Override
    public void modifyBrushheadUseDay(final MutableLiveData<Object> data, HashMap<String, String> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        // Only a successful change posts the returned BrushHeadInfoDTO.
        NetworkManager.getTrip().modifyBrushheadUseDay(requestBody).compose(RxTools.handleResult()).subscribe(new RxSubscriber<BrushHeadInfoDTO>() {
            @Override
            public void onError(Throwable e) {
                // Nothing is posted on failure, so the observer sees no signal unless it tracks a
                // timeout of its own.
                super.onError(e);
                DebugLog.d(TAG, "onError() modifyBrushheadUseDay e = " + e.getMessage());
            }

            @Override
            protected void onSuccess(BrushHeadInfoDTO o) {
                data.postValue(o);
            }
        });
    }

    @Override
    public void modifyPwd(final MutableLiveData<Object> data, HashMap<String, String> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        // A failure posts null and a success posts the server's response object.
        NetworkManager.getTrip().modifyPwd(requestBody).compose(RxTools.handleResult()).subscribe(new RxSubscriber<Object>() {

            // super.onError is not called, so only this handler runs on failure.
            @Override
            public void onError(Throwable e) {
                DebugLog.d(TAG, "onError() switchListener: e = " + e.getMessage());
                data.postValue(null);
            }

            @Override
            protected void onSuccess(Object response) {
                data.postValue(response);
            }
        });
    }

    /**
     * The bean goes to BrushRecordApi as it is; no map is converted and no RequestBody is built
     * here.
     */
    @Override
    public Observable<List<UploadRecordRspBody>> pushBrushRecordData(RequestSaveBrushRecordBean bean) {
        return NetworkManager.getBrushRecordApi().pushBrushRecordData(bean).compose(RxTools.handleResult()).flatMap(Observable::just);
    }

    /**
     * Takes the same RequestVersionListBean type as queryBrushRecordVersionList and emits the
     * matching BrushRecord list.
     */
    @Override
    public Observable<List<BrushRecord>> pullBrushRecordDataByVersion(RequestVersionListBean versionListBean) {
        return NetworkManager.getBrushRecordApi().pullBrushRecordData(versionListBean).compose(RxTools.handleResult()).flatMap(Observable::just);
    }

    /**
     * Emits the server's list of Long version numbers for the request described by
     * versionListBean.
     */
    @Override
    public Observable<List<Long>> queryBrushRecordVersionList(RequestVersionListBean versionListBean) {
        return NetworkManager.getBrushRecordApi().queryBrushRecordVersionList(versionListBean).compose(RxTools.handleResult()).flatMap(Observable::just);
    }

    /**
     * Posts null on failure and RefreshTokenRspBean on success. The new token is not applied here;
     * that is left to setToken.
     */
    @Override
    public void refreshToken(MutableLiveData<Object> data) {
        NetworkManager.getTrip()
                .refreshToken()
                .compose(RxTools.handleResult())
                .subscribe(new RxSubscriber<RefreshTokenRspBean>() {
                    @Override
                    public void onError(Throwable e) {
                        DebugLog.d(TAG, "refreshToken() onError e: " + e.getMessage());
                        data.postValue(null);
                    }

                    @Override
                    protected void onSuccess(RefreshTokenRspBean response) {
                        DebugLog.d(TAG, "refreshToken() onSuccess");
                        data.postValue(response);
                    }
                });
    }

    @Override
    public void registrationCheck(MutableLiveData<Object> data, HashMap<String, String> params) {
        // The map is passed to the API as it is, not serialized to a JSON body. The BaseResponse
        // is unwrapped by hand, and only its data is posted.
        NetworkManager.getTrip().registrationCheck(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<BaseResponse<RegCheckVO>>() {
            @Override
            protected void onSuccess(BaseResponse<RegCheckVO> regCheckVOBaseResponse) {
                DebugLog.d(TAG, "onSuccess(2) response = " + new Gson().toJson(regCheckVOBaseResponse));
                data.postValue(regCheckVOBaseResponse.getData());
            }
        });
    }

    /**
     * The caller builds the RequestBody itself. This is the only method here that posts a Boolean
     * for both outcomes: true on success, false on failure.
     */
    @Override
    public void saveHistorical(final MutableLiveData<Object> data, RequestBody params) {
        NetworkManager.getTrip().saveHistorical(params).compose(RxTools.handleResult()).subscribe(new RxSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.d(TAG, "onError() updateHistory, e = " + e.getMessage());
                DebugLog.d(TAG, "上传数据失败");
                data.postValue(false);
            }

            @Override
            protected void onSuccess(Object o) {
                DebugLog.d(TAG, "上传最新历史数据成功");
                data.postValue(true);
            }
        });
    }

    /**
     * Returns the stream without subscribing; the caller gets the IDeviceInfo once handleResult
     * has unwrapped it.
     */
    @Override
    public Observable<IDeviceInfo> saveLogin(HashMap<String, String> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        return NetworkManager.getTrip().saveLogin(requestBody).compose(RxTools.handleResult()).flatMap(Observable::just);
    }

    @Override
    public void selectUserInformation(final MutableLiveData<Object> data) {
        // Delivered on the main thread as a BaseResponse whose data is posted; a failure is logged
        // and nothing is posted.
        NetworkManager.getTrip().selectUserInformation().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<BaseResponse<UserDTO>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.d(TAG, "onError() selectUserInformation, e = " + e.getMessage());
            }

            @Override
            protected void onSuccess(BaseResponse<UserDTO> listBaseResponse) {
                DebugLog.d(TAG, "onSuccess() get response");
                data.postValue(listBaseResponse.getData());
            }
        });
    }

    @Override
    public void sendEmail(Context dialogContext, final MutableLiveData<Object> resultLiveData,
                          HashMap<String, String> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        // The dialog cannot be cancelled and shows the login_tip_wait string. A success posts true
        // rather than the response, and an ApiException posts its message.
        NetworkManager.getTrip().sendEmail(requestBody).compose(RxTools.handleResult())
                .subscribe(new DialogRxSubscriber<Object>(dialogContext, ProgressProp.builder()
                        .cancelable(false).message(ResourceUtils.getString(R.string.login_tip_wait))
                        .build()) {
                    @Override
                    public void onCustomError(ApiException e) {
                        super.onCustomError(e);
                        DebugLog.d(TAG, "onError() sendEmail: e = " + e.getMessage());
                        resultLiveData.postValue(e.getMessage());
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        DebugLog.d(TAG, "onSuccess() sendEmail, response = "
                                + new Gson().toJson(response));
                        resultLiveData.postValue(true);
                    }
                });
    }

    @Override
    public void sendSms(Context dialogContext, final MutableLiveData<Object> resultLiveData,
                        HashMap<String, String> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        // Same dialog and outcome rule as sendEmail: true on success, the error message String on
        // ApiException. Only errors are logged.
        NetworkManager.getTrip().sendSms(requestBody).compose(RxTools.handleResult())
                .subscribe(new DialogRxSubscriber<Object>(dialogContext, ProgressProp.builder()
                        .cancelable(false).message(ResourceUtils.getString(R.string.login_tip_wait))
                        .build()) {
                    @Override
                    public void onCustomError(ApiException e) {
                        super.onCustomError(e);
                        DebugLog.d(TAG, "onError() createCode: e = " + e.getMessage());
                        resultLiveData.postValue(e.getMessage());
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        resultLiveData.postValue(true);
                    }
                });
    }

    @Override
    public void toChangeAndScore(final MutableLiveData<Object> data) {
        // handleResult unwraps the response into AllTasksDTO before it moves to the main thread;
        // only success posts.
        NetworkManager.getTrip().toChangeAndScore().compose(RxTools.handleResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<AllTasksDTO>() {
            @Override
            protected void onSuccess(AllTasksDTO allTasksDTO) {
                data.postValue(allTasksDTO);
            }
        });
    }

    @Override
    public void toEmail(Context dialogContext, final MutableLiveData<Object> resultLiveData,
                        HashMap<String, String> params) {
        RequestBody requestBody = RetrofitManager.getRequestBody(GsonUtil.getGson().toJson(params));
        // Unlike sendEmail, it uses the default dialog settings and posts the response object
        // itself on success, so the observer must tell it apart from an error String.
        NetworkManager.getTrip().toEmail(requestBody).compose(RxTools.handleResult())
                .subscribe(new DialogRxSubscriber<Object>(dialogContext, ProgressProp.builder()
                        .build()) {
                    @Override
                    public void onCustomError(ApiException e) {
                        super.onCustomError(e);
                        DebugLog.d(TAG, "onError() toEmail: e = " + e.getMessage());
                        resultLiveData.postValue(e.getMessage());
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        DebugLog.d(TAG, "onSuccess() toEmail, response = "
                                + new Gson().toJson(response));
                        resultLiveData.postValue(response);
                    }
                });
    }

    @Override
    public void uploadPhotoApi(final MutableLiveData<Object> data, MultipartBody.Part file, Map<String, RequestBody> params) {
        // The file part and the map of named parts go to the API together as one upload; the
        // String result is posted on success.
        NetworkManager.getTrip().uploadPhotoApi(file, params).compose(RxTools.handleResult()).subscribe(new RxSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.d(TAG, "onError() uploadPhoto, e = " + e.getMessage());
            }

            @Override
            protected void onSuccess(String s) {
                data.postValue(s);
            }
        });
    }

    @Override
    public void wXUserinfo(final MutableLiveData<Object> data, HashMap<String, String> params) {
        // A full address string and the params map go to the API as they are. The result arrives
        // as WxUserinfoDTO with no BaseResponse wrapper and no handleResult, and it is logged and
        // posted.
        NetworkManager.getTrip().wXUserinfo("https://api.weixin.qq.com/sns/userinfo", params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<WxUserinfoDTO>() {
            @Override
            protected void onSuccess(WxUserinfoDTO wxUserinfoDTO) {
                DebugLog.d(TAG, "wXUserinfo response = " + new Gson().toJson(wxUserinfoDTO));
                data.postValue(wxUserinfoDTO);
            }
        });
    }

    @Override
    public void wXoAuth2(final MutableLiveData<Object> data, HashMap<String, String> params) {
        // Follows the same pattern as wXUserinfo with its own address string; only a successful
        // OauthDTO is posted, and a failure posts nothing.
        NetworkManager.getTrip().wXoAuth2("https://api.weixin.qq.com/sns/oauth2/access_token", params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<OauthDTO>() {
            @Override
            protected void onSuccess(OauthDTO oauthDTO) {
                data.postValue(oauthDTO);
            }
        });
    }

}
