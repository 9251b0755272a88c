// Stands in for the catalogue web service (catalog/api/gallery-host/skins .example): a loopback HTTP
// server answering the app's requests from a generated set of skins, its counters kept in memory.
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class CatalogServer {
    /** Skins have ids 1..SKINS; a page holds up to PAGE positions. */
    public static final int SKINS = 60, PAGE = 50;
    /** Counters by skin id, reset by start(). */
    public static final AtomicIntegerArray views = new AtomicIntegerArray(SKINS + 1),
            downloads = new AtomicIntegerArray(SKINS + 1), favorites = new AtomicIntegerArray(SKINS + 1);
    /** Test switch: every request is answered 503 (the service down or out of reach); start() clears it. */
    public static volatile boolean failRequests;
    private static final Pattern IMAGE = Pattern.compile(".*/(?:model|preview)/(\\d+)\\.png");
    private static final String PRIVACY = "<html><body><h1>Privacy policy</h1><p>This service keeps no personal"
            + " data. It counts the views, downloads and favourites of each skin, nothing else.</p></body></html>";
    /** The ads settings as models.AdConfig reads them: an interstitial at every 2nd return, a video or ad at every save, 2 videos a day. */
    public static final String CONFIG = "{\"id\":\"1\",\"adCount\":\"0\",\"adShowAt\":\"2\",\"svAdCount\":\"0\",\"svAdShowAt\":\"1\",\"maxVideos\":\"2\",\"vTimer\":\"0\",\"latestV\":\"true\"}";
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Catalogue stand-in at " + url + "; run the app with -D" + CatalogRedirect.PROPERTY + "=" + url);
    }

    /** Starts on the loopback port (0: any free one), points catalog.url at it and returns that URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        failRequests = false;
        for (int id = 1; id <= SKINS; id++) {
            // Counts start from fixed figures rather than from real use, so every start() gives
            // the same numbers: id 1 gets 100 + 37 % 60 * 10 = 470 views, 11 % 60 * 3 = 33
            // downloads and 23 % 60 * 2 = 46 favourites.
            views.set(id, 100 + id * 37 % 60 * 10);
            downloads.set(id, id * 11 % 60 * 3);
            favorites.set(id, id * 23 % 60 * 2);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", CatalogServer::handle);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(CatalogRedirect.PROPERTY, url);
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(CatalogRedirect.PROPERTY);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            // The app names what it asks for in the query's first key (pages?home, camou?incr_view&id=5)
            // and sends the rest as a POST form (key, v, pos, type, ids).
            String action = query == null ? "" : query.split("[&=]", 2)[0];
            Map<String, String> params = form(query);
            params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Matcher image = IMAGE.matcher(path);
            String one = params.containsKey("skin_id") ? params.get("skin_id") : params.get("id");
            if (failRequests) {
                send(exchange, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/privacy.html")) {
                send(exchange, 200, "text/html; charset=UTF-8", PRIVACY.getBytes(StandardCharsets.UTF_8));
            } else if (image.matches() && known(image.group(1))) {
                // Model and preview images are not real skins; both are the same generated 64x64
                // PNG of one colour, taken from the id.
                send(exchange, 200, "image/png", png(Integer.parseInt(image.group(1))));
            } else if (path.endsWith("/pages") || path.endsWith("/items")) {
                json(exchange, "{\"count\":\"" + SKINS + "\",\"SkinLand\":" + page(action, Integer.parseInt(params.get("pos")), params.get("type")) + "}");
            } else if (path.endsWith("/camou") && params.containsKey("ids")) {
                StringJoiner list = new StringJoiner(",", "[", "]");
                for (String id : params.get("ids").split(",")) {
                    if (known(id)) list.add(skin(Integer.parseInt(id.trim()), 0));
                }
                json(exchange, "{\"SkinLand\":" + list + "}");
            } else if (path.endsWith("/camou") && known(one)) {
                int id = Integer.parseInt(one.trim());
                AtomicIntegerArray counter = action.equals("incr_view") ? views : action.equals("incr_downloads") ? downloads
                        : action.equals("incr_favorite") ? favorites : null;
                if (counter != null) counter.incrementAndGet(id);
                json(exchange, "{\"SkinLand\":[" + skin(id, 0) + "]}");
            } else if (path.endsWith("/camou") && action.equals("config")) {
                // The ads settings are the fixed CONFIG string and never change with requests or
                // counts.
                json(exchange, CONFIG);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Positions are 1-based in the list's order. "init" answers the page around pos (from 48 before
     * it, as PagedSkinsCallback's preload expects past position 50), "down" pos and after, "up" pos
     * and before.
     */
    private static String page(String list, int pos, String type) {
        List<Integer> order = IntStream.rangeClosed(1, SKINS).boxed().sorted(switch (list) {
            case "home" -> (a, b) -> b - a;
            case "top_views" -> (a, b) -> views.get(b) - views.get(a);
            case "top_favorites" -> (a, b) -> favorites.get(b) - favorites.get(a);
            default -> throw new IllegalArgumentException(list);
        }).toList();
        int from = switch (type) {
            case "up" -> pos - PAGE + 1;
            case "down" -> pos;
            default -> pos > 50 ? pos - 48 : 1;
        };
        int to = type.equals("up") ? pos : pos + PAGE - 1;
        StringJoiner skins = new StringJoiner(",", "[", "]");
        for (int p = Math.max(from, 1); p <= Math.min(to, SKINS); p++) {
            skins.add(skin(order.get(p - 1), p));
        }
        return skins.toString();
    }

    private static String skin(int id, int pos) {
        return "{" + (pos > 0 ? "\"pos\":\"" + pos + "\"," : "") + "\"id\":\"" + id + "\",\"videoAd\":\"0\",\"model\":\""
                + (id % 3 == 0 ? "Alex" : "Steve") + "\",\"imgModel\":\"https://skins.example/model/" + id
                + ".png\",\"imgPreview\":\"https://skins.example/preview/" + id + ".png\",\"views\":\"" + views.get(id)
                + "\",\"uploads\":\"" + downloads.get(id) + "\",\"favorite\":\"" + favorites.get(id) + "\"}";
    }

    private static boolean known(String id) {
        try {
            int n = Integer.parseInt(id.trim());
            return n >= 1 && n <= SKINS;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A 64x64 RGBA PNG filled with one opaque colour, distinct for each id. */
    static byte[] png(int id) throws IOException {
        int rgb = id * 0x9E3779 & 0xFFFFFF;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream zlib = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 64; y++) {
                zlib.write(0);
                for (int x = 0; x < 64; x++) {
                    zlib.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, (byte) 255});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(64).putInt(64).put((byte) 8).put((byte) 6).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        send(exchange, 200, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
