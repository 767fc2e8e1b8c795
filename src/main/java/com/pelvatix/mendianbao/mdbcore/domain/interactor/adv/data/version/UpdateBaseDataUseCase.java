/*
 * Refreshes stale base data. It fetches the cloud list of data versions and the locally stored
 * list, works out which message types to reload, runs one cache-invalidating use case for each,
 * and finally stores the cloud version records locally. The instance keeps state between the steps
 * of one build: checkDate is set at the start and read by needUpdate, and mCloudRecords is
 * captured from the cloud response and read when saving. The emitted Integer comes from
 * saveBaseDataVersionRecords, not from the update counts.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.version;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetChannelListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetDepartmentListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetEBookListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPayTypeListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPrinterListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetShopInfoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetShopParamUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base.GetDeviceParamsUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.BaseDataVersionInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.BaseDataVersionInfoMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class UpdateBaseDataUseCase extends MdbUseCase<Integer, UpdateBaseDataUseCase.Params> {

    private static final String LOG_TAG = "UpdateBaseDataUseCase";

    /**
     * Kept so that updateCloud can construct a new nested use case for each message type.
     */
    private Context mContext;
    /**
     * Raw records from the latest cloud version response. They are set in doOnNext and saved only
     * after every update has finished.
     */
    private List<BaseDataVersionRecord> mCloudRecords;
    /**
     * Reset on every build, to true when params is null. When false, needUpdate treats every type
     * found in both lists as stale.
     */
    private boolean checkDate;

    public UpdateBaseDataUseCase(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(@Nullable Params params) {
        final CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        // Stays empty when the config has no shop info, and is passed to the version query as is.
        String shopId = "";
        String groupId = "";
        if (params != null) {
            checkDate = params.mCheckDate;
        } else {
            checkDate = true;
        }

        if (mMdbConfig.getShopInfo() != null) {
            shopId = mMdbConfig.getShopInfo().getShopId();
            groupId = mMdbConfig.getShopInfo().getGroupId();
        }

        // Zip waits for both the cloud and the local version lists, then passes them to
        // checkUpdate, which returns the list of message types to refresh.
        return Observable.zip(
                cloudRepository.getBaseDataVersionLst(shopId, groupId)
                        .map(Precondition::checkSuccess)
                        .map(Precondition::checkDataRecordsNotNull)
                        .doOnNext(response -> mCloudRecords = response.getData().getRecords())
                        .map(BaseDataVersionInfoMapper::transform),

                cloudRepository.loadBaseDataVersionRecords()
                        .map(BaseDataVersionInfoMapper::transformCloud),

                this::checkUpdate)
            .flatMap(Observable::fromIterable)
            .flatMap(this::updateCloud)
            .toList()
            .toObservable()
            .doOnNext(updateResult ->
                    Log.v(LOG_TAG, "buildUseCaseObservable(): updateResult = " + updateResult))
            .flatMap(updateResult -> {
                List<BaseDataVersionRecord> records = mCloudRecords; // TODO Should we check result?
                return cloudRepository.saveBaseDataVersionRecords(records);
            });
    }

    /**
     * Check msgType list to update from Cloud to local
     *
     * @param cloudInfoModels Cloud base data version info
     * @param localInfoModels Local base data version info
     */
    private List<String> checkUpdate(
        List<BaseDataVersionInfoModel> cloudInfoModels,
        List<BaseDataVersionInfoModel> localInfoModels) {
        // Ordered list of message types to refresh, in the order they are found.
        List<String> needUpdateMsgTypeList = new ArrayList<>();
        // Each cloud entry is matched against local entries by msgType. The example cloud {402,
        // "200"} against local {402, "100"} with checkDate on gives needUpdate true, so the list
        // becomes [402, 410], and then [402, 410, 401, 482] after the fixed additions.
        for (BaseDataVersionInfoModel cloudInfo : cloudInfoModels) {
            boolean isLocalDb = true;
            for (BaseDataVersionInfoModel localInfo : localInfoModels) {
                if (cloudInfo.getMsgType().equals(localInfo.getMsgType())) {
                    isLocalDb = false;
                    Log.v(LOG_TAG, "checkSaasUpdate(): Checking msgType = " + localInfo.getMsgType());
                    if (needUpdate(cloudInfo.getLastUpdateTime(), localInfo.getLastUpdateTime())) {
                        if (!needUpdateMsgTypeList.contains(cloudInfo.getMsgType())) {
                            needUpdateMsgTypeList.add(cloudInfo.getMsgType());
                        }

                        // Any stale matched type also pulls in 410, which updateCloud routes to
                        // GetFoodListUseCase. The contains check keeps it from being added twice.
                        if (!needUpdateMsgTypeList.contains("410")) {
                            needUpdateMsgTypeList.add("410");
                        }
                    }
                    // Only the first local entry with the same msgType is compared.
                    break;
                }
            }
            // A cloud type with no local entry is always added, with no time comparison.
            if (isLocalDb) {
                needUpdateMsgTypeList.add(cloudInfo.getMsgType());
            }
        }

        // 401 and 482 are appended on every run, so the returned list is never empty and those two
        // types are always refreshed.
        if (!needUpdateMsgTypeList.contains("401")) {
            needUpdateMsgTypeList.add("401");
        }

        if (!needUpdateMsgTypeList.contains("482")){
            needUpdateMsgTypeList.add("482");
        }


        Log.v(LOG_TAG, "checkCloudUpdate(): updateList = " + needUpdateMsgTypeList);
        return needUpdateMsgTypeList;
    }

    /**
     * Compare the update time as long to check if need to update
     *
     * @param cloudUpdateTime Cloud update time in String
     * @param localUpdateTime Local update time in String
     * @return True if need to update
     */
    private boolean needUpdate(@NonNull String cloudUpdateTime, @NonNull String localUpdateTime) {
        // checkDate false forces a refresh regardless of the times.
        if (!checkDate) {
            return true;
        }
        // A missing time on either side counts as stale.
        if (TextUtils.isEmpty(cloudUpdateTime) || TextUtils.isEmpty(localUpdateTime)) {
            return true;
        }
        try {
            long cloud = Long.parseLong(cloudUpdateTime);
            long local = Long.parseLong(localUpdateTime);
            // The comparison is strict: "200" against "100" returns true, while equal values such
            // as "100" and "100" return false.
            boolean needUpdate = cloud > local;
            Log.v(LOG_TAG,
                "needUpdate(): needUpdate = " + needUpdate + ", cloud = " + cloud + ", local = " +
                    local);
            return needUpdate;
        } catch (NumberFormatException e) {
            Log.e(LOG_TAG, "needUpdate(): Parse time failed, " + e);
            return true;
        }
    }

    /**
     * Builds a new use case for the given type, invalidates its cache and maps the result to a
     * count. Single-object results give 1 or 0 according to nullness, and list results give their
     * size.
     */
    private Observable<Integer> updateCloud(String msgType) {
        Log.v(LOG_TAG, "updateCloud(): updating " + msgType);
        switch (msgType) {
            case "401": // Shop info
                return new GetShopInfoUseCase(mContext)
                    .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                    .map(model -> model != null ? 1 : 0);
            case "410":
                return new GetFoodListUseCase(mContext)
                    .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                    .map(foodBundle -> foodBundle.getFoodList().size());
            case "402": // EBook
                return new GetEBookListUseCase(mContext)
                    .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                    .map(ebooks -> ebooks.size());
            case "487":
                return new GetPrinterListUseCase(mContext)
                    .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                    .map(printers -> printers.size());
            case "412":
                return new GetOrderNoteListUseCase(mContext)
                    .buildUseCaseObservable(GetOrderNoteListUseCase.Params.INVALIDATE_CACHE)
                    .map(gradeNotes -> gradeNotes.size());
            case "450":
                return new GetDepartmentListUseCase(mContext)
                    .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                    .map(departments -> departments.size());
            case "460":
                return new GetPaySubjectListUseCase(mContext)
                    .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                    .map(paySubjects -> paySubjects.size());
            case "486":
                return new GetPayTypeListUseCase(mContext)
                    .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                    .map(payTypes -> payTypes.size());
            case "470":
                return new GetChannelListUseCase(mContext)
                    .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                    .map(channelModels -> channelModels.size());
            case "482":
                return new GetShopParamUseCase(mContext)
                        .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                        .map(shopParamModel -> shopParamModel != null ? 1 : 0);
            case "483":
                return new GetDeviceParamsUseCase(mContext)
                        .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                        .map(paramKs -> paramKs.size());
            // A type with no case still produces an element for toList, with the value -1, so
            // unknown types do not stall the chain.
            default:
                return Observable.just(-1);
        }
    }

    /**
     * Only the check-date flag is held. CHECK_DATE and NOT_CHECK_DATE are shared instances built
     * through the factory method, and the public constructor allows others.
     */
    public static final class Params {

        public static final Params CHECK_DATE
            = checkDate(true);
        public static final Params NOT_CHECK_DATE
            = checkDate(false);

        private final boolean mCheckDate;

        public Params(boolean checkDate) {
            mCheckDate = checkDate;
        }

        public static Params checkDate(boolean checkDate) {
            return new Params(checkDate);
        }
    }

}
