/*
 * Binds the dialog's message text and its confirm and close buttons to UpBuySheetFragment, and
 * undoes this in unbind. Both buttons forward their clicks to onViewClicked, which tells them
 * apart by view id. The two button views are kept in fields so unbind can later clear their
 * listeners.
 */
package are.teacher.lovemail.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import are.teacher.lovemail.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpBuySheetFragment_ViewBinding implements Unbinder {
    public UpBuySheetFragment target;

    public View viewConfirm;
    public View viewClose;

    @UiThread
    public UpBuySheetFragment_ViewBinding(final UpBuySheetFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from the inflated layout or the view has
        // another type. The quoted string names the member in that error.
        target.tvStr = Utils.findRequiredViewAsType(source, R.id.tvStr, "field 'tvStr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
        viewConfirm = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvColse, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UpBuySheetFragment target = this.target;
        // Throws on a second call, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStr = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
