// The server replacement (the app's real server can't be had here): one HTTPS server on
// 127.0.0.1:443 for every host name in stubs/hosts, with routing and the JSON helpers.
package com.valvolin.fam.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppServer {

    interface Route {
        void handle(Req r) throws IOException;
    }

    static final Store store = new Store();
    static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Route> routes = new HashMap<>();
    private static boolean started;

    static {
        AccountRoutes.register();
        ChallengeRoutes.register();
        WorkRoutes.register();
        HostRoutes.register();
        // For tests: what the server holds for one e-mail.
        route("GET /debug/state", r -> {
            String email = r.param("email");
            Store.Account a = store.account(email);
            List<Store.Mail> mails = new ArrayList<>();
            for (Store.Mail m : store.mails) if (m.to.equalsIgnoreCase(String.valueOf(email))) mails.add(m);
            r.json(200, obj("account", a, "team", a == null ? null : store.teamOf(a.email),
                    "work", a == null ? null : store.works.get(a.email.toLowerCase()), "mails", mails));
        });
    }

    static void route(String key, Route route) {
        routes.put(key, route);
    }

    // Idempotent. A second start in the same JVM (another Robolectric sandbox's copy of this
    // class) finds port 443 bound and leaves the running server alone.
    public static synchronized void start() {
        if (started) return;
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("server.keystore", "target/test-tls/server.p12"))) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);

            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", AppServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(run -> {
                Thread t = new Thread(run, "app-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread so the dispatcher thread is a daemon too.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            started = true;
        } catch (BindException e) {
            started = true; // already running
        } catch (Exception e) {
            throw new IllegalStateException("server replacement did not start", e);
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            Route route = routes.get(r.method + " " + r.path);
            if (route == null) route = routes.get(r.method + " " + r.path.substring(0, r.path.lastIndexOf('/') + 1) + "*");
            if (route == null) {
                r.json(404, obj("result", "fail", "code", "notFound", "message", r.method + " " + r.path));
                return;
            }
            synchronized (store) {
                route.handle(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] b = ("{\"result\":\"fail\",\"code\":\"error\",\"message\":" + gson.toJson(String.valueOf(e)) + "}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    // ---- JSON helpers

    // obj("k1", v1, "k2", v2, ...); null values are left out.
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("result", "success");
        o.addProperty("code", "success");
        return o;
    }

    static JsonObject fail(String code, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("result", "fail");
        o.addProperty("code", code);
        o.addProperty("message", code);
        return o;
    }

    // One request: parsed query, form fields and multipart parts.
    static class Req {
        final HttpExchange ex;
        final String method, path, host;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();

        static class Part {
            String filename, type;
            byte[] bytes;
        }

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
            path = URLDecoder.decode(p.replace("+", "%2B"), "UTF-8");
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "api.service.example" : h.replaceAll(":\\d+$", "");
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }

        private void parseForm(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                Part part = new Part();
                part.filename = head.contains("filename=") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : "";
                part.type = head.matches("(?is).*content-type:.*")
                        ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1").trim() : "";
                part.bytes = content;
                parts.put(name, part);
                if (part.filename.isEmpty()) params.computeIfAbsent(name, x -> new ArrayList<>())
                        .add(new String(content, StandardCharsets.UTF_8));
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        // First value of a query or form field; null when it was not sent.
        String param(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> params(String name) {
            List<String> v = params.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        // The last path segment, e.g. the id of /videos/{id}.
        String last() {
            return path.substring(path.lastIndexOf('/') + 1);
        }

        String url(String rest) {
            return "https://" + host + rest;
        }

        // The account named by the Authorization and type headers, or null.
        Store.Account account() {
            return store.authorized(header("Authorization"), header("type"));
        }

        // The app's result classes map either the root or "data": the answer carries both.
        void reply(JsonObject data) throws IOException {
            JsonObject root = new JsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) root.add(e.getKey(), e.getValue());
            root.add("data", data);
            json(200, root);
        }

        void json(int status, JsonObject o) throws IOException {
            send(status, "application/json; charset=UTF-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, String type, byte[] body) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) ex.getResponseBody().write(body);
        }
    }
}
