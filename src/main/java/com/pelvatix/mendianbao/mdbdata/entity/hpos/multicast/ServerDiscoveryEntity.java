/*
 * Immutable result of one server search: a found flag plus host and port, set once in the
 * constructor.
 */
package com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast;

public class ServerDiscoveryEntity {

    private final boolean mSuccess;
    private final String mServer;
    private final int mPort;

    /**
     * HposServerDiscovery passes false, an empty host and port -1 when nothing answered.
     */
    public ServerDiscoveryEntity(boolean success, String server, int port) {
        mSuccess = success;
        mServer = server;
        mPort = port;
    }

    @Override
    public String toString() {
        return "ServerDiscoveryEntity{" +
                "mSuccess=" + mSuccess +
                ", mServer='" + mServer + '\'' +
                ", mPort=" + mPort +
                '}';
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getServer() {
        return mServer;
    }

    public int getPort() {
        return mPort;
    }
}
