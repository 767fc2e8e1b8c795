/*
 * Gives access to an OrderSession; implementers decide which session is returned.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;

public interface OrderDataSource {
    OrderSession getOrderSession();
}
