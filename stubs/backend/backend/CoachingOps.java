package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The stand-in's ops for teaching-aid books. */
final class CoachingOps {

    static void install(ApiServer server) {
        JsonArray books = server.data.getAsJsonArray("coaching_books");
        server.on("zxf.coachingbook.getrecommendbooks", p -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : ApiServer.filter(books, p, "subject_id")) {
                if (b.has("recommend") && b.get("recommend").getAsBoolean()) {
                    out.add(b);
                }
            }
            return out;
        });
        server.on("zxf.coachingbook.getbooklist", p -> p.get("all_grade").getAsInt() == 1
                ? ApiServer.filter(books, p, "subject_id", "book_type")
                : ApiServer.filter(books, p, "subject_id", "book_type", "grade_id", "volume"));
    }
}
