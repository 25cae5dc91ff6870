/*
 * Robolectric tests check that each field of a generated R nested class maps to a resource of the
 * matching package-qualified name and that its value loads. They all share the reflective group
 * helper. Some tests also compare the loaded values with a fixed list, or check manifest
 * application fields and splash theme attributes.
 */
package com.zalrenia.Seeya;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import java.util.TreeMap;
import java.util.function.IntFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    // Checks each id's name; returns the values in id order.
    private String group(Class<?> type, IntFunction<Object> load) throws Exception {
        // A TreeMap sorts entries by id, so the joined output does not depend on the order
        // getFields returns.
        var values = new TreeMap<Integer, Object>();
        for (var field : type.getFields()) {
            // For R.color's colorPrimary field this builds com.zalrenia.Seeya:color/colorPrimary.
            String name = "com.zalrenia.Seeya:" + type.getSimpleName() + "/" + field.getName();
            int id = field.getInt(null);
            // Style fields use underscores where resource names use dots, so
            // Theme_App_SplashScreen is expected as style/Theme.App.SplashScreen.
            assertEquals(type == R.style.class ? name.replace('_', '.') : name, res.getResourceName(id));
            values.put(id, load.apply(id));
        }
        // The values are joined in list form, such as [8081].
        return values.values().toString();
    }

    @Test public void colors() throws Exception { group(R.color.class, id -> res.getColor(id, null)); }

    @Test public void drawables() throws Exception { group(R.drawable.class, id -> res.getDrawable(id, null)); }

    @Test public void integer() throws Exception { assertEquals("[8081]", group(R.integer.class, res::getInteger)); }

    @Test public void raw() throws Exception { group(R.raw.class, res::openRawResource); }

    @Test public void mipmaps() throws Exception {
        group(R.mipmap.class, id -> res.getDrawable(id, null));
        assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
    }

    @Test public void strings() throws Exception {
        assertEquals("[Seeya, contain, false, light]", group(R.string.class, res::getString));
        assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
    }

    @Test public void styles() throws Exception {
        group(R.style.class, id -> id);
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
        var values = app.obtainStyledAttributes(R.style.Theme_App_SplashScreen,
                new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
        // A missing attribute yields the default 0, which matches no R id and fails the check.
        assertEquals(R.color.splashscreen_background, values.getResourceId(0, 0));
        assertEquals(R.color.colorPrimary, values.getResourceId(1, 0));
    }
}
