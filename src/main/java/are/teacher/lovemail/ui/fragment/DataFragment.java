/*
 * Shows study materials for one subject in a pull-to-refresh list, with a scrolling row of subject
 * titles and a two-title switch between materials that can be obtained and materials already
 * purchased. loadData reads the stored subjects, builds the subject titles and fetches the list
 * for the selected subject and title. Subject clicks, pull-to-refresh and SubjectChangeEvent all
 * lead back into the same loaders. subjectIndex and materialType choose the request, and the two
 * cached MaterialBean fields let a title switch reuse a response instead of sending a new one. The
 * loaders write into the adapter and empty view that initViews creates, so initViews must have run
 * first.
 */
package are.teacher.lovemail.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseFragment;
import are.teacher.lovemail.beans.MaterialBean;
import are.teacher.lovemail.beans.SubjectListBean;
import are.teacher.lovemail.ui.activity.MaterialInfoActivity;
import are.teacher.lovemail.ui.activity.login.SubjectActivity;
import are.teacher.lovemail.ui.activity.login.TestTypeActivity;
import are.teacher.lovemail.ui.adapter.MaterialAdapter;
import are.teacher.lovemail.utils.CommItemDecoration;
import are.teacher.lovemail.widget.ScaleTransitionPagerTitleView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.common.callback.RequestCallback;
import app.core.common.event.SubjectChangeEvent;
import app.helper.DbManager;
import app.helper.HttpHelper;
import app.core.common.util.ActivityUtils;
import app.core.common.util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.AbstractDao;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：资料
 *
 */
