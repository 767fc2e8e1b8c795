package com.pelvatix.mendianbao.mdbdata.net.shopapi;

import com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu.EmpGetAccessToLoginDianPuResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionResponseV2;

import java.util.Map;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The shop API (app updates, the shop web page's login key). Its paths are chosen here:
 * POST shopapi/checkVersion                form -> {resultcode,resultmsg,data:{records,properties}}
 * POST shopapi/checkVersionV2              JSON {clientType,versionNo,shopID,groupID}
 *                                          -> {resultcode,resultmsg,data:{records:[CheckVersionDataV2]}}
 * POST shopapi/empGetAccessToLoginDianPu   form shopID, shopSecret -> {code,msg,data:{key}}
 */
public interface ShopApiService {

    @FormUrlEncoded
    @POST("shopapi/checkVersion")
    Single<CheckVersionResponse> checkVersion(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("shopapi/empGetAccessToLoginDianPu")
    Single<EmpGetAccessToLoginDianPuResponse> empGetAccessToLoginDianPu(@FieldMap Map<String, String> paramsMap);

    @POST("shopapi/checkVersionV2")
    Single<CheckVersionResponseV2> checkVersion(@Body RequestBody body);
}
