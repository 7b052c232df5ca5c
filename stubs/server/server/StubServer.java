/*
 * Stands in for the app's remote song/config/ads server, which can't be had (the code's hosts are
 * placeholders): the song API (SongService POST .../GudangLagu/bv3.php: cat_list, list_for_cat,
 * get_lyrics, push_count), the "more apps" list (HomeService POST .../home/), the games
 * (GameService POST .../game.php), the ping (GET .../ping), the search (GET .../search) and the
 * song, image and game-page files (GET .../files/...). Encrypted requests and replies use the
 * cipher of app/core/Crypto + AesCipher with that class's own key and IV. Every answer is worked
 * out from the request and catalog.json (filtering, paging, counting); push_count counts are kept
 * in memory and added to the counts of later lists.
 */
package server;

import app.core.AesCipher;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Answers from catalog.json, read once; while it runs, only the push_count counts and the down
 * switch change.
 */
public class StubServer {

    private final JsonObject catalog;
    /**
     * Keyed "type_push:item_id"; concurrent because the cached pool runs several requests at once.
     */
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    /**
     * Volatile: set from the caller's thread, read by the server's threads.
     */
    private volatile boolean down;

    private StubServer() throws IOException {
        // With no /catalog.json at the classpath root the constructor throws before any port is
        // bound.
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/catalog.json"),
                StandardCharsets.UTF_8)) {
            catalog = new JsonParser().parse(in).getAsJsonObject();
        }
        // Port 0 lets the system pick a free port, so base can only be built after create.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        // Daemon threads, so a server that is never stopped does not keep the JVM alive.
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        // stop(0) waits for no open exchange; shutdownNow then interrupts the handler threads.
        http.stop(0);
        pool.shutdownNow();
    }

    /** While down, every request gets a 503 with an empty body, as from a host that is out of service. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** How many push_count requests of this type_push (playback_count, favoritings_count) the item got. */
    public int count(String itemId, String typePush) {
        AtomicInteger c = counts.get(typePush + ":" + itemId);
        return c == null ? 0 : c.get();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // Checked first, so files, ping and search go down too.
            if (down) {
                send(ex, 503, "text/plain", new byte[0]);
                return;
            }
            // Any path containing /files/ is a file, whatever the method.
            if (path.contains("/files/")) {
                serveFile(ex, path);
                return;
            }
            JsonObject reply = null;
            if ("POST".equals(ex.getRequestMethod())) {
                // POST bodies are form-encoded; bv3.php carries its request encrypted in the datas
                // field.
                Map<String, String> form = form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                JsonObject inner = null;
                if (path.endsWith("bv3.php")) {
                    // A missing or undecryptable datas field throws and answers 500 below.
                    inner = song(new JsonParser().parse(decrypt(form.get("datas"))).getAsJsonObject());
                } else if (path.endsWith("game.php")) {
                    inner = new JsonObject();
                    inner.add("data_apps", catalog.get("games"));
                } else if (path.endsWith("/home/") || path.endsWith("/home")) {
                    inner = new JsonObject();
                    inner.add("datas", catalog.get("more_apps"));
                }
                // An unknown song type or POST path leaves inner null and falls through to 404.
                if (inner != null) {
                    reply = new JsonObject();
                    // Only the data field is encrypted, after every "files/" path in it is made
                    // absolute.
                    reply.addProperty("data", encrypt(absolute(inner).toString()));
                }
            } else if (path.endsWith("ping")) {
                reply = new JsonObject();
                reply.addProperty("status", "ok");
                // Seconds, not milliseconds.
                reply.addProperty("time", System.currentTimeMillis() / 1000);
            } else if (path.endsWith("/search")) {
                // Search is plain JSON, unencrypted, with its parameters in the URL; a request
                // with no query string gives an empty map.
                reply = search(form(ex.getRequestURI().getRawQuery()));
            }
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // Any failure answers 500 with the exception text as body.
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The bv3.php request types; null for an unknown type. */
    private JsonObject song(JsonObject req) {
        JsonObject out = new JsonObject();
        // A missing type reads as "" and falls to default.
        switch (str(req, "type")) {
            case "cat_list":
                // deepCopy keeps the catalog unchanged; page_size is taken out so it is not sent
                // and sets the limit in both search strings.
                JsonObject search = catalog.getAsJsonObject("search").deepCopy();
                int size = search.remove("page_size").getAsInt();
                // KEY_SEARCH and {TRACK_ID} stay in these strings as they are.
                search.addProperty("url_search", base + "/search?q=KEY_SEARCH&offset=0&limit=" + size);
                search.addProperty("search_next", "&limit=" + size);
                search.addProperty("url_search_play", base + "/files/search/{TRACK_ID}.wav");
                out.add("search", search);
                for (String key : new String[]{"page_url", "ads_config", "ads_install", "is_download"}) {
                    out.add(key, catalog.get(key));
                }
                out.add("data_apps", catalog.get("categories"));
                return out;
            case "list_for_cat":
                // page and limit fall back to 1 and 20 when missing or not numbers.
                out.add("data_apps", page(str(req, "cat_id"), num(req, "page", 1), num(req, "limit", 20)));
                return out;
            case "get_lyrics":
                JsonElement lyric = catalog.getAsJsonObject("lyrics").get(str(req, "lyric_id"));
                JsonObject lyricData = new JsonObject();
                // An unknown lyric_id gives an empty lyric, not an error.
                lyricData.addProperty("lyric_data", lyric == null ? "" : lyric.getAsString());
                out.add("data_apps", lyricData);
                return out;
            case "push_count":
                String key = str(req, "type_push") + ":" + str(req, "item_id");
                out.addProperty("status", 1);
                // The first push of a pair answers 1; later pages and searches add the count to
                // the catalog's plays or likes.
                out.addProperty("count", counts.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet());
                return out;
            default:
                return null;
        }
    }

    /** One page (numbered from 1) of a category's songs. */
    private JsonObject page(String catId, int page, int limit) {
        // Catalog order is kept, so pages are the same from call to call.
        List<JsonObject> songs = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("songs")) {
            if (str(e.getAsJsonObject(), "cat_id").equals(catId)) {
                songs.add(e.getAsJsonObject());
            }
        }
        // A limit below 1 would divide by zero in total_page.
        limit = Math.max(limit, 1);
        JsonArray items = new JsonArray();
        // Example: 45 songs, limit 20, page 3 gives items 40 to 44; page 4 gives none, and so does
        // page 0 or below.
        for (int i = Math.max(page - 1, 0) * limit; i < Math.min(page * limit, songs.size()); i++) {
            JsonObject s = songs.get(i);
            String id = str(s, "item_id");
            JsonObject item = new JsonObject();
            item.addProperty("artist", str(s, "artist"));
            // Relative to sub_url and sub_thumb below; any .wav or .png under /files/ is served,
            // whatever the id.
            item.addProperty("url_play", id + ".wav");
            item.addProperty("title", str(s, "title"));
            item.addProperty("thumb", id + ".png");
            item.addProperty("item_id", id);
            item.addProperty("play_count", s.get("plays").getAsInt() + count(id, "playback_count"));
            item.addProperty("love_count", s.get("likes").getAsInt() + count(id, "favoritings_count"));
            item.addProperty("lyrics_id", str(s, "lyrics_id"));
            item.addProperty("url_share", str(catalog, "share_url") + id);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("list_items", items);
        out.addProperty("sub_url", base + "/files/song/");
        out.addProperty("sub_thumb", base + "/files/thumb/");
        out.add("is_download", catalog.get("is_download"));
        out.addProperty("current_page", page);
        // Ceiling division: 45 songs at 20 a page give 3 pages; no songs give 0.
        out.addProperty("total_page", (songs.size() + limit - 1) / limit);
        return out;
    }

    /** Songs whose title or artist contains q (any case), from offset, limit of them. */
    private JsonObject search(Map<String, String> query) throws IOException {
        // A missing q matches every song.
        String q = query.containsKey("q") ? query.get("q") : "";
        // A negative or unreadable offset reads as 0; limit falls back to 10 and is at least 1.
        int offset = Math.max(parse(query.get("offset"), 0), 0);
        int limit = Math.max(parse(query.get("limit"), 10), 1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("songs")) {
            JsonObject s = e.getAsJsonObject();
            // The newline keeps a match from spanning the end of the title and the start of the
            // artist.
            String text = (str(s, "title") + "\n" + str(s, "artist")).toLowerCase(Locale.ROOT);
            if (text.contains(q.toLowerCase(Locale.ROOT))) {
                found.add(s);
            }
        }
        JsonArray collection = new JsonArray();
        for (int i = offset; i < Math.min(offset + limit, found.size()); i++) {
            JsonObject s = found.get(i);
            String id = str(s, "item_id");
            JsonObject track = new JsonObject();
            // item_id must be numeric here, or the whole search answers 500.
            track.addProperty("id", Long.parseLong(id));
            track.addProperty("title", str(s, "title"));
            track.addProperty("genre", str(s, "artist"));
            track.addProperty("playback_count", s.get("plays").getAsInt() + count(id, "playback_count"));
            track.addProperty("likes_count", s.get("likes").getAsInt() + count(id, "favoritings_count"));
            collection.add(track);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_results", found.size());
        // Empty after the last result; the next link keeps q but not limit, so it falls back to 10
        // unless a limit is appended.
        out.addProperty("next_href", offset + limit < found.size()
                ? base + "/search?q=" + URLEncoder.encode(q, "UTF-8") + "&offset=" + (offset + limit) : "");
        out.add("collection", collection);
        return out;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        // Every .wav is the same tone; every .png a flat 64x64 colour whose hue comes from the low
        // 8 bits of the path's hash, so one path always gives one colour.
        if (path.endsWith(".wav")) {
            send(ex, 200, "audio/wav", wav());
        } else if (path.endsWith(".png")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int[] pixels = ((DataBufferInt) img.getRaster().getDataBuffer()).getData();
            Arrays.fill(pixels, java.awt.Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (path.endsWith(".html")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            send(ex, 200, "text/html", ("<html><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One second of a 440 Hz tone, 8 kHz mono 16-bit PCM. */
    private static byte[] wav() {
        int rate = 8000;
        // 44-byte header plus one second of 16-bit samples: 8000 × 2 = 16000 bytes, 16044 in all.
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * rate).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts all after its own 8 bytes: 36 + 16000.
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * rate);
        // A 16-byte fmt chunk: format 1 (PCM), 1 channel.
        b.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1);
        // Byte rate 8000 × 2 = 16000, block align 2, 16 bits per sample.
        b.putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * rate);
        for (int i = 0; i < rate; i++) {
            // Amplitude 8000 of a possible 32767, so no sample clips.
            b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        }
        return b.array();
    }

    /** Gives "files/..." strings the server's address, in a copy. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                o.add(entry.getKey(), absolute(entry.getValue()));
            }
            return o;
        } else if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                a.add(absolute(item));
            }
            return a;
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(base + "/" + e.getAsString());
        }
        return e;
    }

    private static Cipher cipher(int mode) throws Exception {
        // NoPadding because the space padding is added by hand; input must be whole 16-byte
        // blocks.
        Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
        c.init(mode, new SecretKeySpec(AesCipher.keyText.getBytes(), "AES"), new IvParameterSpec(AesCipher.ivText.getBytes()));
        return c;
    }

    /** As app.core.Crypto: space-padded to whole blocks, AES/CBC, Base64 with '+/' as '-_'. */
    static String encrypt(String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Always adds 1 to 16 spaces: 5 bytes become 16, 16 bytes become 32.
        byte[] padded = Arrays.copyOf(bytes, (bytes.length / 16 + 1) * 16);
        Arrays.fill(padded, bytes.length, padded.length, (byte) ' ');
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(padded))
                .replace('+', '-').replace('/', '_');
    }

    static String decrypt(String text) throws Exception {
        // The MIME decoder skips line breaks and other characters outside the Base64 alphabet.
        byte[] bytes = Base64.getMimeDecoder().decode(text.replace('-', '+').replace('_', '/'));
        // trim drops the space padding, along with any leading or trailing whitespace of the text
        // itself.
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes), StandardCharsets.UTF_8).trim();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key and JSON null read the same.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        return parse(str(o, key), fallback);
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (body != null) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 drops pairs with no '=' or an empty name; a repeated name keeps its last
                // value.
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // An empty body sends length 0, which HttpServer takes as chunked; closing the stream
        // still ends it empty.
        ex.sendResponseHeaders(code, body.length);
        // Closing the body stream completes the exchange.
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
