/*
 * Sends text or image share requests to WeChat through the shared IWXAPI held by WxApiMgr. Each
 * request gets a transaction starting with "share:", which WXEntryActivity matches to post a
 * success event once WeChat replies. The text path takes its scene from a WxShareType, while the
 * static image path maps a plain int instead.
 */
package com.vellelin.snail.third.weixin;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.vellelin.snail.willow.weixin.BaseWxUtil;
import com.vellelin.snail.willow.weixin.WxApiMgr;
import com.vellelin.snail.willow.weixin.WxShareType;

import java.util.UUID;

public class WxShareUtil extends BaseWxUtil {

    public static WxShareUtil newInstance() {
        return new WxShareUtil();
    }


    @Override
    public void sharedTextMessage(String text, String title, String description, WxShareType type) {
        if (!isWxAppInstalled()) {
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage(textObj);
        msg.description = description;
        msg.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share:text_" + UUID.randomUUID();//自定义
        req.message = msg;
        req.scene = type.getWxType();
        WxApiMgr.getInstance().getIwxapi().sendReq(req);
    }

    // 分享图片 type: 1朋友圈 2好友
    public static void shareImage(Bitmap bitmap, int type) {
        // A throwaway instance is built only to reach the inherited installation check from this
        // static method.
        if (!newInstance().isWxAppInstalled()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is a 120x120 scaled copy of the same bitmap, and the aspect ratio is not
        // kept, so a 400x200 image is squashed to a square.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share:img_" + UUID.randomUUID();
        req.message = msg;
        // Only 1 selects the timeline; 2 and any other value go to a chat session.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WxApiMgr.getInstance().getIwxapi().sendReq(req);
    }
}
