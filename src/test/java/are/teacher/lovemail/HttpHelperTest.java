/*
 * Tests HttpHelper's JSON posts and file upload against the TestBase server. The stored token is
 * written into the request body, and code 10000 counts as success. Other codes pass on the
 * server's message, and a reply missing the part a call needs gives 1000. An expired token logs
 * the user out, and a failed connection gives -1.
 */
package are.teacher.lovemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.core.common.callback.RequestCallback;
import app.core.common.util.TokenStore;
import app.helper.HttpHelper;
import are.teacher.lovemail.ui.activity.login.LoginActivity;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;

public class HttpHelperTest extends TestBase {

    /**
     * Keeps what HttpHelper hands on; onError goes to onFailure as for most callers.
     */
    public static class Result extends RequestCallback {
        /**
         * Boxed so it stays null until a callback sets it.
         */
        public Integer code;
        public JSONObject data;
        public String message;
        public boolean finished;

        @Override
        public void onSuccess(int code, JSONObject data, String message) {
            this.code = code;
            this.data = data;
            this.message = message;
        }

        @Override
        public void onFailure(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    /**
     * Posts through postJsonForData or postJson with no owner, then waits for onFinish, so the
     * caller can read the result right away.
     */
    public Result post(boolean dataOnly, String path, JSONObject body) throws Exception {
        Result result = new Result();
        String url = "https://api.example/" + path;
        if (dataOnly) {
            HttpHelper.postJsonForData(null, url, body, result);
        } else {
            HttpHelper.postJson(null, url, body, result);
        }
        await(() -> result.finished);
        return result;
    }

    @Test
    public void tokenIsAddedAndSuccessGivesDataOrTheWholeResult() throws Exception {
        String token = loginAs(MOBILE);
        JSONObject body = new JSONObject();
        Result data = post(true, "user/getUserInfo", body);
        // The helper writes the stored token into the caller's own body object.
        assertEquals(token, body.getString("token"));
        assertEquals(Integer.valueOf(10000), data.code);
        assertEquals(MOBILE, data.data.getJSONObject("user_info").getString("mobile"));
        Result whole = post(false, "user/getUserInfo", new JSONObject());
        // postJson hands on the whole reply, with data and message inside it.
        assertEquals(MOBILE, whole.data.getJSONObject("data").getJSONObject("user_info").getString("mobile"));
        assertEquals("success", whole.data.getString("message"));
    }

    @Test
    public void otherCodesGiveTheServersMessageAndMissingDataGives1000() throws Exception {
        // An unknown mock id gives the server's code 10001 together with its message.
        Result refused = post(true, "exam/getMockInfo", new JSONObject().put("mock_id", 99));
        assertEquals(Integer.valueOf(10001), refused.code);
        assertEquals("模拟考试不存在", refused.message);
        answerAll(200, "{\"code\":10000,\"message\":\"ok\"}");
        // A reply without data fails only the data-only call; the whole-reply call still succeeds
        // with 10000.
        assertEquals(Integer.valueOf(1000), post(true, "misc/getArticleList", new JSONObject()).code);
        assertEquals(Integer.valueOf(10000), post(false, "misc/getArticleList", new JSONObject()).code);
        // Stops the current fixed reply before answerAll installs a different one.
        fixed.stop(0);
        answerAll(200, "{\"code\":10000}");
        // Without a message field, even the whole-reply call gives 1000.
        assertEquals(Integer.valueOf(1000), post(false, "misc/getArticleList", new JSONObject()).code);
    }

    @Test
    public void expiredTokenIsRemovedAndTheAppReturnsToLogin() throws Exception {
        TokenStore.save("token", "stale");
        Result result = post(true, "user/getUserInfo", new JSONObject());
        // Code 10002 clears the stored token and restarts at login with the task cleared.
        assertEquals(Integer.valueOf(10002), result.code);
        assertNull(TokenStore.getString("token"));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void networkFailureGivesMinusOneAndTheFallbackText() throws Exception {
        // With the server stopped, the request cannot connect, so it fails with -1.
        server.stop();
        Result result = post(true, "misc/getArticleList", new JSONObject());
        assertEquals(Integer.valueOf(-1), result.code);
        // The failure message is the app's fallback string resource, whose text is checked on the
        // next line.
        assertEquals(app.getString(0x7f10019e), result.message);
        assertEquals("网络连接失败，请稍后重试", result.message);
    }

    @Test
    public void uploadSendsTheFileAsMultipartFile() throws Exception {
        answerAll(200, "{\"code\":10000,\"message\":\"ok\",\"data\":{}}");
        File file = File.createTempFile("note", ".txt");
        Files.write(file.toPath(), "hello".getBytes());
        Result result = new Result();
        // Uploads the file at the given path. The recorded request must be multipart, with a part
        // named file that carries the file's name and contents.
        HttpHelper.upload("https://api.example/misc/upload", file.getPath(), result);
        await(() -> result.finished);
        assertEquals(Integer.valueOf(10000), result.code);
        assertTrue(fixedRequest.startsWith("multipart/form-data"));
        assertTrue(fixedRequest.contains("name=\"file\"; filename=\"" + file.getName() + "\""));
        assertTrue(fixedRequest.contains("hello"));
        fixed.stop(0);
        answerAll(200, "{\"code\":10000}");
        Result broken = new Result();
        HttpHelper.upload("https://api.example/misc/upload", file.getPath(), broken);
        await(() -> broken.finished);
        // A reply holding only a code gives 1000 for uploads too.
        assertEquals(Integer.valueOf(1000), broken.code);
    }
}
