/*
 * Builds the app-wide object graph: a Builder collects the one required AppModule, and the private
 * constructor passes it to initialize. initialize wraps each module factory in DoubleCheck, so
 * every exposed dependency is created lazily on its first request and then reused. The accessor
 * methods only call get() on these cached providers, so all callers share one context, executor
 * set, repository set, service, binding store and POS instance for the life of the component. The
 * shop API repository is the only binding built from a chain of factories: a REST client factory
 * feeds the repository implementation factory, which the module then adapts.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import android.content.Context;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor_Factory;
import com.pelvatix.mendianbao.mdbdata.net.shopapi.RestShopApiClient_Factory;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.mdbdata.repository.saas.SaasRepository;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepository;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepositoryImpl_Factory;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.pelvatix.mendianbao.v2.recvorder.bind.ThirdPartyFoodBindingStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> providerApplicationContextProvider;

  private Provider<ThreadExecutor> providerThreadExecutorProvider;

  private Provider<SingleThreadExecutor> providerSingleThreadExecutorProvider;

  private Provider<ExecutionThread> providerExecutionThreadProvider;

  private Provider<CloudRepository> providerCloudRepositoryProvider;

  private Provider<SaasRepository> providerSaasRepositoryProvider;

  /**
   * Kept as the plain implementation factory rather than a cached provider; the shop API
   * repository binding below is its only consumer, and that binding is itself cached.
   */
  private ShopApiRepositoryImpl_Factory shopApiRepositoryImplProvider;

  private Provider<ShopApiRepository> providerShopApiRepositoryProvider;

  private Provider<MdbService> providerMdbServiceProvider;

  private Provider<ThirdPartyFoodBindingStore> providerThirdPartyFoodBindingStoreProvider;

  private Provider<MdbPos> providerMdbPosProvider;

  /**
   * Private so instances come only from Builder.build(), which guarantees the module is present
   * before initialize reads it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers; nothing is constructed here, because DoubleCheck defers each factory's
   * get() until the first accessor call. Order matters only where one provider is an input to
   * another: the implementation factory must exist before the repository provider that takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providerApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProviderApplicationContextFactory.create(builder.appModule));
    // The executor bindings receive their underlying sources here: a JobExecutor factory, and a
    // constructor reference that builds a new SingleThreadExecutor whenever the module asks for
    // one.
    this.providerThreadExecutorProvider =
        DoubleCheck.provider(
            AppModule_ProviderThreadExecutorFactory.create(
                builder.appModule, JobExecutor_Factory.create()));
    this.providerSingleThreadExecutorProvider =
        DoubleCheck.provider(
            AppModule_ProviderSingleThreadExecutorFactory.create(
                builder.appModule, SingleThreadExecutor::new));
    this.providerExecutionThreadProvider =
        DoubleCheck.provider(
            AppModule_ProviderExecutionThreadFactory.create(builder.appModule));
    this.providerCloudRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProviderCloudRepositoryFactory.create(builder.appModule));
    this.providerSaasRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProviderSaasRepositoryFactory.create(builder.appModule));
    this.shopApiRepositoryImplProvider =
        ShopApiRepositoryImpl_Factory.create(RestShopApiClient_Factory.create());
    this.providerShopApiRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProviderShopApiRepositoryFactory.create(
                builder.appModule, shopApiRepositoryImplProvider));
    this.providerMdbServiceProvider =
        DoubleCheck.provider(AppModule_ProviderMdbServiceFactory.create(builder.appModule));
    this.providerThirdPartyFoodBindingStoreProvider =
        DoubleCheck.provider(
            AppModule_ProviderThirdPartyFoodBindingStoreFactory.create(builder.appModule));
    this.providerMdbPosProvider =
        DoubleCheck.provider(AppModule_ProviderMdbPosFactory.create(builder.appModule));
  }

  /**
   * Empty body: no fields of the app are set through this component.
   */
  @Override
  public void inject(App app) {}

  /**
   * Each accessor below returns the same instance on every call; only the first call runs the
   * module factory.
   */
  @Override
  public Context context() {
    return providerApplicationContextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return providerThreadExecutorProvider.get();
  }

  @Override
  public ExecutionThread executionThread() {
    return providerExecutionThreadProvider.get();
  }

  @Override
  public SingleThreadExecutor singleThreadExecutor() {
    return providerSingleThreadExecutorProvider.get();
  }

  @Override
  public CloudRepository cloudRepository() {
    return providerCloudRepositoryProvider.get();
  }

  @Override
  public SaasRepository saasRepository() {
    return providerSaasRepositoryProvider.get();
  }

  @Override
  public ShopApiRepository shopApiRepository() {
    return providerShopApiRepositoryProvider.get();
  }

  @Override
  public MdbService mdbService() {
    return providerMdbServiceProvider.get();
  }

  @Override
  public ThirdPartyFoodBindingStore thirdPartyFoodBindingStore() {
    return providerThirdPartyFoodBindingStoreProvider.get();
  }

  @Override
  public MdbPos mdbPos() {
    return providerMdbPosProvider.get();
  }

  /**
   * Call appModule(...) before build(); it is the only input the component needs.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming AppModule when no module was supplied,
     * instead of letting initialize read a null field.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null right here rather than at build(); a second call replaces the
     * module from the first.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
