/*
 * Checks the home tab, the category screen and the spec details screen as filled from the server
 * AppHost starts once per class. Most tests share one path. home() enters the app and waits for
 * the home fragment's banners, hot list and category pages; tapRow brings a row on screen and
 * clicks it; details() follows the screen that click started and waits for the sizes the server
 * sends. The tests read public fields and binding views of the screens directly, so renaming those
 * breaks them.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DoubleListBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.SpecDetailsBinding;
import app.home.callbacks.HomeFragment;
import app.home.callbacks.SpecListFragment;

import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecCategoryActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The home tab filled from the server, the category screen, and a spec opening its details. */
@RunWith(RobolectricTestRunner.class)
public class BrowseSpecsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** Enters the app and waits until the home tab has its banners, hot list and category pages. */
    static HomeFragment home() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.enterApp();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // All three collections are waited for because the tests below use each one; failing here
        // means the tab never filled within the limit.
        assertTrue("home tab filled", AppHost.waitFor(() -> home.banners.size() > 0
                && home.hotAdapter.getItemCount() > 0 && home.fragments.size() > 0, 15));
        return home;
    }

    /** Swipes a list to a row and taps it, as a finger does. */
    static void tapRow(RecyclerView list, int position) {
        // The row may be off screen, and its view holder only exists after the scroll has been
        // laid out, hence the wait that follows.
        list.scrollToPosition(position);
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 3);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Null means the row never got a view, for instance a position past the end of the
        // adapter.
        assertNotNull("row " + position + " shown", row);
        row.itemView.performClick();
    }

    /** Follows the started activity and waits for the details the server sends. */
    static SpecDetailsActivity details() throws Exception {
        Activity next = AppHost.followStarted(5).get();
        // The instanceof check fails if the click opened any screen other than the details.
        assertTrue(next instanceof SpecDetailsActivity);
        SpecDetailsActivity details = (SpecDetailsActivity) next;
        TextView px = ((SpecDetailsBinding) details.binding).pxSizeText;
        // The size text ends in "px" only once the details have arrived, such as "295*413px" for
        // spec 1, so it serves as the loaded signal.
        assertTrue("spec details shown", AppHost.waitFor(() -> px.getText().toString().endsWith("px"), 10));
        return details;
    }

    @Test
    public void homeTabShowsServerSpecsAndOpensTheirDetails() throws Exception {
        HomeFragment home = home();
        HomeFragmentBinding b = (HomeFragmentBinding) home.binding;
        assertEquals(2, home.banners.size());
        assertEquals("一寸", b.tvCore1Name.getText().toString());
        assertEquals("二寸", b.tvCore2Name.getText().toString());
        assertEquals("自定义尺寸", b.tvCore3Name.getText().toString());
        // the server's hot list has 8 specs; the home tab shows the first 6
        assertEquals(6, home.hotAdapter.getItemCount());
        // Four category pages, the first of them titled 常用尺寸.
        assertEquals(4, b.viewPager.getAdapter().getCount());
        assertEquals("常用尺寸", b.tabLayout.getTitleView(0).getText().toString());

        // a core slot opens its spec
        b.layoutCore1.performClick();
        SpecDetailsActivity one = details();
        // Spec id 1 is the first core slot, 一寸.
        assertEquals(1, one.specId);
        assertEquals("295*413px", ((SpecDetailsBinding) one.binding).pxSizeText.getText().toString());

        // a hot spec opens its spec: the third hot entry is 身份证 (30)
        tapRow(b.recyclerView, 2);
        assertEquals(30, details().specId);

        // a category page lists that category's specs; its rows open their spec
        SpecListFragment page = (SpecListFragment) home.fragments.get(0);
        assertTrue(page.specs.size() > 0);
        // The expected spec is read from the page's own list before the tap, so the check does not
        // depend on which specs the server lists first.
        SpecResponse first = page.specs.get(0);
        tapRow(((app.databinding.SimpleListBinding) page.binding).recyclerView, 0);
        assertEquals((int) first.getSpecid(), details().specId);
    }

    @Test
    public void moreOpensCategoriesWhoseSpecsOpenDetails() throws Exception {
        HomeFragment home = home();
        ((HomeFragmentBinding) home.binding).tvMore.performClick();
        SpecCategoryActivity categories = (SpecCategoryActivity) AppHost.followStarted(5).get();
        // The categories load after the screen opens, so the test waits until all four are there.
        assertTrue(AppHost.waitFor(() -> categories.categories.size() == 4, 10));
        DoubleListBinding b = (DoubleListBinding) categories.binding;
        assertEquals(View.VISIBLE, b.topLayout.getVisibility());
        // The first category is selected before any tap.
        assertTrue("first category selected", categories.categories.get(0).isSelected());
        AppHost.waitFor(() -> b.sideList.getChildCount() > 0, 3);
        // More than one child, the first narrower than half the list, shows that several
        // categories are visible at once rather than one per full width.
        assertTrue("several categories seen at once", b.sideList.getChildCount() > 1
                && b.sideList.getChildAt(0).getWidth() < b.sideList.getWidth() / 2);

        // picking the third category (签证) shows its specs
        tapRow(b.sideList, 2);
        assertTrue(categories.categories.get(2).isSelected());
        // Picking the third clears the first, so only one category is selected at a time.
        assertTrue(!categories.categories.get(0).isSelected());
        // The top list shows exactly the specs of the chosen category.
        assertEquals(categories.categories.get(2).getList().size(), categories.specAdapter.getItemCount());
        // Read before the tap, so the expected id belongs to the row that is tapped.
        int specId = categories.specs.get(0).getSpecid();
        tapRow(b.topList, 0);
        SpecDetailsActivity details = details();
        assertEquals(specId, details.specId);
    }

    @Test
    public void customSpecCoreSlotOpensSizeDialogInsteadOfDetails() throws Exception {
        HomeFragment home = home();
        ((HomeFragmentBinding) home.binding).layoutCore3.performClick();
        // The condition never holds, so this only gives the click time to show the dialog.
        AppHost.waitFor(() -> false, 1);
        // The dialog is looked up in the home fragment's child fragment manager, not the
        // activity's.
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("CustomSizeFragment");
        assertNotNull("custom size dialog", dialog);
        assertTrue(dialog.getDialog().isShowing());
        // Peeking leaves the record in place; null means this slot started no details screen.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(null, started);
    }

    @Test
    public void pullToRefreshReloadsWithoutDoublingTheHotList() throws Exception {
        HomeFragment home = home();
        HomeFragmentBinding b = (HomeFragmentBinding) home.binding;
        // Kept by reference: a reload replaces this object, so inequality below marks a fresh
        // load.
        Object shownBanners = home.presenterHolder;
        // a finger pulls the page down and lets go
        long t = android.os.SystemClock.uptimeMillis();
        // The touch lands at y 50, moves in ten steps of 60 every 20 ms to y 650, then lifts at
        // 250 ms: a 600-pixel pull that the refresh layout takes as pull-to-refresh.
        b.refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 10; i++) {
            b.refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, 100, 50 + i * 60, 0));
        }
        b.refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 250, android.view.MotionEvent.ACTION_UP, 100, 650, 0));
        assertTrue("banners reloaded", AppHost.waitFor(() -> home.presenterHolder != shownBanners, 5));
        // A further pause so the rest of the reload can answer before the counts are checked.
        AppHost.waitFor(() -> false, 2);
        // Still 6 and not 12: the reload must replace the hot specs rather than add to them.
        assertEquals(6, home.hotSpecs.size());
        assertEquals(6, home.hotAdapter.getItemCount());
        assertEquals("一寸", b.tvCore1Name.getText().toString());
        assertEquals(2, home.banners.size());
    }
}
