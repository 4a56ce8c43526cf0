// Stand-in for the ad-configuration server: POST /api/queryAdIdByPackage answered from a JSON data file
// that maps package names to their settings. The answer adds code 200; an unknown package gets code 404.
package adserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AdConfigServer {

    /** Listens on loopback; port 0 takes a free one. */
    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/queryAdIdByPackage", ex -> send(ex, answer(ex, data)));
        server.start();
        return server;
    }

    private static String answer(HttpExchange ex, File data) throws IOException {
        // A url-encoded form is one line.
        String body = new BufferedReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).readLine();
        String pkg = "";
        for (String pair : body == null ? new String[0] : body.split("&")) {
            if (pair.startsWith("packageName=")) {
                pkg = URLDecoder.decode(pair.substring(12), "UTF-8");
            }
        }
        try (Reader r = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            JsonElement entry = JsonParser.parseReader(r).getAsJsonObject().get(pkg);
            if (entry == null || !entry.isJsonObject()) {
                return "{\"code\":404,\"msg\":\"unknown package\"}";
            }
            entry.getAsJsonObject().addProperty("code", 200);
            return entry.toString();
        }
    }

    private static void send(HttpExchange ex, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Arguments: port (8686) and data file (stubs/adserver/ad-config.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        File data = new File(args.length > 1 ? args[1] : "stubs/adserver/ad-config.json");
        System.out.println("ad config server on " + start(port, data).getAddress());
    }
}
