// Stand-in backend: full-time and part-time posts (publish, browse with filters, detail, favourite, sign-up, owner actions).
package server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StubServer.Fail;
import server.StubServer.Req;

class JobEndpoints extends Endpoints {

    JobEndpoints(StubServer s) {
        super(s);
        s.add("release_pos", r -> save(r, store.jobs, "jobs_name", "请输入职位名称", "jobs_name", "job_post", "trade", "jobid",
                "jobcid", "postid", "provid", "cityid", "district", "age", "education", "experience", "minwage", "maxwage",
                "duty", "contents", "address", "lat", "lng"));
        s.add("release_half_pos", r -> {
            if (date(r.str("deadline")) == null) throw new Fail("请选择有效期");
            return save(r, store.halfJobs, "job_name", "请输入兼职名称", "job_name", "category", "provid", "cityid", "district",
                    "sex", "settlement", "wage", "wage_type", "amount", "deadline", "content", "address", "lat", "lng");
        });
        s.add("getAllPos", this::getAllPos);
        s.add("getRecPos", r -> {
            r.params.put("order", "rec");
            r.params.remove("id");
            return getAllPos(r);
        });
        s.add("getJobDetail", r -> job(row(store.jobs, r.str("id"), "职位不存在"), r.me()));
        s.add("collectJob", r -> toggle(r, "fav", row(store.jobs, r.str("id"), "职位不存在").getString("id"), "收藏成功", "取消收藏"));
        s.add("getMyPos", r -> {
            Store.User me = r.me();
            return page(r, mine(store.jobs.values(), me.id), j -> job(j, me));
        });
        s.add("changePosStatus", r -> status(r, store.jobs));
        s.add("getHalfPos", this::getHalfPos);
        s.add("getHalfDetail", this::getHalfDetail);
        s.add("halfSignUp", this::halfSignUp);
        s.add("get_half_pos", r -> page(r, mine(store.halfJobs.values(), r.me().id), this::half));
        s.add("changeHalfPosStatus", r -> status(r, store.halfJobs));
        s.add("getHalfSignUp", this::getHalfSignUp);
        s.add("deleteHalfPos", this::deleteHalfPos);
    }

    static JSONObject row(Map<String, JSONObject> table, String id, String missing) {
        JSONObject row = id == null ? null : table.get(id);
        if (row == null) throw new Fail(missing);
        return row;
    }

    /** The caller's post named by the id param. */
    static JSONObject own(Req r, Map<String, JSONObject> table) {
        JSONObject row = row(table, r.str("id"), "职位不存在");
        if (!r.me().id.equals(row.getString("uid"))) throw new Fail("无权操作");
        return row;
    }

    /** Publishes (or, with an id, updates) a post of the caller's approved company; approved when saved. */
    private Object save(Req r, Map<String, JSONObject> table, String nameKey, String nameMsg, String... keys) {
        Store.User me = r.me();
        myCompany(me);
        JSONObject row = r.str("id") == null ? o("uid", me.id) : own(r, table);
        need(r, nameKey, nameMsg);
        copy(r, row, keys);
        row.put("audit", 1);
        row.put("audit_reason", "");
        row.put("job_status", 1);
        if (!row.containsKey("id")) store.add(table, row);
        r.msg = "发布成功";
        return null;
    }

    /** enable (on shelf, refreshed), disable (off shelf) or delete, by the owner. */
    private Object status(Req r, Map<String, JSONObject> table) {
        JSONObject row = own(r, table);
        String st = nz(r.str("status"));
        if (st.equals("enable")) {
            row.put("job_status", 1);
            row.put("created_at", Store.now());
        } else if (st.equals("disable")) {
            row.put("job_status", 0);
        } else if (st.equals("delete")) {
            table.remove(row.getString("id"));
            store.halfSigns.values().removeIf(x -> row.getString("id").equals(x.getString("half_id")));
        } else {
            throw new Fail("参数错误");
        }
        r.msg = "操作成功";
        return null;
    }

