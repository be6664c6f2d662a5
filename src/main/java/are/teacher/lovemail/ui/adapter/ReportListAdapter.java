/*
 * Binds each report list entry to a two-line row, copying line_one and line_two into their text
 * views as they are. The adapter implements LoadMoreModule so the library's load-more paging is
 * available to it.
 */
package are.teacher.lovemail.ui.adapter;

import androidx.annotation.Nullable;

import are.teacher.lovemail.R;
import are.teacher.lovemail.beans.ReportListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<ReportListBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public ReportListAdapter(@Nullable List<ReportListBean.ListBean> data) {
        super(2131427660, data);
    }


    @Override
    public void convert(BaseViewHolder helper, ReportListBean.ListBean item) {
        // Each setter returns the holder, which lets the two calls chain.
        helper.setText(R.id.tv_line_one,item.getLine_one())
                .setText(R.id.tv_line_two,item.getLine_two());

    }
}
