// Stand-in of brigadier (not brigadier): the nameless root the commands hang from.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super("", s -> true, null); }
}
