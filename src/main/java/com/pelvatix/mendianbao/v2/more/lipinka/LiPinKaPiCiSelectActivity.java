package com.pelvatix.mendianbao.v2.more.lipinka;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardQueryGiftCardBatchNosEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The batch sale's picker (LiPinKaNameSelectActivity) listing the batches of the chosen gift card
 * that LiPinKaMutiManger loaded, by batch number.
 */
public class LiPinKaPiCiSelectActivity extends LiPinKaNameSelectActivity {

    @Override
    protected List<String> rows() {
        List<String> rows = new ArrayList<>();
        if (LiPinKaMutiManger.getQuotaCards() != null) {
            for (CardQueryGiftCardBatchNosEntity.QuotaCardsData batch : LiPinKaMutiManger.getQuotaCards()) {
                rows.add(batch.getBatchNO());
            }
        }
        return rows;
    }
}
