/*
 * Scale-reading observer with empty callbacks, so callers override only the events they need and
 * may dispose it.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale;

import io.reactivex.observers.DisposableObserver;

public class ReadScaleObserver extends DisposableObserver<ScaleReading> {

    @Override public void onNext(ScaleReading scaleReading) {

    }

    @Override public void onError(Throwable e) {

    }

    @Override public void onComplete() {

    }
}
