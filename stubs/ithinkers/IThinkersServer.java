// Stand-in for the iThinkers shop API (apiDrivers.php, e-api/mailOrders.php) and the Telegram Bot API's sendMessage: a small HTTP server on loopback for runs and tests here.
package ithinkers;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import static poster.PosterServer.parse;
import static poster.PosterServer.read;
import static poster.PosterServer.send;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the courier's position from the gps text the drivers app keeps ("lat,lng"), and keeps
 * each order mail (address, text) and each bot message (token, chat, text) in memory.
 */
public class IThinkersServer {

    private static final Pattern SEND_MESSAGE = Pattern.compile("^/bot([^/]+)/sendMessage$");

    private final List<JsonObject> mails = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private HttpServer server;

    /** Starts on a free port of the loopback address and returns the base URL, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** The mails received so far: "mail" and "order". */
    public synchronized List<JsonObject> getMails() {
        return new ArrayList<>(mails);
    }

    /** The bot messages received so far: "token", "chat_id" and "text". */
    public synchronized List<JsonObject> getMessages() {
        return new ArrayList<>(messages);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = parse(exchange.getRequestURI().getRawQuery());
        p.putAll(parse(read(exchange.getRequestBody())));
        String path = exchange.getRequestURI().getPath();
        Matcher bot = SEND_MESSAGE.matcher(path);
        if (path.equals("/apiDrivers.php")) {
            String[] gps = p.getOrDefault("gps", "").split(",");
            try {
                JsonObject location = new JsonObject();
                location.addProperty("lat", Double.parseDouble(gps[0].trim()));
                location.addProperty("lng", Double.parseDouble(gps[1].trim()));
                send(exchange, 200, location.toString());
            } catch (RuntimeException e) {
                send(exchange, 400, "{}");
            }
        } else if (path.equals("/e-api/mailOrders.php") && !p.getOrDefault("mail", "").isEmpty()) {
            JsonObject mail = new JsonObject();
            mail.addProperty("mail", p.get("mail"));
            mail.addProperty("order", p.getOrDefault("order", ""));
            mails.add(mail);
            send(exchange, 200, "\"sent\"");
        } else if (bot.matches() && p.containsKey("chat_id") && p.containsKey("text")) {
            JsonObject message = new JsonObject();
            message.addProperty("token", bot.group(1));
            message.addProperty("chat_id", p.get("chat_id"));
            message.addProperty("text", p.get("text"));
            messages.add(message);
            JsonObject chat = new JsonObject();
            chat.addProperty("id", p.get("chat_id"));
            JsonObject result = new JsonObject();
            result.addProperty("message_id", messages.size());
            result.add("chat", chat);
            result.addProperty("text", p.get("text"));
            JsonObject answer = new JsonObject();
            answer.addProperty("ok", true);
            answer.add("result", result);
            send(exchange, 200, answer.toString());
        } else {
            send(exchange, 404, "{}");
        }
    }
}
