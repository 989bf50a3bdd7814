/* Backend stand-in for the shop's server (which can't be had here): request parsing (query string, form body, JSON body, multipart body) and the app's BaseJson envelope. */
package shopbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ShopHttp {

    /** Items per page, as Api.PAGE_SIZE in the app. */
    static final int PAGE_SIZE = 20;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private ShopHttp() {
    }

    /** One endpoint: returns the envelope's data, or throws Fail. */
    interface Handler {
        Object handle(Request request);
    }

    /** A success with its own message instead of the default one. */
    static final class Ok {
        final String message;
        final Object data;

        Ok(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** A reply that is a web page (text/html) instead of the envelope. */
    static final class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    /** A refused request: answered with this code (not "200") and the message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String message) {
            this("500", message);
        }

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The path (without the leading "/") and every parameter: query, then form body or JSON body. */
    static final class Request {
        final String method;
        final String path;
        /** For a prefix route ("a/b/"), what follows the prefix, e.g. the ids of "delete/{ids}". */
        String rest = "";
        final Map<String, String> params = new LinkedHashMap<>();
        /** The file parts of a multipart body, by part name. */
        final Map<String, byte[]> files = new LinkedHashMap<>();
        /** Every file part by part name, in order (several parts may share a name). */
        final Map<String, List<byte[]>> fileLists = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            java.net.URI uri = exchange.getRequestURI();
            // "//api/..." (as the app's OkGo calls write it) reads as an authority "api" and a path "/..."
            String p = uri.getRawAuthority() == null ? uri.getPath() : "/" + uri.getRawAuthority() + uri.getPath();
            path = p.replaceFirst("^/+", "");
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] raw = readBody(exchange.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null) {
                type = "";
            }
            if (type.contains("multipart/form-data")) {
                parseMultipart(new String(raw, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            } else if (type.contains("application/x-www-form-urlencoded")) {
                parseForm(body);
            } else if (type.contains("json") || body.trim().startsWith("{")) {
                parseJson(body);
            }
        }

        /** The value as sent, or null when absent. */
        String get(String name) {
            return params.get(name);
        }

        /** The trimmed value, or null when absent or empty. */
        String opt(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                return null;
            }
            return v.trim();
        }

        /** The trimmed value; absent or empty fails with the message. */
        String need(String name, String message) {
            String v = opt(name);
            if (v == null) {
                throw new Fail(message);
            }
            return v;
        }

        /** pageNumber (1 when absent or not a number). */
        int page() {
            try {
                return Math.max(1, Integer.parseInt(opt("pageNumber")));
            } catch (NumberFormatException | NullPointerException e) {
                return 1;
            }
        }

        private void parseForm(String raw) throws UnsupportedEncodingException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        /** Parts of a multipart body (read as ISO-8859-1, byte for byte): text into params, files into files. */
        private void parseMultipart(String body, String boundary) {
            for (String part : body.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.endsWith("\r\n")) {
                    continue;
                }
                String headers = part.substring(0, head);
                String content = part.substring(head + 4, part.length() - 2);
                int name = headers.indexOf("name=\"");
                String key = headers.substring(name + 6, headers.indexOf('"', name + 6));
                if (headers.contains("filename=")) {
                    files.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
                    fileLists.computeIfAbsent(key, k -> new ArrayList<>()).add(files.get(key));
                } else {
                    params.put(key, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private void parseJson(String body) {
            JsonElement root;
            try {
                root = new JsonParser().parse(body);
            } catch (RuntimeException e) {
                throw new Fail("400", "请求内容不是JSON");
            }
            if (!root.isJsonObject()) {
                return;
            }
            JsonObject o = root.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) {
                    continue;
                }
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The BaseJson envelope {code, message, time, error, data}; error only on a failure. */
    static byte[] envelope(String code, String message, Object data) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("code", code);
        json.put("message", message);
        json.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if (!"200".equals(code)) {
            json.put("error", message);
        }
        json.put("data", data);
        return GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
    }

    /** Page pageNumber (from 1) of the list, PAGE_SIZE items. */
    static <T> List<T> page(List<T> all, int pageNumber) {
        int from = (pageNumber - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** The first item that passes the test, or Fail with the message. */
    static <T> T first(Iterable<T> items, Predicate<T> test, String missing) {
        for (T item : items) {
            if (test.test(item)) {
                return item;
            }
        }
        throw new Fail(missing);
    }

    /** The items that pass the test, in their order. */
    static <T> List<T> all(Iterable<T> items, Predicate<T> test) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            if (test.test(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /** A JSON object from name/value pairs, in that order. */
    static Map<String, Object> obj(Object... nameValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            m.put((String) nameValues[i], nameValues[i + 1]);
        }
        return m;
    }
}
