package com.dorrevik.data.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.dorrevik.android.volley.DefaultRetryPolicy;
import com.dorrevik.collect.CollectEvent;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.to.BaseTO;
import com.dorrevik.util.UrlRecorder;

import channel.server.ChannelServer;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Requests through the SDK's queue to the server stand-in (issue 3). */
@RunWith(RobolectricTestRunner.class)
public class DataRequestTest {

    /**
     * One server serves the whole class, started before the first test and stopped after the last,
     * so recorded calls pile up across tests.
     */
    private static ChannelServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 is passed, so the port is chosen at start and only baseUrl() tells it.
        server = ChannelServer.start(0);
        // Set before any test builds a URL and cleared after the class; DatabaseUtilTest sets the
        // same property to its own value.
        System.setProperty("dorrevik.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("dorrevik.server");
    }

    /** Runs the main looper, where Volley delivers, until the condition holds (or 10 s pass). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 s. When time runs out it returns quietly and the
        // assertions after it fail. The sleep gives the network thread time; idling runs what it
        // posted to the main looper.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<Map<String, String>> collected() {
        Object list = server.store.get("collected");
        // No "collected" entry yet means nothing has been reported: an empty list, not null.
        return list == null ? Collections.<Map<String, String>>emptyList() : (List<Map<String, String>>) list;
    }

    @Test
    public void jsonRequestComesBackParsedIntoItsTO() throws Exception {
        AtomicReference<BaseTO> reply = new AtomicReference<BaseTO>();
        String url = ApiUrls.buildCollectUri(CollectEvent.CC_HTTP, "probe").toString();
        JsonRequest<BaseTO> request = new JsonRequest<BaseTO>(Request.Method.POST, url, reply::set, null,
                Collections.singletonMap("code_desc", "probe desc"), BaseTO.class);
        RequestSender.send(context, request);
        await(() -> reply.get() != null);

        assertEquals(2000L, (long) reply.get().getCode());
        assertTrue(reply.get().getMessage().startsWith("collected "));
        assertTrue(request.getRetryPolicy() instanceof DefaultRetryPolicy);
        // Other tests report through the same path, so only the latest call belongs to this test.
        List<ChannelServer.Call> calls = server.received("sdkv4/coll");
        ChannelServer.Call call = calls.get(calls.size() - 1);
        assertEquals("POST", call.method);
        assertEquals("probe", call.params.get("desc"));
        assertEquals("probe desc", call.params.get("code_desc"));
    }

    @Test
    public void failedRequestIsRecordedAndReported() throws Exception {
        String url = server.baseUrl() + "api/missing";
        AtomicReference<VolleyError> error = new AtomicReference<VolleyError>();
        // Counted first, so reports left by earlier tests do not end the wait.
        int before = collected().size();
        // Method 1 is Volley's POST. The server has no route for this path, so the request fails.
        RequestSender.send(context, new JsonRequest<BaseTO>(1, url, null, error::set, null, BaseTO.class));
        // Waits on the failure report; the error and the recorder are checked after it.
        await(() -> collected().size() > before);

        assertNotNull(error.get());
        // The recorder keeps its counts under the full URL; one failure gives 1.
        assertEquals(1, context.getSharedPreferences(UrlRecorder.PREFS_NAME, 0).getInt(url, 0));
        Map<String, String> report = collected().get(collected().size() - 1);
        assertEquals(CollectEvent.CC_HTTP, report.get("event"));
        assertEquals("HTTP ERROR", report.get("code_desc"));
    }

    @Test
    public void replyThatIsNotJsonFailsAsAParseError() throws Exception {
        server.route("test/page", (call, s) -> "<html>busy</html>");
        AtomicReference<VolleyError> error = new AtomicReference<VolleyError>();
        RequestSender.send(context, new JsonRequest<BaseTO>(0, server.baseUrl() + "test/page", null, error::set, null, BaseTO.class));
        await(() -> error.get() != null);
        assertTrue(error.get() instanceof ParseError);
    }

    @Test
    public void failuresOfTheReportingCallsAreNotReported() throws Exception {
        // A failing call to a reporting path must not cause another report, nor be recorded.
        String url = server.baseUrl() + "sdkv4/saveNetCheckInfo";
        AtomicReference<VolleyError> error = new AtomicReference<VolleyError>();
        int before = collected().size();
        RequestSender.send(context, new JsonRequest<BaseTO>(1, url, null, error::set, null, BaseTO.class));
        await(() -> error.get() != null);
        // Extra time after the error, so a report, if one were sent, would land before the count
        // is compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, collected().size());
        assertEquals(0, context.getSharedPreferences(UrlRecorder.PREFS_NAME, 0).getInt(url, 0));
    }

    @Test
    public void timedOutRequestIsTriedOnceMoreWithALongerTimeoutThenFails() throws Exception {
        // The network is driven directly, so performRequest blocks this thread and every attempt
        // happens inside it.
        BasicNetwork network = new BasicNetwork(new HurlStack());
        String url = server.baseUrl() + "test/slow";
        server.route("test/slow", (call, s) -> {
            Thread.sleep(1500);
            return ChannelServer.reply(2000, "late");
        });
        JsonRequest<BaseTO> request = new JsonRequest<BaseTO>(0, url, null, null, null, BaseTO.class);
        // Worked: the first try gives up at 1000 ms, before the 1500 ms reply; the retry waits
        // long enough and gets it, so the server sees 2 calls. Against a 5000 ms reply both tries
        // time out: 2 more calls, 4 in all.
        request.setRetryPolicy(new DefaultRetryPolicy(1000, 1, 1f));
        // 200 is the HTTP status, apart from the code in the body.
        assertEquals(200, network.performRequest(request).statusCode);
        assertEquals(2, server.received("test/slow").size());

        server.route("test/slow", (call, s) -> {
            Thread.sleep(5000);
            return ChannelServer.reply(2000, "too late");
        });
        JsonRequest<BaseTO> again = new JsonRequest<BaseTO>(0, url, null, null, null, BaseTO.class);
        again.setRetryPolicy(new DefaultRetryPolicy(1000, 1, 1f));
        assertThrows(TimeoutError.class, () -> network.performRequest(again));
        assertEquals(4, server.received("test/slow").size());
    }
}
