/*
 * Robolectric tests drive the Mine tab, the tools-tab community hub, tree hollow posts, the theme,
 * feedback, contact, VIP purchase and settings screens end to end, against a local HTTP server
 * reached through `server`. Tests seed data through the server's store and route helpers, or
 * through `call`. The UI tests then build fresh MainActivity instances and move through tabs, list
 * rows and buttons. Afterwards they check views, toasts, recorded intents and the JSON the server
 * stored. The helpers below share one rhythm: click, idle the main looper so posted work runs,
 * then read the next started intent or the popup that appeared. The last two tests post straight
 * to the server to check the rules the screens rely on.
 */
package com.vellelin.snail.willow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.stx.xhb.androidx.XBanner;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.vellelin.adp.constants.ThemeEnum;
import com.vellelin.adp.ninegridview.NineGridView;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.willow.activity.AboutUsActivity;
import com.vellelin.snail.willow.activity.AnnounceActivity;
import com.vellelin.snail.willow.activity.AuthorReplyActivity;
import com.vellelin.snail.willow.activity.CollectionCreateActivity;
import com.vellelin.snail.willow.activity.ContactUsActivity;
import com.vellelin.snail.willow.activity.DailyShareActivity;
import com.vellelin.snail.willow.activity.DeletedDiaryActivity;
import com.vellelin.snail.willow.activity.DeletedListActivity;
import com.vellelin.snail.willow.activity.DiaryCreateActivity;
import com.vellelin.snail.willow.activity.DiaryListActivity;
import com.vellelin.snail.willow.activity.FeedBackActivity;
import com.vellelin.snail.willow.activity.MainActivity;
import com.vellelin.snail.willow.activity.MyTreeHollowActivity;
import com.vellelin.snail.willow.activity.OptBookActivity;
import com.vellelin.snail.willow.activity.PassportLogOffActivity;
import com.vellelin.snail.willow.activity.PassportLoginEnterActivity;
import com.vellelin.snail.willow.activity.PayDealActivity;
import com.vellelin.snail.willow.activity.PrivacyPolicyActivity;
import com.vellelin.snail.willow.activity.PublishDynamicActivity;
import com.vellelin.snail.willow.activity.SafeAccountActivity;
import com.vellelin.snail.willow.activity.SettingActivity;
import com.vellelin.snail.willow.activity.SkinManagerActivity;
import com.vellelin.snail.willow.activity.SocialContactActivity;
import com.vellelin.snail.willow.activity.TextAnnounceActivity;
import com.vellelin.snail.willow.activity.TreeHollowActivity;
import com.vellelin.snail.willow.activity.UserDealActivity;
import com.vellelin.snail.willow.activity.UserPartnerActivity;
import com.vellelin.snail.willow.activity.VersionInfoActivity;
import com.vellelin.snail.willow.activity.VipGetActivity;
import com.vellelin.snail.willow.constants.ToolsEnum;
import com.vellelin.snail.willow.model.MineItemEnum;
import com.vellelin.snail.willow.pay.PayPopWindow;
import com.vellelin.snail.willow.server.CommunityRoutes;
import com.vellelin.snail.willow.server.OssRoutes;
import com.vellelin.snail.willow.server.PayRoutes;
import com.vellelin.snail.willow.share.SharePopupWindow;
import com.vellelin.snail.willow.wxapi.WXPayEntryActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine tab and community (J68-J76): hub, daily share, tree hollow, theme, feedback, about, VIP, settings pages. */
@RunWith(RobolectricTestRunner.class)
public class MineCommunityTest extends AppTestBase {

    /** Glide is a singleton that outlives each test's Android environment (a new process starts without it). */
    @Before
    public void freshGlide() {
        // Runs before every test through @Before. Glide builds its singleton lazily, so the first
        // image load in each test gets a Glide tied to that test's application.
        Glide.tearDown();
    }

    /**
     * Covers all four hub rows: row 0 opens the announcements, row 1 opens the app market, row 2
     * shares a card image, and row 3 opens the author's replies.
     */
    @Test
    public void j68_communityHubListsNewsAndRepliesRatesAndShares() {
        // `me` is the signed-in user's id, so the seeded reply below is addressed to this user and
        // shows in their reply list.
        String me = signIn("柳絮", "13800000068");
        // Seeds exactly one reply, which is why the reply list further down is expected to hold
        // one row.
        CommunityRoutes.replyTo(server.store(), me, "回复：想要按月导出", "已经支持按月导出啦，去「日记导出」试试。");
        MainActivity main = main();
        UserPartnerActivity hub = openTool(main);
        RecyclerView funcs = view(hub, R.id.user_partner_func_rv);
        // Waiting for row 3 to be bound means all four rows exist before rows 0 and 1 are read.
        await(() -> item(funcs, 3) != null);
        assertEquals("小记公告", itemText(funcs, 0, R.id.item_user_partner_name));
        assertEquals("去应用市场评分", itemText(funcs, 1, R.id.item_user_partner_extra));

        // openItem scrolls to the row, clicks it and follows the started intent to the
        // announcement screen.
        AnnounceActivity news = openItem(hub, funcs, 0, AnnounceActivity.class);
        RecyclerView list = view(news, R.id.announce_rv);
        await(() -> item(list, 1) != null);
        // Position 0 holds the newest announcement, so the older one is at position 1, which is
        // opened next as a text page.
        assertEquals("newest first", "欢迎来到小记村", itemText(list, 0, R.id.item_announce_title));
        TextAnnounceActivity text = openItem(news, list, 1, TextAnnounceActivity.class);
        assertEquals("小记 1.9.2 更新说明", text(text, R.id.text_announce_title));
        assertEquals("新增时光信件与树洞图片，修复若干问题。", text(text, R.id.text_announce_content));

        // The hub's list can be reused here because, under Robolectric, starting an activity only
        // records the intent and leaves the hub's views in place.
        AuthorReplyActivity replies = openItem(hub, funcs, 3, AuthorReplyActivity.class);
        RecyclerView answers = view(replies, R.id.author_reply_rv);
        await(() -> item(answers, 0) != null);
        // Only the one reply seeded above exists for this user.
        assertEquals(1, answers.getAdapter().getItemCount());
        text = openItem(replies, answers, 0, TextAnnounceActivity.class);
        assertEquals("已经支持按月导出啦，去「日记导出」试试。", text(text, R.id.text_announce_content));

        // The rate row fires an intent instead of opening a screen, so the test reads it from the
        // hub's recorded started activities.
        item(funcs, 1).performClick();
        Intent market = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The expected URI is built from BuildConfig.APPLICATION_ID, so it follows the id of the
        // build under test.
        assertEquals(Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID), market.getData());

