// Stand-in backend: the account endpoints (SMS code, code/password login, register, forgotten password)
// and a plain WeChat OAuth stand-in (no WeChat server exists here) with phone binding.
package server;

import com.alibaba.fastjson.JSONObject;

import server.StubServer.Fail;
import server.StubServer.Req;

class AccountEndpoints {

    private final Store store;

    AccountEndpoints(StubServer s) {
        store = s.store;
        s.add("getCode", this::getCode);
        s.add("login_code", this::loginCode);
        s.add("login", this::login);
        s.add("register", this::register);
        s.add("forget_pwd", this::forgetPwd);
        s.add("getThirdAuth", this::getThirdAuth);
        s.add("getThirdUserInfo", this::getThirdUserInfo);
        s.add("checkWx", this::checkWx);
        s.add("bind_phone", this::bindPhone);
    }

    private Object getCode(Req r) {
        String mobile = r.str("mobile");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) throw new Fail("手机号格式不正确");
        System.out.println("SMS code for " + mobile + ": " + store.newSmsCode(mobile));
        r.msg = "验证码已发送";
        return null;
    }

    private Object loginCode(Req r) {
        synchronized (store) {
            String mobile = checkCode(r);
            Store.User u = store.userByMobile(mobile);
            if (u == null) u = store.addUser(mobile, null);
            store.takeSmsCode(mobile);
            return registerBean(u);
        }
    }

    private Object login(Req r) {
        Store.User u = store.userByMobile(r.str("mobile"));
        if (u == null) throw new Fail("该手机号未注册");
        if (u.password == null || !u.password.equals(r.str("password"))) throw new Fail("密码错误");
        return registerBean(u);
    }

    private Object register(Req r) {
        synchronized (store) {
            String mobile = checkCode(r);
            if (store.userByMobile(mobile) != null) throw new Fail("该手机号已注册");
            String password = password(r);
            store.takeSmsCode(mobile);
            return registerBean(store.addUser(mobile, password));
        }
    }

    private Object forgetPwd(Req r) {
        synchronized (store) {
            String mobile = checkCode(r);
            Store.User u = store.userByMobile(mobile);
            if (u == null) throw new Fail("该手机号未注册");
            u.password = password(r);
            store.takeSmsCode(mobile);
            r.msg = "密码修改成功";
            return null;
        }
    }

    private Object getThirdAuth(Req r) {
        String code = r.str("code");
        if (code == null) throw new Fail("授权失败");
        // Unlike WeChat's OAuth, where the code is exchanged at WeChat's server and a user keeps
        // one openid across codes, this stub builds the openid from the code alone, so each new
        // code gives a new openid and the same code can be sent again.
        String openid = "wx_" + code;
        JSONObject o = new JSONObject(true);
        o.put("access_token", store.newWxToken(openid));
        o.put("openid", openid);
        return o;
    }

    private Object getThirdUserInfo(Req r) {
        String openid = store.wxOpenid(String.valueOf(r.str("access_token")));
        if (openid == null || !openid.equals(r.str("openid"))) throw new Fail("access_token无效");
        JSONObject o = new JSONObject(true);
        // WeChat's user-info call returns the user's own nickname and avatar, but this stub makes
        // the nickname from the openid's hash and always returns an empty avatar URL.
        o.put("nickname", "微信用户" + String.format("%04x", openid.hashCode() & 0xffff));
        o.put("headimgurl", "");
        return o;
    }

    private Object checkWx(Req r) {
        Store.User u = store.userByOpenid(r.str("openid"));
        if (u == null) throw new Fail(1000, "未绑定手机号");
        return registerBean(u);
    }

    private Object bindPhone(Req r) {
        synchronized (store) {
            String mobile = checkCode(r);
            String openid = r.str("openid");
            if (openid == null) throw new Fail("缺少openid");
            Store.User u = store.userByMobile(mobile);
            if (u == null) {
                u = store.addUser(mobile, null);
                if (r.str("nickname") != null) u.username = r.str("nickname");
                if (r.str("headimgurl") != null) u.avatars = r.str("headimgurl");
            }
            Store.User old = store.userByOpenid(openid);
            if (old != null) old.openid = null;
            u.openid = openid;
            store.takeSmsCode(mobile);
            return registerBean(u);
        }
    }

    /** The request's mobile, once its code matches the pending SMS code (consumed by the caller on success). */
    private String checkCode(Req r) {
        String mobile = r.str("mobile"), code = store.smsCode(mobile);
        if (code == null || !code.equals(r.str("code"))) throw new Fail("验证码错误");
        return mobile;
    }

    private static String password(Req r) {
        String p = r.str("password");
        if (p == null || p.length() < 6) throw new Fail("请输入6~12位密码");
        return p;
    }

    private JSONObject registerBean(Store.User u) {
        return registerBean(store, u);
    }

    /** RegisterBean with a new token for the user's current identity. */
    static JSONObject registerBean(Store store, Store.User u) {
        JSONObject o = new JSONObject(true);
        o.put("token", store.issueToken(u.id, u.utype));
        o.put("id", u.id);
        o.put("utype", u.utype);
        o.put("mobile", u.mobile);
        o.put("username", u.username);
        o.put("avatars", u.avatars);
        return o;
    }
}
