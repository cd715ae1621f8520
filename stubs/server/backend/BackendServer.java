// Backend stand-in (stubs/server): a small working replacement for the app's backend, which cannot be had.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Clock;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * THE STAND-IN FOR THE APP'S BACKEND, which cannot be had.
 *
 * A small working replacement of the server behind constant/IP.java, on the JDK's HTTP server,
 * keeping everything in memory: users, passwords and tokens with their expiry, SMS codes (the
 * SMS gateway is stood in for by printing each message to stdout), the child's e-account with
 * its piggy-bank device, balances, bills, growth tasks, stars, messages, uploaded images (served
 * back by URL), feedback and the growth evaluation. The bank, the ID-card OCR and the
 * citizen-card service behind it are plain stand-ins too (Bank, Ocr, CitizenCards).
 *
 * The app keeps its own URLs (https://api.example/...) and reaches the stand-in through the JVM's
 * proxy settings (http(s).proxyHost/Port = 127.0.0.1:port, see useAsHttpProxy): an https request
 * comes as a CONNECT tunnel, which the stand-in ends itself with a certificate for api.example
 * that the tests' JVM trusts (build/stand-in-cert.sh); a plain one arrives in proxy form. Requests
 * are routed by path and the host is ignored. Any path that
 * is not an endpoint, an uploaded image (/files/...) or a report page (/report/...) is answered
 * 200 with a Date header from the stand-in's clock (FaceActivity reads the time that way).
 *
 * The JDK server finds no handler for a proxy-form request without a path ("GET
 * http://www.baidu.com HTTP/1.1", as HttpURLConnection sends it for that URL), so the public
 * port is a small front that adds the "/" to the request line and passes the connection to the
 * HTTP server; every answer closes its connection, so each connection carries one request. The
 * front also puts the stand-in's clock into the answer's Date header.
 *
 * Run alone: java -cp gson.jar:classes backend.BackendServer [port]   (port 8089 by default).
 */
public final class BackendServer {

    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME;

    private final Store db = new Store();
    private final Api api = new Api(db, this);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ServerSocket front;
    private final ExecutorService pool;
    private volatile Clock clock = Clock.systemDefaultZone();
    private volatile boolean log = true;
    private final List<String> cleartext = java.util.Collections.synchronizedList(new ArrayList<>());

    private BackendServer(int port) throws IOException {
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    // ================================================================ lifecycle

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port (see port()). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            // started from a daemon thread, so that its dispatcher thread is a daemon too and a
            // test that forgets stop() does not keep the JVM alive
            s.pool.submit(s.http::start).get();
            s.pool.execute(s::acceptLoop);
            System.out.println("[backend] stand-in for the app's backend listening on 127.0.0.1:" + s.port());
            return s;
        } catch (IOException | InterruptedException | java.util.concurrent.ExecutionException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** Points this JVM's HTTP and HTTPS proxies (http(s).proxyHost/Port, which OkHttp honours) at the stand-in. */
    public BackendServer useAsHttpProxy() {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port()));
        }
        return this;
    }

    /** Prints one line per request to stdout (on by default). */
    public void setLog(boolean on) {
        log = on;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer s = start(port);
        System.out.println("[backend] point the app's JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port()
                + ", or try: curl -x 127.0.0.1:" + s.port() + " http://api.example/store_service/app/sysDic/getQA");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    // ================================================================ clock

    /** The stand-in's clock: token expiry, SMS codes, task states, bills, the Date header. */
    public Clock clock() {
        return clock;
    }

    public void setClock(Clock c) {
        clock = c;
    }

    /** Moves the stand-in's time to t; it runs on from there. */
    public void setNow(ZonedDateTime t) {
        Clock system = Clock.system(t.getZone());
        clock = Clock.offset(system, Duration.between(system.instant(), t.toInstant()));
    }

    /** Moves the stand-in's time forward by d (for example past a token's expiry). */
    public void advance(Duration d) {
        clock = Clock.offset(clock, d);
    }

    // ================================================================ for tests

    /** Lifetimes of the tokens issued from now on (default 2 hours and 30 days). */
    public void setTokenLifetime(Duration access, Duration refresh) {
        synchronized (db) {
            api.accessLifetime = access;
            api.refreshLifetime = refresh;
        }
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastSms(String phone) {
        synchronized (db) {
            String last = null;
            for (String line : db.smsLog) {
                if (line.startsWith(phone + " ")) {
                    last = line.replaceAll(".*验证码为(\\d{6}).*", "$1");
                }
            }
            return last;
        }
    }

    /** Every SMS sent so far: "phone text". */
    public List<String> smsLog() {
        synchronized (db) {
            return new ArrayList<>(db.smsLog);
        }
    }

    /** The bindId of the user's e-account (made by the face-photo upload), or null. */
    public String bindIdOf(String phone) {
        synchronized (db) {
            for (Store.Bind b : db.binds.values()) {
                if (b.ownerPhone.equals(phone)) {
                    return b.bindId;
                }
            }
            return null;
        }
    }

    /**
     * Sets an account's state where no screen does (for example frozen "2" or closed "4"):
     * accountStatus 0 in progress, 1 normal, 2 frozen, 4 closed; innerFlag 1 signed / inner card,
     * 0 not signed. A null argument leaves that field as it is.
     */
    public void setAccountState(String bindId, String accountStatus, String innerFlag) {
        synchronized (db) {
            Store.Bind b = db.binds.get(bindId);
            if (accountStatus != null) {
                b.accountStatus = accountStatus;
            }
            if (innerFlag != null) {
                b.innerFlag = innerFlag;
            }
        }
    }

    /** The app's service requests that came in plain http rather than through a TLS tunnel. */
    public List<String> cleartextRequests() {
        return new ArrayList<>(cleartext);
    }

    /** What an account was opened with: "startTime|endTime|address". */
    public String openedWith(String bindId) {
        synchronized (db) {
            Store.Bind b = db.binds.get(bindId);
            return b.certStart + "|" + b.certEnd + "|" + b.address;
        }
    }

    /**
     * A precondition no screen of most tests sets: the registered user's e-account opened and its
     * card signed (as account opening leaves it), with the device deviceId bound and online
     * (none when null). Returns the bindId; the app reads it from BIND_LIST at its next start.
     */
    public String openedAccount(String phone, String deviceId) {
        synchronized (db) {
            return api.openedAccount(phone, deviceId);
        }
    }

    /** Puts a bound device online (deviceStatus "1") or offline ("0"), as a power cut would. */
    public void setDeviceOnline(String deviceId, boolean online) {
        synchronized (db) {
            for (Store.Bind b : db.binds.values()) {
                if (deviceId.equals(b.deviceId)) {
                    b.deviceStatus = online ? "1" : "0";
                }
            }
        }
    }

    /**
     * Sets the identity on the user's ID card, which the OCR stand-in answers and account opening
     * checks (by default one is made from the phone number at registration).
     */
    public void setIdentity(String phone, String name, String certNo, String address) {
        synchronized (db) {
            Ocr.Identity id = db.users.get(phone).identity;
            id.name = name;
            id.certNo = certNo;
            id.address = address;
            int sexDigit = certNo.charAt(16) - '0';
            id.sex = sexDigit % 2 == 1 ? "男" : "女";
            id.birth = certNo.substring(6, 14);
        }
    }

    /** Turns the advert after login on (default, a seeded picture for 5 seconds) or off. */
    public void setAdvert(boolean on) {
        synchronized (db) {
            db.advertOn = on;
        }
    }

    /** The e-account's balance as the app shows it ("0.00"), or null without an account. */
    public String balanceOf(String bindId) {
        synchronized (db) {
            Store.Bind b = db.binds.get(bindId);
            return b == null ? null : b.balance.toPlainString();
        }
    }

    /** The e-account's stars. */
    public int starsOf(String bindId) {
        synchronized (db) {
            return db.binds.get(bindId).stars;
        }
    }

    /** The action types the phone's app has logged (actionLog/save), in order: "0" start, "1".."3" the tabs. */
    public List<String> actionsOf(String phone) {
        synchronized (db) {
            List<String> types = new ArrayList<>();
            for (String line : db.actionLog) {
                String[] f = line.split(" ");
                if (f[2].equals(phone)) {
                    types.add(f.length > 3 ? f[3] : "");
                }
            }
            return types;
        }
    }

    /** The feedback stored so far, each with its fields and photo0.. (URLs of the photos). */
    public List<Map<String, String>> feedbacks() {
        synchronized (db) {
            return new ArrayList<>(db.feedbacks);
        }
    }

    // ================================================================ HTTP

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> relay(client));
            } catch (IOException e) {
                return; // closed by stop()
            }
        }
    }

    /**
     * Passes one connection to the HTTP server, giving a path-less request line its "/", and
     * gives the answer the Date of the stand-in's clock.
     */
    private void relay(Socket client) {
        try (Socket c = client; Socket inner = new Socket(InetAddress.getByName("127.0.0.1"), http.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            String first = readLine(in).replaceFirst("^(\\S+ [A-Za-z]+://[^/?\\s]+)([? ])", "$1/$2");
            if (first.matches("(?s)\\S+ http://[^/]+/(store|auth|mqtt)_service/.*")) {
                cleartext.add(first.trim());
            }
            if (first.startsWith("CONNECT ")) {
                // https: the tunnel ends here, and the stand-in answers as the host with its own
                // certificate (build/stand-in-cert.sh); the request inside is relayed as any other
                while (!readLine(in).trim().isEmpty()) {
                    // the CONNECT request's headers
                }
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                c.getOutputStream().flush();
                SSLSocket tunnel = (SSLSocket) tls().getSocketFactory().createSocket(c, "api.example", 443, true);
                tunnel.setUseClientMode(false);
                relay(tunnel);
                return;
            }
            int b;
            OutputStream up = inner.getOutputStream();
            up.write(first.getBytes(StandardCharsets.ISO_8859_1));
            up.flush();
            pool.execute(() -> {
                try {
                    in.transferTo(up);
                    inner.shutdownOutput();
                } catch (IOException ignored) {
                    // the connection is over
                }
            });
            // the answer's head, with the Date of the stand-in's clock (the JDK server writes the real time)
            InputStream down = inner.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n") && (b = down.read()) != -1) {
                head.write(b);
            }
            String date = "Date: " + HTTP_DATE.format(ZonedDateTime.now(clock).withZoneSameInstant(ZoneOffset.UTC));
            OutputStream out = c.getOutputStream();
            out.write(head.toString(StandardCharsets.ISO_8859_1).replaceFirst("(?im)^Date:.*$", date).getBytes(StandardCharsets.ISO_8859_1));
            down.transferTo(out);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            line.write(b);
            if (b == '\n') {
                break;
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static SSLContext tls;

    /** The server side of https, with the key in the PKCS12 file named by -Dbackend.keyStore. */
    private static synchronized SSLContext tls() throws IOException {
        if (tls == null) {
            try (InputStream file = new FileInputStream(System.getProperty("backend.keyStore"))) {
                KeyStore keys = KeyStore.getInstance("PKCS12");
                keys.load(file, "changeit".toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, "changeit".toCharArray());
                tls = SSLContext.getInstance("TLS");
                tls.init(kmf.getKeyManagers(), null, null);
            } catch (java.security.GeneralSecurityException e) {
                throw new IOException("the stand-in's key store cannot be read", e);
            }
        }
        return tls;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path == null || path.isEmpty()) {
                path = "/";
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            if (api.knows(path)) {
                serveApi(ex, path, body);
            } else if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
            } else if (path.startsWith("/report/") && path.endsWith(".html")) {
                String html;
                synchronized (db) {
                    html = api.reportHtml(path.substring(8, path.length() - 5));
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "报告不存在" : html).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/auth_service/") || path.startsWith("/store_service/") || path.startsWith("/mqtt_service/")) {
                sendJson(ex, 404, "404", "接口不存在", null);
            } else {
                send(ex, 200, "text/html; charset=utf-8", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, "500", "服务器错误", null);
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path, byte[] body) throws IOException {
        Req r = new Req(ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("ACCESS_TOKEN"));
        r.parseQuery(ex.getRequestURI().getRawQuery(), false);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            r.parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0) {
            r.parseQuery(new String(body, StandardCharsets.ISO_8859_1), true);
        }
        int status = 200;
        String code = "1";
        String message = "成功";
        Object content = null;
        synchronized (db) {
            try {
                content = api.handle(r);
                if (content instanceof Api.Ok) {
                    message = ((Api.Ok) content).message;
                    content = ((Api.Ok) content).content;
                }
            } catch (Api.Refusal e) {
                code = e.code;
                message = e.getMessage();
            } catch (Api.Unauthorized e) {
                status = 401;
                code = "401";
                message = e.getMessage();
            }
        }
        if (log) {
            System.out.println("[backend] " + r.method + " " + path + " " + r.params.keySet() + " -> " + status + " " + code
                    + ("1".equals(code) ? "" : " " + message));
        }
        sendJson(ex, status, code, message, content);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Store.Image img;
        synchronized (db) {
            img = db.images.get(name);
            if (img == null && name.matches("(bank_\\w+|citizen_\\d+_(title|content))\\.png")) {
                // seeded pictures of the bank and citizen-card stand-ins, drawn on first use
                int h = Math.abs(name.hashCode());
                int c = (40 + h % 180) << 16 | (40 + (h / 7) % 180) << 8 | (40 + (h / 49) % 180);
                img = new Store.Image(name.startsWith("bank_") ? Store.png(96, 96, c)
                        : name.contains("title") ? Store.png(640, 120, c) : Store.png(640, 400, c), "image/png");
                db.images.put(name, img);
            }
        }
        if (img == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, img.contentType, img.bytes);
        }
    }

    private void sendJson(HttpExchange ex, int status, String code, String message, Object content) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("content", content);
        send(ex, status, "application/json; charset=utf-8", gson.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
