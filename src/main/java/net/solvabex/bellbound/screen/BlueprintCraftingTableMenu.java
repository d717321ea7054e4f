/*
 * Runs a blueprint crafting table whose menu has a blueprint slot, a 3x3 grid, a result slot and
 * the player's inventory. Every change to the blueprint or grid slots calls m_6199_, which on the
 * server matches the shaped and then the unshaped blueprint recipes and writes the assembled item
 * into the result container. Taking from the result slot, by hand or by shift-click, removes one
 * item from each non-empty grid slot and then recomputes the result. The crafting container
 * belongs to the menu and is passed to m_150411_ with the player when the menu closes.
 */
package net.solvabex.bellbound.screen;

import java.util.Optional;

import net.solvabex.bellbound.init.ModMenuTypes;
import net.solvabex.bellbound.init.ModTags;
import net.solvabex.bellbound.recipe.BlueprintBaseRecipe;
import net.solvabex.bellbound.recipe.BlueprintRecipe;
import net.solvabex.bellbound.recipe.BlueprintUnshapedRecipe;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public class BlueprintCraftingTableMenu extends AbstractContainerMenu {
    private final BlueprintCraftingContainer craftingContainer = new BlueprintCraftingContainer();
    private final BlueprintResultContainer resultContainer     = new BlueprintResultContainer();
    private final Level level;
    private final Player player;

    public BlueprintCraftingTableMenu(int id, Inventory playerInv, FriendlyByteBuf buf) {
        // The buffer is not read; the player is taken from the inventory's owner.
        this(id, playerInv, playerInv.f_35978_);
    }

    public BlueprintCraftingTableMenu(int id, Inventory playerInv, Player player) {
        super(ModMenuTypes.BLUEPRINT_CRAFTING_TABLE_MENU.get(), id);
        // The level comes from the inventory's owner, not from the player parameter.
        this.level  = playerInv.f_35978_.m_9236_();
        this.player = player;

        // Blueprint input slot (index 0)
        this.m_38897_(new Slot(craftingContainer, BlueprintCraftingContainer.BLUEPRINT_SLOT, 13, 34) {
            @Override
            public boolean m_5857_(ItemStack stack) { return stack.m_204117_(ModTags.Items.BLUEPRINTS); }
            @Override
            public void m_6654_() {
                super.m_6654_();
                // Any change here recomputes the result; m_6199_ ignores which container it is
                // given.
                BlueprintCraftingTableMenu.this.m_6199_(this.f_40218_);
            }
        });

        // 3x3 crafting grid (indices 1-9)
        for (int i = 0; i < BlueprintCraftingContainer.GRID_SIZE; i++) {
            // x = 44 + column * 18 and y = 16 + row * 18, e.g. i = 5 is column 2, row 1, drawn at
            // (80, 34).
            this.m_38897_(new Slot(craftingContainer, BlueprintCraftingContainer.GRID_START + i, 44 + (i % 3) * 18, 16 + (i / 3) * 18) {
                @Override
                public void m_6654_() {
                    super.m_6654_();
                    BlueprintCraftingTableMenu.this.m_6199_(this.f_40218_);
                }
            });
        }

        // Result slot (index 10)
        this.m_38897_(new BlueprintResultSlot(player, this, resultContainer, 0, 130, 34) {
            @Override
            public boolean m_5857_(ItemStack stack) { return false; }
            @Override
            public void m_142406_(Player player, ItemStack stack) {
                // m_5845_ runs before the grid is consumed, so the count of removed items is
                // applied to the taken stack and then reset.
                m_5845_(stack);
                // Ingredients are consumed only when the player's open menu is a
                // BlueprintCraftingTableMenu; that menu's grid is the one used.
                if (player.f_36096_ instanceof BlueprintCraftingTableMenu menu) {
                    menu.consumeIngredients();
                    menu.m_6199_(menu.craftingContainer);
                    menu.m_38946_();
                }
                super.m_142406_(player, stack);
            }
        });

        this.addPlayerInventory(playerInv);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemstack = slotStack.m_41777_();

            // Index 10 is the result slot, and shift-clicking it crafts repeatedly.
            if (index == 10) {
                // Each pass matches the current grid again and places a fresh copy of the result
                // into slots 11 to 46. It stops when no recipe matches, the result is empty or the
                // copy cannot be placed, so a grid holding three of each ingredient gives at most
                // three crafts.
                while (true) {
                    Optional<? extends Recipe<BlueprintCraftingContainer>> recipe = getCurrentRecipe();
                    if (recipe.isEmpty()) break;
                    ItemStack result = recipe.get().m_5874_(craftingContainer, level.m_9598_());
                    if (result.m_41619_()) break;
                    ItemStack resultCopy = result.m_41777_();
                    if (!this.m_38903_(resultCopy, 11, 47, true)) break;
                    consumeIngredients();
                }
                this.m_6199_(craftingContainer);
                this.m_38946_();
                // Empty is returned however many crafts were made.
                return ItemStack.f_41583_;
            }

            // Slots 11 to 37 are the main inventory and 38 to 46 the hotbar. Blueprint-tagged
            // items try slot 0 first, then any item tries the grid; if both fail, items move from
            // the main inventory to the hotbar or from the hotbar to the main inventory.
            if (index >= 11 && index < 47) {
                boolean moved = false;
                if (slotStack.m_204117_(ModTags.Items.BLUEPRINTS)) {
                    moved = this.m_38903_(slotStack, 0, 1, false);
                }
                if (!moved) {
                    moved = this.m_38903_(slotStack, 1, 10, false);
                    if (!moved) {
                        if (index < 38) {
                            if (!this.m_38903_(slotStack, 38, 47, false)) return ItemStack.f_41583_;
                        } else if (!this.m_38903_(slotStack, 11, 38, false)) {
                            return ItemStack.f_41583_;
                        }
                    }
                }
            } else if (!this.m_38903_(slotStack, 11, 47, false)) {
                return ItemStack.f_41583_;
            }

            if (slotStack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            // An unchanged count means nothing moved, so empty is returned.
            if (slotStack.m_41613_() == itemstack.m_41613_()) return ItemStack.f_41583_;
        }
        return itemstack;
    }

    @Override
    public void m_6199_(Container inv) {
        // The argument is not used; the result is always rebuilt from this menu's own containers.
        slotChangedCraftingGrid(this, level, player, craftingContainer, resultContainer);
        resultContainer.m_6596_();
        this.m_38946_();
    }

    private static void slotChangedCraftingGrid(BlueprintCraftingTableMenu menu, Level level, Player player, BlueprintCraftingContainer craftingContainer, BlueprintResultContainer resultContainer) {
        // Runs only when level.f_46443_ is false, where the player can be cast to ServerPlayer;
        // otherwise the result container is left as it is.
        if (!level.f_46443_) {
            ServerPlayer serverplayer = (ServerPlayer) player;
            ItemStack itemstack = ItemStack.f_41583_;
            Optional<? extends BlueprintBaseRecipe> optional = menu.getCurrentRecipe();
            if (optional.isPresent()) {
                Recipe<BlueprintCraftingContainer> craftingRecipe = optional.get();
                // The result becomes the assembled item only if m_40135_ accepts the recipe for
                // this player and m_246617_ passes with the level's m_246046_ value.
                if (resultContainer.m_40135_(level, serverplayer, craftingRecipe)) {
                    ItemStack assembled = craftingRecipe.m_5874_(craftingContainer, level.m_9598_());
                    if (assembled.m_246617_(level.m_246046_())) {
                        itemstack = assembled;
                    }
                }
            }
            // Slot 0 is always overwritten, with an empty stack when no recipe qualifies.
            resultContainer.m_6836_(0, itemstack);
        }
    }

    public Optional<? extends BlueprintBaseRecipe> getCurrentRecipe() {
        Optional<BlueprintRecipe> shaped = level.m_7465_().m_44015_(BlueprintRecipe.Type.INSTANCE, craftingContainer, level);
        Optional<BlueprintUnshapedRecipe> unshaped = level.m_7465_().m_44015_(BlueprintUnshapedRecipe.Type.INSTANCE, craftingContainer, level);
        // A shaped match wins when both match; otherwise the unshaped result is returned, even if
        // it is empty.
        return shaped.isPresent() ? shaped : unshaped;
    }

    @Override public boolean m_6875_(Player player) { return true; }

    private void addPlayerInventory(Inventory inv) {
        addPlayerInv(inv);
        addPlayerHotbar(inv);
    }

    private void addPlayerInv(Inventory inventory) {
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Inventory index j + i * 9 + 9 covers 9 to 35, e.g. i = 1, j = 0 is index 18,
                // drawn at (8, 102); these become menu slots 11 to 37.
                this.m_38897_(new Slot(inventory, (j + i * 9) + 9, 8 + j * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory inventory) {
        for (int i = 0; i < 9; ++i) {
            // Inventory indices 0 to 8 sit in one row at y = 142 and become menu slots 38 to 46.
            this.m_38897_(new Slot(inventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        m_150411_(player, craftingContainer);
    }

    /** Number of slots in the crafting container: 1 blueprint + 9 grid = 10 */
    public int getSize() { return 10; }

    public void consumeIngredients() {
        for (int i = 0; i < BlueprintCraftingContainer.GRID_SIZE; i++) {
            ItemStack stack = craftingContainer.m_8020_(BlueprintCraftingContainer.GRID_START + i);
            // One item is removed from each non-empty grid slot whatever the recipe needs, and a
            // stack of one becomes empty.
            if (!stack.m_41619_()) stack.m_41774_(1);
        }
        craftingContainer.m_6596_();
    }
}
