// Stand-in for the app's ticket server (outside code that can't be had);
// run on this machine by the tests and the start launcher.
package ticketserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class TicketServer {
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final HttpServer server;
    private final Gson gson = new Gson();

    public TicketServer(int port) {
        try (InputStream in = TicketServer.class.getResourceAsStream("/ticketserver/orders.json")) {
            if (in == null) throw new IllegalStateException("orders.json not on class path");
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : root.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                orders.put(o.get("orderNo").getAsString(), o);
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/ticket/queryOrderDetail", x -> handle(x, this::query));
        server.createContext("/ticket/unlock", x -> handle(x, this::unlock));
    }

    public void start() { server.start(); }

    public void stop() { server.stop(0); }

    private void handle(HttpExchange x, Function<JsonObject, JsonObject> fn) throws IOException {
        JsonObject req;
        try (InputStream in = x.getRequestBody()) {
            JsonElement e = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            req = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            req = new JsonObject();
        }
        JsonObject res;
        synchronized (this) { res = fn.apply(req); }
        byte[] body = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(200, body.length);
        try (OutputStream out = x.getResponseBody()) { out.write(body); }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static JsonObject reply(boolean ok, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", ok);
        if (msg != null) r.addProperty("msg", msg);
        return r;
    }

    private JsonObject query(JsonObject req) {
        JsonObject o = orders.get(str(req, "orderNo"));
        if (o == null) return reply(false, "订单不存在");
        JsonObject copy = o.deepCopy();
        copy.remove("userToken");
        JsonArray data = new JsonArray();
        data.add(copy);
        JsonObject r = reply(true, null);
        r.add("data", data);
        return r;
    }

    private JsonObject unlock(JsonObject req) {
        JsonObject o = orders.get(str(req, "orderNo"));
        if (o == null) return reply(false, "订单不存在");
        if (!o.get("userToken").getAsString().equals(str(req, "userToken"))) return reply(false, "用户凭证错误");
        if (!"pending".equals(str(o, "orderState"))) return reply(false, "订单不是待支付状态");
        o.addProperty("orderState", "revoked");
        return reply(true, "订单已取消");
    }
}
