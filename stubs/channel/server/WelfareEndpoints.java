package channel.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the channel server's welfare hall calls: the hall's data (sdkv4/welfare/data and
 * sdkv4/welfare/refresh), a mission's reward (sdkv4/welfare/mission/reward) and a coupon's use
 * (sdkv4/welfare/coupon/use). Each member (mid) starts from data/welfare.json, its links pointing
 * at this server's pages; a mission pays its reward once, and only when it is finished; a coupon
 * is used one at a time until none is left.
 */
final class WelfareEndpoints {

    private WelfareEndpoints() {
    }

    /** The member's hall, as it stands. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> hall(ChannelServer server, String mid) {
        return (Map<String, Object>) server.store.computeIfAbsent("welfare:" + mid, k -> {
            try {
                String json = ChannelServer.data("welfare.json").replace("{server}", server.baseUrl());
                return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> hall, String module, String name) {
        return (List<Map<String, Object>>) ((Map<String, Object>) ((Map<String, Object>) hall.get("model")).get(module)).get(name);
    }

    static Map<String, Object> find(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> item : items) {
            if (String.valueOf(((Number) item.get("id")).longValue()).equals(id)) {
                return item;
            }
        }
        return null;
    }

    static int number(Map<String, Object> item, String key) {
        return ((Number) item.get(key)).intValue();
    }

    /** The hall's data (both calls). */
    static final class Data implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) {
            Map<String, Object> reply = ChannelServer.reply(2000, "");
            synchronized (server) {
                reply.putAll(hall(server, call.params.getOrDefault("mid", "")));
                return new Gson().toJson(reply);
            }
        }
    }

    /** A finished mission's reward, paid once. */
    static final class MissionReward implements ChannelServer.Endpoint {
        @Override
        @SuppressWarnings("unchecked")
        public Object answer(ChannelServer.Call call, ChannelServer server) {
            synchronized (server) {
                Map<String, Object> mission = find(list(hall(server, call.params.getOrDefault("mid", "")), "mission", "mission_list"),
                        call.params.get("task_id"));
                if (mission == null) {
                    return ChannelServer.reply(2001, "任务不存在");
                }
                if (number(mission, "activity_status") == 1) {
                    return ChannelServer.reply(2001, "奖励已领取");
                }
                if (!Boolean.TRUE.equals(mission.get("finished"))) {
                    return ChannelServer.reply(2001, "任务未完成");
                }
                mission.put("activity_status", 1);
                mission.put("gold", "0");
                StringBuilder reward = new StringBuilder("领取成功，获得");
                for (Map<String, Object> item : (List<Map<String, Object>>) mission.get("reward_list")) {
                    reward.append(' ').append(item.get("prop"));
                }
                return ChannelServer.reply(2000, reward.toString());
            }
        }
    }

    /** One of a coupon used; the last one marks it used. */
    static final class CouponUse implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) {
            synchronized (server) {
                Map<String, Object> coupon = find(list(hall(server, call.params.getOrDefault("mid", "")), "volume", "volume_list"),
                        call.params.get("coupon_id"));
                if (coupon == null || number(coupon, "is_get") != 0 || number(coupon, "count") <= 0) {
                    return ChannelServer.reply(2001, "优惠券不可用");
                }
                int count = number(coupon, "count") - 1;
                coupon.put("count", count);
                if (count == 0) {
                    coupon.put("is_get", 1);
                }
                return ChannelServer.reply(2000, "使用成功，剩余" + count + "张");
            }
        }
    }
}
