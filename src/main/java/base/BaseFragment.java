/*
 * Base fragment that binds a layout to a view model over the fragment lifecycle. The fragment is
 * injected on attach and creates its view model in onCreate. It inflates the layout from
 * getLayoutResId in onCreateView, then hands the view model to the binding in onViewCreated. The
 * binding and view model fields carry state from one callback to the next, so this callback order
 * is required. getColumns supplies the variable id used in setVariable.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import dagger.android.HasAndroidInjector;

public abstract class BaseFragment<B extends ViewDataBinding, V extends ActivationViewModel> extends Fragment {

    private B viewDataBinding;
    private V viewModel;

    // The binding variable id of the layout
    public abstract int getColumns();

    public abstract int getLayoutResId();

    public abstract V createViewModel();

    public B getViewDataBinding() {
        return viewDataBinding;
    }

    @Override
    public void onAttach(Context context) {
        // The hosting activity hands on its fragment injector
        ((HasAndroidInjector) context).androidInjector().inject(this);
        // super.onAttach runs only after injection, so injected fields are already set when the
        // rest of the lifecycle starts. A host that does not implement HasAndroidInjector makes
        // the cast above throw ClassCastException.
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreate runs before onViewCreated, which is where the view model
        // is read.
        viewModel = createViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the view model created in onCreate, which has always run by this point.
        viewDataBinding.setVariable(getColumns(), viewModel);
        viewDataBinding.executePendingBindings();
    }
}
