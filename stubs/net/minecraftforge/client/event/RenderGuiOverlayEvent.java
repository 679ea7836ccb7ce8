// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
	public static class Post extends RenderGuiOverlayEvent {
		/**
		 * The overlay can be any object here, while Forge passes a named overlay.
		 */
		private final Object overlay;
		private final GuiGraphics guiGraphics;

		public Post(Object overlay, GuiGraphics guiGraphics) {
			this.overlay = overlay;
			this.guiGraphics = guiGraphics;
		}

		public Object getOverlay() {
			return overlay;
		}

		public GuiGraphics getGuiGraphics() {
			return guiGraphics;
		}
	}
}
