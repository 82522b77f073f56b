/*
 * Plays a scripted ride outside the game: launches the mod loader, lays a floor, places a board
 * from the player's hand and mounts it. Then, for 60 ticks, it steps the level and the sound
 * manager, printing height, distance and ride-sound volume and pitch every 10 ticks.
 */
package example;

import static net.minecraft.world.InteractionHand.*;

import com.dortavel.hoverboard.entity.HoverBoardEntity;
import com.dortavel.hoverboard.registry.ModItems;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class HoverBoardRide {
    public static void main(String[] args) throws Exception {
        FabricLoader.launch(); // before any game class loads
        Ride.play();
    }

    static class Ride {
        static void play() {
            var level = new ServerLevel(Level.OVERWORLD);
            // Floor top is y 1, with about 30 blocks of room along +z.
            for (int x = -3; x <= 3; x++) for (int z = -3; z <= 30; z++) level.solid.add(new BlockPos(x, 0, z));
            var player = Minecraft.getInstance().player = new Player(level);
            var stack = new ItemStack(ModItems.HOVERBOARD_ITEM);
            player.setItemInHand(MAIN_HAND, stack);
            System.out.println("Item: " + stack.getItem().getName(stack).getString());
            // Using the item on block (0, 0, 0) puts the board at (0.5, 1, 0.5) as the level's
            // first entity.
            stack.getItem().useOn(new UseOnContext(player, MAIN_HAND, new BlockHitResult(Vec3.ZERO, new BlockPos(0, 0, 0), false)));
            var board = (HoverBoardEntity) level.entities.get(0);
            // Mounts with the empty off hand.
            board.interact(player, OFF_HAND, Vec3.ZERO);
            var sounds = Minecraft.getInstance().getSoundManager();
            for (int tick = 1; tick <= 60; tick++) {
                // Idle for ticks 1 to 20, then full forward input.
                player.zza = tick > 20 ? 1 : 0;
                level.tick();
                sounds.tick();
                // Height is measured from the floor top at y 1, and distance from the starting z
                // of 0.5.
                if (tick % 10 == 0) System.out.printf("Tick %d: %.2f above floor, travelled %.2f; sound volume %.2f, pitch %.2f%n",
                        tick, board.getY() - 1, board.getZ() - 0.5, sounds.playing.get(0).getVolume(), sounds.playing.get(0).getPitch());
            }
        }
    }
}
