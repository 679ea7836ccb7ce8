// Stand-in for Minecraft: records what is asked.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	public static boolean blend;
	public static float[] shaderColor = {1, 1, 1, 1};

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	/**
	 * The body is empty here, while Minecraft sets the default blend function.
	 */
	public static void defaultBlendFunc() {
	}

	public static void setShaderColor(float red, float green, float blue, float alpha) {
		shaderColor = new float[] {red, green, blue, alpha};
	}
}
