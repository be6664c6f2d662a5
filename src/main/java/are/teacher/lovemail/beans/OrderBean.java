/*
 * Holds one order record: amount, order number, product id, name and image, pay time and refund
 * details. Amount and pay time are strings, while ids, refund counters and flags are ints. Every
 * field is public and also has a plain getter and setter, with no checks or derived values.
 */
package are.teacher.lovemail.beans;

import java.io.Serializable;

public class OrderBean implements Serializable {

    /**
     * Kept as text, so sums or comparisons need parsing, and no format is enforced here.
     */
    public String amount;   //价格
    public String order_sn_self; //产品订单号
    /**
     * This int id is separate from the string order number order_sn_self.
     */
    public int id;
    public String product_name; //产品名称
    public int refund_times;   //退款次数
    public String pay_time;
    public int product_id; //产品ID
    public String product_image;   //产品图片
    /**
     * Stored as a raw int, and the meaning of each code is not defined in this class.
     */
    public int refund_status; //退款状态
    /**
     * The setter does no validation, so values other than 1 or 0 are stored unchanged.
     */
    public int support_refund; //是否支持退款 1 是 0 不是
    /**
     * Stays null unless set, and no code here links it to refund_status.
     */
    public String denial_reason;

    public String getAmount() {
        return amount;
    }

    public String getDenial_reason() {
        return denial_reason;
    }

    public int getId() {
        return id;
    }

    public String getOrder_sn_self() {
        return order_sn_self;
    }

    public String getPay_time() {
        return pay_time;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public int getRefund_times() {
        return refund_times;
    }

    public int getSupport_refund() {
        return support_refund;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDenial_reason(String denial_reason) {
        this.denial_reason = denial_reason;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_sn_self(String order_sn_self) {
        this.order_sn_self = order_sn_self;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public void setRefund_times(int refund_times) {
        this.refund_times = refund_times;
    }

    public void setSupport_refund(int support_refund) {
        this.support_refund = support_refund;
    }
}
