package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The stand-in's ops for AI correction, dictation check and the PEP book choice. */
final class AiOps {

    static void install(ApiServer server) {
        JsonArray records = server.data.getAsJsonArray("ai_records");
        for (String kind : new String[]{"aicorrect", "checkworddictation"}) {
            String op = "zxf." + kind + ".";
            server.on(op + "getairecordlist", p -> ApiServer.page(ofKind(records, kind, p), p));
            server.on(op + "getairecordinfo", p -> ApiServer.find(ofKind(records, kind, p), "id", p.get("record_id")));
            server.on(op + "deleteairecord", p -> {
                List<JsonObject> gone = new ArrayList<>();
                for (JsonObject r : ofKind(records, kind, p)) {
                    if (p.getAsJsonArray("id_list").contains(r.get("id"))) {
                        gone.add(r);
                        records.remove(r);
                    }
                }
                return gone;
            });
        }
        server.on("zxf.aicorrect.submitaiimage", p -> {
            JsonObject r = add(records, "aicorrect", p, "subject_id", "image_url", "image_width", "image_height");
            r.add("answers", new JsonArray());
            JsonObject out = new JsonObject();
            out.add("record_id", r.get("id"));
            return out;
        });
        server.on("zxf.checkworddictation.submitimage", p ->
                add(records, "checkworddictation", p, "subject_id", "image_url", "image_width", "image_height", "correct_answer"));
        server.on("zxf.aicorrect.submitaierrorresult", p -> {
            JsonObject r = ApiServer.find(records, "id", p.get("id"));
            r.add("error_feedback", p.get("error_feedback"));
            r.add("error_type", p.get("type"));
            return r;
        });
        server.on("zxf.aicorrect.submitaierrorresulttwo", p -> {
            JsonObject r = ApiServer.find(records, "id", p.get("record_id"));
            if (!r.has("feedbacks")) {
                r.add("feedbacks", new JsonArray());
            }
            p.remove("op_path");
            r.getAsJsonArray("feedbacks").add(p);
            return r;
        });
        server.on("zxf.aicorrect.changeaiquestionresult", p -> {
            for (JsonElement r : records) {
                JsonArray answers = r.getAsJsonObject().getAsJsonArray("answers");
                if (answers != null) {
                    for (JsonElement a : answers) {
                        if (a.getAsJsonObject().get("option_id").equals(p.get("option_id"))) {
                            a.getAsJsonObject().add("correct", p.get("change_correct"));
                            return r;
                        }
                    }
                }
            }
            throw new ApiServer.Fail(1, "no option_id " + p.get("option_id"));
        });
        server.on("zxf.aicorrect.getaishareconfig", p -> {
            ApiServer.find(records, "id", p.get("record_id"));
            JsonObject share = server.data.getAsJsonObject("ai_share").deepCopy();
            share.addProperty("share_url", share.remove("url").getAsString() + p.get("record_id"));
            return share;
        });
        server.on("zxf.aicorrect.getaivideoresource", p -> server.data.get("ai_video"));
        server.on("zxf.aicorrect.getairesourcecontent", p -> {
            List<JsonObject> found = ApiServer.filter(server.data.getAsJsonArray("ai_resources"), p, "type", "subject_id");
            if (found.isEmpty()) {
                throw new ApiServer.Fail(1, "no resource");
            }
            return found.get(0);
        });
        server.on("pay.rjbook.getrjbookchoiceinfo", p -> {
            JsonObject book = ApiServer.find(server.data.getAsJsonArray("rjbooks"), "subject_id", p.get("subject_id")).deepCopy();
            book.addProperty("is_buy", server.has("rjbook:" + p.get("subject_id")));
            return book;
        });
    }

    private static List<JsonObject> ofKind(JsonArray records, String kind, JsonObject p) {
        JsonObject query = p.deepCopy();
        query.addProperty("kind", kind);
        return ApiServer.filter(records, query, "kind", "subject_id");
    }

    private static JsonObject add(JsonArray records, String kind, JsonObject p, String... keys) {
        int id = 0;
        for (JsonElement r : records) {
            id = Math.max(id, r.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", id + 1);
        r.addProperty("kind", kind);
        for (String key : keys) {
            r.add(key, p.get(key));
        }
        records.add(r);
        return r;
    }
}
