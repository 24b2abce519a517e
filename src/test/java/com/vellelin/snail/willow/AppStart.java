/*
 * Boots the app the way a device would and prints what appears, using the shared base for the
 * in-process backend and the looper helpers. The manifest's launcher intent picks the first
 * screen, and the privacy popup is accepted if it shows. Once that screen finishes, the activity
 * it started is built, and its tab titles and book rows are printed.
 */
package com.vellelin.snail.willow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.vellelin.snail.willow.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: `mvn -q test -Dtest=AppStart`. Runs the backend replacement, launches the
 * manifest's launcher activity under Robolectric, accepts the privacy popup, lets the
 * splash open MainActivity and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        // The intent comes from the package manager, so the first screen is whatever the manifest
        // marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = Robolectric.buildActivity(classOf(launch), launch).setup().get();
        System.out.println("willow: backend replacement at " + System.getProperty("willow.api"));
        System.out.println("willow: started " + welcome.getClass().getSimpleName());
        // view() returns null when the popup is not on the window, for example once privacy was
        // already accepted, so the click is skipped.
        View agree = view(welcome, R.id.tv_privacy_aggregate);
        if (agree != null) {
            System.out.println("willow: privacy popup shown, agreeing");
            agree.performClick();
        }
        await(welcome::isFinishing);
        // follow() fails the run unless the activity the first screen started is MainActivity.
        MainActivity main = follow(welcome, MainActivity.class);
        CommonTabLayout tabs = view(main, R.id.main_tablayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : " | ").append(tabs.getTitleView(i).getText());
        }
        System.out.println("willow: MainActivity tabs: " + titles);
        RecyclerView books = view(main, R.id.diary_collection_list);
        // Rows appear only after the backend answers, so they are read once at least one child is
        // laid out.
        await(() -> books.getChildCount() > 0);
        for (int i = 0; i < books.getChildCount(); i++) {
            TextView name = books.getChildAt(i).findViewById(R.id.collection_name_label);
            System.out.println("willow: Diary tab book: " + name.getText());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
