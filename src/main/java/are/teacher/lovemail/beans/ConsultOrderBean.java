/*
 * Consultation order record with order number, name, amount, update time, refund state and the
 * reason given when a refund is refused.
 */
package are.teacher.lovemail.beans;

public class ConsultOrderBean {

    public String name;
    public String order_sn;
    public String updatetime;
    /**
     * Kept as a string, so the amount is shown as received, with no numeric rounding.
     */
    public String amount;
    /**
     * Text the server gives when a refund is refused; it may be null otherwise.
     */
    public String refund_denial_reason;
    /**
     * In seconds.
     */
    public long created_time;
    /**
     * 0 success, 1 refund under review, 98 refund failed, 99 refunded.
     */
    public int refund_status;

    public String getName() {
        return name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getAmount() {
        return amount;
    }

    public String getRefund_denial_reason() {
        return refund_denial_reason;
    }

    public long getCreated_time() {
        return created_time;
    }

    public int getRefund_status() {
        return refund_status;
    }
}
