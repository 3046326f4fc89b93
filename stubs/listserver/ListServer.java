/* Stand-in for the app's list server (a maker's server that can't be had): serves the list files of a folder on this machine. */
package listserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * An HTTP server on 127.0.0.1, at the port of the addresses in codec/addresses.properties, that
 * answers GET /NAME with the file NAME of its folder and 404 for anything else. It notes each
 * request's path and query.
 */
public class ListServer {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public ListServer(File folder) throws IOException {
        Properties addresses = new Properties();
        try (InputStream in = ListServer.class.getResourceAsStream("/codec/addresses.properties")) {
            addresses.load(in);
        }
        int port = URI.create(addresses.values().iterator().next().toString()).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            File file = new File(folder, exchange.getRequestURI().getPath());
            boolean found = file.isFile() && file.getParentFile().equals(folder);
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
