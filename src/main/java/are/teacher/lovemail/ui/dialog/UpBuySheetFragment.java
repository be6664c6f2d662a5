/*
 * Shows a centered confirm dialog that tells the user how much share discount is still unused
 * before paying, with the amount shown in color. The MaterialInfoBean passed to newInstance
 * travels through the arguments Bundle, is restored in onCreate and read in initViews, so
 * initViews depends on onCreate having found the arguments. onAttach takes the
 * OnPayConfirmListener from the parent fragment, or from the host context when there is no parent.
 * The confirm button notifies that listener and then dismisses; the close button only dismisses.
 */
package are.teacher.lovemail.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseDialogFragment;
import are.teacher.lovemail.beans.MaterialInfoBean;

import butterknife.BindView;
import butterknife.OnClick;

public class UpBuySheetFragment extends BaseDialogFragment {

    @BindView(R.id.tvStr)
    public TextView tvStr;
    public MaterialInfoBean materialInfo;
    public OnPayConfirmListener listener;

    public static UpBuySheetFragment newInstance(MaterialInfoBean materialInfo) {
        UpBuySheetFragment fragment = new UpBuySheetFragment();
        Bundle args = new Bundle();
        // Stored under the key "param2", so the bean must be Serializable; onCreate reads it back
        // with the same key.
        args.putSerializable("param2", materialInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.upbuysheet_fragment;
    }

    @Override
    public void initViews() {
        tvStr.setText("你还有" + materialInfo.getList().getShare_price() + "元分享优惠尚未使用\n是否放付款？");
        String content = tvStr.getText().toString();
        // Worked example: a price of "5" gives "你还有5元…". "还有" starts at index 1, so start + 2 = 3
        // is the first price character, and end = 4 is the first "元". Only "5" gets colored.
        int start = content.indexOf("还有");
        int end = content.indexOf("元");
        // highlight the share discount amount
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_F9326C)), start + 2, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvStr.setText(spannableString);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            // A parent fragment takes precedence. Whichever object is chosen must implement
            // OnPayConfirmListener, or the cast throws ClassCastException.
            listener = (OnPayConfirmListener) fragment;
        } else {
            listener = (OnPayConfirmListener) context;
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            materialInfo = (MaterialInfoBean) getArguments().getSerializable("param2");

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog window exists, so the dialog sits centered at full
        // width and content height.
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.tvConfirm, R.id.tvColse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvColse:
                dismiss();
                break;
            case R.id.tvConfirm:
                // The listener is told before the dialog is dismissed.
                listener.onConfirm();
                dismiss();
                break;
        }
    }

    public interface OnPayConfirmListener {
        void onConfirm();
    }
}
