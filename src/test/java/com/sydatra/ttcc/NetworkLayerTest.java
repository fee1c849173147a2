package com.sydatra.ttcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;

import org.junit.Test;

import java.util.List;

import unnamed.ApiClient;
import unnamed.CompletionListener;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.fm;
import unnamed.ml;

/**
 * The request chain every screen uses: presenter -> model -> ApiClient (Retrofit/OkHttp) -> the
 * backend stand-in on loopback -> the parsed envelope back on the main thread.
 */
public class NetworkLayerTest extends AppTestBase {

    /** StartActivity's config request: the BaseModel it builds, through MainPresenter.loadGlobal. */
    private static BaseModel startModel() {
        BaseModel model = new BaseModel();
        model.setId("1");
        model.setSysNum("7");
        model.setType("43");
        model.setMobile(2);
        return model;
    }

    @Test
    public void globalConfigReachesTheView() {
        backend.state().config.isPopup = 1;
        RecordingView view = new RecordingView();
        MainPresenter presenter = new MainPresenter();
        presenter.attachView(view);

        presenter.loadGlobal(startModel());
        view.await();

        assertNull(view.error);
        assertEquals(200, view.bean.getStatus());
        assertEquals(1, view.bean.getData().getIsPopup());
        assertEquals(1, view.bean.getData().getAliPayState());
        assertTrue(view.hidden);
    }

    @Test
    public void missingFieldIsRefusedInTheEnvelope() {
        RecordingView view = new RecordingView();
        MainPresenter presenter = new MainPresenter();
        presenter.attachView(view);
        BaseModel model = startModel();
        model.setSysNum(null);

        presenter.loadGlobal(model);
        view.await();

        assertNull(view.error);
        assertEquals(400, view.bean.getStatus());
        assertNull(view.bean.getData());
    }

    @Test
    public void httpErrorReachesOnError() {
        // A base whose path the stand-in doesn't serve: it answers HTTP 404.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl().replace("/tanpu/", "/none/"));
        RecordingView view = new RecordingView();
        MainPresenter presenter = new MainPresenter();
        presenter.attachView(view);

        presenter.loadGlobal(startModel());
        view.await();

        assertNull(view.bean);
        assertNotNull(view.error);
        assertTrue(view.error, view.error.contains("404"));
        assertTrue(view.hidden);
    }

    @Test
    public void destroyedViewGetsNothing() throws Exception {
        RecordingView view = new RecordingView();
        MainPresenter presenter = new MainPresenter();
        presenter.attachView(view);

        presenter.loadGlobal(startModel());
        view.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(view.bean);
        assertNull(view.error);
    }

    /** A MainView on its own lifecycle, recording what the presenter hands it. */
    static class RecordingView implements MainView, LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        BaseObjectBean<BaseBean> bean;
        String error;
        boolean hidden;

        RecordingView() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

        /** Requests run on an IO thread and answer on the main looper: idle it until one came. */
        void await() {
            long end = System.currentTimeMillis() + 10_000;
            while (bean == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }

        @Override
        public <T> CompletionListener<T> provide() {
            return ml.OooO00o(fm.OooO0oO(this, Lifecycle.Event.ON_DESTROY));
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
            hidden = true;
        }

        @Override
        public void onError(String msg) {
            error = msg;
        }

        @Override
        public void onBeanResult(BaseObjectBean<BaseBean> bean) {
            this.bean = bean;
        }

        @Override
        public void onListLoaded(BaseObjectBean<List<BaseBean>> list) {
        }
    }
}
