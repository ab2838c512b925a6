package channel.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the channel server's account calls: login (sdkv4/login), the saved accounts'
 * remarks (sdkv4/remark) and logout (sdkv4/logout). The accounts it holds come from
 * data/accounts.json (mid, username, nickname, password, remark); a login hands out a session
 * token, which logout ends, and the float menu's tabs.
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> accounts(ChannelServer server) {
        return (List<Map<String, Object>>) server.store.computeIfAbsent("accounts", k -> {
            try {
                return new Gson().fromJson(ChannelServer.data("accounts.json"),
                        new TypeToken<List<Map<String, Object>>>() {}.getType());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Long> sessions(ChannelServer server) {
        return (Map<String, Long>) server.store.computeIfAbsent("sessions", k -> new java.util.concurrent.ConcurrentHashMap<String, Long>());
    }

    static long mid(Map<String, Object> account) {
        return ((Number) account.get("mid")).longValue();
    }

    /** The account whose id or user name is given, or null. */
    static Map<String, Object> find(ChannelServer server, String name) {
        for (Map<String, Object> account : accounts(server)) {
            if (name.equals(String.valueOf(mid(account))) || name.equals(account.get("username"))) {
                return account;
            }
        }
        return null;
    }

    static String sha256Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%0" + (digest.length * 2) + "X", new BigInteger(1, digest));
    }

    /**
     * account and password (its SHA-256, upper-case hex), or account and a session token; a
     * closed-beta account is answered as its other logins are (LoginEndpoints.loggedIn).
     */
    static final class Login implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) throws Exception {
            String name = call.params.getOrDefault("account", "");
            String password = call.params.getOrDefault("password", "");
            String token = call.params.getOrDefault("token", "");
            if (name.isEmpty() || (password.isEmpty() && token.isEmpty())) {
                return ChannelServer.reply(3000, "账号或密码不能为空");
            }
            Map<String, Object> account = find(server, name);
            if (account == null) {
                return ChannelServer.reply(3001, "账号不存在");
            }
            boolean passwordRight = !password.isEmpty() && password.equals(sha256Hex((String) account.get("password")));
            boolean tokenRight = !token.isEmpty() && Long.valueOf(mid(account)).equals(sessions(server).get(token));
            if (!passwordRight && !tokenRight) {
                return ChannelServer.reply(3002, "密码错误");
            }
            Map<String, Object> reply = LoginEndpoints.loggedIn(server, account, "登录成功");
            reply.put("vip_type", account.get("vip_type"));
            return reply;
        }
    }

    /** mids: the saved accounts' ids, comma separated; each known one comes back with its remark. */
    static final class Remark implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (String id : call.params.getOrDefault("mids", "").split(",")) {
                Map<String, Object> account = id.isEmpty() ? null : find(server, id);
                if (account != null) {
                    Map<String, Object> remark = new LinkedHashMap<String, Object>();
                    remark.put("mid", mid(account));
                    remark.put("remark", account.get("remark"));
                    list.add(remark);
                }
            }
            Map<String, Object> reply = ChannelServer.reply(2000, "");
            reply.put("list", list);
            return reply;
        }
    }

    /** token: the session to end. */
    static final class Logout implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) {
            Long mid = sessions(server).remove(call.params.getOrDefault("token", ""));
            return mid == null ? ChannelServer.reply(3003, "未登录") : ChannelServer.reply(2000, "已退出");
        }
    }
}
