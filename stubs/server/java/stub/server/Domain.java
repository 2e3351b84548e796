// Stand-in for the company backend of 移动化成: the domain endpoints (/hcbbase, /hcbperson, /hcbtech,
// /hcbstorage, /hcbSetup), each doing on the H2 tables what the app's callers expect of it.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.server.StandInServer.Fail;
import stub.server.StandInServer.Req;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.*;

final class Domain {
    static final String USER = "HcbBase.用户", EMP = "HcbPerson.员工档案", CR = "HcbPerson.内部沟通记录",
            ALARM = "HcbBase.事件提醒", SUB = "HcbBase.订阅记录表", STD = "HcbTech.工艺标准", RUN = "HcbTech.运行记录",
            TPL = "HcbTech.检测模板", CHK = "HcbTech.检测记录", PT = "HcbBase.生产数据模板", PD = "HcbCost.生产数据",
            KPI = "HcbBase.KPI记录", WB = "HcbStorage.过磅单", WH = "HcbStorage.化工库", OUT = "HcbStorage.化工品出库记录";

    private final StandInServer s;
    private final Db db;

    Domain(StandInServer s) { this.s = s; this.db = s.db; }

    void register() {
        s.route("/hcbbase/user/login", this::login);
        s.route("/hcbSetup/ydhcUpdateRecord/newest", r -> {
            Map<String, Object> m = db.row("SELECT TOP 1 * FROM hcbSetup.移动化成软件更新记录 ORDER BY IDNO DESC");
            if (m == null) throw new Fail("暂无版本信息");
            return m;
        });
        // 事件提醒
        s.route("/hcbbase/alarm/all", this::alarmAll);
        s.route("/hcbbase/alarm/insert", this::alarmInsert);
        // 内部沟通记录
        s.route("/hcbperson/commurecord/insert", this::commuInsert);
        s.route("/hcbperson/commurecord/update", this::commuUpdate);
        s.route("/hcbperson/commurecord/updateValuaProgressFinishDateByID", r -> { progress(Integer.parseInt(r.arg(0).trim())); return true; });
        s.route("/hcbperson/commurecord/setAllRead", this::setAllRead);
        // 订阅
        s.route("/hcbbase/subscribe/tableName", r -> db.rows("SELECT ID, 工号, 姓名, 信息, 归属, 信息别名, 排序, 读写, 关注时间, "
                + "ISNULL(表名, 信息) AS 表名 FROM " + SUB + " WHERE 工号 = ? AND 归属 = 0 AND 信息 <> '内部沟通记录' ORDER BY 排序, ID", str(r.obj(), "工号")));
        s.route("/hcbbase/subscribe/myNumber", r -> myNumber(r.obj()));
        s.route("/hcbbase/subscribe/commuRecord", this::followedPosts);
        s.route("/hcbbase/subscribe/myCommuRecord", r -> {
            String me = str(r.obj(), "登录工号");
            return db.rows("SELECT TOP 50 * FROM " + CR + " WHERE (工号 = ? AND 发布日期 >= DATEADD(DAY, -30, CURRENT_DATE)) "
                    + "OR (类别 = '任务安排' AND 接收人工号 LIKE ? AND ISNULL(进度, 0) < 1) ORDER BY 发布日期 DESC, ID DESC", me, "%" + me + "%");
        });
        s.route("/hcbbase/subscribe/insert", this::subscribe);
        s.route("/hcbbase/subscribe/delete", r -> db.exec("DELETE FROM " + SUB + " WHERE ID = ? AND 归属 <> 0", Integer.parseInt(r.arg(0).trim())));
        s.route("/hcbbase/kpirecord/all30", r -> all30(r.arg(0).trim()));
        s.route("/hcbbase/RiskIdentification/all", r -> {
            JsonObject b = r.obj();
            StringBuilder w = new StringBuilder(" WHERE 1=1");
            List<Object> a = new ArrayList<>();
            for (String k : new String[]{"ID", "部门", "设备", "风险类型", "风险等级", "输入者"})
                if (!str(b, k).isEmpty()) { w.append(" AND ").append(k).append(" = ?"); a.add(str(b, k)); }
            if (!str(b, "事件").isEmpty()) { w.append(" AND 事件 LIKE ?"); a.add("%" + str(b, "事件") + "%"); }
            return db.rows("SELECT * FROM HcbBase.风险识别表" + w + " ORDER BY ID", a.toArray());
        });
        // 仓储
        s.route("/hcbstorage/Weighbridge/all", r -> slips(r.obj(), false));
        s.route("/hcbstorage/Weighbridge/selectTodayBulkSend", r -> slips(r.obj(), true));
        s.route("/hcbstorage/Weighbridge/oneKeyOutTodayBulk", this::bulkOut);
        s.route("/hcbstorage/ChemicalWarehouse/allNotPage", r -> stock(r.obj()));
        s.route("/hcbstorage/ChemicalWarehouse/all", r -> page(stock(r.obj()), r.obj()));
        s.route("/hcbstorage/ChemicalOut/allNotPage", r -> {
            JsonObject b = r.obj();
            if (str(b, "磅单号").isEmpty()) return db.rows("SELECT * FROM " + OUT + " ORDER BY ID");
            return db.rows("SELECT * FROM " + OUT + " WHERE 磅单号 = ? ORDER BY ID", str(b, "磅单号"));
        });
        s.route("/hcbstorage/ChemicalOut/insert", r -> {
            JsonObject b = r.obj();
            b.remove("接收人");
            db.insert(OUT, b, null);
            return 1;
        });
        s.route("/hcbstorage/ChemicalOut/delete", r -> db.exec("DELETE FROM " + OUT
                + " WHERE ID = ? AND (接收人 IS NULL OR 接收人 = '')", Integer.parseInt(r.arg(0).trim())));
        s.route("/hcbstorage/ChemicalOut/oneKeyOut", this::chemicalOut);
        // 工艺 / 检测 / 生产数据
        s.route("/hcbtech/technologyStandard/update", r -> db.update(STD, "ID", key(r.obj(), "ID"), r.obj(), null));
        s.route("/hcbtech/runRecord/insertManualData", this::manualData);
        s.route("/hcbtech/runRecord/insertCheckData", r -> {
            int n = 0;
            for (JsonObject e : r.list()) {
                Map<String, Object> x = new HashMap<>();
                x.put("模板ID", key(e, "ID"));
                if (e.get("采样时间") == null) x.put("采样时间", now());
                db.insert(CHK, e, x);
                n++;
            }
            return n;
        });
        s.route("/hcbtech/detectionTemplate/update", r -> db.update(TPL, "ID", key(r.obj(), "ID"), r.obj(),
                new HashSet<>(Arrays.asList("采样时间", "消耗数", "结果", "Result", "超差", "化验员", "工号"))) > 0 ? 1 : 0);
        s.route("/hcbbase/productTemplate/update", r -> {
            JsonObject b = r.obj();
            int id = key(b, "ID");
            int n = db.update(PT, "ID", id, b, new HashSet<>(Arrays.asList("日期", "输入时间", "输入者", "数量", "输入数量")));
            if (n > 0) db.exec("UPDATE " + PT + " SET 已提交 = FALSE WHERE ID = ?", id);
            return n > 0 ? 1 : 0;
        });
        s.route("/hcbbase/productTemplate/commitdata", r -> commitProduct(r.arg(0)));
        // plain inserts
        insertRoute("/HcbPerson/appraisalrecord/insert", "HcbPerson.考核记录", "输入日期");
        insertRoute("/HcbPerson/PersonHealth/insert", "HcbPerson.员工健康", "录入时间", "检查日期");
        insertRoute("/HcbPerson/WorkSalaryQuery/insert", "HcbPerson.计件记录", "输入时间");
        insertRoute("/HcbPerson/TrainingRecord/insert", "HcbPerson.培训记录", "输入日期", "签到时间");
        insertRoute("/hcbbase/MSInspectRecord/insert", "HcbBase.管理体系巡检记录", "巡检时间");
    }

