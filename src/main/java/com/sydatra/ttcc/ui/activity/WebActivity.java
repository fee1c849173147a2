/*
 * Shows a web page inside the activity: route injection or Intent extras supply a title and URL,
 * initView builds a WebView in code, configures it and loads the URL, and onDestroy tears it down.
 * The WebView callbacks show a progress dialog when a page starts and dismiss it when it finishes,
 * and every followed link opens in the same view. A page's file-upload request goes to a system
 * image chooser. The pending ValueCallback is kept in a field until onActivityResult answers it
 * under request code 30, and is then cleared.
 */
package com.sydatra.ttcc.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.RouterHub;
import unnamed.UiDialogUtils;

@Route(path = "/ui/WebActivity")
public class WebActivity extends BaseMvpActivity<MainPresenter>  implements MainView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;

    /**
     * Created in initView rather than bound from the layout, so it is added to fl_web_container by
     * hand and has to be removed and destroyed in onDestroy; it is null again after onDestroy.
     */
    public WebView webView;

    @BindView(R.id.fl_web_container)
    public FrameLayout fl_web_container;

    /**
     * Upload callback from the page, held between startFileChooser and onActivityResult; it is
     * non-null only while a chooser result is pending.
     */
    public ValueCallback<Uri[]> filePathCallback;


    @Autowired(name = "title")
    public String title;
    @Autowired(name = "web_url")
    public String webUrl;
    /**
     * Sent as the Referer header, and only by the about:blank load in onDestroy.
     */
    public String referer = "http://www.baidu.com";


    /**
     * Builds a new one-entry map on each call, so a caller can change the returned map without
     * affecting later calls.
     */
    public final Map buildRefererHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Referer", referer);
        return map;
    }


    /**
     * Static entry point used by the anonymous WebChromeClient; it only passes the callback on to
     * startFileChooser.
     */
    public static void openFileChooser(WebActivity activity, ValueCallback callback) {
        activity.startFileChooser(callback);
    }

    public final void startFileChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, 30);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        tvTopTitle.setText(title);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // When route injection left title empty, both title and webUrl are read from the plain
        // Intent extras together, even if only title was missing.
        if (TextUtils.isEmpty(title)){
            title = getIntent().getStringExtra("title");
            webUrl = getIntent().getStringExtra("web_url");
        }
        // Built with this activity as its context and sized MATCH_PARENT in both directions, so it
        // fills the container.
        webView = new WebView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        fl_web_container.addView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);

        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                UiDialogUtils.dismissProgressDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // tvTopRight serves as the sign that the views are still bound; once unbind has
                // set it to null, no dialog is shown.
                if (tvTopRight == null) return;
                UiDialogUtils.showProgressDialog(WebActivity.this);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                UiDialogUtils.logWarning("errr===>" + error.getErrorCode());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
                UiDialogUtils.logWarning("error==>" + error.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation is loaded again in this same WebView and reported as handled;
                // once the views are unbound, the navigation is dropped instead.
                if (tvTopRight == null) return true;
                view.loadUrl(request.getUrl().toString());
                UiDialogUtils.logWarning("urll==>" + webUrl);
                return true;
            }
        });
        webView.setLongClickable(false);
        // The listener returns true, so it consumes every long press and the WebView's own
        // long-press handling never runs.
        webView.setOnLongClickListener(v -> true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // Returning true tells the WebView that the app has taken over the request; the
                // callback is answered later, in onActivityResult.
                WebActivity.openFileChooser(WebActivity.this, filePathCallback);
                return true;
            }
        });
        webView.loadUrl(webUrl);
    }

    @OnClick({R.id.iv_top_back})
    public void onViewClicked() {
        finish();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the chooser request is handled; other request codes are ignored and super is not
        // called.
        if (requestCode == 30) {
            if (filePathCallback == null) {
                return;
            }

            // Example: the user backs out of the chooser, resultCode is RESULT_CANCELED, result is
            // null, and the page gets an empty Uri array, so the callback is still answered
            // exactly once.
            Uri result = data != null && resultCode == Activity.RESULT_OK ? data
                    .getData() : null;
            if (result != null) {
                filePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallback.onReceiveValue(new Uri[0]);
            }
            // Cleared so that a second result with code 30 cannot answer the same callback twice.
            filePathCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // title and web_url come from the route's extras; initView runs inside super.onCreate
        RouterHub.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The blank load, the history clear and the removal from the parent all come before
            // destroy, so destroy runs on a view that is already out of the hierarchy.
            webView.loadUrl("about:blank", buildRefererHeaders());
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * These MainView callbacks have empty bodies, so presenter results and errors change nothing
     * on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBeanResult(BaseObjectBean<BaseBean> baseBeanBaseObject) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onListLoaded(BaseObjectBean<List<BaseBean>> msg) {

    }
}
