/*
 * Supplies the fixed title 消息详情 to the shared titled-screen base and adds no other behaviour.
 */
package are.teacher.lovemail.ui.activity;

import are.teacher.lovemail.base.TitleActivity;

public class MsgDetailsActivity extends TitleActivity {

    @Override
    public String getPageTitle() {
        return "消息详情";
    }
}
