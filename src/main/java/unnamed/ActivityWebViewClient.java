/*
 * Drives a WebView page load for an activity: each page start shows a cancelable loading dialog
 * and schedules a 30-second timeout task on a main-looper Handler, and each page finish dismisses
 * the dialog and cancels that task. Link clicks are sent to UrlInterceptor. Load errors set a
 * flag. SSL errors are either let through once, when sslProceed is set, or passed to ErrorContext
 * on the UI thread. The static helpers expose the activity, the SSL flag and dialog closing
 * through a client reference.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ActivityWebViewClient extends WebViewClient {


    public Activity activity;
    /**
     * Null whenever no dialog is showing; dismissDialog clears it, so the next page start makes a
     * new one.
     */
    public HandlerOwner loadingDialog;


    /**
     * SSL证书验证失败但仍然继续访问
     */
    public boolean sslProceed;


    /**
     * 混合开发是否有错误
     */
    public boolean hasError;

    /**
     * Built at field initialization with this client; the same instance is posted on page start
     * and removed on page finish.
     */
    public Runnable timeoutTask= new TimeoutRunnable(this);


    /**
     * Bound to the activity's main looper, so the timeout task runs on the UI thread.
     */
    public Handler handler;

    public ActivityWebViewClient(Activity activity) {
        super();
        this.activity = activity;
        handler = new Handler(this.activity.getMainLooper());
    }

    public static Activity getActivity(ActivityWebViewClient client) {
        return client.activity;
    }

    /**
     * Returns the value it just stored, so a caller can set the flag and use the result in one
     * expression.
     */
    public static boolean setSslProceed(ActivityWebViewClient client, boolean proceed) {
        client.sslProceed = proceed;
        return proceed;
    }

    public static void closeDialog(ActivityWebViewClient client) {
        client.dismissDialog();
    }

    public final void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Set to null even when it was already null, so later calls are no-ops.
        loadingDialog = null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview,String url) {
        return UrlInterceptor.shouldIntercept(webview,url,activity);
    }


    /**
     * onPageStarted() 开始加载
     * shouldOverrideUrlLoading() 判断是否要用自己的webView来打开网页
     * onPageFinished() 加载结束
     * @param webview 参数
     * @param url  参数
     * @param facIcon  参数
     */
    @Override
    public final void onPageStarted(WebView webview, String url,Bitmap facIcon) {
        if (null != handler) {
            if (null == loadingDialog) {
                loadingDialog = new HandlerOwner(activity, "正在加载");
                loadingDialog.cancelable=true;
            }
            loadingDialog.show();
            // 30000 ms is 30 seconds. A page that starts several times before finishing posts the
            // task several times; removeCallbacks in onPageFinished clears all pending copies.
            handler.postDelayed(timeoutTask, 30000);
        }
        super.onPageStarted(webview, url,facIcon);
    }



    /**
     * onPageStarted() 开始加载
     * shouldOverrideUrlLoading() 判断是否要用自己的webView来打开网页
     * onPageFinished() 加载结束
     * @param webview 参数
     * @param url 网络链接
     */
    @Override
    public final void onPageFinished(WebView webview,String url){
        if (null != handler) {
            dismissDialog();
            // Cancels the timeout so it cannot fire after the page has loaded.
            handler.removeCallbacks(timeoutTask);
        }
    }


    /**
     * 混合开发页面加载有错误
     * @param view
     * @param errorCode
     * @param description
     * @param failUrl
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failUrl) {
        hasError = true;
        super.onReceivedError(view, errorCode, description, failUrl);
    }


    /**
     * SSL证书验证失败
     * sslProceed为true时继续访问并复位，否则在UI线程交给ErrorContext处理
     */
    @Override
    public final void onReceivedSslError(WebView webView, final SslErrorHandler handler, final SslError error) {
        PayLogFacade.logInfo("net", "SSLError", "证书错误");
        if (sslProceed) {
            // Continues this single load and then resets the flag, so the next certificate error
            // is handled by ErrorContext again.
            handler.proceed();
            sslProceed = false;
        }else {
            // The parameter named handler here is the SslErrorHandler, not the Handler field;
            // ErrorContext gets it to decide later.
            activity.runOnUiThread(
                            new ErrorContext(this, handler)
            );
        }
    }





}
