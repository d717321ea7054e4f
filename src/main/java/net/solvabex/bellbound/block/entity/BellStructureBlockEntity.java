/*
 * Links one block of a bell structure to its core by storing the core's x, y and z, along with a
 * breakingCause flag and a powered flag. The m_183515_ override writes these under a nested
 * "bellbound" tag, and m_142466_ reads the same keys back. The client gets that tag either through
 * m_5995_ or through the packet from getUpdatePacket, and both paths end in m_142466_.
 */
package net.solvabex.bellbound.block.entity;

import net.solvabex.bellbound.init.ModBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BellStructureBlockEntity extends BlockEntity {
    private int coreX;
    private int coreY;
    private int coreZ;
    /**
     * Only the save and load methods in this class read or write it; no getter or setter is
     * offered here.
     */
    private boolean breakingCause;
    private boolean powered;

    public BellStructureBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntity.BELL_STRUCTURE_BLOCK_ENTITY.get(), pPos, pBlockState);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        CompoundTag modTag = pTag.m_128469_("bellbound");
        // The key names X, Y, Z, BreakingCause and Powered must match those written in m_183515_
        // below.
        this.coreX = modTag.m_128451_("X");
        this.coreY = modTag.m_128451_("Y");
        this.coreZ = modTag.m_128451_("Z");
        this.breakingCause = modTag.m_128471_("BreakingCause");
        this.powered = modTag.m_128471_("Powered");
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        CompoundTag modTag = new CompoundTag();
        modTag.m_128405_("X", this.coreX);
        modTag.m_128405_("Y", this.coreY);
        modTag.m_128405_("Z", this.coreZ);
        modTag.m_128379_("BreakingCause", this.breakingCause);
        modTag.m_128379_("Powered", this.powered);
        pTag.m_128365_("bellbound", modTag);
    }

    public void setCorePos(int x, int y, int z) {
        coreX = x;
        coreY = y;
        coreZ = z;
        this.m_6596_();
    }

    public BlockPos getCorePos() {
        // Builds a new BlockPos on each call from the three stored ints, which stay 0 until
        // setCorePos or a load sets them.
        return new BlockPos(coreX, coreY, coreZ);
    }

    public boolean getPowered() {
        return this.powered;
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        this.m_142466_(tag);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        this.handleUpdateTag(pkt.m_131708_());
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
