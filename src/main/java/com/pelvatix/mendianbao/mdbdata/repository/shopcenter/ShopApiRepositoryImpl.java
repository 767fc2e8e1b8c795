/*
 * Implements the repository by forwarding each call to the service held by a RestShopApiClient.
 * Params objects are unwrapped through getParams() before sending, while the RequestBody variant
 * passes its body straight through. Each method returns the service's Single unchanged, so
 * scheduling, retries and error handling are left to whoever subscribes.
 */
package com.pelvatix.mendianbao.mdbdata.repository.shopcenter;

import com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu.EmpGetAccessToLoginDianPuParams;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu.EmpGetAccessToLoginDianPuResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionParams;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionResponseV2;
import com.pelvatix.mendianbao.mdbdata.net.shopapi.RestShopApiClient;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ShopApiRepositoryImpl implements ShopApiRepository {

  private RestShopApiClient mRestClient;

  @Inject
  public ShopApiRepositoryImpl(RestShopApiClient mRestClient) {
    this.mRestClient = mRestClient;
  }

  /**
   * Builds its own client, for callers that create the repository without the injection graph.
   */
  public ShopApiRepositoryImpl() {
    this.mRestClient = new RestShopApiClient();
  }

  @Override
  public Single<CheckVersionResponse> checkVersion(CheckVersionParams params) {
    // The service is fetched from the client on each call rather than cached in a field.
    return mRestClient.getShopApiService()
        .checkVersion(params.getParams());
  }

  @Override
  public Single<EmpGetAccessToLoginDianPuResponse> empGetAccessToLoginDianPu(
      EmpGetAccessToLoginDianPuParams params) {
    return mRestClient.getShopApiService()
        .empGetAccessToLoginDianPu(params.getParams());
  }

  @Override
  public Single<CheckVersionResponseV2> checkVersion(RequestBody body) {
    return mRestClient.getShopApiService()
        .checkVersion(body);
  }
}
