/*
 * Supplies a fixed Activity to the activity graph. activity() returns the instance given to the
 * constructor, scoped to ActivityScope.
 */
package com.pelvatix.mendianbao.v2.dragger.activity;

import android.app.Activity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

  private final Activity mActivity;

  public ActivityModule(Activity activity) {
    this.mActivity = activity;
  }

  /**
   * Expose the activity to dependents in the graph.
   */
  @Provides
  @ActivityScope
  @SuppressWarnings("unused")
  Activity activity() {
    return mActivity;
  }
}
