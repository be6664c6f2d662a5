/*
 * Shows a dialog built from dialog_qr. Its close icon notifies the hosting parent fragment through
 * OnCloseListener and then dismisses the dialog; the view-setup and listener hooks from the base
 * class are left empty.
 */
package are.teacher.lovemail.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseDialogFragment;

/**
 * The consultant's QR code. Closing tells the parent fragment (an OnCloseListener) and dismisses.
 */
public class QrDialogFragment extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_qr;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent fragment must implement OnCloseListener, because the cast has no fallback.
        // The listener is told before dismiss runs.
        view.findViewById(R.id.ivClose).setOnClickListener(v -> {
            ((OnCloseListener) getParentFragment()).onClose();
            dismiss();
        });
    }

    public interface OnCloseListener {
        void onClose();
    }
}
