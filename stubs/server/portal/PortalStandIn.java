/*
 * Stand-in for the portal's sign-in web services, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the app's four calls from its data file (users.json beside this file). It
 * issues OAuth tokens to the client that the file registers, logs users in against their passwords
 * and opens a session for each, answers each user's own menus, and ends a session on logout. Login,
 * menu and logout need a "Bearer" token that it issued.
 */
package portal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binds to a loopback port the system picks at construction, so callers read the address from
 * url() and call stop() when done. Every request goes through handle, which decodes a URL-encoded
 * form body and checks the bearer token on every path except the token endpoint. Helpers may put
 * an internal status key in their answer; handle strips it and sends it as the HTTP code, or sends
 * 200 when it is absent. User lookups compare values case-insensitively against the users array.
 */
public class PortalStandIn {

    /** Open sessions: the user's token, then the user's id. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** How many requests have reached it. */
    public final AtomicInteger requests = new AtomicInteger();

    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final JsonObject data;
    private final HttpServer server;

    public PortalStandIn(String dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject answer;
        if (path.equals("/o/oauth2/token")) {
            answer = token(form);
        } else if (authorization == null || !accessTokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
            answer = error("invalid_token", 401);
        } else if (path.equals("/api/jsonws/login")) {
            answer = login(form.get("username"), form.get("password"));
        } else if (path.equals("/api/jsonws/menu")) {
            answer = menu(form.get("userId"));
        } else if (path.equals("/api/jsonws/logout")) {
            answer = sessions.remove(String.valueOf(form.get("token"))) != null
                    ? result("OK", null) : result("ERROR", "La sesión no existe");
        } else {
            answer = error("not_found", 404);
        }
        int status = answer.has("status") ? answer.remove("status").getAsInt() : 200;
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject token(Map<String, String> form) {
        for (Map.Entry<String, JsonElement> value : data.getAsJsonObject("client").entrySet()) {
            if (!value.getValue().getAsString().equals(form.get(value.getKey()))) {
                return error("invalid_client", 401);
            }
        }
        String token = UUID.randomUUID().toString();
        accessTokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "Bearer");
        return answer;
    }

    private JsonObject login(String email, String password) {
        JsonObject user = user("email", email);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            return result("ERROR", "El email o la contraseña no son correctos");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("userId").getAsString());
        JsonObject answer = result("OK", null);
        answer.addProperty("userId", user.get("userId").getAsString());
        answer.addProperty("token", token);
        answer.addProperty("name", user.get("name").getAsString());
        return answer;
    }

    private JsonObject menu(String userId) {
        JsonObject user = user("userId", userId);
        if (user == null) {
            return result("ERROR", "Usuario no encontrado");
        }
        JsonObject answer = result("OK", null);
        answer.add("userMenus", user.get("menus"));
        return answer;
    }

    private JsonObject user(String key, String value) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(String.valueOf(value))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject result(String result, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("resultMessage", message);
        return answer;
    }

    private static JsonObject error(String error, int status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("status", status);
        return answer;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
