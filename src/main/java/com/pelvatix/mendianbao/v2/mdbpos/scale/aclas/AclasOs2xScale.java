/*
 * Connects to a scale on a serial port and reads weights through two use cases built on one shared
 * single-thread executor. connect first drops any open scale, then stores the new one when the
 * connection succeeds. getReading passes whatever scale is stored at call time, so a read issued
 * before connect succeeds fails with ScaleNotInitializedException. disconnect and setZero act only
 * while a scale is stored.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.aclas;

import norlavio.AclasScale;

import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.v2.mdbpos.scale.OnScaleConnectListener;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ReadScaleObserver;
import com.pelvatix.mendianbao.v2.mdbpos.scale.Scale;

public class AclasOs2xScale implements Scale {

    private ThreadExecutor mThreadExecutor = new SingleThreadExecutor();
    private ConnectAclasUseCase mConnectAclasUseCase = new ConnectAclasUseCase(mThreadExecutor);
    private GetAclasReadingUseCase mGetAclasReadingUseCase = new GetAclasReadingUseCase(mThreadExecutor);

    private AclasScale mAclasScale;

    @Override public void getReading(ReadScaleObserver observer, int unit) {
        mGetAclasReadingUseCase.execute(observer, GetAclasReadingUseCase.Params.forScale(mAclasScale, unit));
    }

    @Override public void connect(String com, OnScaleConnectListener listener) {
        // Closes and clears the previous scale before opening a new one. The listener must be
        // non-null, as both callbacks call it directly.
        disconnect();
        mConnectAclasUseCase.execute(new ConnectAclasObserver() {
            @Override public void onNext(AclasScale aclasScale) {
                super.onNext(aclasScale);
                mAclasScale = aclasScale;
                listener.onSuccess();
            }

            @Override public void onError(Throwable e) {
                super.onError(e);
                listener.onError(e);
            }
        }, ConnectAclasUseCase.Params.forCom(com));
    }

    /**
     * A failing close is only logged; finally clears the field either way, so a later connect
     * starts fresh.
     */
    @Override public void disconnect() {
        if (mAclasScale != null) {
            try {
                mAclasScale.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mAclasScale = null;
            }
        }
    }

    public void setZero() {
        if (mAclasScale != null) {
            try {
                mAclasScale.SetZero();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
