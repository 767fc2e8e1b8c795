/*
 * Declares an activity-scoped Dagger component that depends on AppComponent and gets its Activity
 * from ActivityModule.
 */
package com.pelvatix.mendianbao.v2.dragger.activity;

import android.app.Activity;

import com.pelvatix.mendianbao.v2.dragger.application.AppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class})
public interface ActivityComponent {

  Activity activity();

}
