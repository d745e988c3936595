/*
 * Holds one search result's HTML exactly as given; nothing is parsed or checked here.
 */
package me.renratia.s1next.data.api.model;

/**
 * One search result; content is HTML with the link to the thread.
 */
public final class Search {
    private final String content;

    public Search(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
