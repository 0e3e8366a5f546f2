// Stand-in for Minecraft's AbstractSliderButton: a click sets the value (0 to 1) from where it lands.
package net.minecraft.client.gui.components;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        double old = value;
        value = Math.clamp((event.x() - (getX() + 4)) / (getWidth() - 8), 0.0, 1.0);
        if (value != old) applyValue();
        updateMessage();
    }
}
