/*
 * Robolectric tests of the article list that MsgActivity hosts in flContent. They use TestBase
 * helpers such as loginAs, await, click, row, call and answerAll. One test taps a row and checks
 * the details intent, the MsgStatus event and the server's unread status. The other serves an
 * empty list and checks the empty view and pull-to-refresh.
 */
package are.teacher.lovemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import are.teacher.lovemail.beans.MsgStatus;
import are.teacher.lovemail.ui.activity.MsgActivity;
import are.teacher.lovemail.ui.activity.MsgDetailsActivity;
import are.teacher.lovemail.ui.fragment.ArtFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ArticlesTest extends TestBase {

    /**
     * Collects MsgStatus events from the default EventBus once a test registers this object.
     */
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MsgStatus event) {
        events.add(event);
    }

    /**
     * Builds MsgActivity through its full lifecycle and stores it in the one-element array for the
     * caller, then returns the fragment placed in flContent.
     */
    public ArtFragment open(MsgActivity[] host) {
        host[0] = Robolectric.buildActivity(MsgActivity.class).setup().get();
        return (ArtFragment) host[0].getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    @Test
    public void tappingAnArticleRecordsTheViewAndOpensIt() throws Exception {
        String token = loginAs(MOBILE);
        EventBus.getDefault().register(this);
        MsgActivity[] host = new MsgActivity[1];
        ArtFragment art = open(host);
        // The list loads asynchronously, so the test waits for all three articles before tapping
        // the second row.
        await(() -> art.adapter.getData().size() == 3);
        click(row(art.mRecyclerView, 1));
        Intent details = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(MsgDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The second row carries article id 2, which is passed to the details screen as the id
        // extra.
        assertEquals("2", details.getStringExtra("id"));
        await(() -> events.size() == 1);
        // The tap recorded a view of id 2, and viewing ids 1 and 3 through the API covers the
        // rest, so the server must report nothing unread.
        call("misc/objectView", new JSONObject().put("token", token).put("object_id", "1").put("type", 2));
        call("misc/objectView", new JSONObject().put("token", token).put("object_id", "3").put("type", 2));
        assertFalse(call("misc/getUnreadStatus", new JSONObject().put("token", token)).getJSONObject("data").getBoolean("unread_status"));
    }

    @Test
    public void emptyListShowsTheEmptyViewAndRefreshReloads() throws Exception {
        // Every request gets a success reply with an empty list.
        answerAll(200, "{\"code\":10000,\"message\":\"ok\",\"data\":{\"list\":[]}}");
        ArtFragment art = open(new MsgActivity[1]);
        await(() -> art.adapter.hasEmptyView());
        // Clearing fixedRequest lets the wait below detect the new request sent by the refresh.
        fixedRequest = null;
        refresh(art.mSwipeRefreshLayout);
        await(() -> fixedRequest != null && !art.mSwipeRefreshLayout.isRefreshing());
        // The refresh sends an empty JSON object as its body, checked here by its text.
        assertTrue(fixedRequest.contains("{}"));
    }
}
