/* Backend stand-in for the shop's server (which can't be had here): an HTTP server on 127.0.0.1 over an in-memory Shop, answering in the app's BaseJson envelope; also serves /img/* as the uploaded files or small solid-colour PNGs. */
package shopbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Use: {@code ShopBackend backend = ShopBackend.start(0);} (0 = a free port), then
 * {@code System.setProperty("shop.api.url", backend.baseUrl());}; {@code backend.shop()} is its state
 * (e.g. {@code shop().lastCaptcha(phone)}); {@code backend.stop()} at the end. Each start begins from
 * the seed. Alone: {@code java -cp <classes>:<gson> shopbackend.ShopBackend [port]} (default 8123).
 */
public class ShopBackend {

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private volatile Shop shop;
    private volatile Map<String, ShopHttp.Handler> routes;

    private ShopBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        shop = new Shop(baseUrl);
        routes = Routes.table(shop);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a fresh shop on 127.0.0.1:port (0 = a free port). */
    public static ShopBackend start(int port) throws IOException {
        return new ShopBackend(port);
    }

    /** e.g. "http://127.0.0.1:8123/", the value for the system property shop.api.url. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The shop's state, for tests (lastCaptcha, ...). */
    public Shop shop() {
        return shop;
    }

    /** Starts the shop afresh from the seed (tests call it before each test). */
    public void reset() {
        Shop fresh = new Shop(baseUrl);
        routes = Routes.table(fresh);
        shop = fresh;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8123;
        ShopBackend backend = start(port);
        System.out.println("shop backend on " + backend.baseUrl() + " (run the app with -Dshop.api.url=" + backend.baseUrl() + ")");
        Thread.currentThread().join();
    }

    private final AtomicInteger serving = new AtomicInteger();
    private volatile long lastServed = System.nanoTime();

    /** True when no request is being served and none has been for the given milliseconds (tests wait for it). */
    public boolean quiet(long millis) {
        return serving.get() == 0 && System.nanoTime() - lastServed >= millis * 1000000L;
    }

    /** When (System.nanoTime()) the last request was served, for tests that wait for a step's request. */
    public long lastServed() {
        return lastServed;
    }

    private void serve(HttpExchange exchange) throws IOException {
        serving.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                byte[] uploaded = shop.uploaded(path.substring(5));
                send(exchange, "image/png", uploaded != null ? uploaded : png(path.substring(5)));
                return;
            }
            byte[] body;
            try {
                ShopHttp.Request request = new ShopHttp.Request(exchange);
                Map<String, ShopHttp.Handler> table = routes;
                ShopHttp.Handler handler = table.get(request.path);
                if (handler == null) { // the longest prefix route ("a/b/") that the path starts with
                    String prefix = "";
                    for (Map.Entry<String, ShopHttp.Handler> e : table.entrySet()) {
                        String key = e.getKey();
                        if (key.endsWith("/") && request.path.startsWith(key) && key.length() > prefix.length()) {
                            prefix = key;
                            handler = e.getValue();
                            request.rest = request.path.substring(key.length());
                        }
                    }
                }
                if (handler == null) {
                    throw new ShopHttp.Fail("404", "接口不存在: " + request.path);
                }
                Object data = handler.handle(request);
                if (data instanceof ShopHttp.Page) {
                    send(exchange, "text/html;charset=UTF-8", ((ShopHttp.Page) data).html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (data instanceof ShopHttp.Ok) {
                    body = ShopHttp.envelope("200", ((ShopHttp.Ok) data).message, ((ShopHttp.Ok) data).data);
                } else {
                    body = ShopHttp.envelope("200", "成功", data);
                }
            } catch (ShopHttp.Fail f) {
                body = ShopHttp.envelope(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                body = ShopHttp.envelope("500", "服务器错误: " + e, null);
            }
            send(exchange, "application/json;charset=UTF-8", body);
        } finally {
            exchange.close();
            lastServed = System.nanoTime();
            serving.decrementAndGet();
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64x64 PNG of one colour, picked from the name (so each image looks different). */
    static byte[] png(String name) throws IOException {
        int size = 64;
        int h = name.hashCode();
        byte r = (byte) (96 + (h & 0x7f)), g = (byte) (96 + ((h >> 8) & 0x7f)), b = (byte) (96 + ((h >> 16) & 0x7f));
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = r;
                raw[i++] = g;
                raw[i++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0}); // 8-bit RGB
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
