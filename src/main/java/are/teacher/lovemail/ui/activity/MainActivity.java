/*
 * Hosts four fragments in a NoTouchViewPager driven by a bottom tab strip, and exits only on a
 * second back press within one second. initView builds the fragments and tab items in the same
 * order, builds the NavigationController and links it with the pager. initEvents then adds a
 * listener to that controller, so initView must run first, because tabController is null until
 * then. switchTab, from TabSwitchListener, lets other code select a tab by index.
 */
package are.teacher.lovemail.ui.activity;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseActivity;
import are.teacher.lovemail.ui.fragment.CenterFragment;
import are.teacher.lovemail.ui.fragment.DataFragment;
import are.teacher.lovemail.ui.fragment.HomeFragment;
import are.teacher.lovemail.ui.fragment.VipFragment;
import are.teacher.lovemail.widget.MyViewPagerAdapter;
import are.teacher.lovemail.widget.NoTouchViewPager;
import are.teacher.lovemail.widget.SpecialTab;

import butterknife.BindView;

import app.core.common.listener.TabSwitchListener;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class MainActivity extends BaseActivity implements TabSwitchListener {


    @BindView(R.id.tab)
    public PageNavigationView tab;

    @BindView(R.id.viewPager)
    public NoTouchViewPager viewPager;

    public NavigationController tabController;

    /**
     * Time in milliseconds of the last back press that did not exit; starting at 0 makes the first
     * press always show the toast.
     */
    public long lastBackPressTime = 0;

    /**
     * Exit window: presses at t and t+800 ms finish the activity, while t and t+1200 ms show the
     * toast again and restart the window.
     */
    private static final long TIME_DIFFERENCE = 1000;

    /**
     * These three helpers each return the activity field inherited from BaseActivity, used as the
     * ImmersionBar target when tabs change.
     */
    public static Activity getActivityForHome(MainActivity mainActivity) {
        return mainActivity.activity;
    }

    public static Activity getActivityForData(MainActivity mainActivity) {
        return mainActivity.activity;
    }

    public static Activity getActivityForVip(MainActivity mainActivity) {
        return mainActivity.activity;
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime < TIME_DIFFERENCE) {
            finish();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this,
                    "请再确认一次",
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Order must match the tab items added in initView: home, data, vip, center.
     */
    public final ArrayList<Fragment> createFragments(){
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new DataFragment());
        fragments.add(new VipFragment());
        fragments.add(new CenterFragment());
        return fragments;
    }


    /**
     * Each tab is a SpecialTab with separate normal and selected icons, gray text by default and
     * the theme color when checked.
     */
    public final BaseTabItem createTabItem(int resId, int selectResId, String text) {
        SpecialTab holderTab = new SpecialTab(this);
        holderTab.initialize(resId, selectResId, text);
        holderTab.setTextDefaultColor(getResColor(R.color.gray_color));
        holderTab.setTextCheckedColor(getResColor(R.color.theme_color));
        return holderTab;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.navigationBarDarkIcon(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

        ArrayList<Fragment> fragments = createFragments();

        PageNavigationView.CustomBuilder builder = tab.custom();
        BaseTabItem homeTab = createTabItem(R.drawable.homepage_not_selected, R.drawable.homepage_selected, "首页");
        builder.addItem(homeTab);
        BaseTabItem dataTab = createTabItem(R.drawable.message_not_selected, R.drawable.message_selected, "资料");
        builder.addItem(dataTab);
        BaseTabItem vipTab = createTabItem(R.drawable.vip_not_selected, R.drawable.vip_selected, "会员");
        builder.addItem(vipTab);
        BaseTabItem myTab = createTabItem(R.drawable.mine_not_selected, R.drawable.mine_selected, "我的");
        builder.addItem(myTab);
        tabController = builder.build();
        // The limit equals the page count (4), so every fragment stays alive when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments));

        // Links the controller to the pager so the selected tab and the shown page stay in step.
        tabController.setupWithViewPager(viewPager);

    }

    @Override
    public void switchTab(int index) {
        // index follows the order of createFragments: 0 home, 1 data, 2 vip, 3 center.
        tabController.setSelect(index);
    }

    @Override
    public void initEvents() {
        tabController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            //选中监听
            @Override
            public void onSelected(int index,int old) {
                // Tabs 0–2 reapply a dark-font white status bar; index 3 has no case, so the bar
                // keeps whatever style was set last.
                switch (index){
                    case 0:
                        ImmersionBar.with(getActivityForHome(MainActivity.this)).navigationBarDarkIcon(true).statusBarDarkFont(true).statusBarColor(R.color.white).init();
                        break;
                    case 1:
                        ImmersionBar.with(getActivityForData(MainActivity.this)).statusBarDarkFont(true).statusBarColor(R.color.white).init();
                        break;
                    case 2:
                        ImmersionBar.with(getActivityForVip(MainActivity.this)).statusBarDarkFont(true).navigationBarDarkIcon(true).statusBarColor(R.color.white).init();
                        break;
                }
            }
        });
    }

}
