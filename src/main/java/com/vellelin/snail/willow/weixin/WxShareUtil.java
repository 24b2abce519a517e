package com.vellelin.snail.willow.weixin;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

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

}
