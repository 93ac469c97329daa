/*
 * Expects a portal in the woven world to resist replacement with air from a local class named
 * Explosion, but not from a direct call.
 */
package lzmm.hardnetherportal;

import static org.junit.Assert.*;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.Test;

public class HardNetherPortalTest {
	@Test
	public void portalFallsOnlyToNonExplosions() throws Exception {
		// Comes first so the mixin-transformed world class is defined before the test creates a
		// world.
		Launcher.main(null);
		var world = new class_1937();
		var pos = new class_2338(0, 64, 0);
		world.method_30092(pos, new class_2680(new class_2423()), 3, 512);
		class Explosion {
			boolean affectWorld() { return world.method_30092(pos, new class_2680(null), 3, 512); }
		}
		assertFalse(new Explosion().affectWorld());
		assertFalse(world.method_8320(pos).method_26215());
		assertTrue(world.method_30092(pos, new class_2680(null), 3, 512));
	}
}
