package are.teacher.lovemail.base;

import android.widget.TextView;

import are.teacher.lovemail.R;

/**
 * A screen of its own title: a toolbar with the title and a back button that finishes.
 */
public abstract class TitleActivity extends BaseActivity {

    public abstract String getPageTitle();

    @Override
    public int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    public void initTitle() {
        ((TextView) findViewById(R.id.mTitle)).setText(getPageTitle());
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
    }
}
