/*
 * Gives the menu fragments the loaded menu layout and the current e-menu order session.
 */
package com.pelvatix.mendianbao.v2.emenu.menu;

import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuLayoutModel;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuOrderSession;

public interface EMenuDataSource {
    EMenuLayoutModel getEMenuLayout();

    EMenuOrderSession getEMenuOrderSession();
}
