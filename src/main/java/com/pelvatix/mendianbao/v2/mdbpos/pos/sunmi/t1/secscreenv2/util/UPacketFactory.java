package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1.secscreenv2.util;

import com.google.gson.Gson;

import sunmi.ds.callback.ISendCallback;
import sunmi.ds.data.DataPacket;

/**
 * Builds the packets sent to the customer screen app: a Data (layout type plus its JSON payload)
 * as JSON.
 */
public class UPacketFactory {

    private static final Gson sGson = new Gson();

    private UPacketFactory() {
    }

    public static String createJson(DataModel dataModel, String data) {
        Data packet = new Data();
        packet.dataModel = dataModel;
        packet.data = data;
        return sGson.toJson(packet);
    }

    /**
     * A packet showing the JSON text (a TextModel) on the screen app of the given package.
     */
    public static DataPacket buildShowText(String packageName, String json, ISendCallback callback) {
        return new DataPacket(packageName, createJson(DataModel.TEXT, json), callback);
    }
}
