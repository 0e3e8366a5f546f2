/*
 * Sets a time and position, renders the HUD once and compares the exact lines drawn.
 */
package com.nortato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;

import org.junit.jupiter.api.Test;

class BootTest extends HostTest {
    @Test
    void hudShowsDayTimeAndPosition() {
        level().setDayTime(24000 * 3 + 7500);
        // x 10.2 and z -3.5 floor to 10 and -4; yaw 180 faces north.
        MC.player.setPos(10.2, 70, -3.5);
        MC.player.setYRot(180);
        GuiGraphics graphics = new GuiGraphics(MC);
        MC.gui.render(graphics, DeltaTracker.ZERO);
        assertEquals(java.util.List.of("Day 3  13:30", "10, 70, -4 (north)"), graphics.drawnText());
    }
}
