/*
 * Stands in for a local (HPOS) server's answer to the app's search of the network: a UDP socket
 * on 127.0.0.1 at the stand-in's port that answers "Ask HPOS" with "I'm HPOS" from that port, so
 * the app takes this address and port for the server. The app asks here when the system property
 * mdb.hpos.search (HposServerDiscoveryUseCase.Params.SEARCH_PROPERTY) is 127.0.0.1:port.
 */
package com.pelvatix.mendianbao.stubserver;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Answers each search from its own thread until closed. */
final class HposSearchAnswer implements Closeable {
    private static final String ASK = "Ask HPOS";
    private static final String ANSWER = "I'm HPOS";

    private final DatagramSocket mSocket;

    HposSearchAnswer(int port) throws IOException {
        mSocket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread thread = new Thread(this::answer, "hpos-search-answer-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    private void answer() {
        byte[] buf = new byte[256];
        while (!mSocket.isClosed()) {
            DatagramPacket ask = new DatagramPacket(buf, buf.length);
            try {
                mSocket.receive(ask);
                if (new String(ask.getData(), 0, ask.getLength(), StandardCharsets.UTF_8).startsWith(ASK)) {
                    byte[] answer = ANSWER.getBytes(StandardCharsets.UTF_8);
                    mSocket.send(new DatagramPacket(answer, answer.length, ask.getSocketAddress()));
                }
            } catch (IOException e) {
                // closed: the loop ends
            }
        }
    }

    @Override
    public void close() {
        mSocket.close();
    }
}
