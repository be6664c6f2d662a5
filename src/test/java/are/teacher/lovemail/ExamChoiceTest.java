/*
 * Tests choosing an exam and then its subjects. TestTypeActivity lists two exams, marks the one
 * saved in the local database, and opens SubjectActivity for a result when a row is tapped.
 * SubjectActivity moves subjects between a selected list and an available list grouped under
 * headers, and it keeps at least one subject selected. On submit it saves the choice locally and
 * on the server, posts a SubjectChangeEvent and finishes.
 */
package are.teacher.lovemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.core.common.event.SubjectChangeEvent;
import app.core.common.util.TokenStore;
import app.db.DaoSession;
import app.helper.DbManager;
import are.teacher.lovemail.beans.SubjectBean;
import are.teacher.lovemail.beans.SubjectListBean;
import are.teacher.lovemail.ui.activity.MainActivity;
import are.teacher.lovemail.ui.activity.login.SubjectActivity;
import are.teacher.lovemail.ui.activity.login.TestTypeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ExamChoiceTest extends TestBase {

    /**
     * Holds SubjectChangeEvents received after a test registers this object on the default
     * EventBus.
     */
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(SubjectChangeEvent event) {
        events.add(event);
    }

    /**
     * The local database session, used to seed saved exams and subjects and to read them back.
     */
    public DaoSession db() {
        return DbManager.getInstance().getDaoSession();
    }

    /**
     * Maps list entries to their ids, with null for header rows, so a whole list including its
     * headers can be compared in one assertion.
     */
    public List<Long> ids(List<SubjectListBean> subjects) {
        List<Long> ids = new ArrayList<>();
        for (SubjectListBean bean : subjects) {
            ids.add(bean.getIsHeader() ? null : bean.getId());
        }
        return ids;
    }

    /**
     * Opens the exam list and taps the first exam, as the user does; returns the started picker intent.
     */
    public ShadowActivity.IntentForResult pickFirstExam(TestTypeActivity types) throws Exception {
        await(() -> types.typeAdapter.getData().size() == 2);
        click(row(types.mRecyclerView, 0));
        return shadowOf(types).getNextStartedActivityForResult();
    }

    @Test
    public void examListMarksTheSavedExamAndOpensItsSubjects() throws Exception {
        // Seeding exam 2 as saved makes the second row start out selected.
        db().getSubjectBeanDao().insert(new SubjectBean(2L, "教师招聘", null, false));
        TestTypeActivity types = Robolectric.buildActivity(TestTypeActivity.class).setup().get();
        await(() -> types.typeAdapter.getData().size() == 2);
        assertFalse(types.typeAdapter.getData().get(0).isSelect());
        assertTrue(types.typeAdapter.getData().get(1).isSelect());

        ShadowActivity.IntentForResult picker = pickFirstExam(types);
        // Tapping the first exam moves the selection to it.
        assertTrue(types.typeAdapter.getData().get(0).isSelect());
        assertFalse(types.typeAdapter.getData().get(1).isSelect());
        assertEquals(SubjectActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker receives the tapped position and the full list of both exams.
        assertEquals(0, picker.intent.getIntExtra("index", -1));
        assertEquals(2, ((List<?>) picker.intent.getSerializableExtra("list")).size());
        // A cancelled picker leaves the exam list open; only RESULT_OK finishes it.
        shadowOf(types).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertFalse(types.isFinishing());
        shadowOf(types).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertTrue(types.isFinishing());
    }

    @Test
    public void subjectsMoveBetweenTheListsAndSubmitSavesThem() throws Exception {
        String token = loginAs(MOBILE);
        EventBus.getDefault().register(this);
        TestTypeActivity types = Robolectric.buildActivity(TestTypeActivity.class).setup().get();
        Intent intent = pickFirstExam(types).intent;
        SubjectActivity a = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        // The first exam starts with five subjects selected and two entries available, so the
        // empty hint is hidden.
        assertEquals(5, a.selectedAdapter.getData().size());
        assertEquals(2, a.availableAdapter.getData().size());
        assertEquals(View.GONE, a.tvEmpty.getVisibility());

        // Tapping the first available row moves nothing, as the unchanged count shows.
        click(row(a.mAddRecyclerView, 0));
        assertEquals(2, a.availableAdapter.getData().size());
        click(row(a.mRecyclerView, 0));
        click(row(a.mRecyclerView, 1));
        // Subjects moved out are placed under their section headers: two headers, each followed by
        // one subject.
        assertEquals(Arrays.asList(null, 11L, null, 13L), ids(a.availableAdapter.getData()));
        // Row 3 is subject 13, which moves back to the selected list.
        click(row(a.mAddRecyclerView, 3));
        // Four subjects are selected at this point. Three taps move subjects out, and the fourth
        // is refused with a toast, leaving only 13.
        for (int i = 0; i < 4; i++) {
            click(row(a.mRecyclerView, 0));
        }
        assertEquals(Arrays.asList(13L), ids(a.selectedAdapter.getData()));
        assertEquals("至少保留一个科目", ShadowToast.getTextOfLatestToast());

        // Submitting finishes with RESULT_OK, opens the main screen and posts exactly one change
        // event, and the local subject list becomes just 13.
        click(a.superSubmit);
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, events.size());
        assertEquals(Arrays.asList(13L), ids(db().getSubjectListBeanDao().loadAll()));
        // The locally saved exam is now id 1, the first exam in the list.
        assertEquals(Long.valueOf(1), db().getSubjectBeanDao().loadAll().get(0).getId());
        // The earlier token is put back before a fresh code login. That login returns the subject
        // list stored on the server, whose first id must be 13.
        TokenStore.save("token", token);
        call("user/sendCode", new JSONObject().put("mobile", MOBILE));
        JSONArray saved = call("user/login", new JSONObject().put("mobile", MOBILE).put("code", server.lastCode(MOBILE)))
                .getJSONObject("data").getJSONObject("user_info").getJSONArray("subject_list");
        assertEquals(13, saved.getJSONObject(0).getInt("id"));
    }

    @Test
    public void withoutExtrasItSplitsTheListBySavedSubjects() throws Exception {
        loginAs(MOBILE);
        // With no intent extras, the screen works from the saved exam and the saved subject 23.
        db().getSubjectBeanDao().insert(new SubjectBean(2L, "教师招聘", null, true));
        db().getSubjectListBeanDao().insert(new SubjectListBean(23L, "语文", true, false, "学科专业"));
        SubjectActivity a = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        await(() -> !a.availableAdapter.getData().isEmpty());
        assertEquals(Arrays.asList(23L), ids(a.selectedAdapter.getData()));
        List<Long> available = ids(a.availableAdapter.getData());
        // The already-saved subject 23 is left out of the available list, and the other subjects
        // appear under their headers.
        assertEquals(Arrays.asList(null, 21L, 22L, null, 24L), available);

        click(a.superSubmit);
        await(a::isFinishing);
        // Without extras, submit still finishes with RESULT_OK but starts no further screen.
        assertNull(nextStarted());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void withNothingSavedOnlyTheEmptyHintShows() throws Exception {
        // With no saved exam or subjects, the empty hint shows and submit does not finish the
        // screen.
        SubjectActivity a = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        await(() -> a.tvEmpty.getVisibility() == View.VISIBLE);
        assertTrue(a.selectedAdapter.getData().isEmpty());
        click(a.superSubmit);
        assertFalse(a.isFinishing());
    }
}
