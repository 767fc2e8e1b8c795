/*
 * Marks a screen that owns a presenter, letting base classes reach it.
 */
package com.pelvatix.mendianbao.v2.base.ui;

import com.pelvatix.mendianbao.v2.base.presenter.Presenter;

public interface HasPresenter<T extends Presenter> {

    T getPresenter();
}
