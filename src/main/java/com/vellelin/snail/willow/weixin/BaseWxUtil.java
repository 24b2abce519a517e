/*
 * Registers itself on the default EventBus when built, then turns a later WxApiEvent into one of
 * four callbacks (not installed, cancel, success, fail) by comparing its code with WxApiResult
 * codes on the main thread. Callers set the callbacks through chained setters that return this.
 * The getters fill in no-op lambdas so dispatch never meets null. isWxAppInstalled reports a
 * missing app by posting an event, so that case runs through the same dispatch path.
 */
package com.vellelin.snail.willow.weixin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseWxUtil {
    public BaseWxUtil() {
        EventBus.getDefault().register(this);
    }

    protected void destroy() {
        EventBus.getDefault().unregister(this);
    }

    protected IWxApiCancel cancel;

    public IWxApiCancel getCancel() {
        // Lazily installs a no-op so handleEvent can call the callback without a null check; the
        // other getters follow the same pattern.
        if (cancel == null) {
            cancel = () -> {
            };
        }
        return cancel;
    }

    public BaseWxUtil setCancel(IWxApiCancel cancel) {
        this.cancel = cancel;
        return this;
    }

    protected IWxApiFail fail;

    public IWxApiFail getFail() {
        if (fail == null) {
            fail = s -> {
            };
        }
        return fail;
    }

    protected IWxApiSuccess success;

    public IWxApiSuccess getSuccess() {
        if (success == null) {
            success = s -> {
            };
        }
        return success;
    }


    public BaseWxUtil setSuccess(IWxApiSuccess success) {
        this.success = success;
        return this;
    }


    protected IWxApiNotInstalled notInstalled;

    public IWxApiNotInstalled getNotInstalled() {
        if (notInstalled == null) {
            notInstalled = () -> {
            };
        }
        return notInstalled;
    }

    public BaseWxUtil setNotInstalled(IWxApiNotInstalled notInstalled) {
        this.notInstalled = notInstalled;
        return this;
    }


    public BaseWxUtil setFail(IWxApiFail fail) {
        this.fail = fail;
        return this;
    }

    public void login() {
    }

    public void sharedTextMessage(String text, String title, String description,WxShareType type) {

    }

    /**
     * 是否安装了微信
     */
    protected boolean isWxAppInstalled() {
        if (WxApiMgr.getInstance().getIwxapi().isWXAppInstalled()) {
            return true;
        }
        // Posting rather than calling the callback directly routes through handleEvent, which also
        // unregisters this instance.
        EventBus.getDefault().post(new WxApiEvent(WxApiResult.APP_NOT_INSTALLED.getCode()));
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WxApiEvent event) {
        // Unregisters before dispatching, so only the first WxApiEvent this instance receives
        // reaches a callback; a later request needs a new instance.
        destroy();
        if (event.getEvent() == WxApiResult.APP_NOT_INSTALLED.getCode()) {
            getNotInstalled().notInstalled();
        } else if (event.getEvent() == WxApiResult.USER_CANCEL.getCode()) {
            getCancel().cancel();
        } else if (event.getEvent() == WxApiResult.API_RESULT_SUCCESS.getCode()) {
            getSuccess().success(event.getMsg());
        } else {
            // Any other code, including unknown ones, goes to the fail callback with the event
            // message.
            getFail().fail(event.getMsg());
        }
    }

    public interface IWxApiNotInstalled {
        void notInstalled();
    }

    public interface IWxApiSuccess {
        void success(String resp);
    }

    public interface IWxApiCancel {
        void cancel();
    }

    public interface IWxApiFail {
        void fail(String errStr);
    }

}
