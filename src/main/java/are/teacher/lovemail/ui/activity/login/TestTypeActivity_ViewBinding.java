/*
 * Binds TestTypeActivity's single list view to its field and clears that field again in unbind.
 */
package are.teacher.lovemail.ui.activity.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import are.teacher.lovemail.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestTypeActivity_ViewBinding implements Unbinder {
    public TestTypeActivity target;

    @UiThread
    public TestTypeActivity_ViewBinding(TestTypeActivity target, View source) {
        this.target = target;

        // Throws if the layout has no recycler view with this id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestTypeActivity target = this.target;
        // Calling unbind a second time throws instead of clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
