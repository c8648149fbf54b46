/*
 * Checks the client side of a burn: the value in ClientSunBurnState, the fog colour and HUD pixel
 * that Host records each tick, the sky, sun and grass mixin handlers, and the config screen.
 * Mixins are not woven here, so handle calls each handler with the arguments its target would
 * pass.
 */
package dev.sunburn;

import static org.junit.jupiter.api.Assertions.*;

import dev.sunburn.client.ClientSunBurnState;
import dev.sunburn.mixin.ClientLevelSkyColorMixin;
import dev.sunburn.mixin.GrassSpreadMixin;
import dev.sunburn.mixin.LevelRendererSunMixin;

import host.Host;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class ClientTest extends HostTest {
    @Test
    void thePayloadReachesTheClientUntilShelterFadesIt() throws Exception {
        Host host = host("");
        host.run("sunburn start");
        host.run("tick 6000");
        assertTrue(ClientSunBurnState.get() > 0.9f);
        // 1000 ticks at y 40 must bring the value from above 0.9 to below 0.001.
        host.player.moveTo(0.5, 40, 0.5, 0f, 0f);
        host.run("tick 1000");
        assertTrue(ClientSunBurnState.get() < 0.001f);
    }

    @Test
    void theBurnTintsFogHudAndSkyAndGrowsTheSun() throws Exception {
        Host host = host("");
        // Without a burn the given fog colour passes through and the HUD pixel stays 0; during one
        // both are tinted.
        assertTrue(host.run("tick 1").contains("fog 0.75 0.85 1.00, HUD #00000000"));
        host.run("sunburn start");
        assertTrue(host.run("tick 6000").contains("fog 0.93 0.58 0.32, HUD #37fff08a"));
        CallbackInfoReturnable<Vec3> sky = new CallbackInfoReturnable<>("getSkyColor", true, new Vec3(0.47, 0.65, 1));
        // The sky handler must cut the blue of (0.47, 0.65, 1) below 0.3, and the sun handler must
        // turn 30 into more than 45.
        handle(new ClientLevelSkyColorMixin() { }, null, 0f, sky);
        assertTrue(sky.getReturnValue().z < 0.3);
        assertTrue((float) handle(new LevelRendererSunMixin() { }, 30f) > 45f);
        Minecraft.getInstance().options.hideGui = true;
        host.tick();
        assertEquals(0, host.hud);
    }

    @Test
    void grassStopsOnlyWhileTheSunBurnsAndTheConfigScreenOpens() throws Exception {
        Host host = host("");
        CallbackInfo tick = new CallbackInfo("randomTick", true);
        handle(new GrassSpreadMixin() { }, Blocks.GRASS_BLOCK.defaultBlockState(), host.server.overworld(), null, null, tick);
        assertFalse(tick.isCancelled());
        host.run("sunburn start");
        host.tick();
        // The first call left this CallbackInfo uncancelled, so reusing it shows that only the
        // call during the burn cancels.
        handle(new GrassSpreadMixin() { }, Blocks.GRASS_BLOCK.defaultBlockState(), host.server.overworld(), null, null, tick);
        assertTrue(tick.isCancelled());
        assertEquals("Configuration of sunburn: [COMMON]", host.run("config"));
    }

    /** Calls the mixin's handler as the woven target would. */
    private static Object handle(Object mixin, Object... args) throws Exception {
        // Each test's anonymous subclass has the mixin as superclass; index 0 relies on the mixin
        // declaring one method.
        Method handler = mixin.getClass().getSuperclass().getDeclaredMethods()[0];
        handler.setAccessible(true);
        return handler.invoke(mixin, args);
    }
}
