/*
 * Loads a list of articles from the server into a RecyclerView with pull-to-refresh and an
 * empty-state view. initViews creates the adapter and the empty view. initListeners then attaches
 * the refresh and item-click handlers to them, and loadData starts the first fetch. Tapping an
 * article records the view on the server, which posts a MsgStatus event on success, and opens
 * MsgDetailsActivity with the article id.
 */
package are.teacher.lovemail.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseFragment;
import are.teacher.lovemail.beans.ArtBean;
import are.teacher.lovemail.beans.MsgStatus;
import are.teacher.lovemail.ui.activity.MsgDetailsActivity;
import are.teacher.lovemail.ui.adapter.ArtAdapter;

import butterknife.BindView;

import app.helper.HttpHelper;
import app.core.common.callback.RequestCallback;
import app.core.common.util.ClickUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ArtFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public View emptyView;

    @Override
    public void loadData() {
        loadArticleList();
    }

    public final void loadArticleList() {
        // Both the success and the error path stop a running refresh animation, so the
        // pull-to-refresh spinner ends whichever way the request completes.
        HttpHelper.postJsonForData(mActivity, "https://api.example/misc/getArticleList", new JSONObject(), new RequestCallback() {
            @Override
            public void onError(int code, String msg) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(int code, JSONObject result, String msg) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // The whole result object is parsed into an ArtBean, and its list replaces the
                // adapter data.
                ArtBean bean = new Gson().fromJson(result.toString(), ArtBean.class);
                adapter.setList(bean.getList());

                // The empty view is attached only after a fetch returns an empty list.
                if (bean.getList().isEmpty()) {
                    adapter.setEmptyView(emptyView);
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //记录用户浏览
    public final void recordArticleView(String id) {
        // Sends object_id and type 2. A JSONException from put is only logged, and the request is
        // still sent. Errors are ignored, so a failed record does not stop the article from
        // opening.
        JSONObject params = new JSONObject();
        try {
            params.put("object_id", id);
            params.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpHelper.postJson(mActivity, "https://api.example/misc/objectView", params, new RequestCallback() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(int code, JSONObject result, String msg) {
                // A MsgStatus is posted on EventBus after a recorded view. CenterFragment reloads the
                // unread status when it receives MsgStatus.
                EventBus.getDefault().post(new MsgStatus());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void initViews() {

        // Created with no data. initListeners reads this field, so it must run after initViews.
        adapter = new ArtAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);

        // The RecyclerView is passed as parent only to supply layout params. attachToRoot false
        // keeps the view detached until the adapter shows it.
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty, mRecyclerView, false);

    }

    @Override
    public void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadArticleList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Fast repeat taps are ignored, so one tap cannot record the view twice or open
                // two detail screens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // ArtFragment.this is needed because the callback's adapter parameter hides the
                // field of the same name.
                ArtBean.ListBean listBean = ArtFragment.this.adapter.getData().get(position);

                recordArticleView(listBean.getId());

                Intent intent = new Intent(mActivity, MsgDetailsActivity.class);
                intent.putExtra("id", listBean.getId());
                startActivity(intent);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.art_fragment;
    }

    /**
     * Shared by initViews, initListeners and the list-loading callback.
     */
    public ArtAdapter adapter;

}
