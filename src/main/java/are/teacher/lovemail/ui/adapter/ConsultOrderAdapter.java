/*
 * Renders consultation order rows in a list that supports load-more. Each row shows name, order
 * number, update time, amount and a refund-denial reason that is hidden when empty. A status label
 * is chosen by refund_status, and a refund button shows only for recent orders with no refund
 * status.
 */
package are.teacher.lovemail.ui.adapter;

import android.text.TextUtils;

import are.teacher.lovemail.R;
import are.teacher.lovemail.beans.ConsultOrderBean;

import common.app.core.utils.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 订单
 */
public class ConsultOrderAdapter extends BaseQuickAdapter<ConsultOrderBean, BaseViewHolder> implements LoadMoreModule {
    protected ConsultOrderAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, ConsultOrderBean item) {
        helper.setText(R.id.tvRoomName, item.getName())
                .setText(R.id.tvOrder, item.getOrder_sn())
                .setText(R.id.tvTime, item.getUpdatetime())
                .setText(R.id.tvPrice, item.getAmount())
                .setGone(R.id.tvReason, TextUtils.isEmpty(item.getRefund_denial_reason()))
                .setText(R.id.tvReason, item.getRefund_denial_reason());
        // created_time is in seconds, so it is scaled to milliseconds to match the current time.
        long endTime = item.getCreated_time() * 1000L;
        //当前时间
        long current = TimeUtils.getCurrentTime();
        long endH = TimeUtils.getTimeSpan(current, endTime, 1000 * 60 * 60);
        // Hidden when the span in hours exceeds 48 or any refund has begun. With a span of 50 the
        // button is hidden, while a span of 30 with status 0 shows it.
        helper.setGone(R.id.btnRefund, endH > 48 || item.getRefund_status() != 0);

        // Statuses other than 0, 1, 98 and 99 set no status text.
        switch (item.getRefund_status()) {
            case 0:
                //0：交易成功
                helper.setText(R.id.tvStatus, "交易成功");
                break;
            case 1:
                //1：退款审核中
                helper.setText(R.id.tvStatus, "退款审核中");
                break;
            case 98:
                //98：退款失败
                helper.setText(R.id.tvStatus, "退款失败");
                break;
            case 99:
                //99：退款完成
                helper.setText(R.id.tvStatus, "退款完成");
                break;
            default:
        }
    }


}
