// Stand-in backend: the seeker's resumes (create, detail, basics, education and work entries) and job applications.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import server.StubServer.Fail;
import server.StubServer.Req;

class ResumeEndpoints extends Endpoints {

    ResumeEndpoints(StubServer s) {
        super(s);
        s.add("getResume", r -> {
            Store.User me = r.me();
            JSONArray out = new JSONArray();
            for (JSONObject res : mine(store.resumes.values(), me.id)) out.add(resume(res, me));
            return out;
        });
        s.add("add_resume", this::addResume);
        s.add("getResumeDetail", this::getResumeDetail);
        s.add("updateResumeMsg", r -> {
            JSONObject res = own(r, r.str("id"));
            r.msg = "保存成功";
            if (r.params.get("excpect") != null) {
                res.put("excpect", obj(r.params.get("excpect")));
                return null;
            }
            need(r, "real_name", "请输入姓名");
            copy(r, res.getJSONObject("info"), "user_photo", "real_name", "mobile", "education", "description", "sex", "work_time");
            copy(r, res, "title");
            return null;
        });
        s.add("updateEduExp", r -> saveItem(r, "edu", "请输入学校名称", "name", "sdate", "edate", "specialty", "content", "education"));
        s.add("delEduExp", r -> delItem(r, "edu"));
        s.add("editJobExp", r -> saveItem(r, "work", "请输入公司名称", "name", "sdate", "edate", "type", "department", "title",
                "content", "salary"));
        s.add("delJobExp", r -> delItem(r, "work"));
        s.add("applyJob", this::applyJob);
    }

    /** The caller's resume, or Fail. */
    private JSONObject own(Req r, String id) {
        JSONObject res = JobEndpoints.row(store.resumes, id, "简历不存在");
        if (!r.me().id.equals(res.getString("uid"))) throw new Fail("简历不存在");
        return res;
    }

    private Object addResume(Req r) {
        Store.User me = r.me();
        JSONObject info = obj(r.params.get("info"));
        if (v(info, "real_name").isEmpty()) throw new Fail("请输入姓名");
        JSONObject e = obj(r.params.get("excpect")), res = o("uid", me.id, "title", r.str("title") != null ? r.str("title") : v(info, "title"),
                "info", info, "excpect", e.isEmpty() ? null : e, "work", items(r.params.get("work")), "edu", items(r.params.get("edu")));
        store.add(store.resumes, res);
        r.msg = "创建成功";
        return o("id", res.getString("id"));
    }

    /** A posted list of entries, each given a new id. */
    private JSONArray items(Object v) {
        JSONArray a = v instanceof JSONArray ? (JSONArray) v : v instanceof String && ((String) v).trim().startsWith("[")
                ? JSON.parseArray((String) v) : new JSONArray();
        for (Object i : a) ((JSONObject) i).put("id", store.nextId());
        return a;
    }

    private Object getResumeDetail(Req r) {
        Store.User me = r.me();
        JSONObject res = JobEndpoints.row(store.resumes, r.str("resume_id"), "简历不存在"), info = resume(res, me), e = excpect(res);
        JSONObject u = store.user(res.getString("uid")).info;
        JSONArray edu = new JSONArray();
        for (Object o : res.getJSONArray("edu")) {
            JSONObject x = o();
            x.putAll((JSONObject) o);
            x.put("education_value", dict.name("QS_education", v(x, "education")));
            edu.add(x);
        }
        JSONObject personal = o("user_photo", v(info, "user_photo"), "real_name", v(info, "real_name"), "mobile", v(info, "mobile"),
                "email", !v(info, "email").isEmpty() ? v(info, "email") : v(u, "email"));
        return o("info", info, "excpect", e == null ? null : arr(e), "personal", arr(personal),
                "work", res.getJSONArray("work"), "edu", edu);
    }

    /** Adds (id "") or updates an entry of the caller's resume. */
    private Object saveItem(Req r, String list, String nameMsg, String... keys) {
        JSONArray a = own(r, r.str("resume_id")).getJSONArray(list);
        need(r, "name", nameMsg);
        JSONObject item = r.str("id") != null ? find(a, r.str("id")) : o("id", store.nextId());
        if (r.str("id") == null) a.add(item);
        copy(r, item, keys);
        r.msg = "保存成功";
        return null;
    }

    private Object delItem(Req r, String list) {
        for (JSONObject res : mine(store.resumes.values(), r.me().id)) {
            JSONArray a = res.getJSONArray(list);
            for (Object i : a) {
                if (((JSONObject) i).getString("id").equals(r.str("id"))) {
                    a.remove(i);
                    r.msg = "删除成功";
                    return null;
                }
            }
        }
        throw new Fail("记录不存在");
    }

    private static JSONObject find(JSONArray a, String id) {
        for (Object i : a) if (id.equals(((JSONObject) i).getString("id"))) return (JSONObject) i;
        throw new Fail("记录不存在");
    }

    private Object applyJob(Req r) {
        Store.User me = r.me();
        JSONObject j = JobEndpoints.row(store.jobs, r.str("job_id"), "职位不存在");
        if (!live(j)) throw new Fail("该职位已下架");
        own(r, r.str("resume_id"));
        if ("1".equals(job(j, me).getString("is_apply"))) throw new Fail("您已投递过该职位");
        store.add(store.applies, o("uid", me.id, "job_id", j.getString("id"), "resume_id", r.str("resume_id"),
                "com_uid", j.getString("uid"), "com_del", 0));
        r.msg = "投递成功";
        return null;
    }
}
