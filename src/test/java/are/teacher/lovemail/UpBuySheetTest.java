/*
 * Shows UpBuySheetFragment from a minimal FragmentActivity host that counts confirmations. It
 * checks that the prompt colours the share price taken from MaterialInfoBean. Confirm must call
 * the host's onConfirm once and remove the sheet. Closing a second sheet must dismiss it without
 * another confirmation.
 */
package are.teacher.lovemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.FragmentActivity;

import are.teacher.lovemail.beans.MaterialInfoBean;
import are.teacher.lovemail.ui.dialog.UpBuySheetFragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UpBuySheetTest extends TestBase {

    /**
     * No listener is passed to the sheet, so the host activity itself implements
     * OnPayConfirmListener for the sheet to reach.
     */
    public static class Host extends FragmentActivity implements UpBuySheetFragment.OnPayConfirmListener {
        public int confirmed;

        @Override
        public void onConfirm() {
            confirmed++;
        }
    }

    public UpBuySheetFragment show(Host host) {
        MaterialInfoBean info = new Gson().fromJson("{\"list\":{\"share_price\":\"5\"}}", MaterialInfoBean.class);
        UpBuySheetFragment sheet = UpBuySheetFragment.newInstance(info);
        sheet.show(host.getSupportFragmentManager(), "sheet");
        // DialogFragment.show commits asynchronously; idling runs the commit so the sheet's views
        // exist before the caller reads tvStr.
        idle();
        return sheet;
    }

    @Test
    public void showsTheDiscountAndConfirmsThenCloses() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        UpBuySheetFragment sheet = show(host);
        Spanned text = (Spanned) sheet.tvStr.getText();
        assertEquals("你还有5元分享优惠尚未使用\n是否放付款？", text.toString());
        // Only the first colour span is checked, and its range must cover exactly the price text
        // 5.
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("5", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        assertEquals(Color.parseColor("#F9326C"), span.getForegroundColor());

        click(sheet.getView().findViewById(R.id.tvConfirm));
        assertEquals(1, host.confirmed);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("sheet"));

        UpBuySheetFragment again = show(host);
        click(again.getView().findViewById(R.id.tvColse));
        assertEquals(1, host.confirmed);
        // The close click may leave the removal still in progress, so either isRemoving or a
        // missing tag is accepted.
        assertTrue(again.isRemoving() || host.getSupportFragmentManager().findFragmentByTag("sheet") == null);
    }
}
