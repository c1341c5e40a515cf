package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The stand-in's ops for the oral-maths catalogs and the class rankings with their praises. */
final class MathOps {

    static void install(ApiServer server) {
        JsonArray catalogs = server.data.getAsJsonArray("mouth_catalogs");
        JsonArray classmates = server.data.getAsJsonArray("classmates");
        server.on("math.mouth.getcataloglist", p -> ApiServer.filter(catalogs, p, "volume", "grade_id", "edition_id", "rule_type"));
        server.on("math.mouth.getgradevolumelist", p -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : ApiServer.filter(catalogs, p, "edition_id", "rule_type")) {
                JsonObject gradeVolume = new JsonObject();
                gradeVolume.add("grade_id", c.get("grade_id"));
                gradeVolume.add("volume", c.get("volume"));
                if (!out.contains(gradeVolume)) {
                    out.add(gradeVolume);
                }
            }
            out.sort(Comparator.comparingInt(gradeVolume -> gradeVolume.get("grade_id").getAsInt() * 10 + gradeVolume.get("volume").getAsInt()));
            return out;
        });
        server.on("math.classcircle.getranklist", p -> {
            String by = p.get("rank_id").getAsInt() == 1 ? "duration" : "gold_value";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : ApiServer.filter(classmates, p, "class_id")) {
                JsonArray praisers = praisers(c, p);
                JsonObject row = c.deepCopy();
                row.addProperty("praise_count", praisers.size());
                row.addProperty("if_has_praise", praisers.contains(p.get("uid")) ? 1 : 0);
                out.add(row);
            }
            out.sort(Comparator.comparingInt(r -> -r.get(by).getAsInt()));
            return out;
        });
        server.on("math.classcircle.submitpraise", p -> {
            for (JsonElement e : p.getAsJsonArray("praise_list")) {
                JsonObject praise = e.getAsJsonObject();
                JsonArray praisers = praisers(ApiServer.find(classmates, "uid", praise.get("target_uid")), p);
                praisers.remove(p.get("uid"));
                if (praise.get("type").getAsInt() == 1) {
                    praisers.add(p.get("uid"));
                }
            }
            return null;
        });
    }

    /** The uids that praised the classmate in the request's ranking. */
    private static JsonArray praisers(JsonObject classmate, JsonObject p) {
        String key = "praises_" + p.get("rank_id").getAsInt();
        if (!classmate.has(key)) {
            classmate.add(key, new JsonArray());
        }
        return classmate.getAsJsonArray(key);
    }
}
