/*
 * Shows a web page in an activity and lets the page pick an image from the device. The title and
 * URL come from the injected "title" and "web_url" extras, or from the "name" and "url" extras
 * when no title was injected. initView builds a WebView, configures it and loads the URL. While a
 * page loads, a progress dialog is shown, and links open in the same view. When the page asks for
 * a file, the callback is stored and an image chooser is started. onActivityResult hands back the
 * picked Uri, or an empty array, and then clears the callback. The MainView callbacks do nothing.
 */
package com.sydatra.ttcc.onekey;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;

import java.util.List;

import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.UiDialogUtils;

public class WebOneKeyActivity extends BaseMvpActivity<MainPresenter> implements MainView {

    @Autowired(name = "title")
    public String pageTitle;
    @Autowired(name = "web_url")
    public String webUrl;
    public WebView webView;
    /**
     * Pending answer to the page's file request. It is set by startImageChooser, then used and
     * cleared in onActivityResult. A second request that arrives before the result overwrites the
     * first.
     */
    public ValueCallback<Uri[]> filePathCallback;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.fl_web_container)
    public FrameLayout fl_web_container;

    //打开图库
    public static void openFileChooser(WebOneKeyActivity webViewActivity, ValueCallback<Uri[]> filePathCallback) {
        // Forwards the WebView's file request to the instance method that launches the picker.
        webViewActivity.startImageChooser(filePathCallback);

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri result = null;
        // Only request code 30, the one startImageChooser uses, is handled, and only while a
        // callback is waiting. Any other result is ignored.
        if (requestCode != 30 || filePathCallback == null) {
            return;
        }
        if (intent != null && resultCode == RESULT_OK) {
            result = intent.getData();
        }
        if (result != null) {
            filePathCallback.onReceiveValue(new Uri[]{result});
        } else {
            // Cancelling, or a result with no data, still answers the page, here with an empty
            // array instead of leaving the request open.
            filePathCallback.onReceiveValue(new Uri[0]);
        }
        // Clearing the callback stops a later result from answering the same request twice.
        filePathCallback = null;
    }

    public final void startImageChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, 30);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_one_key;
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);

        // When no title was injected, both values are re-read, so webUrl is replaced even if
        // "web_url" was set. For example, the extras name="A" and url="u" give the title "A" and
        // load "u".
        if (TextUtils.isEmpty(pageTitle)) {
            pageTitle = getIntent().getStringExtra("name");
            webUrl = getIntent().getStringExtra("url");
        }
        tvTopTitle.setText(pageTitle);

        // The WebView is created in code and added to fl_web_container, filling it in both
        // directions.
        webView = new WebView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        fl_web_container.addView(webView);

        WebSettings webSettings = webView.getSettings();
        //设置webview支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // Lets page script open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        webSettings.setAppCacheEnabled(true);//开启 application Cache功能
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);//允许读写文件
        webSettings.setUseWideViewPort(true); //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //混合内容(http/https)采用兼容模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21, so older devices keep their
            // default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the dialog that onPageStarted opened. Each page start shows the dialog,
                // and each finish hides it.
                UiDialogUtils.dismissProgressDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // tvTopRight becomes null once the views are unbound, so no dialog is shown for a
                // screen that is going away.
                if (null == tvTopRight) return;
                UiDialogUtils.showProgressDialog(WebOneKeyActivity.this);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only logs the error code. The default handling in the superclass still runs.
                UiDialogUtils.logWarning("errr===>" + error.getErrorCode());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时由父类取消加载
                super.onReceivedSslError(view, handler, error);
                UiDialogUtils.logWarning("error==>" + error.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // When the views are unbound, true is returned without loading, so the navigation
                // is dropped.
                if (null == tvTopRight) return true;
                // Loads the link in this same WebView. Returning true tells the WebView not to
                // handle the URL itself.
                view.loadUrl(request.getUrl().toString());
                UiDialogUtils.logWarning("urll==>" + request.getUrl());
                return true;
            }
        });
        //禁用长按
        webView.setLongClickable(false);
        // Consuming the long press stops the WebView's default long-press behaviour.
        webView.setOnLongClickListener(view -> true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath
                    , FileChooserParams fileChooserParams) {
                // Returning true means the request has been taken. It is answered later in
                // onActivityResult.
                WebOneKeyActivity.openFileChooser(WebOneKeyActivity.this, filePath);
                return true;
            }
        });
        // Loads whichever URL the checks above settled on.
        webView.loadUrl(webUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onListLoaded(BaseObjectBean<List<BaseBean>> list) {
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onBeanResult(BaseObjectBean<BaseBean> bean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        // The back icon closes the page.
        finish();
    }
}
