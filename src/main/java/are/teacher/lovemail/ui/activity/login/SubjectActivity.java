/*
 * Lets the user pick the subjects for one exam from two wrapping lists: chosen subjects on top,
 * and the rest grouped under class-name header rows below. The adapters are created in initView
 * and must exist before initData and initListener use them. Data comes either from the exam list
 * passed by the launching screen, where every subject of the chosen exam starts selected, or,
 * without that extra, from the server list merged with the exam and subjects saved in the local
 * database. Taps move items between the two adapters, and submit posts the selection, replaces the
 * saved exam and subjects, broadcasts a change event and closes.
 */
package are.teacher.lovemail.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseActivity;
import are.teacher.lovemail.beans.SubjectBean;
import are.teacher.lovemail.beans.SubjectChildBean;
import are.teacher.lovemail.beans.SubjectListBean;
import are.teacher.lovemail.ui.activity.MainActivity;
import are.teacher.lovemail.ui.adapter.SubjectAdapter;
import are.teacher.lovemail.ui.adapter.SubjectQuickAdapter;
import are.teacher.lovemail.widget.SpaceItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import app.db.DaoSession;
import app.core.common.event.SubjectChangeEvent;
import app.helper.DbManager;
import app.helper.HttpHelper;
import app.core.common.callback.RequestCallback;
import app.core.common.util.ActivityUtils;
import app.core.common.util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectActivity extends BaseActivity {
    @BindView(R.id.super_submit)
    public TextView superSubmit;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_add)
    public RecyclerView mAddRecyclerView;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    /**
     * Holds the chosen subjects; their order here is the order of the ids submitted.
     */
    public SubjectAdapter selectedAdapter;
    /**
     * Mixes header rows and unchosen subjects; each subject sits after the header whose class name
     * matches its own.
     */
    public SubjectQuickAdapter availableAdapter;
    public List<SubjectBean> subjectBeans;
    /**
     * Exam whose id is submitted; it stays null until initData or a successful fetch that finds
     * saved subjects sets it, and submitSelection does nothing while it is null.
     */
    public SubjectBean exam;
    /**
     * Position of the exam in the passed list, or -1 when no "index" extra was given; after a
     * successful submit any other value also opens MainActivity.
     */
    public int index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_super_subject;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initListener() {

        selectedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SubjectListBean data = selectedAdapter.getData().get(position);
                // Removal is refused while only one subject is chosen, so taps can never empty the
                // selection.
                if (selectedAdapter.getData().size() > 1) {
                    selectedAdapter.remove(data);
                    // The flag is cleared so the item's state matches the list it returns to.
                    data.setSelect(false);
                    insertUnderHeader(data);
                    // Headers are never removed from the available list, so after a move back it
                    // is non-empty and the empty hint is hidden.
                    if (!availableAdapter.getData().isEmpty()) {
                        tvEmpty.setVisibility(View.GONE);
                    }
                } else {
                    showToast("至少保留一个科目");
                }
            }
        });
        availableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SubjectListBean data = availableAdapter.getData().get(position);
                // Header rows are only group labels and cannot be moved to the selection.
                if (!data.getIsHeader()) {
                    availableAdapter.remove(data);
                    data.setSelect(true);
                    selectedAdapter.addData(data);
                    // This can only be true when the available list holds no header rows at all,
                    // since headers always stay behind.
                    if (availableAdapter.getData().isEmpty()) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    /**
     * Scans for the first header with the item's class name and inserts the item right after it,
     * so a returned subject becomes the first of its group. Example: with [H(Math), m1, H(Art),
     * a1], an Art subject goes in at index 3, ahead of a1; the loop stops at that first match.
     */
    public final void insertUnderHeader(SubjectListBean data) {
        List<SubjectListBean> list = availableAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isHeader()) {
                String className = list.get(i).getClass_name();
                if (data.getClass_name().equals(className)) {
                    availableAdapter.addData(i + 1, data);
                    break;
                }
            }
        }
    }


    @Override
    public void initData() {
        // The "list" extra is the exam list sent by TestTypeActivity; when it is absent the list
        // is fetched from the server.
        subjectBeans = (List<SubjectBean>) getIntent().getSerializableExtra("list");
        index = getIntent().getIntExtra("index", -1);
        if (subjectBeans != null) {
            // The entry at index is the exam being edited; its id is what submitSelection sends.
            SubjectBean subjectBean = subjectBeans.get(index);
            exam = subjectBean;
            List<SubjectChildBean> list = subjectBean.getSubject_list();
            for (int j = 0; j < list.size(); j++) {
                SubjectChildBean subjectChildBean = list.get(j);
                String className = subjectChildBean.getClass_name();
                // Each group adds one header row to the available list, while all of its subjects
                // go straight to the selected list.
                availableAdapter.addData(new SubjectListBean(0L, "", false, true, className));
                for (SubjectListBean bean : subjectChildBean.getSubject_list()) {
                    bean.setSelect(true);
                    selectedAdapter.addData(bean);
                }
            }
            if (availableAdapter.getData().isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            fetchSubjectList();
        }
    }

    /**
     * Used when no list was passed in. Restores the saved choice by loading saved subjects and
     * exams from the database; if no subjects are saved, nothing is added, exam stays null and
     * submit does nothing.
     */
    public final void fetchSubjectList() {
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
                    DaoSession daoSession = DbManager.getInstance().getDaoSession();
                    AbstractDao<SubjectListBean, ?> subjectListBeanDao = daoSession.getSubjectListBeanDao();
                    AbstractDao<SubjectBean, ?> subjectBeanDao = daoSession.getSubjectBeanDao();
                    List<SubjectListBean> subjectList = subjectListBeanDao.loadAll();
                    List<SubjectBean> examList = subjectBeanDao.loadAll();
                    if (!subjectList.isEmpty()) {
                        // The first saved exam is the one whose subjects are restored.
                        exam = examList.get(0);
                        // Saved subjects go to the selected list, the rest are grouped under their class header
                        for (SubjectBean subjectBean : subjectBeans) {
                            // Only the server exam with the saved exam's id is shown; all the
                            // others are skipped.
                            if (!subjectBean.getId().equals(exam.getId())) {
                                continue;
                            }
                            List<SubjectChildBean> list = subjectBean.getSubject_list();
                            for (int j = 0; j < list.size(); j++) {
                                SubjectChildBean subjectChildBean = list.get(j);
                                List<SubjectListBean> unList = new ArrayList<>();
                                // Each group starts with its header so that insertUnderHeader can
                                // later find it by class name.
                                unList.add(new SubjectListBean(0L, "", false, true, subjectChildBean.getClass_name()));
                                List<SubjectListBean> selectedList = subjectChildBean.getSubject_list();
                                for (SubjectListBean item : selectedList) {
                                    // Membership is decided by SubjectListBean.equals against the
                                    // saved rows; matching items are shown as chosen, the rest
                                    // stay under the header.
                                    if (!subjectList.contains(item)) {
                                        item.setSelect(false);
                                        unList.add(item);
                                    } else {
                                        item.setSelect(true);
                                        selectedAdapter.addData(item);
                                    }
                                }
                                // The group is appended as one block: its header followed by its
                                // unsaved subjects.
                                availableAdapter.addData(unList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when parsing failed, so the empty hint still reflects what was
                // actually added.
                if (availableAdapter.getData().isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);

        // Transparent status and navigation bars with dark icons and text.
        immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true).statusBarColor(R.color.clear).navigationBarColor(R.color.clear).init();
    }

    @Override
    public void initView() {
        // Starting with null gives an empty adapter that initData or the fetch fills later.
        selectedAdapter = new SubjectAdapter(null);
        // 10 dp gaps between items; the flexbox manager wraps items onto new rows as width runs
        // out.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(10)));
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(selectedAdapter);

        mAddRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(10)));
        FlexboxLayoutManager addmanager = new FlexboxLayoutManager(this);
        mAddRecyclerView.setLayoutManager(addmanager);
        ((SimpleItemAnimator) mAddRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Two layouts: one for subject items and one for group header rows.
        availableAdapter = new SubjectQuickAdapter(R.layout.item_subject_add, R.layout.item_subject_group);
        mAddRecyclerView.setAdapter(availableAdapter);
    }

    @OnClick(R.id.super_submit)
    public void onViewClicked() {
        submitSelection();
    }

    /**
     * Posts the exam id and the selected subject ids, in list order; does nothing while no exam is known.
     */
    public final void submitSelection() {
        if (exam == null) {
            return;
        }
        // The loading state shown here is hidden again in both onFailure and onSuccess.
        showLoading();
        JSONObject post = new JSONObject();
        JSONArray arr = new JSONArray();
        List<SubjectListBean> selectedSubjects = selectedAdapter.getData();
        for (SubjectListBean bean : selectedSubjects) {
            // Ids follow the selected list's display order; for example, items with ids 5 then 2
            // send [5, 2].
            arr.put(bean.getId());
        }
        try {
            post.put("exam_id", exam.getId());
            post.put("subject_id_list", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpHelper.postJson(this, "https://api.service.example/user/setExamAndSubject", post, new RequestCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onSuccess(int code, JSONObject jsonObject, String message) {
                hideLoading();
                DaoSession daoSession = DbManager.getInstance().getDaoSession();
                AbstractDao<SubjectListBean, ?> subjectListBeanDao = daoSession.getSubjectListBeanDao();
                AbstractDao<SubjectBean, ?> subjectBeanDao = daoSession.getSubjectBeanDao();
                // Saved state is replaced wholesale, so afterwards the database holds this one
                // exam and exactly the current selection, which is what fetchSubjectList reads
                // back.
                subjectListBeanDao.deleteAll();
                subjectBeanDao.deleteAll();
                subjectBeanDao.insertOrReplaceInTx(exam);
                subjectListBeanDao.insertInTx(selectedAdapter.getData());
                // Lets other screens that listen for this event refresh their subject data.
                EventBus.getDefault().post(new SubjectChangeEvent());
                // index is -1 only when the screen was opened without a position, so only the
                // TestTypeActivity path goes on to MainActivity.
                if (index != -1) {
                    ActivityUtils.startActivity(MainActivity.class);
                }
                // RESULT_OK makes TestTypeActivity, which waits on request code 10101, finish as
                // well.
                setResult(RESULT_OK);
                SubjectActivity.this.finish();
            }
        });
    }
}
