/*
 * Drives the client with key presses, screens and payloads and checks the effects on containers,
 * the config, chat and the drawn HUD. The helpers open a chest or a furnace menu on the server
 * player with a matching client screen, or close containers to reach the player's own crafting
 * grid; put and eq set and check one slot.
 */
package com.nortato;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.nortato.config.NortatoConfig;
import com.nortato.gui.NortatoScreen;
import com.nortato.types.FeatureType;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;

import com.nortato.payLoad.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractFurnaceScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.SignEditScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.Test;

class ClientJobsTest extends HostTest {
    static Container chest() {
        BlockPos p = new BlockPos(2, 64, 2);
        // Places a real chest so its block entity exists, opens it on the server player, and shows
        // a client screen on the same menu.
        level().setBlockAndUpdate(p, Blocks.CHEST.defaultBlockState());
        ChestBlockEntity be = (ChestBlockEntity) level().getBlockEntity(p);
        serverPlayer().openMenu(be);
        MC.setScreen(new ContainerScreen((ChestMenu) serverPlayer().containerMenu, MC.player.getInventory(), Component.literal("c")));
        return be.getContainer();
    }

    static Container furnace() {
        // A plain three-slot container backs the furnace menu, which uses slot 0 as input, 1 as
        // fuel and 2 as output.
        SimpleContainer f = new SimpleContainer(3);
        serverPlayer().openMenu(new SimpleMenuProvider((id, inv, p) -> new FurnaceMenu(id, inv, f), Component.literal("f")));
        MC.setScreen(new AbstractFurnaceScreen<>((FurnaceMenu) serverPlayer().containerMenu, MC.player.getInventory(), Component.literal("f")) {});
        return f;
    }

    /** The player's own menu, open when no container is: 0 is the crafting result, 1 to 4 the grid. */
    static Slot craft(int i) {
        // Closing first makes the player's inventory menu the open one.
        serverPlayer().closeContainer();
        return serverPlayer().inventoryMenu.slots.get(i);
    }

    static Container inv() {
        return serverPlayer().getInventory();
    }

    static void key(int k, int mods) {
        press(k, mods);
        release(k);
    }

    static void put(Container c, int s, Item i, int n) {
        c.setItem(s, new ItemStack(i, n));
    }

    static void eq(Container c, int s, Item i, int n) {
        ItemStack x = c.getItem(s);
        // An empty stack counts as 0, and the item is checked only for a positive count, so null
        // fits an empty slot.
        assertEquals(n, x.isEmpty() ? 0 : x.getCount());
        if (n > 0) assertSame(i, x.getItem());
    }

    @Test
    void settingsKeyAndModMenuOpenSettings() {
        // Keypad minus opens the screen on the next tick; Mod Menu's factory must build the same
        // screen, here with a null parent.
        key(GLFW_KEY_KP_SUBTRACT, 0);
        MC.tick();
        assertInstanceOf(NortatoScreen.class, MC.screen);
        assertInstanceOf(NortatoScreen.class, FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
            .getFirst().getModConfigScreenFactory().create(null));
    }

    @Test
    void pickupKeyTogglesAndTellsChatInGray() {
        var cfg = NortatoConfig.getSliderConfig(FeatureType.ITEM_PICKUP_RADIUS);
        List<Component> chat = MC.gui.getChat().getMessages();
        int n = chat.size();
        // The test expects the radius to start enabled, since the first press must disable it, and
        // each press to add one gray chat line.
        key(GLFW_KEY_GRAVE_ACCENT, 0);
        MC.tick();
        assertFalse(cfg.Enabled);
        Component m = chat.get(n);
        assertEquals("Pickup radius disabled", m.getString());
        assertEquals(ChatFormatting.GRAY, m.getStyle().getColor());
        key(GLFW_KEY_GRAVE_ACCENT, 0);
        MC.tick();
        assertTrue(cfg.Enabled);
        assertEquals("Pickup radius enabled", chat.get(n + 1).getString());
    }

