/*
 * Shows the user's profile tab: a masked mobile number, VIP status and badge, an unread-message
 * indicator, and entries that open other screens. loadData and pull-to-refresh both fetch the user
 * info and the unread status. The refresh gesture is enabled only while the scroll view is at the
 * top. Between onStart and onDestroyView the fragment listens on EventBus: a MsgStatus event
 * reloads the unread status, and a qualifying WeiXin event reloads the user info. userInfo, kept
 * from the last successful fetch, decides what the become-VIP entry does. tabSwitchListener, taken
 * from the parent fragment or the host, lets that entry switch tabs.
 */
package are.teacher.lovemail.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseFragment;
import are.teacher.lovemail.beans.MsgStatus;
import are.teacher.lovemail.beans.UserInfoBean;
import are.teacher.lovemail.eventbean.WeiXin;
import are.teacher.lovemail.ui.activity.AboutUsActivity;
import are.teacher.lovemail.ui.activity.AlarmRemindActivity;
import are.teacher.lovemail.ui.activity.CollectActivity;
import are.teacher.lovemail.ui.activity.HelpActivity;
import are.teacher.lovemail.ui.activity.MsgActivity;
import are.teacher.lovemail.ui.activity.ReportRecordActivity;
import are.teacher.lovemail.ui.activity.VipActivity;
import are.teacher.lovemail.ui.activity.order.OrderPayActivity;
import are.teacher.lovemail.ui.dialog.QrDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.helper.HttpHelper;
import app.core.common.callback.RequestCallback;
import app.core.common.listener.TabSwitchListener;
import app.core.common.util.ActivityUtils;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CenterFragment extends BaseFragment implements QrDialogFragment.OnCloseListener {

    @BindView(R.id.tvId)
    public TextView tvId;
    @BindView(R.id.tvValidityTime)
    public TextView tvValidityTime;
    @BindView(R.id.mNestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ivVip)
    public ImageView ivVip;
    @BindView(R.id.ivMsg)
    public ImageView ivMsg;
    @BindView(R.id.ivConsultant)
    public ImageView ivConsultant;
    /**
     * Set in onAttach. It is used only by the become-VIP click.
     */
    public TabSwitchListener tabSwitchListener;
    /**
     * Null until the first user info fetch succeeds.
     */
    public UserInfoBean userInfo;
    @Override
    public void initViews() {

        // The spinner starts 20 px above the top and comes to rest at the status bar height.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, ImmersionBar.getStatusBarHeight(mActivity));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_2182FF, R.color.color_2182FF);

    }

    @Override
    public void initListeners() {
        // pull-to-refresh only while scrolled to the top
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Checked on every scroll change, so any nonzero offset disables the gesture until
                // the view is back at the top.
                if (scrollY == 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The two requests run independently. Only loadUserInfo's callbacks stop the
                // refresh animation.
                loadUserInfo();
                loadUnreadStatus();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.center_fragment;
    }

    @Override
    public void loadData() {
        loadUserInfo();
        loadUnreadStatus();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            // Whichever object is chosen must implement TabSwitchListener, or the cast throws
            // ClassCastException.
            tabSwitchListener = (TabSwitchListener) fragment;
        } else {
            tabSwitchListener = (TabSwitchListener) context;
        }

    }

    public final void loadUnreadStatus() {

        HttpHelper.postJsonForData(mActivity, "https://api.example/misc/getUnreadStatus", new JSONObject(), new RequestCallback() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(int code, JSONObject result, String msg) {
                try {
                    // getBoolean throws JSONException when the key is missing or not a boolean.
                    // The icon then keeps its previous image, as it also does when the request
                    // fails.
                    boolean unreadStatus = result.getBoolean("unread_status");
                    ivMsg.setImageResource(unreadStatus ? R.drawable.idx_msg_unread : R.drawable.idx_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });


    }

    public final void loadUserInfo() {

        HttpHelper.postJsonForData(mActivity, "https://api.example/user/getUserInfo", new JSONObject(), new RequestCallback() {
            @Override
            public void onError(int code, String msg) {
                // Stopping the refresh here and on success ends a pull-started spinner whichever
                // way the request goes.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int code, JSONObject result, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Kept in the field so later clicks on the become-VIP entry can read the VIP
                // level.
                userInfo = new Gson().fromJson(result.toString(), UserInfoBean.class);
                UserInfoBean.UserInfo user = userInfo.getUser_info();
                UserInfoBean.VipInfoBean vipInfo = userInfo.getVip_info();

                // Level 0 shows a prompt to activate VIP and hides the badge. Level 1 shows the
                // vip badge, and any other level shows the suvip badge; both show the end time.
                if (vipInfo.getLevel() == 0) {
                    tvValidityTime.setText("激活VIP获取更多特权");
                    ivVip.setVisibility(View.GONE);
                } else {
                    tvValidityTime.setText("会员有效期截至：" + vipInfo.getEnd_time());
                    ivVip.setVisibility(View.VISIBLE);
                    ivVip.setImageResource(vipInfo.getLevel() == 1 ? R.drawable.vip : R.drawable.suvip);
                }


                // show the mobile number with the 4th to 7th characters masked
                if (!TextUtils.isEmpty(user.getMobile()) && user.getMobile().length() > 6) {
                    // Worked example: "12345678901" (11 characters) becomes "123****8901", with
                    // indices 3 to 6 replaced. An empty number, or one of 6 characters or fewer,
                    // leaves tvId unchanged.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < user.getMobile().length(); i++) {
                        char c = user.getMobile().charAt(i);
                        if (i >= 3 && i <= 6) {
                            sb.append('*');
                        } else {
                            sb.append(c);
                        }
                    }
                    tvId.setText(sb);
                }
            }

            @Override
            public void onFinish() {

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the guarded call in onStart. The same isRegistered(this) test keeps repeated starts or
        // stops from acting twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(WeiXin event) {
        // Only code 3 with extra 0 reloads, and only when a token is present. Every other WeiXin
        // event is ignored.
        if (event.getCode() == 3) {
            if (event.getExtra() == 0 && !TextUtils.isEmpty(getToken())) {
                loadUserInfo();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so a restart while still
        // registered must skip this call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEventMainThread(MsgStatus event) {
        // Reacts to any MsgStatus post; the event's contents are not read.
        loadUnreadStatus();
    }

    @OnClick({R.id.llMsg, R.id.llArticle, R.id.llReportRec, R.id.llMember, R.id.llAlarm, R.id.llHelp, R.id.llAbout, R.id.llSetting, R.id.tvMember, R.id.llBecomeVip, R.id.ivConsultant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llMsg:
                ActivityUtils.startActivity(MsgActivity.class);
                break;
            case R.id.llMember:

                ActivityUtils.startActivity(OrderPayActivity.class);

                break;
            case R.id.llReportRec:
                ActivityUtils.startActivity(ReportRecordActivity.class);
                break;
            case R.id.llArticle:
                ActivityUtils.startActivity(CollectActivity.class);
                break;
            case R.id.llAlarm:
                ActivityUtils.startActivity(AlarmRemindActivity.class);
                break;
            case R.id.llHelp:
                ActivityUtils.startActivity(HelpActivity.class);
                break;
            case R.id.llAbout:
                ActivityUtils.startActivity(AboutUsActivity.class);
                break;
            case R.id.llBecomeVip:
                // Does nothing until user info has loaded. Members with a nonzero level are sent
                // to tab 0 through tabSwitchListener; others open VipActivity.
                if (userInfo != null) {
                    if (userInfo.getVip_info().getLevel() != 0) {
                        tabSwitchListener.switchTab(0);
                    } else {
                        ActivityUtils.startActivity(VipActivity.class);
                    }
                }
                break;
            case R.id.tvMember:
                // Opens VipActivity with extra type 1 whatever the user's level, unlike the
                // become-VIP entry.
                startActivity(new Intent(mActivity, VipActivity.class).putExtra("type", 1));


                break;
            case R.id.ivConsultant:
                // Shown through the child fragment manager, which makes this fragment the dialog's
                // parent fragment.
                QrDialogFragment fragment = new QrDialogFragment();
                fragment.show(getChildFragmentManager(), "qr");
                break;
        }
    }


    @Override
    public void onClose() {

    }
}