        item(funcs, 2).performClick();
        // awaitShareImage waits for the share popup and returns the card bitmap that the row
        // rendered.
        Bitmap card = awaitShareImage(hub);
        // The card width is compared with the display width in pixels.
        assertEquals("the card is as wide as the screen", hub.getResources().getDisplayMetrics().widthPixels, card.getWidth());
    }

    /**
     * No signIn call happens here, so the app runs as a visitor.
     */
    @Test
    public void j68_aVisitorTappingTheHubIsSentToSignIn() {
        MainActivity main = main();
        // tapTool clicks the hub entry on the tools tab; a visitor gets the login screen instead
        // of the hub.
        tapTool(main);
        assertStarted(main, PassportLoginEnterActivity.class);
    }

    /**
     * Builds two share images for cards of different text length and compares their heights.
     */
    @Test
    @Config(qualifiers = "h2000dp") // tall enough that neither picture is cut at the screen's height
    public void j69_dailyShareShowsTheNewestCardAndSharesItsImage() {
        // Replaces the content of the store's first daily entry with a four-line quote, so that
        // card's picture comes out taller than the other card's.
        server.store().list(CommunityRoutes.PUBLIC, CommunityRoutes.DAILY).get(0)
                .addProperty("content", "草在结它的种子，\n风在摇它的叶子，\n我们站着，不说话，\n就十分美好。");
        MainActivity main = main();
        mineTab(main).findViewById(R.id.mine_daily_share_layout).performClick();
        DailyShareActivity daily = follow(main, DailyShareActivity.class);
        XBanner banner = view(daily, R.id.daily_share_swiper);
        // The banner starts on position 2; the test reads that card first and switches to position
        // 0 further down.
        await(() -> banner.getBannerCurrentItem() == 2);
        // page compares each pager child's whole text exactly, so only a card with this precise
        // text matches.
        View card = page(banner, "草在结它的种子，风在摇它的叶子。");
        assertEquals("——顾城", ((TextView) card.findViewById(R.id.daily_share_content_source)).getText().toString());
        // The date line must be a four-digit year, two-digit month and day, then 星期 followed by
        // one character.
        assertTrue(((TextView) card.findViewById(R.id.daily_share_content_dt)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} 星期."));
        // page returns null when no laid-out pager child carries the text, so a non-null result
        // shows the older card is already built beside the current one.
        assertNotNull("the older cards are a swipe away", page(banner, "人生如逆旅，我亦是行人。"));

        view(daily, R.id.daily_share_btn_share).performClick();
        Bitmap image = awaitShareImage(daily);
        assertTrue(image.getHeight() > 0);
        // The WeChat friend target is tapped with no WeChat app answering.
        view(daily, R.id.share_wx_friend).performClick();
        assertNotNull("no WeChat answers: the share popup stays", find(daily, SharePopupWindow.class));

        // Dismissing the popup and idling makes sure the next find returns the new popup, not this
        // one with its old bitmap.
        find(daily, SharePopupWindow.class).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Switches to position 0, the card whose content was replaced at the start of this test.
        banner.setBannerCurrentItem(0);
        view(daily, R.id.daily_share_btn_share).performClick();
        assertTrue("the four-line quote's picture is taller", awaitShareImage(daily).getHeight() > image.getHeight());
    }

    /**
     * Checks the post list with and without pictures, then the like, cheer and hug counters after
     * a reload.
     */
    @Test
    public void j70_treeHollowListsPostsWithImagesAndCountsReactions() {
        String author = server.addUser("树洞君", "13900000070");
        // The picture URLs point at the local server's static path, so the nine-grid loads its
        // images without leaving the machine.
        String pic = server.baseUrl() + CommunityRoutes.STATIC + "hollow/";
        // Image URLs are joined with ';'. Two URLs give a nine-grid with two children, as the test
        // checks below.
        CommunityRoutes.post(server.store(), author, "今天终于把论文交了", pic + "a.png;" + pic + "b.png");
        // An empty image string gives a post with no pictures, and its grid is expected to be
        // GONE.
        CommunityRoutes.post(server.store(), author, "下雨天适合写日记", "");
        signIn("柳絮", "13800000070");
        TreeHollowActivity hollow = openMineItem(main(), MineItemEnum.MINE_ITEM_STORY, TreeHollowActivity.class);
        RecyclerView posts = view(hollow, R.id.rv_dynamic);
        awaitCards(posts, 2);
        // The later post is at position 0, so the list shows newest first.
        assertEquals("下雨天适合写日记", itemText(posts, 0, R.id.item_story_content));
        assertEquals("树洞君", itemText(posts, 0, R.id.item_story_nick));
        assertEquals(View.GONE, item(posts, 0).findViewById(R.id.item_story_images).getVisibility());
        NineGridView images = item(posts, 1).findViewById(R.id.item_story_images);
        assertEquals(2, images.getChildCount());
        // Clicking the second picture opens a full-screen dialog that shows its index over the
        // total, here 2/2.
        images.getChildAt(1).performClick();
        assertNotNull("a picture opens full screen", findText(latestDialog(), "2/2"));

        // Each tap sleeps 550 ms first, so the button's 500 ms repeat guard does not swallow the
        // next tap.
        tap(item(posts, 1).findViewById(R.id.item_story_praise));
        tap(item(posts, 1).findViewById(R.id.item_story_comeon));
        tap(item(posts, 1).findViewById(R.id.item_story_hug));
        // A second hug on the same post toggles the hug off again, so the expected hug count ends
        // at 0.
        tap(item(posts, 1).findViewById(R.id.item_story_hug));
        settle();
        // A new TreeHollowActivity is opened so the counts come from the server, not from the old
        // card's local state.
        RecyclerView again = view(openMineItem(main(), MineItemEnum.MINE_ITEM_STORY, TreeHollowActivity.class), R.id.rv_dynamic);
        awaitCards(again, 2);
        assertEquals("1", itemText(again, 1, R.id.item_story_praise_num));
        assertEquals("1", itemText(again, 1, R.id.item_story_comeon_num));
        assertEquals("a second hug takes it back", "0", itemText(again, 1, R.id.item_story_hug_num));
    }

    /**
     * A visitor can load the list, but both the praise button and the publish button send them to
     * the login screen.
     */
    @Test
    public void j70_aVisitorBrowsesButIsSentToSignInToReact() {
        CommunityRoutes.post(server.store(), server.addUser("树洞君", "13900000071"), "有人吗", "");
        TreeHollowActivity hollow = openMineItem(main(), MineItemEnum.MINE_ITEM_STORY, TreeHollowActivity.class);
        RecyclerView posts = view(hollow, R.id.rv_dynamic);
        await(() -> item(posts, 0) != null);
        tap(item(posts, 0).findViewById(R.id.item_story_praise));
        assertStarted(hollow, PassportLoginEnterActivity.class);
        // The count stays at 0, so the refused tap did not change it locally.
        assertEquals("0", itemText(posts, 0, R.id.item_story_praise_num));
        // top_title_right is the publish entry; as a visitor it leads to login as well.
        view(hollow, R.id.top_title_right).performClick();
        assertStarted(hollow, PassportLoginEnterActivity.class);
    }


    /**
     * Runs the publish flow: first an empty post is refused, then the post is sent with one picked
     * picture, and the test checks the upload and both lists.
     */
    @Test
    public void j71_publishesAPostWithAPictureAndTheListsShowIt() throws Exception {
        String me = signIn("柳絮", "13800000073");
        TreeHollowActivity hollow = openMineItem(main(), MineItemEnum.MINE_ITEM_STORY, TreeHollowActivity.class);
        view(hollow, R.id.top_title_right).performClick();
        PublishDynamicActivity publish = follow(hollow, PublishDynamicActivity.class);
        // Submitting with no text yields the toast; the screen stays open for the next steps.
        tap(view(publish, R.id.story_publish_submit));
        assertEquals("an empty post is refused", "说点什么吧！", ShadowToast.getTextOfLatestToast());

        ((TextView) view(publish, R.id.story_publish_content)).setText("今天的晚霞很好看");
        // The grid's first item holds the picker trigger with id `fiv`; clicking it asks for
        // permission before the picker opens.
        RecyclerView grid = view(publish, R.id.story_publish_rv);
        await(() -> item(grid, 0) != null);
        item(grid, 0).findViewById(R.id.fiv).performClick();
        // Grants the permission request, after which the screen starts the picture selector that
        // pick answers.
        grantRequestedPermissions(publish);
        byte[] picture = pick(publish, "sunset.png");
        // The grid grows from one item to two once the picked picture is added.
        await(() -> grid.getAdapter().getItemCount() == 2);
        tap(view(publish, R.id.story_publish_submit));
        // The screen finishes after a successful submit, so waiting for isFinishing marks the end
        // of the upload and save.
        await(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The object key is the bucket, a slash, the user id, `_story_` and the file name. For
        // user id 12 that gives BUCKET/12_story_sunset.png.
        String key = OssRoutes.BUCKET + "/" + me + "_story_sunset.png";
        // The uploaded bytes must equal the PNG bytes pick copied into the picked file.
        assertArrayEquals("the picture is uploaded", picture, server.oss().object(key).bytes);
        RecyclerView posts = view(openMineItem(main(), MineItemEnum.MINE_ITEM_STORY, TreeHollowActivity.class), R.id.rv_dynamic);
        awaitCards(posts, 1);
        assertEquals("今天的晚霞很好看", itemText(posts, 0, R.id.item_story_content));
        assertEquals(1, ((NineGridView) item(posts, 0).findViewById(R.id.item_story_images)).getChildCount());
        // My Tree Hollow must show the same new post, and it must be the only one.
        RecyclerView mine = view(openMineItem(main(), MineItemEnum.MINE_ITEM_MY_STORY, MyTreeHollowActivity.class), R.id.rv_dynamic);
        awaitCards(mine, 1);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("今天的晚霞很好看", itemText(mine, 0, R.id.item_my_story_content));
    }

    /**
     * Seeds one post by another user and two of the user's own, then checks filtering, the hug
     * counter, and deletion after a cancelled and a confirmed prompt.
     */
    @Test
    public void j72_myPostsReactAndDeleteAfterAsking() {
        String me = signIn("柳絮", "13800000074");
        // The other user's post must not appear in My Tree Hollow, which is why the count below is
        // 2.
        CommunityRoutes.post(server.store(), server.addUser("树洞君", "13900000074"), "别人的心事", "");
        CommunityRoutes.post(server.store(), me, "第一条", "");
        CommunityRoutes.post(server.store(), me, "第二条", "");
        MyTreeHollowActivity mine = openMineItem(main(), MineItemEnum.MINE_ITEM_MY_STORY, MyTreeHollowActivity.class);
        RecyclerView posts = view(mine, R.id.rv_dynamic);
        awaitCards(posts, 2);
        assertEquals("only my own posts", 2, posts.getAdapter().getItemCount());
        // The later post, 第二条, is at position 0, the same newest-first order as the public list.
        assertEquals("第二条", itemText(posts, 0, R.id.item_my_story_content));
        tap(item(posts, 0).findViewById(R.id.item_my_story_hug));
        // The hug count updates on the card right after the tap, before any reload.
        assertEquals("1", itemText(posts, 0, R.id.item_my_story_hug_num));

        // Position 1 holds the older post, 第一条. The first prompt is cancelled and the second is
        // confirmed.
        item(posts, 1).findViewById(R.id.item_my_story_del).performClick();
        popup(mine).tv_cancel.performClick();
        item(posts, 1).findViewById(R.id.item_my_story_del).performClick();
        assertEquals("删除后无法恢复，确定删除？", popup(mine).tv_content.getText().toString());
        popup(mine).tv_confirm.performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the deletion only 第二条 remains, at position 0.
        await(() -> posts.getAdapter().getItemCount() == 1);
        assertEquals("第二条", itemText(posts, 0, R.id.item_my_story_content));

        RecyclerView all = view(openMineItem(main(), MineItemEnum.MINE_ITEM_STORY, TreeHollowActivity.class), R.id.rv_dynamic);
        awaitCards(all, 2);
        assertEquals("第二条", itemText(all, 0, R.id.item_story_content));
        // The hug made in My Tree Hollow shows in the public list too, so the server stored it.
        assertEquals("the hug went through the same interact path", "1", itemText(all, 0, R.id.item_story_hug_num));
        assertEquals("别人的心事", itemText(all, 1, R.id.item_story_content));
    }

    /**
     * Switches to night and back, and checks the stored theme id, the open screen's night mode,
     * and the Mine tab background in freshly built activities.
     */
    @Test
    public void j73_themeSwitchesToNightIsKeptAndScreensFollow() {
        ActivityController<SkinManagerActivity> skin = openSkin(main());
        // The normal skin starts checked.
        assertTrue(((RadioButton) view(skin.get(), R.id.theme_skin_normal)).isChecked());
        view(skin.get(), R.id.theme_skin_night).performClick();
        // The choice is stored through LocalSpUtil right after the click, which is why a new
        // MainActivity later starts in night mode.
        assertEquals(ThemeEnum.THEME_NIGHT_MODE.getId(), LocalSpUtil.getTheme());
        // Idling lets the posted night-mode change reach the open screen's configuration.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the open screen follows at once", isNight(skin.get()));
        // leave closes the theme screen and destroys its controller before the next MainActivity
        // is built.
        leave(skin);

        MainActivity later = main();
        assertTrue(isNight(later));
        // 0xFF121212 is the dark background the Mine tab must show in night mode.
        assertEquals(0xFF121212, background(mineTab(later)));
        skin = openSkin(later);
        assertTrue("the choice is kept", ((RadioButton) view(skin.get(), R.id.theme_skin_night)).isChecked());
        // Switches back to normal so the day check below can run.
        view(skin.get(), R.id.theme_skin_normal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        leave(skin);
        MainActivity day = main();
        assertFalse(isNight(day));
        // 0xFFF6F6F6 is the light background expected in day mode.
        assertEquals(0xFFF6F6F6, background(mineTab(day)));
    }

    /**
     * A visitor's save goes to login. After sign-in on the same screen, an empty text is refused
     * and a filled one is stored.
     */
    @Test
    public void j74_feedbackIsSentAndAnEmptyOneRefused() {
        AboutUsActivity about = openMineItem(main(), MineItemEnum.MINE_ITEM_ABOUT_US, AboutUsActivity.class);
        view(about, R.id.about_us_item_feedback).performClick();
        FeedBackActivity feedback = follow(about, FeedBackActivity.class);
        ((TextView) view(feedback, R.id.feedback_input_content)).setText("希望能加个日历视图");
        view(feedback, R.id.feedback_save).performClick();
        // Without a signed-in user, saving starts the login screen rather than sending anything.
        assertStarted(feedback, PassportLoginEnterActivity.class);

        // The user signs in while the feedback screen stays open, so the next save runs as this
        // user.
        String me = signIn("柳絮", "13800000075");
        ((TextView) view(feedback, R.id.feedback_input_content)).setText("");
        view(feedback, R.id.feedback_save).performClick();
        // Empty content gives a toast and nothing is sent.
        assertEquals("请描述一下您要反馈的内容", ShadowToast.getTextOfLatestToast());
        ((TextView) view(feedback, R.id.feedback_input_content)).setText("希望能加个日历视图");
        ((TextView) view(feedback, R.id.feedback_contact_input)).setText("qq:10001");
        view(feedback, R.id.feedback_save).performClick();
        await(feedback::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // Feedback is stored under the user's id, with the text in `suggestion` and the contact in
        // `contact`.
        List<JsonObject> sent = server.store().list(me, CommunityRoutes.FEEDBACK);
        assertEquals(1, sent.size());
        assertEquals("希望能加个日历视图", sent.get(0).get("suggestion").getAsString());
        assertEquals("qq:10001", sent.get(0).get("contact").getAsString());
    }

    /**
     * Saves two QR images through the long-press menu, once after a refused permission, then opens
     * the operations handbook.
     */
    @Test
    @Config(shadows = FileImageDecoderShadow.class)
    public void j75_contactQrImagesSaveToTheGalleryAndTheHandbookOpens() throws Exception {
        AboutUsActivity about = openMineItem(main(), MineItemEnum.MINE_ITEM_ABOUT_US, AboutUsActivity.class);
        view(about, R.id.about_us_item_contact).performClick();
        ContactUsActivity contact = follow(about, ContactUsActivity.class);
        saveImage(contact, R.id.contact_us_qq);
        // Refusing the permission gives the failure toast and no file.
        answerPermission(contact, false);
        assertEquals("授权失败，请手动授予权限来开启服务", ShadowToast.getTextOfLatestToast());
        // A second save asks again, and this time permission is granted.
        saveImage(contact, R.id.contact_us_qq);
        answerPermission(contact, true);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The QQ image is saved as willow_diary_wx.jpg in the app's files directory, and the media
        // scanner is told about it.
        assertSavedToGallery(new File(contact.getFilesDir(), "willow_diary_wx.jpg"));

        view(about, R.id.about_us_item_douyin).performClick();
        SocialContactActivity social = follow(about, SocialContactActivity.class);
        // No permission answer is given here: the grant above was made on the application, so this
        // screen's save goes straight through.
        saveImage(social, R.id.contact_us_dy);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertSavedToGallery(new File(social.getFilesDir(), "willow_diary_dy.png"));

        view(about, R.id.about_us_opt_book).performClick();
        OptBookActivity book = follow(about, OptBookActivity.class);
        // The handbook text loads after the screen opens, so the test waits until it starts with
        // the expected title.
        await(() -> text(book, R.id.opt_book_content).startsWith("小记运营手册"));
    }

    /**
     * Walks the VIP screen, creates an Alipay order and a WeChat Pay order without paying either,
     * delivers cancelled and failed WeChat results, and shows that the user stays non-VIP.
     */
    @Test
    public void j76_buyingVipEndsUnpaidAndTheUserStaysNonVip() throws Exception {
        String me = signIn("柳絮", "13800000076");
        // Two books put this user at the non-VIP limit, so creating a third is refused at the end.
        seedBook(me, "一");
        seedBook(me, "二");
        MainActivity main = main();
        mineTab(main).findViewById(R.id.mine_vip_layout).performClick();
        VipGetActivity vip = follow(main, VipGetActivity.class);
        assertEquals("开通会员，解锁全部功能", text(vip, R.id.vip_get_info_label));
        // The price list comes from another module, so its ids are referenced through that
        // module's R class.
        RecyclerView plans = view(vip, com.vellelin.snail.adp.R.id.view_vip_price_rv);
        await(() -> item(plans, 1) != null);
        assertEquals(4, plans.getAdapter().getItemCount());
        assertEquals("双人终身", itemText(plans, 0, com.vellelin.snail.adp.R.id.item_vip_price_label));
        // Plan 0 costs 131.4; the server test below checks the same amount for product 4.
        assertEquals("￥131.4", itemText(plans, 0, com.vellelin.snail.adp.R.id.item_vip_cur_price));
        // Plan 2 may not be bound yet, so the list is scrolled there and the test waits for it
        // before reading it.
        plans.scrollToPosition(2);
        await(() -> item(plans, 2) != null);
        assertEquals("年会员", itemText(plans, 2, com.vellelin.snail.adp.R.id.item_vip_price_label));

        view(vip, R.id.vip_get_deal_text).performClick();
        PayDealActivity deal = follow(vip, PayDealActivity.class);
        // The agreement screen loads its page in a WebView, and the shadow reports the last URL
        // loaded.
        assertEquals("https://app.example/pay_deal.html", shadowOf((WebView) view(deal, R.id.pay_deal_webview)).getLastLoadedUrl());
        view(vip, R.id.vip_get_confirm_buy).performClick();
        // Buying before ticking the agreement only shows a toast, and no pay popup appears.
        assertEquals("请先阅读并同意《会员服务协议》", ShadowToast.getTextOfLatestToast());
        assertNull(find(vip, PayPopWindow.class));

        // Selects plan 2, whose order later carries prodId 2.
        item(plans, 2).performClick();
        ((CheckBox) view(vip, R.id.vip_get_deal_check)).setChecked(true);
        // The process-wide ProxySelector is saved so the finally block can put it back for the
        // tests that follow.
        ProxySelector system = ProxySelector.getDefault();
        List<String> outside = watchOutsideHosts();
        try {
            // Alipay: the order is made, then PayTask answers without any Alipay app or gateway. Under
            // Robolectric the device clock starts near 0 ms, and PayTask treats a call within 3 s of the
            // (never set) previous one as a repeat: "5000 重复请求", at once and offline.
            assertTrue(SystemClock.elapsedRealtime() < 3000);
            view(vip, R.id.vip_get_confirm_buy).performClick();
            // The pay popup's own confirm button shares the id vip_get_confirm_buy and pays with
            // the default choice. Its order ends up with payType alipay.
            PayPopWindow pay = find(vip, PayPopWindow.class);
            pay.findViewById(R.id.vip_get_confirm_buy).performClick();
            // The popup closes once the Alipay result comes back.
            await(() -> find(vip, PayPopWindow.class) == null);
            // WeChat Pay: the order is made, no WeChat app is installed to take it
            view(vip, R.id.vip_get_confirm_buy).performClick();
            pay = find(vip, PayPopWindow.class);
            // pay_pop_wx switches the popup to WeChat Pay before confirming.
            pay.findViewById(R.id.pay_pop_wx).performClick();
            pay.findViewById(R.id.vip_get_confirm_buy).performClick();
            // The toast shows that the WeChat SDK found no usable WeChat app on the device.
            await(() -> "微信支付不支持，请重新安装微信或升级到微信最新版本。".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored even if an assertion inside the try fails.
            ProxySelector.setDefault(system);
        }
        assertTrue("no outside host is called: " + outside, outside.isEmpty());
        // WeChat's answer to a payment comes back through its SDK to WXPayEntryActivity
        PayResp cancelled = new PayResp();
        // errCode -2 is the WeChat SDK's user-cancel code, which the entry activity turns into
        // 取消支付.
        cancelled.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(cancelled, WXPayEntryActivity.class)).setup();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        PayResp failed = new PayResp();
        // errCode -1 is the SDK's general error code, shown as 支付失败.
        failed.errCode = -1;
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(failed, WXPayEntryActivity.class)).setup();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Neither result may be taken as a success.
        assertFalse(ShadowToast.showedToast("支付成功"));

        List<JsonObject> orders = server.store().list(me, PayRoutes.ORDER);
        // One order per attempt, kept in creation order: the Alipay order first, then the WeChat
        // order.
        assertEquals(2, orders.size());
        assertEquals("alipay", orders.get(0).get("payType").getAsString());
        assertEquals("the chosen plan", 2, orders.get(0).get("prodId").getAsInt());
        assertEquals("wx", orders.get(1).get("payType").getAsString());
        // Orders are created but never marked paid.
        for (JsonObject o : orders) assertEquals("unpaid", o.get("status").getAsString());

        MainActivity back = main();
        // Showing the Mine tab makes the app check VIP status with the server; settle lets that
        // request and its result finish.
        mineTab(back);
        settle();
        assertFalse("pay/check/vip keeps the user non-VIP", LocalSpUtil.getIsVip());
        mineTab(back).findViewById(R.id.mine_vip_layout).performClick();
        assertEquals("开通会员，解锁全部功能", text(follow(back, VipGetActivity.class), R.id.vip_get_info_label));
        // tapCreateBook waits for the two seeded books before tapping create.
        tapCreateBook(back);
        assertEquals("the gates stay closed", "非会员最多创建两个日记本！", ShadowToast.getTextOfLatestToast());
        // No creation screen was started after the refusal.
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    /**
     * The VIP screen opens for a visitor, but buying starts the login screen.
     */
    @Test
    public void j76_aVisitorBuyingIsSentToSignIn() {
        MainActivity main = main();
        mineTab(main).findViewById(R.id.mine_vip_layout).performClick();
        VipGetActivity vip = follow(main, VipGetActivity.class);
        view(vip, R.id.vip_get_confirm_buy).performClick();
        assertStarted(vip, PassportLoginEnterActivity.class);
    }

    /**
     * The server marks the user VIP. The test then checks the Mine tab flag, the expiry label, a
     * third book, the video button and restoring a deleted diary.
     */
    @Test
    public void j76_aVipMadeByTheReplacementShowsOnTheMineTabAndOpensTheGates() throws Exception {
        String me = signIn("柳絮", "13800000077");
        // The first book's id is kept so the diary below can be saved into it.
        int book = seedBook(me, "一");
        seedBook(me, "二");
        int diary = call("/api/willow/diary/save", "userId", me, "collectionId", book, "dt", "2024-04-02",
                "title", "找回来", "content", "<p>恢复我</p>", "weather", 1, "mood", 2).getAsJsonObject("data").get("id").getAsInt();
        // Deleting the diary gives the deleted list the one entry restored at the end.
        call("/api/diary/delete", "userId", me, "diaryId", diary);
        server.setVip(me, true);

        MainActivity main = main();
        mineTab(main);
        // After settle, the VIP status fetched for the Mine tab has been stored locally.
        settle();
        assertTrue(LocalSpUtil.getIsVip());
        mineTab(main).findViewById(R.id.mine_vip_layout).performClick();
        VipGetActivity vip = follow(main, VipGetActivity.class);
        // The label shows the first ten characters of the user's stored vipEndTime.
        assertEquals("VIP有效期至 " + server.store().user(me).vipEndTime.substring(0, 10), text(vip, R.id.vip_get_info_label));

        // a third diary book
        tapCreateBook(main);
        assertStarted(main, CollectionCreateActivity.class);
        // video in a diary
        RecyclerView books = view(main, R.id.diary_collection_list);
        // Opens the last laid-out book card to reach its diary list.
        books.getChildAt(books.getChildCount() - 1).performClick();
        DiaryListActivity list = follow(main, DiaryListActivity.class);
        view(list, R.id.top_title_right).performClick();
        DiaryCreateActivity write = follow(list, DiaryCreateActivity.class);
        ImageView video = view(write, com.vellelin.snail.diary.R.id.editor_panel_insert_video);
        // The panel's video button shows the video icon resource, checked through the drawable's
        // shadow.
        assertEquals(com.vellelin.snail.diary.R.mipmap.ic_rich_editor_video, shadowOf(video.getDrawable()).getCreatedFromResId());
        video.performClick();
        // Tapping it as VIP must not show the members-only toast.
        assertFalse(ShadowToast.showedToast("日记中插入视频需要会员"));
        // restoring a deleted diary
        DeletedListActivity store = openMineItem(main(), MineItemEnum.MINE_ITEM_STORE, DeletedListActivity.class);
        RecyclerView deleted = view(store, R.id.rv_deleted_list);
        // Waits for both the adapter's single item and its laid-out child before clicking.
        await(() -> ((BaseQuickAdapter<?, ?>) deleted.getAdapter()).getItems().size() == 1 && deleted.getChildCount() == 1);
        deleted.getChildAt(0).performClick();
        DeletedDiaryActivity detail = follow(store, DeletedDiaryActivity.class);
        view(detail, R.id.iv_deleted_more_action).performClick();
        view(detail, com.vellelin.snail.adp.R.id.edit_diary_layout).performClick();
        // Confirming the restore prompt finishes the detail screen and shows 日记已恢复！.
        popup(detail).tv_confirm.performClick();
        await(detail::isFinishing);
        assertEquals("日记已恢复！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each settings row either loads a web page or starts a screen; the test reads the loaded URL
     * or the recorded intent.
     */
    @Test
    public void settingsOpenThePrivacyPolicyAndUserAgreementPages() {
        SettingActivity settings = openMineItem(main(), MineItemEnum.MINE_ITEM_SETTING, SettingActivity.class);
        view(settings, R.id.mine_item_setting_privacy).performClick();
        PrivacyPolicyActivity privacy = follow(settings, PrivacyPolicyActivity.class);
        assertEquals("https://app.example/privacy.html", shadowOf((WebView) view(privacy, R.id.privacy_webview)).getLastLoadedUrl());
        view(settings, R.id.mine_item_setting_userdeal).performClick();
        UserDealActivity deal = follow(settings, UserDealActivity.class);
        // This screen's WebView is found by type and loads from a different host than the privacy
        // page.
        assertEquals("https://service.example/user_deal.html", shadowOf(find(deal, WebView.class)).getLastLoadedUrl());
        view(settings, R.id.mine_item_setting_safe).performClick();
        assertStarted(settings, SafeAccountActivity.class);
        view(settings, R.id.mine_item_setting_update).performClick();
        assertStarted(settings, VersionInfoActivity.class);
        view(settings, R.id.mine_item_setting_logoff).performClick();
        assertStarted(settings, PassportLogOffActivity.class);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void aPostIsDeletedOnlyByItsAuthorAndReactionsArePerPerson() throws Exception {
        // Two users are made straight on the server, and the post is seeded for the author.
        String author = server.addUser("树洞君", "13900000081");
        String reader = server.addUser("路人", "13900000082");
        int story = CommunityRoutes.post(server.store(), author, "只属于我的心事", "").get("id").getAsInt();
        // Another user's delete is refused with 动态不存在, and the post stays.
        assertEquals("动态不存在", call("/api/willow/dynamic/delete", "userId", reader, "storyId", story).get("msg").getAsString());
        // User id -999 is treated as a visitor, and saving answers code 401.
        assertEquals(401, call("/api/willow/dynamic/save", "userId", "-999", "content", "游客想发").get("code").getAsInt());
        // Whitespace-only content is refused like empty content.
        assertEquals("说点什么吧！", call("/api/willow/dynamic/save", "userId", reader, "content", " ").get("msg").getAsString());

        // The reader likes twice, through two different interact paths, and the author likes once.
        // The count must come out as 2, one per person.
        call("/api/willow/dynamic/interact", "userId", reader, "storyId", story, "actType", 1, "status", 1);
        call("/dynamic/interact", "userId", reader, "storyId", story, "actType", 1, "status", 1);
        call("/dynamic/interact", "userId", author, "storyId", story, "actType", 1, "status", 1);
        JsonObject seen = call("/api/willow/dynamic/list/mine", "userId", author, "pageIndex", 0, "pageSize", 10)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("one like per person", "2", seen.get("praiseNum").getAsString());
        // isPraise and isHug describe the asking user, here the author, who liked the post but
        // gave no hug.
        assertEquals(1, seen.get("isPraise").getAsInt());
        assertEquals(0, seen.get("isHug").getAsInt());
        // The author's own delete succeeds, and their list then totals 0.
        assertEquals(200, call("/api/willow/dynamic/delete", "userId", author, "storyId", story).get("code").getAsInt());
        assertEquals(0, call("/api/willow/dynamic/list/mine", "userId", author).get("totalCount").getAsInt());
    }

    @Test
    public void ordersStayUnpaidAndNothingButTheTestMakesAUserVip() throws Exception {
        // The friend is only a target for the gift share below.
        String buyer = server.addUser("买家", "13900000083");
        server.addUser("好友", "13900000084");
        // Product 9 is not a known plan.
        assertEquals("会员套餐不存在", call("/api/pay/wx/order/create", "userId", buyer, "prodId", 9).get("msg").getAsString());
        assertEquals(401, call("/api/pay/alipay/order/create", "userId", "-999", "prodId", 4).get("code").getAsInt());
        // Product 4's Alipay order info carries the total amount 131.4.
        String orderInfo = call("/api/pay/alipay/order/create", "userId", buyer, "prodId", 4)
                .getAsJsonObject("data").get("orderInfo").getAsString();
        assertTrue(orderInfo.contains("\"total_amount\":\"131.4\""));
        // Gifting needs a paid double-lifetime order, and the buyer's order is unpaid, so the
        // server answers 403.
        assertEquals("the gift needs a paid double-lifetime order", 403,
                call("/api/pay/vip/share", "userId", buyer, "phone", "13900000084").get("code").getAsInt());
        // Neither buyer nor friend becomes VIP, and the order stays unpaid.
        assertEquals(0, call("/api/pay/check/vip", "userId", buyer).getAsJsonObject("data").get("isVip").getAsInt());
        assertEquals(0, server.store().userByPhone("13900000084").isVip);
        assertEquals("unpaid", server.store().list(buyer, PayRoutes.ORDER).get(0).get("status").getAsString());
    }

    // ---- helpers ----

    /** A request to the replacement as the app sends it: a JSON body. */
    private static JsonObject call(String path, Object... keyValues) throws Exception {
        // Builds a JSON body from key/value pairs and POSTs it to the local server. The parsed
        // JSON answer is returned.
        JsonObject body = new JsonObject();
        // Arguments come in pairs, keys at even indexes. An odd count makes keyValues[i + 1] throw
        // on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            // Numbers stay JSON numbers and everything else becomes a string. So `1` is sent as 1,
            // while `"0"` and `"-999"` are sent as strings.
            if (v instanceof Number) body.addProperty((String) keyValues[i], (Number) v);
            else body.addProperty((String) keyValues[i], String.valueOf(v));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        // setDoOutput lets the request carry a body.
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws from getInputStream on an HTTP error status, so the codes the
        // tests read, such as 401, come from the JSON body.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Creates an unlocked book with no cover through the server and returns its id.
     */
    private static int seedBook(String userId, String name) throws Exception {
        return call("/api/willow/collection/create", "userId", userId, "colName", name, "isLock", "0", "cover", "")
                .getAsJsonObject("data").get("id").getAsInt();
    }

    /** The Diary tab's "new book" button once the tab shows the user's two books. */
    private static void tapCreateBook(MainActivity main) {
        ((CommonTabLayout) view(main, R.id.main_tablayout)).setCurrentTab(0);
        ((ViewPager) view(main, R.id.main_view_pager)).setCurrentItem(0);
        RecyclerView books = view(main, R.id.diary_collection_list);
        // Waits until exactly two books are both in the adapter and laid out, so the create button
        // is tapped in the two-book state.
        await(() -> books.getAdapter().getItemCount() == 2 && books.getChildCount() == 2);
        view(main, R.id.iv_diary_collection_create).performClick();
    }

    private static MainActivity main() {
        // setup runs create, start and resume and makes the activity visible, so every call gives
        // a fresh, fully shown MainActivity.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The Mine tab, as tapping it shows it. */
    private static View mineTab(MainActivity main) {
        ((CommonTabLayout) view(main, R.id.main_tablayout)).setCurrentTab(2);
        ((ViewPager) view(main, R.id.main_view_pager)).setCurrentItem(2);
        // Idling lets the pager attach the tab's fragment before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The decor view is returned so findViewById also reaches the fragment's views.
        return main.getWindow().getDecorView();
    }

    private static <T extends Activity> T openMineItem(MainActivity main, MineItemEnum entry, Class<T> screen) {
        mineTab(main);
        // The enum's ordinal is used as the list position, so the Mine rows must follow
        // MineItemEnum's order.
        return openItem(main, view(main, R.id.mine_item_list), entry.ordinal(), screen);
    }

    /** Tools tab, then the community hub ("共筑小记村"). */
    private static UserPartnerActivity openTool(MainActivity main) {
        // follow then reads the intent that the hub tap started.
        tapTool(main);
        return follow(main, UserPartnerActivity.class);
    }

    private static void tapTool(MainActivity main) {
        ((CommonTabLayout) view(main, R.id.main_tablayout)).setCurrentTab(1);
        ((ViewPager) view(main, R.id.main_view_pager)).setCurrentItem(1);
        RecyclerView tools = view(main, R.id.fragment_tool_list);
        // The hub's row position is the enum ordinal. The label check below fails fast if the list
        // order and the enum disagree.
        int position = ToolsEnum.BUILD_WILLOW.ordinal();
        // Scrolls first, since the row may be off screen and unbound.
        tools.scrollToPosition(position);
        await(() -> item(tools, position) != null);
        assertEquals(ToolsEnum.BUILD_WILLOW.getLabel(), itemText(tools, position, R.id.tools_func_label));
        item(tools, position).performClick();
    }

    /**
     * Scrolls to the row, waits until it is bound, clicks it and follows the intent to the
     * expected screen.
     */
    private static <T extends Activity> T openItem(Activity from, RecyclerView list, int position, Class<T> screen) {
        list.scrollToPosition(position);
        await(() -> item(list, position) != null);
        item(list, position).performClick();
        return follow(from, screen);
    }

    private static void assertStarted(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity consumes the recorded intent, so each call checks the next launch
        // in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " is started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }


    /** The person answers the gallery permission dialog: the system hands the answer back to the screen. */
    private static void answerPermission(Activity activity, boolean allow) throws Exception {
        // The answer reuses the last recorded request's permissions and request code.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("asks for the gallery permission", request);
        // A grant is made on the application, so later checks from any screen of the app pass.
        if (allow) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // after one refusal Android may ask again (it shows a rationale first)
        for (String p : request.requestedPermissions) shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(p, !allow);
        // One result per requested permission, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // These extras are the names and results that Activity's result dispatch reads for a
        // permission answer.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // dispatchActivityResult is not public, so it is reached by reflection.
        Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult",
                String.class, int.class, int.class, Intent.class, String.class);
        dispatch.setAccessible(true);
        // The `@android:requestPermissions:` who-prefix routes the result to the activity's
        // permission callback, as a real system answer would.
        dispatch.invoke(activity, "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer, "ACTIVITY_RESULT");
        // Idling runs whatever the screen posts after the answer, such as the toast or the save.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantRequestedPermissions(Activity activity) throws Exception {
        answerPermission(activity, true);
    }

    /** The gallery picker opened; the person picks one picture (a real PNG file). */
    private static byte[] pick(Activity activity, String name) throws Exception {
        // The screen must have started the picture selector's activity; that intent is consumed
        // here.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        File picked = new File(activity.getCacheDir(), name);
        // A real PNG from the app's resources is copied into the cache under the given name. The
        // path is relative to the module directory the tests run from.
        byte[] image = Files.readAllBytes(Paths.get("src/main/res/mipmap/dy_code.png"));
        Files.write(picked.toPath(), image);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the selector's stored result listener directly, as if the picker had returned this
        // one picture.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();
        // The bytes are returned so the test can compare them with what reaches the server.
        return image;
    }

    /** Long press on the QR image, then "保存图片" in the menu. */
    private static void saveImage(Activity activity, int imageId) {
        view(activity, imageId).performLongClick();
        // The long press opens an AlertDialog list whose first item must be 保存图片.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存图片", menu.getListView().getAdapter().getItem(0));
        shadowOf(menu).clickOnItem(0);
        // Idling lets the save, the toast and the scan broadcast finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The file holds the picture and the media scanner is told to add it to the gallery. */
    private static void assertSavedToGallery(File file) {
        // Decoding returns null when the file is missing or not an image, which the next assertion
        // catches.
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertNotNull(file + " is a picture", saved);
        // 92 pixels is the width expected of both saved QR images.
        assertEquals(92, saved.getWidth());
        boolean scanned = false;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Looks for a media-scan broadcast whose data is this exact file's URI.
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(file).equals(i.getData());
        }
        assertTrue("the gallery is told", scanned);
    }

    private static ConfirmPopupView popup(Activity activity) {
        // find returns null when no ConfirmPopupView is showing, and this assertion turns that
        // into a clear failure.
        ConfirmPopupView popup = find(activity, ConfirmPopupView.class);
        assertNotNull("a confirm popup shows", popup);
        return popup;
    }

    private static ActivityController<SkinManagerActivity> openSkin(MainActivity main) {
        mineTab(main);
        RecyclerView items = view(main, R.id.mine_item_list);
        // The theme row is found by its enum ordinal, like the other Mine rows.
        int position = MineItemEnum.MINE_ITEM_THEME.ordinal();
        await(() -> item(items, position) != null);
        item(items, position).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SkinManagerActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is turned into a controller-built activity, so the test can drive its
        // lifecycle and destroy it in leave.
        return Robolectric.buildActivity(SkinManagerActivity.class, intent).setup();
    }

    /** Back from the theme screen: it closes. */
    private static void leave(ActivityController<SkinManagerActivity> skin) {
        view(skin.get(), R.id.theme_skin_back).performClick();
        // The back button must finish the screen before the controller takes it down.
        assertTrue(skin.get().isFinishing());
        // Pausing, stopping and destroying releases the screen before the next MainActivity is
        // built.
        skin.pause().stop().destroy();
    }

    private static boolean isNight(Activity activity) {
        // Masks uiMode down to its night bits and compares them with NIGHT_YES.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The Mine tab's background colour. */
    private static int background(View window) {
        // The background is read from the parent of the Mine list.
        View root = (View) window.findViewById(R.id.mine_item_list).getParent();
        // The cast throws ClassCastException unless that background is a plain colour.
        return ((ColorDrawable) root.getBackground()).getColor();
    }

    /** Records every connection to a host other than the loopback replacement, and lets none through. */
    private static List<String> watchOutsideHosts() {
        // Synchronized because network threads may call select while the test reads the list.
        List<String> outside = java.util.Collections.synchronizedList(new ArrayList<>());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Loopback requests to the local server go direct.
                if ("127.0.0.1".equals(uri.getHost())) return java.util.Collections.singletonList(Proxy.NO_PROXY);
                // Every other URI is recorded so the test can assert the list stays empty.
                outside.add(uri.toString());
                // The proxy points at port 1 on loopback, so the outside connection fails.
                return java.util.Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            // Failures are expected for outside hosts and are left silent.
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        return outside;
    }

    /** The share popup with the card image built from the quote (its picture is fetched first). */
    private static Bitmap awaitShareImage(Activity activity) {
        // Waits for the popup first, since building the image needs a fetched picture.
        await(() -> find(activity, SharePopupWindow.class) != null);
        ImageView image = view(activity, R.id.share_img);
        // The share image view must hold a BitmapDrawable; the cast throws otherwise.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertTrue(bitmap.getWidth() > 0 && bitmap.getHeight() > 0);
        return bitmap;
    }

    /** The banner page showing this quote. */
    private static View page(XBanner banner, String quote) {
        // Searches only the pages the ViewPager has laid out as children.
        ViewPager pager = find(banner, ViewPager.class);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            if (quote.equals(((TextView) p.findViewById(R.id.daily_share_content_text)).getText().toString())) return p;
        }
        // null means no laid-out page shows this exact text.
        return null;
    }

    /** A tap on a guarded button (the app ignores a second tap within 500 ms). */
    private static void tap(View v) {
        try {
            // 550 ms is over the 500 ms guard, so the click counts even right after an earlier
            // tap.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        // Idling runs the click's posted work, so callers can check the result at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list shows (at least) its first n cards; the replacement's public posts are shared by all tests. */
    private static void awaitCards(RecyclerView list, int n) {
        // Uses at least n rather than exactly n, since other tests' posts may also be listed. It
        // also waits until card n - 1 is laid out.
        await(() -> list.getAdapter().getItemCount() >= n && item(list, n - 1) != null);
    }

    /** The card at the position once the list has laid it out (a frame passes). */
    private static View item(RecyclerView list, int position) {
        // Advances the main looper by 20 ms so a pending layout frame runs before the holder
        // lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // null when the row is not laid out yet, which the waiting callers retry on.
        return holder == null ? null : holder.itemView;
    }

    private static String itemText(RecyclerView list, int position, int id) {
        // Throws NullPointerException if the row is not laid out, so callers wait for the row
        // first.
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    private static View latestDialog() {
        // The latest dialog's decor view, for finding text inside it.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

}
