/*
 * Fetches the terminal language details and swaps a null list for an empty one. It then saves that
 * list to the cache and only afterwards maps it to models. The flatMap combiner discards the
 * save's count, so the emitted models come from exactly the details that were saved. No value
 * comes through if the save emits nothing.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageTerminalModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The language settings of the shop's terminals, from the server; they replace the cached ones.
 */
public class GetShopLanguageTerminalsUseCase extends MdbUseCase<List<ShopLanguageTerminalModel>, Void> {

    public GetShopLanguageTerminalsUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<ShopLanguageTerminalModel>> buildUseCaseObservable(Void unused) {
        // Because of the empty-list fallback, neither the save nor transform ever gets null; when
        // the server sends no list, the save is called with an empty one.
        return mRepositoryFactory.getCloudRepository().getShopLanguageTerminals()
                .map(Precondition::checkSuccess)
                .map(response -> response.getShopLanguageTerminalsDetailList() != null
                        ? response.getShopLanguageTerminalsDetailList()
                        : new ArrayList<ShopLanguageTerminalDetail>())
                .flatMap(details -> mRepositoryFactory.getCloudRepository().saveShopLanguageTerminal(details),
                        (details, count) -> details)
                .map(GetShopLanguageTerminalsUseCase::transform);
    }

    /**
     * Copies the twelve fields of each detail one by one into a new model, keeping list order; an
     * empty list gives an empty result.
     */
    private static List<ShopLanguageTerminalModel> transform(List<ShopLanguageTerminalDetail> details) {
        List<ShopLanguageTerminalModel> models = new ArrayList<>();
        for (ShopLanguageTerminalDetail detail : details) {
            ShopLanguageTerminalModel model = new ShopLanguageTerminalModel();
            model.setGroupID(detail.getGroupID());
            model.setShopID(detail.getShopID());
            model.setCheckoutPrintBillTerminalSetting(detail.getCheckoutPrintBillTerminalSetting());
            model.setValueCn(detail.getValueCn());
            model.setCode(detail.getCode());
            model.setValueEn(detail.getValueEn());
            model.setKitchenPrintBillTerminalSetting(detail.getKitchenPrintBillTerminalSetting());
            model.setName(detail.getName());
            model.setAction(detail.getAction());
            model.setDetailCheckoutPrintBillTerminalSetting(detail.getDetailCheckoutPrintBillTerminalSetting());
            model.setPreCheckoutPrintBillTerminalSetting(detail.getPreCheckoutPrintBillTerminalSetting());
            model.setValue(detail.getValue());
            models.add(model);
        }
        return models;
    }
}
