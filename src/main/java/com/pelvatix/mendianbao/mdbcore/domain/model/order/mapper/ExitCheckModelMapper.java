/*
 * Wraps the result of an exit check response in an ExitCheckModel; when the response or its data
 * is null, the model comes back with its result unset.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.ExitCheckModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.exitCheck.ExitCheckResponse;

public class ExitCheckModelMapper {

    private ExitCheckModelMapper() {
    }

    public static ExitCheckModel transform(ExitCheckResponse response) {
        ExitCheckModel model = new ExitCheckModel();
        if (response != null && response.getData() != null) {
            model.setResult(response.getData().getResult());
        }
        return model;
    }
}
