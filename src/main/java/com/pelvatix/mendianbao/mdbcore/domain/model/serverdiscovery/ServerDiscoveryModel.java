/*
 * Plain mutable holder for a server-discovery result: a success flag, a server string and a port.
 * ServerDiscoveryModelMapper fills it through the setters, and callers read it back through the
 * getters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery;

public class ServerDiscoveryModel {
    private boolean mSuccess;
    private String mServer;
    private int mPort;

    /**
     * Lists all three fields for logging, with the server value in quotes.
     */
    @Override
    public String toString() {
        return "ServerDiscoveryModel{" +
                "mSuccess=" + mSuccess +
                ", mServer='" + mServer + '\'' +
                ", mPort=" + mPort +
                '}';
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }

    public String getServer() {
        return mServer;
    }

    public void setServer(String server) {
        mServer = server;
    }

    public int getPort() {
        return mPort;
    }

    public void setPort(int port) {
        mPort = port;
    }
}
