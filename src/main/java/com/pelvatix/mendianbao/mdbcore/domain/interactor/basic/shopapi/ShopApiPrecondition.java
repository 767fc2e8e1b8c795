package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.shopapi;

import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.BaseShopApiResponse;

/**
 * The shop-centre API's form of Precondition.checkSuccess: a reply that is not a success becomes a
 * RequestFailedException with its resultmsg and resultcode.
 */
public final class ShopApiPrecondition {

    private ShopApiPrecondition() {
    }

    public static <T extends BaseShopApiResponse> T checkSuccess(T response) {
        if (!response.isSuccess()) {
            String code = response.getResultcode() != null ? response.getResultcode() : "";
            throw new RequestFailedException(response.getResultmsg(), code);
        }
        return response;
    }
}
