/*
 * Drives the hoverboard through the loaded mod with JUnit. Each test instance gets a fresh floored
 * level and player, while the client's sound manager and player are singletons shared across
 * tests. Boards come from using an item on block (1, 0, 2), which puts them at (1.5, 1.0, 2.5).
 * Time advances by ticking an entity's level, then the sound manager. board(), dyedDrop() and
 * rider() build on one another.
 */
package com.dortavel.hoverboard.entity;

import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dortavel.hoverboard.config.HoverBoardConfig;
import com.dortavel.hoverboard.registry.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class HoverBoardTest {
    private final ServerLevel level = floor(Level.OVERWORLD);
    private final Player player = new Player(level);
    private final Minecraft.SoundManager sounds = Minecraft.getInstance().getSoundManager();
    /**
     * Undyed boards report -1 instead.
     */
    private final int red = DyeColor.RED.getTextureDiffuseColor();

    /**
     * Solid blocks at y 0 over x -2 to 2 and z -2 to 20, so boards start at y 1 with room along
     * +z.
     */
    private static ServerLevel floor(ResourceKey<Level> dimension) {
        var level = new ServerLevel(dimension);
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 20; z++) level.solid.add(new BlockPos(x, 0, z));
        return level;
    }

    /**
     * SUCCESS is expected even when nothing spawns; the newest entity is returned, and the result
     * is null only in an empty level.
     */
    private static HoverBoardEntity place(Player player, ItemStack stack) {
        player.setItemInHand(MAIN_HAND, stack);
        assertEquals(SUCCESS, stack.getItem().useOn(new UseOnContext(player, MAIN_HAND, new BlockHitResult(Vec3.ZERO, new BlockPos(1, 0, 2), false))));
        var all = player.level().entities;
        return all.isEmpty() ? null : (HoverBoardEntity) all.get(all.size() - 1);
    }

    private HoverBoardEntity board() {
        return place(player, new ItemStack(ModItems.HOVERBOARD_ITEM));
    }

    /**
     * Returns the result of a main-hand interaction.
     */
    private Object use(HoverBoardEntity board, ItemStack stack) {
        player.setItemInHand(MAIN_HAND, stack);
        return board.interact(player, MAIN_HAND, Vec3.ZERO);
    }

    /**
     * Each rider has its own level, so ticking it leaves this.level alone; the empty off hand
     * mounts.
     */
    private Player rider(ResourceKey<Level> dimension) {
        var rider = new Player(floor(dimension));
        assertEquals(CONSUME, place(rider, new ItemStack(ModItems.HOVERBOARD_ITEM)).interact(rider, OFF_HAND, Vec3.ZERO));
        return rider;
    }

    /**
     * The level ticks first, so sounds see that tick's state.
     */
    private void tick(Entity entity, int ticks) {
        for (int i = 0; i < ticks; i++) {
            entity.level().tick();
            sounds.tick();
        }
    }

    /**
     * The newest entity after the break is taken to be the drop.
     */
    private ItemStack dyedDrop(Item dye) {
        var board = board();
        use(board, new ItemStack(dye));
        assertTrue(board.hurtServer(level, new DamageSource("player_attack", player), 1) && board.isRemoved());
        return ((ItemEntity) level.entities.get(level.entities.size() - 1)).getItem();
    }

    /**
     * Ids must round-trip through the registries, a placed board must go with an existing config
     * file, and the functional_blocks tab must list only the hoverboard.
     */
    @Test
    void modLoads() {
        assertEquals(ModEntities.HOVERBOARD_KEY.location(), BuiltInRegistries.ENTITY_TYPE.getKey(ModEntities.HOVERBOARD));
        assertEquals(ModItems.HOVERBOARD_ID, BuiltInRegistries.ITEM.getKey(ModItems.HOVERBOARD_ITEM));
        assertEquals(ModSounds.HOVERBOARD_LOOP_ID, BuiltInRegistries.SOUND_EVENT.getKey(ModSounds.HOVERBOARD_LOOP));
        board();
        assertTrue(Files.exists(Path.of("config/hoverboard.json")));
        var tab = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("functional_blocks"));
        assertEquals(List.of(ModItems.HOVERBOARD_ITEM), new CreativeModeTab(tab).getDisplayItems());
    }

    /**
     * A file reading 2.0 must double the first forward step of riderSteers from 0.025 to 0.05;
     * malformed JSON falls back to 1.
     */
    @Test
    void configIsWrittenReadAndUsed() throws Exception {
        var file = Path.of("config/hoverboard.json");
        try {
            Files.deleteIfExists(file);
            HoverBoardConfig.load();
            assertTrue(Files.readString(file).contains("\"hoverboardSpeed\": 1.0"));
            Files.writeString(file, "{\"hoverboardSpeed\": 2.0}");
            HoverBoardConfig.load();
            var rider = rider(Level.OVERWORLD);
            rider.zza = 1;
            tick(rider, 1);
            assertEquals(0.05, rider.getVehicle().getZ() - 2.5, 1e-9);
            Files.writeString(file, "{\"hoverboardSpeed\": fast");
            HoverBoardConfig.load();
            assertEquals(1, HoverBoardConfig.getInstance().hoverboardSpeed);
        } finally {
            Files.deleteIfExists(file);
            HoverBoardConfig.load();
        }
    }

    /**
     * In a Level(true, ...) nothing spawns despite SUCCESS. Otherwise the red drop becomes a red
     * board and its count drops to 0, unless the player is in creative.
     */
    @Test
    void placingSpawnsTheBoard() {
        var drop = dyedDrop(Items.RED_DYE);
        assertNull(place(new Player(new Level(true, Level.OVERWORLD)), drop));
        var board = place(player, drop);
        assertEquals(List.of(1.5, 1.0, 2.5, red, 0), List.of(board.getX(), board.getY(), board.getZ(), board.getColor(), drop.getCount()));
        player.creative = true;
        board();
        assertEquals(1, player.getItemInHand(MAIN_HAND).getCount());
    }

    /**
     * Dyed names put the colour first, which is two words for light blue.
     */
    @Test
    void itemNamedAfterColour() {
        var names = new ArrayList<>();
        for (var stack : List.of(new ItemStack(ModItems.HOVERBOARD_ITEM), dyedDrop(Items.RED_DYE), dyedDrop(Items.LIGHT_BLUE_DYE)))
            names.add(stack.getItem().getName(stack).getString());
        assertEquals(List.of("Hoverboard", "Red Hoverboard", "Light Blue Hoverboard"), names);
    }

    /**
     * A crouching rider is stood up and seated 0.85 above the board; a sneaking player with an
     * empty hand gets PASS and no ride.
     */
    @Test
    void emptyHandMounts() {
        var rider = rider(Level.OVERWORLD);
        rider.setPose(Pose.CROUCHING);
        tick(rider, 1);
        assertEquals(List.of(rider.getVehicle().getY() + 0.85F, Pose.STANDING), List.of(rider.getY(), rider.getPose()));
        assertEquals(SUCCESS, new HoverBoardEntity(ModEntities.HOVERBOARD, new Level(true, Level.OVERWORLD)).interact(player, OFF_HAND, Vec3.ZERO));
        player.setShiftKeyDown(true);
        assertEquals(PASS, use(board(), ItemStack.EMPTY));
        assertNull(player.getVehicle());
    }

    /**
     * A survival use takes one dye and a creative use none, leaving 1.
     */
    @Test
    void dyeColoursTheBoard() {
        var board = board();
        var dye = new ItemStack(Items.LIGHT_BLUE_DYE, 2);
        use(board, dye);
        player.creative = true;
        use(board, dye);
        assertEquals(List.of(DyeColor.LIGHT_BLUE.getTextureDiffuseColor(), 1), List.of(board.getColor(), dye.getCount()));
    }

    /**
     * The colour resets to -1, and the only thing the level sent is BRUSH_GENERIC.
     */
    @Test
    void brushCleansTheBoard() {
        var board = place(player, dyedDrop(Items.RED_DYE));
        use(board, new ItemStack(Items.BRUSH));
        assertEquals(List.of(-1, List.of(SoundEvents.BRUSH_GENERIC)), List.of(board.getColor(), level.sent));
    }

    /**
     * Yaw 90 faces -x, so the step is -0.025 in x; the board takes the rider's yaw but a pitch of
     * 10, not 40.
     */
    @Test
    void riderSteers() {
        var rider = rider(Level.OVERWORLD);
        rider.setYRot(90);
        rider.setXRot(40);
        rider.zza = 1;
        tick(rider, 1);
        var board = rider.getVehicle();
        assertEquals(List.of(90f, 10f), List.of(board.getYRot(), board.getXRot()));
        assertEquals(-0.025, board.getX() - 1.5, 1e-9);
    }

    /**
     * An upward speed over 0.45 counts as a boost.
     */
    private int boosts(Player rider, int ticks) {
        int boosts = 0;
        rider.setJumping(true);
        for (int i = 0; i < ticks; i++) {
            tick(rider, 1);
            if (rider.getVehicle().getDeltaMovement().y > 0.45) boosts++;
        }
        return boosts;
    }

    /**
     * In the overworld, 40 held ticks after settling give one boost. In the End, once jump is held
     * gravity is off, and 20 more ticks bring no boost and no height change.
     */
    @Test
    void jumpBoostsOnceAndFloatsInTheEnd() {
        var rider = rider(Level.OVERWORLD);
        tick(rider, 40);
        assertEquals(1, boosts(rider, 40));
        rider = rider(Level.END);
        boosts(rider, 1);
        double height = rider.getVehicle().getY();
        assertEquals(0, boosts(rider, 20));
        assertTrue(rider.getVehicle().isNoGravity() && height == rider.getVehicle().getY());
    }

    /**
     * A pitch of 10 eases to 8 in one tick, and the board hovers 0.3 to 1.6 above the floor. From
     * rest 1.7 above the floor, one tick gives -0.08 * 0.98 = -0.0784.
     */
    @Test
    void boardHovers() {
        var board = board();
        board.setXRot(10);
        tick(board, 1);
        assertEquals(8, board.getXRot());
        tick(board, 100);
        double height = board.getY() - 1;
        assertTrue(height > 0.3 && height < 1.6);
        board.setPos(1.5, 2.7, 2.5);
        board.setDeltaMovement(0, 0, 0);
        tick(board, 1);
        assertEquals(-0.08 * 0.98, board.getDeltaMovement().y, 1e-9);
    }

    /**
     * Lava must not break it; a creative hit removes it, leaving 3 entities counting what dyedDrop
     * left.
     */
    @Test
    void hitBreaksTheBoard() {
        dyedDrop(Items.RED_DYE);
        var board = board();
        assertFalse(board.hurtServer(level, new DamageSource("lava", null), 1));
        player.creative = true;
        assertTrue(board.hurtServer(level, new DamageSource("player_attack", player), 1) && board.isRemoved());
        assertEquals(3, level.entities.size());
    }

    /**
     * Red save data read into a plain board must make it red.
     */
    @Test
    void colourIsSaved() {
        var saved = new CompoundTag();
        place(player, dyedDrop(Items.RED_DYE)).addAdditionalSaveData(saved);
        var loaded = board();
        loaded.readAdditionalSaveData(saved);
        assertEquals(red, loaded.getColor());
    }

    /**
     * clear() drops the first 10 settling ticks; the rest, 10 idle plus 4 forward, must hold 4
     * CLOUD and 2 END_ROD.
     */
    @Test
    void movingBoardLeavesATrail() {
        var rider = rider(Level.OVERWORLD);
        var sent = rider.level().sent;
        tick(rider, 10);
        sent.clear();
        tick(rider, 10);
        rider.zza = 1;
        tick(rider, 4);
        assertEquals(List.of(4, 2), List.of(Collections.frequency(sent, ParticleTypes.CLOUD), Collections.frequency(sent, ParticleTypes.END_ROD)));
    }

    /**
     * Records light and colour for each model-part submission: full-bright both times, colour -1
     * for the plain board and 0xFFB02E26 for the red one.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void rendererSubmitsTheDyedBoard() {
        EntityRenderer renderer = EntityRendererRegistry.PROVIDERS.get(ModEntities.HOVERBOARD).create(new EntityRendererProvider.Context());
        var submitted = new ArrayList<>();
        for (var board : List.of(board(), place(player, dyedDrop(Items.RED_DYE)))) {
            var state = renderer.createRenderState();
            renderer.extractRenderState(board, state, 1);
            // The collector keeps only light and colour.
            renderer.submit(state, new com.mojang.blaze3d.vertex.PoseStack(), (part, pose, type, light, overlay, uv, color) ->
                    submitted.addAll(List.of(light, color)), null);
        }
        assertEquals(List.of(0xF000F0, -1, 0xF000F0, 0xFFB02E26), submitted);
    }

    /**
     * Idle, the one looping sound plays at volume 0.1 and pitch 0.7. Forward ticks raise both and
     * keep it at the board's z. Dismounting, or discarding the ridden board, stops it within one
     * tick.
     */
    @Test
    void rideSoundLoopsOncePerRide() {
        Minecraft.getInstance().player = player;
        var board = board();
        use(board, ItemStack.EMPTY);
        tick(board, 40);
        var sound = sounds.playing.get(0);
        assertEquals(List.of(1, 0.1f, 0.7f), List.of(sounds.playing.size(), sound.getVolume(), sound.getPitch()));
        player.zza = 1;
        tick(board, 10);
        assertTrue(sound.getVolume() > 0.3f && sound.getPitch() > 0.85f && Math.abs(board.getZ() - sound.getZ()) < 1e-6);
        player.stopRiding();
        tick(board, 1);
        assertEquals(List.of(), sounds.playing);
        player.startRiding(board);
        board.discard();
        tick(board, 1);
        assertEquals(List.of(), sounds.playing);
    }
}
