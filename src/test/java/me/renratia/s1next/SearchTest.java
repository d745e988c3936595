/*
 * Robolectric tests of the search screen against the rule's server. open builds SearchActivity and
 * returns the data binding of its content root. Queries are submitted through the SearchView or by
 * clicking the search toolbar. Tests then wait until the list is filled and the progress bar is
 * gone, and read each card's text with cardTexts. Two tests call ThreadRepository from the app
 * component directly, blocking on its results.
 */
package me.renratia.s1next;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.renratia.s1next.data.ThreadRepository;
import me.renratia.s1next.data.api.model.Search;
import me.renratia.s1next.data.api.model.wrapper.SearchWrapper;
import me.renratia.s1next.databinding.SearchBinding;
import me.renratia.s1next.view.activity.SearchActivity;

import static me.renratia.s1next.ForumServerRule.await;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule public final ForumServerRule server = new ForumServerRule();

    private SearchActivity activity;

    private SearchBinding open() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The first child of the content frame is the layout root the activity set, and getBinding
        // returns the binding already attached to it.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static String[] cardTexts(RecyclerView list) {
        // Laying out first gives every result a child view. The first TextView of each card holds
        // all the text the tests check: the card's title first, then the matched content.
        ForumServerRule.layOut(list);
        String[] texts = new String[list.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ForumServerRule.find(list.getChildAt(i), TextView.class).getText().toString();
        }
        return texts;
    }

    @Test
    public void submittedQueryShowsMatchingThreadCards() throws Exception {
        SearchBinding b = open();
        // Passing true submits the query, which starts the search.
        b.appBarSearchBinding.searchView.setQuery("kettle", true);
        // Both conditions are awaited, because the items can arrive while the progress bar is
        // still showing.
        await(() -> b.searchResults.getAdapter().getItemCount() > 0 && b.progressBar.getVisibility() == View.GONE);
        String[] cards = cardTexts(b.searchResults);
        assertEquals(1, cards.length);
        assertTrue(cards[0], cards[0].startsWith("Best way to brew tea"));
        assertTrue(cards[0], cards[0].contains("Boil the kettle, then wait one minute"));
        assertEquals(View.VISIBLE, b.searchResults.getVisibility());
        assertFalse(b.stubNoSearchResults.isInflated());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queryWithoutMatchesShowsNoResultsView() throws Exception {
        SearchBinding b = open();
        b.appBarSearchBinding.searchView.setQuery("zeppelin", true);
        // A query with no matches inflates the no-results stub and hides the list.
        await(() -> b.stubNoSearchResults.isInflated());
        assertEquals(View.VISIBLE, b.stubNoSearchResults.getRoot().getVisibility());
        assertEquals(View.GONE, b.searchResults.getVisibility());
        assertEquals(0, b.searchResults.getAdapter().getItemCount());
        await(() -> b.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void missingServerShowsErrorToast() throws Exception {
        // Overrides the rule's URL for this test, which expects nothing to answer at this address.
        ForumServerRule.pointAt("http://127.0.0.1:1/");
        SearchBinding b = open();
        b.appBarSearchBinding.searchView.setQuery("kettle", true);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        await(() -> b.progressBar.getVisibility() == View.GONE);
        assertEquals(0, b.searchResults.getAdapter().getItemCount());
    }

    @Test
    public void wrongTokenIsRefused() {
        // The repository from the app component reads the base URL the rule stored.
        ThreadRepository repository = App.get().getComponent().threadRepository();
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> repository.search("kettle", "wrong").blockingGet());
        assertTrue(String.valueOf(e.getCause()), e.getCause().getMessage().startsWith("HTTP 403"));
    }

    @Test
    public void fromSourceKeepsEveryResultInOrder() {
        ThreadRepository repository = App.get().getComponent().threadRepository();
        // The token from getSearchToken is fetched first and passed in, which the server accepts,
        // unlike "wrong" above.
        String page = repository.search("the", repository.getSearchToken().blockingGet()).blockingGet();
        List<Search> results = SearchWrapper.fromSource(page).getSearches();
        assertEquals(3, results.size());
        assertTrue(results.get(0).getContent().contains("Welcome to the board"));
        assertTrue(results.get(1).getContent().contains("Where is the avatar setting?"));
        assertTrue(results.get(2).getContent().contains("Boil the kettle"));
        // Each result's content keeps the markup it came with, including the thread link.
        assertTrue(results.get(2).getContent().contains("thread?tid=31"));
    }

    @Test
    public void backArrowFinishes() {
        SearchBinding b = open();
        b.appBarSearchBinding.searchBackButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarClickSearchesQueryAndClearsWhenEmpty() throws Exception {
        SearchBinding b = open();
        // Passing false only fills in the query; the toolbar click then runs the search.
        b.appBarSearchBinding.searchView.setQuery("avatar", false);
        b.appBarSearchBinding.searchToolbar.performClick();
        await(() -> b.searchResults.getAdapter().getItemCount() > 0 && b.progressBar.getVisibility() == View.GONE);
        assertTrue(cardTexts(b.searchResults)[0].startsWith("How do I change my avatar?"));
        b.appBarSearchBinding.searchView.setQuery("", false);
        b.appBarSearchBinding.searchToolbar.performClick();
        // Clicking the toolbar with an empty query clears the results at once, without waiting,
        // while the list stays visible.
        assertEquals(0, b.searchResults.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.searchResults.getVisibility());
        assertEquals(0, cardTexts(b.searchResults).length);
    }
}
