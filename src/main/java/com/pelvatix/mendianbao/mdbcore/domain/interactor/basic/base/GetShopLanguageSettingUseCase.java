/*
 * Makes one server call with no params and no cache. It checks success, then copies each detail
 * into a new model with its five language fields, keeping the order of the server's list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageSettingDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageSettingResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages set up for the shop, its main language first.
 */
public class GetShopLanguageSettingUseCase extends MdbUseCase<List<ShopLanguageModel>, Void> {

    public GetShopLanguageSettingUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<ShopLanguageModel>> buildUseCaseObservable(Void unused) {
        return mRepositoryFactory.getCloudRepository().getShopLanguageSettings()
                .map(Precondition::checkSuccess)
                .map(GetShopLanguageSettingUseCase::transform);
    }

    /**
     * A null detail list gives an empty list rather than an error, so the caller always receives a
     * list; success has already been checked before this runs.
     */
    private static List<ShopLanguageModel> transform(ShopLanguageSettingResponse response) {
        List<ShopLanguageModel> models = new ArrayList<>();
        if (response.getShopLanguageSettingDetailList() == null) {
            return models;
        }
        // Each detail becomes a new model at the same position, so whatever the server puts first
        // stays first.
        for (ShopLanguageSettingDetail detail : response.getShopLanguageSettingDetailList()) {
            ShopLanguageModel model = new ShopLanguageModel();
            model.setLangKey(detail.getLangKey());
            model.setLangValue(detail.getLangValue());
            model.setLangStandard(detail.getLangStandard());
            model.setLangCn(detail.getLangCn());
            model.setLangEn(detail.getLangEn());
            models.add(model);
        }
        return models;
    }
}
