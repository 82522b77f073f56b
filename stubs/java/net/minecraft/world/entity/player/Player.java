// Stand-in for Minecraft.
package net.minecraft.world.entity.player;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = new EntityType<>(1.8F);
    static { AttributeSupplier.DEFAULTS.put(TYPE, createLivingAttributes().build()); }
    /**
     * A plain flag here; Minecraft derives creative mode from the player's game mode.
     */
    public boolean creative;
    private boolean shiftKeyDown;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    public Player(Level level) { super(TYPE, level); }
    public boolean isCreative() { return creative; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isSecondaryUseActive() { return shiftKeyDown; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
}
