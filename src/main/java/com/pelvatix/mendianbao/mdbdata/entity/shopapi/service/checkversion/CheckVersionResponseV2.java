/*
 * Typed version-check reply whose data is a Data object holding a list of CheckVersionDataV2
 * entries in records.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion;

import com.pelvatix.mendianbao.mdbdata.entity.shopapi.BaseShopApiResponse;

import java.util.List;

public class CheckVersionResponseV2 extends BaseShopApiResponse<CheckVersionResponseV2.Data>
{
    public static final class Data extends CheckVersionRecordV2<List<CheckVersionDataV2>>
    {

    }
}
