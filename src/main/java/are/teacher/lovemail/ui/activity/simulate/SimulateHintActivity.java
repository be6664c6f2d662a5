/*
 * Shows a preview of one mock exam before it starts. The exam entry comes from the intent and
 * supplies the title. Its id is then posted to the mock-info endpoint, and the JSON reply fills in
 * the total score, the recommended time and up to two question-type rows. The bean field is shared
 * state: initIntentData sets it, and loadHintData and the click handler read it, so loadHintData
 * relies on it being set first. The start button launches EmptyActivity and waits for its result
 * under request code 10011.
 */
package are.teacher.lovemail.ui.activity.simulate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseActivity;
import are.teacher.lovemail.beans.ExamType;
import are.teacher.lovemail.beans.HistoryExamBean;
import are.teacher.lovemail.beans.HistoryHint;
import are.teacher.lovemail.ui.activity.exam.test.EmptyActivity;
import are.teacher.lovemail.widget.shadow.ShadowLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.helper.HttpHelper;
import app.core.common.callback.RequestCallback;

import com.allen.library.SuperButton;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;


import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模拟试题预览
 */
public class SimulateHintActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvRecommendTime)
    public TextView tvRecommendTime;
    @BindView(R.id.tvScoreTotal)
    public TextView tvScoreTotal;
    @BindView(R.id.superStart)
    public SuperButton superStart;
    @BindView(R.id.tvQuestionTypeText1)
    public TextView tvQuestionTypeText1;
    @BindView(R.id.tvEachQuestionScore1)
    public TextView tvEachQuestionScore1;
    @BindView(R.id.tvQuestionCount1)
    public TextView tvQuestionCount1;
    @BindView(R.id.tvQuestionTypeText2)
    public TextView tvQuestionTypeText2;
    @BindView(R.id.tvEachQuestionScore2)
    public TextView tvEachQuestionScore2;
    @BindView(R.id.tvQuestionCount2)
    public TextView tvQuestionCount2;
    @BindView(R.id.shadowLayoutIntent)
    public ShadowLayout shadowLayoutIntent;
    @BindView(R.id.tvDescription1)
    public TextView tvDescription1;
    @BindView(R.id.tvDescription2)
    public TextView tvDescription2;

    /**
     * Set from the "bean" intent extra. It stays null when that extra is absent, and then the
     * start button does nothing.
     */
    public HistoryExamBean.ListBean bean;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10011 is the same request code used when starting the exam, so a successful exam run
        // closes this preview as well and back does not return to it.
        if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @OnClick({R.id.ivBack, R.id.superStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.superStart:
                if (bean != null) {
                    // Defaults to 0 when the caller passed no subject_id extra.
                    int subjectId = getIntent().getIntExtra("subject_id", 0);
                    // SimulateExam is a single enum constant, so these setters change the values
                    // that every other user of that constant sees.
                    ExamType examType = ExamType.SimulateExam;
                    examType.setName("模拟考试");
                    examType.setSubject_id(subjectId);
                    examType.setId(bean.getId());
                    Intent intent = new Intent(mContext, EmptyActivity.class);
                    intent.putExtra("enum", examType);
                    startActivityForResult(intent, 10011);
                }
                break;
            default:
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(2131231419);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.default_color);
        immersionBar.init();
    }

    @Override
    public void initIntentData() {
        // getSerializableExtra returns null when the key is missing, which the check below relies
        // on to leave the title blank.
        bean = (HistoryExamBean.ListBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            tvTitle.setText(bean.getTitle());
        }
    }

    @Override
    public void initTitle() {
        mTitle.setText("试题详情");
    }

    @Override
    public void loadHintData() {
        showLoading();
        JSONObject params = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever params
        // holds.
        try {
            params.put("mock_id", bean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpHelper.postJsonForData(this, "https://exam-api.example/exam/getMockInfo", params, new RequestCallback() {
            @Override
            public void onSuccess(int code, JSONObject jsonObject, String msg) {
                hideLoading();
                // The whole response object is mapped onto HistoryHint by Gson field names, and
                // the layout rows are read from its list member.
                HistoryHint hint = new Gson().fromJson(jsonObject.toString(), HistoryHint.class);
                tvScoreTotal.setText(hint.getList().getScore_total());
                tvRecommendTime.setText(hint.getList().getRecommend_time());
                List<HistoryHint.ListBean.QuestionTypeBean> questionTypes = hint.getList().getQuestion_type();
                // Only the first two question types are shown. An empty list leaves both rows
                // untouched, one entry fills only row one, and a list of three fills rows one and
                // two and ignores the third.
                if (!questionTypes.isEmpty()) {
                    //第一题型
                    HistoryHint.ListBean.QuestionTypeBean firstType = questionTypes.get(0);
                    // Appending "" turns the number into text. A bare int passed to setText would
                    // be taken as a string resource id.
                    tvEachQuestionScore1.setText(firstType.getEach_question_score() + "");
                    tvQuestionCount1.setText(firstType.getQuestion_count() + "");
                    tvQuestionTypeText1.setText(firstType.getQuestion_type_text());
                    tvDescription1.setText(firstType.getDescription());
                    if (questionTypes.size() > 1) {
                        //第二题型
                        HistoryHint.ListBean.QuestionTypeBean secondType = questionTypes.get(1);
                        tvEachQuestionScore2.setText(secondType.getEach_question_score() + "");
                        // Unlike row one, this field shows count times per-question score, so 10
                        // questions at 2 points displays "20".
                        tvQuestionCount2.setText(secondType.getQuestion_count() * secondType.getEach_question_score() + "");
                        tvQuestionTypeText2.setText(secondType.getQuestion_type_text());
                        tvDescription2.setText(secondType.getDescription());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The loading indicator is removed on failure too, before the server message is
                // shown.
                hideLoading();
                showError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulate_hint;
    }
}
