// Stand-in backend: the dictionaries (data/*.json), the area table shared with the app's asset, and name lookups.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DictEndpoints extends Endpoints {

    private final JSONObject config = (JSONObject) read(s.data.resolve("config.json")),
            halfClasses = (JSONObject) read(s.data.resolve("half_classes.json"));
    private final JSONArray industry = (JSONArray) read(s.data.resolve("industry.json")),
            reportTypes = (JSONArray) read(s.data.resolve("report_types.json")),
            area = (JSONArray) read(Paths.get(System.getProperty("stubserver.area", "src/main/assets/area.json")));
    /** "group:id" → name; groups: area, ind, QS_*, jobcat, settlement, wage_type, report. */
    private final Map<String, String> names = new HashMap<>();

    DictEndpoints(StubServer s) {
        super(s);
        index("area", area);
        index("ind", industry);
        for (String g : config.keySet()) index(g, config.getJSONObject(g).getJSONArray("list"));
        for (String g : halfClasses.keySet()) index(g, halfClasses.getJSONArray(g));
        index("report", reportTypes);
        s.add("getConfig", r -> config);
        s.add("industry_third_level", r -> industry);
        s.add("getHalfClasses", r -> halfClasses);
        s.add("getReportType", r -> reportTypes);
        s.add("hot_city", r -> hotCity());
    }

    private static Object read(Path p) {
        try {
            return JSON.parse(Files.readString(p, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void index(String group, JSONArray items) {
        for (Object o : items) {
            JSONObject i = (JSONObject) o;
            String id = i.containsKey("c_id") ? i.getString("c_id") : i.getString("id");
            names.put(group + ":" + id, i.containsKey("c_name") ? i.getString("c_name") : i.containsKey("name") ? i.getString("name") : i.getString("categoryname"));
            if (i.containsKey("child")) index(group, i.getJSONArray("child"));
        }
    }

    /** The name of a dictionary id, "" when unknown. */
    String name(String group, String id) {
        return nz(names.get(group + ":" + id));
    }

    /** Names of comma-separated ids, joined by commas. */
    String names(String group, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : split(ids)) if (!name(group, id).isEmpty()) out.add(name(group, id));
        return String.join(",", out);
    }

    /** Cities of the area table: those with live posts first, at most 8. */
    private JSONArray hotCity() {
        List<JSONObject> hot = new ArrayList<>(), rest = new ArrayList<>();
        for (Object p : area) {
            for (Object c : ((JSONObject) p).getJSONArray("child")) {
                String id = ((JSONObject) c).getString("id");
                boolean live = false;
                for (JSONObject j : store.jobs.values()) live |= id.equals(j.getString("cityid")) && live(j);
                for (JSONObject j : store.halfJobs.values()) live |= id.equals(j.getString("cityid")) && live(j);
                (live ? hot : rest).add(o("id", id, "categoryname", ((JSONObject) c).getString("categoryname")));
            }
        }
        hot.addAll(rest);
        JSONArray out = new JSONArray();
        out.addAll(hot.subList(0, Math.min(8, hot.size())));
        return out;
    }
}
