/*
 * Injects a check at the start of the setBlockState method of class_1937, so it runs before each
 * block write goes through that method. It acts only when the block currently at pos is a
 * class_2423 and the incoming state passes method_26215. It then walks the current thread's stack
 * trace looking for class or method names that contain explosion-related keywords. On the first
 * match it forces a false return, so the write is skipped and the block stays. Otherwise the
 * original method runs as usual. Every such attempt is logged in both cases.
 */
package lzmm.hardnetherportal.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2423;
import net.minecraft.class_2680;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1937.class)
public class PortalProtectionMixin {
    private static final Logger LOGGER = LoggerFactory.getLogger("HardNetherPortal");

    /**
     * cancellable = true is what allows cir.setReturnValue below to stop the original call.
     */
    @Inject(
        method = "setBlockState(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;II)Z",
        at = @At("HEAD"),
        cancellable = true
    )
    private void onSetBlockState(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth, CallbackInfoReturnable<Boolean> cir) {
        // Casting through Object lets the mixin refer to the instance it is merged into, since
        // Java rejects a direct cast between these unrelated classes.
        class_1937 world = (class_1937) (Object) this;
        
        // Only check portal blocks
        class_2680 currentState = world.method_8320(pos);
        // The state is read before the write happens, so writes that do not match this test skip
        // the stack walk entirely.
        if (currentState.method_26204() instanceof class_2423 && state.method_26215()) {
            LOGGER.info("Portal destruction attempt detected at {} with flags: {}", pos, flags);
            
            // Get the full stack trace to understand what's happening
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            
            boolean isExplosion = false;
            // Matching is by substring on each frame. For example, a frame whose method is named
            // affectWorld, or whose class name contains Creeper, sets the flag and ends the loop.
            for (StackTraceElement element : stackTrace) {
                String className = element.getClassName();
                String methodName = element.getMethodName();
                
                if (className.contains("Explosion") || className.contains("explosion") ||
                    methodName.contains("explode") || methodName.contains("affectWorld") ||
                    methodName.contains("collectBlocks") || className.contains("PrimedTnt") ||
                    className.contains("Creeper") || className.contains("Ghast") ||
                    className.contains("Fireball")) {
                    
                    isExplosion = true;
                    LOGGER.info("Explosion detected in {}:{}", className, methodName);
                    break;
                }
            }
            
            if (isExplosion) {
                LOGGER.info("Blocking explosion-based portal destruction at {}", pos);
                // Setting a return value cancels the call, so setBlockState returns false without
                // changing the block.
                cir.setReturnValue(false);
            } else {
                LOGGER.info("Allowing portal destruction at {} - not explosion-based", pos);
            }
        }
    }
}
