package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;

/** The stand-in's ops for the picture-book reader: reading results and the dictionary. */
final class ReaderOps {

    static void install(ApiServer server) {
        server.on("english.picturebook.submitreadresult", p -> {
            JsonObject read = p.getAsJsonObject("read_result");
            JsonArray pages = read.getAsJsonArray("sentence_result");
            int score = read.get("score").getAsInt();
            if (pages != null && pages.size() > 0) {
                score = 0;
                for (JsonElement page : pages) {
                    score += page.getAsJsonObject().get("score").getAsInt();
                }
                score /= pages.size();
            }
            JsonObject out = new JsonObject();
            out.addProperty("gold", score / 1000);
            return out;
        });
        server.on("english.dictionary.getword", p -> word(server, p));
        server.on("english.dictionary.getwordinfo", p -> {
            JsonObject out = new JsonObject();
            out.add("word_info", word(server, p));
            return out;
        });
    }

    /** The entry of the word, whatever its case, or null. */
    private static JsonElement word(ApiServer server, JsonObject p) {
        String word = p.get("word").getAsString().toLowerCase(Locale.ROOT);
        for (JsonElement entry : server.data.getAsJsonArray("dictionary_words")) {
            if (entry.getAsJsonObject().get("word").getAsString().equals(word)) {
                return entry;
            }
        }
        return JsonNull.INSTANCE;
    }
}
