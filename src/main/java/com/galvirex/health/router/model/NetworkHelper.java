/*
 * Passes account, device, brushing-record and app-update network calls to the manager found at
 * "/network/manager", held by a lazily created singleton. Calls come in two styles: most push
 * their response into a caller-supplied MutableLiveData and return nothing, while the record sync
 * and device calls return an rx Observable for the caller to subscribe to. The manager is looked
 * up once into a final field, so a null lookup lasts for the life of the instance. In that case
 * void calls do nothing, Observable calls return null, and getUserId switches to a locally cached
 * id, which DataServiceHelper also reads when it builds its default device-list query.
 */
package com.galvirex.health.router.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.netRequest.RequestSaveBrushRecordBean;
import com.galvirex.health.base.bean.netRequest.RequestVersionListBean;
import com.galvirex.health.base.bean.netResponse.UploadRecordRspBody;
import com.galvirex.health.base.bean.network.AccountDevicesDTO;
import com.galvirex.health.base.bean.network.IDeviceInfo;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.common.INetworkManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class NetworkHelper {
    private static final String TAG = "NetworkHelper";
    private static volatile NetworkHelper sInstance;
    /**
     * Final, so unlike DatabaseHelper there is never a later retry of the lookup.
     */
    private final INetworkManager mNetworkManager;

    private NetworkHelper() {
        mNetworkManager = (INetworkManager) ARouterManager.getARouterObject("/network/manager");
    }

    public static NetworkHelper getInstance() {
        if (sInstance == null) {
            synchronized (NetworkHelper.class) {
                if (sInstance == null) {
                    sInstance = new NetworkHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Token and user id are held by the manager, so with no manager they are dropped. setUserId
     * also never writes the CacheHelper value that getUserId falls back to.
     */
    public void setToken(String token){
        if (mNetworkManager != null) {
            mNetworkManager.setToken(token);
        }
    }

    public void setUserId(String userId){
        if (mNetworkManager != null) {
            mNetworkManager.setUserId(userId);
        }
    }

    /**
     * Returns the manager's id unchanged, even if empty; only the fallback path checks for
     * emptiness.
     */
    public String getUserId(){
        String userId;
        if (mNetworkManager != null) {
            userId = mNetworkManager.getUserId();
        } else {
            // The fallback reads the id kept by CacheHelper instead of asking the network layer.
            userId = CacheHelper.getInstance().getUserId();
            if (TextUtils.isEmpty(userId)) {
                // For an empty cache, this makes an id from the current time in milliseconds, so
                // for example 1234567890123 becomes "1234567890123". It writes that id to
                // CacheHelper so later fallback calls can read the same value back rather than
                // make a new one.
                userId = String.valueOf(System.currentTimeMillis());
                CacheHelper.getInstance().setUserId(userId);
            }
        }
        return userId;
    }

    /**
     * Returns null, not an empty Observable, when there is no manager, so callers must check
     * before subscribing. The same holds for every Observable-returning method below.
     */
    public Observable<List<BrushRecord>> pullBrushRecordDataByVersion(RequestVersionListBean requestBody){
        if (mNetworkManager != null) {
           return mNetworkManager.pullBrushRecordDataByVersion(requestBody);
        }
        return null;
    }

    public Observable<List<Long>> queryBrushRecordVersionList(RequestVersionListBean requestBody){
        if (mNetworkManager != null) {
            return mNetworkManager.queryBrushRecordVersionList(requestBody);
        }
        return null;
    }

    public Observable<List<UploadRecordRspBody>> pushBrushRecordData(RequestSaveBrushRecordBean requestBody){
        if (mNetworkManager != null) {
            return mNetworkManager.pushBrushRecordData(requestBody);
        }
        return null;
    }

    public Observable<Object> bindAndUnbind(HashMap<String, String> params){
        if (mNetworkManager != null) {
            return mNetworkManager.bindAndUnbind(params);
        }
        return null;
    }

    public void changeAccountSwitchStatus(MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.changeAccountSwitchStatus(liveData,params);
        }
    }

    public void getAccountSwitchList(MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.getAccountSwitchList(liveData,params);
        }
    }

    public void changeAccountStatus(MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.changeAccountStatus(liveData,params);
        }
    }

    /**
     * Unlike its neighbours, this parameter map allows Object values, not only strings.
     */
    public void checkAppVersion(MutableLiveData<Object> liveData, HashMap<String, Object> params){
        if (mNetworkManager != null) {
            mNetworkManager.checkAppVersion(liveData,params);
        }
    }

    public void downFarm( MutableLiveData<Object> liveData,  String url){
        if (mNetworkManager != null) {
            mNetworkManager.downFarm(liveData,url);
        }
    }

    public Observable<List<AccountDevicesDTO>> getAccountDevices(){
        if (mNetworkManager != null) {
            return mNetworkManager.getAccountDevices();
        }
        return null;
    }
   /**
    * Single-device lookup that reports through LiveData, unlike getAccountDevices above, which
    * returns an Observable.
    */
   public void getAccountDevice( MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.getAccountDevice(liveData,params);
        }
    }

    /**
     * The only method here that logs when the manager is missing; the others skip silently.
     */
    public void getBluetoothFilterList(MutableLiveData<Object> liveData){
        if (mNetworkManager != null) {
            mNetworkManager.getBluetoothFilterList(liveData);
        } else {
            DebugLog.d(TAG, "getBluetoothFilterList() mNetworkManager is null");
        }
    }

    public void getFirstHistoricalRecordTime(MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.getFirstHistoricalRecordTime(liveData,params);
        }
    }

   /**
    * Accepts any Map, where most methods here require a HashMap.
    */
   public void login(Context context, MutableLiveData<Object> liveData, Map<String, Object> params){
        if (mNetworkManager != null) {
            mNetworkManager.login(context,liveData,params);
        }
    }

    public void logout( MutableLiveData<Object> liveData){
        if (mNetworkManager != null) {
            mNetworkManager.logout(liveData);
        }
    }

    public void modifyDeviceName(MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.modifyDeviceName(liveData,params);
        }
    }

    public void modifyBrushheadUseDay(MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.modifyBrushheadUseDay(liveData,params);
        }
    }

    public void modifyPwd(MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.modifyPwd(liveData,params);
        }
    }

    public void registrationCheck(MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.registrationCheck(liveData,params);
        }
    }

    public void refreshToken(MutableLiveData<Object> liveData){
        if (mNetworkManager != null) {
            mNetworkManager.refreshToken(liveData);
        }
    }

    public void saveHistorical( MutableLiveData<Object> liveData, RequestBody requestBody){
        if (mNetworkManager != null) {
            mNetworkManager.saveHistorical(liveData,requestBody);
        }
    }

    /**
     * Returns an Observable of the device info produced by the save-login call, or null with no
     * manager.
     */
    public Observable<IDeviceInfo> saveLogin(HashMap<String, String> params){
        if (mNetworkManager != null) {
            return mNetworkManager.saveLogin(params);
        }
        return null;
    }

    public void selectUserInformation(MutableLiveData<Object> liveData){
        if (mNetworkManager != null) {
            mNetworkManager.selectUserInformation(liveData);
        }
    }

    public void sendEmail(Context context, MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.sendEmail(context,liveData,params);
        }
    }

    public void sendSms(Context context,MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.sendSms(context, liveData,params);
        }
    }

    public void toChangeAndScore(MutableLiveData<Object> liveData){
        if (mNetworkManager != null) {
            mNetworkManager.toChangeAndScore(liveData);
        }
    }

    public void toEmail(Context context, MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.toEmail(context,liveData,params);
        }
    }

    /**
     * The photo goes as a multipart part, and the map of request bodies named userId is passed on
     * unchanged alongside it.
     */
    public void uploadPhotoApi(MutableLiveData<Object> liveData, MultipartBody.Part photoFile, Map<String, RequestBody> userId){
        if (mNetworkManager != null) {
            mNetworkManager.uploadPhotoApi(liveData,photoFile,userId);
        }
    }

    public void wXUserinfo(MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.wXUserinfo(liveData,params);
        }
    }

    public void wXoAuth2( MutableLiveData<Object> liveData, HashMap<String, String> params){
        if (mNetworkManager != null) {
            mNetworkManager.wXoAuth2(liveData,params);
        }
    }
}
