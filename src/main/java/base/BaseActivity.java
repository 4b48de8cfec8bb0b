/*
 * Base activity that connects a screen to its view model. On creation it injects dependencies,
 * asks the subclass for the view model, and sets the layout from getLayoutId as the content view
 * through data binding. It then stores the view model in the binding variable given by
 * getBindingVariable.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dagger.android.AndroidInjection;

public abstract class BaseActivity<B extends ViewDataBinding, V extends ActivationViewModel> extends AppCompatActivity {

    private B viewDataBinding;

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract V createViewModel();

    public B getViewDataBinding() {
        return viewDataBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before createViewModel, because subclasses build their view model from
        // injected fields such as the factory.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        V viewModel = createViewModel();
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewDataBinding.setVariable(getBindingVariable(), viewModel);
        // Applies the binding at once instead of waiting for the next frame.
        viewDataBinding.executePendingBindings();
    }
}