    @Test
    void zoomWhileHeld() {
        press(GLFW_KEY_C, 0);
        MC.tick();
        // While C is held the field of view is a quarter of 70, 17.5; releasing restores it.
        assertEquals(17.5F, new Camera().calculateFov(1F));
        release(GLFW_KEY_C);
        MC.tick();
        assertEquals(70F, new Camera().calculateFov(1F));
    }

    @Test
    void quickEnderOncePerPress() {
        press(GLFW_KEY_LEFT_CONTROL, GLFW_MOD_CONTROL);
        press(GLFW_KEY_V, GLFW_MOD_CONTROL);
        MC.tick();
        assertSame(serverPlayer().getEnderChestInventory(), ((ChestMenu) serverPlayer().containerMenu).getContainer());
        serverPlayer().closeContainer();
        // V is still held here and the menu must stay closed, so one press opens the chest only
        // once.
        MC.tick();
        assertSame(serverPlayer().inventoryMenu, serverPlayer().containerMenu);
        release(GLFW_KEY_V);
        MC.tick();
        NortatoConfig.getHotkeyConfig(FeatureType.ITEM_QUICK_ENDER).Enabled = false;
        press(GLFW_KEY_V, GLFW_MOD_CONTROL);
        MC.tick();
        release(GLFW_KEY_V);
        release(GLFW_KEY_LEFT_CONTROL);
        assertSame(serverPlayer().inventoryMenu, serverPlayer().containerMenu);
    }

    @Test
    void ctrlSSortsInventory() {
        chest();
        put(inv(), 20, Items.DIRT, 40);
        put(inv(), 30, Items.DIRT, 40);
        // S without control leaves the inventory alone; with control the two stacks of 40 merge
        // into 64 and 16 from slot 9, the first slot after the hotbar.
        key(GLFW_KEY_S, 0);
        eq(inv(), 20, Items.DIRT, 40);
        key(GLFW_KEY_S, GLFW_MOD_CONTROL);
        eq(inv(), 9, Items.DIRT, 64);
        eq(inv(), 10, Items.DIRT, 16);
        eq(inv(), 20, null, 0);
        eq(inv(), 30, null, 0);
    }

    @Test
    void ctrlASortsChest() {
        Container c = chest();
        put(c, 5, Items.STONE, 40);
        put(c, 20, Items.STONE, 40);
        key(GLFW_KEY_A, GLFW_MOD_CONTROL);
        // The two 40-stone stacks become 64 in slot 0 and 16 in slot 1.
        eq(c, 0, Items.STONE, 64);
        eq(c, 1, Items.STONE, 16);
        eq(c, 5, null, 0);
        eq(c, 20, null, 0);
        // The fuel slot takes no diamond, so the furnace stays as it is.
        Container f = furnace();
        put(f, 0, Items.DIAMOND, 3);
        put(f, 1, Items.COAL, 5);
        key(GLFW_KEY_A, GLFW_MOD_CONTROL);
        eq(f, 1, Items.COAL, 5);
        // A shown crafting result is no item to sort.
        craft(0).set(new ItemStack(Items.STONE, 4));
        craft(2).set(new ItemStack(Items.DIRT, 1));
        // Sent directly with no container open; the result slot keeps its stone and the dirt moves
        // from grid slot 1 to grid slot 0.
        ClientPlayNetworking.send(new RequestChestSortPayload());
        eq(craft(0).container, 0, Items.STONE, 4);
        eq(craft(1).container, 0, Items.DIRT, 1);
    }

    @Test
    void ctrlZMergesIntoChest() {
        Container c = chest();
        put(c, 0, Items.DIAMOND, 1);
        put(inv(), 9, Items.DIAMOND, 10);
        put(inv(), 0, Items.DIRT, 5);
        key(GLFW_KEY_Z, GLFW_MOD_CONTROL);
        // The 10 diamonds join the single one in the chest, while the dirt, which has no match in
        // the chest, stays in the hotbar.
        eq(c, 0, Items.DIAMOND, 11);
        eq(inv(), 9, null, 0);
        eq(inv(), 0, Items.DIRT, 5);
        // The crafting result refuses the remainder; the next empty grid slot takes it.
        craft(1).set(new ItemStack(Items.DIAMOND, 64));
        put(inv(), 10, Items.DIAMOND, 10);
        // Grid slot 0 is full at 64, so all 10 diamonds from inventory slot 10 must end in grid
        // slot 1 and the result container stays empty.
        ClientPlayNetworking.send(new ChestInventoryMergePayload());
        eq(craft(0).container, 0, null, 0);
        eq(craft(1).container, 1, Items.DIAMOND, 10);
    }

