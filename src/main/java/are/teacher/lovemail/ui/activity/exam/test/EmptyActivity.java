/*
 * Supplies the fixed title 模拟考试 to the shared titled-screen base and adds no other behaviour.
 */
package are.teacher.lovemail.ui.activity.exam.test;

import are.teacher.lovemail.base.TitleActivity;

public class EmptyActivity extends TitleActivity {

    @Override
    public String getPageTitle() {
        return "模拟考试";
    }
}
