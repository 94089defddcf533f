package testutil;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/** The data server stand-in, run as the README runs it, with the proxy setting pointing at it. */
public class DataServer {
    private static Process server = null;

    public static synchronized void start() throws Exception {
        if (server != null) return;
        int port;
        // Binding port 0 lets the OS pick a free port, which is closed again so the child process
        // can take it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/ProductionServer.java", "" + port, "stubs/data")
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls up to 300 times, 100 ms apart (about 30 seconds), until a connection succeeds.
        for (int i = 0; i < 300; i++) {
            try (Socket s = new Socket("localhost", port)) {
                break;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "" + port);
    }
}
