// Stand-in for Forge: a loopback to the server.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	public static ServerPlayer connectedPlayer;
	private final Map<Class<?>, Consumer<Object>> messages = new HashMap<>();

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		messages.put(type, msg -> {
			FriendlyByteBuf buf = new FriendlyByteBuf();
			encoder.accept(type.cast(msg), buf);
			NetworkEvent.Context context = new NetworkEvent.Context(connectedPlayer);
			handler.accept(decoder.apply(buf), () -> context);
		});
	}

	public void send(PacketDistributor target, Object msg) {
		// Ignores the target and handles the message at once on this thread, with connectedPlayer
		// as sender; Forge sends it over the connection.
		messages.get(msg.getClass()).accept(msg);
	}
}
