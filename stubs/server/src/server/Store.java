// Stand-in backend: the in-memory state (users, tokens, uploads) of the replacement server.
package server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static class User {
        public final String id;
        public String mobile;
        public String password;
        /** Current identity: 1 seeker, 2 company; the live token stands for it. */
        public int utype = 1;
        public String token;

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
    private int lastUserId;
    private int lastUploadId;

    public synchronized User addUser(String mobile, String password) {
        User u = new User(String.valueOf(++lastUserId));
        u.mobile = mobile;
        u.password = password;
        users.put(u.id, u);
        return u;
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

    public synchronized String addUpload(String name, byte[] bytes) {
        String id = String.valueOf(++lastUploadId);
        uploads.put(id, new Upload(id, name, bytes));
        return id;
    }

    public synchronized Upload upload(String id) {
        return uploads.get(id);
    }
}