    private void insertRoute(String path, String table, String... nowCols) {
        s.route(path, r -> {
            JsonObject b = r.obj();
            Map<String, Object> x = new HashMap<>();
            for (String c : nowCols) if (str(b, c).isEmpty()) x.put(c, now());
            db.insert(table, b, x);
            return 1;
        });
    }

    // ---------------------------------------------------------------- helpers
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static int key(JsonObject o, String k) {
        try { return Integer.parseInt(str(o, k).replaceAll("\\.0+$", "")); } catch (NumberFormatException e) { throw new Fail(k + "为空或有误"); }
    }

    static Timestamp now() { return new Timestamp(System.currentTimeMillis()); }
    static String text(Object o) { return o == null ? "" : o.toString().trim(); }
    static double num(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : 0; }
    static List<String> csv(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split("[,，;；、]")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    // ---------------------------------------------------------------- login
    private Object login(Req r) throws SQLException {
        JsonObject b = r.obj();
        Map<String, Object> u = db.row("SELECT u.工号, u.密码, u.姓名, u.部门代码, u.部门, e.出生日期, e.进厂日期, e.班组, e.职务, e.工种, "
                + "u.权限, u.从属, u.从属工号 FROM " + USER + " u LEFT JOIN " + EMP + " e ON e.员工编号 = u.工号 WHERE u.工号 = ?", str(b, "工号"));
        if (u == null || str(b, "工号").isEmpty() || !Objects.equals(u.get("密码"), b.has("密码") ? str(b, "密码") : null))
            throw new Fail("工号或密码错误");
        return u;
    }

    // ---------------------------------------------------------------- 事件提醒
    private Object alarmAll(Req r) throws SQLException {
        JsonObject b = r.obj();
        boolean read = !str(b, "接收时间").isEmpty();
        String who = str(b, "接收人工号").isEmpty() ? "e.接收人 = ?" : "e.接收人工号 = ?";
        return db.rows("SELECT c.*, e.ID AS AID, e.发出时间 AS 发出时间 FROM " + ALARM + " e JOIN " + CR + " c ON CAST(c.ID AS VARCHAR) = e.发出源 "
                + "WHERE " + who + " AND e.接收时间 IS " + (read ? "NOT NULL" : "NULL") + " ORDER BY e.发出时间 DESC, e.ID DESC",
                str(b, "接收人工号").isEmpty() ? str(b, "接收人") : str(b, "接收人工号"));
    }

    /** One 事件提醒 per recipient of the posted record (接收人工号 zipped with 接收人). */
    private Object alarmInsert(Req r) throws SQLException {
        JsonObject b = r.obj();
        List<String> ids = csv(str(b, "接收人工号")), names = csv(str(b, "接收人"));
        if (ids.isEmpty()) for (String n : names) {
            Object id = db.scalar("SELECT TOP 1 工号 FROM " + USER + " WHERE 姓名 = ?", n);
            if (id != null) ids.add(id.toString());
        }
        Object valid = str(b, "有效期").isEmpty() ? null : Db.parseDate(str(b, "有效期"));
        String content = str(b, "标题").isEmpty() ? str(b, "内容") : str(b, "标题");
        int n = 0;
        for (int i = 0; i < ids.size(); i++) {
            String name = i < names.size() && !str(b, "接收人工号").isEmpty() ? names.get(i) : text(db.scalar("SELECT 姓名 FROM " + USER + " WHERE 工号 = ?", ids.get(i)));
            n += db.exec("INSERT INTO " + ALARM + " (类别, 从属, 发出源, 发出时间, 内容, 失效时间, 接收人, 接收人工号) VALUES (?,?,?,?,?,?,?,?)",
                    str(b, "类别"), str(b, "从属"), str(b, "ID"), now(), content, valid, name, ids.get(i));
        }
        return String.valueOf(n);
    }

    // ---------------------------------------------------------------- 内部沟通记录
    private Object commuInsert(Req r) throws SQLException {
        JsonObject b = r.obj();
        Map<String, Object> x = new HashMap<>();
        if (str(b, "发布日期").isEmpty()) x.put("发布日期", now());
        int parent = str(b, "从属").isEmpty() ? 0 : key(b, "从属");
        x.put("从属", parent);
        if (str(b, "阅读列表").isEmpty()) x.put("阅读列表", "");
        int id = db.insert(CR, b, x);
        if (str(b, "根ID").isEmpty()) {
            Object root = id;
            if (parent != 0) {
                Map<String, Object> p = db.row("SELECT ID, 根ID FROM " + CR + " WHERE ID = ?", parent);
                if (p != null) root = text(p.get("根ID")).isEmpty() ? p.get("ID") : p.get("根ID");
            }
            db.exec("UPDATE " + CR + " SET 根ID = ? WHERE ID = ?", String.valueOf(root), id);
        }
        if (parent != 0) db.exec("UPDATE " + CR + " SET 评论 = ISNULL(评论, 0) + 1 WHERE ID = ?", parent);
        return db.row("SELECT * FROM " + CR + " WHERE ID = ?", id);
    }

    /** Selective update; opening a record (AID, or a 阅读列表 naming the receiver) marks its 事件提醒 as received. */
    private Object commuUpdate(Req r) throws SQLException {
        JsonObject b = r.obj();
        int id = key(b, "ID");
        int n = db.update(CR, "ID", id, b, null);
        if (!str(b, "AID").isEmpty())
            db.exec("UPDATE " + ALARM + " SET 接收时间 = ? WHERE ID = ? AND 接收时间 IS NULL", now(), key(b, "AID"));
        List<String> readers = csv(str(b, "阅读列表"));
        for (Map<String, Object> a : db.rows("SELECT ID, 接收人 FROM " + ALARM + " WHERE 发出源 = ? AND 接收时间 IS NULL", String.valueOf(id)))
            if (readers.contains(text(a.get("接收人")))) db.exec("UPDATE " + ALARM + " SET 接收时间 = ? WHERE ID = ?", now(), a.get("ID"));
        return n;
    }

    /** The record and all its replies (depth first by ID). */
    private List<Map<String, Object>> tree(int id) throws SQLException {
        List<Map<String, Object>> out = new ArrayList<>();
        Deque<Integer> todo = new ArrayDeque<>(Collections.singleton(id));
        Set<Integer> seen = new HashSet<>();
        while (!todo.isEmpty()) {
            int cur = todo.poll();
            if (!seen.add(cur)) continue;
            Map<String, Object> m = db.row("SELECT * FROM " + CR + " WHERE ID = ?", cur);
            if (m == null) continue;
            out.add(m);
            for (Map<String, Object> c : db.rows("SELECT ID FROM " + CR + " WHERE 从属 = ? ORDER BY ID", cur)) todo.add((Integer) c.get("ID"));
        }
        return out;
    }

    /** 进度 of a 任务安排 = (sum of 价值 of its non-task sub-records) / 价值, capped at 1; 完工日期 when done; then up the chain. */
    private void progress(int id) throws SQLException {
        for (int guard = 0; id != 0 && guard < 50; guard++) {
            Map<String, Object> t = db.row("SELECT ID, 类别, 价值, 从属 FROM " + CR + " WHERE ID = ?", id);
            if (t == null || !"任务安排".equals(t.get("类别"))) return;
            double done = 0;
            List<Map<String, Object>> sub = tree(id);
            for (Map<String, Object> m : sub.subList(1, sub.size()))
                if (!"任务安排".equals(m.get("类别"))) done += num(m.get("价值"));
            double value = num(t.get("价值"));
            double p = value > 0 ? Math.min(1, done / value) : (done > 0 ? 1 : 0);
            java.math.BigDecimal pr = java.math.BigDecimal.valueOf(p).setScale(2, java.math.RoundingMode.DOWN);
            if (pr.compareTo(java.math.BigDecimal.ONE) >= 0)
                db.exec("UPDATE " + CR + " SET 进度 = ?, 完工日期 = ? WHERE ID = ?", pr, now(), id);
            else db.exec("UPDATE " + CR + " SET 进度 = ? WHERE ID = ?", pr, id);
            id = t.get("从属") instanceof Integer ? (Integer) t.get("从属") : 0;
        }
    }

    private Object setAllRead(Req r) throws SQLException {
        JsonObject b = r.obj();
        String name = str(b, "姓名"), code = str(b, "工号");
        for (Map<String, Object> m : tree(key(b, "ID"))) {
            db.exec("UPDATE " + CR + " SET 接收日期 = ISNULL(接收日期, ?), 阅读列表 = ISNULL(阅读列表, '') + ?, 阅读 = 阅读 + 1 "
                    + "WHERE ID = ? AND ISNULL(阅读列表, '') NOT LIKE ?", now(), name + ",", m.get("ID"), "%" + name + "%");
            db.exec("UPDATE " + ALARM + " SET 接收时间 = ? WHERE 发出源 = ? AND 接收人工号 = ? AND 接收时间 IS NULL", now(), String.valueOf(m.get("ID")), code);
        }
        return true;
    }

    /** Posts of the people the user follows (children of the '内部沟通记录' root), with 发布范围 visibility. */
    private Object followedPosts(Req r) throws SQLException {
        JsonObject b = r.obj();
        String me = str(b, "登录工号"), name = str(b, "姓名");
        Map<String, Object> my = db.row("SELECT 姓名, 部门, 权限 FROM " + USER + " WHERE 工号 = ?", me);
        String myName = my == null ? "" : text(my.get("姓名")), myDept = my == null ? "" : text(my.get("部门"));
        double myQx = str(b, "登录权限").isEmpty() ? (my == null ? 0 : num(my.get("权限"))) : Double.parseDouble(str(b, "登录权限"));
        StringBuilder sql = new StringBuilder("SELECT c.*, u.部门 AS 作者部门, u.从属 AS 作者从属, u.权限 AS 作者权限 FROM " + CR + " c LEFT JOIN " + USER
                + " u ON u.工号 = c.工号 WHERE c.类别 <> '评论' AND c.工号 IN (SELECT 信息 FROM " + SUB + " WHERE 归属 = (SELECT TOP 1 ID FROM " + SUB
                + " WHERE 工号 = ? AND 信息 = '内部沟通记录' AND 归属 = 0))");
        List<Object> a = new ArrayList<>(Collections.singletonList(me));
        if (!str(b, "开始日期").isEmpty()) { sql.append(" AND c.发布日期 >= ?"); a.add(Db.parseDate(str(b, "开始日期"))); }
        if (!name.isEmpty() && !name.equals("近三天发布")) { sql.append(" AND c.姓名 = ?"); a.add(name); }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : db.rows(sql + " ORDER BY c.发布日期 DESC, c.ID DESC", a.toArray())) {
            String range = text(c.get("发布范围"));
            boolean ok = me.equals(text(c.get("工号"))) || csv(text(c.get("接收人工号"))).contains(me)
                    || range.isEmpty() || range.startsWith("全部")
                    || (range.startsWith("部门") && myDept.equals(text(c.get("作者部门"))))
                    || (range.startsWith("上级") && (myName.equals(text(c.get("作者从属"))) || myQx > num(c.get("作者权限"))));
            c.remove("作者部门"); c.remove("作者从属"); c.remove("作者权限");
            if (ok) out.add(c);
        }
        return out;
    }

