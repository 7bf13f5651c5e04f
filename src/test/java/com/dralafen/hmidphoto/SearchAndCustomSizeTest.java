/*
 * Drives the spec search screen and the custom size dialog through their real views under
 * Robolectric, with AppHost supplying the server, activity starts and timed waits. openSearch
 * reaches search from the home fragment's search icon and waits for hot words. type and enter feed
 * text in, and history reads the view model's stored searches. The search tests check results,
 * chips and the stored history, including its cap and how a repeated spec replaces its row. The
 * size tests follow the mm, px and dpi conversions and the submit checks through to the details
 * activity that opens.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.FragmentHomeBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.InputDialogBinding;
import app.databinding.SpecDetailsBinding;
import app.databinding.TagPickerBinding;
import app.home.callbacks.HomeFragment;
import app.home.callbacks.HomeFragment2;
import app.ui.dialog.SizeConverterDialog;

import com.dralafen.hmidphoto.greendao.entity.HistoryEntity;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Spec search with its history, and custom size from the home and tools tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndCustomSizeTest {

    /**
     * Runs once before all tests in the class, so every search and spec request has a server to
     * answer it.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * Clicks the home fragment's search icon and takes the activity that click started, waiting up
     * to 5. It returns that activity only once the hot word adapter has at least one entry, so
     * callers can read the suggestion chips straight away.
     */
    static SpecSearchActivity openSearch() throws Exception {
        HomeFragment home = BrowseSpecsTest.home();
        ((HomeFragmentBinding) home.binding).ivSearch.performClick();
        SpecSearchActivity search = (SpecSearchActivity) AppHost.followStarted(5).get();
        assertTrue("hot words shown", AppHost.waitFor(() -> search.hotAdapter.getCount() > 0, 10));
        return search;
    }

    /** Types into the search box and waits for the answer to be shown. */
    static void type(SpecSearchActivity search, String text) {
        TagPickerBinding b = (TagPickerBinding) search.binding;
        b.searchEdit.setText(text);
        // The condition is never true, so this wait always runs its full limit of 2. That gives
        // the search set off by the text change time to answer and be shown.
        AppHost.waitFor(() -> false, 2);
    }

    @SuppressWarnings("unchecked")
    static List<HistoryEntity> history(SpecSearchActivity search) {
        // The cast through List<?> lets the LiveData value be read as HistoryEntity rows. An
        // element of another type would only fail when a test reads it, and the result is null if
        // nothing has been posted.
        return (List<HistoryEntity>) (List<?>) search.specViewModel.histories.getValue();
    }

    @Test
    public void searchShowsMatchesOpensDetailsAndKeepsHistory() throws Exception {
        SpecSearchActivity search = openSearch();
        TagPickerBinding b = (TagPickerBinding) search.binding;
        // On open, eight hot word chips are expected, led by 一寸.
        assertEquals(8, b.suggestFlow.getChildCount());
        assertEquals("一寸", ((TextView) b.suggestFlow.getChildAt(0).findViewById(R.id.keyword_view)).getText().toString());
        assertEquals("fresh install has no history", View.GONE, b.historyLayout.getVisibility());

        // The query is expected to match seven specs. The first row's name and id are kept so the
        // details screen and the history chip can be checked against them.
        type(search, "签证");
        assertEquals(View.VISIBLE, b.suggestGroup.getVisibility());
        assertEquals(7, search.specAdapter.getItemCount());
        String name = search.specAdapter.getData().get(0).getSpecname();
        int specId = search.specAdapter.getData().get(0).getSpecid();
        BrowseSpecsTest.tapRow(b.tagList, 0);
        SpecDetailsActivity details = BrowseSpecsTest.details();
        assertEquals(specId, details.specId);

        // the tapped spec is stored in history and shown as a chip
        assertTrue(AppHost.waitFor(() -> b.historyLayout.getVisibility() == View.VISIBLE, 3));
        assertEquals(1, b.historyFlow.getChildCount());
        assertEquals(name, ((TextView) b.historyFlow.getChildAt(0).findViewById(R.id.keyword_view)).getText().toString());

        // a hot word chip fills the box and searches it
        b.suggestFlow.getChildAt(2).findViewById(R.id.keyword_view).performClick();
        AppHost.waitFor(() -> false, 2);
        assertEquals("身份证", b.searchEdit.getText().toString());
        assertEquals(30, (int) search.specAdapter.getData().get(0).getSpecid());
    }

    @Test
    public void historyKeepsFiveNewestAndClears() throws Exception {
        SpecSearchActivity search = openSearch();
        TagPickerBinding b = (TagPickerBinding) search.binding;
        type(search, "签证");
        // Taps the first six result rows in order, and followStarted takes each details activity
        // before the next tap. The 5 ms sleep gives every history row its own search time, so
        // newest-first order is well defined.
        for (int i = 0; i < 6; i++) {
            BrowseSpecsTest.tapRow(b.tagList, i);
            AppHost.followStarted(5);
            Thread.sleep(5); // distinct search times
        }
        AppHost.waitFor(() -> false, 1);
        List<HistoryEntity> shown = history(search);
        // Six taps show only five rows: the sixth spec (row 5) leads and the first (row 0) is gone
        // from the list.
        assertEquals(5, shown.size());
        assertEquals(5, b.historyFlow.getChildCount());
        // newest first: the sixth spec tapped leads, the first one has dropped out
        assertEquals(search.specAdapter.getData().get(5).getSpecname(), shown.get(0).getKeywords());
        for (HistoryEntity h : shown) {
            assertFalse(h.getKeywords().equals(search.specAdapter.getData().get(0).getSpecname()));
        }
        // the same spec again replaces its row instead of adding one
        BrowseSpecsTest.tapRow(b.tagList, 3);
        AppHost.followStarted(5);
        AppHost.waitFor(() -> false, 1);
        assertEquals(search.specAdapter.getData().get(3).getSpecname(), history(search).get(0).getKeywords());
        assertEquals(6, search.specViewModel.database.daoSession.historyEntityDao.count());

        // The clear icon empties both the shown history, whose layout then hides, and the DAO
        // table.
        b.clearIcon.performClick();
        AppHost.waitFor(() -> false, 1);
        assertEquals(View.GONE, b.historyLayout.getVisibility());
        assertEquals(0, search.specViewModel.database.daoSession.historyEntityDao.count());
    }

    @Test
    public void noMatchAndEmptyBoxShowNoResults() throws Exception {
        SpecSearchActivity search = openSearch();
        TagPickerBinding b = (TagPickerBinding) search.binding;
        // A match shows the suggestion group, while an unmatched query hides it and leaves the
        // adapter with zero rows.
        type(search, "一寸");
        assertEquals(View.VISIBLE, b.suggestGroup.getVisibility());
        type(search, "无此规格");
        assertEquals(View.GONE, b.suggestGroup.getVisibility());
        assertEquals(0, search.specAdapter.getData().size());
        // 一寸 is typed before the empty string, so the empty case starts from a filled result list
        // and the empty box has to clear it.
        type(search, "一寸");
        type(search, "");
        assertEquals(View.GONE, b.suggestGroup.getVisibility());
        assertEquals(0, search.specAdapter.getData().size());
    }

    /**
     * A fixed wait comes first because the dialog is added by a fragment transaction that runs
     * later on the main looper. It is then found by the tag CustomSizeFragment in the owner's
     * child fragment manager, so the owner passed must be the fragment that showed it.
     */
    static SizeConverterDialog sizeDialog(androidx.fragment.app.Fragment owner) {
        AppHost.waitFor(() -> false, 1);
        SizeConverterDialog dialog = (SizeConverterDialog) owner.getChildFragmentManager().findFragmentByTag("CustomSizeFragment");
        assertNotNull("custom size dialog", dialog);
        return dialog;
    }

    /** Types into a field the way a user does: the field has focus while its text changes. */
    static void enter(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void customSizeFromHomeConvertsAndOpensCustomSpec() throws Exception {
        HomeFragment home = BrowseSpecsTest.home();
        ((HomeFragmentBinding) home.binding).layoutCustomSize.performClick();
        SizeConverterDialog dialog = sizeDialog(home);
        InputDialogBinding d = dialog.binding;
        enter(d.widthMmEdit, "30");
        // 30 / 25.4 × 300 = 354.3, shown rounded as 354.
        assertEquals("354", d.widthPxEdit.getText().toString()); // 30 mm at 300 dpi
        enter(d.heightPxEdit, "472");
        // Going the other way, 472 × 25.4 / 300 = 39.96 mm, shown as 40.
        assertEquals("40", d.heightMmEdit.getText().toString());
        // Changing the dpi rewrites both pixel fields. 30 mm gives 708.7, shown as 709, and 40 mm
        // gives 944.9, shown as 945. Doubling 472 px would give 944, so the expected 945 shows the
        // height comes from the shown 40 mm.
        enter(d.dpiEdit, "600");
        assertEquals("709", d.widthPxEdit.getText().toString());
        assertEquals("945", d.heightPxEdit.getText().toString());
        // Sizes are typed in KB: 10 × 1024 = 10240 and 200 × 1024 = 204800 bytes reach the details
        // screen.
        enter(d.minValueEdit, "10");
        enter(d.maxValueEdit, "200");
        d.submitButton.performClick();

        SpecDetailsActivity details = BrowseSpecsTest.details();
        // Custom specs open under id 999, the same value boot-up stores as custom_spec_id in
        // ServerProtocolTest.
        assertEquals(999, details.specId);
        assertEquals(709, details.pxWidth);
        assertEquals(945, details.pxHeight);
        assertEquals(600, details.dpi);
        assertEquals("KB typed, bytes handed on", 10240, details.fileMin);
        assertEquals(204800, details.fileMax);
        SpecDetailsBinding b = (SpecDetailsBinding) details.binding;
        assertEquals("10KB~200KB", b.fileSizeText.getText().toString());
        assertEquals("709*945px", b.pxSizeText.getText().toString());
        assertEquals("30*40mm", b.mmSizeText.getText().toString());
    }

    @Test
    public void customSizeFromToolsRefusesOutOfRangeValues() throws Exception {
        // Reaches the tools tab by selecting its menu item on the bottom navigation view, found by
        // a numeric view id. After a fixed wait, the tab's fragment is found by its class name
        // tag.
        FragmentActivity main = (FragmentActivity) AppHost.enterApp();
        ((BottomNavigationView) main.findViewById(2131230855)).setSelectedItemId(R.id.fragment_dashboard);
        AppHost.waitFor(() -> false, 1);
        HomeFragment2 tools = (HomeFragment2) main.getSupportFragmentManager().findFragmentByTag(HomeFragment2.class.getName());
        ((FragmentHomeBinding) tools.fragment).customSizeLayout.performClick();
        SizeConverterDialog dialog = sizeDialog(tools);
        InputDialogBinding d = dialog.binding;

        // Each refused submit below is corrected one field at a time, and the latest toast names
        // the check that failed. The first case is an empty form.
        d.submitButton.performClick();
        assertEquals(main.getString(R.string.input_width_mm), ShadowToast.getTextOfLatestToast());
        enter(d.widthMmEdit, "100");
        enter(d.heightMmEdit, "120");
        d.submitButton.performClick();
        // 100 / 25.4 × 300 = 1181 px, which the dialog refuses. 1050 px below passes that check.
        assertEquals("1181 px is too wide", main.getString(R.string.width_px_too_large), ShadowToast.getTextOfLatestToast());
        enter(d.widthPxEdit, "1050");
        enter(d.heightPxEdit, "1500");
        // A minimum of 50 KB with no maximum is refused.
        enter(d.minValueEdit, "50");
        d.submitButton.performClick();
        assertEquals(main.getString(R.string.invalid_max_value), ShadowToast.getTextOfLatestToast());
        enter(d.maxValueEdit, "80");
        // 299 dpi is refused even with the other fields filled. No refused submit has started an
        // activity, which the null check below confirms.
        enter(d.dpiEdit, "299");
        d.submitButton.performClick();
        assertEquals(main.getString(R.string.dpi_too_small), ShadowToast.getTextOfLatestToast());
        assertNull("nothing opened yet", org.robolectric.Shadows.shadowOf(main.getApplication()).peekNextStartedActivity());

        // The pixel sizes are typed again after the dpi, since a dpi change rewrites the pixel
        // fields from the millimetres, as 354 became 709 in the home test.
        enter(d.dpiEdit, "300");
        enter(d.widthPxEdit, "1050");
        enter(d.heightPxEdit, "1500");
        d.submitButton.performClick();
        SpecDetailsActivity details = BrowseSpecsTest.details();
        assertEquals(999, details.specId);
        assertEquals("1050*1500px", ((SpecDetailsBinding) details.binding).pxSizeText.getText().toString());
    }
}