public class DataFragment extends BaseFragment {

    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.subject_magic_indicator)
    MagicIndicator subjectMagicIndicator;
    @BindView(R.id.title_magic_indicator)
    MagicIndicator titleMagicIndicator;
    @BindView(R.id.layout_magic_indicator_bg)
    LinearLayout layoutMagicIndicatorBg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shared by both titles: every loader and every title click replaces its whole data with
     * setList, so the rows on screen belong to whichever list was set last.
     */
    private MaterialAdapter materialAdapter;

    /**
     * Rebuilt by initSubjectIndicator on each loadSubjects call that finds subjects, so its title
     * views always match the current subjects list.
     */
    private CommonNavigator subjectNavigator;
    /**
     * 科目分类
     */
    private FragmentContainerHelper subjectHelper = new FragmentContainerHelper();
    /**
     * 科目列表
     */
    private List<SubjectListBean> subjects = new ArrayList<>();
    /**
     * 选择的科目的下标
     */
    private int subjectIndex;

    /**
     * 顶部标题切换
     */
    private FragmentContainerHelper titleHelper = new FragmentContainerHelper();
    /**
     * 顶部标题
     */
    private List<String> titles = new ArrayList<>();
    /**
     * 资料分类：0-考点资料 1-已购资料
     */
    private int materialType;
    /**
     * Holds the last response for each list type. A title click shows the stored bean when there
     * is one and sends a request only when it is null. Both are dropped when the subject changes.
     */
    private MaterialBean materialBean;
    private MaterialBean purchasedMaterialBean;
    /**
     * Inflated once in initViews. It is passed to setEmptyView whenever the list being shown is empty.
     */
    private View emptyView;

    /**
     * 获取可获取资料
     */
    private void loadMaterialList() {
        // The body carries only the subject_id of the selected subject; subjects.get throws if
        // subjectIndex is not a valid index, so subjects must already be loaded.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_id", subjects.get(subjectIndex).getId());
        } catch (JSONException e) {
            // If put fails, the stack trace is printed and the request still goes out with the
            // body as built so far.
            e.printStackTrace();
        }
        // The callback runs when the response arrives, so its results land in materialBean and the
        // adapter at that later point.
        HttpHelper.postJsonForData(mActivity, "https://api.service.example/product/getMaterialList", jsonObject, new RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, JSONObject object, String msg) {
                // Keeps the whole parsed response so a later switch back to the first title can
                // show it without another request.
                materialBean = new Gson().fromJson(object.toString(), MaterialBean.class);
                List<MaterialBean.ListBean> datas = materialBean.getList();
                for (MaterialBean.ListBean data : datas) {
                    // Every row of this list gets visible set to true, while
                    // loadPurchasedMaterials sets it to false on its rows.
                    data.setVisible(true);
                }
                // The spinner is stopped on success and on failure alike.
                mSwipeRefreshLayout.setRefreshing(false);
                materialAdapter.setList(datas);
                if (materialBean.getList().isEmpty()) {
                    // The empty view is attached only when the returned list has no items.
                    materialAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure the adapter keeps the rows it showed before, and the cached bean is
                // left as it was.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 获取已购资料
     */
    private void loadPurchasedMaterials() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_id", subjects.get(subjectIndex).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same request body as loadMaterialList, sent to the purchased-list endpoint.
        HttpHelper.postJsonForData(mActivity, "https://api.service.example/product/getMaterialListPurchased", jsonObject, new RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, JSONObject object, String msg) {
                // Cached for the second title the same way materialBean serves the first.
                purchasedMaterialBean = new Gson().fromJson(object.toString(), MaterialBean.class);
                List<MaterialBean.ListBean> datas = purchasedMaterialBean.getList();
                for (MaterialBean.ListBean data : datas) {
                    data.setVisible(false);//已购资料可获取按钮不可见
                }
                mSwipeRefreshLayout.setRefreshing(false);
                materialAdapter.setList(datas);
                if (purchasedMaterialBean.getList().isEmpty()) {
                    materialAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Chooses the loader by materialType: 0 selects the obtainable list, and any other value
     * selects the purchased list.
     */
    private void loadMaterials() {
        if (materialType == 0) {
            loadMaterialList();
        } else {
            loadPurchasedMaterials();
        }
    }

    /**
     * Resets to the first subject and drops both cached lists before reading, so rows fetched for
     * an earlier subject set are not shown again from the cache.
     */
    private void loadSubjects() {
        subjects.clear();
        subjectIndex = 0;
        materialBean = null;
        purchasedMaterialBean = null;
        // Reads every stored SubjectListBean row from the local database through greenDAO.
        AbstractDao subjectDao = DbManager.getInstance().getDaoSession().getSubjectListBeanDao();
        subjects.addAll(subjectDao.loadAll());
        if (!subjectDao.loadAll().isEmpty()) {
            // Rebuilds the navigator, refreshes its titles and moves the highlight to index 0,
            // matching the subjectIndex that was just reset.
            initSubjectIndicator();
            subjectNavigator.notifyDataSetChanged();
            subjectHelper.handlePageSelected(subjectIndex);
            // Loads the list that materialType selects, so the selected title keeps its own list.
            loadMaterials();
        } else {
            // With no stored subjects, nothing is fetched and TestTypeActivity is opened instead.
            ActivityUtils.startActivity(TestTypeActivity.class);
        }
    }

    private void initSubjectIndicator() {
        // Each call creates a new navigator over the subjects list and attaches it to
        // subjectMagicIndicator; subjectHelper decides which title is drawn as selected.
        subjectNavigator = new CommonNavigator(getActivity());
        subjectNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the subjects list, so notifyDataSetChanged picks up a reload.
                return subjects == null ? 0 : subjects.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below, not at the width
                // of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResColor(R.color.color_2));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(subjects.get(position).getName());
                titleView.setTextSize(18);
                titleView.setNormalColor(getResColor(R.color.color_8));
                titleView.setSelectedColor(getResColor(R.color.color_30));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A subject click records the index, moves the highlight, drops both
                        // caches and reloads only the list for the current title; the other
                        // title's list is fetched on its next click.
                        subjectIndex = position;
                        subjectHelper.handlePageSelected(subjectIndex);
                        materialBean = null;
                        purchasedMaterialBean = null;
                        loadMaterials();
                    }
                });
                return titleView;
            }
        });
        subjectMagicIndicator.setNavigator(subjectNavigator);
        subjectHelper.attachMagicIndicator(subjectMagicIndicator);
    }

    private void initTitleIndicator() {
        // Built once, from initViews; adjust mode spreads the two titles across the full width.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setHorizontalPadding(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                indicator.setFillColor(getResColor(2131034524));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(position));
                titleView.setTextSize(14);
                titleView.setNormalColor(getResColor(R.color.color_8));
                titleView.setSelectedColor(getResColor(R.color.color_30));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title position is used directly as materialType, so the order of
                        // titles must match the 0 and 1 values that loadMaterials checks.
                        materialType = position;
                        titleHelper.handlePageSelected(materialType);
                        if (position == 0) {
                            // A cached bean is shown directly, and only a null cache, as after a
                            // subject change, sends a request; pull-to-refresh is what fetches a
                            // cached list again.
                            if(materialBean!=null){
                                materialAdapter.setList(materialBean.getList());
                                if (materialBean.getList().isEmpty()) {
                                    materialAdapter.setEmptyView(emptyView);
                                }
                            }else{
                                loadMaterialList();
                            }
                        } else {
                            if (purchasedMaterialBean!=null) {
                                materialAdapter.setList(purchasedMaterialBean.getList());
                                if (purchasedMaterialBean.getList().isEmpty()) {
                                    materialAdapter.setEmptyView(emptyView);
                                }
                            }else{
                                loadPurchasedMaterials();
                            }
                        }

                    }
                });
                return titleView;
            }
        });
        titleMagicIndicator.setNavigator(commonNavigator);
        titleHelper.attachMagicIndicator(titleMagicIndicator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    public void initViews() {
        // The spinner moves from 20px above the top down to the status bar height, in pixels, and
        // scales as it appears.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, ImmersionBar.getStatusBarHeight(mActivity));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_3, R.color.color_3);
        // Starts with no data; rows arrive through setList once a request returns or a stored bean is
        // shown.
        materialAdapter = new MaterialAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(materialAdapter);
        // Inflated with mRecyclerView as the parent only for its layout params; it is not attached
        // here.
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_data, mRecyclerView, false);
        // Adds a 1dp divider between rows.
        mRecyclerView.addItemDecoration(CommItemDecoration.create(mActivity, getResColor(R.color.color_12), DensityUtils.dp2px(1f)));
        // The order here fixes the materialType values: index 0 is 考点资料 and index 1 is 已购资料.
        titles.clear();
        titles.add("考点资料");
        titles.add("已购资料");
        initTitleIndicator();
    }

    @Override
    public void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Always sends a request for the selected title, whether or not it is cached, and
                // the loader overwrites that cache with the new response.
                loadMaterials();
            }
        });
        materialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, which is whichever list was last
                // passed to setList.
                MaterialBean.ListBean listBean = materialAdapter.getData().get(position);
                // Opens the detail screen with the row's id in the "id" extra.
                startActivity(new Intent(mActivity, MaterialInfoActivity.class).putExtra("id", listBean.getId()));
            }
        });
    }

    @Override
    public void loadData() {
        // Starts the whole chain: subjects from the database first, then the material list.
        loadSubjects();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times for one view. register is called only while isRegistered returns
        // false for this fragment, and the same check guards unregister in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEventMainThread(SubjectChangeEvent event) {
        loadSubjects();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.iv_menu)
    public void onViewClicked() {
        // The menu icon opens SubjectActivity.
        ActivityUtils.startActivity(SubjectActivity.class);
    }
}
