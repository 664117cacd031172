// Stand-in for the app's content server (ApiServer.URL), which cannot be reached here: serves the
// files of a folder over HTTP on loopback. In files ending in .json, BASE_URL_TOKEN is replaced by
// this server's address without the final slash ("{{BASE_URL}}/images/a.png" becomes
// "http://127.0.0.1:<port>/images/a.png"), so their URLs point back at it whatever port it got.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ContentServer {

    public static final String BASE_URL_TOKEN = "{{BASE_URL}}";

    private final HttpServer server;
    private final Path root;

    private ContentServer(HttpServer server, Path root) {
        this.server = server;
        this.root = root;
    }

    /** Serves dir on 127.0.0.1 at port, or at any free port when port is 0. */
    public static ContentServer start(File dir, int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer content = new ContentServer(server, dir.getCanonicalFile().toPath());
        server.createContext("/", content::handle);
        server.start();
        return content;
    }

    /** The URL of the folder's root, ending in "/" as Retrofit's base URL must. */
    public String baseUrl() {
        return origin() + "/";
    }

    private String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = file.getFileName().toString();
            byte[] body = Files.readAllBytes(file);
            if (name.endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace(BASE_URL_TOKEN, origin())
                        .getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", contentType(name));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    /** Arguments: folder (default stubs/content), port (default 0: any free port). */
    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/content");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        ContentServer server = start(dir, port);
        System.out.println("Serving " + dir.getAbsolutePath() + " at " + server.baseUrl());
    }
}
