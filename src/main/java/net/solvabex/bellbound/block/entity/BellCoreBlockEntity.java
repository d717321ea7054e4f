/*
 * Keeps one bell's state on its core block: size, material, hit side, facing direction and
 * structure position as strings, plus the tick of the last ring and a powered flag. The m_183515_
 * override writes these fields under a nested "bellbound" tag, and m_142466_ reads the same keys
 * back. Client sync reuses that pair: m_5995_ and the packet from getUpdatePacket both carry the
 * tag, and handleUpdateTag and onDataPacket both end in m_142466_. ringBell records the tick and
 * side and pushes a block update. getRingDirection and isOnXAxis combine the stored hit side with
 * the facing direction.
 */
package net.solvabex.bellbound.block.entity;

import java.util.Objects;

import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.bell.BellSize;
import net.solvabex.bellbound.init.ModBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class BellCoreBlockEntity extends BlockEntity {
    private String size = "small";
    private String material = "iron";
    private String hitSide = "north";
    private String direction = "north";
    private String structurePos = "bottom";
    /**
     * Stays -1 until the first ring. It is saved under the key "LastRingTime", not under the
     * field's name.
     */
    public long lastRingTick = -1;
    private boolean powered;

    public BellCoreBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntity.BELL_CORE_BLOCK_ENTITY.get(), pPos, pBlockState);
    }

    @Override
    public AABB getRenderBoundingBox() {
        // Size in blocks grows the render box on every side, so a bell of size 2 is drawn within a
        // 5x5x5 box around this block. An unknown size is drawn as a small bell.
        int size = Objects.requireNonNullElse(BellSize.getFromName(this.size), BellSize.SMALL).getSizeInBlocks();
        return new AABB(this.f_58858_).m_82400_(size);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // The base data is written first. The mod's fields then go into one nested "bellbound"
        // tag, so its keys stay apart from the base keys; each key here must match the one read in
        // m_142466_.
        super.m_183515_(pTag);
        CompoundTag modTag = new CompoundTag();
        modTag.m_128359_("Size", this.size);
        modTag.m_128359_("Material", this.material);
        modTag.m_128356_("LastRingTime", this.lastRingTick);
        modTag.m_128379_("Powered", this.powered);
        modTag.m_128359_("HitSide", this.hitSide);
        modTag.m_128359_("Direction", this.direction);
        modTag.m_128359_("StructurePos", this.structurePos);
        pTag.m_128365_("bellbound", modTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // Reads the same nested tag and keys that m_183515_ writes, so a key renamed on one side
        // only breaks the pairing.
        CompoundTag modTag = pTag.m_128469_("bellbound");
        this.size = modTag.m_128461_("Size");
        this.material = modTag.m_128461_("Material");
        this.lastRingTick = modTag.m_128454_("LastRingTime");
        this.powered = modTag.m_128471_("Powered");
        this.hitSide = modTag.m_128461_("HitSide");
        this.direction = modTag.m_128461_("Direction");
        this.structurePos = modTag.m_128461_("StructurePos");
    }

    /**
     * The String setters store the value as given, with no check against BellSize or the material
     * names, while the typed overloads below store the name from m_7912_.
     */
    public void setSize(String size) {
        this.size = size;
        this.m_6596_();
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setSize(BellSize size) {
        this.size = size.m_7912_();
        this.m_6596_();
    }

    public void setMaterial(BellMaterial material) {
        this.material = material.m_7912_();
        this.m_6596_();
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
        this.m_6596_();
    }

    public void setHitSide(Direction side) {
        this.hitSide = side.m_122433_();
        this.m_6596_();
    }

    public void setDirection(String direction) {
        this.direction = direction;
        this.m_6596_();
    }

    public void setStructurePos(String pos) {
        this.structurePos = pos;
        this.m_6596_();
    }

    @Override
    public CompoundTag m_5995_() {
        // Returns the tag from m_187482_, which handleUpdateTag passes to m_142466_. The client
        // therefore decodes it with the same reader used for saved data.
        return this.m_187482_();
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        this.m_142466_(tag);
    }

    public void ringBell(Direction side) {
        // Runs only when a level is set and its f_46443_ flag is false; otherwise nothing changes.
        if (f_58857_ == null || f_58857_.f_46443_)
            return;
        lastRingTick = f_58857_.m_46467_();
        // A redstone ring has no side and keeps the last hit side.
        if (side != null) hitSide = side.m_122433_();
        // The tick and side are set before m_6596_ and m_7260_ run, so both calls see the new
        // values.
        m_6596_();
        // 3 = notify neighbours and send the change to clients
        f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // m_58483_ returns this packet, and onDataPacket on the receiving side feeds the packet's
        // tag back through handleUpdateTag.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        this.handleUpdateTag(pkt.m_131708_());
    }

    public String getSize() {
        return this.size;
    }

    public String getMaterial() {
        return this.material;
    }

    public boolean getPowered() {
        return this.powered;
    }

    public String getHitSide() {
        return this.hitSide;
    }

    public String getDirection() {
        return this.direction;
    }

    public String getStructurePos() {
        return this.structurePos;
    }

    public boolean getRingDirection() {
        // Parses both stored names into Direction values and combines them, so the answer depends
        // on the hit side relative to the facing: a combined NORTH or EAST gives true, and SOUTH,
        // WEST or anything else gives false.
        Direction hitSide = relativeDirectionRotation(Direction.m_122402_(this.hitSide), Direction.m_122402_(this.direction));
        if (hitSide == Direction.NORTH) {
            return true;
        } else if (hitSide == Direction.EAST) {
            return true;
        } if (hitSide == Direction.SOUTH) {
            return false;
        } else if (hitSide == Direction.WEST) {
            return false;
        }
        return false;
    }

    private Direction relativeDirectionRotation(Direction original, Direction rotation) {
        // Adds the two m_122416_ indices and wraps the sum with % 4; for example, indices 3 and 2
        // give 5 % 4 = 1, which m_122407_ turns back into a Direction.
        return Direction.m_122407_(((original.m_122416_() + rotation.m_122416_()) % 4));
    }

    public boolean isOnXAxis() {
        // Uses the same combination as getRingDirection, but a combined NORTH or SOUTH gives true,
        // and EAST, WEST or anything else gives false.
        Direction hitSide = relativeDirectionRotation(Direction.m_122402_(this.hitSide), Direction.m_122402_(this.direction));
        if (hitSide == Direction.NORTH) {
            return true;
        } else if (hitSide == Direction.EAST) {
            return false;
        } if (hitSide == Direction.SOUTH) {
            return true;
        } else if (hitSide == Direction.WEST) {
            return false;
        }
        return false;
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
