/*
 * Checks that every resource id pinned in res/values/public.xml resolves, in the Robolectric
 * resource table, to the same type and entry name.
 */
package com.vellelin.snail.willow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each resource pinned to a checked-in R id (res/values/public.xml) has that id in aapt's table. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void pinnedIdsMatchTheResourceTable() throws Exception {
        // Pins the Robolectric SDK level, so the test fails if the runner is configured for
        // another level.
        assertEquals(35, android.os.Build.VERSION.SDK_INT);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String publicXml = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8");
        // Matches only entries whose type, name and id attributes appear in this order.
        Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x(\\w+)\"").matcher(publicXml);
        int n = 0;
        while (m.find()) {
            // Parsing as long and casting means an id with the top bit set wraps to a negative int
            // instead of failing to parse.
            int id = (int) Long.parseLong(m.group(3), 16);
            assertEquals(m.group(2), m.group(1), res.getResourceTypeName(id));
            assertEquals(m.group(2), res.getResourceEntryName(id));
            n++;
        }
        // Guards against the pattern matching nothing, which would leave the loop asserting
        // nothing.
        assertTrue(n > 100);
        assertEquals(R.layout.activity_main, res.getIdentifier("activity_main", "layout", BuildConfig.APPLICATION_ID));
    }
}
