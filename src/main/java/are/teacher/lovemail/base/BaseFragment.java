/*
 * Base for the app's page fragments: it keeps the host activity from onAttach and gives subclasses
 * color lookup and the stored login token.
 */
package are.teacher.lovemail.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.core.common.util.TokenStore;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds the views, then runs initViews, initListeners and loadData.
 */
public abstract class BaseFragment extends Fragment {

    public Activity mActivity;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void loadData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager adds the returned
        // view.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initViews();
        initListeners();
        // loadData runs on every view creation, so data loads again whenever the view is
        // recreated, e.g. when the fragment comes back from the back stack.
        loadData();
        return view;
    }

    public int getResColor(int id) {
        return ContextCompat.getColor(mActivity, id);
    }

    public String getToken() {
        // Returns null when no token has been saved, since TokenStore reads with a null default.
        return TokenStore.getString("token");
    }
}
