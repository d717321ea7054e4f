// Stand-in of brigadier (not brigadier): the source, the node reached, where its text ends, the arguments so far.
package com.mojang.brigadier.context;

import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public record CommandContext<S>(S getSource, CommandNode<S> getNode, int getEnd, Map<String, Object> arguments) {
    public <V> V getArgument(String name, Class<V> type) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No argument named " + name);
        // A wrong type throws ClassCastException here; brigadier throws IllegalArgumentException.
        return type.cast(value);
    }

    /** This context moved on to next (ending at end), with the argument name = value added unless name is null. */
    public CommandContext<S> with(CommandNode<S> next, int end, String name, Object value) {
        Map<String, Object> args = new HashMap<>(arguments);
        if (name != null) args.put(name, value);
        return new CommandContext<>(getSource, next, end, args);
    }
}
