/*
 * Base for the app's dialog fragments; the host context is stored in onAttach, so initViews and
 * initListeners, which run during onCreateView, can use mContext.
 */
package are.teacher.lovemail.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds the views, then runs initViews and initListeners. mWindow is the
 * dialog's window, set before a subclass's onStart body runs.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public Context mContext;
    public Window mWindow;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListeners();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initViews();
        initListeners();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so the window is read here; on the first showing mWindow
        // is still null while initViews and initListeners run.
        mWindow = getDialog().getWindow();
    }
}
