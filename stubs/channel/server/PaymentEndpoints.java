package channel.server;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the channel server's payment calls. The recharge page (sdkv4/pay/consumeV3, or
 * sdkv4/pay/serverConsume for an order it holds) takes the order of a logged-in member and lists
 * the payment channels; each channel's call (alipayclient.do, upmpclient.do, nfcclient.do,
 * wxNowPayclient.do, alipayagreementsign.do) answers what that channel's SDK is handed; the order
 * query (sdkv4/pay/orderQuery) and the result page (order/getResult.do) tell whether it is paid.
 * No payment service is behind it: an order is paid only when a test calls {@link #markPaid}.
 */
public final class PaymentEndpoints {

    /** The seller account in the Alipay order strings, by which the SDK knows a local order. */
    static final String SELLER = "pay@vendor.example";

    /** One recharge order the server holds. */
    static final class Order {
        final String seqId;
        final String transNo;
        final String money;
        final String productName;
        volatile boolean paid;

        Order(String seqId, String transNo, String money, String productName) {
            this.seqId = seqId;
            this.transNo = transNo;
            this.money = money;
            this.productName = productName;
        }
    }

    private PaymentEndpoints() {
    }

    static void routes(ChannelServer server) {
        server.route("sdkv4/pay/consumeV3", PaymentEndpoints::consume);
        server.route("sdkv4/pay/serverConsume", PaymentEndpoints::serverConsume);
        server.route("sdkv4/pay/alipayclient.do", (call, s) -> orderReply(call, s,
                o -> s.baseUrl() + "sdkv4/pay/orderQuery?seqId=" + o.seqId + "&seller_id=" + SELLER));
        server.route("sdkv4/pay/upmpclient.do", (call, s) -> orderReply(call, s, o -> "UP" + o.seqId));
        server.route("sdkv4/pay/nfcclient.do", (call, s) -> orderReply(call, s, o -> URLEncoder.encode(
                "{\"seqId\":\"" + o.seqId + "\",\"money\":\"" + o.money + "\"}", "UTF-8")));
        server.route("sdkv4/pay/wxNowPayclient.do", (call, s) -> orderReply(call, s,
                o -> "{\"outTradeNo\":\"" + o.seqId + "\"}"));
        server.route("sdkv4/pay/alipayagreementsign.do", (call, s) -> orderReply(call, s,
                o -> s.baseUrl() + "sdkv4/pay/agreement?seqId=" + o.seqId));
        server.route("sdkv4/pay/orderQuery", (call, s) -> {
            Order order = orders(s).get(call.params.getOrDefault("seqId", ""));
            return order != null && order.paid ? ChannelServer.reply(2000, "购买成功") : ChannelServer.reply(2001, "未支付");
        });
        server.route("order/getResult.do", (call, s) -> {
            Order order = orders(s).get(call.params.getOrDefault("seqId", ""));
            return page(order != null && order.paid ? "支付成功" : "未支付", "");
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Order> orders(ChannelServer server) {
        return (Map<String, Order>) server.store.computeIfAbsent("orders", k -> new ConcurrentHashMap<String, Order>());
    }

    /** For tests only: the order is paid, as a payment channel's notify would tell the server. */
    public static void markPaid(ChannelServer server, String seqId) {
        orders(server).get(seqId).paid = true;
    }

    /** Whether the token is a session of the member mid, as the login call handed it out. */
    static boolean loggedIn(ChannelServer server, Map<String, String> params) {
        Long mid = AccountEndpoints.sessions(server).get(params.getOrDefault("token", ""));
        return mid != null && String.valueOf(mid).equals(params.get("mid"));
    }

    private static Object consume(ChannelServer.Call call, ChannelServer server) {
        if (!loggedIn(server, call.params)) {
            return ChannelServer.reply(4001, "请先登录");
        }
        String transNo = call.params.getOrDefault("transNo", "");
        double money;
        try {
            money = Double.parseDouble(call.params.getOrDefault("money", ""));
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (transNo.isEmpty() || !(money > 0)) {
            return ChannelServer.reply(4002, "订单信息有误");
        }
        String seqId = String.valueOf(NEXT_SEQ_ID.incrementAndGet());
        Order order = new Order(seqId, transNo, call.params.get("money"), call.params.getOrDefault("productName", ""));
        orders(server).put(seqId, order);
        return cashier(server, order);
    }

    private static Object serverConsume(ChannelServer.Call call, ChannelServer server) {
        if (!loggedIn(server, call.params)) {
            return ChannelServer.reply(4001, "请先登录");
        }
        Order order = orders(server).get(call.params.getOrDefault("orderNo", ""));
        return order == null ? ChannelServer.reply(4003, "订单不存在") : cashier(server, order);
    }

    private static final AtomicLong NEXT_SEQ_ID = new AtomicLong(10000);

    /** The recharge page: the order and a link to each payment channel's call. */
    private static String cashier(ChannelServer server, Order order) {
        StringBuilder links = new StringBuilder();
        String[][] channels = {{"alipayclient.do", "支付宝"}, {"upmpclient.do", "银联"}, {"nfcclient.do", "NFC"},
                {"wxNowPayclient.do", "微信"}};
        for (String[] channel : channels) {
            links.append("<p><a href=\"").append(server.baseUrl()).append("sdkv4/pay/").append(channel[0])
                    .append("?seqId=").append(order.seqId).append("\">").append(channel[1]).append("</a></p>");
        }
        return page(order.productName + " " + order.money + "元", links.toString());
    }

    private static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
    }

    interface Answer {
        String of(Order order) throws Exception;
    }

    /** A channel's answer for the order of the call's seqId; empty for an order it doesn't hold. */
    private static Object orderReply(ChannelServer.Call call, ChannelServer server, Answer answer) throws Exception {
        Order order = orders(server).get(call.params.getOrDefault("seqId", ""));
        return order == null ? "" : answer.of(order);
    }
}
