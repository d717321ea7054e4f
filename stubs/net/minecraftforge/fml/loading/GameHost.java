// Stand-in of Forge (not Forge): boots the single-player host in the game's order and drives it.
package net.minecraftforge.fml.loading;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.mixin.MixinHost;

public final class GameHost {
    public static MinecraftServer server;
    public static final CommandDispatcher<CommandSourceStack> SERVER_COMMANDS = new CommandDispatcher<>();
    public static final CommandDispatcher<CommandSourceStack> CLIENT_COMMANDS = new CommandDispatcher<>();
    private static boolean booted;

    private GameHost() { }

    /** Loads the mods once per process, as the game's start does. */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        MixinHost.start();
        for (String c : new String[]{"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.effect.MobEffects"}) {
            try {
                Class.forName(c);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        ModLoader.loadMods();
        ModLoader.fireRegistries();
        Language.loadAll();
        TagKey.loadAll();
        ModLoader.postModBus(new FMLClientSetupEvent());
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        ModLoader.postModBus(keys);
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        ModLoader.postModBus(layers);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        ModLoader.postModBus(renderers);
        Minecraft.m_91087_().setup(layers.getDefinitions(), renderers.getRenderers(), keys.getMappings());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(SERVER_COMMANDS));
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(CLIENT_COMMANDS));
    }

    /** A new empty world with its integrated server, its client level, and the player logged in at 0 64 0. */
    public static ServerPlayer newWorld(String playerName) {
        boot();
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(mc.f_91074_));
        mc.m_91152_(null);
        server = new MinecraftServer();
        server.getRecipeManager().load();
        mc.f_91073_ = new ClientLevel();
        mc.f_91077_ = null;
        ServerPlayer player = join(playerName);
        mc.f_91074_ = player;
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(player));
        return player;
    }

    /** Another player on the server. */
    public static ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(server.overworld(), name);
        player.setPos(0.5, 64, 0.5);
        server.overworld().addEntity(player);
        return player;
    }

    /** One game tick: the server's, then the client's. */
    public static void tick() {
        server.tick();
        Minecraft.m_91087_().tick();
    }

    /** Runs a chat command (without the '/') as the player: on the client dispatcher when it knows it, else on the server's; feedback and failures land in the source. */
    public static CommandSourceStack command(ServerPlayer player, String line) {
        CommandSourceStack source = new CommandSourceStack(player, player.permissionLevel);
        String root = line.split(" ", 2)[0];
        CommandDispatcher<CommandSourceStack> dispatcher = CLIENT_COMMANDS.getRoot().getChild(root) != null ? CLIENT_COMMANDS : SERVER_COMMANDS;
        try {
            dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.failures.add(e.getMessage());
        } catch (RuntimeException e) {
            // As the game does, a command that throws is reported to its source.
            source.failures.add("An unexpected error occurred trying to execute that command: " + e.getMessage());
        }
        return source;
    }
}
