package com.pelvatix.mendianbao.v2.base.presenter;

/**
 * Presenter that holds its view; the view is dropped on destroy so late callbacks can't reach a
 * screen that is gone.
 */
public abstract class BasePresenter<V> implements Presenter {

    protected V mView;

    public void setView(V view) {
        mView = view;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        mView = null;
    }
}
