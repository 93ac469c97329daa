package lzmm.hardnetherportal;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point that only logs; the blocking itself is done by PortalProtectionMixin, not by
 * anything registered here.
 */
public class HardNetherPortal implements ModInitializer {
	public static final String MOD_ID = "hardnetherportal";

	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hard Nether Portal mod initialized!");
		
		// Mixin handles the portal protection
		LOGGER.info("Nether portals are now protected from explosions (ghasts, TNT, creepers)");
		LOGGER.info("Portal protection is now active - only explosion-based destruction is blocked");
	}
}
