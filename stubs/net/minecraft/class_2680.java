// Stand-in for Minecraft's BlockState: air when it has no block.
package net.minecraft;

public record class_2680(Object block) {
	public Object method_26204() { return block; }

	public boolean method_26215() { return block == null; }
}
