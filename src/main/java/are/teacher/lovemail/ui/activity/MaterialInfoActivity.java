/*
 * Screen on the shared title layout, giving just its fixed heading.
 */
package are.teacher.lovemail.ui.activity;

import are.teacher.lovemail.base.TitleActivity;

public class MaterialInfoActivity extends TitleActivity {

    @Override
    public String getPageTitle() {
        return "资料详情";
    }
}
