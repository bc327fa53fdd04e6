/*
 * Checks MainActivity's bottom tabs and back handling. For each tab tapped, shownTab finds the one
 * visible child of the fragment frame, and the test checks that only that tab's label is red. The
 * first back press must only show the exit tip. A recreated activity must reuse its two existing
 * tab fragments instead of adding more.
 */
package com.wj.fanxianbaobus;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wj.fanxianbaobus.ui.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the bottom tabs and the double back press. */
public class MainTabsTest extends AppTestBase {
    @Test
    public void eachTabShowsItsFragmentWithOnlyThatTabInRed() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        int red = main.getResources().getColor(R.color.red);
        // The shop tab comes last as well as first, so switching back to a tab already created is
        // covered.
        int[] tabs = {R.id.ll_shop, R.id.ll_info, R.id.ll_my, R.id.ll_shop};
        int[] labels = {R.id.tv_shop, R.id.tv_info, R.id.tv_my, R.id.tv_shop};
        // The mine tab has no title view; it is recognised by its avatar instead.
        String[] titles = {"我的店铺", "资讯", null, "我的店铺"};
        for (int t = 0; t < tabs.length; t++) {
            click(main.findViewById(tabs[t]));
            View shown = shownTab(main);
            if (titles[t] == null) {
                assertNotNull(shown.findViewById(R.id.iv_user_head));
            } else {
                assertEquals(titles[t], ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
            }
            for (int label : new int[]{R.id.tv_shop, R.id.tv_info, R.id.tv_my}) {
                // The label is red exactly when it belongs to the tapped tab, and every other
                // label is not red.
                assertEquals(label == labels[t], ((TextView) main.findViewById(label)).getCurrentTextColor() == red);
            }
        }

        // A single back press returns false and only shows the exit tip; the activity does not
        // finish.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void recreatedMainTakesUpItsTabsInsteadOfAddingThemAgain() throws Exception {
        ActivityController<MainActivity> controller = mainOnTheMineTab();
        // Recreating the activity mimics a configuration change; idling the main looper runs any
        // pending fragment transactions before the frame is inspected.
        MainActivity main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Two children means the home and mine fragments were restored; adding them again would
        // raise the count.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.frame_content)).getChildCount());
        assertEquals("我的店铺", ((TextView) shownTab(main).findViewById(R.id.tv_title)).getText().toString());
        click(main.findViewById(R.id.ll_my));
        assertNotNull(shownTab(main).findViewById(R.id.iv_user_head));
    }

    /**
     * Returns the single visible child of the frame, or null if none is visible; it fails the test
     * if two children are visible.
     */
    private static View shownTab(MainActivity main) {
        ViewGroup frame = (ViewGroup) main.findViewById(R.id.frame_content);
        View shown = null;
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertEquals("one fragment shows", null, shown);
                shown = frame.getChildAt(i);
            }
        }
        return shown;
    }
}
