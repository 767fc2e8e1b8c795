package com.pelvatix.mendianbao.common.interactor;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * A unit of work: builds an Observable, runs it on the thread executor and delivers the results on
 * the post-execution thread. Every observer passed to execute is kept until dispose().
 */
public abstract class UseCase<T, P> {

    private final ThreadExecutor mThreadExecutor;
    private final ExecutionThread mPostExecutionThread;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public UseCase(ThreadExecutor threadExecutor, ExecutionThread postExecutionThread) {
        mThreadExecutor = threadExecutor;
        mPostExecutionThread = postExecutionThread;
    }

    public abstract Observable<T> buildUseCaseObservable(P params);

    public void execute(DisposableObserver<T> observer, P params) {
        Observable<T> observable = buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler());
        mDisposables.add(observable.subscribeWith(observer));
    }

    public void dispose() {
        if (!mDisposables.isDisposed()) {
            mDisposables.clear();
        }
    }
}
