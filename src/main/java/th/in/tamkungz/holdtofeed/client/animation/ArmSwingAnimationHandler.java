/*
 * Client-only visual feedback for a feed hold, called by ClientHoldHandler with the current hold
 * count on each valid tick. An arm swing plays whenever the count is a multiple of SWING_INTERVAL.
 * Item crumbs every third tick and heart particles every tenth tick play only when their static
 * flags are turned on through the setters, and both start off. The flags are static, so a change
 * applies to every later call.
 */
package th.in.tamkungz.holdtofeed.client.animation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ArmSwingAnimationHandler {
    /**
     * With an interval of 5, a 40-tick hold swings at ticks 5, 10, …, 40, eight times in all.
     */
    private static final int SWING_INTERVAL = 5;
    private static boolean ENABLE_EAT_ANIMATION = false;
    private static boolean ENABLE_CUSTOM_PARTICLES = false;

    public static void tick(LocalPlayer player, int holdTicks) {
        // A count of zero or less means no hold; without this check, 0 would match every modulo
        // test below.
        if (player == null || holdTicks <= 0) {
            return;
        }

        if (shouldSwingArm(holdTicks)) {
            swingArm(player);
        }

        if (ENABLE_EAT_ANIMATION && shouldPlayEatAnimation(holdTicks)) {
            playEatAnimation(player, holdTicks);
        }

        if (ENABLE_CUSTOM_PARTICLES && shouldSpawnParticles(holdTicks)) {
            spawnFeedingParticles(player);
        }
    }

    public static void reset() {
    }

    private static boolean shouldSwingArm(int holdTicks) {
        return holdTicks % SWING_INTERVAL == 0;
    }

    private static void swingArm(LocalPlayer player) {
        player.m_6674_(InteractionHand.MAIN_HAND);
    }

    /**
     * With crumbs on, a full 40-tick hold shows them 13 times, at ticks 3 through 39.
     */
    private static boolean shouldPlayEatAnimation(int holdTicks) {
        return holdTicks % 3 == 0;
    }

    private static void playEatAnimation(LocalPlayer player, int holdTicks) {
        // Crumbs of the held item at the mouth, as eating shows them.
        Minecraft.m_91087_().f_91073_.m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, player.m_21205_()),
                player.m_20185_(), player.m_20188_(), player.m_20189_(), 0.0, 0.05, 0.0);
    }

    /**
     * Fires at ticks 10, 20, 30 and 40 of a full hold.
     */
    private static boolean shouldSpawnParticles(int holdTicks) {
        return holdTicks % 10 == 0;
    }

    private static void spawnFeedingParticles(LocalPlayer player) {
        Minecraft mc = Minecraft.m_91087_();
        // Particles need a loaded level, so nothing is spawned without one.
        if (mc.f_91073_ == null) {
            return;
        }
        // A heart above the player's head.
        mc.f_91073_.m_7106_(ParticleTypes.f_123750_,
                player.m_20185_(), player.m_20188_() + 0.5, player.m_20189_(), 0.0, 0.0, 0.0);
    }

    /**
     * This takes effect on the next tick call.
     */
    public static void setEatAnimationEnabled(boolean enable) {
        ENABLE_EAT_ANIMATION = enable;
    }

    public static void setCustomParticlesEnabled(boolean enable) {
        ENABLE_CUSTOM_PARTICLES = enable;
    }

    public static int getSwingInterval() {
        return SWING_INTERVAL;
    }
}
