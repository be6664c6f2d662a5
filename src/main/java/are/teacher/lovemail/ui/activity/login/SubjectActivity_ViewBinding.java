/*
 * Binds SubjectActivity's three lists and hint views and its submit button, and routes submit
 * clicks to onViewClicked. The constructor fills the target's fields; unbind clears them and the
 * click listener, and may be called only once.
 */
package are.teacher.lovemail.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import are.teacher.lovemail.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubjectActivity_ViewBinding implements Unbinder {
    public SubjectActivity target;

    /**
     * Kept so unbind can detach the click listener from the button.
     */
    public View superSubmitView;

    @UiThread
    public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the layout lacks the id or the view has the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.mAddRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_add, "field 'mAddRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.super_submit, "field 'superSubmit' and method 'onViewClicked'");
        target.superSubmit = Utils.castView(view, R.id.super_submit, "field 'superSubmit'", TextView.class);
        superSubmitView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap starts only one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvEmpty = null;
        target.mAddRecyclerView = null;
        target.superSubmit = null;

        superSubmitView.setOnClickListener(null);
        superSubmitView = null;
    }
}
