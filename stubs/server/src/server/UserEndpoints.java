// Stand-in backend: the seeker's profile, privacy flags, identity switch, IM sign-in stand-in, real-name auth,
// applications, favourites, reports and feedback.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import server.StubServer.Fail;
import server.StubServer.Req;

class UserEndpoints extends Endpoints {

    UserEndpoints(StubServer s) {
        super(s);
        s.add("getUserInfo", this::getUserInfo);
        s.add("updatePersonalMsg", r -> {
            Store.User me = r.me();
            need(r, "real_name", "请输入姓名");
            copy(r, me.info, "user_photo", "real_name", "sex", "email", "education");
            if (r.str("user_photo") != null) me.avatars = r.str("user_photo");
            r.msg = "保存成功";
            return null;
        });
        s.add("setUserInfo", r -> {
            for (String k : new String[]{"is_job_hide", "nametype"}) {
                int v = num(r.str(k), -1);
                if (v == 0 || v == 1) r.me().info.put(k, v);
            }
            r.msg = "设置成功";
            return null;
        });
        s.add("getChangeIdentity", r -> {
            Store.User me = r.me();
            int utype = num(r.str("utype"), 1) == 2 ? 2 : 1;
            if (utype == 2) myCompany(me);
            me.utype = utype;
            return AccountEndpoints.registerBean(store, me);
        });
        s.add("getIMSign", r -> {
            Store.User me = r.me();
            String id = (num(r.str("utype"), me.utype) == 2 ? "comp-" : "user-") + me.id;
            // The userSig is only a fixed prefix plus the Base64 of the user ID, with no secret
            // key and no expiry. An IM service that checks userSig against its app key would
            // reject it, so only a client that does not verify the signature can sign in with it.
            return o("userID", id, "userSig", "stub." + Base64.getEncoder().encodeToString(id.getBytes(StandardCharsets.UTF_8)));
        });
        s.add("realNameAuth", r -> {
            Store.User me = r.me();
            need(r, "real_name", "请输入真实姓名");
            if (!nz(r.str("ident")).matches("\\d{17}[\\dXx]")) throw new Fail("请输入正确的身份证号");
            need(r, "ident_img_font", "请上传身份证照片");
            need(r, "ident_img_head", "请上传身份证照片");
            copy(r, me.info, "real_name", "ident", "ident_img_font", "ident_img_head");
            me.info.put("name_checked", 1);
            r.msg = "认证成功";
            return null;
        });
        s.add("getMyApply", r -> {
            Store.User me = r.me();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : mine(store.applies.values(), me.id)) if (store.jobs.containsKey(a.getString("job_id"))) rows.add(a);
            return page(r, rows, a -> {
                JSONObject out = job(store.jobs.get(a.getString("job_id")), me);
                out.put("apply_id", a.getString("id"));
                out.put("apply_time", v(a, "created_at"));
                return out;
            });
        });
        s.add("getCollectJobs", r -> {
            Store.User me = r.me();
            List<JSONObject> rows = new ArrayList<>();
            for (String id : marked("fav", me)) if (store.jobs.containsKey(id)) rows.add(store.jobs.get(id));
            return page(r, rows, j -> job(j, me));
        });
        s.add("getCollectComs", r -> {
            List<String> rows = new ArrayList<>();
            for (String uid : marked("focus", r.me())) if (approved(store.companies.get(uid))) rows.add(uid);
            return page(r, rows, this::recCom);
        });
        s.add("submitReport", r -> {
            Store.User me = r.me();
            need(r, "report_id", "请选择举报原因");
            need(r, "reason", "请输入举报内容");
            need(r, "to_user_id", "举报对象不存在");
            store.add(store.reports, o("uid", me.id, "report_id", r.str("report_id"), "reason", r.str("reason"),
                    "thumb", nz(r.str("thumb")), "to_user_id", r.str("to_user_id")));
            r.msg = "提交成功";
            return null;
        });
        s.add("feedBack", r -> {
            Store.User me = r.me();
            need(r, "report_id", "请选择反馈类型");
            need(r, "content", "请输入反馈内容");
            store.add(store.feedbacks, o("uid", me.id, "report_id", r.str("report_id"), "content", r.str("content"), "thumb", nz(r.str("thumb"))));
            r.msg = "提交成功";
            return null;
        });
        s.add("getFeedbackList", r -> page(r, mine(store.feedbacks.values(), r.me().id), f -> {
            JSONArray thumbs = new JSONArray();
            for (String id : split(v(f, "thumb"))) thumbs.add(upload(r, id));
            return o("id", f.getString("id"), "type_name", dict.name("report", v(f, "report_id")), "content", v(f, "content"),
                    "thumb", thumbs, "created_at", v(f, "created_at"));
        }));
    }

    /** HunterInfoBean; code 0 while the real name is empty. */
    private Object getUserInfo(Req r) {
        Store.User me = r.me();
        JSONObject i = me.info, c = store.companies.get(me.id);
        if (v(i, "real_name").isEmpty()) throw new Fail("请完善个人信息");
        JSONArray excpect = new JSONArray();
        for (JSONObject res : mine(store.resumes.values(), me.id)) if (excpect(res) != null) excpect.add(excpect(res));
        String audit = c == null ? "0" : String.valueOf(c.getIntValue("audit"));
        return o("id", me.id, "mobile", me.mobile, "user_photo", v(i, "user_photo"), "real_name", v(i, "real_name"),
                "sex", i.getIntValue("sex"), "email", v(i, "email"), "education", v(i, "education"),
                "education_value", dict.name("QS_education", v(i, "education")), "name_checked", i.getIntValue("name_checked"),
                "ident", v(i, "ident"), "comp_state", c == null ? "0" : "1", "comp_audit", audit, "comp_name_checked", audit,
                "comp_name_checked_reason", "", "comp_audit_reason", "", "is_job_hide", i.getIntValue("is_job_hide"),
                "nametype", i.getIntValue("nametype"), "excpect", excpect);
    }
}
