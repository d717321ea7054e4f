/*
 * Registers a client command, open at permission level 0, that sets the shouldRenderBellStructures
 * flag on the shared client parameters instance to a given boolean and reports whether it changed.
 */
package net.solvabex.bellbound.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.solvabex.bellbound.client.BellboundClientParameters;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class BellboundClientCommand {
    public static void register(CommandDispatcher<CommandSourceStack> commandSourceStackCommandDispatcher) {
        commandSourceStackCommandDispatcher.register(Commands.m_82127_("bellboundClient")
                .requires((sourceStack) -> sourceStack.m_6761_(0))
                .then(Commands.m_82127_("shouldRenderBellStructures")
                        .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                .executes(context -> {
                                    boolean boolInput = BoolArgumentType.getBool(context, "value");
                                    boolean lastValue = BellboundClientParameters.getInstance().shouldRenderBellStructure();
                                    // Setting the flag to the value it already holds is reported
                                    // as a failure and leaves it untouched; otherwise the value is
                                    // stored and a success message is sent with the broadcast flag
                                    // false.
                                    if (boolInput == lastValue) {
                                        context.getSource().m_81352_(Component.m_237110_("commands.client.parameter.failure",
                                                "shouldRenderBellStructures", boolInput));
                                    } else {
                                        BellboundClientParameters.getInstance().setShouldRenderBellStructure(boolInput);
                                        context.getSource().m_288197_(() -> Component.m_237110_("commands.client.parameter.success",
                                                "shouldRenderBellStructures", boolInput), false);
                                    }
                                    // Both branches return 1, so the result does not show whether
                                    // the value changed.
                                    return 1;
                                })
                        )
                )
        );
    }
}
