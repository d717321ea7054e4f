// Stand-in of Minecraft 1.20.1 (not the game): a level of blocks, block entities and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;

public abstract class Level implements LevelReader {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new ConcurrentHashMap<>();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();
    /** Cells set with flag 2 that hold a block entity: their update packets go out at the end of the tick. */
    private final Set<BlockPos> changed = ConcurrentHashMap.newKeySet();
    protected volatile long gameTime;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    @Override
    public boolean m_5776_() { return f_46443_; }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    public Collection<BlockEntity> blockEntities() { return blockEntities.values(); }

    /** Flag 1 tells the neighbours, flag 2 sends the change to the client level. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
            else blockEntities.remove(pos);
            // As the game does, stop when the old block's onRemove has changed the cell.
            if (m_8055_(pos).m_60734_() != state.m_60734_()) return false;
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntity be = eb.m_142194_(pos, state);
                if (be != null) {
                    be.setLevel(this);
                    blockEntities.put(pos, be);
                }
            }
            if (!f_46443_) state.m_60734_().m_6807_(state, this, pos, old, false);
        } else {
            BlockEntity be = m_7702_(pos);
            if (be != null) be.setBlockState(state);
            state.m_60734_().onBlockStateChange(this, pos, old, state);
        }
        if ((flags & 1) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.m_5484_(d, 1);
                BlockState ns = m_8055_(n);
                if (!ns.isAir()) ns.m_60734_().m_6861_(ns, this, n, state.m_60734_(), pos, false);
            }
        }
        if ((flags & 2) != 0 && clientMirror() != null) {
            clientMirror().m_7731_(pos, state, 0);
            if (m_7702_(pos) != null) changed.add(pos);
        }
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        if (m_8055_(pos).isAir()) return false;
        // The game's loot tables are not run in this host.
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    public int m_277086_(BlockPos pos) {
        int best = 0;
        for (Direction d : Direction.values()) best = Math.max(best, m_8055_(pos.m_5484_(d, 1)).m_60734_().signal());
        return best;
    }

    /** No block of this host ticks on schedule. */
    public void m_186460_(BlockPos pos, Block block, int delay) { }

    public long m_46467_() { return gameTime; }

    /** Hands the block entity's update packet to the client level's copy, as the network does. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        Level client = clientMirror();
        BlockEntity be = m_7702_(pos);
        if (client == null || be == null) return;
        Packet<?> packet = be.m_58483_();
        BlockEntity copy = client.m_7702_(pos);
        if (packet instanceof ClientboundBlockEntityDataPacket p && copy != null) copy.onDataPacket(null, p);
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** Reaches the client's sound manager: this host runs the server and its one client in one process. */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The except player is ignored, so that player hears it too; the game's server leaves that
        // player out.
        Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(sound, source, volume, pitch, x, y, z));
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            // Tests only the entity's position; the game intersects its bounding box with the box.
            if (type.isInstance(e) && box.contains(e.m_20185_(), e.m_20186_(), e.m_20189_())) found.add(type.cast(e));
        }
        return found;
    }

    /** False where an entity stands in the cell (its feet or head). */
    public boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context) {
        // The state and its shape are ignored, unlike the game, which checks entity boxes against
        // the collision shape.
        for (Entity e : entities) {
            BlockPos feet = e.m_20183_();
            if (feet.equals(pos) || feet.m_7918_(0, 1, 0).equals(pos)) return false;
        }
        return true;
    }

    /**
     * No listener hears game events here, unlike the game.
     */
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) { }

    public abstract MinecraftServer m_7654_();

    public RecipeManager m_7465_() { return m_7654_() == null ? null : m_7654_().getRecipeManager(); }

    /**
     * Empty, where the game gives the level's registries.
     */
    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }

    public FeatureFlagSet m_246046_() { return FeatureFlagSet.EMPTY; }

    public void addEntity(Entity entity) { entities.add(entity); }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public List<Player> players() {
        return m_45976_(Player.class, new AABB(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY,
                Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));
    }

    /** One game tick: time goes on, players' inventories and effects tick, changed block entities reach the client. */
    public void tick() {
        gameTime++;
        for (Entity e : entities) {
            if (e instanceof Player p) p.m_150109_().tick();
            if (e instanceof LivingEntity living) living.tickEffects();
        }
        for (BlockPos pos : changed) {
            changed.remove(pos);
            m_7260_(pos, m_8055_(pos), m_8055_(pos), 2);
        }
    }

    /** The client's copy of this level, or null. */
    protected Level clientMirror() { return null; }
}
