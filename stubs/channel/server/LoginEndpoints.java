package channel.server;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the channel server's other ways to log in: the email code and registration
 * (sdkv4/email/code, sdkv4/email/register), the SMS code and phone login (sdkv4/sms/code,
 * sdkv4/phone/login), the Weibo sign-in page (sdkv4/weibo/authorize), the QQ and Weibo logins
 * (sdkv4/oauth/qq, sdkv4/oauth/sina) and the closed-beta code (sdkv4/closetest/validate). A code it sends is kept in the store's "codes"
 * under its address, as the mail or SMS would show it; a new email, phone or platform account is registered on its first login.
 * An account holding a beta_code is in the closed beta: its logins are answered 3048 with the
 * closed-beta notice until that code is validated.
 */
public final class LoginEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    /** The last code sent to each email or phone. */
    @SuppressWarnings("unchecked")
    static Map<String, String> codes(ChannelServer server) {
        return (Map<String, String>) server.store.computeIfAbsent("codes", k -> new ConcurrentHashMap<String, String>());
    }

    static String send(ChannelServer server, String address) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes(server).put(address, code);
        return code;
    }

    /** Whether the code is the one sent to the address; a right code is used up. */
    static boolean takeCode(ChannelServer server, String address, String code) {
        return !code.isEmpty() && codes(server).remove(address, code);
    }

    /** The account whose field has the value, or null. */
    static Map<String, Object> findBy(ChannelServer server, String field, String value) {
        for (Map<String, Object> account : AccountEndpoints.accounts(server)) {
            if (value.equals(account.get(field))) {
                return account;
            }
        }
        return null;
    }

    /** A new account with the user name and password, in the server's accounts. */
    static Map<String, Object> register(ChannelServer server, String username, String password) {
        Map<String, Object> account = new ConcurrentHashMap<String, Object>();
        synchronized (AccountEndpoints.accounts(server)) {
            long mid = 10001;
            for (Map<String, Object> other : AccountEndpoints.accounts(server)) {
                mid = Math.max(mid, AccountEndpoints.mid(other) + 1);
            }
            account.put("mid", mid);
            account.put("username", username);
            account.put("nickname", username);
            account.put("password", password);
            account.put("vip_type", 0);
            account.put("vip_point", 0);
            AccountEndpoints.accounts(server).add(account);
        }
        return account;
    }

    /**
     * The reply of a login: a new session and the member's VIP info; while the account is in the
     * closed beta, 3048 with the closed-beta notice, the session then serving only to validate the
     * beta code.
     */
    static Map<String, Object> loggedIn(ChannelServer server, Map<String, Object> account, String message) throws Exception {
        String session = UUID.randomUUID().toString().replace("-", "");
        AccountEndpoints.sessions(server).put(session, AccountEndpoints.mid(account));
        boolean closedBeta = account.get("beta_code") != null;
        Map<String, Object> reply = closedBeta ? ChannelServer.reply(3048, "封闭测试中，请输入激活码")
                : ChannelServer.reply(2000, message);
        reply.put("mid", AccountEndpoints.mid(account));
        reply.put("username", account.get("username"));
        reply.put("nickname", account.get("nickname"));
        reply.put("token", session);
        reply.put("vip_info", VipEndpoints.vipInfo(server, account));
        if (!closedBeta) {
            reply.put("menus", PageEndpoint.menus(server));
        } else {
            Map<String, Object> notice = new LinkedHashMap<String, Object>();
            notice.put("title", "封闭测试");
            notice.put("message", "本游戏正在封闭测试中，请输入激活码进入游戏。");
            notice.put("learn_more_url", server.baseUrl() + "closetest");
            reply.put("close_test", notice);
        }
        return reply;
    }

    static boolean isEmail(String text) {
        return text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** email, password: sends a registration code to an email no account has. */
    static final class EmailCode implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) throws Exception {
            String email = call.params.getOrDefault("email", "").trim();
            if (!isEmail(email)) {
                return ChannelServer.reply(3010, "邮箱格式不正确");
            }
            if (AccountEndpoints.find(server, email) != null) {
                return ChannelServer.reply(3011, "该邮箱已注册");
            }
            send(server, email);
            return ChannelServer.reply(2000, "验证码已发送");
        }
    }

    /** email, vcode, password: registers the email with the code sent to it and logs it in. */
    static final class EmailRegister implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) throws Exception {
            String email = call.params.getOrDefault("email", "").trim();
            String password = call.params.getOrDefault("password", "");
            if (!takeCode(server, email, call.params.getOrDefault("vcode", "").trim())) {
                return ChannelServer.reply(3012, "验证码错误或已失效");
            }
            if (password.length() < 6) {
                return ChannelServer.reply(3013, "密码长度为6-16位");
            }
            Map<String, Object> reply = loggedIn(server, register(server, email, password), "注册成功");
            reply.put("action", "login");
            return reply;
        }
    }

    /** phone: sends a login code by SMS to a mainland mobile number (13x-19x). */
    static final class SmsCode implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) throws Exception {
            String phone = call.params.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return ChannelServer.reply(3020, "手机号格式不正确");
            }
            if (!phone.matches("1[3-9]\\d{9}")) {
                // no mobile network has a 10x-12x number: the SMS cannot go out and the call fails
                throw new IllegalStateException("SMS not sent to " + phone);
            }
            send(server, phone);
            return ChannelServer.reply(2000, "验证码已发送");
        }
    }

    /** phone, smscode: logs the phone's account in, registering a new phone. */
    static final class PhoneLogin implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) throws Exception {
            String phone = call.params.getOrDefault("phone", "");
            if (!takeCode(server, phone, call.params.getOrDefault("smscode", "").trim())) {
                return ChannelServer.reply(3021, "验证码错误或已失效");
            }
            Map<String, Object> account = findBy(server, "mobile", phone);
            if (account == null) {
                account = register(server, phone, UUID.randomUUID().toString().substring(0, 8));
                account.put("mobile", phone);
            }
            return loggedIn(server, account, "登录成功");
        }
    }

    /**
     * The QQ ("qq") or Weibo ("sina") login: openid, and for QQ the access_token QQ gave. The
     * platform account gets an account of its own, whose user name and password the reply holds.
     */
    static final class Oauth implements ChannelServer.Endpoint {
        private final String platform;

        Oauth(String platform) {
            this.platform = platform;
        }

        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) throws Exception {
            String openid = call.params.getOrDefault("openid", "");
            if (openid.isEmpty() || ("qq".equals(platform) && call.params.getOrDefault("access_token", "").isEmpty())) {
                return ChannelServer.reply(3030, "授权信息无效");
            }
            String key = platform + ":" + openid;
            Map<String, Object> account = findBy(server, "oauth", key);
            if (account == null) {
                account = register(server, platform + "_" + openid, UUID.randomUUID().toString().substring(0, 8));
                account.put("oauth", key);
                String nickname = call.params.getOrDefault("nickname", "");
                if (!nickname.isEmpty()) {
                    account.put("nickname", nickname);
                }
            }
            Map<String, Object> reply = loggedIn(server, account, "登录成功");
            reply.put("password", account.get("password"));
            return reply;
        }
    }

    /** For tests only: the Weibo sign-in page answers this account. */
    public static void weiboSignIn(ChannelServer server, String openid, String nickname) {
        server.store.put("weibo", new String[] {openid, nickname});
    }

    /**
     * The Weibo sign-in page the login screen's link page opens: its link hands the weiboconnect://
     * redirect back, refused (3001) unless a test handed in a Weibo account, whose openid and
     * nickname it then answers.
     */
    static final class WeiboAuthorize implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) throws Exception {
            String[] account = (String[]) server.store.get("weibo");
            String redirect = account == null ? "weiboconnect://callback?msg_code=3001"
                    : "weiboconnect://callback?msg_code=2000&openid=" + URLEncoder.encode(account[0], "UTF-8")
                            + "&nick=" + URLEncoder.encode(account[1], "UTF-8");
            return "<html><body><a href=\"" + redirect + "\">微博授权登录</a></body></html>";
        }
    }

    /** token, code: the closed-beta code of the session's account; 3052 when it is not the one. */
    static final class ValidateCode implements ChannelServer.Endpoint {
        @Override
        public Object answer(ChannelServer.Call call, ChannelServer server) throws Exception {
            Long mid = AccountEndpoints.sessions(server).get(call.params.getOrDefault("token", ""));
            Map<String, Object> account = mid == null ? null : AccountEndpoints.find(server, String.valueOf(mid));
            if (account == null) {
                return ChannelServer.reply(3003, "未登录");
            }
            String code = call.params.getOrDefault("code", "").trim();
            if (account.get("beta_code") != null && !account.get("beta_code").equals(code)) {
                return ChannelServer.reply(3052, "激活码无效");
            }
            account.remove("beta_code");
            return ChannelServer.reply(2000, "激活成功");
        }
    }
}
