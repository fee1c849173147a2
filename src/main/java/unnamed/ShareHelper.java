package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares a web page from the share dialog: to WeChat (friends or moments) through the WeChat SDK,
 * to QQ and Qzone by handing the link to the QQ app (the QQ SDK is not part of the build).
 */
public class ShareHelper {
    public static String defaultLink = "https://www.app.example/share/X_B/download";

    public static volatile ShareHelper instance;

    public static ShareHelper getInstance() {
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    /**
     * scene 0 shares to a WeChat chat, 1 to the moments.
     */
    public void shareToWechat(Activity activity, int scene, String title, String content, String webUrl, String imgUrl) {
        IWXAPI api = WxPayManager.getInstance().getWxApi();
        if (!api.isWXAppInstalled()) {
            UiDialogUtils.showToast("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = TextUtils.isEmpty(webUrl) ? defaultLink : webUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    public void shareToQq(Activity activity, String title, String content, String webUrl, String imgUrl) {
        shareToQqApp(activity, title, content, webUrl);
    }

    public void shareToQzone(Activity activity, String title, String content, String webUrl, String imgUrl) {
        shareToQqApp(activity, title, content, webUrl);
    }

    private void shareToQqApp(Activity activity, String title, String content, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.tencent.mobileqq");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + (TextUtils.isEmpty(webUrl) ? defaultLink : webUrl));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UiDialogUtils.showToast("您还未安装QQ客户端");
        }
    }
}
