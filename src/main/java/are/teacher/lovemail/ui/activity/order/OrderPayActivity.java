/*
 * Supplies the fixed title 我的订单 to the shared titled-screen base and adds no other behaviour.
 */
package are.teacher.lovemail.ui.activity.order;

import are.teacher.lovemail.base.TitleActivity;

public class OrderPayActivity extends TitleActivity {

    @Override
    public String getPageTitle() {
        return "我的订单";
    }
}
