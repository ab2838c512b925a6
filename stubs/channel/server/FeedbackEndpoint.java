package channel.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the channel server's feedback call (sdkv4/feedback): keeps each text it is sent
 * under "feedback"; an empty text is refused.
 */
final class FeedbackEndpoint implements ChannelServer.Endpoint {
    @SuppressWarnings("unchecked")
    @Override
    public Object answer(ChannelServer.Call call, ChannelServer server) {
        String content = call.params.get("content");
        if (content == null || content.trim().isEmpty()) {
            return ChannelServer.reply(2001, "empty feedback");
        }
        List<String> feedback = (List<String>) server.store.computeIfAbsent("feedback", k -> new ArrayList<String>());
        synchronized (feedback) {
            feedback.add(content);
        }
        return ChannelServer.reply(2000, "ok");
    }
}
