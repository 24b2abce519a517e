/*
 * Robolectric tests of the app's start: the privacy popup on first launch, the splash refreshing a
 * stored sign-in, the version-update popup and tab switching in MainActivity. Each test builds an
 * activity, drives its views and then reads the outcome from LocalSpUtil, from the activity
 * started next, or from the static server field inherited from AppTestBase.
 */
package com.vellelin.snail.willow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.willow.activity.MainActivity;
import com.vellelin.snail.willow.activity.PrivacyPolicyActivity;
import com.vellelin.snail.willow.activity.SettingActivity;
import com.vellelin.snail.willow.activity.UserDealActivity;
import com.vellelin.snail.willow.activity.VersionInfoActivity;
import com.vellelin.snail.willow.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends AppTestBase {

    @Test
    public void j1_privacyPopupOnFirstLaunch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView content = view(welcome, R.id.tv_privacy_content);
        assertNotNull("privacy popup shows", content);

        Spanned text = (Spanned) content.getText();
        // The test expects the first span to open PrivacyPolicyActivity and the second to open
        // UserDealActivity.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(content);
        // follow is given the class the link click should have started, so each link is checked
        // before the next one is tapped.
        follow(welcome, PrivacyPolicyActivity.class);
        links[1].onClick(content);
        follow(welcome, UserDealActivity.class);

        // Accepting stores the privacy flag and removes the popup at once, but the screen finishes
        // later, hence the await before MainActivity is expected.
        view(welcome, R.id.tv_privacy_aggregate).performClick();
        assertTrue(LocalSpUtil.getPrivacyRead());
        assertNull("popup dismissed", view(welcome, R.id.tv_privacy_content));
        await(welcome::isFinishing);
        follow(welcome, MainActivity.class);
    }

    @Test
    public void j1_closingThePrivacyPopupEndsTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Closing finishes the welcome screen without storing the flag and without starting any
        // activity.
        view(welcome, R.id.tv_privacy_close).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(LocalSpUtil.getPrivacyRead());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void j2_splashRefreshesTheSignedInUser() {
        // The server marks the user as VIP before the splash starts, so the user info the splash
        // fetches should turn the stored VIP flag on.
        String userId = signIn("柳絮", "13800000001");
        server.setVip(userId, true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull("no popup once accepted", view(welcome, R.id.tv_privacy_content));
        // The profile is written in the background, so the test waits for the phone before it
        // reads the other fields.
        await(() -> "13800000001".equals(LocalSpUtil.getPhone()));
        assertEquals("柳絮", LocalSpUtil.getNickName());
        assertTrue(LocalSpUtil.getIsVip());
        // Login status 1 stands for signed in here; the next test expects 0 once the refresh
        // fails.
        assertEquals(1, LocalSpUtil.getLoginStatus());
        await(welcome::isFinishing);
        follow(welcome, MainActivity.class);
    }

    @Test
    public void j2_unknownUserFallsBackToSignedOut() {
        // Fakes an accepted privacy popup and a stored sign-in for a user id that no signIn call
        // created.
        LocalSpUtil.setPrivacyRead(true);
        LocalSpUtil.setUserId(987654);
        LocalSpUtil.setLoginStatus(1);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The splash is expected to reset the login status to 0 when the server has no such user.
        await(() -> LocalSpUtil.getLoginStatus() == 0);
    }

    @Test
    public void j3_newerVersionShowsThePopupUntilSkipped() {
        // A code one above the build's own makes the app see a newer version.
        server.setLatestVersion(BuildConfig.VERSION_CODE + 1, "1.9.3", "修复若干问题");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> view(main, R.id.version_new) != null);
            assertEquals("修复若干问题", ((TextView) view(main, R.id.version_update_content)).getText().toString());
            view(main, R.id.version_skip_this).performClick();
            assertNull(view(main, R.id.version_new));

            // The second screen should show nothing, so there is no view to wait for; instead the
            // test lets a full second of wall time pass to give the version check time to answer.
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            long answered = System.currentTimeMillis() + 1000;
            await(() -> System.currentTimeMillis() > answered);
            assertNull("skipped version stays hidden", view(again, R.id.version_new));
        } finally {
            // Restores the current version on the shared static server, so later tests don't get
            // an update popup even if this test fails.
            server.setLatestVersion(BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME, "");
        }
    }

    @Test
    public void j3_currentVersionShowsNoPopupAndSettingsShowTheVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonTabLayout) view(main, R.id.main_tablayout)).setCurrentTab(2);
        ((ViewPager) view(main, R.id.main_view_pager)).setCurrentItem(2);
        RecyclerView items = view(main, R.id.mine_item_list);
        // The last entry of the Mine list is taken to be settings; it is scrolled to, and its
        // holder awaited, before it can be clicked.
        int settings = items.getAdapter().getItemCount() - 1;
        items.scrollToPosition(settings);
        await(() -> items.findViewHolderForAdapterPosition(settings) != null);
        items.findViewHolderForAdapterPosition(settings).itemView.performClick();
        SettingActivity setting = follow(main, SettingActivity.class);
        view(setting, R.id.mine_item_setting_update).performClick();
        VersionInfoActivity info = follow(setting, VersionInfoActivity.class);
        assertEquals(BuildConfig.VERSION_NAME, ((TextView) view(info, R.id.current_version_value)).getText().toString());
        // The store version arrives asynchronously and matches the current name because the
        // server's latest version is the build's own.
        await(() -> BuildConfig.VERSION_NAME.equals(((TextView) view(info, R.id.store_version_value)).getText().toString()));
        assertNull(view(main, R.id.version_new));
    }

    @Test
    public void tabsSwitchByTappingAndAVisitorSeesTheDemoBook() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = view(main, R.id.main_tablayout);
        ViewPager pager = view(main, R.id.main_view_pager);
        assertEquals(3, tabs.getTabCount());
        assertEquals("日记", tabs.getTitleView(0).getText().toString());
        assertEquals("小工具", tabs.getTitleView(1).getText().toString());
        assertEquals("我的", tabs.getTitleView(2).getText().toString());

        RecyclerView books = view(main, R.id.diary_collection_list);
        // With no one signed in, the diary tab is expected to list exactly one demo book.
        await(() -> books.getChildCount() == 1);
        assertEquals("我的日记本", ((TextView) books.getChildAt(0).findViewById(R.id.collection_name_label)).getText().toString());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // Child 0 of the tab layout holds the tab views, so clicking child 1 is a tap on the
        // second tab, which must move the pager.
        assertEquals(1, pager.getCurrentItem());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getCurrentTab());
    }
}
