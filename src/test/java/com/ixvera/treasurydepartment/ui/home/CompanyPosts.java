package com.ixvera.treasurydepartment.ui.home;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StubServer;

/** Test data made as a company user makes it: its profile and its posts, through the server's endpoints. */
final class CompanyPosts {

    private final String token;

    /** A company user with an approved profile of the given fields (comp_name, city, ...). */
    CompanyPosts(StubServer server, String mobile, Object... profile) {
        token = server.store.issueToken(server.store.addUser(mobile, "secret1").id, 2);
        post("complete_com_info", profile);
    }

    void job(Object... fields) {
        post("release_pos", fields);
    }

    void half(Object... fields) {
        post("release_half_pos", fields);
    }

    private void post(String endpoint, Object... kv) {
        JSONObject body = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(System.getProperty("treasury.base.url") + "api/" + endpoint)
                .header("token", token).post(RequestBody.create(MediaType.get("application/json"), body.toJSONString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(endpoint, 1, JSON.parseObject(response.body().string()).getIntValue("code"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
