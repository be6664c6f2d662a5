/*
 * Supplies the fixed title 开通会员 to the shared titled-screen base and adds no other behaviour.
 */
package are.teacher.lovemail.ui.activity;

import are.teacher.lovemail.base.TitleActivity;

public class VipActivity extends TitleActivity {

    @Override
    public String getPageTitle() {
        return "开通会员";
    }
}
