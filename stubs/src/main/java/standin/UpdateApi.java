// Stand-in of SpigotMC's update API: an HTTP server on 127.0.0.1 that answers GET ...?resource=ID
// with the version listed for ID in a file of lines "ID=VERSION", read at every request, and 404
// for an id not listed. `java -cp <stand-in jar> standin.UpdateApi FILE [PORT]`
package standin;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import com.sun.net.httpserver.HttpServer;

public class UpdateApi {

    public static HttpServer start(File versions, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Properties listed = new Properties();
            try (Reader in = new FileReader(versions, StandardCharsets.UTF_8)) {
                listed.load(in);
            }
            String version = null;
            String query = exchange.getRequestURI().getQuery();
            for (String parameter : query == null ? new String[0] : query.split("&"))
                if (parameter.startsWith("resource="))
                    version = listed.getProperty(parameter.substring("resource=".length()));
            byte[] body = (version == null ? "Not found" : version).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Update API stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/legacy/update.php");
    }
}
