/*
 * Opens MainActivity after a real login and checks its bottom tabs, the data tab and the mine tab
 * against the ApiServer inherited from TestBase. start saves the chosen subjects on the server,
 * copies the login's subject_list into the local table and only then builds MainActivity, because
 * the tabs read their subjects from that table. The data tab has two indicators: one for subjects
 * and one for the available or purchased list. ids() turns its adapter contents into short strings
 * such as "101+ 102+" for comparison. Server-side changes such as recordPurchase and setVipLevel
 * show up only after a refresh, an EventBus event or a tab switch. await waits for those reloads,
 * while settle is used where the expected outcome is that nothing changes.
 */
package are.teacher.lovemail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.common.event.SubjectChangeEvent;
import app.helper.DbManager;
import are.teacher.lovemail.beans.*;
import are.teacher.lovemail.eventbean.WeiXin;
import are.teacher.lovemail.greendao.db.SubjectListBeanDao;
import are.teacher.lovemail.ui.activity.*;
import are.teacher.lovemail.ui.activity.login.*;
import are.teacher.lovemail.ui.activity.order.OrderPayActivity;
import are.teacher.lovemail.ui.adapter.MaterialAdapter;
import are.teacher.lovemail.ui.fragment.*;

import com.google.gson.Gson;

import java.util.*;
import java.util.stream.Collectors;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.json.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainTabsTest extends TestBase {

    /**
     * Set by start and read by every test; each test builds its own.
     */
    MainActivity main;
    /**
     * Token from loginAs, reused for direct server calls such as marking messages viewed.
     */
    String token;

    // Saves exam-1 subjects on the server, stores a login's subject_list as LoginActivity does, opens main.
    void start(Integer... subjects) throws Exception {
        token = loginAs(MOBILE);
        call("user/setExamAndSubject", new JSONObject().put("token", token).put("exam_id", 1).put("subject_id_list", new JSONArray(subjects)));
        call("user/sendCode", new JSONObject().put("mobile", MOBILE));
        // user_info carries subject_list as a JSON string, so it is parsed a second time with
        // Gson.
        String list = call("user/login", new JSONObject().put("mobile", MOBILE).put("code", server.lastCode(MOBILE)))
                .getJSONObject("data").getJSONObject("user_info").getString("subject_list");
        // insertOrReplace lets a repeated id overwrite its row instead of failing.
        dao().insertOrReplaceInTx(new Gson().fromJson(list, SubjectListBean[].class));
        // Built last, because MainActivity reads the subjects already stored; with none it opens
        // TestTypeActivity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static SubjectListBeanDao dao() {
        return DbManager.getInstance().getDaoSession().getSubjectListBeanDao();
    }

    <T extends Fragment> T frag(Class<T> type) {
        // Takes the first attached fragment of that type; get throws NoSuchElementException when
        // none is attached.
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    <T extends View> T data(int id) {
        // requireView throws if DataFragment has no view yet, so this is valid only after setup.
        return frag(DataFragment.class).requireView().findViewById(id);
    }

    /**
     * Collects pager titles depth-first in layout order, so index 0 is the first title shown.
     */
    static List<TextView> titles(View v, List<TextView> out) {
        if (v instanceof SimplePagerTitleView) out.add((TextView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) titles(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    MaterialAdapter materials() {
        return (MaterialAdapter) this.<RecyclerView>data(R.id.recyclerView).getAdapter();
    }

    // The shown materials as "id+" (get button shown) or "id-".
    String ids() {
        return materials().getData().stream().map(m -> m.getId() + (m.isVisible() ? "+" : "-")).collect(Collectors.joining(" "));
    }

    /**
     * After the sleep, idle() is called so that work posted by finished requests runs; no
     * condition can be awaited when the result should be unchanged.
     */
    static void settle() throws InterruptedException {
        Thread.sleep(300);
        idle();
    }

    static void assertStarted(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /**
     * The mine assertions read userInfo, so this waits until the fragment has loaded it.
     */
    CenterFragment center() throws InterruptedException {
        CenterFragment c = frag(CenterFragment.class);
        await(() -> c.userInfo != null);
        return c;
    }

    /**
     * Robolectric records the resource a drawable was created from, which tells which icon an
     * ImageView shows.
     */
    static int res(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bottomTabsSwitchThePager() throws Exception {
        start(11);
        // Visiting the tabs out of order shows that the pager follows each click rather than
        // keeping an earlier index.
        for (int i : new int[]{3, 1, 2, 0}) {
            click(main.tab.getChildAt(i));
            assertEquals(i, main.viewPager.getCurrentItem());
        }
    }

    @Test
    public void becomeVipOpensVipForNonMemberAndHomeTabForMember() throws Exception {
        start(11);
        CenterFragment c = center();
        click(main.tab.getChildAt(3));
        click(c.requireView().findViewById(R.id.llBecomeVip));
        // At level 0 the row starts VipActivity and the pager stays on tab 3.
        assertStarted(VipActivity.class, nextStarted());
        assertEquals(3, main.viewPager.getCurrentItem());
        server.setVipLevel(MOBILE, 1, "2030-01-01");
        refresh(c.mSwipeRefreshLayout);
        await(() -> c.userInfo.getVip_info().getLevel() == 1);
        click(c.requireView().findViewById(R.id.llBecomeVip));
        // At level 1 the same row switches to tab 0 and starts nothing.
        assertEquals(0, main.viewPager.getCurrentItem());
        assertNull(nextStarted());
    }

    @Test
    public void backTwiceWithinASecondFinishesOnceOnlyPrompts() throws Exception {
        start(11);
        main.onBackPressed();
        // More than a second after the first press, so the next press counts as a first press
        // again and only prompts.
        Thread.sleep(1100);
        ShadowToast.reset();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("请再确认一次", ShadowToast.getTextOfLatestToast());
        // This press comes within a second of the previous one, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dataTabShowsOneTitlePerSubjectAndItsMaterials() throws Exception {
        start(11, 12, 15);
        List<TextView> titles = titles(data(R.id.subject_magic_indicator), new ArrayList<>());
        assertEquals("[综合素质, 教育教学知识与能力, 学科知识与教学能力]", titles.stream().map(TextView::getText).collect(Collectors.toList()).toString());
        // Subject 11 lists materials 101 and 102, both still obtainable.
        await(() -> ids().equals("101+ 102+"));
        assertEquals(View.VISIBLE, row(data(R.id.recyclerView), 0).findViewById(R.id.tvGet).getVisibility());
        click(titles.get(1));
        await(() -> ids().equals("103+"));
        click(titles.get(2));
        // Subject 15 has no materials, so the adapter's empty layout shows R.string.empty.
        await(() -> materials().getData().isEmpty());
        assertEquals(app.getString(R.string.empty), ((TextView) materials().getEmptyLayout().getChildAt(0)).getText().toString());
        // a subject change drops the other list's cache: available after purchased shows the new subject
        server.recordPurchase(MOBILE, "101");
        // Back on subject 11 the available list is unchanged; the purchase shows only under the
        // purchased title.
        click(titles.get(0));
        await(() -> ids().equals("101+ 102+"));
        click(titles(data(R.id.title_magic_indicator), new ArrayList<>()).get(1));
        await(() -> ids().equals("101-"));
        // With purchased selected, changing subject fetches that subject's purchases, and there
        // are none for it.
        click(titles.get(1));
        await(() -> materials().getData().isEmpty());
        click(titles(data(R.id.title_magic_indicator), new ArrayList<>()).get(0));
        await(() -> ids().equals("103+"));
    }

    @Test
    public void purchasedTitleShowsPurchasesCachedUntilRefresh() throws Exception {
        start(11);
        server.recordPurchase(MOBILE, "101");
        await(() -> ids().equals("101+ 102+"));
        List<TextView> titles = titles(data(R.id.title_magic_indicator), new ArrayList<>());
        click(titles.get(1));
        await(() -> ids().equals("101-"));
        assertEquals(View.GONE, row(data(R.id.recyclerView), 0).findViewById(R.id.tvGet).getVisibility());
        server.recordPurchase(MOBILE, "102");
        click(titles.get(0));
        assertEquals("101+ 102+", ids());
        click(titles.get(1));
        // The expected result is no change, so settle replaces await: the cached purchased list
        // still shows only 101.
        settle();
        assertEquals("101-", ids());
        // Pull-to-refresh fetches the list again, so 102 appears and the spinner stops.
        refresh((SwipeRefreshLayout) data(R.id.swipeRefreshLayout));
        await(() -> ids().equals("101- 102-"));
        assertFalse(((SwipeRefreshLayout) data(R.id.swipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void materialTapOpensItsInfoAndMenuOpensSubjects() throws Exception {
        start(11);
        await(() -> ids().equals("101+ 102+"));
        // Row 1 is material 102, and its id is passed as the "id" extra.
        row(data(R.id.recyclerView), 1).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertStarted(MaterialInfoActivity.class, info);
        assertEquals("102", info.getStringExtra("id"));
        click(data(R.id.iv_menu));
        assertStarted(SubjectActivity.class, nextStarted());
    }

    @Test
    public void subjectChangeEventReloadsTitlesFromTheDatabase() throws Exception {
        start(11, 12);
        click(titles(data(R.id.subject_magic_indicator), new ArrayList<>()).get(1));
        await(() -> ids().equals("103+"));
        // The database changes alone do nothing on screen until the event is posted.
        dao().deleteByKey(12L);
        dao().insert(new SubjectListBean(13L, "中学综合", false, false, "中学"));
        EventBus.getDefault().post(new SubjectChangeEvent());
        // Read right after posting with no wait, so the event must rebuild the titles on the same
        // thread.
        List<TextView> titles = titles(data(R.id.subject_magic_indicator), new ArrayList<>());
        assertEquals(2, titles.size());
        assertEquals("中学综合", titles.get(1).getText().toString());
        // The rebuild selects the first subject again, so its materials show.
        await(() -> ids().equals("101+ 102+"));
        click(titles.get(1));
        await(() -> ids().equals("104+"));
        // with the purchased title selected, a change reloads the purchased list
        server.recordPurchase(MOBILE, "101");
        click(titles(data(R.id.title_magic_indicator), new ArrayList<>()).get(1));
        await(() -> materials().getData().isEmpty());
        // Subject 13 has no purchases. After the event the first subject, 11, is selected again,
        // and because the purchased title stays selected its purchased list, 101, is loaded.
        EventBus.getDefault().post(new SubjectChangeEvent());
        await(() -> ids().equals("101-"));
    }

    @Test
    public void noSavedSubjectsOpensTestType() throws Exception {
        start();
        assertStarted(TestTypeActivity.class, nextStarted());
    }

    @Test
    public void mineTabShowsMaskedMobileAndMembership() throws Exception {
        start(11);
        CenterFragment c = center();
        // Only the first three and last four digits of MOBILE are shown.
        assertEquals("138****5678", c.tvId.getText().toString());
        assertEquals("激活VIP获取更多特权", c.tvValidityTime.getText().toString());
        assertEquals(View.GONE, c.ivVip.getVisibility());
    }

    @Test
    public void memberLineReloadsOnRefreshAndOnWechatCodeThree() throws Exception {
        // Set before start, so the first load already sees a member.
        server.setVipLevel(MOBILE, 1, "2030-01-01");
        start(11);
        CenterFragment c = center();
        assertEquals("会员有效期截至：2030-01-01", c.tvValidityTime.getText().toString());
        // Level 1 shows the vip icon; level 2 below shows suvip.
        assertEquals(R.drawable.vip, res(c.ivVip));
        assertEquals(View.VISIBLE, c.ivVip.getVisibility());
        server.setVipLevel(MOBILE, 2, "2031-06-30");
        refresh(c.mSwipeRefreshLayout);
        await(() -> c.tvValidityTime.getText().toString().equals("会员有效期截至：2031-06-30"));
        assertEquals(R.drawable.suvip, res(c.ivVip));
        server.setVipLevel(MOBILE, 0, "");
        // Neither of these two posts reloads the member line: after settle the icon is still
        // visible, although the server's level is now 0.
        EventBus.getDefault().post(new WeiXin(3, 1, ""));
        EventBus.getDefault().post(new WeiXin(2, 0, ""));
        settle();
        assertEquals(View.VISIBLE, c.ivVip.getVisibility());
        // This event does reload it, and level 0 hides the icon.
        EventBus.getDefault().post(new WeiXin(3, 0, ""));
        await(() -> c.tvValidityTime.getText().toString().equals("激活VIP获取更多特权"));
        assertEquals(View.GONE, c.ivVip.getVisibility());
    }

    @Test
    public void messageIconFollowsUnreadStatusOnMsgStatusEvent() throws Exception {
        start(11);
        CenterFragment c = center();
        await(() -> res(c.ivMsg) == R.drawable.idx_msg_unread);
        for (String id : new String[]{"1", "2", "3"}) {
            // Marks messages 1 to 3 as viewed on the server; the icon changes only when MsgStatus
            // is posted below.
            call("misc/objectView", new JSONObject().put("token", token).put("object_id", id).put("type", 2));
        }
        EventBus.getDefault().post(new MsgStatus());
        await(() -> res(c.ivMsg) == R.drawable.idx_msg);
    }

    @Test
    public void mineRowsOpenTheirScreensAndTheQrDialog() throws Exception {
        start(11);
        CenterFragment c = center();
        // rows[i] must open screens[i], so the two arrays stay the same length and in the same
        // order.
        int[] rows = {R.id.llMsg, R.id.llMember, R.id.llReportRec, R.id.llArticle, R.id.llAlarm, R.id.llHelp, R.id.llAbout};
        Class<?>[] screens = {MsgActivity.class, OrderPayActivity.class, ReportRecordActivity.class, CollectActivity.class,
                AlarmRemindActivity.class, HelpActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(c.requireView().findViewById(rows[i]));
            assertStarted(screens[i], nextStarted());
        }
        // The membership label opens VipActivity with type 1, unlike llBecomeVip.
        click(c.requireView().findViewById(R.id.tvMember));
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertStarted(VipActivity.class, vip);
        assertEquals(1, vip.getIntExtra("type", 0));
        click(c.ivConsultant);
        // The QR dialog is a child fragment tagged "qr"; after ivClose it is removed, so the
        // lookup returns null.
        DialogFragment qr = (DialogFragment) c.getChildFragmentManager().findFragmentByTag("qr");
        assertTrue(qr.getDialog().isShowing());
        click(qr.requireView().findViewById(R.id.ivClose));
        assertNull(c.getChildFragmentManager().findFragmentByTag("qr"));
    }
}
