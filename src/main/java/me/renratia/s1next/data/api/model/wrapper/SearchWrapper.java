/*
 * Parses a search results page with Jsoup and keeps each result's inner HTML, in page order, as a
 * Search.
 */
package me.renratia.s1next.data.api.model.wrapper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

import me.renratia.s1next.data.api.model.Search;

/**
 * The results of one search, parsed from the server's search page.
 */
public final class SearchWrapper {
    private final List<Search> searches = new ArrayList<>();

    /**
     * Each {@code div.result} of the page's {@code #results} becomes one {@link Search}.
     */
    public static SearchWrapper fromSource(String source) {
        SearchWrapper wrapper = new SearchWrapper();
        // The child combinator matches only result divs that sit directly under #results; a page
        // without any gives an empty list, never null.
        for (Element result : Jsoup.parse(source).select("#results > div.result")) {
            // html() is the div's inner HTML and leaves out the div tag itself.
            wrapper.searches.add(new Search(result.html()));
        }
        return wrapper;
    }

    public List<Search> getSearches() {
        return searches;
    }
}
