// Stand-in of brigadier (not brigadier): a node that reads a value with its argument type.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;
    private final SuggestionProvider<S> suggestions;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Predicate<S> requirement, Command<S> command,
                               SuggestionProvider<S> suggestions) {
        super(name, requirement, command);
        this.type = type;
        this.suggestions = suggestions;
    }

    public ArgumentType<T> getType() { return type; }

    /**
     * Null when none was set; nothing here falls back to the argument type's suggestions.
     */
    public SuggestionProvider<S> getCustomSuggestions() { return suggestions; }
}