    // ---------------------------------------------------------------- 订阅 / 关注的数
    private Object subscribe(Req r) throws SQLException {
        JsonObject b = r.obj();
        String code = str(b, "工号"), table = str(b, "表名");
        if (code.isEmpty() || table.isEmpty() || str(b, "信息").isEmpty()) throw new Fail("订阅信息不完整");
        Object root = db.scalar("SELECT TOP 1 ID FROM " + SUB + " WHERE 工号 = ? AND 信息 = ? AND 归属 = 0", code, table);
        if (root == null) {
            Map<String, Object> x = new HashMap<>();
            x.put("信息", table); x.put("归属", 0); x.put("排序", 0); x.put("信息别名", table); x.put("关注时间", now());
            root = db.insert(SUB, b, x);
        }
        if (db.scalar("SELECT ID FROM " + SUB + " WHERE 归属 = ? AND 信息 = ?", root, str(b, "信息")) != null) return 1;
        Map<String, Object> x = new HashMap<>();
        x.put("归属", root);
        if (str(b, "关注时间").isEmpty()) x.put("关注时间", now());
        if (str(b, "读写").isEmpty()) x.put("读写", "写");
        db.insert(SUB, b, x);
        return 1;
    }

    private static final String[][] KINDS = {{"工艺标准", "GY", "工艺", "#1E88E5"}, {"检测模板", "JC", "检测", "#43A047"},
            {"生产数据模板", "SC", "生产", "#FB8C00"}, {"KPI", "", "KPI", "#E53935"}};

