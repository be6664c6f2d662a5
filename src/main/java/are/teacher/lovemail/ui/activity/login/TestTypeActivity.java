/*
 * Shows the exam types as wrapping chips and lets the user pick one. The list is fetched from the
 * server, and the exam saved locally is marked as selected. Tapping a chip makes it the only
 * selected one, or clears it if it was already selected, and then opens SubjectActivity with the
 * whole list and the tapped position. When that screen reports success, this one closes too.
 */
package are.teacher.lovemail.ui.activity.login;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseActivity;
import are.teacher.lovemail.beans.SubjectBean;
import are.teacher.lovemail.ui.adapter.SubjectTypeAdapter;
import are.teacher.lovemail.widget.SpaceItemDecoration;

import butterknife.BindView;

import app.helper.DbManager;
import app.helper.HttpHelper;
import app.core.common.callback.RequestCallback;
import app.core.common.util.ClickUtils;
import app.core.common.util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestTypeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_type;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initListener() {
        // Single-choice toggle: only the tapped row can end up selected.
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Fast repeat taps are ignored so SubjectActivity is not opened twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                List<SubjectBean> subjectBeans = typeAdapter.getData();
                SubjectBean subjectBean = subjectBeans.get(position);
                for (int j = 0; j < subjectBeans.size(); j++) {
                    SubjectBean bean = subjectBeans.get(j);
                    // Example: if row 2 is selected, tapping row 2 clears every row, while tapping
                    // row 1 selects row 1 and clears row 2.
                    if (j == position) {
                        if (!subjectBean.isSelect()) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                    } else {
                        bean.setSelect(false);
                    }
                    // Every row is refreshed because any of them may have lost its selection.
                    typeAdapter.notifyItemChanged(j);
                }
                Intent intent = new Intent(mActivity, SubjectActivity.class);
                // The whole list travels with its updated flags; SubjectActivity reads the exam at
                // "index" from it.
                intent.putExtra("list", (Serializable) typeAdapter.getData());
                intent.putExtra("index", position);
                // The request code 10101 is matched in onActivityResult.
                startActivityForResult(intent, 10101);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only after a successful submit from SubjectActivity; a back press returns here.
        if (requestCode == 10101 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void initData() {
        fetchTypeList();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarDarkIcon(true).navigationBarColor(R.color.clear).init();
    }

    @Override
    public void initView() {
        typeAdapter = new SubjectTypeAdapter(null);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(5)));
        mRecyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(typeAdapter);
    }

    public final void fetchTypeList() {
        HttpHelper.postJson(this, "https://api.service.example/exam/getExamSubjectList", new JSONObject(), new RequestCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(int code, JSONObject jsonObject, String message) {
                try {
                    String data = jsonObject.getString("data");
                    List<SubjectBean> subjectBeans = new Gson().fromJson(data, new TypeToken<List<SubjectBean>>() {
                    }.getType());
                    // Only the first saved exam counts; its id marks the matching server entry as
                    // selected.
                    List<SubjectBean> subjectList = DbManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();
                    if (!subjectList.isEmpty()) {
                        // Mark the saved exam type as selected
                        for (SubjectBean subjectBean : subjectBeans) {
                            if (subjectBean.getId().equals(subjectList.get(0).getId())) {
                                subjectBean.setSelect(true);
                            }
                        }
                    }
                    // Replaces the adapter contents with the fetched list.
                    typeAdapter.setList(subjectBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Created in initView, which must happen before initListener sets its click handler.
     */
    public SubjectTypeAdapter typeAdapter;
}
