/*
 * Observer for the opened serial port whose three callbacks do nothing, so a subclass only
 * overrides the events it handles.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.dahua;

import android_serialport_api.SerialPort;

import io.reactivex.observers.DisposableObserver;

public class ConnectDahuaObserver extends DisposableObserver<SerialPort> {

    @Override
    public void onNext(SerialPort serialPort) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
