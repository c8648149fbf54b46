/*
 * Client-only entry point: its constructor registers a config screen, a tick handler advances the
 * smoothed strength held in ClientSunBurnState, and two render handlers read that strength to tint
 * fog and overlay the screen. The render handlers only call get(), so the value they see changes
 * only as fast as onClientTick steps it.
 */
package dev.sunburn.client;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "sunburn", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "sunburn", value = Dist.CLIENT)
public final class SunBurnClient {
    public SunBurnClient(ModContainer container) {
        container.registerExtensionPoint(
                IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) { ClientSunBurnState.tickAndGet(); }

    @SubscribeEvent
    public static void tintFog(ViewportEvent.ComputeFogColor event) {
        // Fog is pulled at most 72% of the way to orange; a strength of 0.5 gives p = 0.36, so red
        // moves 36% of the way toward 1.0.
        float p = ClientSunBurnState.get() * 0.72F;
        if (p <= 0.001F) return;
        event.setRed(Mth.lerp(p, event.getRed(), 1.0F));
        event.setGreen(Mth.lerp(p, event.getGreen(), 0.47F));
        event.setBlue(Mth.lerp(p, event.getBlue(), 0.05F));
    }

    @SubscribeEvent
    public static void renderHeat(RenderGuiEvent.Post event) {
        float p = ClientSunBurnState.get();
        if (p <= 0.01F || Minecraft.getInstance().options.hideGui) return;
        // Overlay alpha tops out at 56 of 255; a strength of 0.5 gives 28.
        int alpha = Mth.clamp((int) (p * 56.0F), 0, 56);
        int argb = (alpha << 24) | 0xFF_F0_8A;
        event.getGuiGraphics().fill(0, 0, event.getGuiGraphics().guiWidth(),
                event.getGuiGraphics().guiHeight(), argb);
    }

    private SunBurnClient() {}
}
