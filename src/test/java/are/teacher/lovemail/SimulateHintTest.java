/*
 * Drives SimulateHintActivity under Robolectric against the per-test ApiServer from TestBase. One
 * test opens mock paper 1 and waits for its scoring details to load. It then checks that starting
 * the paper launches EmptyActivity for a result with a SimulateExam type, and that the screen
 * finishes once that result comes back OK. The other test opens id 99 and waits for the error
 * toast the screen is expected to show.
 */
package are.teacher.lovemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import are.teacher.lovemail.beans.ExamType;
import are.teacher.lovemail.beans.HistoryExamBean;
import are.teacher.lovemail.ui.activity.exam.test.EmptyActivity;
import are.teacher.lovemail.ui.activity.simulate.SimulateHintActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SimulateHintTest extends TestBase {

    public SimulateHintActivity start(int mockId) {
        // The bean is built through Gson and carries only id and title. subject_id 11 is expected
        // back later as the exam type's subject_id, and the id as its id.
        HistoryExamBean.ListBean bean = new Gson().fromJson("{\"id\":" + mockId + ",\"title\":\"模拟卷\"}", HistoryExamBean.ListBean.class);
        Intent intent = new Intent(app, SimulateHintActivity.class).putExtra("bean", bean).putExtra("subject_id", 11);
        return Robolectric.buildActivity(SimulateHintActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheMockAndStartsIt() throws Exception {
        SimulateHintActivity a = start(1);
        assertEquals("模拟卷", a.tvTitle.getText().toString());
        assertEquals("试题详情", a.mTitle.getText().toString());
        // Title texts come straight from the intent, but the scores arrive from the server on
        // OkHttp's thread. So the test waits until the total is filled before checking any figure.
        await(() -> a.tvScoreTotal.length() > 0);
        assertEquals("150", a.tvScoreTotal.getText().toString());
        assertEquals("120分钟", a.tvRecommendTime.getText().toString());
        assertEquals("单项选择题", a.tvQuestionTypeText1.getText().toString());
        assertEquals("2", a.tvEachQuestionScore1.getText().toString());
        assertEquals("29", a.tvQuestionCount1.getText().toString());
        assertEquals("材料分析题", a.tvQuestionTypeText2.getText().toString());
        assertEquals("14", a.tvEachQuestionScore2.getText().toString());
        assertEquals("42", a.tvQuestionCount2.getText().toString());

        click(a.superStart);
        // The start click is checked through Robolectric's record of startActivityForResult, so no
        // exam screen actually runs.
        ShadowActivity.IntentForResult exam = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EmptyActivity.class.getName(), exam.intent.getComponent().getClassName());
        ExamType type = (ExamType) exam.intent.getSerializableExtra("enum");
        assertEquals(ExamType.SimulateExam, type);
        assertEquals("模拟考试", type.name);
        assertEquals(11, type.subject_id);
        assertEquals(1, type.id);
        // Feeding RESULT_OK back for the recorded intent is what should make the hint screen
        // finish itself.
        shadowOf(a).receiveResult(exam.intent, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownMockShowsTheError() throws Exception {
        start(99);
        // start's activity is not needed here. await fails with "timed out" if this toast has not
        // shown within about five seconds.
        await(() -> "模拟考试不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
