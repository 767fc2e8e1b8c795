/*
 * Fetches a login key for the current shop and turns it into a shop-center web address that the
 * view loads. The constructor builds the use case with its own repository and executors and keeps
 * the requested page. init starts the request with the shop id and secret from Config, and the
 * inner observer either loads the built URL or passes the error to ErrorUtil. destroy disposes the
 * use case, so a pending result no longer reaches the view.
 */
package com.pelvatix.mendianbao.v2.more.shopsetting.presenter;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.shopapi.EmpGetAccessToLoginDianPuUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepositoryImpl;
import com.pelvatix.mendianbao.v2.base.presenter.BasePresenter;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.misc.Config;
import com.pelvatix.mendianbao.v2.more.shopsetting.ui.ShopSettingView;

public class ShopSettingPresenter extends BasePresenter <ShopSettingView> {
  private static final String LOG_TAG = "ShopSettingPresenter";

  private static final String SHOP_CENTER = "http://shop-center.example/saasEmpToDianpuLogin.ajax";
  private static final String SHOP_CENTER_DOHKO = "http://test.shop-center.example/saasEmpToDianpuLogin.ajax";
  private EmpGetAccessToLoginDianPuUseCase mEmpGetAccessToLoginDianPuUseCase;
  /**
   * Page name, passed through unchanged as the page query parameter.
   */
  private String mPage;

  public ShopSettingPresenter(String page) {
    ShopApiRepositoryImpl shopApiRepository = new ShopApiRepositoryImpl();
    mEmpGetAccessToLoginDianPuUseCase = new EmpGetAccessToLoginDianPuUseCase(new JobExecutor(),
        UiThread.getInstance(),
        shopApiRepository);
    mPage = page;
  }

  public void init() {
    // setView must run before this, because both observer callbacks use mView.
    mEmpGetAccessToLoginDianPuUseCase.execute(new ShopSettingObserver(),
        EmpGetAccessToLoginDianPuUseCase.forShop(Config.getInstance().getShopId(),
            Config.getInstance().getShopSecret()));
  }

  @Override
  public void destroy() {
    super.destroy();
    // Disposing after super.destroy ends the running request, so onNext or onError will not call
    // into a view that is gone.
    mEmpGetAccessToLoginDianPuUseCase.dispose();
  }

  private final class ShopSettingObserver extends DefaultObserver<String> {

    @Override
    public void onNext(String key) {
      super.onNext(key);
      mView.loadUrl(buildUrl(key));
    }

    @Override
    public void onError(Throwable t) {
      super.onError(t);
      ErrorUtil.handle(mView.getContext(), t);
    }

    /**
     * The base address is chosen by whether the configured environment equals ENV_ONLINE and is
     * passed through MdbConfig.onWebServer. Then the query is appended; for example, key abc and
     * page setGuide give ?key=abc&page=setGuide.
     */
    private String buildUrl(String key) {
      // Environment 0 is the release environment
      String url = MdbConfig.onWebServer(Config.getInstance().getEnv() == Config.ENV_ONLINE ? SHOP_CENTER : SHOP_CENTER_DOHKO);
      url = url + "?key=" + key + "&page=" + mPage;

      return url;
    }
  }
}
