// Stand-in for the Poster back end (its REST API, api/*): a small HTTP server on loopback for runs and tests here.
package poster;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the Poster endpoints the app calls: the menu and storage leftovers and promotions from a
 * data file; clients, incoming orders and the transactions they become kept in memory, so that an
 * order placed is listed by the client's transactions. Amounts are in hundredths, as Poster gives
 * them. Every call must carry the token the server was started with.
 */
public class PosterServer {

    private final JsonObject data;
    private final String token;
    private final JsonArray clients;
    private final JsonArray transactions;
    private final Map<String, JsonArray> transactionProducts = new HashMap<>();
    private final List<JsonObject> incomingOrders = new ArrayList<>();
    private HttpServer server;

    public PosterServer(File dataFile, String token) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        this.token = token;
        clients = array("clients");
        transactions = array("transactions");
    }

    /** Starts on a free port of the loopback address and returns the base URL, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The incoming orders received so far, as the app sent them. */
    public synchronized List<JsonObject> getIncomingOrders() {
        return new ArrayList<>(incomingOrders);
    }

    /** The clients as they stand now. */
    public synchronized JsonArray getClients() {
        return clients.deepCopy();
    }

    private JsonArray array(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject jsonBody = null;
        if (type != null && type.startsWith("application/json")) {
            jsonBody = JsonParser.parseString(body).getAsJsonObject();
        } else {
            params.putAll(parse(body));
        }
        String method = exchange.getRequestURI().getPath().replaceFirst("^/api/", "");
        JsonElement answer;
        if (method.equals(exchange.getRequestURI().getPath())) {
            answer = null;
        } else if (!token.equals(params.get("token"))) {
            answer = error(10, "Access token is invalid");
        } else {
            answer = answer(method, params, jsonBody);
        }
        if (answer == null) {
            send(exchange, 404, "{}");
            return;
        }
        send(exchange, 200, answer.toString());
    }

    private JsonElement answer(String method, Map<String, String> p, JsonObject body) {
        switch (method) {
            case "menu.getProducts":
                return response(array("products"));
            case "storage.getStorageLeftovers":
                return response(filter(array("leftovers"), "storage_id", p.get("storage_id")));
            case "clients.getPromotions":
                return response(array("promotions"));
            case "clients.getClients":
                return response(clientsByPhone(p.get("phone")));
            case "clients.getClientInfo":
                return response(filter(clients, "client_id", p.get("client_id")));
            case "clients.createClient":
                return createClient(p);
            case "clients.updateClient":
                return updateClient(p);
            case "clients.changeClientBonus":
                return changeBonus(p);
            case "dash.getTransactions":
                return response(transactionsOf(p.get("id"), p.get("date_from"), p.get("date_to")));
            case "dash.getTransactionProducts": {
                JsonArray products = transactionProducts.get(p.get("transaction_id"));
                return response(products != null ? products : new JsonArray());
            }
            case "incomingOrders.createIncomingOrder":
                return body == null ? error(32, "Order is empty") : createIncomingOrder(body);
            default:
                return null;
        }
    }

    private JsonArray clientsByPhone(String phone) {
        JsonArray found = new JsonArray();
        String digits = digits(phone);
        for (JsonElement c : clients) {
            String own = digits(string(c.getAsJsonObject(), "phone"));
            if (!digits.isEmpty() && !own.isEmpty() && (own.endsWith(digits) || digits.endsWith(own))) found.add(c);
        }
        return found;
    }

    private JsonElement createClient(Map<String, String> p) {
        if (p.get("phone") == null || p.get("client_name") == null) return error(34, "Client name and phone are required");
        if (clientsByPhone(p.get("phone")).size() > 0) return error(37, "Client with this phone already exists");
        int id = 1;
        for (JsonElement c : clients) id = Math.max(id, Integer.parseInt(string(c.getAsJsonObject(), "client_id")) + 1);
        JsonObject client = new JsonObject();
        client.addProperty("client_id", String.valueOf(id));
        client.addProperty("firstname", p.get("client_name"));
        client.addProperty("lastname", "");
        client.addProperty("phone", p.get("phone"));
        client.addProperty("phone_number", digits(p.get("phone")));
        client.addProperty("client_sex", p.getOrDefault("client_sex", "0"));
        client.addProperty("client_groups_id", p.getOrDefault("client_groups_id_client", ""));
        client.addProperty("client_groups_discount", "0");
        client.addProperty("email", p.getOrDefault("email", ""));
        client.addProperty("birthday", p.getOrDefault("birthday", "0000-00-00"));
        client.addProperty("city", p.getOrDefault("city", ""));
        client.addProperty("card_number", p.getOrDefault("card_number", ""));
        client.addProperty("country", "");
        client.addProperty("bonus", "0");
        client.addProperty("total_payed_sum", "0");
        clients.add(client);
        return response(new com.google.gson.JsonPrimitive(id));
    }

    private JsonElement updateClient(Map<String, String> p) {
        JsonObject client = client(p.get("client_id"));
        if (client == null) return error(35, "Client not found");
        copy(p, "client_name", client, "firstname");
        for (String field : new String[]{"email", "birthday", "city", "card_number", "country"}) copy(p, field, client, field);
        return response(new com.google.gson.JsonPrimitive(Integer.parseInt(p.get("client_id"))));
    }

    private JsonElement changeBonus(Map<String, String> p) {
        JsonObject client = client(p.get("client_id"));
        if (client == null) return error(35, "Client not found");
        double bonus = Double.parseDouble(string(client, "bonus").isEmpty() ? "0" : string(client, "bonus"));
        bonus += Double.parseDouble(p.getOrDefault("count", "0")) * 100;
        client.addProperty("bonus", String.valueOf(Math.round(bonus)));
        return response(new com.google.gson.JsonPrimitive(1));
    }

    private JsonElement createIncomingOrder(JsonObject order) {
        String spotId = string(order, "spot_id");
        JsonArray lines = order.has("products") ? order.getAsJsonArray("products") : new JsonArray();
        if (spotId.isEmpty() || lines.size() == 0) return error(32, "Spot and products are required");
        incomingOrders.add(order.deepCopy());
        int id = incomingOrders.size();
        String transactionId = String.valueOf(1000 + transactions.size() + 1);

        JsonArray answered = new JsonArray();
        JsonArray sold = new JsonArray();
        long amount = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            String productId = string(line, "product_id");
            String modificationId = string(line, "modificator_id");
            JsonObject product = product(productId);
            if (product == null) return error(33, "Product " + productId + " not found");
            long price = price(product, modificationId, spotId);
            // Rounds a fractional count up to a whole number, so 1.5 becomes 2 and is charged
            // twice, while Poster keeps fractional counts for products sold by weight.
            int count = (int) Math.ceil(Double.parseDouble(string(line, "count").isEmpty() ? "1" : string(line, "count")));
            amount += price * count;

            JsonObject a = new JsonObject();
            a.addProperty("product_id", productId);
            if (!modificationId.isEmpty()) a.addProperty("modificator_id", modificationId);
            a.addProperty("count", String.valueOf(count));
            a.addProperty("price", String.valueOf(price));
            answered.add(a);

            JsonObject s = new JsonObject();
            s.addProperty("product_id", productId);
            s.addProperty("modification_id", modificationId.isEmpty() ? "0" : modificationId);
            s.addProperty("product_name", string(product, "product_name"));
            s.addProperty("num", String.valueOf(count));
            s.addProperty("product_sum", String.valueOf(price * count));
            s.addProperty("payed_sum", String.valueOf(price * count));
            sold.add(s);
        }

        JsonObject client = null;
        JsonArray byPhone = clientsByPhone(string(order, "phone"));
        if (byPhone.size() > 0) client = byPhone.get(0).getAsJsonObject();
        // Records a closed, fully paid transaction as soon as the order arrives; in Poster an
        // incoming order stays new (status 0) until the venue accepts it, and only a sale closed
        // at the register becomes a transaction.
        JsonObject transaction = new JsonObject();
        transaction.addProperty("transaction_id", transactionId);
        transaction.addProperty("spot_id", spotId);
        transaction.addProperty("client_id", client != null ? string(client, "client_id") : "0");
        transaction.addProperty("date_close_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        transaction.addProperty("sum", String.valueOf(amount));
        transaction.addProperty("payed_sum", String.valueOf(amount));
        transactions.add(transaction);
        transactionProducts.put(transactionId, sold);
        if (client != null) {
            double paid = Double.parseDouble(string(client, "total_payed_sum").isEmpty() ? "0" : string(client, "total_payed_sum"));
            client.addProperty("total_payed_sum", String.valueOf(Math.round(paid + amount)));
        }

        JsonObject answer = new JsonObject();
        answer.addProperty("incoming_order_id", id);
        answer.addProperty("spot_id", spotId);
        answer.addProperty("status", 0);
        answer.addProperty("amount", amount);
        answer.add("products", answered);
        return response(answer);
    }

    private JsonArray transactionsOf(String clientId, String from, String to) {
        JsonArray found = new JsonArray();
        for (JsonElement e : transactions) {
            JsonObject t = e.getAsJsonObject();
            String day = string(t, "date_close_date");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (!string(t, "client_id").equals(clientId)) continue;
            if (from != null && !from.isEmpty() && day.compareTo(from) < 0) continue;
            if (to != null && !to.isEmpty() && day.compareTo(to) > 0) continue;
            found.add(t);
        }
        return found;
    }

    private long price(JsonObject product, String modificationId, String spotId) {
        JsonArray spots = product.has("spots") ? product.getAsJsonArray("spots") : new JsonArray();
        if (!modificationId.isEmpty() && product.has("modifications")) {
            for (JsonElement m : product.getAsJsonArray("modifications")) {
                if (string(m.getAsJsonObject(), "modificator_id").equals(modificationId)) {
                    spots = m.getAsJsonObject().getAsJsonArray("spots");
                }
            }
        }
        for (JsonElement s : spots) {
            if (string(s.getAsJsonObject(), "spot_id").equals(spotId)) {
                return Math.round(Double.parseDouble(string(s.getAsJsonObject(), "price")));
            }
        }
        return 0;
    }

    private JsonObject product(String productId) {
        for (JsonElement p : array("products")) {
            if (string(p.getAsJsonObject(), "product_id").equals(productId)) return p.getAsJsonObject();
        }
        return null;
    }

    private JsonObject client(String clientId) {
        JsonArray found = filter(clients, "client_id", clientId);
        return found.size() > 0 ? found.get(0).getAsJsonObject() : null;
    }

    private static JsonArray filter(JsonArray items, String field, String value) {
        if (value == null) return items;
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            if (string(e.getAsJsonObject(), field).equals(value)) found.add(e);
        }
        return found;
    }

    private static void copy(Map<String, String> p, String from, JsonObject to, String field) {
        if (p.containsKey(from)) to.addProperty(field, p.get(from));
    }

    private static String string(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static JsonObject response(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("response", value);
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return o;
    }

    public static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            map.put(key, value);
        }
        return map;
    }

    public static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    public static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
