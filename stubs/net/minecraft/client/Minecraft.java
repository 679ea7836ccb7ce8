// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public LocalPlayer f_91074_;
	public Level f_91073_;
	public HitResult f_91077_;
	public final Options f_91066_ = new Options();

	public static Minecraft m_91087_() {
		return instance;
	}

	/**
	 * Returns a new Window on every call, while Minecraft returns its one window.
	 */
	public Window m_91268_() {
		return new Window();
	}
}
