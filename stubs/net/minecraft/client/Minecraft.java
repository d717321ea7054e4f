// Stand-in of Minecraft 1.20.1 (not the game): the client: player, level, screen, renderers, keys, sounds.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft implements Executor {
    /** Screen size in GUI units. */
    public static final int WIDTH = 427, HEIGHT = 240;
    private static Minecraft instance;

    public Player f_91074_;
    public ClientLevel f_91073_;
    public HitResult f_91077_;
    public Screen f_91080_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Options f_91066_ = new Options();
    private SoundManager soundManager;
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher dispatcher = new BlockEntityRenderDispatcher();
    private final List<KeyMapping> keys = new ArrayList<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static synchronized Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** Made on first use: the sound engine class must not load before the mixins are set up. */
    public synchronized SoundManager m_91106_() {
        if (soundManager == null) soundManager = new SoundManager();
        return soundManager;
    }

    public RenderBuffers m_91269_() { return renderBuffers; }
    public BlockEntityRenderDispatcher m_167982_() { return dispatcher; }
    public EntityModelSet m_167973_() { return entityModels; }

    /** Shows the screen (initialised at the window size), or clears it with null. */
    public void m_91152_(Screen screen) {
        // The size is fixed here, where the game uses the window's scaled size. The game also
        // turns null into the title screen when there is no level.
        f_91080_ = screen;
        if (screen != null) screen.init(WIDTH, HEIGHT);
    }

    /** Takes what the mod registered: model layers, block entity renderers, key mappings. */
    public void setup(Map<ModelLayerLocation, LayerDefinition> layers,
            Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> renderers, List<KeyMapping> keyMappings) {
        entityModels.putAll(layers);
        dispatcher.setup(renderers, entityModels);
        keys.addAll(keyMappings);
    }

    /** Queues the task for the client thread, which runs it at the start of its next tick. */
    @Override
    public void execute(Runnable task) { tasks.add(task); }

    /** One client tick: the queued tasks, then the tick event at its start and at its end. */
    public void tick() {
        // Tasks come only from execute, which queues even when called on the client thread. The
        // game runs such a call at once.
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Clicks every mapping bound to the key whose context is active, then posts the key event. */
    public void pressKey(int keyCode) {
        for (KeyMapping key : keys) {
            if (key.getKey().getValue() == keyCode && (key.getKeyConflictContext() == null || key.getKeyConflictContext().isActive())) key.click();
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(keyCode));
    }

    /** Draws the client level's block entities into the buffer source, then the after-translucent stage. */
    public void renderFrame() {
        MultiBufferSource.BufferSource buffer = renderBuffers.m_110104_();
        if (f_91073_ != null) {
            PoseStack poseStack = new PoseStack();
            for (BlockEntity be : new ArrayList<>(f_91073_.blockEntities())) dispatcher.render(be, 0, poseStack, buffer);
            buffer.m_109911_();
        }
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack()));
    }

    /** Draws the stack with the renderer its item gives through initializeClient; false if it gives none. */
    public boolean renderItem(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffer) {
        BlockEntityWithoutLevelRenderer[] renderer = new BlockEntityWithoutLevelRenderer[1];
        stack.m_41720_().initializeClient(ext -> renderer[0] = ext.getCustomRenderer());
        if (renderer[0] == null) return false;
        renderer[0].m_108829_(stack, context, poseStack, buffer, BlockEntityRenderDispatcher.LIGHT, BlockEntityRenderDispatcher.OVERLAY);
        return true;
    }
}
