/*
 * Binds the app's RecyclerView adapters to beans built from JSON and reads back each row's texts,
 * visibility, colours and drawable resources. Sheet adapters are checked in day and night
 * configuration. cells expects ShadowLayout rows and reads their paints; childCells checks the
 * plain text cells of SheetChildAdapter. order binds ConsultOrderAdapter onto a hand-made row to
 * check the refund button and status against order age and refund status.
 */
package are.teacher.lovemail.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.*;
import are.teacher.lovemail.R;
import are.teacher.lovemail.TestBase;
import are.teacher.lovemail.beans.*;
import are.teacher.lovemail.widget.shadow.ShadowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import java.util.*;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class AdaptersTest extends TestBase {
    /**
     * These are full ARGB ints because they are compared with Paint and text colours, so the alpha
     * byte must match too.
     */
    static final int WHITE = 0xFFFFFFFF, NORMAL = 0xFF333333, RED = 0xFFFF5A5A, SHADOW = 0x22000000;
    /**
     * Gson's fromJson parses leniently, which accepts the unquoted keys and single quotes. SHEET
     * has one item with isSelect 'A', one without isSelect and one with an empty isSelect. CARDS
     * has results 1, 2 and 0.
     */
    static final String SHEET = "[{source_data:{isSelect:'A'}},{source_data:{}},{source_data:{isSelect:''}}]", CARDS = "[{result:1},{result:2},{result:0}]";

    static <T> List<T> json(String array, Class<T[]> type) {
        // Copied into an ArrayList because Arrays.asList is fixed-size, so the list given to an
        // adapter can grow or shrink.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(array, type)));
    }

    RecyclerView list(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new LinearLayoutManager(app));
        rv.setAdapter(adapter);
        return rv;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int res(View v) {
        // Robolectric records the resource id each drawable was created from. ImageViews are read
        // through their drawable and other views through their background.
        return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
    }

    // per row: background, shadow and number colour
    void cells(BaseQuickAdapter<?, ?> adapter, int... colours) {
        RecyclerView rv = list(adapter);
        // colours holds three values per row, so its length divided by three sets how many rows
        // are checked. Nine values check three rows; six, as in the night sheet tests, check only
        // the first two.
        for (int i = 0; i < colours.length / 3; i++) {
            ShadowLayout cell = (ShadowLayout) row(rv, i);
            TextView number = cell.findViewById(R.id.tv_start_down);
            // Each row must also show its one-based position as the number.
            assertEquals(String.valueOf(i + 1), number.getText().toString());
            assertEquals(colours[3 * i], cell.backgroundPaint.getColor());
            assertEquals(colours[3 * i + 1], cell.shadowPaint.getColor());
            assertEquals(colours[3 * i + 2], number.getCurrentTextColor());
        }
    }

    // per row: background drawable and number colour
    void childCells(int... resAndColour) {
        // Always SHEET in select mode, so the answered first cell is expected to look different
        // from the other two.
        RecyclerView rv = list(new SheetChildAdapter(json(SHEET, DailyBean.ListBean[].class), true));
        for (int i = 0; i < 3; i++) {
            TextView cell = (TextView) row(rv, i);
            assertEquals(String.valueOf(i + 1), cell.getText().toString());
            assertEquals(resAndColour[2 * i], res(cell));
            assertEquals(resAndColour[2 * i + 1], cell.getCurrentTextColor());
        }
    }

    ReportSheetAdapter sheet(boolean selectMode) {
        return new ReportSheetAdapter(json(SHEET, DailyBean.ListBean[].class), selectMode);
    }

    @Test
    public void textRowsShowTheirItems() {
        View report = row(list(new ReportListAdapter(json("[{line_one:'一',line_two:'二'}]", ReportListBean.ListBean[].class))), 0);
        assertEquals("一二", text(report, R.id.tv_line_one) + text(report, R.id.tv_line_two));
        View collect = row(list(new CollectAdapter(json("[{create_time:'5-01',source_data:{content:'<b>x</b>'}}]",
                DailyBean.ListBean[].class))), 0);
        assertEquals("x 5-01", text(collect, R.id.tvContent) + " " + text(collect, R.id.tvDate));
        View art = row(list(new ArtAdapter(json("[{title:'文章',create_time:'5-02'}]", ArtBean.ListBean[].class))), 0);
        assertEquals("文章 5-02", text(art, R.id.tvTitle) + " " + text(art, 0x7f0802e6));
        RecyclerView materials = list(new MaterialAdapter(json("[{title:'真题',visible:true},{}]", MaterialBean.ListBean[].class)));
        assertEquals("真题", text(row(materials, 0), R.id.tvTitle));
        assertEquals(View.VISIBLE, row(materials, 0).findViewById(R.id.tvGet).getVisibility());
        assertEquals(View.GONE, row(materials, 1).findViewById(R.id.tvGet).getVisibility());
    }

    @Test
    public void sheetCellsByDay() {
        // In select mode the answered first item takes one colour set, and the two unanswered
        // items share another, the empty isSelect behaving like a missing one. With select mode
        // off, the first row's number turns white on red.
        cells(sheet(true), 0xFFFFEDED, 0x42FA605E, RED, 0xFFDDFBFF, 0x5264CAD8, 0xFF56C2D0, 0xFFDDFBFF, 0x5264CAD8, 0xFF56C2D0);
        cells(sheet(false), RED, SHADOW, WHITE, 0xFFE4E7EF, SHADOW, NORMAL, 0xFFE4E7EF, SHADOW, NORMAL);
        // Results 1, 2 and 0 each give their own look; result 0 has a shadow colour equal to its
        // background.
        cells(new ReportDetailsSheetAdapter(json(CARDS, ReportDetails.InfoBean.CardBean[].class)), 0xFFDDFBFF, 0x5264CAD8, 0xFF56C2D0, 0xFFFFEDED, 0x42FA605E, RED, 0xFFF5F6FA, 0xFFF5F6FA, 0xFFBFBFBF);
        childCells(R.drawable.sheet_selected, WHITE, R.drawable.sheet_day, NORMAL, R.drawable.sheet_day, NORMAL);
    }

    @Test
    @Config(qualifiers = "night")
    public void sheetCellsByNight() {
        cells(sheet(true), 0xFFB24241, 0, WHITE, 0xFF47848C, 0, WHITE);
        cells(sheet(false), RED, SHADOW, WHITE, 0xFF505050, SHADOW, WHITE);
        cells(new ReportDetailsSheetAdapter(json(CARDS, ReportDetails.InfoBean.CardBean[].class)), 0xFF47848C, 0, WHITE, 0xFFB24241, 0, WHITE, 0xFF505050, 0, WHITE);
        childCells(R.drawable.sheet_selected, WHITE, R.drawable.sheet_night, WHITE, R.drawable.sheet_night, WHITE);
    }

    /**
     * checkImage is false for SubjectTypeAdapter rows, which are checked by text colour and chip
     * background only.
     */
    static void subject(View row, String name, boolean selected, boolean checkImage) {
        assertEquals(name, text(row, R.id.tv_subject_name));
        assertEquals(selected ? 0xFF2182FF : NORMAL, ((TextView) row.findViewById(R.id.tv_subject_name)).getCurrentTextColor());
        assertEquals(selected ? R.drawable.subject_chip_selected : R.drawable.subject_chip, res(row.findViewById(R.id.ll_bg_color)));
        if (checkImage) {
            assertEquals(selected ? R.drawable.check_on : R.drawable.check_off, res(row.findViewById(R.id.iv_cheek_date)));
        }
    }

    @Test
    public void subjectRowsShowTheirSelection() {
        RecyclerView subjects = list(new SubjectAdapter(json("[{name:'语文',isSelect:true},{name:'数学'}]", SubjectListBean[].class)));
        subject(row(subjects, 0), "语文", true, true);
        subject(row(subjects, 1), "数学", false, true);
        RecyclerView types = list(new SubjectTypeAdapter(json("[{name:'教资',isSelect:true},{name:'考研'}]", SubjectBean[].class)));
        subject(row(types, 0), "教资", true, false);
        subject(row(types, 1), "考研", false, false);
        // Built with an item layout and a group header layout. The entry with isHeader true is
        // expected as a header row showing class_name.
        SubjectQuickAdapter sections = new SubjectQuickAdapter(R.layout.item_subject_add, R.layout.item_subject_group);
        sections.setList(json("[{isHeader:true,class_name:'中学'},{id:1,name:'英语'}]", SubjectListBean[].class));
        RecyclerView grouped = list(sections);
        assertEquals("中学", text(row(grouped, 0), R.id.tv_sub_name));
        subject(row(grouped, 1), "英语", false, true);
    }

    @Test
    public void vipMealImageByLevel() {
        RecyclerView rv = list(new VipMealAdapter(json("[{level:1},{level:0}]", VipBean.ListBean[].class)));
        // Level 1 gets vip_meal_one and level 0 gets vip_meal_other.
        assertEquals(R.drawable.vip_meal_one, res(row(rv, 0)));
        assertEquals(R.drawable.vip_meal_other, res(row(rv, 1)));
    }

    // the bound row's texts, "-" for a gone view
    String order(long hoursAgo, int status, String reason) {
        // The row is built by hand with a TextView for each id the adapter binds. Each is preset
        // to 退款, so btnRefund, when left visible, reads 退款 in the expected strings.
        LinearLayout row = new LinearLayout(app);
        int[] ids = {R.id.tvRoomName, R.id.tvOrder, R.id.tvTime, R.id.tvPrice, R.id.tvReason, R.id.btnRefund, R.id.tvStatus};
        for (int id : ids) {
            TextView child = new TextView(app);
            child.setId(id);
            child.setText("退款");
            row.addView(child);
        }
        ConsultOrderBean bean = new Gson().fromJson("{name:'室',order_sn:'SN',updatetime:'5-03',amount:'9.9'}", ConsultOrderBean.class);
        // created_time is in seconds. Setting it hoursAgo hours before now puts 47 hours inside
        // the refund window and 49 hours outside it.
        bean.created_time = System.currentTimeMillis() / 1000 - hoursAgo * 3600;
        bean.refund_status = status;
        bean.refund_denial_reason = reason;
        // convert is called directly on a BaseViewHolder wrapping the row, with no RecyclerView
        // involved.
        new ConsultOrderAdapter() { }.convert(new BaseViewHolder(row), bean);
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            // Only VISIBLE counts as shown, so an invisible view also prints "-".
            shown.append(row.findViewById(id).getVisibility() == View.VISIBLE ? text(row, id) : "-").append(' ');
        }
        return shown.toString().trim();
    }

    @Test
    public void ordersOfferRefundWithin48HoursAndShowTheirStatus() {
        // Worked cases: status 0 at 47 hours shows the refund button and 交易成功, and at 49 hours
        // hides it. A null or empty reason hides tvReason. Status 98 shows the reason 超时 with
        // 退款失败, and statuses 1 and 99 hide both the reason and the button.
        assertEquals("室 SN 5-03 9.9 - 退款 交易成功", order(47, 0, null));
        assertEquals("室 SN 5-03 9.9 - - 交易成功", order(49, 0, ""));
        assertEquals("室 SN 5-03 9.9 超时 - 退款失败", order(1, 98, "超时"));
        assertEquals("室 SN 5-03 9.9 - - 退款审核中", order(1, 1, null));
        assertEquals("室 SN 5-03 9.9 - - 退款完成", order(1, 99, null));
    }
}
