// Stand-in for the cape service: serves a folder of PNGs.
package example;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CapeService {
    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }

    public static HttpServer start(int port, File folder) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/capes/applied/", exchange -> {
            File png = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
            if (png.isFile()) {
                exchange.sendResponseHeaders(200, png.length());
                Files.copy(png.toPath(), exchange.getResponseBody());
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
