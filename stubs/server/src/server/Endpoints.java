// Stand-in backend: helpers shared by the endpoint groups (params, paging, toggles, and rows rendered with names).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import server.StubServer.Fail;
import server.StubServer.Req;

abstract class Endpoints {

    static final int PAGE = 10;
    final StubServer s;
    final Store store;
    final DictEndpoints dict;

    Endpoints(StubServer s) {
        this.s = s;
        store = s.store;
        dict = this instanceof DictEndpoints ? (DictEndpoints) this : s.dict;
    }

    // ---- params and rows ----

    static String nz(String v) {
        return v == null ? "" : v;
    }

    /** A row's field as text, "" when absent. */
    static String v(JSONObject row, String key) {
        return row == null ? "" : nz(row.getString(key));
    }

    static int num(String v, int def) {
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String need(Req r, String key, String msg) {
        String v = r.str(key);
        if (v == null) throw new Fail(msg);
        return v;
    }

    /** An object in key order: o("k1", v1, "k2", v2, ...). */
    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONArray arr(Object... items) {
        JSONArray a = new JSONArray();
        Collections.addAll(a, items);
        return a;
    }

    /** A JSON object param, sent nested or as text; empty when absent. */
    static JSONObject obj(Object v) {
        if (v instanceof JSONObject) return (JSONObject) v;
        return v instanceof String && ((String) v).trim().startsWith("{") ? JSON.parseObject((String) v) : new JSONObject(true);
    }

    /** Copies the params into the row; an absent param keeps the row's value (or "" on a new row). */
    static void copy(Req r, JSONObject row, String... keys) {
        for (String k : keys) if (r.params.containsKey(k) || !row.containsKey(k)) row.put(k, nz(r.str(k)));
    }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String p : nz(csv).split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    /** Filter: absent param, or equal to the row's field. */
    static boolean is(Req r, String param, JSONObject row, String field) {
        return r.str(param) == null || r.str(param).equals(v(row, field));
    }

    /** Filter: absent param, or the row's field among the comma list. */
    static boolean in(Req r, String param, JSONObject row, String field) {
        return r.str(param) == null || split(r.str(param)).contains(v(row, field));
    }

    static boolean has(JSONObject row, String key, String text) {
        return text == null || v(row, key).contains(text);
    }

    /** Newest first: by created_at (a refreshed post moves up), then by insertion. */
    static <T> List<T> newest(Collection<T> rows) {
        List<T> l = new ArrayList<>(rows);
        Collections.reverse(l);
        l.sort(Comparator.comparing((T x) -> x instanceof JSONObject ? v((JSONObject) x, "created_at") : "").reversed());
        return l;
    }

    /** The user's rows (field uid), newest first. */
    static List<JSONObject> mine(Collection<JSONObject> rows, String uid) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject row : newest(rows)) if (uid.equals(row.getString("uid"))) l.add(row);
        return l;
    }

    /** The page the request asks for (1-based, PAGE rows), rendered. */
    static <T> JSONArray page(Req r, List<T> rows, Function<T, JSONObject> render) {
        int p = Math.max(1, num(r.str("page"), 1));
        JSONArray out = new JSONArray();
        for (int i = (p - 1) * PAGE; i < Math.min(rows.size(), p * PAGE); i++) out.add(render.apply(rows.get(i)));
        return out;
    }

    /** Squared planar distance from (lat, lng) to the row's coordinates; rows without them sort last. */
    static double dist(Req r, JSONObject row, String latKey, String lngKey) {
        double la = dbl(v(row, latKey)), ln = dbl(v(row, lngKey));
        if (la == 0 && ln == 0) return Double.MAX_VALUE;
        double lat = dbl(r.str("lat")), dx = la - lat, dy = (ln - dbl(r.str("lng"))) * Math.cos(Math.toRadians(lat));
        return dx * dx + dy * dy;
    }

    /** A "Y-M-D" date (zero padding optional; month and day default to 1), or null. */
    static LocalDate date(String v) {
        String[] p = nz(v).split("\\D+");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 1, p.length > 2 ? Integer.parseInt(p[2]) : 1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whole years from the date to today, "" without a date. */
    static String years(String v) {
        LocalDate d = date(v);
        return d == null ? "" : String.valueOf(Math.max(0, Period.between(d, LocalDate.now()).getYears()));
    }

    static LocalDateTime time(JSONObject row) {
        return LocalDateTime.parse(v(row, "created_at"), Store.TIME);
    }

    /** Flips kind:me:target and answers with the matching message. */
    Object toggle(Req r, String kind, String target, String on, String off) {
        r.msg = store.toggle(kind + ":" + r.me().id + ":" + target) ? on : off;
        return null;
    }

    boolean marked(String kind, Store.User me, String target) {
        return store.marks.contains(kind + ":" + me.id + ":" + target);
    }

    /** Targets the user marked, newest first. */
    List<String> marked(String kind, Store.User me) {
        List<String> out = new ArrayList<>();
        String prefix = kind + ":" + me.id + ":";
        for (String m : newest(store.marks)) if (m.startsWith(prefix)) out.add(m.substring(prefix.length()));
        return out;
    }

    /** The upload id's URL; any other value (a previous URL) as it is. */
    String upload(Req r, String idOrUrl) {
        return idOrUrl != null && store.upload(idOrUrl) != null ? r.url("/uploads/" + idOrUrl) : nz(idOrUrl);
    }

    // ---- companies ----

    boolean approved(JSONObject com) {
        return com != null && com.getIntValue("audit") == 1;
    }

    /** The user's approved company, or Fail. */
    JSONObject myCompany(Store.User me) {
        JSONObject c = store.companies.get(me.id);
        if (!approved(c)) throw new Fail("请先完成企业认证");
        return c;
    }

    /** Live full-time posts of the company. */
    List<JSONObject> liveJobs(String uid) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject j : mine(store.jobs.values(), uid)) if (live(j)) l.add(j);
        return l;
    }

    /** The company's industry id: as saved, else the first-level industry of its newest post. */
    String trade(String uid) {
        JSONObject c = store.companies.get(uid);
        if (!v(c, "trade").isEmpty()) return v(c, "trade");
        List<JSONObject> jobs = mine(store.jobs.values(), uid);
        return jobs.isEmpty() ? "" : v(jobs.get(0), "trade");
    }

    /** The company as job rows and lists show it (names rendered). */
    JSONObject profile(String uid) {
        JSONObject c = store.companies.get(uid);
        int comments = 0;
        for (JSONObject m : store.comments.values()) if (uid.equals(m.getString("com_uid"))) comments++;
        return o("uid", uid, "logo", v(c, "logo"), "comp_name", v(c, "comp_name"), "shortname", v(c, "shortname"),
                "province", dict.name("area", v(c, "province")), "city", dict.name("area", v(c, "city")),
                "district", dict.name("area", v(c, "district")), "financing", dict.name("QS_financing", v(c, "financing")),
                "scale", dict.name("QS_scale", v(c, "scale")), "trade", dict.name("ind", trade(uid)),
                "comptype", dict.name("QS_company_type", v(c, "comptype")), "welfare", dict.names("QS_jobtag", v(c, "welfare")),
                "comment", String.valueOf(comments), "address", v(c, "address"), "telephone", v(c, "telephone"),
                "map_x", dbl(v(c, "map_x")), "map_y", dbl(v(c, "map_y")), "jobs", String.valueOf(liveJobs(uid).size()));
    }

    /** RecComBean: the profile at top level and nested, with the job count as amount. */
    JSONObject recCom(String uid) {
        JSONObject p = profile(uid), row = new JSONObject(true);
        row.putAll(p);
        row.put("cityid", p.getString("city"));
        row.put("amount", p.getString("jobs"));
        row.put("profile", p);
        return row;
    }

    // ---- posts ----

    /** Approved, on shelf, not past its deadline (part-time), and its company approved. */
    boolean live(JSONObject j) {
        LocalDate d = date(v(j, "deadline"));
        return j.getIntValue("audit") == 1 && j.getIntValue("job_status") == 1
                && (d == null || !d.isBefore(LocalDate.now())) && approved(store.companies.get(j.getString("uid")));
    }

    /** A full-time post as CompanyBean / JobDetailBean (names rendered), with the asker's flags. */
    JSONObject job(JSONObject j, Store.User me) {
        String id = j.getString("id");
        boolean applied = false;
        for (JSONObject a : store.applies.values()) applied |= id.equals(a.getString("job_id")) && me.id.equals(a.getString("uid"));
        return o("id", id, "uid", v(j, "uid"), "jobs_name", v(j, "jobs_name"), "job_post", dict.name("ind", v(j, "postid")),
                "minwage", v(j, "minwage"), "maxwage", v(j, "maxwage"), "provid", dict.name("area", v(j, "provid")),
                "cityid", dict.name("area", v(j, "cityid")), "district", dict.name("area", v(j, "district")),
                "education", dict.name("QS_education", v(j, "education")), "age", dict.name("QS_age", v(j, "age")),
                "experience", dict.name("QS_experience", v(j, "experience")), "duty", v(j, "duty"), "contents", v(j, "contents"),
                "address", v(j, "address"), "lat", v(j, "lat"), "lng", v(j, "lng"), "audit", j.getIntValue("audit"),
                "audit_reason", v(j, "audit_reason"), "job_status", j.getIntValue("job_status"), "created_at", v(j, "created_at"),
                "is_jobfav", marked("fav", me, id) ? 1 : 0, "is_apply", applied ? "1" : "0", "profile", profile(v(j, "uid")));
    }

    /** A part-time post as HalfDayBean (names rendered). */
    JSONObject half(JSONObject h) {
        LocalDate d = date(v(h, "deadline"));
        return o("id", h.getString("id"), "uid", v(h, "uid"), "job_name", v(h, "job_name"), "category", dict.name("jobcat", v(h, "category")),
                "provid", dict.name("area", v(h, "provid")), "cityid", dict.name("area", v(h, "cityid")),
                "district", dict.name("area", v(h, "district")), "sex", v(h, "sex"), "wage", v(h, "wage"),
                "wage_type", dict.name("wage_type", v(h, "wage_type")), "settlement", dict.name("settlement", v(h, "settlement")),
                "amount", v(h, "amount"), "deadline", v(h, "deadline"), "is_deadline", d != null && !d.isBefore(LocalDate.now()) ? 1 : 0,
                "content", v(h, "content"), "address", v(h, "address"), "lat", v(h, "lat"), "lng", v(h, "lng"),
                "audit", h.getIntValue("audit"), "audit_reason", v(h, "audit_reason"), "job_status", h.getIntValue("job_status"),
                "created_at", v(h, "created_at"), "profile", profile(v(h, "uid")));
    }

    // ---- resumes ----

    /** The resume's expectation with names rendered, or null. */
    JSONObject excpect(JSONObject res) {
        JSONObject e = res.getJSONObject("excpect");
        if (e == null || e.isEmpty()) return null;
        JSONObject out = new JSONObject(true);
        out.putAll(e);
        String job = dict.name("ind", v(e, "job_classid")), city = dict.name("area", v(e, "city_classid")),
                status = dict.name("QS_jobs_nature", v(e, "type"));
        out.put("job_classid", v(e, "job_classid"));
        out.put("job_classid_value", !job.isEmpty() ? job : !v(e, "name").isEmpty() ? v(e, "name") : v(e, "job_classid_value"));
        out.put("city_classid_value", !city.isEmpty() ? city : !v(e, "city_name").isEmpty() ? v(e, "city_name") : v(e, "city_classid_value"));
        out.put("minsalary", v(e, "minsalary"));
        out.put("maxsalary", v(e, "maxsalary"));
        out.put("jobstatus_value", !v(e, "jobstatus_value").isEmpty() ? v(e, "jobstatus_value") : status);
        return out;
    }

    /** A resume as ResumeBean / ResumeListBean / ResumeDetailBean.info: info and first expectation, ages computed. */
    JSONObject resume(JSONObject res, Store.User me) {
        JSONObject i = res.getJSONObject("info"), e = excpect(res);
        String first = null;
        for (Object w : res.getJSONArray("work")) {
            String sd = v((JSONObject) w, "sdate");
            if (date(sd) != null && (first == null || date(sd).isBefore(date(first)))) first = sd;
        }
        return o("id", res.getString("id"), "uid", v(res, "uid"), "title", v(res, "title"), "real_name", v(i, "real_name"),
                "mobile", v(i, "mobile"), "email", v(i, "email"), "user_photo", v(i, "user_photo"), "description", v(i, "description"),
                "sex", v(i, "sex"), "education", v(i, "education"), "education_value", dict.name("QS_education", v(i, "education")),
                "birth", v(i, "work_time"), "work_time", v(i, "work_time"), "age", years(v(i, "work_time")),
                "work_time_year", first == null ? "0" : years(first), "job_classid_value", v(e, "job_classid_value"),
                "city_classid_value", v(e, "city_classid_value"), "minsalary", v(e, "minsalary"), "maxsalary", v(e, "maxsalary"),
                "jobstatus_value", v(e, "jobstatus_value"), "is_star", marked("star", me, res.getString("id")) ? "1" : "0",
                "created_at", v(res, "created_at"));
    }
}
