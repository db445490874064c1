// Stand-in for the app's servers, one HTTP server on port 80 dispatching on the Host header:
// api.example (Api), the file hosts (files/images/imagefiles/attachments/apkfiles.example),
// portal.example pages, report(s).example report pages, and the weather host wthrcdn.etouch.cn.
// Usage: java -cp <classes>:json.jar Backend <seed.json> <run dir>; system properties
// stubs.port (80) and stubs.prosody.cfg (the Prosody config used to make guides' chat accounts).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Backend {
    /** A multipart file part. */
    record Part(String filename, byte[] data) {
    }

    static final String XMPP_HOST = "xmpp.messaging-host.example";
    static final Pattern FILE_PATH = Pattern.compile("[\\w./-]+\\.(jpg|jpeg|png|pdf|apk)");
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    static Store store;
    static Api api;
    static Path files;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Path seed = Paths.get(args.length > 0 ? args[0] : "stubs/backend/seed.json");
        Path run = Paths.get(args.length > 1 ? args[1] : "target/stubs");
        store = Store.load(seed);
        files = run.resolve("files").toAbsolutePath();
        makePlaceholders();
        for (JSONObject g : store.table("guides")) {
            xmppAccount(g.optString("c_user_no"), g.optString("password"));
        }
        api = new Api(store, files);
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.getInteger("stubs.port", 80)), 64);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        log("listening on port " + server.getAddress().getPort() + ", seed " + seed + ", files " + files);
    }

    static synchronized void log(String line) {
        System.out.println(LocalDateTime.now().format(Api.SECONDS) + " " + line);
        System.out.flush();
    }

    /** Makes (or updates, when the password changed) the guide's chat account with prosodyctl. */
    static void xmppAccount(String user, String password) {
        String cfg = System.getProperty("stubs.prosody.cfg");
        if (cfg == null || user.isEmpty()) {
            return;
        }
        try {
            Process p = new ProcessBuilder("prosodyctl", "--config", cfg, "register", user, XMPP_HOST, password)
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            int rc = p.waitFor();
            log("xmpp account " + user + "@" + XMPP_HOST + (rc == 0 ? " ready" : " failed (" + rc + "): " + out));
        } catch (Exception e) {
            log("xmpp account " + user + " failed: " + e);
        }
    }

    /** A path inside the file store; ".." and absolute paths stay inside. */
    static Path file(Path root, String relative) {
        return root.resolve(relative.replaceAll("^/+", ""));
    }

    // ---- HTTP

    static void handle(HttpExchange ex) {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getPath();
            switch (host) {
                case "api.example":
                    if (path.equals("/router/rest")) {
                        serveApi(ex);
                    } else {
                        send(ex, 404, "text/plain", "not found".getBytes());
                    }
                    break;
                case "files.example", "images.example", "imagefiles.example", "attachments.example", "apkfiles.example":
                    serveFile(ex, path);
                    break;
                case "portal.example":
                    servePortal(ex, path);
                    break;
                case "report.example", "reports.example":
                    serveReport(ex, path);
                    break;
                case "wthrcdn.etouch.cn":
                    serveWeather(ex, path);
                    break;
                default:
                    send(ex, 404, "text/plain", ("unknown host " + host).getBytes());
            }
        } catch (Throwable t) {
            log("error " + ex.getRequestURI() + ": " + t);
            t.printStackTrace(System.out);
            try {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static void sendHtml(HttpExchange ex, int status, String html) throws IOException {
        send(ex, status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return into;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
        return into;
    }

    static void serveApi(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery(), new LinkedHashMap<>());
        Map<String, Part> parts = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type, params, parts);
        } else {
            parseForm(new String(body, StandardCharsets.ISO_8859_1), params);
        }
        String reply = api.handle(params, parts);
        log("api " + params.get("method") + " " + shorten(params) + " => " + (reply.length() > 300 ? reply.substring(0, 300) + "..." : reply));
        send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    static String shorten(Map<String, String> params) {
        Map<String, String> shown = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("method") && !e.getKey().equals("app_key") && !e.getKey().equals("v")) {
                String v = e.getValue();
                shown.put(e.getKey(), v.length() > 80 ? v.substring(0, 80) + "..." : v);
            }
        }
        return shown.toString();
    }

    /** multipart/form-data: text parts become params, file parts (with a filename) become parts. */
    static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, Part> parts) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) {
            return;
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = Math.max(headerEnd + 4, next - 2); // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, dataEnd);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (filename.find()) {
                    parts.put(name.group(1), new Part(filename.group(1), data));
                } else {
                    params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- file hosts: one store, GET with optional Range: bytes=a-b

    static void serveFile(HttpExchange ex, String path) throws IOException {
        Path f = file(files, URLDecoder.decode(path, "UTF-8"));
        if (!Files.isRegularFile(f)) {
            log("file " + path + " -> 404");
            send(ex, 404, "text/plain", "not found".getBytes());
            return;
        }
        byte[] all = Files.readAllBytes(f);
        String type = Files.probeContentType(f);
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches()) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? all.length - 1 : Math.min(Integer.parseInt(m.group(2)), all.length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
            send(ex, 206, type == null ? "application/octet-stream" : type,
                    java.util.Arrays.copyOfRange(all, from, to + 1));
            return;
        }
        send(ex, 200, type == null ? "application/octet-stream" : type, all);
    }

    /** Every file path named in the seed gets a placeholder: solid-colour images, a one-page pdf, an apk (zip). */
    static void makePlaceholders() throws IOException {
        Set<String> paths = new LinkedHashSet<>();
        for (List<JSONObject> rows : store.tables.values()) {
            for (JSONObject row : rows) {
                for (Object k : row.keySet()) {
                    for (String v : row.optString((String) k).split(",")) {
                        if (FILE_PATH.matcher(v.trim()).matches()) {
                            paths.add(v.trim());
                        }
                    }
                }
            }
        }
        int i = 0;
        for (String p : paths) {
            Path f = file(files, p);
            Files.createDirectories(f.getParent());
            String ext = p.substring(p.lastIndexOf('.') + 1);
            if (ext.equals("pdf")) {
                Files.write(f, pdf(p));
            } else if (ext.equals("apk")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("assets/placeholder.txt"));
                    zip.write(("placeholder update package " + p + "\n").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                Files.write(f, bytes.toByteArray());
            } else {
                // distinct hues, one per file
                Color c = Color.getHSBColor((i++ * 0.618034f) % 1f, 0.55f, 0.85f);
                BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = img.createGraphics();
                g.setColor(c);
                g.fillRect(0, 0, 320, 200);
                g.dispose();
                ImageIO.write(img, ext.equals("png") ? "png" : "jpg", f.toFile());
            }
        }
        log("placeholders: " + paths.size() + " files under " + files);
    }

    /** A minimal one-page PDF showing one line of text. */
    static byte[] pdf(String title) {
        String text = "Placeholder document " + title.replaceAll("[()\\\\]", "");
        String stream = "BT /F1 18 Tf 50 750 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) {
            out.append(String.format("%010d 00000 n \n", o));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- portal pages

    static void servePortal(HttpExchange ex, String path) throws IOException {
        JSONObject pages = store.other.optJSONObject("pages");
        JSONObject page = pages == null ? null : pages.optJSONObject(path);
        if (page == null) {
            sendHtml(ex, 404, "<html><body><p>页面不存在</p></body></html>");
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(page.optString("title"))).append("</title></head><body><h1>")
                .append(esc(page.optString("title"))).append("</h1>");
        JSONArray paragraphs = page.optJSONArray("paragraphs");
        for (int i = 0; paragraphs != null && i < paragraphs.length(); i++) {
            html.append("<p>").append(esc(paragraphs.optString(i))).append("</p>");
        }
        sendHtml(ex, 200, html.append("</body></html>").toString());
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- report pages

    /** GET renders a stored report; POST renders a preview of hex-encoded content and stores nothing. */
    static void serveReport(HttpExchange ex, String path) throws IOException {
        if (!path.equals("/bulter-manage/reportAccount/reportShow.do")) {
            sendHtml(ex, 404, "<html><body><p>页面不存在</p></body></html>");
            return;
        }
        Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery(), new LinkedHashMap<>());
        if (ex.getRequestMethod().equals("POST")) {
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), q);
            String content = unhex(q.getOrDefault("report_plan_content", ""));
            Map<String, String> head = new LinkedHashMap<>();
            head.put("导游", unhex(q.getOrDefault("report_guide_name", "")));
            head.put("行程", q.getOrDefault("report_route_id", ""));
            head.put("公司", q.getOrDefault("guide_company_id", ""));
            head.put("报账金额", q.getOrDefault("report_plan_money", ""));
            sendHtml(ex, 200, reportHtml("报账预览", head, content, ""));
            return;
        }
        JSONObject report;
        synchronized (api) {
            report = store.one("reports", "report_id", q.getOrDefault("reportId", ""));
            if (report != null && !q.getOrDefault("guideCompanyId", "").isEmpty()
                    && !report.optString("guide_company_id").equals(q.get("guideCompanyId"))) {
                report = null;
            }
            if (report == null) {
                sendHtml(ex, 404, "<html><body><p>报账单不存在</p></body></html>");
                return;
            }
            JSONObject route = store.one("routes", "route_id", report.optString("route_id"));
            JSONObject guide = store.one("guides", "guide_id", report.optString("guide_id"));
            JSONObject company = store.one("companies", "guide_company_id", report.optString("guide_company_id"));
            Map<String, String> head = new LinkedHashMap<>();
            head.put("报账单号", report.optString("report_id"));
            head.put("公司", company == null ? "" : company.optString("company_name"));
            head.put("团号", route == null ? "" : route.optString("route_no"));
            head.put("行程", route == null ? "" : route.optString("starttime") + " - " + route.optString("endtime"));
            head.put("导游", guide == null ? "" : guide.optString("name"));
            head.put("报账金额", report.optString("report_plan_money"));
            head.put("项目", report.optString("project_name") + " " + report.optString("project_remark"));
            head.put("状态", report.optString("report_state"));
            head.put("提交时间", report.optString("report_create_time"));
            head.put("处理时间", report.optString("report_deal_time"));
            sendHtml(ex, 200, reportHtml("报账单", head, report.optString("report_plan_content"), report.optString("bill_url")));
        }
    }

    static String unhex(String hex) {
        if (!hex.matches("([0-9A-Fa-f]{2})*")) {
            return hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    static String reportHtml(String title, Map<String, String> head, String content, String bills) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1><table border=\"1\">");
        for (Map.Entry<String, String> e : head.entrySet()) {
            html.append("<tr><th>").append(esc(e.getKey())).append("</th><td>").append(esc(e.getValue())).append("</td></tr>");
        }
        html.append("</table>");
        Object parsed;
        try {
            parsed = new JSONObject(content);
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (parsed == null) {
            // the app builds this JSON by hand, unescaped: show the raw text when it does not parse
            html.append("<pre>").append(esc(content)).append("</pre>");
        } else {
            section(html, "", parsed);
        }
        for (String bill : bills.split(",")) {
            if (!bill.trim().isEmpty()) {
                html.append("<p><img src=\"http://images.example/").append(esc(bill.trim())).append("\" width=\"160\"></p>");
            }
        }
        return html.append("</body></html>").toString();
    }

    /** Objects become key/value tables, arrays of objects become tables with one row each. */
    static void section(StringBuilder html, String name, Object value) {
        if (value instanceof JSONObject o) {
            if (!name.isEmpty()) {
                html.append("<h2>").append(esc(name)).append("</h2>");
            }
            StringBuilder scalars = new StringBuilder();
            List<String> nested = new ArrayList<>();
            for (Object k : o.keySet()) {
                Object v = o.get((String) k);
                if (v instanceof JSONObject || v instanceof JSONArray) {
                    nested.add((String) k);
                } else {
                    scalars.append("<tr><th>").append(esc((String) k)).append("</th><td>").append(esc(String.valueOf(v)))
                            .append("</td></tr>");
                }
            }
            if (scalars.length() > 0) {
                html.append("<table border=\"1\">").append(scalars).append("</table>");
            }
            for (String k : nested) {
                section(html, k, o.get(k));
            }
        } else if (value instanceof JSONArray a) {
            html.append("<h2>").append(esc(name)).append("</h2>");
            Set<String> columns = new LinkedHashSet<>();
            for (int i = 0; i < a.length(); i++) {
                if (a.opt(i) instanceof JSONObject row) {
                    for (Object k : row.keySet()) {
                        columns.add((String) k);
                    }
                }
            }
            html.append("<table border=\"1\"><tr>");
            for (String c : columns) {
                html.append("<th>").append(esc(c)).append("</th>");
            }
            html.append("</tr>");
            for (int i = 0; i < a.length(); i++) {
                html.append("<tr>");
                JSONObject row = a.optJSONObject(i);
                for (String c : columns) {
                    html.append("<td>").append(esc(row == null ? "" : row.optString(c, ""))).append("</td>");
                }
                html.append("</tr>");
            }
            html.append("</table>");
        }
    }

    // ---- weather: GET /WeatherApi?city=<name>, XML in the shape of the real service

    static void serveWeather(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery(), new LinkedHashMap<>());
        String city = q.getOrDefault("city", "").trim();
        JSONObject all = store.other.optJSONObject("weather");
        JSONObject w = null;
        if (path.equals("/WeatherApi") && all != null && !city.isEmpty()) {
            w = all.optJSONObject(city);
            if (w == null) {
                w = all.optJSONObject(city.replaceAll("[市县区]$", ""));
            }
        }
        String xml;
        if (w == null) {
            xml = "<resp><error>没有找到该城市的天气: " + esc(city) + "</error></resp>";
        } else {
            xml = weatherXml(w);
        }
        log("weather " + city + " -> " + (w == null ? "unknown" : "ok"));
        send(ex, 200, "text/xml; charset=utf-8",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8));
    }

    static String day(LocalDate d) {
        return d.getDayOfMonth() + "日" + WEEK[d.getDayOfWeek().getValue() - 1];
    }

    /** days[0] is yesterday, days[1..] today onwards; each {type, night, high, low}. */
    static String weatherXml(JSONObject w) {
        JSONArray days = w.getJSONArray("days");
        String fx = w.optString("fengxiang");
        String fl = w.optString("fengli");
        LocalDate today = LocalDate.now();
        StringBuilder x = new StringBuilder("<resp><city>").append(esc(w.optString("city"))).append("</city>")
                .append("<updatetime>").append(LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")))
                .append("</updatetime><wendu>").append(w.optString("wendu")).append("</wendu><fengli>").append(fl)
                .append("</fengli><shidu>").append(w.optString("shidu")).append("</shidu><fengxiang>").append(fx)
                .append("</fengxiang>");
        JSONObject y = days.getJSONObject(0);
        x.append("<yesterday><date_1>").append(day(today.minusDays(1))).append("</date_1><high_1>高温 ")
                .append(y.optString("high")).append("℃</high_1><low_1>低温 ").append(y.optString("low"))
                .append("℃</low_1><day_1><type_1>").append(y.optString("type")).append("</type_1><fx_1>").append(fx)
                .append("</fx_1><fl_1>").append(fl).append("</fl_1></day_1><night_1><type_1>")
                .append(y.optString("night")).append("</type_1><fx_1>").append(fx).append("</fx_1><fl_1>").append(fl)
                .append("</fl_1></night_1></yesterday><forecast>");
        for (int i = 1; i < days.length(); i++) {
            JSONObject d = days.getJSONObject(i);
            x.append("<weather><date>").append(day(today.plusDays(i - 1))).append("</date><high>高温 ")
                    .append(d.optString("high")).append("℃</high><low>低温 ").append(d.optString("low"))
                    .append("℃</low><day><type>").append(d.optString("type")).append("</type><fengxiang>").append(fx)
                    .append("</fengxiang><fengli>").append(fl).append("</fengli></day><night><type>")
                    .append(d.optString("night")).append("</type><fengxiang>").append(fx).append("</fengxiang><fengli>")
                    .append(fl).append("</fengli></night></weather>");
        }
        x.append("</forecast><zhishus>");
        JSONArray zhishus = w.getJSONArray("zhishus");
        for (int i = 0; i < zhishus.length(); i++) {
            JSONObject z = zhishus.getJSONObject(i);
            x.append("<zhishu><name>").append(esc(z.optString("name"))).append("</name><value>")
                    .append(esc(z.optString("value"))).append("</value><detail>").append(esc(z.optString("detail")))
                    .append("</detail></zhishu>");
        }
        return x.append("</zhishus></resp>").toString();
    }
}
