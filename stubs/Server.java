// Stand-in for the app's three outside servers (the gist host, the group API and the invite pages),
// plain JDK, run in its own JVM: java stubs/Server.java <keystore.p12> [data.json]
// HTTPS on 443 and HTTP on 80 for every host name that stubs/hosts points at this machine.
// It ends when its standard input closes, i.e. with the process that started it.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the app's three outside hosts from data read once at start-up and kept only in memory:
 * the gist and Categories lists, an addGroup POST that adds a new link to the listed ones until
 * the process ends, and, for the invite host, an HTML page for each known code or a 404 page, plus
 * each icon as a flat 32-by-32 PNG whose colour comes from the code's hash; requests are handled
 * one at a time under the class lock, and any other path gets 404.
 */
public class Server {
    static final Pattern INVITE = Pattern.compile("^/(?:invite/)?([a-zA-Z0-9_-]{22})$");
    static final Pattern ICON = Pattern.compile("^/icon/([a-zA-Z0-9_-]+)\\.png$");
    static final Pattern STRING = Pattern.compile("\"(\\w+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|true|false)");

    static final List<String> categories = new ArrayList<>();
    /** invite code -> group title, for every group the invite pages know. */
    static final Map<String, String> groups = new LinkedHashMap<>();
    /** the links that gist.json lists. */
    static final List<String> listed = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        load(Path.of(args.length > 1 ? args[1] : "stubs/data.json"));
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        for (HttpServer server : List.of(https, http)) {
            server.createContext("/", Server::handle);
            server.start();
        }
        System.out.println("stub server ready");
        while (System.in.read() != -1) {
            // runs until the parent closes our input
        }
        System.exit(0);
    }

    /** Reads the categories and groups: each flat {...} object of the file is one of them. */
    static void load(Path file) throws IOException {
        String json = Files.readString(file);
        Matcher object = Pattern.compile("\\{[^{}\\[\\]]*\\}").matcher(json);
        while (object.find()) {
            Map<String, String> fields = fields(object.group());
            if (fields.containsKey("code")) {
                groups.put(fields.get("code"), fields.get("title"));
                if ("true".equals(fields.get("listed"))) {
                    listed.add("https://chat.whatsapp.com/" + fields.get("code"));
                }
            } else if (fields.containsKey("title")) {
                categories.add(fields.get("title"));
            }
        }
    }

    static Map<String, String> fields(String object) {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher m = STRING.matcher(object);
        while (m.find()) {
            fields.put(m.group(1), m.group(3) != null ? m.group(3).replace("\\/", "/").replace("\\\"", "\"") : m.group(2));
        }
        return fields;
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        Matcher invite = INVITE.matcher(path);
        Matcher icon = ICON.matcher(path);
        if (path.endsWith("/gist.json")) {
            List<String> links = new ArrayList<>();
            listed.forEach(link -> links.add(quote(link)));
            send(exchange, 200, "application/json", "[" + String.join(",", links) + "]");
        } else if (path.endsWith("/Categories.json")) {
            List<String> items = new ArrayList<>();
            categories.forEach(title -> items.add("{\"title\":" + quote(title) + "}"));
            send(exchange, 200, "application/json", "[" + String.join(",", items) + "]");
        } else if (path.equals("/ImageEditor/addGroup.php") && "POST".equals(exchange.getRequestMethod())) {
            String link = fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("link");
            String message;
            String status;
            if (link == null || link.isEmpty()) {
                message = "No link given";
                status = "error";
            } else if (listed.contains(link)) {
                message = "This group link is already listed";
                status = "exists";
            } else {
                listed.add(link);
                message = "Group link added";
                status = "success";
            }
            send(exchange, 200, "application/json", "{\"message\":" + quote(message) + ",\"status\":" + quote(status) + "}");
        } else if (host.equals("chat.whatsapp.com") && icon.matches()) {
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(icon.group(1).hashCode() & 0xffffff);
            for (int x = 0; x < 32; x++) {
                for (int y = 0; y < 32; y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else if (host.equals("chat.whatsapp.com") && invite.matches()) {
            String code = invite.group(1);
            String title = groups.get(code);
            String body = title == null
                    ? "<html><body><h3>Invite link revoked or invalid</h3></body></html>"
                    : "<html><body><img class=\"_9vx6\" src=\"https://chat.whatsapp.com/icon/" + code + ".png\">"
                    + "<h3 class=\"_9scr\">" + title.replace("<", "&lt;") + "</h3></body></html>";
            send(exchange, title == null ? 404 : 200, "text/html; charset=utf-8", body);
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