    /** Latest value of each followed figure: {ID, 名称, 日期, 结果, 标签名称, 标签颜色, 工艺}. */
    private Object myNumber(JsonObject b) throws SQLException {
        List<Map<String, Object>> roots = !str(b, "归属").isEmpty() && !str(b, "归属").equals("0")
                ? db.rows("SELECT * FROM " + SUB + " WHERE ID = ?", key(b, "归属"))
                : db.rows("SELECT * FROM " + SUB + " WHERE 工号 = ? AND 归属 = 0 AND 信息 <> '内部沟通记录' ORDER BY 排序, ID", str(b, "工号"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> root : roots) {
            String kind = text(root.get("信息"));
            for (Map<String, Object> c : db.rows("SELECT * FROM " + SUB + " WHERE 归属 = ? ORDER BY 排序, ID", root.get("ID"))) {
                String info = text(c.get("信息"));
                Map<String, Object> m = new LinkedHashMap<>();
                String[] k = {"", "", "其他", "#757575"};
                for (String[] x : KINDS) if (kind.contains(x[0])) k = x;
                m.put("ID", k[1] + info);
                m.put("名称", text(c.get("信息别名")).isEmpty() ? info : text(c.get("信息别名")));
                Map<String, Object> last = null;
                boolean numeric = info.matches("\\d+");
                if (k[1].equals("GY") && numeric) {
                    last = db.row("SELECT TOP 1 采样时间 AS 日期, 数值 AS 结果 FROM " + RUN + " WHERE 参数ID = ? ORDER BY 采样时间 DESC, ID DESC", Integer.parseInt(info));
                    Object tech = db.scalar("SELECT 工艺 FROM " + STD + " WHERE ID = ?", Integer.parseInt(info));
                    if (tech != null) m.put("工艺", tech);
                } else if (k[1].equals("JC") && numeric) {
                    last = db.row("SELECT TOP 1 采样时间 AS 日期, 结果 FROM " + CHK + " WHERE 模板ID = ? ORDER BY 采样时间 DESC, ID DESC", Integer.parseInt(info));
                    if (last == null) last = db.row("SELECT 采样时间 AS 日期, 结果 FROM " + TPL + " WHERE ID = ? AND 采样时间 IS NOT NULL", Integer.parseInt(info));
                } else if (k[1].equals("SC") && numeric) {
                    last = db.row("SELECT TOP 1 日期, 数量 AS 结果 FROM " + PD + " WHERE 模板ID = ? ORDER BY ID DESC", Integer.parseInt(info));
                } else if (k[2].equals("KPI")) {
                    last = db.row("SELECT TOP 1 日期, 结果 FROM " + KPI + " WHERE 指标ID = ? ORDER BY 日期 DESC, ID DESC", info);
                }
                m.put("日期", last == null ? null : last.get("日期"));
                m.put("结果", last == null ? null : last.get("结果"));
                m.put("标签名称", k[2]);
                m.put("标签颜色", k[3]);
                out.add(m);
            }
        }
        return out;
    }

    /** Last 30 values of a figure, oldest first: GY<工艺标准ID>, JC<检测模板ID>, SC<生产数据模板ID>, else a KPI 指标ID. */
    private Object all30(String id) throws SQLException {
        List<Map<String, Object>> l;
        String n = id.replaceAll("^(GY|JC|SC)", "");
        if (id.matches("(GY)?\\d+"))
            l = db.rows("SELECT TOP 30 ID, 采样时间 AS 日期, 数值 AS 结果, 备注 FROM " + RUN + " WHERE 参数ID = ? ORDER BY 采样时间 DESC, ID DESC", Integer.parseInt(n));
        else if (id.matches("JC\\d+"))
            l = db.rows("SELECT TOP 30 ID, 采样时间 AS 日期, 结果 FROM " + CHK + " WHERE 模板ID = ? ORDER BY 采样时间 DESC, ID DESC", Integer.parseInt(n));
        else if (id.matches("SC\\d+"))
            l = db.rows("SELECT TOP 30 ID, 日期, 数量 AS 结果 FROM " + PD + " WHERE 模板ID = ? ORDER BY ID DESC", Integer.parseInt(n));
        else
            l = db.rows("SELECT TOP 30 ID, 日期, 结果, 目标, 原因分析 FROM " + KPI + " WHERE 指标ID = ? ORDER BY 日期 DESC, ID DESC", id);
        Collections.reverse(l);
        return l;
    }

    // ---------------------------------------------------------------- 工艺 / 生产数据
    /** One run record per element (参数ID = 工艺标准.ID); an out-of-limit value also posts a 工艺参数 anomaly. */
    private Object manualData(Req r) throws SQLException {
        int n = 0;
        for (JsonObject e : r.list()) {
            int std = key(e, "ID");
            Map<String, Object> x = new HashMap<>();
            x.put("参数ID", std);
            x.put("采样时间", str(e, "采样时间").isEmpty() ? now() : Db.parseDate(str(e, "采样时间")));
            x.put("数值", str(e, "结果").isEmpty() ? null : Double.parseDouble(str(e, "结果")));
            x.put("V结果", str(e, "V结果").isEmpty() ? null : Double.parseDouble(str(e, "V结果")));
            x.put("超差", str(e, "超差"));
            x.put("登录人", str(e, "登录人"));
            x.put("备注", str(e, "备注").isEmpty() ? null : str(e, "备注"));
            int runId = db.insert(RUN, new JsonObject(), x);
            n++;
            String over = str(e, "超差");
            Map<String, Object> s = db.row("SELECT * FROM " + STD + " WHERE ID = ?", std);
            if (s == null || over.isEmpty() || over.equals("合格")) continue;
            List<String> ids = new ArrayList<>(), names = new ArrayList<>();
            for (String who : csv(text(s.get("负责人")))) {
                Object c = db.scalar("SELECT TOP 1 工号 FROM " + USER + " WHERE 姓名 = ?", who);
                if (c != null) { ids.add(c.toString()); names.add(who); }
            }
            Object author = db.scalar("SELECT TOP 1 工号 FROM " + USER + " WHERE 姓名 = ?", str(e, "登录人"));
            db.exec("INSERT INTO " + CR + " (从属, 根ID, 标题, 类别, 内容, 部门, 工号, 姓名, 发布范围, 业务ID, 接收人, 接收人工号, 推送, 发布日期, 页面, 阅读列表) "
                    + "VALUES (0, ?, '运行记录', '异常分析', ?, 'HcbTech', ?, ?, '接收人可阅', ?, ?, ?, '否', ?, '工艺参数', '')",
                    String.valueOf(std), text(s.get("设备")) + "-" + text(s.get("工序")) + "-" + text(s.get("参数")) + " 数值" + str(e, "结果") + "，超差(" + over + ")",
                    author == null ? "" : author.toString(), str(e, "登录人"), String.valueOf(runId), String.join(",", names), String.join(",", ids), now());
        }
        return n;
    }

    /** Copies the templates filled in by this person (not yet committed) into HcbCost.生产数据. */
    private Object commitProduct(String name) throws SQLException {
        for (Map<String, Object> t : db.rows("SELECT * FROM " + PT + " WHERE 输入者 = ? AND 已提交 = FALSE", name)) {
            db.exec("INSERT INTO " + PD + " (模板ID, 部门, 设备, 名称, 规格, 单位, 单价, 数量, 输入数量, 日期, 输入者, 输入时间) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
                    t.get("ID"), t.get("部门"), t.get("设备"), t.get("名称"), t.get("规格"), t.get("单位"), t.get("单价"),
                    t.get("数量") == null ? 0f : t.get("数量"), t.get("输入数量") == null ? 0f : t.get("输入数量"),
                    t.get("日期") == null ? now() : t.get("日期"), name, t.get("输入时间") == null ? now() : t.get("输入时间"));
            db.exec("UPDATE " + PT + " SET 已提交 = TRUE WHERE ID = ?", t.get("ID"));
        }
        return 1;
    }

    // ---------------------------------------------------------------- 仓储
    private Object slips(JsonObject b, boolean todayByDefault) throws SQLException {
        StringBuilder w = new StringBuilder(" WHERE 1=1");
        List<Object> a = new ArrayList<>();
        for (String k : new String[]{"货名", "发货单位", "收货单位", "车牌号"})
            if (!str(b, k).isEmpty()) { w.append(" AND ").append(k).append(" = ?"); a.add(str(b, k)); }
        String day = str(b, "创建时间");
        if (!day.isEmpty() || todayByDefault) {
            w.append(" AND CAST(创建时间 AS DATE) = ?");
            a.add(day.isEmpty() ? java.sql.Date.valueOf(java.time.LocalDate.now())
                    : new java.sql.Date(Db.parseDate(day.length() > 10 && day.charAt(4) == '-' ? day.substring(0, 10) : day).getTime()));
        }
        return db.rows("SELECT * FROM " + WB + w + " ORDER BY 序号, ID", a.toArray());
    }

    /** 一键发货 of today's bulk slips: 状态 0 -> 1 with 操作人; writes the outbound record and takes the 净重 from stock. */
    private Object bulkOut(Req r) throws SQLException {
        int n = 0;
        for (JsonObject e : r.list()) {
            Map<String, Object> w = !str(e, "ID").isEmpty() ? db.row("SELECT * FROM " + WB + " WHERE ID = ?", key(e, "ID"))
                    : db.row("SELECT * FROM " + WB + " WHERE 序号 = ?", key(e, "序号"));
            if (w == null || num(w.get("状态")) != 0) continue;
            db.exec("UPDATE " + WB + " SET 状态 = 1, 操作人 = ? WHERE ID = ?", str(e, "操作人"), w.get("ID"));
            Map<String, Object> st = db.row("SELECT TOP 1 * FROM " + WH + " WHERE 品名 = ? ORDER BY 数量 DESC, ID", w.get("货名"));
            db.exec("INSERT INTO " + OUT + " (化工库ID, 类别, 品名, 规格, 单价, 单位, 仓库, 数量, 去向, 经办人, 出库时间, 接收人, 接收时间, 车牌号, 磅单号) "
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", st == null ? null : st.get("ID"), st == null ? "副产品" : st.get("类别"),
                    w.get("货名"), st == null ? null : st.get("规格"), st == null ? null : st.get("单价"), st == null ? "吨" : st.get("单位"),
                    st == null ? null : st.get("仓库"), w.get("净重"), w.get("收货单位"), str(e, "操作人"), now(), w.get("收货单位"), now(), w.get("车牌号"), w.get("序号"));
            if (st != null) db.exec("UPDATE " + WH + " SET 数量 = 数量 - ? WHERE ID = ?", num(w.get("净重")), st.get("ID"));
            n++;
        }
        return n;
    }

    /** 一键发货 of the pending lines: sets 接收人/接收时间 and takes 数量 from 化工库. */
    private Object chemicalOut(Req r) throws SQLException {
        int n = 0;
        for (JsonObject e : r.list()) {
            Map<String, Object> o = db.row("SELECT * FROM " + OUT + " WHERE ID = ?", key(e, "ID"));
            if (o == null || !text(o.get("接收人")).isEmpty()) continue;
            String who = !str(e, "接收人").isEmpty() ? str(e, "接收人") : !str(e, "去向").isEmpty() ? str(e, "去向") : "已发货";
            db.exec("UPDATE " + OUT + " SET 接收人 = ?, 接收时间 = ? WHERE ID = ?", who,
                    str(e, "接收时间").isEmpty() ? now() : Db.parseDate(str(e, "接收时间")), o.get("ID"));
            if (o.get("化工库ID") != null) db.exec("UPDATE " + WH + " SET 数量 = 数量 - ? WHERE ID = ?", num(o.get("数量")), o.get("化工库ID"));
            n++;
        }
        return n;
    }

    private List<Map<String, Object>> stock(JsonObject b) throws SQLException {
        StringBuilder w = new StringBuilder(" WHERE 1=1");
        List<Object> a = new ArrayList<>();
        for (String k : new String[]{"类别", "品名", "规格", "仓库"})
            if (!str(b, k).isEmpty()) { w.append(" AND ").append(k).append(" = ?"); a.add(str(b, k)); }
        if (b.has("数量") && !str(b, "数量").isEmpty() && Double.parseDouble(str(b, "数量")) == 0) w.append(" AND 数量 > 0");
        return db.rows("SELECT * FROM " + WH + w + " ORDER BY 仓库, 品名, 规格, ID", a.toArray());
    }

    /** Spring-Page-like {content} (ResponsePage reads only that); pageIndex is 1-based. */
    private static Object page(List<Map<String, Object>> all, JsonObject b) {
        int size = str(b, "pageSize").isEmpty() ? Math.max(1, all.size()) : Math.max(1, key(b, "pageSize"));
        int index = str(b, "pageIndex").isEmpty() ? 1 : Math.max(1, key(b, "pageIndex"));
        int from = Math.min(all.size(), (index - 1) * size), to = Math.min(all.size(), from + size);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("content", new ArrayList<>(all.subList(from, to)));
        return p;
    }
}
