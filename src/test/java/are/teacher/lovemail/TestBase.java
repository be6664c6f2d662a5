/*
 * Common base for the app's Robolectric tests. Before each test it starts a new ApiServer on its
 * own port, points the api.base system property at it, and resets static state. After each test it
 * stops the servers and drops EventBus's default instance. Helpers wait for network answers on the
 * main looper, click views, lay out RecyclerView rows, fire pull-to-refresh, call the server
 * directly and log in. answerAll replaces the whole backend with one fixed reply.
 */
package are.teacher.lovemail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.common.util.ClickUtils;
import app.core.common.util.TokenStore;
import app.helper.DbManager;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * Each test gets the manifest's App, a fresh stand-in server on a free port (api.base points the
 * app at it) and a fresh database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {

    public static final String MOBILE = "13812345678";

    public ApiServer server;
    public App app;
    /**
     * Set only by answerAll; stopServer stops it when it is present.
     */
    public HttpServer fixed;
    /**
     * Content-Type header and body of the last request the answerAll server received, joined by a
     * newline. It is written from the HttpServer's own thread, not the test thread.
     */
    public String fixedRequest;

    @Before
    public void startServer() {
        // Passing 0 and reading getPort afterwards gives each test its own port, which api.base
        // then carries into every request URL.
        server = new ApiServer(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.getPort());
        app = (App) RuntimeEnvironment.getApplication();
        // Static fields survive from one test to the next in the same JVM, so the DAO caches and
        // the last click time are reset here.
        DbManager.daoMaster = null;
        DbManager.daoSession = null;
        ClickUtils.lastClickTime = 0;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        if (fixed != null) {
            fixed.stop(0);
        }
        // EventBus keeps its singleton in a private static field. Nulling it by reflection makes
        // the next getDefault build a new bus without the previous test's subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Idles the main looper until done holds: answers arrive from OkHttp's threads.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to five seconds. Each pass runs the tasks queued on the main looper, such
        // as callbacks posted from OkHttp's threads, then checks done, sleeping 10 ms between
        // passes.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after done, so a condition met on the last pass still
            // succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        // Idling after performClick runs anything the click handler posted to the main looper
        // before the test asserts.
        idle();
    }

    public static View row(RecyclerView recyclerView, int position) {
        // Rows exist only after measure and layout; the fixed 1080 by 4000 size is exact.
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, and
        // reading itemView then throws a NullPointerException.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pulls to refresh: runs the layout's own listener as a pull does.
     */
    public static void refresh(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout has no public getter for its listener, so it is read from the private
        // mListener field. setRefreshing(true) first shows the spinner as a real pull would. With
        // no listener set, the call throws a NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    public Intent nextStarted() {
        // Pops the next activity started through the application, or null when there is none.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Calls the stand-in server as the app would, without the app.
     */
    public JSONObject call(String path, JSONObject body) throws Exception {
        // setDoOutput plus writing the body makes HttpURLConnection send a POST. The JSON goes out
        // as the raw payload with no Content-Type set.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // getInputStream throws for an HTTP error status, so this returns only for a successful
        // answer.
        return new JSONObject(ApiServer.readAll(c.getInputStream()));
    }

    /**
     * Logs mobile in on the server and stores its token as the login screen does.
     */
    public String loginAs(String mobile) throws Exception {
        // The code is read back from the server with lastCode rather than from any message, then
        // exchanged for a token.
        call("user/sendCode", new JSONObject().put("mobile", mobile));
        String token = call("user/login", new JSONObject().put("mobile", mobile).put("code", server.lastCode(mobile)))
                .getJSONObject("data").getString("token");
        TokenStore.save("token", token);
        return token;
    }

    /**
     * Points the app at a server that answers every call with this body and keeps the last request.
     */
    public void answerAll(final int status, final String body) throws Exception {
        // Port 0 makes the system choose a free port, which getAddress().getPort() reports after
        // binding.
        fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", exchange -> {
            // With no Content-Type header, getFirst gives null, so the recorded text starts with
            // "null".
            fixedRequest = exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + ApiServer.readAll(exchange.getRequestBody());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of 0 means chunked encoding to HttpServer, so an empty body still goes out
            // correctly as nothing.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        fixed.start();
        // This overrides the api.base that startServer set. Later requests therefore reach this
        // server, while the ApiServer keeps running until stopServer.
        System.setProperty("api.base", "http://127.0.0.1:" + fixed.getAddress().getPort());
    }
}
