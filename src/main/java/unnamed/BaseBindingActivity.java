package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import dagger.android.AndroidInjection;

import kotlin.jvm.functions.Function1;

import moxy.MvpAppCompatActivity;

/**
 * Base of the activities that show one view binding: the activity is injected before Moxy asks
 * for its presenters, then the binding made by the given inflate function becomes the content.
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends MvpAppCompatActivity {
    private final Function1<LayoutInflater, VB> bindingInflater;

    protected BaseBindingActivity(Function1<LayoutInflater, VB> bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(bindingInflater.invoke(getLayoutInflater()).getRoot());
        initViews();
    }

    protected abstract void onFragmentChanged(Fragment fragment);

    protected abstract void initViews();

    public abstract void setToolbar(ToolbarItem toolbarData);

    protected abstract void showProgress(boolean show);

    public abstract void setRegion(String regionLabel, Integer regionImgResId);
}
