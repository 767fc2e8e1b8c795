/*
 * Event carrying a list of UntreatedModel entries and a separate total; instances come only from
 * forUnhandledList, and Lombok's @ToString prints both fields for logging.
 */
package com.pelvatix.mendianbao.v2.recvorder.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.UntreatedModel;

import java.util.List;

import lombok.ToString;

@ToString
public class RecvOrderOnUnhandledCountUpdate extends BaseRecvOrderEvent{

    public List<UntreatedModel> getUnhandled() {
        return mUnhandled;
    }

    public int getTotal() {
        return mTotal;
    }

    private final List<UntreatedModel> mUnhandled;
    private final int mTotal;


    /**
     * The list reference is stored as passed, and the total is not derived from its size, so the
     * two can differ.
     */
    private RecvOrderOnUnhandledCountUpdate(List<UntreatedModel> mUnhandled,int mTotal){
        this.mUnhandled = mUnhandled;
        this.mTotal = mTotal;
    }

    public static RecvOrderOnUnhandledCountUpdate forUnhandledList(List<UntreatedModel> unhandled,int total){
        return new RecvOrderOnUnhandledCountUpdate(unhandled,total);
    }

}
