package backend;

import com.google.gson.JsonObject;

import java.util.List;

/** The stand-in's ops for the home: settings by tag, the bottom-tab config and behaviour reports. */
final class HomeOps {

    static void install(ApiServer server) {
        server.on("zxf.config.getconfigbytag", p -> {
            List<JsonObject> found = ApiServer.filter(server.data.getAsJsonArray("configs"), p, "tag", "key");
            if (found.isEmpty()) {
                throw new ApiServer.Fail(1, "no config " + p.get("tag"));
            }
            return found.get(0);
        });
        server.on("zxf.iconconfig.gethomeiconconfig", p -> server.data.get("icon_configs"));
        server.on("zxf.behavior.reportbehavior", p -> {
            p.remove("op_path");
            server.data.getAsJsonArray("behaviors").add(p);
            return p;
        });
    }
}
