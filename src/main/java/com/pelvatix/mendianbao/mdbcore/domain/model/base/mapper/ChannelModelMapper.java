/*
 * Turns channel records from the cloud, either inside a channel-list response or as a bare list,
 * into ChannelModel objects. Both static methods hand off to a private CloudMapper subclass of
 * BaseCloudRecordModelMapper, which supplies the per-record copy, while the response and list
 * overloads come from that base class.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.ChannelModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.GetChannelLstResponse;

import java.util.List;

public class ChannelModelMapper {
    private static final CloudMapper sCloudMapper = new CloudMapper();

    private ChannelModelMapper() {
    }

    public static List<ChannelModel> transform(GetChannelLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<ChannelModel> transformCloudList(List<ChannelRecord> cloudChannelLst) {
        return sCloudMapper.transform(cloudChannelLst);
    }

    /**
     * Only the single-record transform is defined here; the response and list overloads called
     * above are inherited.
     */
    private static class CloudMapper extends BaseCloudRecordModelMapper<GetChannelLstResponse, ChannelRecord, ChannelModel> {
        /**
         * A null record yields null rather than an empty model. The four fields are copied as they
         * come, with the record's ChannelID landing in channelId.
         */
        @Override
        public ChannelModel transform(ChannelRecord sourceChannelRecord) {
            ChannelModel channelModel = null;
            if (sourceChannelRecord != null) {
                channelModel = new ChannelModel();
                channelModel.setChannelCode(sourceChannelRecord.getChannelCode());
                channelModel.setChannelId(sourceChannelRecord.getChannelID());
                channelModel.setChannelKey(sourceChannelRecord.getChannelKey());
                channelModel.setChannelName(sourceChannelRecord.getChannelName());
            }
            return channelModel;
        }
    }
}
