/*
 * Finds ArtFragment's RecyclerView and SwipeRefreshLayout in the inflated view and assigns them to
 * its fields. unbind clears both fields and throws if it is called a second time. No click
 * handlers are bound here.
 */
package are.teacher.lovemail.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import are.teacher.lovemail.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ArtFragment_ViewBinding implements Unbinder {
    public ArtFragment target;

    @UiThread
    public ArtFragment_ViewBinding(ArtFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different type. The quoted
        // string names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ArtFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding as cleared, which makes any later unbind throw.
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
