// Stand-in for the company backend (REST + SOAP service) of 移动化成, which can't be had here:
// JDBC helpers on H2 (MSSQLServer mode), the T-SQL -> H2 rewriter, and bean <-> row mapping.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.*;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.sql.*;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.*;

final class Db {
    static final String URL = "jdbc:h2:mem:hcb;MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;"
            + "CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE;DB_CLOSE_DELAY=-1";
    /** database names the app uses (any case) -> the one schema that stands for each */
    static final Map<String, String> SCHEMAS = new HashMap<>();
    static {
        for (String s : new String[]{"HcbBase", "HcbPerson", "HcbTech", "HcbStorage", "HcbCost", "hcbSetup"})
            SCHEMAS.put(s.toLowerCase(Locale.ROOT), s);
    }

    final Connection conn;
    private final Map<String, LinkedHashMap<String, Col>> meta = new HashMap<>();

    static final class Col {
        final String name; final int type; final boolean auto;
        Col(String name, int type, boolean auto) { this.name = name; this.type = type; this.auto = auto; }
    }

    Db() throws SQLException {
        conn = DriverManager.getConnection(URL, "sa", "");
        conn.setAutoCommit(true);
    }

    // ---------------------------------------------------------------- schema + seed
    synchronized void reset() {
        try (Statement st = conn.createStatement()) {
            st.execute("DROP ALL OBJECTS");
            meta.clear();
            for (String f : new String[]{"schema.sql", "seed.sql"})
                org.h2.tools.RunScript.execute(conn, script(f));
            // the seed sets IDs explicitly: let each identity continue after the highest one
            List<String[]> ids = new ArrayList<>();
            try (ResultSet rs = st.executeQuery("SELECT TABLE_SCHEMA, TABLE_NAME, COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE IS_IDENTITY = 'YES'")) {
                while (rs.next()) ids.add(new String[]{rs.getString(1), rs.getString(2), rs.getString(3)});
            }
            for (String[] c : ids) {
                String t = "\"" + c[0] + "\".\"" + c[1] + "\"", col = "\"" + c[2] + "\"";
                try (ResultSet rs = st.executeQuery("SELECT COALESCE(MAX(" + col + "), 0) + 1 FROM " + t)) {
                    rs.next();
                    st.execute("ALTER TABLE " + t + " ALTER COLUMN " + col + " RESTART WITH " + rs.getLong(1));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("reset failed: " + e.getMessage(), e);
        }
    }

    private static Reader script(String name) throws IOException {
        InputStream in = Db.class.getResourceAsStream("/server/" + name);
        if (in == null) {
            Path p = Paths.get("stubs/server/sql", name);
            if (!Files.exists(p)) p = Paths.get(System.getProperty("standin.sql", "sql"), name);
            in = Files.newInputStream(p);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- plain H2 helpers
    synchronized List<Map<String, Object>> rows(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            bind(ps, args);
            try (ResultSet rs = ps.executeQuery()) { return read(rs); }
        }
    }

    Map<String, Object> row(String sql, Object... args) throws SQLException {
        List<Map<String, Object>> l = rows(sql, args);
        return l.isEmpty() ? null : l.get(0);
    }

    Object scalar(String sql, Object... args) throws SQLException {
        Map<String, Object> r = row(sql, args);
        return r == null || r.isEmpty() ? null : r.values().iterator().next();
    }

    synchronized int exec(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            bind(ps, args);
            return ps.executeUpdate();
        }
    }

    private static void bind(PreparedStatement ps, Object[] args) throws SQLException {
        for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
    }

    /** Rows keyed by column label (case kept); a repeated label only overrides with a non-null value. */
    static List<Map<String, Object>> read(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        List<Map<String, Object>> out = new ArrayList<>();
        while (rs.next()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                String k = md.getColumnLabel(i);
                Object v = value(rs.getObject(i));
                if (v != null || !m.containsKey(k)) m.put(k, v);
            }
            out.add(m);
        }
        return out;
    }

    private static Object value(Object v) throws SQLException {
        if (v instanceof Clob) { Clob c = (Clob) v; return c.getSubString(1, (int) c.length()); }
        if (v instanceof Short || v instanceof Byte) return ((Number) v).intValue();
        if (v instanceof LocalDateTime) return Timestamp.valueOf((LocalDateTime) v);
        if (v instanceof OffsetDateTime) return Timestamp.from(((OffsetDateTime) v).toInstant());
        if (v instanceof LocalDate) return Timestamp.valueOf(((LocalDate) v).atStartOfDay());
        if (v instanceof java.sql.Date) return new Timestamp(((java.sql.Date) v).getTime());
        return v;
    }

    // ---------------------------------------------------------------- app SQL (T-SQL) execution
    /** Runs a T-SQL batch sent by the app; returns the first result set's rows, or null if none. */
    synchronized List<Map<String, Object>> selectT(String tsql) throws SQLException {
        List<Map<String, Object>> result = null;
        for (String s : tsql(tsql)) {
            try (Statement st = conn.createStatement()) {
                if (st.execute(s) && result == null) try (ResultSet rs = st.getResultSet()) { result = read(rs); }
            }
        }
        return result;
    }

    /** Runs a T-SQL batch; returns the sum of update counts. */
    synchronized int updateT(String tsql) throws SQLException {
        int n = 0;
        for (String s : tsql(tsql)) {
            try (Statement st = conn.createStatement()) {
                if (!st.execute(s)) n += Math.max(0, st.getUpdateCount());
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- T-SQL -> H2 rewriter
    private static final Pattern DBDOT = Pattern.compile(
            "(?i)(?<![\\p{L}\\p{N}_.])(hcbbase|hcbperson|hcbtech|hcbstorage|hcbcost|hcbsetup)\\s*\\.\\s*(?:dbo\\s*)?\\.\\s*");
    private static final Pattern DATEPART = Pattern.compile(
            "(?i)datepart\\s*\\(\\s*(dd|d|day|mm|m|month|yy|yyyy|year|hh|hour|mi|n|minute|ss|s|second|wk|ww|week|dw|weekday)\\s*,");
    private static final Pattern CONVERT = Pattern.compile(
            "(?i)convert\\s*\\(\\s*n?varchar\\s*(?:\\(\\s*(?:\\d+|max)\\s*\\))?\\s*,\\s*([^,()]+?)\\s*,\\s*(\\d+)\\s*\\)");
    private static final Pattern CTE = Pattern.compile("(?is)^\\s*with\\s+([\\p{L}\\w]+)\\s+as\\s*\\(");
    private static final Pattern UNION_ALL = Pattern.compile("(?i)union\\s+all");

    /** Rewrites one T-SQL batch into H2 statements (quoted literals are never touched). */
    List<String> tsql(String sql) throws SQLException {
        List<String> lits = new ArrayList<>();
        String m = mask(sql, lits);
        m = replace(DBDOT, m, mt -> SCHEMAS.get(mt.group(1).toLowerCase(Locale.ROOT)) + ".");
        m = replace(DATEPART, m, mt -> "EXTRACT(" + unit(mt.group(1)) + " FROM ");
        m = replace(CONVERT, m, mt -> {
            String f;
            switch (mt.group(2)) {
                case "23": f = "yyyy-MM-dd"; break;
                case "8": case "108": f = "HH:mm:ss"; break;
                case "112": f = "yyyyMMdd"; break;
                case "121": f = "yyyy-MM-dd HH:mm:ss.SSS"; break;
                // Any other style, such as 101 or 103, gives yyyy-MM-dd HH:mm:ss here, whereas SQL
                // Server formats 101 as mm/dd/yyyy and 103 as dd/mm/yyyy; only styles 8, 23, 108,
                // 112 and 121 keep their SQL Server layout.
                default: f = "yyyy-MM-dd HH:mm:ss";
            }
            lits.add("'" + f + "'");
            return "FORMATDATETIME(" + mt.group(1) + "," + LIT_START + (lits.size() - 1) + LIT_END + ")";
        });
        List<String> out = new ArrayList<>();
        for (String s : split(m)) {
            s = recursiveCte(s, lits);
            out.add(unmask(s, lits));
        }
        return out;
    }

    private static String unit(String u) {
        switch (u.toLowerCase(Locale.ROOT)) {
            case "dd": case "d": case "day": return "DAY";
            case "mm": case "m": case "month": return "MONTH";
            case "yy": case "yyyy": case "year": return "YEAR";
            case "hh": case "hour": return "HOUR";
            case "mi": case "n": case "minute": return "MINUTE";
            case "ss": case "s": case "second": return "SECOND";
            case "dw": case "weekday": return "DAY_OF_WEEK";
            default: return "WEEK";
        }
    }

    private interface Rep { String apply(Matcher m); }

    private static String replace(Pattern p, String s, Rep r) {
        Matcher mt = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (mt.find()) mt.appendReplacement(sb, Matcher.quoteReplacement(r.apply(mt)));
        mt.appendTail(sb);
        return sb.toString();
    }

    private static final char LIT_START = '\uE000', LIT_END = '\uE001';

    /** Replaces each '...' literal by \uE000n\uE001 and keeps the literal in lits. */
    static String mask(String s, List<String> lits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\'') { sb.append(c); continue; }
            int j = i + 1;
            while (j < s.length()) {
                if (s.charAt(j) == '\'') {
                    if (j + 1 < s.length() && s.charAt(j + 1) == '\'') { j += 2; continue; }
                    break;
                }
                j++;
            }
            lits.add(s.substring(i, Math.min(j + 1, s.length())));
            sb.append(LIT_START).append(lits.size() - 1).append(LIT_END);
            i = j;
        }
        return sb.toString();
    }

    static String unmask(String s, List<String> lits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == LIT_START) {
                int j = s.indexOf(LIT_END, i);
                sb.append(lits.get(Integer.parseInt(s.substring(i + 1, j))));
                i = j;
            } else sb.append(c);
        }
        return sb.toString();
    }

