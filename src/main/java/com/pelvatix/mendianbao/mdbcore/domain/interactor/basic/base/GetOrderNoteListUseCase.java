/*
 * Produces the list of order notes, optionally limited to one note type. When caching is
 * requested, it reads saved note records for the given type. Otherwise it requests every note for
 * the configured language from the cloud, saves all returned records, and then filters the mapped
 * models by type in memory. Params bundles the note-type code and the cache choice, and its
 * constants name the codes that the lookup and the filter compare against.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.OrderNoteModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.GetOrderNotesLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class GetOrderNoteListUseCase extends MdbUseCase<List<OrderNoteModel>,
        GetOrderNoteListUseCase.Params> {

    public GetOrderNoteListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<OrderNoteModel>> buildUseCaseObservable(Params params) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        // On this path the type goes straight to loadOrderNoteRecords, which receives null for
        // Params built by useCache, and no in-memory filter is applied.
        if (params != null && params.mUseCache) {
            return cloudRepository.loadOrderNoteRecords(params.mNoteType)
                    .map(OrderNoteModelMapper::transformCloudList);
        } else {
            // The flatMap selector re-emits the response, so mapping waits for the save. The whole
            // response is saved unfiltered, so the stored records hold every type. Null params
            // take this path and skip filtering.
            return cloudRepository.getOrderNotesLst(mMdbConfig.getSupportLang())
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataRecordsNotNull)
                    .flatMap(response -> cacheCloudData(response), (a, b) -> a)
                    .map(OrderNoteModelMapper::transform)
                    .map(list -> params != null ? filter(list, params.mNoteType) : list);
        }
    }

    private Observable<Integer> cacheCloudData(GetOrderNotesLstResponse response) {
        return mRepositoryFactory.getCloudRepository().saveOrderNoteRecords(response.getData().getRecords());
    }

    /**
     * Returns the same list instance when noteType is null or empty; otherwise it builds a new
     * list of the models whose type equals noteType, so "30" keeps only flavour notes.
     */
    private List<OrderNoteModel> filter(List<OrderNoteModel> list, String noteType) {
        if (noteType == null || noteType.isEmpty()) {
            return list;
        }

        List<OrderNoteModel> filtered = new ArrayList<>();
        for (OrderNoteModel model : list) {
            // Codes are compared as strings, so "10" does not match "100"; a model with a null
            // type throws NullPointerException here.
            if (model.getNotesType().equals(noteType)) {
                filtered.add(model);
            }
        }

        return filtered;
    }

    public static final class Params {

        // 备注类型 10 - 订单备注
        public static final String NOTE_TYPE_ORDER_REMARK = "10";
        // 备注类型 20 - 做法
        public static final String NOTE_TYPE_RECIPE = "20";
        // 备注类型 30 - 口味
        public static final String NOTE_TYPE_FLAVOR = "30";
        // 备注类型 40 - 退菜原因
        public static final String NOTE_TYPE_REJECT_FOOD_REASON = "40";
        // 备注类型 50 - 赠菜原因
        public static final String NOTE_TYPE_FREE_FOOD_REASON = "50";
        // 备注类型 60 - 改价原因
        public static final String NOTE_TYPE_MODIFY_PRICE_REASON = "60";
        // 备注类型 70 - 改单原因
        public static final String NOTE_TYPE_MODIFY_ORDER_REASON = "70";
        // 备注类型 80 - 取消预定原因
        public static final String NOTE_TYPE_CANCEL_PRE_ORDER_REASON = "80";
        // 备注类型 90 - 退掉外卖原因
        public static final String NOTE_TYPE_REJECT_TAKEOUT_REASON = "90";
        // 备注类型 100 - 订单退款原因
        public static final String NOTE_TYPE_REFUND_REASON = "100";
        // 备注类型 110 - 作废订单原因
        public static final String NOTE_TYPE_BILL_INVALID_REASON = "110";
        // 备注类型 120 - 账单整单折扣原因
        public static final String NOTE_TYPE_BILL_DISCOUNT_REASON = "120";
        //备注类型  130- 反结账原因
        public static final String NOTE_TYPE_REPAY_REASON = "130";
        /**
         * Both shared instances carry a null note type, so they never narrow the result.
         */
        public static final Params USE_CACHE = Params.useCache(true);
        public static final Params INVALIDATE_CACHE = Params.useCache(false);

        private final String mNoteType;
        private final boolean mUseCache;

        private Params(String noteType, boolean useCache) {
            mNoteType = noteType;
            mUseCache = useCache;
        }

        public static Params useCache(boolean useCache) {
            return new Params(null, useCache);
        }

        public static Params forNoteType(String noteType, boolean useCache) {
            return new Params(noteType, useCache);
        }

        /**
         * The single-argument form defaults to reading saved records.
         */
        public static Params forNoteType(String noteType) {
            return new Params(noteType, true);
        }
    }
}
