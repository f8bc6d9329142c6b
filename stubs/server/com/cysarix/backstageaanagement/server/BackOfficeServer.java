// Stand-in for the back-office server the app talks to (api.example, apps.example), reached through the HTTP proxy setting.
package com.cysarix.backstageaanagement.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Answers the app's requests in proxy form (POST http://api.example/admin/...): every API call is a
 * form-encoded POST answered with HTTP 200 and {"code", "msg", "data"}; GET serves the agreement page
 * and the APK. Data comes fresh from seed.json at every start.
 */
public class BackOfficeServer {

    /** Seven-segment bars a..g (bits 0..6) lit for each digit. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private static final int APK_SIZE = 300 * 1024;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final BackOfficeData data;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final byte[] apk = apk();
    private volatile String lastCaptcha;
    private volatile CountDownLatch apkHold;
    /** Calls (the path's last part) whose next request is answered HTTP 500, or code 200 with no data. */
    private final Map<String, Boolean> nextFails = new ConcurrentHashMap<>();

    private BackOfficeServer(int port) throws IOException {
        data = new BackOfficeData();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } finally {
                    ex.close();
                }
            }
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server with fresh seed data on the port (0 = a free port). */
    public static BackOfficeServer start(int port) throws IOException {
        return new BackOfficeServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Adds n copies of a seeded row (e.g. of "courses" or "orders") under new ids, for lists longer than a page. */
    public void copyRows(String table, String id, int n) {
        data.copyRows(table, id, n);
    }

    /** The code of the captcha issued last. */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    /** Makes the offered version a forced update (status 1) or an optional one (status 3). */
    public void forceUpdate(boolean force) {
        data.forceUpdate(force);
    }

    /**
     * From now on the APK download sends half the file and waits; counting the returned latch down
     * breaks the connection off. A test sees a download under way that never reaches its end.
     */
    public CountDownLatch holdApk() {
        apkHold = new CountDownLatch(1);
        return apkHold;
    }

    /** The next request of the named call (e.g. "findDealer") fails with HTTP 500; later ones are served. */
    public void failNext(String call) {
        nextFails.put(call, true);
    }

    /** The next request of the named call is answered code 200 with null data, and does nothing. */
    public void emptyNext(String call) {
        nextFails.put(call, false);
    }

    public static void main(String[] args) throws IOException {
        BackOfficeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back-office stand-in on 127.0.0.1:" + server.port()
                + " (set http.proxyHost=127.0.0.1 http.proxyPort=" + server.port() + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        // the path of an absolute-form URI, with "//" runs collapsed and no leading slash
        String path = ex.getRequestURI().getPath();
        path = path == null ? "" : path.replaceAll("/+", "/").replaceAll("^/", "");
        Map<String, String> params = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        if ("GET".equals(ex.getRequestMethod())) {
            if (path.equals("api/app_h5/registerAgreementH5")) {
                String body;
                try {
                    body = data.text(params.get("type"), "");
                } catch (BackOfficeData.Refused e) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>用户协议和隐私政策</title></head><body>"
                        + body + "</body></html>";
                send(ex, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("index_files/administration.apk") && apkHold != null) {
                // half the file; once let go the exchange closes short and the download breaks off
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                ex.sendResponseHeaders(200, apk.length);
                ex.getResponseBody().write(apk, 0, apk.length / 2);
                ex.getResponseBody().flush();
                try {
                    apkHold.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            } else if (path.equals("index_files/administration.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", new byte[0]);
            return;
        }
        readBody(ex, params);
        Boolean fail = nextFails.remove(path.substring(path.lastIndexOf('/') + 1));
        if (Boolean.TRUE.equals(fail)) {
            send(ex, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            JsonElement d = fail != null ? JsonNull.INSTANCE : answer(path, params, ex.getRequestHeaders().getFirst("token"));
            reply.addProperty("code", 200);
            reply.addProperty("msg", "成功");
            reply.add("data", d);
        } catch (BackOfficeData.Refused e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        }
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement answer(String path, Map<String, String> params, String token) {
        String name;
        if (path.startsWith("admin/office_admin/") || path.startsWith("admin/dealer_admin/")) {
            name = path.substring(path.lastIndexOf('/') + 1);
        } else if (path.equals("admin/home/text")) {
            name = "home/text";
        } else {
            throw new BackOfficeData.Refused(404, "接口不存在");
        }
        if (name.equals("verifyCode")) {
            String code = String.format("%04d", random.nextInt(10000));
            JsonObject d = new JsonObject();
            d.addProperty("uuid", data.newCaptcha(code));
            d.addProperty("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(captcha(code)));
            lastCaptcha = code;
            return d;
        }
        return data.call(name, params, token);
    }

    /** The code drawn as seven-segment digits with plain rectangles (no fonts), as a PNG. */
    private byte[] captcha(String code) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F5FA));
        g.fillRect(0, 0, 100, 40);
        for (int n = 0; n < 60; n++) {
            g.setColor(new Color(0xB0B8C8));
            g.fillRect(random.nextInt(100), random.nextInt(40), 2, 2);
        }
        g.setColor(new Color(0x1F4E9E));
        int w = 14, h = 26, t = 3;
        for (int k = 0; k < code.length(); k++) {
            int x = 10 + k * 22, y = 7 + random.nextInt(3) - 1;
            int bits = SEGMENTS[code.charAt(k) - '0'];
            if ((bits & 1) != 0) g.fillRect(x, y, w, t);                       // a top
            if ((bits & 2) != 0) g.fillRect(x + w - t, y, t, h / 2);           // b upper right
            if ((bits & 4) != 0) g.fillRect(x + w - t, y + h / 2, t, h / 2);   // c lower right
            if ((bits & 8) != 0) g.fillRect(x, y + h - t, w, t);               // d bottom
            if ((bits & 16) != 0) g.fillRect(x, y + h / 2, t, h / 2);          // e lower left
            if ((bits & 32) != 0) g.fillRect(x, y, t, h / 2);                  // f upper left
            if ((bits & 64) != 0) g.fillRect(x, y + h / 2 - t / 2, w, t);      // g middle
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new BackOfficeData.Refused(500, "验证码生成失败");
        }
        return out.toByteArray();
    }

    /** Generated bytes standing for the update package (a zip signature, then fixed noise). */
    private static byte[] apk() {
        byte[] b = new byte[APK_SIZE];
        new Random(7).nextBytes(b);
        b[0] = 'P';
        b[1] = 'K';
        b[2] = 3;
        b[3] = 4;
        return b;
    }

    /** Form-encoded (UTF-8) body parameters, every value as text. */
    private static void readBody(HttpExchange ex, Map<String, String> params) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        }
        form(new String(buf.toByteArray(), StandardCharsets.UTF_8), params);
    }

    private static void form(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(k, v);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                for (int off = 0; off < body.length; off += 16384) {
                    out.write(body, off, Math.min(16384, body.length - off));
                }
            }
        }
    }
}
