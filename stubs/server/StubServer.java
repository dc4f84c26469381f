/*
 * Stand-in for the outside servers the app talks to: the vendor servers (app update, band-model
 * catalogue, watch faces, sport QR code, weather report, health-data upload, user guide), the
 * third-party weather and city search, the number-lookup service and the ECG partner. Not part of
 * the app.
 * Plain JDK only (com.sun.net.httpserver), so it runs from the compiled classes alone:
 *   java -cp target/classes server.StubServer 8099
 * Every reply is computed from the request and from the data folder stubs/server/data (or the
 * folder named by the system property stubserver.data). The app reaches it when the system
 * property caltenex.server=http://127.0.0.1:PORT is set (see api.client.HttpClient).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Answers HTTP requests on the loopback address by routing each path in handle to one endpoint
 * method, which rereads its JSON data file on every call, so edits to the data folder show without
 * a restart. Replies are built as ordered maps and passed through absolute, which prefixes any
 * string starting with /files/ with the caller's Host. send then writes them, giving only headers
 * to HEAD, and a RuntimeException becomes a 400 reply. Reports, login tokens and ECG ids stay in
 * memory, shared by the pool threads, and an ECG upload is accepted only after a login has added
 * its token.
 */
public class StubServer {

    private final File dataDir;
    private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<Integer> ecgReports = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public StubServer() {
        this(new File(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer();
        int port = stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("stand-in server at http://127.0.0.1:" + port + "/ (data " + stub.dataDir.getAbsolutePath() + ")");
    }

    /** Serves on 127.0.0.1; port 0 takes a free port. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
        }
    }

    /** The base URL, e.g. http://127.0.0.1:8099 */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The health-data reports received so far (log/KIND), each as its query plus "kind". */
    public List<Map<String, String>> getReports(String kind) {
        List<Map<String, String>> list = new ArrayList<>();
        synchronized (reports) {
            for (Map<String, String> report : reports) {
                if (kind.equals(report.get("kind"))) {
                    list.add(report);
                }
            }
        }
        return list;
    }

    /** The ids of the ECG reports uploaded so far. */
    public List<Integer> getEcgReports() {
        return new ArrayList<>(ecgReports);
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            Object reply;
            if (path.startsWith("/files/")) {
                sendFile(ex, new File(dataDir, path.substring(1)));
                return;
            } else if (path.equals("/guide")) {
                File page = new File(dataDir, "files/pages/guide-" + q.get("lang") + ".html");
                sendFile(ex, page.isFile() ? page : new File(dataDir, "files/pages/guide-en.html"));
                return;
            } else if (path.equals("/app/upgrade")) {
                reply = appUpgrade(q);
            } else if (path.startsWith("/log/")) {
                reply = report(path.substring(5), q);
            } else if (path.equals("/v1/public/yql")) {
                reply = yahooWeather(citiesIn(q.get("q")), "json".equals(q.get("format")));
            } else if (path.contains("/WeatherService;woeids=")) {
                reply = yahooWeather(woeids(path.substring(path.indexOf("woeids=") + 7)), true);
            } else if (path.contains("/WeatherSearch;text=")) {
                reply = searchCity(path.substring(path.indexOf(";text=") + 6));
            } else if (path.equals("/face-detail")) {
                reply = faceDetail(q.get("id"));
            } else if (path.equals("/faces")) {
                reply = faces(q.get("tpls"));
            } else if (path.equals("/iot/authorize")) {
                reply = qrCode(q.get("pid"), q.get("mac"));
            } else if (path.equals("/api/login/thirdLogin")) {
                reply = login(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            } else if (path.equals("/api/ecg_report/userEcgReportVendor")) {
                reply = ecgReport(ex, readAll(ex.getRequestBody()));
            } else if (path.equals("/init-settings")) {
                reply = settings(q.get("updated_at"));
            } else if (path.equals("/weather-report")) {
                reply = weatherReport(q.get("city"));
            } else if (path.equals("/reventondc/inner/vrapi")) {
                String callback = q.containsKey("callback") ? q.get("callback") : "show";
                send(ex, 200, "text/javascript", callback + "(" + Json.write(numberLookup(q.get("number"))) + ")");
                return;
            } else {
                send(ex, 404, "text/plain", "no such endpoint: " + path);
                return;
            }
            send(ex, 200, "application/json", Json.write(absolute(reply, base)));
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "bad request: " + e);
        }
    }

    // ------------------------------------------------------------------ endpoints

    /** The newest app version of the package, with its file, to a caller older than it; else code 1. */
    private Object appUpgrade(Map<String, String> q) throws IOException {
        Map<?, ?> app = (Map<?, ?>) ((Map<?, ?>) data("versions.json").get("app")).get(q.get("package_name"));
        if (app == null || q.get("version") != null
                && Long.parseLong(q.get("version")) >= Long.parseLong((String) app.get("version"))) {
            return map("code", 1);
        }
        String file = (String) app.get("file");
        return map("code", 0, "version", app.get("version"), "url", file, "file_name", file.substring(file.lastIndexOf('/') + 1));
    }

    /** Records one health-data report; code 1 when it carries no values. */
    private Object report(String kind, Map<String, String> q) {
        if (q.isEmpty()) {
            return map("code", 1);
        }
        Map<String, String> report = new LinkedHashMap<>(q);
        report.put("kind", kind);
        reports.add(report);
        System.out.println("report " + report);
        return map("code", 0);
    }

    /** Third-party weather of the given cities (temperatures in Fahrenheit). */
    private Object yahooWeather(List<Map<?, ?>> cities, boolean json) throws IOException {
        List<Object> weathers = new ArrayList<>();
        Map<?, ?> weather = data("weather.json");
        for (Map<?, ?> city : json ? cities : Collections.<Map<?, ?>>emptyList()) {
            Map<?, ?> w = (Map<?, ?>) ((Map<?, ?>) weather.get("cities")).get(String.valueOf(num(city.get("woeid"))));
            if (w == null) {
                continue;
            }
            List<?> now = (List<?>) w.get("now");
            List<Object> daily = new ArrayList<>();
            for (Object d : (List<?>) w.get("days")) {
                List<?> day = (List<?>) d;
                daily.add(map("conditionCode", condition(weather, day.get(0), 1),
                        "temperature", map("high", fahrenheit(day.get(2)), "low", fahrenheit(day.get(1)))));
            }
            weathers.add(map("woeid", num(city.get("woeid")), "location", map("displayName", city.get("city")),
                    "observation", map("conditionCode", condition(weather, now.get(0), 1), "conditionDescription", now.get(0),
                            "temperature", map("now", fahrenheit(now.get(1)), "high", fahrenheit(now.get(3)), "low", fahrenheit(now.get(2)))),
                    "forecasts", map("daily", daily)));
        }
        return map("weathers", weathers);
    }

    /** The cities whose name contains the text (a JSON array). */
    private Object searchCity(String text) throws IOException {
        List<Object> hits = new ArrayList<>();
        for (Object o : (List<?>) Json.parse(read("cities.json"))) {
            Map<?, ?> city = (Map<?, ?>) o;
            if (!text.trim().isEmpty() && ((String) city.get("city")).toLowerCase().contains(text.trim().toLowerCase())) {
                hits.add(map("woeid", num(city.get("woeid")), "city", city.get("city"), "lat", city.get("lat"), "lon", city.get("lon")));
            }
        }
        return hits;
    }

    /** One store face by id. */
    private Object faceDetail(String id) throws IOException {
        for (Object o : (List<?>) Json.parse(read("faces.json"))) {
            Map<?, ?> face = (Map<?, ?>) o;
            if (String.valueOf(num(face.get("id"))).equals(id)) {
                return map("code", 0, "file", face.get("file"), "preview", face.get("preview"));
            }
        }
        return map("code", 1);
    }

    /** The store faces of the given templates ("1,5,7"). */
    private Object faces(String tpls) throws IOException {
        List<String> wanted = Arrays.asList(tpls == null ? new String[0] : tpls.split(","));
        List<Object> list = new ArrayList<>();
        for (Object o : (List<?>) Json.parse(read("faces.json"))) {
            Map<?, ?> face = (Map<?, ?>) o;
            if (wanted.contains(String.valueOf(num(face.get("tpl"))))) {
                list.add(map("id", num(face.get("id")), "file", face.get("file"), "preview", face.get("preview")));
            }
        }
        return map("code", 0, "faces", list);
    }

    /** The sport QR code of a known band model (pid) and a MAC address. */
    private Object qrCode(String pid, String mac) throws IOException {
        boolean known = false;
        for (Object o : (List<?>) data("config.json").get("list")) {
            known |= String.valueOf(num(((Map<?, ?>) o).get("pid"))).equals(pid);
        }
        if (!known || mac == null || !mac.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")) {
            return map("code", 1);
        }
        return map("code", 0, "qrcode", "/files/qr.png?pid=" + pid + "&mac=" + mac);
    }

    /** ECG partner login; the token is derived from the login body. */
    private Object login(String body) {
        Object json;
        try {
            json = Json.parse(body);
        } catch (RuntimeException e) {
            json = null;
        }
        if (!(json instanceof Map) || ((Map<?, ?>) json).isEmpty()) {
            return map("code", 1);
        }
        String token = "tk" + Integer.toHexString(Json.write(json).hashCode());
        tokens.add(token);
        return map("code", 0, "token", token);
    }

    /** ECG report upload; one header must carry a token from the login. */
    private Object ecgReport(HttpExchange ex, byte[] body) {
        boolean authorized = false;
        for (List<String> values : ex.getRequestHeaders().values()) {
            for (String value : values) {
                authorized |= tokens.contains(value) || tokens.contains(value.replaceFirst("^Bearer ", ""));
            }
        }
        if (!authorized || body.length == 0) {
            return map("code", 1);
        }
        int id = ecgReports.size() + 1;
        ecgReports.add(id);
        System.out.println("ecg report " + id + ": " + body.length + " bytes");
        return map("code", 0, "url", "/files/pages/ecg-report.html?id=" + id);
    }

    /** The band models changed after updated_at, and the languages. */
    private Object settings(String updatedAt) throws IOException {
        Map<?, ?> config = data("config.json");
        int since = updatedAt == null ? 0 : Integer.parseInt(updatedAt);
        List<Object> list = new ArrayList<>();
        for (Object o : (List<?>) config.get("list")) {
            if (num(((Map<?, ?>) o).get("updated_at")) > since) {
                list.add(o);
            }
        }
        return map("code", 0, "updated_at", num(config.get("updated_at")), "list", list, "langs", config.get("langs"));
    }

    /** The weather of the city nearest to "lat,lng" (Celsius). */
    private Object weatherReport(String latLng) throws IOException {
        String[] parts = latLng == null ? new String[0] : latLng.split(",");
        if (parts.length != 2) {
            return map("code", 1);
        }
        double lat = Double.parseDouble(parts[0]), lng = Double.parseDouble(parts[1]);
        Map<?, ?> nearest = null;
        double best = Double.MAX_VALUE;
        for (Object o : (List<?>) Json.parse(read("cities.json"))) {
            Map<?, ?> city = (Map<?, ?>) o;
            double d = Math.pow(((Number) city.get("lat")).doubleValue() - lat, 2) + Math.pow(((Number) city.get("lon")).doubleValue() - lng, 2);
            if (d < best) {
                best = d;
                nearest = city;
            }
        }
        Map<?, ?> weather = data("weather.json");
        Map<?, ?> w = (Map<?, ?>) ((Map<?, ?>) weather.get("cities")).get(String.valueOf(num(nearest.get("woeid"))));
        List<?> now = (List<?>) w.get("now");
        List<Object> forecast = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<?> days = (List<?>) w.get("days");
        for (int i = 0; i < days.size(); i++) {
            List<?> day = (List<?>) days.get(i);
            forecast.add(map("date", format.format(new Date(System.currentTimeMillis() + i * 86400000L)),
                    "cond", condition(weather, day.get(0), 0), "low", day.get(1), "high", day.get(2)));
        }
        return map("code", 0, "city", nearest.get("city"),
                "today", map("cond", condition(weather, now.get(0), 0), "text", now.get(0), "temp", now.get(1), "low", now.get(2), "high", now.get(3)),
                "forecast", forecast);
    }

    /** What is known about a phone number. */
    private Object numberLookup(String number) throws IOException {
        Object info = number == null ? null : data("numbers.json").get(number.replaceAll("[^0-9]", ""));
        return info == null ? map("errorCode", 1, "numInfo", "") : map("errorCode", 0, "numInfo", info);
    }

    // ------------------------------------------------------------------ helpers

    private List<Map<?, ?>> citiesIn(String text) throws IOException {
        List<Map<?, ?>> found = new ArrayList<>();
        for (Object o : (List<?>) Json.parse(read("cities.json"))) {
            Map<?, ?> city = (Map<?, ?>) o;
            String lower = text == null ? "" : text.toLowerCase();
            if (lower.contains(((String) city.get("city")).toLowerCase()) || lower.matches(".*\\b" + num(city.get("woeid")) + "\\b.*")) {
                found.add(city);
            }
        }
        return found;
    }

    private List<Map<?, ?>> woeids(String list) throws IOException {
        List<String> ids = Arrays.asList(list.replaceAll("[\\[\\]\\s]", "").split(","));
        List<Map<?, ?>> found = new ArrayList<>();
        for (Object o : (List<?>) Json.parse(read("cities.json"))) {
            if (ids.contains(String.valueOf(num(((Map<?, ?>) o).get("woeid"))))) {
                found.add((Map<?, ?>) o);
            }
        }
        return found;
    }

    private static int condition(Map<?, ?> weather, Object name, int system) {
        return num(((List<?>) ((Map<?, ?>) weather.get("conditions")).get(name)).get(system));
    }

    private static int fahrenheit(Object celsius) {
        return (int) Math.round(num(celsius) * 9 / 5.0 + 32);
    }

    private static int num(Object o) {
        return ((Number) o).intValue();
    }

    /** Paths into the data folder ("/files/...") become URLs of this server. */
    private static Object absolute(Object o, String base) {
        if (o instanceof String && ((String) o).startsWith("/files/")) {
            return base + o;
        } else if (o instanceof Map) {
            Map<Object, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                m.put(e.getKey(), absolute(e.getValue(), base));
            }
            return m;
        } else if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object item : (List<?>) o) {
                l.add(absolute(item, base));
            }
            return l;
        }
        return o;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private Map<?, ?> data(String name) throws IOException {
        return (Map<?, ?>) Json.parse(read(name));
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A file of the data folder; answers HEAD and a single "bytes=a-b" range. */
    private void sendFile(HttpExchange ex, File file) throws IOException {
        if (!file.isFile()) {
            send(ex, 404, "text/plain", "no such file");
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html" : "application/octet-stream";
        ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(bytes)) + "\"");
        String range = ex.getRequestHeaders().getFirst("Range");
        int code = 200;
        if (range != null && range.matches("bytes=\\d*-\\d*")) {
            String[] r = range.substring(6).split("-", -1);
            int from = r[0].isEmpty() ? 0 : Integer.parseInt(r[0]);
            int to = r[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(r[1]), bytes.length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            bytes = Arrays.copyOfRange(bytes, from, Math.max(from, to + 1));
            code = 206;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, code, type, bytes);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
