/*
 * Dagger component carrying ActivityScope; it takes its bindings from AppComponent and fills the
 * injected field of a CacheIntentService.
 */
package com.pelvatix.mendianbao.v2.cache;

import com.pelvatix.mendianbao.v2.dragger.ActivityScope;
import com.pelvatix.mendianbao.v2.dragger.application.AppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface CacheIntentComponent {

    void inject(CacheIntentService service);
}
