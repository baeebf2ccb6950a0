/*
 * Builds a WeChat message, either text carrying the app name or a web link with title and
 * description, and passes it to send, which creates and registers a fresh SDK API object on each
 * call and posts the request to the scene that isWXCircle picks.
 */
package ralranor.me.com.ralranor.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ralranor.me.com.ralranor.R;

/**
 * Shares to a WeChat chat, or to Moments when isWXCircle, through the WeChat SDK. Without the
 * WeChat app the SDK sends nothing.
 */
public class ShareUtil {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static void share(Context context, boolean isWXCircle) {
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(context.getString(R.string.app_name)));
        msg.description = context.getString(R.string.app_name);
        send(context, msg, "text", isWXCircle);
    }

    public static void share(Context context, String title, String description, String url, boolean isWXCircle) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        send(context, msg, "webpage", isWXCircle);
    }

    private static void send(Context context, WXMediaMessage msg, String type, boolean isWXCircle) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the message type followed by the current milliseconds, so "text"
        // at 1234 gives "text1234"; two shares of one type within one millisecond get the same id.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // true posts to the timeline (Moments), false to a chat session.
        req.scene = isWXCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
