// Stand-in for the remote config server: HTTPS on port 443 of this machine, answering a fetch with
// the config and analytics stored for the app key in stubs/rcserver/apps.json.
package rcserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class RemoteConfigStubServer {
    public static final String DATA_FILE = "stubs/rcserver/apps.json";

    private final HttpsServer server;

    private RemoteConfigStubServer(HttpsServer server) {
        this.server = server;
    }

    /** Starts the server with the key store named by -Dstub.keystore (made by the build). */
    public static RemoteConfigStubServer start() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/v1/fetch", exchange -> {
            JSONObject reply = new JSONObject();
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String appKey = new JSONObject(body).getString("appKey");
                JSONObject apps = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
                JSONObject data = apps.optJSONObject(appKey);
                if (data != null) {
                    reply.put("code", 0).put("data", data);
                } else {
                    reply.put("code", 1001).put("message", "unknown app key: " + appKey);
                }
            } catch (Exception e) {
                try {
                    reply.put("code", 1000).put("message", "bad request: " + e.getMessage());
                } catch (Exception ignored) {
                }
            }
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return new RemoteConfigStubServer(server);
    }

    public void stop() {
        server.stop(0);
    }
}
