package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The stand-in's ops for dubbing: course catalogs, uploads, scores, the coin rule, oral results, dub homework, share texts. */
final class DubOps {

    static void install(ApiServer server) {
        server.on("dub.course.getcatalogs", p -> {
            List<JsonObject> rows = ApiServer.filter(server.data.getAsJsonArray("dub_catalogs"), p, "course_id", "course_type");
            Map<String, Object> out = new HashMap<>();
            out.put("course_catalogs", ApiServer.page(rows, p));
            out.put("total_num", rows.size());
            return out;
        });
        JsonArray uploads = store(server, "uploads");
        server.on("common.upload.uploadfile", p -> {
            JsonObject row = add(uploads, p);
            row.addProperty("url", "http://localhost/upload/" + row.get("id") + "/" + row.get("file_name").getAsString());
            return Collections.singletonMap("url", row.get("url"));
        });
        JsonArray results = store(server, "dub_results");
        // the app reads the new result id under a key that its code keeps hidden (empty)
        server.on("dub.result.submitscore", p -> Collections.singletonMap("", add(results, p).get("id")));
        // one coin a star and one for each 20 points (the score comes x100)
        server.on("dub.course.getgoldrule", p ->
                Collections.singletonMap("gold", p.get("star").getAsInt() + p.get("score").getAsInt() / 2000));
        JsonArray oral = store(server, "oral_results");
        server.on("oral.result.submit", p -> add(oral, p));
        JsonArray homework = store(server, "dub_homework");
        for (String kind : new String[]{"dub", "coursedub"}) {
            server.on("homework." + kind + ".submit", p -> {
                p.addProperty("kind", kind);
                if (!ApiServer.filter(homework, p, "homework_id", "catalog_id").isEmpty()) {
                    throw new ApiServer.Fail(2, "homework already handed in");
                }
                return add(homework, p);
            });
        }
        server.on("common.share.getsharecontent", p -> {
            List<JsonObject> shares = new ArrayList<>();
            for (JsonObject row : ApiServer.filter(server.data.getAsJsonArray("share_contents"), p, "share_type")) {
                JsonObject share = row.deepCopy();
                share.addProperty("image_url", server.address(row.get("image_url").getAsString()));
                shares.add(share);
            }
            return shares;
        });
    }

    private static JsonArray store(ApiServer server, String key) {
        JsonArray rows = new JsonArray();
        server.data.add(key, rows);
        return rows;
    }

    private static JsonObject add(JsonArray rows, JsonObject p) {
        p.remove("op_path");
        p.addProperty("id", rows.size() + 1);
        rows.add(p);
        return p;
    }
}
