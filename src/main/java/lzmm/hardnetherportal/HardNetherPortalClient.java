/*
 * Registers a client-side entry point for the mod; its initializer currently does nothing.
 */
package lzmm.hardnetherportal;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class HardNetherPortalClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Client-side initialization if needed
	}
}
