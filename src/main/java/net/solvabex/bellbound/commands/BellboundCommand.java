/*
 * Registers the /bellbound command, usable at permission level 4, whose subcommands hand out bell
 * core items, place bell core blocks and report on a bell at a position. Size and material
 * arguments are single words that are upper-cased and looked up by enum name, so any casing of a
 * constant name works, while an unknown name makes valueOf throw IllegalArgumentException. Each
 * branch calls one private helper. giveAllBells and placeAllBells loop over every size and
 * material pair, and giveAllBells calls giveBell with chat messages off so one summary is sent
 * instead of one per bell.
 */
package net.solvabex.bellbound.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;

import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.solvabex.bellbound.block.BellCoreBlock;
import net.solvabex.bellbound.block.BellEffect;
import net.solvabex.bellbound.block.IBellBlock;
import net.solvabex.bellbound.init.ModBlocks;
import net.solvabex.bellbound.init.ModCommands;
import net.solvabex.bellbound.init.ModItems;
import net.solvabex.bellbound.item.BellCoreBlockItem;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.StringUtil;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BellboundCommand {
    public static void register(CommandDispatcher<CommandSourceStack> commandSourceStackCommandDispatcher) {
        commandSourceStackCommandDispatcher.register(Commands.m_82127_("bellbound")
                .requires((sourceStack) -> sourceStack.m_6761_(4))
                .then(Commands.m_82127_("giveAllBells")
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .executes((context) -> {
                                    Collection<ServerPlayer> targets = EntityArgument.m_91477_(context, "targets");
                                    return giveAllBells(context, targets);
                                }))
                )
                .then(Commands.m_82127_("giveBell")
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .then(Commands.m_82129_("size", StringArgumentType.word())
                                        .suggests(ModCommands.enumSuggestions(BellSize.class))
                                        .then(Commands.m_82129_("material", StringArgumentType.word())
                                                .suggests(ModCommands.enumSuggestions(BellMaterial.class))
                                                .executes((context) -> {
                                                    Collection<ServerPlayer> targets = EntityArgument.m_91477_(context, "targets");
                                                    String sizeStr = StringArgumentType.getString(context, "size").toUpperCase();
                                                    String materialStr = StringArgumentType.getString(context, "material").toUpperCase();
                                                    BellSize size = BellSize.valueOf(sizeStr);
                                                    BellMaterial material = BellMaterial.valueOf(materialStr);
                                                    return giveBell(context, targets, size, material, true);
                                                })
                                        )
                                )
                        )
                )
                .then(Commands.m_82127_("placeBell")
                        .then(Commands.m_82129_("position", BlockPosArgument.m_118239_())
                                .then(Commands.m_82129_("size", StringArgumentType.word())
                                        .suggests(ModCommands.enumSuggestions(BellSize.class))
                                        .then(Commands.m_82129_("material", StringArgumentType.word())
                                                .suggests(ModCommands.enumSuggestions(BellMaterial.class))
                                                .executes((context -> {
                                                    BlockPos blockPos = BlockPosArgument.m_264582_(context, "position");
                                                    String sizeStr = StringArgumentType.getString(context, "size").toUpperCase();
                                                    String materialStr = StringArgumentType.getString(context, "material").toUpperCase();
                                                    BellSize size = BellSize.valueOf(sizeStr);
                                                    BellMaterial material = BellMaterial.valueOf(materialStr);
                                                    return placeBell(context, blockPos, size, material);
                                                }))
                                        )
                                )
                        )
                        .then(Commands.m_82129_("size", StringArgumentType.word())
                                .suggests(ModCommands.enumSuggestions(BellSize.class))
                                .then(Commands.m_82129_("material", StringArgumentType.word())
                                        .suggests(ModCommands.enumSuggestions(BellMaterial.class))
                                        .executes((context -> {
                                            // Without a position, the bell is placed at the
                                            // executing player's block position.
                                            BlockPos pos = context.getSource().m_81375_().m_20183_();
                                            String sizeStr = StringArgumentType.getString(context, "size").toUpperCase();
                                            String materialStr = StringArgumentType.getString(context, "material").toUpperCase();
                                            BellSize size = BellSize.valueOf(sizeStr);
                                            BellMaterial material = BellMaterial.valueOf(materialStr);
                                            return placeBell(context, pos, size, material);
                                        }))
                                )
                        )
                )
                .then(Commands.m_82127_("placeAllBells")
                        .executes((context -> {
                            // Same default as placeBell: the row starts at the executing player's
                            // block position.
                            BlockPos pos = context.getSource().m_81375_().m_20183_();
                            return placeAllBells(context, pos);
                        }))
                        .then(Commands.m_82129_("position", BlockPosArgument.m_118239_())
                                .executes((context -> {
                                    BlockPos blockPos = BlockPosArgument.m_264582_(context, "position");
                                    return placeAllBells(context, blockPos);
                                }))
                        )
                )
                .then(Commands.m_82127_("info")
                        .then(Commands.m_82129_("position", BlockPosArgument.m_118239_())
                                .executes((context) -> {
                                    BlockPos target = BlockPosArgument.m_118242_(context, "position");
                                    return getBellInfo(context, target);
                                })
                        )
                )
        );
    }

    /**
     * Each target gets a stack of its own. If it is fully inserted, the add empties it, and it is
     * then given a count of 1 again only to spawn a pickup effect. If it is only partly inserted,
     * the leftover is dropped at the player and handed to that player.
     */
    private static int giveBell(CommandContext<CommandSourceStack> context, Collection<ServerPlayer> targets, BellSize size, BellMaterial material, boolean messageInChat) {
        // A fresh stack is made for each target, since the inventory add can shrink or empty the
        // stack it is given.
        for (ServerPlayer serverplayer : targets) {
            ItemStack itemstack = ((BellCoreBlockItem) ModItems.BELL_CORE.get()).getFromMaterialAndSize(material, size);
            boolean added = serverplayer.m_150109_().m_36054_(itemstack);
            if (added && itemstack.m_41619_()) {
                // Spawn a fake item entity for the pickup visual
                itemstack.m_41764_(1);
                ItemEntity fakeItemEntity = serverplayer.m_36176_(itemstack, false);
                if (fakeItemEntity != null) {
                    fakeItemEntity.m_32065_();
                }

                // Pickup sound at volume 0.2. The pitch is ((r1 - r2) * 0.7 + 1) * 2, where r1 and
                // r2 are random floats in [0, 1), so it lies between 0.6 and 3.4 and is 2.0 when
                // both draws are equal.
                serverplayer.m_9236_().m_6263_(
                        null, serverplayer.m_20185_(), serverplayer.m_20186_(), serverplayer.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2F, ((serverplayer.m_217043_().m_188501_() - serverplayer.m_217043_().m_188501_()) * 0.7F + 1.0F) * 2.0F
                );
                // Sends the player's open container contents to the client so the new item shows
                // at once.
                serverplayer.f_36096_.m_38946_();
            } else {
                ItemEntity itementity = serverplayer.m_36176_(itemstack, false);
                if (itementity != null) {
                    // The leftover drop can be picked up at once and is targeted at this player's
                    // UUID.
                    itementity.m_32061_();
                    itementity.m_266426_(serverplayer.m_20148_());
                }
            }
        }

        // giveAllBells passes false here so it can send one summary instead of a message per bell;
        // with exactly one target the message names that player, otherwise it gives the count.
        if (messageInChat) {
            context.getSource().m_288197_(() -> {
                        return targets.size() == 1 ?
                                Component.m_237110_(
                                "commands.give_bell.success.single", size.getTranslatedName(), material.getTranslatedName(), targets.iterator().next().m_5446_()
                        ) :
                                Component.m_237110_(
                                "commands.give_bell.success.multi", size.getTranslatedName(), material.getTranslatedName(), targets.size()
                        );
                    },
                    true);
        }

        // Returns the number of targets, not the number of items given.
        return targets.size();
    }

    private static int giveAllBells(CommandContext<CommandSourceStack> context, Collection<ServerPlayer> targets) {
        // bellCount counts size and material pairs, so with S sizes and M materials it ends at S ×
        // M (for example, 3 × 4 = 12); each pair goes to every target.
        int bellCount = 0;
        for (BellSize size : BellSize.values()) {
            for (BellMaterial material : BellMaterial.values()) {
                bellCount++;
                giveBell(context, targets, size, material, false);
            }
        }
        // A lambda can only capture an effectively final local, so the finished count is copied
        // here.
        int finalBellCount = bellCount;
        context.getSource().m_288197_(() -> {
                    return targets.size() == 1 ?
                            Component.m_237110_(
                            "commands.give_all_bell.success.single", finalBellCount, targets.iterator().next().m_5446_()
                    ) :
                            Component.m_237110_(
                            "commands.give_all_bell.success.multi", finalBellCount, targets.size()
                    );
                },
                true);
        // Returns the number of bell kinds given, not the number of players.
        return bellCount;
    }

    private static int placeBell(CommandContext<CommandSourceStack> context, BlockPos pos, BellSize size, BellMaterial material) {
        // Flag 3 both notifies neighbours and sends the change to clients; the block state comes
        // from the bell core block for this size and material.
        context.getSource().m_81372_().m_7731_(pos, ((BellCoreBlock) ModBlocks.BELL_CORE.get()).getFromMaterialAndSize(size, material), 3);
        // The result is the bell's size in blocks, not a success count of 1.
        return size.getSizeInBlocks();
    }

    private static int placeAllBells(CommandContext<CommandSourceStack> context, BlockPos pos) {
        // Bells go in a row along +x from pos, and bellOffset grows by each bell's size in blocks
        // so the next bell starts past it. Example: a size whose getSizeInBlocks is 2 with three
        // materials places bells at offsets 0, 2 and 4, and the next size starts at 6.
        int bellCount = 0;
        int bellOffset = 0;
        for (BellSize size : BellSize.values()) {
            for (BellMaterial material : BellMaterial.values()) {
                bellCount++;
                context.getSource().m_81372_().m_7731_(pos.m_7918_(bellOffset, 0, 0), ((BellCoreBlock) ModBlocks.BELL_CORE.get()).getFromMaterialAndSize(size, material), 3);
                bellOffset += size.getSizeInBlocks();
            }
        }

        // Returns the number of bells placed and sends no chat message.
        return bellCount;
    }

    private static int getBellInfo(CommandContext<CommandSourceStack> context, BlockPos pos) {
        Level level = context.getSource().m_81372_();
        // Only blocks implementing IBellBlock are accepted; size and material come from that
        // interface for the state at pos.
        if (level.m_8055_(pos).m_60734_() instanceof IBellBlock bell) {
            BellSize size = bell.getSize(level.m_8055_(pos), pos, level);
            BellMaterial material = bell.getMaterial(level.m_8055_(pos), pos, level);
            // The reply is a header with the coordinates, then a line with the translated size and
            // material, then an effects heading, then one line per effect.
            context.getSource().m_288197_(() -> {
                return Component.m_237110_("commands.bell_info.success.info_found", pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            }, true);
            context.getSource().m_288197_(() -> {
                // Keys are built from the serialized enum names, as bells.size.<name> and
                // bells.material.<name>.
                return Component.m_237110_("commands.bell_info.success.bell_data", Component.m_237115_("bells.size." + size.m_7912_()), Component.m_237115_("bells.material." + material.m_7912_()));
            }, true);
            context.getSource().m_288197_(() -> {
                return Component.m_237115_("commands.bell_info.success.bell_effects");
            }, true);
            // The effect, intensity and duration lists are read at the same index, so they must be
            // the same length, or get throws IndexOutOfBoundsException.
            for (int i = 0; i < material.getEffect().getEffects().size(); i++) {
                BellEffect effect = material.getEffect();
                // Copied because the lambda needs an effectively final value, and i keeps
                // changing.
                int finalI = i;
                context.getSource().m_288197_(() -> {
                        // Each line is the effect's name, the translated
                        // enchantment.level.<intensity> key and the duration multiplied by 20
                        // before formatting as a tick duration, so a stored 30 is formatted as 600
                        // ticks.
                        return Component.m_237113_(effect.getEffects().get(finalI).m_19482_().getString() + " " + Component.m_237115_("enchantment.level." + effect.getIntensities().get(finalI).toString()).getString() + ": " + StringUtil.m_14404_(effect.getDurations().get(finalI)*20));
                    }, true);
            }
            // Returns 1 when a bell is found, and 0 with an error message otherwise.
            return 1;
        }
        else {
            context.getSource().m_81352_(Component.m_237115_("commands.bell_info.failure.invalid_bell"));
            return 0;
        }
    }
}
