/*
 * Lets a child page ask its host page to reload the sold-out data.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.fragment;

/**
 * 沽清数据源.
 */

public interface SoldOutDataSource {

    void updateSoldOutDataSource();
}
