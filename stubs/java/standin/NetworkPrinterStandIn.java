// Stand-in for a network receipt / kitchen / label printer (a device on the shop's network that
// takes raw printer commands over TCP, port 9100 style): it listens on 127.0.0.1 and keeps every
// byte it receives so a run or a test can read back what was printed. main(port) runs one on its
// own and shows what each connection sent.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

public class NetworkPrinterStandIn implements Closeable {

    private final ServerSocket mServerSocket;
    private final ByteArrayOutputStream mReceived = new ByteArrayOutputStream();
    private int mJobs;

    private NetworkPrinterStandIn(ServerSocket serverSocket) {
        mServerSocket = serverSocket;
        Thread thread = new Thread(this::acceptLoop, "NetworkPrinterStandIn:" + serverSocket.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    /** Listens on 127.0.0.1 at the port (0 for a free one). */
    public static NetworkPrinterStandIn start(int port) throws IOException {
        return new NetworkPrinterStandIn(bind(port));
    }

    private void acceptLoop() {
        while (!mServerSocket.isClosed()) {
            try (Socket socket = mServerSocket.accept(); InputStream in = socket.getInputStream()) {
                ByteArrayOutputStream job = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    job.write(buffer, 0, count);
                    synchronized (this) {
                        mReceived.write(buffer, 0, count);
                    }
                }
                synchronized (this) {
                    mJobs++;
                    notifyAll();
                }
                onJob(job.toByteArray());
            } catch (IOException e) {
                // closed, or the client went away: keep what came
            }
        }
    }

    /** Called with the bytes of each finished connection; main prints them. */
    protected void onJob(byte[] bytes) {
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return mServerSocket.getLocalPort();
    }

    /** Every byte received so far. */
    public synchronized byte[] received() {
        return mReceived.toByteArray();
    }

    /** Connections that have sent and closed. */
    public synchronized int jobs() {
        return mJobs;
    }

    /** Waits until that many connections have finished; false on timeout. */
    public synchronized boolean awaitJobs(int jobs, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (mJobs < jobs) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    @Override
    public void close() throws IOException {
        mServerSocket.close();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9100;
        NetworkPrinterStandIn printer = new NetworkPrinterStandIn(bind(port)) {
            @Override
            protected void onJob(byte[] bytes) {
                System.out.println("---- " + bytes.length + " bytes ----");
                System.out.println(new String(bytes, Charset.forName("GBK")));
            }
        };
        System.out.println("Printer stand-in on " + printer.host() + ":" + printer.port());
        Thread.currentThread().join();
    }

    private static ServerSocket bind(int port) throws IOException {
        ServerSocket serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        return serverSocket;
    }
}
