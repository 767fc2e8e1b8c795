/*
 * Contract for finding a server by probe datagram and reply prefix; HposServerDiscovery is the
 * implementation shown.
 */
package com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast;

import io.reactivex.Observable;

public interface ServerDiscoveryService {

    /**
     * The timeout applies to each receive, in milliseconds; discoverCount caps how many timeouts
     * are tolerated.
     */
    Observable<ServerDiscoveryEntity> discoverServer(final String multicastGroup,
                                                     final int multicastPort,
                                                     final String msgToSend,
                                                     final String responseMsgPrefix,
                                                     final int receiveTimeoutInMillis,
                                                     final int discoverCount);
}
