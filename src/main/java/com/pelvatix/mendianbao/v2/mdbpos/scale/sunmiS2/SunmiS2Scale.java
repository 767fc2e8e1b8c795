/*
 * Connects to the scale service, keeps the connected ScaleManager, and uses it for readings and
 * taring. Two counters guard connect against late answers. Each connect takes a new generation
 * number and disconnect records the current one, so a manager that arrives after a newer connect
 * or after a disconnect is not stored. Unlike the serial scale class, this class does not
 * implement Scale.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.sunmiS2;

import android.content.Context;
import android.os.RemoteException;

import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.v2.mdbpos.R;
import com.pelvatix.mendianbao.v2.mdbpos.scale.OnScaleConnectListener;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ReadScaleObserver;
import com.pelvatix.mendianbao.v2.mdbpos.util.ToastUtil;
import com.sunmi.scalelibrary.ScaleManager;

public class SunmiS2Scale {

    private ScaleManager mScaleManager;
    private Context mContext;
    private int mConnectGeneration;
    private int mDisconnectGeneration;

    private ThreadExecutor mThreadExecutor = new SingleThreadExecutor();
    ConnectSunmiS2UseCase mConnectSunmiS2UseCase = new ConnectSunmiS2UseCase(mThreadExecutor);
    GetSunmiS2ReadingUseCase mGetSunmiS2ReadingUseCase = new GetSunmiS2ReadingUseCase(mThreadExecutor);

    public void connect(Context context, OnScaleConnectListener listener) {
        this.mContext = context;
        final int generation = ++mConnectGeneration;
        mConnectSunmiS2UseCase.execute(new ConnectSunmiS2Observer() {
            @Override
            public void onNext(ScaleManager scaleManager) {
                super.onNext(scaleManager);
                // Connect 1 then disconnect: the answer's generation 1 equals
                // mDisconnectGeneration 1, so it is stale and, with both counters at 1, destroyed.
                // Connect 1 then connect 2: answer 1 differs from 2 and is dropped, but it is kept
                // alive for connect 2.
                if (generation != mConnectGeneration || generation == mDisconnectGeneration) {
                    // The scale manager is one shared instance, so a late answer releases it only
                    // when no newer connect uses it.
                    if (mConnectGeneration == mDisconnectGeneration) {
                        scaleManager.onDestroy();
                    }
                    return;
                }
                // A different manager held from an earlier connect is destroyed before it is
                // replaced. The same instance is left alone, since destroying it would break the
                // manager being stored.
                if (mScaleManager != null && mScaleManager != scaleManager) {
                    mScaleManager.onDestroy();
                }
                mScaleManager = scaleManager;
                listener.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Errors reach the listener without any generation check.
                super.onError(e);
                listener.onError(e);
            }
        }, ConnectSunmiS2UseCase.Params.forContext(context));
    }

    public void getReading(ReadScaleObserver observer, int unit) {
        if (mGetSunmiS2ReadingUseCase != null) {
            // Each call disposes the previous reading use case and starts a fresh one with the
            // manager stored now. A null manager makes that reading fail with
            // ScaleNotInitializedException.
            mGetSunmiS2ReadingUseCase.dispose();
        }
        mGetSunmiS2ReadingUseCase = new GetSunmiS2ReadingUseCase(mThreadExecutor);
        mGetSunmiS2ReadingUseCase.execute(observer, GetSunmiS2ReadingUseCase.Params.forScale(mScaleManager, unit));
    }

    public void disconnect() {
        mDisconnectGeneration = mConnectGeneration;
        if (mScaleManager != null) {
            mScaleManager.onDestroy();
            mScaleManager = null;
        }
    }

    public void peel() {
        if (mScaleManager != null) {
            try {
                mScaleManager.tare();
                // mContext is set by connect before mScaleManager can be stored, so this toast
                // uses the context of the latest connect.
                ToastUtil.showToast(mContext, R.string.caption_scale_peel_success);
            } catch (RemoteException e) {
                e.printStackTrace();
                ToastUtil.showToast(mContext, R.string.caption_scale_peel_fail);
            }
        }
    }
}
