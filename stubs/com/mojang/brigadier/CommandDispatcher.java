// Stand-in of brigadier (not brigadier): the command tree, parsing, running and completion.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private static final String INCOMPLETE = "Unknown or incomplete command";
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public ParseResults<S> parse(String input, S source) {
        ParseResults<S> results = new ParseResults<>(input, source);
        walk(results, new CommandContext<>(source, root, 0, Map.of()));
        return results;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    /** Runs the first path that reads the whole line and ends on a node with a command. */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        // Unlike brigadier, there are no redirects or forks, and the first complete path wins
        // instead of the best parse.
        for (CommandContext<S> c : parse.reached)
            if (c.getEnd() == parse.input.length() && c.getNode().getCommand() != null) return c.getNode().getCommand().run(c);
        throw parse.error != null ? parse.error : new CommandSyntaxException(INCOMPLETE);
    }

    // Depth first over every reading of the rest of the line: the next word(s) against each usable child.
    private void walk(ParseResults<S> r, CommandContext<S> ctx) {
        r.reached.add(ctx);
        int at = ctx.getEnd();
        if (at == r.input.length()) {
            if (ctx.getNode().getCommand() == null) r.fail(at, new CommandSyntaxException(INCOMPLETE));
            return;
        }
        if (at > 0) at++; // the space after the previous word
        StringReader reader = new StringReader(r.input);
        reader.setCursor(at);
        String word = reader.readUnquotedString();
        boolean matched = false;
        // Every usable child is tried, arguments too, even when a literal matches the word;
        // brigadier tries only that literal when one matches.
        for (CommandNode<S> child : word.isEmpty() ? List.<CommandNode<S>>of() : ctx.getNode().getChildren()) {
            if (!child.canUse(r.source)) continue;
            if (child instanceof ArgumentCommandNode<S, ?> arg) {
                reader.setCursor(at);
                try {
                    Object value = arg.getType().parse(reader);
                    matched = true;
                    walk(r, ctx.with(child, reader.getCursor(), child.getName(), value));
                } catch (CommandSyntaxException e) {
                    r.fail(at, e);
                }
            } else if (child.getName().equals(word)) {
                matched = true;
                walk(r, ctx.with(child, at + word.length(), null, null));
            }
        }
        if (!matched) r.fail(at, new CommandSyntaxException(word.isEmpty() ? INCOMPLETE : (at == 0 ? "Unknown command: " : "Unknown or incorrect argument: ") + word));
    }

    /** Completes the last word from each node that the text before it reaches. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        int start = parse.input.lastIndexOf(' ') + 1;
        String word = parse.input.substring(start).toLowerCase(Locale.ROOT);
        List<Suggestion> found = new ArrayList<>();
        for (CommandContext<S> ctx : parse.reached) {
            if (ctx.getEnd() != Math.max(start - 1, 0)) continue;
            for (CommandNode<S> child : ctx.getNode().getChildren()) {
                if (!child.canUse(parse.source)) continue;
                if (child instanceof ArgumentCommandNode<S, ?> arg) {
                    if (arg.getCustomSuggestions() != null) try {
                        found.addAll(arg.getCustomSuggestions().getSuggestions(ctx, new SuggestionsBuilder(parse.input, start)).join().getList());
                    } catch (CommandSyntaxException ignored) {
                        // nothing to offer here
                    }
                } else if (child.getName().toLowerCase(Locale.ROOT).startsWith(word)) {
                    found.add(new Suggestion(child.getName()));
                }
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(found));
    }
}
