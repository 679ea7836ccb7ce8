// Stand-in for Forge.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
	CROSSHAIR, HOTBAR;

	/**
	 * Returns the constant itself, while Forge returns its named overlay.
	 */
	public VanillaGuiOverlay type() {
		return this;
	}
}