    private Object getAllPos(Req r) {
        Store.User me = r.me();
        String company = r.str("id"), key = r.str("key"), limit = r.str("time_limit");
        int fmin = num(r.str("minwage"), -1), fmax = num(r.str("maxwage"), -1);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject j : newest(store.jobs.values())) {
            JSONObject c = store.companies.get(j.getString("uid"));
            if (!live(j) || company != null && !company.equals(j.getString("uid"))) continue;
            if (key != null && !(has(j, "jobs_name", key) || has(c, "comp_name", key) || has(c, "shortname", key))) continue;
            if (!is(r, "scale", c, "scale") || !any(r, "education", j, "QS_education") || !any(r, "experience", j, "QS_experience")
                    || !is(r, "jobid", j, "jobid") || !is(r, "jobcid", j, "jobcid") || !is(r, "postid", j, "postid")
                    || !is(r, "provid", j, "provid") || !is(r, "cityid", j, "cityid") || !is(r, "uid", j, "uid")
                    || !in(r, "district", j, "district")) continue;
            if (fmin >= 0 || fmax >= 0) {
                int jmin = num(v(j, "minwage"), -1), jmax = num(v(j, "maxwage"), jmin);
                if (jmax < 0 || fmin >= 0 && jmax < fmin || fmax >= 0 && Math.max(jmin, 0) > fmax) continue;
            }
            if (limit != null && time(j).isBefore(LocalDateTime.now().minusDays(num(limit.replace("d", ""), 0)))) continue;
            rows.add(j);
        }
        String order = nz(r.str("order"));
        if (order.equals("distance") && r.str("lat") != null) {
            rows.sort(Comparator.comparingDouble(j -> dist(r, j, "lat", "lng")));
        } else if (order.equals("minwage")) {
            rows.sort(Comparator.comparingInt(j -> -num(v(j, "minwage"), 0)));
        } else if (order.equals("rec")) {
            Set<String> wanted = new HashSet<>();
            for (JSONObject res : mine(store.resumes.values(), me.id)) wanted.add(v(res.getJSONObject("excpect"), "job_classid"));
            wanted.remove("");
            rows.sort(Comparator.comparingInt(j -> wanted.contains(v(j, "postid")) ? 0 : 1));
        }
        // Pinned posts (paid post-to-top, until top_end) come first, each group in the order above.
        long now = System.currentTimeMillis();
        rows.sort(Comparator.comparingInt(j -> j.getLongValue("top_end") > now ? 0 : 1));
        return page(r, rows, j -> job(j, me));
    }

    /** Filter on a dictionary id: absent, equal, or either side "不限". */
    private boolean any(Req r, String param, JSONObject row, String group) {
        return is(r, param, row, param) || dict.name(group, r.str(param)).equals("不限") || dict.name(group, v(row, param)).equals("不限");
    }

    private Object getHalfPos(Req r) {
        String key = r.str("key");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject h : newest(store.halfJobs.values())) {
            if (live(h) && has(h, "job_name", key) && is(r, "category", h, "category") && is(r, "provid", h, "provid")
                    && is(r, "cityid", h, "cityid") && in(r, "district", h, "district")) rows.add(h);
        }
        if ("distance".equals(r.str("order")) && r.str("lat") != null) rows.sort(Comparator.comparingDouble(h -> dist(r, h, "lat", "lng")));
        return page(r, rows, this::half);
    }

    private Object getHalfDetail(Req r) {
        Store.User me = r.me();
        JSONObject h = row(store.halfJobs, r.str("id"), "兼职不存在"), out = half(h);
        boolean signed = false;
        for (JSONObject x : store.halfSigns.values()) signed |= h.getString("id").equals(x.getString("half_id")) && me.id.equals(x.getString("uid"));
        out.put("contents", v(h, "content"));
        out.put("telephone", out.getJSONObject("profile").getString("telephone"));
        out.put("is_sign", signed ? "1" : "0");
        return out;
    }

    private Object halfSignUp(Req r) {
        Store.User me = r.me();
        JSONObject h = row(store.halfJobs, r.str("id"), "兼职不存在");
        if (!live(h)) throw new Fail("该兼职已下架");
        if ("1".equals(((JSONObject) getHalfDetail(r)).getString("is_sign"))) throw new Fail("您已报名");
        store.add(store.halfSigns, o("uid", me.id, "half_id", h.getString("id"), "com_uid", h.getString("uid")));
        r.msg = "报名成功";
        return null;
    }

    private Object getHalfSignUp(Req r) {
        Store.User me = r.me();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject x : newest(store.halfSigns.values())) if (me.id.equals(x.getString("com_uid"))) rows.add(x);
        return page(r, rows, x -> {
            Store.User u = store.user(x.getString("uid"));
            String name = v(u.info, "real_name");
            return o("apply_id", x.getString("id"), "uid", u.id, "real_name", name.isEmpty() ? u.username : name, "mobile", u.mobile,
                    "user_photo", v(u.info, "user_photo"), "id", x.getString("half_id"),
                    "job_name", v(store.halfJobs.get(x.getString("half_id")), "job_name"), "created_at", v(x, "created_at"));
        });
    }

    private Object deleteHalfPos(Req r) {
        JSONObject x = store.halfSigns.get(nz(r.str("apply_id")));
        if (x == null || !r.me().id.equals(x.getString("com_uid"))) throw new Fail("报名记录不存在");
        store.halfSigns.remove(x.getString("id"));
        r.msg = "删除成功";
        return null;
    }
}
