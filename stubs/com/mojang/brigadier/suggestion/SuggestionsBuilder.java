// Stand-in of brigadier (not brigadier): collects completions for the word that starts at start.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<Suggestion> found = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) {
        this.input = input;
        this.start = start;
    }

    /** The text typed so far for this word. */
    public String getRemaining() { return input.substring(start); }

    public SuggestionsBuilder suggest(String text) {
        // Kept even when equal to the typed word; brigadier drops it.
        found.add(new Suggestion(text));
        return this;
    }

    public Suggestions build() { return new Suggestions(found); }

    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
