package backend;

import com.google.gson.JsonObject;

import java.util.List;

/** The stand-in's ops for the home: settings by tag, the bottom-tab config and behaviour reports. */
final class HomeOps {

    static void install(ApiServer s) {
        s.on("zxf.config.getconfigbytag", p -> {
            List<JsonObject> found = ApiServer.filter(s.data.getAsJsonArray("configs"), p, "tag", "key");
            if (found.isEmpty()) {
                throw new ApiServer.Fail(1, "no config " + p.get("tag"));
            }
            return found.get(0);
        });
        s.on("zxf.iconconfig.gethomeiconconfig", p -> s.data.get("icon_configs"));
        s.on("zxf.behavior.reportbehavior", p -> {
            p.remove("op_path");
            s.data.getAsJsonArray("behaviors").add(p);
            return p;
        });
    }
}
