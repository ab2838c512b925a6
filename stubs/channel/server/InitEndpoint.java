package channel.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Stand-in for the channel server's init call (sdkv4/initV2): answers the SDK's settings, message
 * types, announcement, background pictures, login and register options, adverts and the latest
 * version it holds under "init" (first read from data/init.json, "{server}/" being its own
 * address). pkg_sig_valid tells whether the signature digest sent is the one held for the package.
 */
final class InitEndpoint implements ChannelServer.Endpoint {

    private static JsonObject held(ChannelServer server) {
        return (JsonObject) server.store.computeIfAbsent("init", k -> {
            try {
                return JsonParser.parseString(ChannelServer.data("init.json").replace("{server}/", server.baseUrl()));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Override
    public Object answer(ChannelServer.Call call, ChannelServer server) {
        String pkg = call.params.get("pkg");
        if (pkg == null || pkg.isEmpty()) {
            return ChannelServer.reply(4001, "缺少包名");
        }
        JsonObject init = held(server);
        JsonObject reply = init.getAsJsonObject("settings").deepCopy();
        reply.addProperty("msg_code", 2000);
        reply.addProperty("msg_desc", "ok");
        JsonObject signatures = init.getAsJsonObject("signatures");
        reply.addProperty("pkg_sig_valid", signatures.has(pkg)
                && signatures.get(pkg).getAsString().equals(call.params.get("sign")));
        return reply.toString();
    }
}
