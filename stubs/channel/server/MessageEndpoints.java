package channel.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the channel server's message calls: announcements (sdkv4/message/announce/list),
 * a member's system messages by category (sdkv4/message/system/list), marking a category read
 * (sdkv4/message/read_by_business) or a conversation read (sdkv4/message/site/read), and the
 * message center's categories with each one's latest message and count of the member's unread
 * messages (sdkv4/message/types). The messages come from data/messages.json, newest first; what
 * each member has read is kept per member. The member calls take a session token from a login.
 */
final class MessageEndpoints {

    static final int SYSTEM_PAGE_SIZE = 20;

    private MessageEndpoints() {
    }

    /** The messages held: categories, announcements and system messages. */
    @SuppressWarnings("unchecked")
    static Map<String, List<Map<String, Object>>> messages(ChannelServer server) {
        return (Map<String, List<Map<String, Object>>>) server.store.computeIfAbsent("messages", k -> {
            try {
                String json = ChannelServer.data("messages.json").replace("{server}", server.baseUrl());
                return new Gson().fromJson(json, new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The ids of the messages the member has read. */
    @SuppressWarnings("unchecked")
    static Set<String> read(ChannelServer server, long mid) {
        return (Set<String>) server.store.computeIfAbsent("read:" + mid, k -> ConcurrentHashMap.newKeySet());
    }

    /** The member of the call's session token, or null when it names no session. */
    static Long member(ChannelServer.Call call, ChannelServer server) {
        return AccountEndpoints.sessions(server).get(call.params.getOrDefault("token", ""));
    }

    static int category(Map<String, Object> message) {
        return ((Number) message.get("business_category")).intValue();
    }

    static <T> List<T> page(List<T> items, int page, int pageSize) {
        int from = Math.min(items.size(), Math.max(0, (page - 1) * pageSize));
        return new ArrayList<T>(items.subList(from, Math.min(items.size(), from + pageSize)));
    }

    static int number(ChannelServer.Call call, String name) {
        return Integer.parseInt(call.params.getOrDefault(name, "1"));
    }

    /** page_size and page. */
    static final class Announcements implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) {
            Map<String, Object> reply = ChannelServer.reply(2000, "");
            reply.put("items", page(messages(server).get("announcements"), number(call, "page"), number(call, "page_size")));
            return reply;
        }
    }

    /** token, page and categories (ids joined by commas). */
    static final class SystemList implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) {
            Long mid = member(call, server);
            if (mid == null) {
                return ChannelServer.reply(2001, "登录已失效");
            }
            List<String> categories = Arrays.asList(call.params.getOrDefault("categories", "").split(","));
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> message : messages(server).get("system")) {
                if (categories.contains(String.valueOf(category(message)))) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>();
                    item.put("message", message);
                    item.put("read", read(server, mid).contains(message.get("id")) ? 1 : 0);
                    items.add(item);
                }
            }
            Map<String, Object> reply = ChannelServer.reply(2000, "");
            reply.put("items", page(items, number(call, "page"), SYSTEM_PAGE_SIZE));
            return reply;
        }
    }

    /** token and category: every message of the category is read. */
    static final class ReadByBusiness implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) {
            Long mid = member(call, server);
            if (mid == null) {
                return ChannelServer.reply(2001, "登录已失效");
            }
            for (Map<String, Object> message : messages(server).get("system")) {
                if (String.valueOf(category(message)).equals(call.params.get("category"))) {
                    read(server, mid).add((String) message.get("id"));
                }
            }
            return ChannelServer.reply(2000, "");
        }
    }

    /** token and session_id: the conversation's messages are read. */
    static final class SiteRead implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) {
            Long mid = member(call, server);
            if (mid == null) {
                return ChannelServer.reply(2001, "登录已失效");
            }
            read(server, mid).add("session:" + call.params.get("session_id"));
            return ChannelServer.reply(2000, "");
        }
    }

    /** token and ids (joined by commas; none means all): each category with its unread count. */
    static final class Types implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) {
            Long mid = member(call, server);
            if (mid == null) {
                return ChannelServer.reply(2001, "登录已失效");
            }
            String ids = call.params.getOrDefault("ids", "");
            List<String> wanted = ids.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(ids.split(","));
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> category : messages(server).get("categories")) {
                String id = String.valueOf(((Number) category.get("id")).intValue());
                if (!wanted.isEmpty() && !wanted.contains(id)) {
                    continue;
                }
                Map<String, Object> entry = new LinkedHashMap<String, Object>(category);
                int unread = 0;
                for (Map<String, Object> message : messages(server).get("system")) {
                    if (String.valueOf(category(message)).equals(id)) {
                        // Newest first: the category's first message is its latest.
                        entry.putIfAbsent("latest_msg_content", message.get("content_text"));
                        entry.putIfAbsent("latest_msg_time", message.get("publish_time"));
                        if (!read(server, mid).contains(message.get("id"))) {
                            unread++;
                        }
                    }
                }
                entry.put("id", Long.parseLong(id));
                entry.put("new_msg_num", String.valueOf(unread));
                list.add(entry);
            }
            Map<String, Object> reply = ChannelServer.reply(2000, "");
            reply.put("list", list);
            return reply;
        }
    }
}
