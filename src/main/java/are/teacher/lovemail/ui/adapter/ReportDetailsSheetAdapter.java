/*
 * Binds each card of a report's answer sheet to a numbered tile whose colours depend on the card's
 * result code and on day or night mode. The library calls convert once per row it binds. Each call
 * builds a fresh ThemeHelper, writes the row number into tv_start_down, then picks background,
 * shadow and number colours from a two-level branch on theme and result. Because the theme is
 * checked on every bind, rows bound after a theme change use the new palette.
 */
package are.teacher.lovemail.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import app.common.base.util.ThemeHelper;
import are.teacher.lovemail.R;
import are.teacher.lovemail.beans.ReportDetails;
import are.teacher.lovemail.widget.shadow.ShadowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ReportDetailsSheetAdapter extends BaseQuickAdapter<ReportDetails.InfoBean.CardBean, BaseViewHolder> implements LoadMoreModule {


    public ReportDetailsSheetAdapter(@Nullable List<ReportDetails.InfoBean.CardBean> data) {
        super(2131427664, data);
        // Registering sl_bg sends taps on the tile to the adapter's child-click listener, so the
        // host can react per card.
        addChildClickViewIds(R.id.sl_bg);
    }


    @Override
    public void convert(BaseViewHolder helper, ReportDetails.InfoBean.CardBean bean) {

        ThemeHelper themeHelper = new ThemeHelper(getContext());
        ShadowLayout sheetSl = helper.getView(R.id.sl_bg);
        // Shows the position counted from 1, so the third row reads 3.
        helper.setText(R.id.tv_start_down, (helper.getAbsoluteAdapterPosition()+1)+"");

        if (themeHelper.isDayMode()){
            // Result 1, result 2 and any other value each get their own palette, and in day mode
            // the number colour follows the result too.
            if (bean.getResult()==1){
                sheetSl.setLayoutBackground(Color.parseColor("#DDFBFF"));
                sheetSl.setShadowColor(Color.parseColor("#5264cad8"));
                helper.setTextColor(R.id.tv_start_down, Color.parseColor("#56C2D0"));
            }else if (bean.getResult()==2){
                sheetSl.setLayoutBackground(Color.parseColor("#FFEDED"));
                sheetSl.setShadowColor(Color.parseColor("#42fa605e"));
                helper.setTextColor(R.id.tv_start_down, Color.parseColor("#FF5A5A"));
            }else {
                sheetSl.setLayoutBackground(Color.parseColor("#F5F6FA"));
                sheetSl.setShadowColor(Color.parseColor("#F5F6FA"));
                helper.setTextColor(R.id.tv_start_down, Color.parseColor("#BFBFBF"));
            }
        }else {
            if (bean.getResult()==1){
                sheetSl.setLayoutBackground(Color.parseColor("#47848C"));
                // Night mode sets a fully transparent ARGB shadow colour (alpha 00) for every
                // result.
                sheetSl.setShadowColor(Color.parseColor("#00000000"));
            }else if (bean.getResult()==2){
                sheetSl.setLayoutBackground(Color.parseColor("#B24241"));
                sheetSl.setShadowColor(Color.parseColor("#00000000"));
            }else {
                sheetSl.setLayoutBackground(Color.parseColor("#505050"));
                sheetSl.setShadowColor(Color.parseColor("#00000000"));
            }
            // In night mode the number colour is one resource for all results, so it is set once
            // after the branch.
            helper.setTextColor(R.id.tv_start_down, getContext().getResources().getColor(2131034524));
        }
    }
}
