// Stand-in for Minecraft's World: block states by position, unset is air.
package net.minecraft;

import java.util.*;

public class class_1937 {
	private final Map<class_2338, class_2680> states = new HashMap<>();

	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, new class_2680(null)); }

	/**
	 * Flags and depth are ignored and it always returns true; Minecraft's can return false.
	 */
	public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) { states.put(pos, state); return true; }
}
