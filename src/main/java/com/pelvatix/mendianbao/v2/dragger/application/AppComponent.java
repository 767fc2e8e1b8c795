/*
 * Defines the application-wide singleton Dagger graph, built from AndroidInjectionModule and
 * AppModule. inject(App) fills the App instance's injected members. The other methods expose the
 * executors, the application Context, the repositories, MdbService, the food-binding store and
 * MdbPos, so that dependent components such as ActivityComponent can obtain them.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import android.content.Context;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.mdbdata.repository.saas.SaasRepository;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepository;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.pelvatix.mendianbao.v2.recvorder.bind.ThirdPartyFoodBindingStore;

import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class})
public interface AppComponent {

  void inject(App application);

  SingleThreadExecutor singleThreadExecutor();

  ThreadExecutor threadExecutor();

  ExecutionThread executionThread();

  // Resolves to the App instance passed to AppModule, never to an activity.
  Context context();

  CloudRepository cloudRepository();

  SaasRepository saasRepository();

  ShopApiRepository shopApiRepository();

  MdbService mdbService();

  ThirdPartyFoodBindingStore thirdPartyFoodBindingStore();

  MdbPos mdbPos();
}
