/*
 * Dagger Factory for the Context binding. get() calls provideInstance, which calls
 * proxyProviderApplicationContext, which calls AppModule.providerApplicationContext(). The factory
 * keeps no instance, so each get() calls the module again.
 */
package com.pelvatix.mendianbao.v2.dragger.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProviderApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProviderApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AppModule module) {
    return proxyProviderApplicationContext(module);
  }

  // Equivalent to the constructor, so a component can create the factory without naming it.
  public static AppModule_ProviderApplicationContextFactory create(AppModule module) {
    return new AppModule_ProviderApplicationContextFactory(module);
  }

  public static Context proxyProviderApplicationContext(AppModule instance) {
    // A null from the module throws NullPointerException with this message instead of entering the
    // graph.
    return Preconditions.checkNotNull(instance.providerApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
