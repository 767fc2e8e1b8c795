/*
 * Provides the application-level bindings, each scoped @Singleton so that one instance is kept per
 * component. Most methods return the App, or an object from App's static getters; the cloud and
 * SaaS repositories come from MdbService's repository factory. The last three methods bind an
 * interface to a type that Dagger builds itself, so those types need injectable constructors. Each
 * static getter is read when its binding is first requested, not when the module is built.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import android.content.Context;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.mdbdata.repository.saas.SaasRepository;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepository;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepositoryImpl;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.pelvatix.mendianbao.v2.recvorder.bind.ThirdPartyFoodBindingStore;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    private final App mApp;


    public AppModule(App app) {
        this.mApp = app;
    }

    /**
     * Expose the application to dependents in the graph.
     */
    @Provides
    @Singleton
    Context providerApplicationContext() {
        // The application object serves as the Context, so it outlives any activity that receives
        // it.
        return mApp;
    }

    @Provides
    @Singleton
    ExecutionThread providerExecutionThread() {
        // Returns the UiThread singleton. The @Singleton scope here only caches that same
        // instance.
        return UiThread.getInstance();
    }

    @Provides
    @Singleton
    CloudRepository providerCloudRepository() {
        return App.getMdbService().getRepositoryFactory().getCloudRepository();
    }

    @Provides
    @Singleton
    SaasRepository providerSaasRepository() {
        // Read through App.getMdbService() directly, not through the injected MdbService binding
        // below.
        return App.getMdbService().getRepositoryFactory().getSaasRepository();
    }

    @Provides
    @Singleton
    MdbService providerMdbService() {
        return App.getMdbService();
    }

    @Provides
    @Singleton
    ThirdPartyFoodBindingStore providerThirdPartyFoodBindingStore() {
        return App.getThirdPartyFoodBindingStore();
    }

    @Provides
    @Singleton
    MdbPos providerMdbPos() {
        return App.getMdbPos();
    }

    @Provides
    @Singleton
    ShopApiRepository providerShopApiRepository(ShopApiRepositoryImpl shopApiRepositoryImpl) {
        // Binds the ShopApiRepository interface to ShopApiRepositoryImpl, which Dagger constructs
        // through its injectable constructor.
        return shopApiRepositoryImpl;
    }

    @Provides
    @Singleton
    SingleThreadExecutor providerSingleThreadExecutor(SingleThreadExecutor singleThreadExecutor) {
        // Takes a SingleThreadExecutor parameter and returns it unchanged as the binding's value.
        return singleThreadExecutor;
    }

    @Provides
    @Singleton
    ThreadExecutor providerThreadExecutor(JobExecutor jobExecutor) {
        // Binds ThreadExecutor to JobExecutor, which Dagger builds through its injectable
        // constructor.
        return jobExecutor;
    }
}
