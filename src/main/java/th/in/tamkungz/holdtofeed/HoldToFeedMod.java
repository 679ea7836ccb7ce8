/*
 * Mod entry point: the constructor adds a common-setup listener on the mod bus, and that listener
 * registers the network message so it can be sent and handled.
 */
package th.in.tamkungz.holdtofeed;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import th.in.tamkungz.holdtofeed.network.PacketHandler;

@Mod(HoldToFeedMod.MOD_ID)
public class HoldToFeedMod {
	public static final String MOD_ID = "holdtofeed";
	
	public HoldToFeedMod() {
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::commonSetup);	
	}
	
	private void commonSetup(final FMLCommonSetupEvent event) {
		PacketHandler.register();
	}
}
