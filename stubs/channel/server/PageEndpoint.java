package channel.server;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the channel server's web pages that the float menu's link tabs load
 * (sdkv4/page?name=...): a small page titled with the name, saying whose token it was sent.
 * The menus themselves (data/menus.json) go out with the login reply, their links pointing here.
 */
final class PageEndpoint implements ChannelServer.Endpoint {
    @Override
    public Object answer(ChannelServer.Call call, ChannelServer server) {
        String name = call.params.get("name");
        String token = call.params.get("oa_at");
        return "<html><head><title>" + name + "</title></head><body><h3>" + name + "</h3><p>"
                + (token == null ? "guest" : "token " + token) + "</p></body></html>";
    }

    /** The float menu's tabs, their links on this server. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> menus(ChannelServer server) throws Exception {
        String json = ChannelServer.data("menus.json").replace("{server}", server.baseUrl());
        return new com.google.gson.Gson().fromJson(json, List.class);
    }
}
