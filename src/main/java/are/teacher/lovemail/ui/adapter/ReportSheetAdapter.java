/*
 * Draws the daily answer sheet as numbered tiles whose look depends on the selectMode flag, the
 * theme, and whether the entry's source data has a non-empty isSelect value. Each convert call
 * reads source_data and writes the position counted from 1 into tv_start_down. It then walks a
 * three-level branch to set the tile background, the shadow in select mode, and the number colour.
 * selectMode is read at bind time, so changing it affects only rows bound later unless the adapter
 * is refreshed.
 */
package are.teacher.lovemail.ui.adapter;

import android.content.res.Resources;
import android.graphics.Color;

import androidx.annotation.Nullable;

import app.common.base.util.ThemeHelper;
import are.teacher.lovemail.R;
import are.teacher.lovemail.beans.DailyBean;
import are.teacher.lovemail.widget.shadow.ShadowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ReportSheetAdapter extends BaseQuickAdapter<DailyBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * True uses the hex-colour palette with shadows, and false uses the colour-resource palette.
     */
    public boolean selectMode;


    public ReportSheetAdapter(@Nullable List<DailyBean.ListBean> data, boolean selectMode) {
        super(2131427664, data);
        this.selectMode=selectMode;
        addChildClickViewIds(R.id.sl_bg);

    }


    @Override
    public void convert(BaseViewHolder helper, DailyBean.ListBean bean) {
        // source_data must be non-null, because every branch below dereferences it.
        DailyBean.ListBean.SourceDataBean dataBean = bean.getSource_data();
        Resources resources = getContext().getResources();
        ThemeHelper themeHelper = new ThemeHelper(getContext());

        ShadowLayout sheetSl = helper.getView(R.id.sl_bg);
        helper.setText(R.id.tv_start_down, (helper.getAbsoluteAdapterPosition()+1)+"");

        if (selectMode){
            if (themeHelper.isDayMode()){
                // A null or empty isSelect counts as unselected, and any other value counts as
                // selected.
                if (dataBean.getIsSelect()!=null&&!dataBean.getIsSelect().isEmpty()){
                    sheetSl.setLayoutBackground(Color.parseColor("#FFEDED"));
                    sheetSl.setShadowColor(Color.parseColor("#42fa605e"));
                    helper.setTextColor(R.id.tv_start_down, Color.parseColor("#FF5A5A"));
                }else {
                    sheetSl.setLayoutBackground(Color.parseColor("#DDFBFF"));
                    sheetSl.setShadowColor(Color.parseColor("#5264cad8"));
                    helper.setTextColor(R.id.tv_start_down, Color.parseColor("#56C2D0"));
                }
            }else {
                if (dataBean.getIsSelect()!=null&&!dataBean.getIsSelect().isEmpty()){
                    sheetSl.setLayoutBackground(Color.parseColor("#B24241"));
                }else {
                    sheetSl.setLayoutBackground(Color.parseColor("#47848C"));
                }
                // In select mode at night the shadow is always transparent, whatever the
                // selection.
                sheetSl.setShadowColor(Color.parseColor("#00000000"));
                helper.setTextColor(R.id.tv_start_down, getContext().getResources().getColor(2131034524));
            }
        }else {
            // Outside select mode only the background and number colour are written, so the shadow
            // colour stays whatever the layout or an earlier bind set.
            if (themeHelper.isDayMode()){
                if (dataBean.getIsSelect()!=null&&!dataBean.getIsSelect().isEmpty()){
                    sheetSl.setLayoutBackground(resources.getColor(2131034174));
                    helper.setTextColor(R.id.tv_start_down, getContext().getResources().getColor(2131034524));
                }else {
                    sheetSl.setLayoutBackground(resources.getColor(2131034239));
                    helper.setTextColor(R.id.tv_start_down, getContext().getResources().getColor(2131034180));
                }
            }else {
                if (dataBean.getIsSelect()!=null&&!dataBean.getIsSelect().isEmpty()){
                    sheetSl.setLayoutBackground(resources.getColor(2131034174));
                }else {
                    sheetSl.setLayoutBackground(resources.getColor(2131034182));
                }
                helper.setTextColor(R.id.tv_start_down, getContext().getResources().getColor(2131034524));
            }
        }
    }
}
