// Stand-in for Forge's loader, applying the real Mixin.
package net.minecraftforge.fml.loading;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class FMLLoader {
	private static boolean loaded;
	private static IMixinTransformer transformer;
	private static IConsumer<Phase> phaseSetter;

	// Later calls do nothing: the game loads once.
	public static void load(String mixinConfig, Class<?> mod, Class<?>... subscribers) throws ReflectiveOperationException {
		if (loaded) {
			return;
		}
		loaded = true;
		MixinBootstrap.init();
		Mixins.addConfiguration(mixinConfig);
		// phaseSetter is set by Service.wire during MixinBootstrap.init, so this call has to
		// follow init.
		phaseSetter.accept(Phase.DEFAULT);
		ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				// A null return keeps the class bytes unchanged, so only classes under
				// th/in/tamkungz/ reach Mixin.
				if (name == null || !name.startsWith("th/in/tamkungz/")) {
					return null;
				}
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable t) {
					t.printStackTrace();
					return null;
				}
			}
		});
		// The side is set before the mod is constructed. Common setup is then posted on the mod
		// bus, and the subscribers are registered on the game bus last.
		FMLEnvironment.dist = Dist.CLIENT;
		mod.getDeclaredConstructor().newInstance();
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
		for (Class<?> subscriber : subscribers) {
			MinecraftForge.EVENT_BUS.register(subscriber);
		}
	}

	// Named in META-INF/services.
	public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
		private static final Map<IPropertyKey, Object> properties = new HashMap<>();

		private record Key(String name) implements IPropertyKey {
		}

		public String getName() {
			return "FMLLoader stand-in";
		}

		public boolean isValid() {
			return true;
		}

		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory factory) {
				transformer = factory.createTransformer();
			}
			super.offer(internal);
		}

		@SuppressWarnings("deprecation")
		public void wire(Phase phase, IConsumer<Phase> setter) {
			super.wire(phase, setter);
			phaseSetter = setter;
		}

		public IClassProvider getClassProvider() {
			return null;
		}

		public IClassBytecodeProvider getBytecodeProvider() {
			return this;
		}

		public ITransformerProvider getTransformerProvider() {
			return null;
		}

		public IClassTracker getClassTracker() {
			return null;
		}

		public IMixinAuditTrail getAuditTrail() {
			return null;
		}

		public Collection<String> getPlatformAgents() {
			return List.of();
		}

		public IContainerHandle getPrimaryContainer() {
			return new ContainerHandleVirtual(getName());
		}

		public InputStream getResourceAsStream(String name) {
			return getClass().getClassLoader().getResourceAsStream(name);
		}

		public ClassNode getClassNode(String name) throws java.io.IOException {
			return getClassNode(name, true);
		}

		public ClassNode getClassNode(String name, boolean runTransformers) throws java.io.IOException {
			return getClassNode(name, runTransformers, 0);
		}

		public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws java.io.IOException {
			ClassNode node = new ClassNode();
			// Reads the raw class file from the classpath and ignores runTransformers.
			new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
			return node;
		}

		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		public <T> T getProperty(IPropertyKey key) {
			return getProperty(key, null);
		}

		public void setProperty(IPropertyKey key, Object value) {
			properties.put(key, value);
		}

		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) properties.getOrDefault(key, defaultValue);
		}

		public String getPropertyString(IPropertyKey key, String defaultValue) {
			return Objects.toString(getProperty(key, defaultValue), null);
		}
	}
}