    @Test
    void ctrlXFillsFromChest() {
        Container c = chest();
        put(c, 3, Items.DIRT, 10);
        put(inv(), 9, Items.DIRT, 60);
        // Slot 9 fills from 60 to 64, taking 4 of the chest's 10 dirt and leaving 6.
        key(GLFW_KEY_X, GLFW_MOD_CONTROL);
        eq(inv(), 9, Items.DIRT, 64);
        eq(c, 3, Items.DIRT, 6);
        // A furnace's output is taken only through its own slot.
        Container f = furnace();
        put(f, 2, Items.DIAMOND, 5);
        put(inv(), 10, Items.DIAMOND, 60);
        // Neither count changes: the 5 diamonds in the output and the 60 in slot 10 stay.
        key(GLFW_KEY_X, GLFW_MOD_CONTROL);
        eq(f, 2, Items.DIAMOND, 5);
        eq(inv(), 10, Items.DIAMOND, 60);
    }

    @Test
    void ctrlCExtractsChest() {
        Container c = chest();
        put(c, 4, Items.STONE, 10);
        key(GLFW_KEY_C, GLFW_MOD_CONTROL);
        // The stone lands in slot 9, the first slot after the hotbar, and the chest slot empties.
        eq(inv(), 9, Items.STONE, 10);
        eq(c, 4, null, 0);
        // A shown crafting result stays; its ingredients come out.
        craft(0).set(new ItemStack(Items.DIAMOND, 4));
        craft(1).set(new ItemStack(Items.DIRT, 1));
        ClientPlayNetworking.send(new ChestInventoryExtractPayload());
        eq(craft(0).container, 0, Items.DIAMOND, 4);
        // The dirt goes to slot 10 because slot 9 still holds the stone from above.
        eq(inv(), 10, Items.DIRT, 1);
    }

    @Test
    void hudItemFrameNameAndToggles() {
        ItemFrame f = new ItemFrame(level(), new BlockPos(0, 65, 3), Direction.SOUTH);
        f.setItem(new ItemStack(Items.DIAMOND));
        // Pointing the hit result at the frame makes the HUD draw the diamond's name.
        MC.hitResult = new EntityHitResult(f);
        GuiGraphics g = new GuiGraphics(MC);
        MC.gui.render(g, DeltaTracker.ZERO);
        assertTrue(g.drawnText().contains(f.getItem().getHoverName().getString()));
        for (FeatureType t : List.of(FeatureType.SCREEN_TOP_CLOCK_DATE_OVERLAY, FeatureType.SCREEN_BOTTOM_COORDS_DIRECTION_HUD, FeatureType.SCREEN_ITEM_FRAME_ITEM_NAME))
            NortatoConfig.getToggleConfig(t).Enabled = false;
        g = new GuiGraphics(MC);
        MC.gui.render(g, DeltaTracker.ZERO);
        assertEquals(List.of(), g.drawnText());
    }

    @Test
    void signEditorClosedWhileSilent() {
        BlockPos p = new BlockPos(1, 64, 1);
        MC.player.openTextEdit(new SignBlockEntity(p, Blocks.OAK_WALL_SIGN.defaultBlockState()), true);
        // With the silent toggle on, as the test expects by default, the editor closes at once and
        // no screen remains.
        assertNull(MC.screen);
        NortatoConfig.getToggleConfig(FeatureType.ITEM_SILENT_SIGN_PLACEMENT).Enabled = false;
        MC.player.openTextEdit(new SignBlockEntity(p, Blocks.OAK_WALL_SIGN.defaultBlockState()), true);
        // Once the toggle is off, the sign editor stays open.
        assertInstanceOf(SignEditScreen.class, MC.screen);
    }
}
