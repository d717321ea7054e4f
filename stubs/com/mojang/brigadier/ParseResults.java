// Stand-in of brigadier (not brigadier): a parsed line: each path it reaches, and the furthest error.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class ParseResults<S> {
    final String input;
    final S source;
    final List<CommandContext<S>> reached = new ArrayList<>();
    CommandSyntaxException error;
    int errorAt = -1;

    ParseResults(String input, S source) {
        this.input = input;
        this.source = source;
    }

    void fail(int at, CommandSyntaxException e) {
        if (at > errorAt) {
            errorAt = at;
            error = e;
        }
    }
}
