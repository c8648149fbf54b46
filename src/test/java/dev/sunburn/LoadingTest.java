/*
 * Starts a Host and checks that the effect and potions are registered and that the config file is
 * written with defaults or kept edits.
 */
package dev.sunburn;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class LoadingTest extends HostTest {
    @Test
    void registersTheEffectAndPotionsAndWritesTheConfig() throws Exception {
        host("");
        assertSame(SunBurnEffects.SUN_SHIELD, SunBurnPotions.SUN_PROTECTION.get().getEffects().get(0).getEffect());
        assertEquals(6000, SunBurnPotions.LONG_SUN_PROTECTION.get().getEffects().get(0).getDuration());
        String file = Files.readString(dir.resolve("config/sunburn-common.toml"));
        assertTrue(file.contains("[progression]") && file.contains("firstBurnDay = 20") && file.contains("#Turns surface grass"));
    }

    @Test
    void readsAnEditedValueAndResetsOneOutOfRange() throws Exception {
        host("shelterDepth = 99\n[progression]\nfirstBurnDay = 5\n");
        assertEquals(5, SunBurnConfig.FIRST_BURN_DAY.get());
        // shelterDepth 99 is rejected and rewritten as 10, while the valid firstBurnDay 5 is kept.
        assertTrue(Files.readString(dir.resolve("config/sunburn-common.toml")).contains("shelterDepth = 10"));
    }
}
