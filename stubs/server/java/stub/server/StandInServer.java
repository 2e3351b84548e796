// Stand-in for the company backend (REST on :9999) and its SOAP service (hcbWholeSearch.asmx on :9090),
// which can't be had here. JDK HttpServer + Gson + H2 (MSSQLServer mode); schema and seed in stubs/server/sql.
package stub.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.*;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.sql.SQLException;
import java.util.*;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final String HOST = System.getProperty("standin.host", "127.0.0.1");
    public static final int PORT = Integer.getInteger("standin.port", 9999);
    public static final int SOAP_PORT = Integer.getInteger("standin.soapPort", 9090);
    public static final String SOAP_PATH = "/ExModule/HcbProductData/WebServices/hcbWholeSearch.asmx";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeSpecialFloatingPointValues().create();
    private static StandInServer instance;

    final Db db;
    final Path picRoot;
    private final HttpServer http, soap;
    private final Map<String, Handler> routes = new HashMap<>();

    interface Handler { Object handle(Req r) throws Exception; }

    /** Failure answered as {"status":-1,"msg":msg}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Fail(String msg) { super(msg); }
    }

    /** A reply that is not an envelope (static files, pages). */
    static final class Raw {
        final int code; final String type; final byte[] body;
        Raw(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    static final class Req {
        String method, contentType; List<String> args; byte[] body;
        JsonElement json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            return s.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(s);
        }
        JsonObject obj() { JsonElement e = json(); return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
        List<JsonObject> list() {
            List<JsonObject> l = new ArrayList<>();
            JsonElement e = json();
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) { if (x.isJsonObject()) l.add(x.getAsJsonObject()); }
            else if (e.isJsonObject()) l.add(e.getAsJsonObject());
            return l;
        }
        String arg(int i) { if (i >= args.size()) throw new Fail("缺少参数"); return args.get(i); }
    }

    // ---------------------------------------------------------------- lifecycle
    private StandInServer() throws Exception {
        Class.forName("org.h2.Driver");
        db = new Db();
        db.reset();
        picRoot = Paths.get(System.getProperty("java.io.tmpdir"), "hcb-standin-pic");
        Files.createDirectories(picRoot);
        registerCommon();
        new Domain(this).register();
        http = HttpServer.create(new InetSocketAddress(HOST, PORT), 50);
        http.createContext("/", this::serveRest);
        http.setExecutor(Executors.newCachedThreadPool(daemon()));
        soap = HttpServer.create(new InetSocketAddress(HOST, SOAP_PORT), 50);
        soap.createContext("/", this::serveSoap);
        soap.setExecutor(Executors.newCachedThreadPool(daemon()));
        http.start();
        soap.start();
    }

    private static java.util.concurrent.ThreadFactory daemon() {
        return r -> { Thread t = new Thread(r, "standin"); t.setDaemon(true); return t; };
    }

    /** Starts the server once per class loader (REST + /pic on 127.0.0.1:9999, SOAP on 127.0.0.1:9090). */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try { instance = new StandInServer(); } catch (Exception e) { throw new IllegalStateException("stand-in server: " + e, e); }
        }
        return instance;
    }

    public static void main(String[] a) throws InterruptedException {
        start();
        System.out.println("stand-in backend: http://" + HOST + ":" + PORT + "/  (images: http://" + HOST + ":" + PORT + "/pic/)");
        System.out.println("stand-in SOAP:    http://" + HOST + ":" + SOAP_PORT + SOAP_PATH);
        Thread.currentThread().join();
    }

    /** Drops every table and reloads schema.sql + seed.sql. */
    public void reset() { db.reset(); }

    /** Plain H2 SQL (DB..T names are accepted too), for tests. */
    public List<Map<String, Object>> query(String sql) {
        try { List<Map<String, Object>> r = db.selectT(sql); return r == null ? new ArrayList<>() : r; }
        catch (SQLException e) { throw new IllegalStateException(e.getMessage(), e); }
    }

    public int update(String sql) {
        try { return db.updateT(sql); } catch (SQLException e) { throw new IllegalStateException(e.getMessage(), e); }
    }

    public String baseUrl() { return "http://" + HOST + ":" + PORT + "/"; }
    /** Where uploads are stored (served at /pic/...). */
    public Path picDir() { return picRoot; }

    void route(String path, Handler h) { routes.put(path.toLowerCase(Locale.ROOT), h); }

    // ---------------------------------------------------------------- REST dispatch
    private void serveRest(HttpExchange ex) throws IOException {
        Object out;
        try {
            List<String> segs = segments(ex.getRequestURI().getRawPath());
            if (!segs.isEmpty() && segs.get(0).equalsIgnoreCase("pic")) { send(ex, staticFile(segs.subList(1, segs.size()))); return; }
            Handler h = null;
            int used = 0;
            for (int n = Math.min(3, segs.size()); n >= 1 && h == null; n--) {
                h = routes.get(("/" + String.join("/", segs.subList(0, n))).toLowerCase(Locale.ROOT));
                used = n;
            }
            if (h == null) { send(ex, new Raw(404, "text/plain; charset=utf-8", ("no such path: " + ex.getRequestURI()).getBytes(StandardCharsets.UTF_8))); return; }
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.args = new ArrayList<>(segs.subList(used, segs.size()));
            r.body = ex.getRequestBody().readAllBytes();
            Object data;
            synchronized (db) { data = h.handle(r); }
            if (data instanceof Raw) { send(ex, (Raw) data); return; }
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("status", 1);
            env.put("msg", "成功");
            env.put("data", Db.jsonable(data, false));
            out = env;
        } catch (Throwable e) {
            Throwable c = e instanceof Fail ? e : (e.getCause() instanceof Fail ? e.getCause() : e);
            String msg = c instanceof Fail ? c.getMessage() : "服务器错误：" + c;
            if (!(c instanceof Fail)) System.err.println("[stand-in] " + ex.getRequestURI() + " -> " + c);
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("status", -1);
            env.put("msg", msg);
            out = env;
        }
        send(ex, new Raw(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8)));
    }

    private static void send(HttpExchange ex, Raw r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(r.body); }
    }

    /** Raw path split on '/', each segment percent-decoded as UTF-8; '+' stays '+'. */
    static List<String> segments(String rawPath) {
        List<String> l = new ArrayList<>();
        for (String s : rawPath.split("/")) if (!s.isEmpty()) l.add(pctDecode(s));
        return l;
    }

    static String pctDecode(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < in.length; i++) {
            if (in[i] == '%' && i + 2 < in.length) {
                int v = Character.digit(in[i + 1], 16) << 4 | Character.digit(in[i + 2], 16);
                if (v >= 0 && Character.digit(in[i + 1], 16) >= 0 && Character.digit(in[i + 2], 16) >= 0) { b.write(v); i += 2; continue; }
            }
            b.write(in[i]);
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- /hcb/common
    private void registerCommon() {
        route("/hcb/common/selectListObject", r -> listOr(db.selectT(sql(r, 0))));
        route("/hcb/common/selectObject", r -> first(db.selectT(sql(r, 0))));
        route("/hcb/common/selectString", r -> {
            Map<String, Object> m = first(db.selectT(sql(r, 0)));
            return m == null || m.isEmpty() ? null : m.values().iterator().next();
        });
        route("/hcb/common/selectListString", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> m : listOr(db.selectT(sql(r, 0)))) l.add(m.isEmpty() ? null : m.values().iterator().next());
            return l;
        });
        route("/hcb/common/selectJson", r -> {
            String type = r.args.size() > 1 ? r.args.get(r.args.size() - 1) : "4";
            List<Map<String, Object>> rows = listOr(db.selectT(sql(r, 1)));
            Object v = "2".equals(type) ? first(rows) : rows;
            return GSON.toJson(Db.jsonable(v, true));
        });
        for (String m : new String[]{"update", "delete"}) route("/hcb/common/" + m, r -> db.updateT(sql(r, 0)));
        route("/hcb/common/uploadFile", this::upload);
    }

    /** The SQL segment(s) of a generic path; 'tail' trailing segments are not SQL. */
    private static String sql(Req r, int tail) {
        List<String> a = r.args.subList(0, Math.max(0, r.args.size() - tail));
        if (a.isEmpty()) throw new Fail("SQL为空");
        return String.join("/", a);
    }

    static List<Map<String, Object>> listOr(List<Map<String, Object>> l) { return l == null ? new ArrayList<>() : l; }
    static Map<String, Object> first(List<Map<String, Object>> l) { return l == null || l.isEmpty() ? null : l.get(0); }

    // ---------------------------------------------------------------- upload + static files
    private Object upload(Req r) throws IOException {
        String ct = r.contentType == null ? "" : r.contentType;
        int bi = ct.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (bi < 0) throw new Fail("不是multipart请求");
        String boundary = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] body = r.body, delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String catalog = "communicationPic";
        List<String> saved = new ArrayList<>();
        List<byte[]> files = new ArrayList<>();
        List<String> names = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (hdrEnd < 0 || next < 0) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            if (filename != null) { files.add(content); names.add(filename); }
            else if ("catalog".equals(name)) catalog = new String(content, StandardCharsets.UTF_8).trim();
            pos = next;
        }
        catalog = catalog.replaceAll("[^\\p{L}\\p{N}_-]", "");
        if (catalog.isEmpty()) catalog = "communicationPic";
        if (files.isEmpty()) throw new Fail("没有上传文件");
        Files.createDirectories(picRoot.resolve(catalog));
        for (int i = 0; i < files.size(); i++) {
            String n = names.get(i), ext = n.lastIndexOf('.') > 0 ? n.substring(n.lastIndexOf('.')).replaceAll("[^.\\w]", "") : ".jpg";
            String rel = catalog + "/" + UUID.randomUUID().toString().replace("-", "") + (ext.length() > 1 ? ext : ".jpg");
            Files.write(picRoot.resolve(rel), files.get(i));
            saved.add(rel);
        }
        return String.join(",", saved);
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Raw staticFile(List<String> rel) throws IOException {
        Path p = picRoot.resolve(String.join("/", rel)).normalize();
        if (p.startsWith(picRoot) && Files.isRegularFile(p)) {
            String t = Files.probeContentType(p);
            return new Raw(200, t == null ? "application/octet-stream" : t, Files.readAllBytes(p));
        }
        if (String.join("/", rel).equalsIgnoreCase("apk/privacy_ydhc.html"))
            return new Raw(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>用户隐私政策</title></head>"
                    + "<body><h2>移动化成 用户隐私政策</h2><p>本应用仅收集登录所需的工号与姓名，用于企业内部沟通与生产数据录入，不向第三方提供。</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- SOAP (hcbWholeSearch.asmx)
    private void serveSoap(HttpExchange ex) throws IOException {
        String envNs = "http://www.w3.org/2003/05/soap-envelope";
        byte[] out;
        int code = 200;
        try {
            if (!ex.getRequestURI().getPath().equalsIgnoreCase(SOAP_PATH)) throw new Fail("no such service: " + ex.getRequestURI().getPath());
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setExpandEntityReferences(false);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()));
            Element body = null;
            for (Element e : children(doc.getDocumentElement())) if ("Body".equals(local(e))) body = e;
            if (body == null || children(body).isEmpty()) throw new Fail("SOAP Body为空");
            Element call = children(body).get(0);
            String method = local(call);
            Map<String, String> params = new LinkedHashMap<>();
            for (Element p : children(call)) params.put(local(p), p.getTextContent());
            String result;
            synchronized (db) { result = soapCall(method, params); }
            out = envelope(envNs, "<" + method + "Response xmlns=\"http://hcbWebService.org/\"><" + method + "Result>"
                    + xml(result) + "</" + method + "Result></" + method + "Response>");
        } catch (Throwable e) {
            code = 500;
            out = envelope(envNs, "<soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code><soap:Reason><soap:Text xml:lang=\"zh\">"
                    + xml(e.getMessage()) + "</soap:Text></soap:Reason></soap:Fault>");
        }
        ex.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private String soapCall(String method, Map<String, String> p) throws SQLException {
        List<String> v = new ArrayList<>(p.values());
        switch (method) {
            case "savePalmHcApp": {
                String[] keys = {"deptname", "user_name", "user_code", "ModalName", "functionName", "detailModalName", "visitTime", "ip"};
                StringBuilder cols = new StringBuilder(), q = new StringBuilder();
                Object[] args = new Object[keys.length];
                for (int i = 0; i < keys.length; i++) {
                    cols.append(i > 0 ? "," : "").append(keys[i]);
                    q.append(i > 0 ? ",?" : "?");
                    args[i] = p.containsKey(keys[i]) ? p.get(keys[i]) : (i < v.size() ? v.get(i) : null);
                }
                db.exec("INSERT INTO hcbSetup.APP访问记录 (" + cols + ") VALUES (" + q + ")", args);
                return "1";
            }
            case "getAllDeptWorking":
                return GSON.toJson(db.rows("SELECT 部门, CAST(COUNT(*) AS INT) AS 人数 FROM HcbPerson.员工档案 "
                        + "WHERE 目前状态 IN ('上岗','试用','实习') GROUP BY 部门 ORDER BY 部门"));
            case "getDeptWorkingDetail": {
                String dept = v.isEmpty() ? "" : v.get(0);
                List<Map<String, Object>> staff = db.rows("SELECT 姓名, 班组, 进厂日期 AS 日期 FROM HcbPerson.员工档案 "
                        + "WHERE 目前状态 IN ('上岗','试用','实习') AND 部门 = ? ORDER BY 班组, 姓名", dept);
                for (Map<String, Object> m : staff) // .NET's JSON date, as the service's callers parse it
                    m.put("日期", "/Date(" + ((java.util.Date) m.get("日期")).getTime() + "+0800)/");
                return GSON.toJson(Db.jsonable(staff, false));
            }
            case "getCheckDataWater": {
                int n = 20;
                try { n = Integer.parseInt((p.containsKey("N") ? p.get("N") : v.isEmpty() ? "20" : v.get(0)).trim()); } catch (NumberFormatException ignored) { }
                List<Map<String, Object>> rows = db.rows("SELECT TOP (?) * FROM HcbTech.总排口 ORDER BY 取样时间 DESC, ID DESC", n);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> r : rows) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    for (String k : new String[]{"流量", "COD", "氨氮", "PH", "六价铬", "P", "浊度", "硝氮", "取样时间"}) {
                        Object x = Db.jsonable(r.get(k), false);
                        m.put(k, x == null ? "" : x.toString());
                    }
                    out.add(m);
                }
                return GSON.toJson(out);
            }
            default:
                throw new Fail("未知方法: " + method);
        }
    }

    private static byte[] envelope(String ns, String inner) {
        return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ns + "\" "
                + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body>" + inner + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
    }

    private static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    private static String local(Element e) { return e.getLocalName() != null ? e.getLocalName() : e.getTagName().replaceAll(".*:", ""); }

    private static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
