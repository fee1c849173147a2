package com.sydatra.ttcc.base;

import androidx.lifecycle.Lifecycle;

import unnamed.BasePresenter;
import unnamed.AutoDisposeConverter;
import unnamed.ValueProvider;
import unnamed.LifecycleScopes;
import unnamed.AutoDispose;

/**
 * Base of the screens with a presenter. The subclass creates and attaches the presenter; it is
 * detached when the screen is destroyed, and the screen's requests (.as(provide())) stop then.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements ValueProvider {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public <T> AutoDisposeConverter<T> provide() {
        return AutoDispose.autoDisposable(LifecycleScopes.scope(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Loading hooks for the screens that show a request's progress; nothing by default.
     */
    public void showLoading() {
    }

    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
