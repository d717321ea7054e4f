// Stand-in of brigadier (not brigadier): one completion.
package com.mojang.brigadier.suggestion;

public record Suggestion(String getText) {}
