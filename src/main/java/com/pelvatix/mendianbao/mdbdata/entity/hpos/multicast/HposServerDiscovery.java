/*
 * Finds a server over UDP: discoverServer sends a probe datagram to a multicast group or a plain
 * address, then waits for a reply whose text starts with a given prefix. The blocking work runs on
 * the subscribing thread. The Observable either emits one ServerDiscoveryEntity, found or not, and
 * then completes, or it reports an exception through onError.
 */
package com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast;

import android.util.Log;

import io.reactivex.Observable;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public class HposServerDiscovery implements ServerDiscoveryService {
    private static final String LOG_TAG = HposServerDiscovery.class.getSimpleName();
    /**
     * A reply longer than 256 bytes is cut short, so the prefix must lie within its first 256
     * bytes.
     */
    private static final int BUF_SIZE = 256;

    @Override
    public Observable<ServerDiscoveryEntity> discoverServer(final String multicastGroup,
                                                            final int multicastPort,
                                                            final String msgToSend,
                                                            final String responseMsgPrefix,
                                                            final int receiveTimeoutInMillis,
                                                            final int discoverCount) {
        return Observable.create(emitter -> {
            boolean responseReceived = false;
            MulticastSocket multiSock = null;
            try {
                final InetAddress group = InetAddress.getByName(multicastGroup);
                // A plain address (a server on this machine) is asked from a port of the socket's own.
                multiSock = group.isMulticastAddress() ? new MulticastSocket(multicastPort) : new MulticastSocket();
                if (group.isMulticastAddress()) multiSock.joinGroup(group);
                multiSock.setSoTimeout(receiveTimeoutInMillis);

                final byte[] buf = new byte[BUF_SIZE];
                final DatagramPacket pack = new DatagramPacket(msgToSend.getBytes(),
                        msgToSend.getBytes().length, group, multicastPort);
                multiSock.send(pack);

                // Counts timeouts. The first send plus one resend per timeout means discoverCount
                // 3 allows 4 probes, and discoverCount 0 ends the loop before any receive.
                int timeoutCount = 0;
                while (true) {
                    if (timeoutCount == discoverCount) {
                        break;
                    }

                    // This is checked only between receives, so a dispose can take up to one
                    // timeout to end the loop.
                    if (emitter.isDisposed()) {
                        break;
                    }

                    // A fresh packet on each pass restores the full buffer length that a previous
                    // receive may have shrunk.
                    final DatagramPacket recvPack = new DatagramPacket(buf, buf.length);
                    try {
                        multiSock.receive(recvPack);

                        final String res = new String(recvPack.getData(), 0, recvPack.getLength());
                        Log.v(LOG_TAG, "discoverServer(): Received msg: " + res + " from " + recvPack.getAddress().getHostAddress());

                        // Replies without the prefix neither count as a timeout nor trigger a
                        // resend, and each one restarts the receive wait.
                        if (res.startsWith(responseMsgPrefix)) {
                            Log.v(LOG_TAG, "discoverServer(): Response received.");
                            responseReceived = true;

                            // Reports the replier's source address and port, not the address the
                            // probe went to.
                            final String serverAddress = recvPack.getAddress().getHostAddress();
                            final int serverPort = recvPack.getPort();
                            emitter.onNext(new ServerDiscoveryEntity(true, serverAddress, serverPort));

                            break;
                        }

                    } catch (SocketTimeoutException ste) {
                        // No answer in time: count the timeout and send the probe again
                        Log.v(LOG_TAG, "discoverServer(): Timeout, count = " + timeoutCount);
                        timeoutCount++;
                        multiSock.send(pack);
                    }
                }

                if (group.isMulticastAddress()) multiSock.leaveGroup(group);

                // Also reached after disposal, where RxJava's create emitter drops the emission.
                if (!responseReceived) {
                    emitter.onNext(new ServerDiscoveryEntity(false, "", -1));
                }

            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                if (multiSock != null) multiSock.close();
                // Runs on every path; after onError the emitter is already terminated and ignores
                // this call.
                emitter.onComplete();
            }
        });
    }
}