    /** Splits on top-level ';' and before a top-level UPDATE/DELETE/INSERT that starts a second statement. */
    static List<String> split(String m) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        int depth = 0;
        for (int i = 0; i < m.length(); i++) {
            char c = m.charAt(i);
            if (c == '(') depth++;
            else if (c == ')') depth--;
            else if (c == ';' && depth == 0) { flush(out, cur); continue; }
            else if (depth == 0 && isAsciiLetter(c) && (i == 0 || !isWordChar(m.charAt(i - 1)))) {
                int j = i;
                while (j < m.length() && isWordChar(m.charAt(j))) j++;
                String w = m.substring(i, j).toLowerCase(Locale.ROOT);
                if ((w.equals("update") || w.equals("delete") || w.equals("insert")) && !cur.toString().trim().isEmpty())
                    flush(out, cur);
                cur.append(m, i, j);
                i = j - 1;
                continue;
            }
            cur.append(c);
        }
        flush(out, cur);
        return out;
    }

    private static boolean isAsciiLetter(char c) { return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'); }
    private static boolean isWordChar(char c) { return isAsciiLetter(c) || (c >= '0' && c <= '9') || c == '_'; }
    private static void flush(List<String> out, StringBuilder cur) {
        if (!cur.toString().trim().isEmpty()) out.add(cur.toString().trim());
        cur.setLength(0);
    }

    /** with f as (anchor union all step) ... -> WITH RECURSIVE f(cols) AS (...) with cols read from the anchor. */
    private String recursiveCte(String s, List<String> lits) throws SQLException {
        Matcher mt = CTE.matcher(s);
        if (!mt.find()) return s;
        String name = mt.group(1);
        if (name.equalsIgnoreCase("recursive")) return s;
        int open = mt.end() - 1, depth = 0, close = -1;
        for (int i = open; i < s.length(); i++) {
            if (s.charAt(i) == '(') depth++;
            else if (s.charAt(i) == ')' && --depth == 0) { close = i; break; }
        }
        if (close < 0) return s;
        String body = s.substring(open + 1, close);
        Matcher u = UNION_ALL.matcher(body);
        if (!u.find() || !Pattern.compile("(?<![\\p{L}\\p{N}_])" + Pattern.quote(name) + "(?![\\p{L}\\p{N}_])")
                .matcher(body.substring(u.end())).find()) return s;
        String anchor = unmask(body.substring(0, u.start()), lits);
        List<String> cols = new ArrayList<>();
        try (Statement st = conn.createStatement();
             ResultSet rs = st.executeQuery("SELECT * FROM (" + anchor + ") cte_anchor WHERE 1=0")) {
            ResultSetMetaData md = rs.getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) cols.add("\"" + md.getColumnLabel(i) + "\"");
        }
        return "WITH RECURSIVE " + name + "(" + String.join(",", cols) + ") AS (" + s.substring(open + 1);
    }

    // ---------------------------------------------------------------- beans (JSON) <-> tables
    /** Columns of schema.table, by upper-cased name. */
    synchronized LinkedHashMap<String, Col> columns(String table) throws SQLException {
        LinkedHashMap<String, Col> cols = meta.get(table);
        if (cols != null) return cols;
        String[] st = table.split("\\.");
        cols = new LinkedHashMap<>();
        try (ResultSet rs = conn.getMetaData().getColumns(null, st[0], st[1], null)) {
            while (rs.next())
                cols.put(rs.getString("COLUMN_NAME").toUpperCase(Locale.ROOT), new Col(rs.getString("COLUMN_NAME"),
                        rs.getInt("DATA_TYPE"), "YES".equals(rs.getString("IS_AUTOINCREMENT"))));
        }
        if (cols.isEmpty()) throw new SQLException("no table " + table);
        meta.put(table, cols);
        return cols;
    }

    /** Inserts the JSON keys that are (non-identity) columns; extra entries override. Returns the new identity (or 1). */
    synchronized int insert(String table, JsonObject bean, Map<String, Object> extra) throws SQLException {
        Map<String, Object> vals = values(table, bean, true);
        if (extra != null) for (Map.Entry<String, Object> e : extra.entrySet()) {
            Col c = columns(table).get(e.getKey().toUpperCase(Locale.ROOT));
            vals.remove(c.name);
            vals.put(c.name, e.getValue());
        }
        vals.values().removeIf(Objects::isNull);
        StringBuilder sql = new StringBuilder("INSERT INTO " + table + " (");
        sql.append(String.join(",", quote(vals.keySet()))).append(") VALUES (");
        sql.append(String.join(",", Collections.nCopies(vals.size(), "?"))).append(")");
        if (vals.isEmpty()) sql = new StringBuilder("INSERT INTO " + table + " DEFAULT VALUES");
        try (PreparedStatement ps = conn.prepareStatement(sql.toString(), Statement.RETURN_GENERATED_KEYS)) {
            bind(ps, vals.values().toArray());
            ps.executeUpdate();
            try (ResultSet k = ps.getGeneratedKeys()) {
                if (k.next() && k.getObject(1) instanceof Number) return k.getInt(1);
            }
        }
        return 1;
    }

    /** Selective update: the non-null JSON keys that are columns (optionally limited to 'only'), by key column. */
    synchronized int update(String table, String keyCol, Object key, JsonObject bean, Set<String> only) throws SQLException {
        Map<String, Object> vals = values(table, bean, false);
        vals.values().removeIf(Objects::isNull);
        vals.keySet().removeIf(k -> k.equalsIgnoreCase(keyCol) || (only != null && !only.contains(k)));
        if (vals.isEmpty()) return 0;
        List<String> sets = new ArrayList<>();
        for (String k : vals.keySet()) sets.add("\"" + k + "\"=?");
        List<Object> args = new ArrayList<>(vals.values());
        args.add(key);
        return exec("UPDATE " + table + " SET " + String.join(",", sets) + " WHERE \"" + keyCol + "\"=?", args.toArray());
    }

    private Map<String, Object> values(String table, JsonObject bean, boolean skipAuto) throws SQLException {
        Map<String, Object> vals = new LinkedHashMap<>();
        if (bean == null) return vals;
        LinkedHashMap<String, Col> cols = columns(table);
        for (Map.Entry<String, JsonElement> e : bean.entrySet()) {
            Col c = cols.get(e.getKey().toUpperCase(Locale.ROOT));
            if (c == null || (skipAuto && c.auto)) continue;
            vals.put(c.name, toDb(e.getValue(), c.type));
        }
        return vals;
    }

    private static List<String> quote(Collection<String> names) {
        List<String> l = new ArrayList<>();
        for (String n : names) l.add("\"" + n + "\"");
        return l;
    }

    static Object toDb(JsonElement v, int type) {
        if (v == null || v.isJsonNull()) return null;
        if (!v.isJsonPrimitive()) return v.toString();
        JsonPrimitive p = v.getAsJsonPrimitive();
        switch (type) {
            case Types.TIMESTAMP: case Types.DATE: case Types.TIME: case Types.TIMESTAMP_WITH_TIMEZONE:
                if (p.isNumber()) return new Timestamp(p.getAsLong());
                return parseDate(p.getAsString());
            case Types.INTEGER: case Types.BIGINT: case Types.SMALLINT: case Types.TINYINT:
            case Types.REAL: case Types.FLOAT: case Types.DOUBLE: case Types.DECIMAL: case Types.NUMERIC:
                if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
                String s = p.getAsString().trim();
                if (s.isEmpty()) return null;
                try { return new BigDecimal(s); } catch (NumberFormatException e) { return s; }
            case Types.BOOLEAN: case Types.BIT:
                if (p.isBoolean()) return p.getAsBoolean();
                String b = p.getAsString().trim();
                return b.isEmpty() ? null : (b.equals("1") || b.equalsIgnoreCase("true"));
            default:
                return p.getAsString();
        }
    }

    // ---------------------------------------------------------------- dates
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss.S", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd", "yyyy/MM/dd", "MMM d yyyy h:mm:ss a", "MMM d yyyy HH:mm:ss"};

    /** Accepts yyyy-MM-dd HH:mm:ss, yyyy-MM-dd, ISO-8601 (with or without offset) and Gson's "MMM d, yyyy h:mm:ss a". */
    static Timestamp parseDate(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        s = s.trim();
        if (s.matches("\\d{4}-\\d{2}-\\d{2}T.*")) {
            try { return Timestamp.from(OffsetDateTime.parse(s).toInstant()); } catch (Exception ignored) { }
            try { return Timestamp.from(ZonedDateTime.parse(s).toInstant()); } catch (Exception ignored) { }
            try { return Timestamp.valueOf(LocalDateTime.parse(s)); } catch (Exception ignored) { }
            s = s.replace('T', ' ').replaceAll("(\\.\\d+)?(Z|[+-]\\d{2}:?\\d{2})?$", "");
        }
        String t = s.replace(",", "").replace('\u202f', ' ').replaceAll("\\s+", " ");
        for (String f : DATE_FORMATS) {
            SimpleDateFormat df = new SimpleDateFormat(f, Locale.US);
            df.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            java.util.Date d = df.parse(t, pos);
            if (d != null && pos.getIndex() == t.length()) return new Timestamp(d.getTime());
        }
        throw new IllegalArgumentException("日期格式错误: " + s);
    }

    private static final DateTimeFormatter TOP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    /** Dates -> "yyyy-MM-dd HH:mm:ss" (iso=false) or ISO-8601 with offset (iso=true), through maps and lists. */
    @SuppressWarnings("unchecked")
    static Object jsonable(Object v, boolean iso) {
        if (v instanceof java.util.Date) {
            ZonedDateTime z = Instant.ofEpochMilli(((java.util.Date) v).getTime()).atZone(ZoneId.systemDefault());
            return (iso ? ISO : TOP).format(z);
        }
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) m.put(e.getKey(), jsonable(e.getValue(), iso));
            return m;
        }
        if (v instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object o : (Collection<Object>) v) l.add(jsonable(o, iso));
            return l;
        }
        return v;
    }
}
