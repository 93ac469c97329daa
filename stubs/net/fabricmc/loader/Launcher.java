// Stand-in for Fabric Loader: as Mixin service, weaves the mod into World, then starts the mod.
package net.fabricmc.loader;

import java.io.*;
import java.lang.invoke.MethodHandles;
import java.util.*;
import lzmm.hardnetherportal.*;
import net.minecraft.class_2338;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	record Key(String name) implements IPropertyKey {}
	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	public static void main(String[] args) throws Exception {
		MixinBootstrap.init();
		Mixins.addConfiguration("hardnetherportal.mixins.json");
		Launcher loader = (Launcher) MixinService.getService();
		String worldName = "net.minecraft.class_1937";
		byte[] bytes = loader.getResourceAsStream(worldName.replace('.', '/') + ".class").readAllBytes();
		bytes = loader.getInternal(IMixinTransformerFactory.class).createTransformer().transformClassBytes(worldName, worldName, bytes);
		MethodHandles.privateLookupIn(class_2338.class, MethodHandles.lookup()).defineClass(bytes);
		// Runs the main and client entrypoints one after the other in one process, whereas Fabric
		// Loader calls client entrypoints only in a client environment.
		new HardNetherPortal().onInitialize();
		new HardNetherPortalClient().onInitializeClient();
	}

	public String getName() { return "Launcher"; }
	public boolean isValid() { return true; }
	public Phase getInitialPhase() { return Phase.DEFAULT; }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return getClass().getClassLoader().getResourceAsStream(name); }
	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

	/**
	 * Ignores runTransformers and always parses the raw class bytes from the class loader's
	 * resources, while Fabric Loader's Mixin service can hand back transformed bytes when it is
	 * true.
	 */
	public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
		return node;
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
