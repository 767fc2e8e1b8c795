/*
 * Fetches the terminal language entries, remembers the first one flagged by isYundianPro, then
 * zips the shop language setting with the isYundianPro terminal list, builds a
 * ShopLanguageBundleModel, stores it in mMdbConfig and emits a Boolean. The two steps share state
 * through mSupportLangsStored, which doOnNext writes before flatMap starts the zip, so
 * zipLangSetting sees it. A 404 from the zipped requests turns into false, and other errors from
 * them are rethrown wrapped.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageTerminalModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import retrofit2.HttpException;

public class LanguageDataUseCase extends MdbUseCase<Boolean, Void> {
    private static final String TAG = LanguageDataUseCase.class.getSimpleName();

    /**
     * Written only when a matching entry is found, so with no match it keeps whatever an earlier
     * run of this instance left; read in zipLangSetting.
     */
    private ShopLanguageTerminalDetail mSupportLangsStored;

    public LanguageDataUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // The list size is only a placeholder that createLangZip ignores, so the zip runs once per
        // emitted terminal list.
        return mRepositoryFactory.getCloudRepository()
                .loadShopLanguageTerminal()
                .doOnNext(this::getSupportLangsStored)
                .map(List::size)
                .flatMap(this::createLangZip);
    }

    /**
     * Stops at the first match; an empty list leaves the field untouched.
     */
    private void getSupportLangsStored(List<ShopLanguageTerminalDetail> data) {
        for (ShopLanguageTerminalDetail datum : data) {
            if (datum.isYundianPro()) {
                mSupportLangsStored = datum;
                break;
            }
        }
    }

    /**
     * onErrorResumeNext covers only the zipped requests, not the terminal load in
     * buildUseCaseObservable.
     */
    private Observable<Boolean> createLangZip(int unused) {
        return Observable.zip(
                new GetShopLanguageSettingUseCase(mContext).buildUseCaseObservable(null),
                new GetShopLanguageTerminalsUseCase(mContext).buildUseCaseObservable(null)
                        .flatMap(Observable::fromIterable)
                        .filter(ShopLanguageTerminalModel::isYundianPro)
                        .toList()
                        .toObservable(),
                this::zipLangSetting
        ).onErrorResumeNext(this::onNoRequest);
    }

    // A 404 means the shop has no language setting; any other error is rethrown.
    private ObservableSource<? extends Boolean> onNoRequest(Throwable throwable) throws Exception {
        // Example: an HttpException with code 500, or any non-HTTP error, is rethrown inside a new
        // Exception whose cause is the original.
        if (!(throwable instanceof HttpException) ||
                ((HttpException) throwable).code() != 404) {
            throw new Exception(throwable);
        } else {
            return Observable.just(false);
        }
    }

    // Returns true when the shop has languages set and the stored terminal languages are missing or not covered.
    private Boolean zipLangSetting(List<ShopLanguageModel> shopLanguageSetting,
                                   List<ShopLanguageTerminalModel> shopLanguageTerminals) {
        ShopLanguageBundleModel languageSetting = ShopLanguageBundleModel.fromShopSetting(
                shopLanguageSetting,
                shopLanguageTerminals.isEmpty()
                        ? ""
                        : shopLanguageTerminals.get(0).getValue()
        );
        mMdbConfig.setLanguage(languageSetting);
        Log.d(TAG, "languageSetting: " + languageSetting.getSupportLangs());
        // mMdbConfig was already updated above, even when this returns false. Example: a null or
        // empty setting gives false; a non-empty setting with nothing stored gives true; stored
        // languages already contained give false.
        return !(shopLanguageSetting == null
                || shopLanguageSetting.isEmpty()
                || (mSupportLangsStored != null
                && languageSetting.containsLangs(mSupportLangsStored.getValue())));
    }
}
