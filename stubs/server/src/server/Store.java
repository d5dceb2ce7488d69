// Stand-in backend: the in-memory state (users, tokens, uploads, and JSON rows per table) of the replacement server.
package server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class Store {

    public static class User {
        public final String id;
        public String mobile;
        public String password;
        /** Current identity: 1 seeker, 2 company; the live token stands for it. */
        public int utype = 1;
        public String token;
        public String username;
        public String avatars = "";
        /** Bound WeChat openid, or null. */
        public String openid;
        /** Profile, privacy, real-name, wallet and VIP fields, as posted (e.g. real_name, user_money, pay_password). */
        public final JSONObject info = new JSONObject();

        User(String id) {
            this.id = id;
        }
    }

    public static class Upload {
        public final String id;
        public final String name;
        public final byte[] bytes;

        Upload(String id, String name, byte[] bytes) {
            this.id = id;
            this.name = name;
            this.bytes = bytes;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private int lastUserId;
    private int lastUploadId;
    private int lastRowId;

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Rows by id (companies by owner uid); each row is the JSON as posted plus id, uid and created_at. */
    public final Map<String, JSONObject> companies = new LinkedHashMap<>(), jobs = new LinkedHashMap<>(),
            halfJobs = new LinkedHashMap<>(), halfSigns = new LinkedHashMap<>(), resumes = new LinkedHashMap<>(),
            applies = new LinkedHashMap<>(), comments = new LinkedHashMap<>(), reports = new LinkedHashMap<>(),
            feedbacks = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), walletLog = new LinkedHashMap<>();
    /** Per-user toggles as "kind:uid:target" (fav job, focus company, star resume, like comment), oldest first. */
    public final Set<String> marks = new LinkedHashSet<>();

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A new row id (unique over all tables). */
    public synchronized String nextId() {
        return String.valueOf(++lastRowId);
    }

    /** Stores the row under a new id, with created_at now. */
    public synchronized JSONObject add(Map<String, JSONObject> table, JSONObject row) {
        row.put("id", nextId());
        row.put("created_at", now());
        table.put(row.getString("id"), row);
        return row;
    }

    /** Flips a mark; true when it is now set. */
    public synchronized boolean toggle(String mark) {
        if (marks.remove(mark)) return false;
        marks.add(mark);
        return true;
    }

    public synchronized User addUser(String mobile, String password) {
        User u = new User(String.valueOf(++lastUserId));
        u.mobile = mobile;
        u.password = password;
        u.username = "用户" + (mobile == null ? "" : mobile.substring(Math.max(0, mobile.length() - 4)));
        users.put(u.id, u);
        return u;
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) if (mobile != null && mobile.equals(u.mobile)) return u;
        return null;
    }

    public synchronized User userByOpenid(String openid) {
        for (User u : users.values()) if (openid != null && openid.equals(u.openid)) return u;
        return null;
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    public synchronized User userByToken(String token) {
        return tokens.get(token);
    }

    /** Issues a new token for the user in identity utype; the user's previous token stops working. */
    public synchronized String issueToken(String uid, int utype) {
        User u = users.get(uid);
        if (u.token != null) tokens.remove(u.token);
        u.utype = utype;
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return u.token;
    }

    /** A new random 6-digit SMS code for the mobile; it replaces the previous one. */
    public synchronized String newSmsCode(String mobile) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The mobile's pending SMS code, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Consumes the mobile's SMS code. */
    public synchronized void takeSmsCode(String mobile) {
        smsCodes.remove(mobile);
    }

    /** A new WeChat stand-in access token for the openid. */
    public synchronized String newWxToken(String openid) {
        String t = UUID.randomUUID().toString().replace("-", "");
        wxTokens.put(t, openid);
        return t;
    }

    /** The openid a WeChat stand-in access token was issued for, or null. */
    public synchronized String wxOpenid(String accessToken) {
        return wxTokens.get(accessToken);
    }

    public synchronized String addUpload(String name, byte[] bytes) {
        String id = String.valueOf(++lastUploadId);
        uploads.put(id, new Upload(id, name, bytes));
        return id;
    }

    public synchronized Upload upload(String id) {
        return uploads.get(id);
    }
}
