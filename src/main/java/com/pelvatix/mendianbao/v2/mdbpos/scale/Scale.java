/*
 * Scale contract: connect on a port, read a weight in a unit, disconnect.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale;

public interface Scale {

    void getReading(ReadScaleObserver observer, int unit);

    void connect(String com, OnScaleConnectListener listener);

    void disconnect();
}
