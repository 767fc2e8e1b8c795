/*
 * Observer for the connected ScaleManager whose three callbacks do nothing, so a subclass only
 * overrides the events it handles.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.sunmiS2;

import com.sunmi.scalelibrary.ScaleManager;

import io.reactivex.observers.DisposableObserver;

public class ConnectSunmiS2Observer extends DisposableObserver<ScaleManager> {
    @Override
    public void onNext(ScaleManager scaleManager) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
