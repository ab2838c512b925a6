package channel.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the channel server's VIP calls: the privilege tables (sdkv4/vip/privilege) and the
 * member's VIP center page (sdkv4/vip/center). The tables come from data/vip.json, the members'
 * VIP type and points from the accounts (data/accounts.json); a member's level is the highest of
 * its table whose least points it has reached. Type 1 stands in the VIP table, others in the SVIP one.
 */
final class VipEndpoints {

    private VipEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> data(ChannelServer server) {
        return (Map<String, Object>) server.store.computeIfAbsent("vip", k -> {
            try {
                return new Gson().fromJson(ChannelServer.data("vip.json"), new TypeToken<Map<String, Object>>() {}.getType());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A table with each privilege's page made an address on this server. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> table(ChannelServer server, String name) {
        List<Map<String, Object>> table = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> level : (List<Map<String, Object>>) data(server).get(name)) {
            Map<String, Object> copy = new LinkedHashMap<String, Object>(level);
            List<Map<String, Object>> privileges = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> privilege : (List<Map<String, Object>>) level.get("vipInfo")) {
                Map<String, Object> p = new LinkedHashMap<String, Object>(privilege);
                String url = (String) p.get("url");
                p.put("url", url.isEmpty() ? url : server.baseUrl() + url);
                privileges.add(p);
            }
            copy.put("vipInfo", privileges);
            table.add(copy);
        }
        return table;
    }

    /** The member's level and points in its table: vipLevel, vipPoint, nextLevelPoint (0 at the top). */
    static Map<String, Object> vipInfo(ChannelServer server, Map<String, Object> member) {
        int type = ((Number) member.get("vip_type")).intValue();
        int points = ((Number) member.get("vip_point")).intValue();
        int level = 0;
        int next = 0;
        for (Map<String, Object> row : table(server, type == 1 ? "vipPrivilege" : "svipPrivilege")) {
            int least = ((Number) row.get("leastPoint")).intValue();
            if (least <= points) {
                level = Math.max(level, ((Number) row.get("svipGrade")).intValue());
            } else if (next == 0 || least < next) {
                next = least;
            }
        }
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("mid", String.valueOf(AccountEndpoints.mid(member)));
        info.put("vipType", String.valueOf(type));
        info.put("vipLevel", level);
        info.put("vipPoint", points);
        info.put("nextLevelPoint", next);
        return info;
    }

    /** Both tables; with a known member's mid, that member's vipInfo too. */
    static final class Privilege implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) {
            Map<String, Object> reply = ChannelServer.reply(2000, "");
            reply.put("vipPrivilege", table(server, "vipPrivilege"));
            reply.put("svipPrivilege", table(server, "svipPrivilege"));
            Map<String, Object> member = AccountEndpoints.find(server, call.params.getOrDefault("mid", ""));
            if (member != null) {
                reply.put("vipInfo", vipInfo(server, member));
            }
            return reply;
        }
    }

    /** The member's VIP center page (a privilege's page when privilege is given). */
    static final class Center implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) {
            Map<String, Object> member = AccountEndpoints.find(server, call.params.getOrDefault("mid", ""));
            String privilege = call.params.get("privilege");
            String body = member == null ? "VIP" : "VIP" + vipInfo(server, member).get("vipLevel");
            return "<html><body><h3>会员中心</h3><p>" + body + (privilege == null ? "" : " " + privilege) + "</p></body></html>";
        }
    }
}
