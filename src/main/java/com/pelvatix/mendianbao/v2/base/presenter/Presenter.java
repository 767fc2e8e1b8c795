package com.pelvatix.mendianbao.v2.base.presenter;

/**
 * Lifecycle hooks a screen forwards to its presenter.
 */
public interface Presenter {

    void resume();

    void pause();

    void destroy();
}
