/*
 * Binds daily sheet entries as numbered cells in a compact layout, marking each by whether its
 * source data carries a non-empty isSelect value. Each convert call numbers the cell from 1. It
 * then swaps the drawable background of tv_start_down and its text colour according to day or
 * night mode and that selection state.
 */
package are.teacher.lovemail.ui.adapter;

import androidx.annotation.Nullable;

import app.common.base.util.ThemeHelper;
import are.teacher.lovemail.R;
import are.teacher.lovemail.beans.DailyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SheetChildAdapter extends BaseQuickAdapter<DailyBean.ListBean, BaseViewHolder> implements LoadMoreModule {


    public SheetChildAdapter(@Nullable List<DailyBean.ListBean> data, boolean selectMode) {
        super(2131427670, data);

    }


    @Override
    public void convert(BaseViewHolder helper, DailyBean.ListBean item) {
        ThemeHelper themeHelper = new ThemeHelper(getContext());
        DailyBean.ListBean.SourceDataBean dataBean = item.getSource_data();

        helper.setText(R.id.tv_start_down, (helper.getAbsoluteAdapterPosition()+1)+"");

        if (themeHelper.isDayMode()){
            // Selected cells use one background drawable in both themes, and only unselected cells
            // get a theme-specific one.
            if (dataBean.getIsSelect()!=null&&!dataBean.getIsSelect().isEmpty()){
                helper.setBackgroundResource(R.id.tv_start_down, 2131166169);
                helper.setTextColor(R.id.tv_start_down, getContext().getResources().getColor(2131034524));
            }else {
                helper.setBackgroundResource(R.id.tv_start_down, 2131166224);
                helper.setTextColor(R.id.tv_start_down, getContext().getResources().getColor(2131034180));
            }
        }else {
            if (dataBean.getIsSelect()!=null&&!dataBean.getIsSelect().isEmpty()){
                helper.setBackgroundResource(R.id.tv_start_down, 2131166169);
            }else {
                helper.setBackgroundResource(R.id.tv_start_down, 2131166223);
            }
            // In night mode selected and unselected cells share the same number colour.
            helper.setTextColor(R.id.tv_start_down, getContext().getResources().getColor(2131034524));
        }
    }
}
