/*
 * Declares the shop-center calls as RxJava Singles: a version check built from a params object, an
 * employee login-access request, and a second version check that sends a prebuilt request body and
 * yields the V2 response type.
 */
package com.pelvatix.mendianbao.mdbdata.repository.shopcenter;

import com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu.EmpGetAccessToLoginDianPuParams;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu.EmpGetAccessToLoginDianPuResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionParams;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionResponseV2;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface ShopApiRepository {
    Single<CheckVersionResponse> checkVersion(CheckVersionParams params);

    Single<EmpGetAccessToLoginDianPuResponse> empGetAccessToLoginDianPu(EmpGetAccessToLoginDianPuParams params);

    /**
     * Overloads checkVersion by argument type, so callers pick the V1 or V2 response by passing
     * params or a RequestBody.
     */
    Single<CheckVersionResponseV2> checkVersion(@Body RequestBody body);
}
