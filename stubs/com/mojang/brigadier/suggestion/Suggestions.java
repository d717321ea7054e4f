// Stand-in of brigadier (not brigadier): completions, sorted and without repeats (ignoring case).
package com.mojang.brigadier.suggestion;

import java.util.*;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(Collection<Suggestion> suggestions) {
        Map<String, Suggestion> byText = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // Drops repeats that differ only in case; brigadier keeps both.
        for (Suggestion s : suggestions) byText.putIfAbsent(s.getText(), s);
        list = new ArrayList<>(byText.values());
    }

    public List<Suggestion> getList() { return list; }
}
