// Stand-in for the ~40 backend hosts the app calls (user REST, IM profile, oto, update, home, logistics …): one local HTTP server.
package com.solrorel.shq.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app reaches this server through the JVM proxy setting ({@link #useAsProxy}), so every request
 * arrives with its absolute URL and is routed on the host:port and path the app wrote. Routes come
 * from the {@code <Area>Routes} classes beside this one; an unknown route answers 404 with a JSON body.
 * HTTPS goes through the proxy as CONNECT, which the JDK server does not serve: the connection is closed, so
 * every HTTPS call fails (a pay-status check reads "unpaid").
 */
public class StandInServer {
    private static final String[] AREAS = {"Main", "My", "FreightShipper", "FreightDriver", "Job", "FastShopBrowse",
            "FastShopOrder", "DepartmentStore", "Perimeter", "RunningErrands", "Chat", "Alliance", "Cate"};

    private final State state;
    private final List<Entry> routes = new ArrayList<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    private ExecutorService executor;
    private boolean log = Boolean.getBoolean("standin.log");

    public StandInServer() {
        this(State.fromSeed());
    }

    public StandInServer(State state) {
        this.state = state;
        new DebugRoutes().register(this);
        for (String area : AREAS) {
            Class<?> type;
            try {
                type = Class.forName(StandInServer.class.getPackage().getName() + "." + area + "Routes");
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ((Routes) type.getConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + type.getName(), e);
            }
        }
    }

    public State state() {
        return state;
    }

    /** Prints each request and its status to stderr. */
    public StandInServer setLog(boolean log) {
        this.log = log;
        return this;
    }

    /**
     * Adds a route for a path on any host. A path ending in "*" matches every path that starts with the rest;
     * one starting with "*" every path that ends with the rest ("*.png").
     */
    public void on(String path, Routes.Route route) {
        on(null, path, route);
    }

    /**
     * Adds a route for a path on one host ("host" or "host:port"), for paths that two backends share.
     * Host routes are tried before any-host routes.
     */
    public void on(String host, String path, Routes.Route route) {
        routes.add(new Entry(host == null ? null : host.toLowerCase(), path, route));
    }

    /** Starts on a free port of 127.0.0.1 and returns the port. */
    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Lines "METHOD http://host:port/path?query -> status" of every request so far. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** Points the JVM's HTTP and HTTPS proxy at the stand-in on this port (OkHttp and HttpURLConnection honour it). */
    public static void useAsProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
    }

    public static void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** Answers a request in-process (no socket), e.g. from a test. */
    public Reply answer(Request request) {
        Routes.Route route = find(request);
        if (route == null) {
            return Reply.error(404, "no stand-in route for " + request.method + " " + request.hostPort() + request.path, request);
        }
        try {
            return route.answer(request);
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.error(500, String.valueOf(e), request);
        }
    }

    /** Host routes before any-host routes; within each, exact paths before "*" patterns. */
    private Routes.Route find(Request request) {
        for (int tier = 0; tier < 4; tier++) {
            boolean hostTier = tier < 2;
            boolean patternTier = tier % 2 == 1;
            for (Entry entry : routes) {
                boolean hostMatches = hostTier
                        ? entry.host != null && (entry.host.equals(request.host) || entry.host.equals(request.hostPort()))
                        : entry.host == null;
                if (hostMatches && (entry.prefix || entry.suffix) == patternTier && entry.matches(request.path)) {
                    return entry.route;
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        try {
            request = toRequest(exchange, exchange.getRequestMethod());
            reply = answer(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e), request);
        }
        String line = request + " -> " + reply.status;
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            // no connection is kept for the next request: the phone's network may be gone by then (launcher: network:off)
            exchange.getResponseHeaders().set("Connection", "close");
            reply.headers.forEach(exchange.getResponseHeaders()::set);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            // logged once the answer is sent: a test that sees the line waits for the app's handling only
            if (request == null || !DebugRoutes.HOST.equals(request.host)) {
                requestLog.add(line);
            }
            if (log) {
                System.err.println("[stand-in] " + line);
            }
        }
    }

    private static Request toRequest(HttpExchange exchange, String method) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost();
        int port = uri.getPort();
        if (host == null) {
            String header = exchange.getRequestHeaders().getFirst("Host");
            if (header != null) {
                int colon = header.lastIndexOf(':');
                if (colon > 0 && header.indexOf(']') < colon) {
                    host = header.substring(0, colon);
                    try {
                        port = Integer.parseInt(header.substring(colon + 1));
                    } catch (NumberFormatException e) {
                        port = -1;
                    }
                } else {
                    host = header;
                }
            }
        }
        if (port < 0) {
            port = 80;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return new Request(method, host, port, uri.getRawPath(), uri.getRawQuery(),
                new String(body.toByteArray(), StandardCharsets.UTF_8), exchange.getRequestHeaders());
    }

    private static final class Entry {
        final String host;
        final String path;
        final boolean prefix;
        final boolean suffix;
        final Routes.Route route;

        Entry(String host, String path, Routes.Route route) {
            this.host = host;
            this.route = route;
            this.suffix = path.startsWith("*");
            this.prefix = !suffix && path.endsWith("*");
            this.path = prefix ? path.substring(0, path.length() - 1) : suffix ? path.substring(1) : path;
        }

        boolean matches(String requestPath) {
            return prefix ? requestPath.startsWith(path) : suffix ? requestPath.endsWith(path) : requestPath.equals(path);
        }
    }
}
