// Stand-in for Minecraft: records what is drawn.
package net.minecraft.client.gui;

import java.util.*;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<List<Object>> blits = new ArrayList<>();

	/**
	 * Records the call and the current alpha instead of drawing, unlike Minecraft.
	 */
	public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
		blits.add(List.of(texture, x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight, RenderSystem.shaderColor[3]));
	}
}
