/*
 * Retrofit endpoints for syncing brush records: fetching a list of newer timestamps, pulling
 * records by update timestamp, and pushing records to get back a list of UploadRecordRspBody. Each
 * body is typed Object and turned into JSON by the Gson converter.
 */
package com.galvirex.health.network.api;

import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.netResponse.UploadRecordRspBody;
import com.galvirex.health.network.base.BaseResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 牙刷记录Api接口
 */

public interface BrushRecordApi
{
    @POST("v2/brushRecord/getNewerTimestampList")
    Observable<BaseResponse<List<Long>>> queryBrushRecordVersionList(@Body Object object);

    @POST("v2/brushRecord/getRecordListByUpdateTimestamp")
    Observable<BaseResponse<List<BrushRecord>>> pullBrushRecordData(@Body Object object);

    @POST("v2/brushRecord/saveRecord")
    Observable<BaseResponse<List<UploadRecordRspBody>>> pushBrushRecordData(@Body Object object);

}
