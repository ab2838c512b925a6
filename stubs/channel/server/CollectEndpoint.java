package channel.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the channel server's collect call (sdkv4/coll): keeps each reported event (its
 * params) under "collected" and answers with how many it holds.
 */
final class CollectEndpoint implements ChannelServer.Endpoint {
    @SuppressWarnings("unchecked")
    @Override
    public Object answer(ChannelServer.Call call, ChannelServer server) {
        List<Map<String, String>> collected = (List<Map<String, String>>) server.store.computeIfAbsent("collected", k -> new ArrayList<Map<String, String>>());
        synchronized (collected) {
            collected.add(new LinkedHashMap<String, String>(call.params));
            return ChannelServer.reply(2000, "collected " + collected.size());
        }
    }
}
