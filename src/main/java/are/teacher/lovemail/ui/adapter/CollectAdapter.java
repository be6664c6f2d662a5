/*
 * Binds each DailyBean.ListBean to an item_recycler_collect row, showing its source content and
 * creation time.
 */
package are.teacher.lovemail.ui.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import are.teacher.lovemail.R;
import are.teacher.lovemail.beans.DailyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<DailyBean.ListBean, BaseViewHolder> {

    public CollectAdapter(@Nullable List<DailyBean.ListBean> data) {
        super(R.layout.item_recycler_collect, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DailyBean.ListBean item) {
        // Html.fromHtml renders the HTML markup in the content as styled text instead of showing
        // the raw tags.
        helper.setText(R.id.tvContent, Html.fromHtml(item.getSource_data().getContent()))
                .setText(R.id.tvDate, item.getCreate_time());
    }
}
