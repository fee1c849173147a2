/*
 * Base for the registration screens. It keeps one static RegisterBean that each subclass reads and
 * fills as the user moves between screens, and creates it in the first onCreate that finds none.
 * It also holds the presenter, detaches it in onDestroy, and supplies an AutoDispose converter
 * tied to ON_DESTROY.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.RegisterBean;

import unnamed.BasePresenter;
import unnamed.AutoDisposeConverter;
import unnamed.UiDialogUtils;
import unnamed.ValueProvider;
import unnamed.LifecycleScopes;
import unnamed.AutoDispose;

public abstract class RegisterBaseActivty<T extends BasePresenter> extends BaseActivity implements ValueProvider {

    protected T presenter;

    /**
     * Static, so values set on one screen are seen by the next and survive each activity's
     * destruction.
     */
    public static RegisterBean registerBean;

    @SuppressWarnings("unchecked")
    @Override
    public <T> AutoDisposeConverter<T> provide() {
        return AutoDispose.autoDisposable(LifecycleScopes.scope(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (registerBean==null){
            UiDialogUtils.logWarning("---------------------------new registerbean------------------------");
            registerBean = new RegisterBean();
        }
    }

    @Override
    public void onDestroy() {
        // Subclasses create the presenter in initView, so this check covers a screen destroyed
        // before one was made.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
