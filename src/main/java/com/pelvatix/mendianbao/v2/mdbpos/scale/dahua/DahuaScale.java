/*
 * Connects to a serial scale and reads from it through two use cases that share one single-thread
 * executor. connect stores the SerialPort once opening succeeds. getReading passes whatever port
 * is stored at call time. disconnect closes the port and clears it, so a reading taken before a
 * successful connect, or after disconnect, fails with ScaleNotInitializedException.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.dahua;

import android_serialport_api.SerialPort;

import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.v2.mdbpos.scale.OnScaleConnectListener;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ReadScaleObserver;
import com.pelvatix.mendianbao.v2.mdbpos.scale.Scale;

public class DahuaScale implements Scale {

    private SerialPort mSerialPort;

    private ThreadExecutor mThreadExecutor = new SingleThreadExecutor();

    ConnectDahuaUseCase mConnectDahuaUseCase = new ConnectDahuaUseCase(mThreadExecutor);
    GetDahuaReadingUseCase mGetDahuaReadingUseCase = new GetDahuaReadingUseCase(mThreadExecutor);

    @Override
    public void connect(String com, OnScaleConnectListener listener) {
        mConnectDahuaUseCase.execute(new ConnectDahuaObserver() {
            @Override
            public void onNext(SerialPort serialPort) {
                super.onNext(serialPort);
                // The port is stored before onSuccess, so a listener that asks for a reading at
                // once already finds it.
                mSerialPort = serialPort;
                listener.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onError(e);
            }
        }, ConnectDahuaUseCase.Params.forCom(com));
    }

    @Override
    public void getReading(ReadScaleObserver observer, int unit) {
        mGetDahuaReadingUseCase.execute(observer, GetDahuaReadingUseCase.Params.forScale(mSerialPort, unit));
    }

    @Override
    public void disconnect() {
        if (mSerialPort != null) {
            mSerialPort.close();
            // Clearing the field makes a second disconnect a no-op.
            mSerialPort = null;
        }
    }

}
