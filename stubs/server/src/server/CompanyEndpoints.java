// Stand-in backend: company profile (approved when saved), company pages and search, hot words, reviews,
// VIP gate, talent browsing, collected talent and received applications.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StubServer.Fail;
import server.StubServer.Req;

class CompanyEndpoints extends Endpoints {

    private static final String[] TEXT = {"comp_name", "shortname", "certificate_no", "logo", "telephone", "wechat", "contact",
            "website", "contents", "welfare", "certificate_img", "ident_img", "ident_img_font", "ident_img_head", "address"};
    private static final String[][] PAIRS = {{"trade", "ind"}, {"comptype", "QS_company_type"}, {"scale", "QS_scale"},
            {"financing", "QS_financing"}};

    CompanyEndpoints(StubServer s) {
        super(s);
        s.add("complete_com_info", this::completeComInfo);
        s.add("getComInfo", this::getComInfo);
        s.add("getComDetail", this::getComDetail);
        s.add("collectCom", r -> toggle(r, "focus", company(r.str("id")), "关注成功", "取消关注"));
        s.add("getAllCompany", this::getAllCompany);
        s.add("getHotWord", this::getHotWord);
        s.add("getInterviewResume", this::getInterviewResume);
        s.add("commentAgree", r -> toggle(r, "like", JobEndpoints.row(store.comments, r.str("cid"), "评论不存在").getString("id"),
                "点赞成功", "取消点赞"));
        s.add("comp_vip_info", r -> {
            long end = r.me().info.getLongValue("vip_end");
            return o("vipinfo", o("status", end == 0 ? -1 : end > System.currentTimeMillis() ? 1 : 0));
        });
        s.add("get_all_resume", this::getAllResume);
        s.add("addResumeCollect", r -> toggle(r, "star", JobEndpoints.row(store.resumes, r.str("resume_id"), "简历不存在").getString("id"),
                "收藏成功", "取消收藏"));
        s.add("getCollectResumes", r -> {
            Store.User me = r.me();
            List<JSONObject> rows = new ArrayList<>();
            for (String id : marked("star", me)) if (store.resumes.containsKey(id)) rows.add(store.resumes.get(id));
            return page(r, rows, x -> resume(x, me));
        });
        s.add("getAcceptResume", this::getAcceptResume);
        s.add("delAcceptResume", r -> {
            JSONObject a = store.applies.get(nz(r.str("apply_id")));
            if (a == null || !r.me().id.equals(a.getString("com_uid"))) throw new Fail("投递记录不存在");
            a.put("com_del", 1);
            r.msg = "删除成功";
            return null;
        });
    }

    /** The uid of an approved company, or Fail. */
    private String company(String uid) {
        if (uid == null || !approved(store.companies.get(uid))) throw new Fail("企业不存在");
        return uid;
    }

    private Object completeComInfo(Req r) {
        Store.User me = r.me();
        need(r, "comp_name", "请输入公司名称");
        String web = r.str("website");
        if (web != null && !web.matches("(?i)(https?://)?[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/\\S*)?")) throw new Fail("website不合法");
        JSONObject c = store.companies.computeIfAbsent(me.id, k -> o("uid", k, "created_at", Store.now()));
        copy(r, c, "comp_name", "shortname", "certificate_no", "comptype", "scale", "financing", "trade", "wechat", "contact",
                "telephone", "website", "welfare", "contents", "ident_img", "ident_img_font", "ident_img_head", "map_x", "map_y",
                "map_zoom", "address", "province", "city", "district");
        for (String k : new String[]{"logo", "certificate_img"}) if (r.str(k) != null || !c.containsKey(k)) c.put(k, upload(r, r.str(k)));
        if (r.str("publicity_img") != null || !c.containsKey("publicity_img")) {
            JSONArray pub = new JSONArray();
            for (String id : split(r.str("publicity_img"))) pub.add(o("id", id, "path", upload(r, id)));
            c.put("publicity_img", pub);
        }
        c.put("audit", 1);
        r.msg = "提交成功";
        return null;
    }

    private Object getComInfo(Req r) {
        Store.User me = r.me();
        JSONObject c = store.companies.get(me.id), out = o("uid", me.id);
        if (c == null) throw new Fail("请先完善企业信息");
        for (String k : TEXT) out.put(k, v(c, k));
        for (String[] p : PAIRS) {
            String id = p[0].equals("trade") ? trade(me.id) : v(c, p[0]);
            out.put(p[0], id);
            out.put(p[0] + "_value", dict.name(p[1], id));
        }
        out.put("welfare_value", dict.names("QS_jobtag", v(c, "welfare")));
        out.put("publicity_img", c.getJSONArray("publicity_img"));
        for (String k : new String[]{"province", "city", "district"}) {
            out.put(k, dict.name("area", v(c, k)));
            out.put(k + "_id", v(c, k));
        }
        out.put("map_x", dbl(v(c, "map_x")));
        out.put("map_y", dbl(v(c, "map_y")));
        out.put("audit", c.getIntValue("audit"));
        return out;
    }

