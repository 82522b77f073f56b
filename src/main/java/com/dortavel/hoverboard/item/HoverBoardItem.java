package com.dortavel.hoverboard.item;

import com.dortavel.hoverboard.entity.HoverBoardEntity;
import com.dortavel.hoverboard.registry.ModEntities;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Item form of the hoverboard; the display name and the placed entity's color both come from the
 * "BoardColor" int in the stack's custom data.
 */
public class HoverBoardItem extends Item {

    public HoverBoardItem(Properties properties) {
        super(properties);
    }

    @Override
    public Component getName(ItemStack stack) {
        // Check if custom data exists
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            // Make a mutable copy to safely access NBT
            CompoundTag nbt = customData.copyTag();
            // -1 marks "no color", both when the key is missing and when it holds -1.
            int colorInt = nbt.getIntOr("BoardColor", -1);

            if (colorInt != -1) {
                // Match color int to DyeColor name
                for (DyeColor color : DyeColor.values()) {
                    // Only an exact match on a dye's texture diffuse color (what the board stores)
                    // gives a colored name; any other value falls through to the plain "Hoverboard".
                    if (color.getTextureDiffuseColor() == colorInt) {
                        // Format color name in Title Case, replacing underscores with spaces
                        String formatted = color.getName()
                                .replace("_", " ");
                        // Splitting on single spaces after the underscore swap turns "light_blue"
                        // into ["light", "blue"], which become "Light Blue".
                        String[] words = formatted.split(" ");
                        for (int i = 0; i < words.length; i++) {
                            words[i] = Character.toUpperCase(words[i].charAt(0)) + words[i].substring(1);
                        }
                        formatted = String.join(" ", words);

                        return Component.literal(formatted + " Hoverboard");
                    }
                }
            }
        }

        return Component.literal("Hoverboard");
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level world = context.getLevel();
        // The entity is spawned and the stack shrunk on the server only; the client still returns
        // SUCCESS so the use registers on both sides.
        if (!world.isClientSide()) {
            // Create entity
            HoverBoardEntity entity = new HoverBoardEntity(ModEntities.HOVERBOARD, world);

            // Get custom data
            CustomData customData = context.getItemInHand().get(DataComponents.CUSTOM_DATA);
            if (customData != null) {
                CompoundTag nbt = customData.copyTag();
                int colorInt = nbt.getIntOr("BoardColor", -1);
                // A stack without custom data skips this call, leaving the entity's own default
                // color; a stack with data but no key passes -1.
                entity.setColor(colorInt);
            }

            // Spawn entity on top of the clicked block
            entity.snapTo(
                    context.getClickedPos().getX() + 0.5,
                    context.getClickedPos().getY() + 1.0,
                    context.getClickedPos().getZ() + 0.5,
                    0, 0);

            // The y of +1.0 puts the entity on the clicked block's top face, centred on x and z by
            // the +0.5 offsets.
            world.addFreshEntity(entity);

            // Consume item unless creative
            if (!context.getPlayer().isCreative()) {
                context.getItemInHand().shrink(1);
            }
        }
        return InteractionResult.SUCCESS;
    }
}
