package com.vellelin.snail.willow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.utils.DoubleUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.vellelin.adp.network.http.OkHttpClientManager;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.SPService;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.willow.pay.wxpay.WxConstant;
import com.vellelin.snail.willow.server.WillowServer;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Tests and the start share this: the backend replacement runs in-process and the
 * app is pointed at it through the willow.api setting.
 */
public abstract class AppTestBase {

    protected static WillowServer server;

    @Before
    public void startBackend() throws Exception {
        // Started once per JVM and kept across tests and classes, with its address published
        // before any screen reads it. Data from earlier tests stays on it, so each test signs in
        // with its own phone number.
        if (server == null) {
            server = new WillowServer();
            System.setProperty("willow.api", server.start());
        }
        ToastUtil.reset();
        // the app keeps read preferences in a static cache: a new process starts empty
        Field cache = SPService.class.getDeclaredField("CACHED_PARAMS");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The picker guard is reset before every test, so one test's clicks cannot block the next.
        resetPickerGuard();
    }

    /** PictureSelector's double-tap guard keeps a static time but reads the clock each test restarts. */
    protected static void resetPickerGuard() throws Exception {
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Half of Long.MIN_VALUE keeps "now - lastClickTime" within long range (about now +
        // 4.6e18). Long.MIN_VALUE itself would make that difference wrap negative.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    /**
     * Answers still in flight when a test ends would land in the next test (the user-info answer writes the
     * signed-in state from OkHttp's thread): each test waits for its own requests.
     */
    @After
    public void drainRequests() {
        await(() -> OkHttpClientManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Waits until the app's requests are all answered and their answers handled. */
    protected static void settle() {
        await(() -> OkHttpClientManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The answers are posted to the main thread, and only this idle runs them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user registered on the replacement and signed in on this device, privacy accepted. */
    protected static String signIn(String nickName, String phone) {
        String userId = server.addUser(nickName, phone);
        // Written straight into preferences, so the app starts signed in and the privacy popup is
        // not expected.
        LocalSpUtil.setPrivacyRead(true);
        // The replacement's user id must be numeric, or this throws NumberFormatException.
        LocalSpUtil.setUserId(Integer.valueOf(userId));
        LocalSpUtil.setLoginStatus(1);
        return userId;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void await(BooleanSupplier condition) {
        // There is a 10 s deadline. The condition is checked before the clock, so it always gets
        // at least one check, and one that already holds returns without sleeping.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                // Gives OkHttp's threads time to deliver while the main looper is not being run.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A view anywhere on the activity's window, popups included. */
    protected static <T extends View> T view(Activity activity, int id) {
        // Idling first attaches posted layouts and popups. The result is null when the id is not
        // on the window.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** Opens the activity the given one started, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return open(from, expected).get();
    }

    /** Like follow(), keeping the screen's lifecycle for coming back to it. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed only once.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        // setup() takes the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The first view of that type on the activity's window. */
    protected static <T> T find(Activity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return find(activity.getWindow().getDecorView(), type);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T find(View root, Class<T> type) {
        // Depth-first, with the root itself counted; null when nothing matches.
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The TextView showing exactly that text. */
    protected static View findText(View root, String text) {
        // An exact character match with no trimming; spans in the shown text do not matter.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The intent WeChat sends back to the app's entry screen, built by the SDK's own channel. */
    protected static Intent fromWeChat(BaseResp resp, Class<? extends Activity> entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=" + WxConstant.WX_APP_ID;
        args.bundle = bundle;
        // send() starts the entry activity on the application; the shadow records the intent
        // instead of launching it, so it is read back here.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(entry.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
