/*
 * Declares the backend endpoints as a Retrofit interface, resolved against the base URL held by
 * RetrofitManager and obtained with RetrofitManager.createApi(ApiService.class). Each method
 * returns an RxJava 1 Observable that runs the call when it is subscribed. Most wrap their payload
 * in BaseResponse and take a RequestBody, such as the JSON body made by
 * RetrofitManager.getRequestBody. The three @GET methods with @Url take a full address and parse
 * the reply directly, without that wrapper.
 */
package com.galvirex.health.network.api;

import com.galvirex.health.base.bean.network.AccountDeviceDTO;
import com.galvirex.health.base.bean.network.AccountDevicesDTO;
import com.galvirex.health.base.bean.network.AllSwitchDTO;
import com.galvirex.health.base.bean.network.AllTasksDTO;
import com.galvirex.health.base.bean.network.CheckAppVersionDTO;
import com.galvirex.health.base.bean.network.BrushHeadInfoDTO;
import com.galvirex.health.base.bean.network.DeviceInfoDTO;
import com.galvirex.health.base.bean.network.IDeviceInfo;
import com.galvirex.health.base.bean.network.RegCheckVO;
import com.galvirex.health.base.bean.network.UserInfoDTO;
import com.galvirex.health.base.bean.userinfo.RefreshTokenRspBean;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.bean.userinfo.UserInfoBean;
import com.galvirex.health.network.base.BaseResponse;
import com.wxlibrary.utils.OauthDTO;
import com.wxlibrary.utils.WxUserinfoDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService
{
    /**
     * Each entry of qmap becomes one field of an application/x-www-form-urlencoded body instead of
     * a JSON body.
     */
    @FormUrlEncoded
    @POST("registrationCheck")
    Observable<BaseResponse<RegCheckVO>> registrationCheck(@FieldMap Map<String, String> qmap);

    @POST("sms/sendSms")
    Observable<BaseResponse<Object>> sendSms(@Body RequestBody loginReqBody);

    @POST("email/sendEmail")
    Observable<BaseResponse<Object>> sendEmail(@Body RequestBody requestBody);

    @POST("addUserInformation")
    Observable<BaseResponse<UserInfoDTO>> add(@Body RequestBody loginReqBody);

    /**
     * Takes no parameters, so any headers or query values it carries come from the interceptors of
     * the shared client.
     */
    @POST("v2/userAccount/refreshToken")
    Observable<BaseResponse<RefreshTokenRspBean>> refreshToken();

    @POST("saveHistorical")
    Observable<BaseResponse<Object>> saveHistorical(@Body RequestBody body);

    @POST("getFirstHistoricalRecordTime")
    Observable<BaseResponse<String>> getFirstHistoricalRecordTime(@Body RequestBody body);

    @POST("checkAppVersion")
    Observable<BaseResponse<CheckAppVersionDTO>> checkAppVersion(@Body RequestBody body);

    @POST("selectUserInformation")
    Observable<BaseResponse<UserDTO>> selectUserInformation();

    @POST("login/toEmail")
    Observable<BaseResponse<UserDTO>> toEmail(@Body RequestBody body);

    @POST("login/toSms")
    Observable<BaseResponse<UserDTO>> login(@Body RequestBody body);

    @POST("saveLogin")
    Observable<BaseResponse<IDeviceInfo>> saveLogin(@Body RequestBody body);

    /**
     * The file goes as one part, and each params entry becomes a further part named by its map
     * key.
     */
    @POST("changeAccountImg")
    @Multipart
    Observable<BaseResponse<String>> uploadPhotoApi(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    @POST("modifyPwd")
    Observable<BaseResponse<Object>> modifyPwd(@Body RequestBody loginReqBody);

    @POST("modifyDeviceName")
    Observable<BaseResponse<DeviceInfoDTO>> modifyDeviceName(@Body RequestBody loginReqBody);

    @POST("modifyBrushheadUseDay")
    Observable<BaseResponse<BrushHeadInfoDTO>> modifyBrushheadUseDay(@Body RequestBody loginReqBody);

    @POST("bindAndUnbind")
    Observable<BaseResponse<Object>> bindAndUnbind(@Body RequestBody loginReqBody);

    @POST("logout")
    Observable<BaseResponse<Object>> logout();

    @POST("switch/changeAccountSwitchStatus")
    Observable<BaseResponse<Object>> changeAccountSwitchStatus(@Body RequestBody loginReqBody);

    @POST("switch/getAccountSwitchList")
    Observable<BaseResponse<List<AllSwitchDTO>>> getAccountSwitchList(@Body RequestBody loginReqBody);

    @POST("changeAccountStatus")
    Observable<BaseResponse<UserInfoBean>> changeAccountStatus(@Body RequestBody loginReqBody);

    @POST("getAccountDevice")
    Observable<BaseResponse<AccountDeviceDTO>> getAccountDevice(@Body RequestBody loginReqBody);

    @GET("v2/device/getAllAccountDevices")
    Observable<BaseResponse<List<AccountDevicesDTO>>> getAccountDevices();

    /**
     * The argument replaces {platform}; for example, "android" requests
     * getBluetoothFilterList/android, with the value URL-encoded by Retrofit.
     */
    @GET("getBluetoothFilterList/{platform}")
    Observable<BaseResponse<List<String>>> getBluetoothFilterList(@Path("platform") String platform);

    @GET("app_pages/toChangeAndScore")
    Observable<BaseResponse<AllTasksDTO>> toChangeAndScore();

    @GET
    Observable<OauthDTO> wXoAuth2(@Url String url, @QueryMap HashMap<String, String> paramsMap);

    @GET
    Observable<WxUserinfoDTO> wXUserinfo(@Url String url, @QueryMap HashMap<String, String> paramsMap);

    @GET
    @Streaming
    Observable<ResponseBody> downFarm(@Url String fileUrl);
}
