package com.pelvatix.mendianbao.v2.base.event;

/**
 * Posted on the default EventBus when the network goes up or down.
 */
public class NetChangedEvent {

    private final boolean mConnected;

    public NetChangedEvent(boolean connected) {
        mConnected = connected;
    }

    public boolean isConnected() {
        return mConnected;
    }
}