    private Object getComDetail(Req r) {
        Store.User me = r.me();
        String uid = company(r.str("id"));
        JSONObject c = store.companies.get(uid), out = profile(uid);
        double sum = 0;
        int n = 0;
        for (JSONObject m : store.comments.values()) {
            if (uid.equals(m.getString("com_uid"))) {
                sum += dbl(v(m, "score"));
                n++;
            }
        }
        out.put("contents", v(c, "contents"));
        out.put("website", v(c, "website"));
        out.put("publicity_img", c.getJSONArray("publicity_img"));
        out.put("is_focuscomp", marked("focus", me, uid) ? 1 : 0);
        out.put("map_zoom", dbl(v(c, "map_zoom")));
        out.put("avg_score", n == 0 ? 0 : (float) (sum / n));
        return out;
    }

    private Object getAllCompany(Req r) {
        String key = r.str("key"), trade = r.str("trade");
        List<String> welfare = split(r.str("welfare"));
        List<JSONObject> rows = new ArrayList<>();
        Map<String, Integer> jobs = new HashMap<>();
        for (JSONObject c : newest(store.companies.values())) {
            String uid = c.getString("uid");
            if (!approved(c) || key != null && !has(c, "comp_name", key) && !has(c, "shortname", key)) continue;
            if (!is(r, "comptype", c, "comptype") || !is(r, "province", c, "province") || !is(r, "city", c, "city")
                    || !is(r, "scale", c, "scale") || !is(r, "financing", c, "financing") || !in(r, "district", c, "district")
                    || !split(v(c, "welfare")).containsAll(welfare)) continue;
            Set<String> trades = new HashSet<>(), posts = new HashSet<>();
            trades.add(trade(uid));
            for (JSONObject j : liveJobs(uid)) {
                trades.addAll(List.of(v(j, "jobid"), v(j, "jobcid"), v(j, "postid")));
                posts.add(v(j, "postid"));
            }
            if (trade != null && !trades.contains(trade) || r.str("postid") != null && !posts.contains(r.str("postid"))) continue;
            jobs.put(uid, liveJobs(uid).size());
            rows.add(c);
        }
        if ("distance".equals(r.str("order")) && r.str("lat") != null) {
            rows.sort(Comparator.comparingDouble(c -> dist(r, c, "map_x", "map_y")));
        } else {
            rows.sort(Comparator.comparingInt(c -> -jobs.get(c.getString("uid"))));
        }
        return page(r, rows, c -> recCom(c.getString("uid")));
    }

    private Object getHotWord(Req r) {
        Map<String, Integer> words = new HashMap<>(), coms = new HashMap<>();
        for (JSONObject j : store.jobs.values()) {
            if (!live(j)) continue;
            words.merge(v(j, "jobs_name"), 1, Integer::sum);
            coms.merge(v(store.companies.get(j.getString("uid")), "comp_name"), 1, Integer::sum);
        }
        return o("search", top(words, 8), "company", top(coms, 6));
    }

    private static JSONArray top(Map<String, Integer> counts, int n) {
        List<String> keys = new ArrayList<>(counts.keySet());
        keys.sort(Comparator.comparingInt((String k) -> -counts.get(k)).thenComparing(k -> k));
        JSONArray out = new JSONArray();
        for (String k : keys.subList(0, Math.min(n, keys.size()))) out.add(o("title", k));
        return out;
    }

    private Object getInterviewResume(Req r) {
        Store.User me = r.me();
        String uid = nz(r.str("id"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : newest(store.comments.values())) if (uid.equals(m.getString("com_uid"))) rows.add(m);
        return page(r, rows, m -> {
            int likes = 0;
            for (String k : store.marks) if (k.startsWith("like:") && k.endsWith(":" + m.getString("id"))) likes++;
            JSONObject out = o();
            out.putAll(m);
            out.put("is_star", marked("like", me, m.getString("id")) ? 1 : 0);
            out.put("star", String.valueOf(likes));
            return out;
        });
    }

    /** Seekers' resumes (not hidden); type "2" newest first, else those matching my live posts first. */
    private Object getAllResume(Req r) {
        Store.User me = r.me();
        String kw = r.str("keyword");
        Set<String> posts = new HashSet<>();
        for (JSONObject j : liveJobs(me.id)) posts.add(v(j, "postid"));
        posts.remove("");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject res : newest(store.resumes.values())) {
            JSONObject i = res.getJSONObject("info"), e = excpect(res);
            if (store.user(res.getString("uid")).info.getIntValue("is_job_hide") == 1 || !is(r, "education", i, "education")) continue;
            if (kw == null || has(i, "real_name", kw) || has(res, "title", kw) || has(i, "description", kw) || has(e, "job_classid_value", kw)) rows.add(res);
        }
        if (!"2".equals(r.str("type"))) rows.sort(Comparator.comparingInt(x -> posts.contains(v(x.getJSONObject("excpect"), "job_classid")) ? 0 : 1));
        return page(r, rows, x -> resume(x, me));
    }

    private Object getAcceptResume(Req r) {
        Store.User me = r.me();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : newest(store.applies.values())) {
            if (me.id.equals(a.getString("com_uid")) && a.getIntValue("com_del") == 0 && store.resumes.containsKey(a.getString("resume_id"))) rows.add(a);
        }
        return page(r, rows, a -> {
            JSONObject out = resume(store.resumes.get(a.getString("resume_id")), me);
            out.put("apply_id", a.getString("id"));
            out.put("job_id", a.getString("job_id"));
            out.put("jobs_name", v(store.jobs.get(a.getString("job_id")), "jobs_name"));
            out.put("apply_time", v(a, "created_at"));
            return out;
        });
    }
}
