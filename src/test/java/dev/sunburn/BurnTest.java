/*
 * Runs the burn through the stub Host and checks its day schedule in SunBurnState, harm to players
 * and mobs, scorched ground, cadaver husks and saving. Time moves by setDayTime plus one tick or
 * by the console's tick command, and "sunburn start" and "sunburn stop" force a burn on or off.
 */
package dev.sunburn;

import static org.junit.jupiter.api.Assertions.*;

import host.Host;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class BurnTest extends HostTest {
    @Test
    void burnsFollowTheSchedule() throws Exception {
        Host host = host("[progression]\nfirstBurnDay = 1\ninitialIntervalDays = 3\nminimumIntervalDays = 2\ninitialDurationTicks = 20000\n");
        ServerLevel level = host.server.overworld();
        SunBurnState state = SunBurnState.get(level);
        level.setDayTime(23_998);
        host.tick();
        assertFalse(state.isBurning());
        // 23999 plus 12001 ticks is 36000, tick 12000 of day 1, so the first burn is on and the
        // next is due on day 1 + 3 = 4.
        host.run("tick 12001");
        assertTrue(state.isBurning() && state.nextBurnDay() == 4);
        level.setDayTime(59_999);
        host.tick();
        assertFalse(state.isBurning());
        // The tick to 96000 begins day 4; afterwards the next burn is due on day 6, only 2 days
        // on, and duration reads 22000 instead of 20000.
        level.setDayTime(95_999);
        host.tick();
        assertEquals(6, state.nextBurnDay());
        assertEquals(22_000, state.duration());
    }

    @Test
    void onlyExposedSurvivalPlayersBurnAfterNoonAndTheSurfaceScorches() throws Exception {
        Host host = host("");
        host.run("sunburn start");
        host.player.gameMode = "creative";
        host.run("tick 6000");
        host.player.gameMode = "spectator";
        host.run("tick 20");
        host.player.gameMode = "survival";
        host.run("drink sunburn:sun_protection");
        // After 1900 ticks here at y 40 health must still be the full 20; 20 ticks at y 60 then
        // take it to 17.
        host.player.moveTo(0.5, 40, 0.5, 0f, 0f);
        host.run("tick 1900");
        assertEquals(20f, host.player.getHealth());
        host.player.moveTo(0.5, 60, 0.5, 0f, 0f);
        host.run("tick 20");
        assertEquals(17f, host.player.getHealth());
        int dirt = 0, fire = 0;
        // Counts dirt at y 63 and fire at y 64 over the 225 by 225 columns around the origin.
        for (int x = -112; x <= 112; x++) for (int z = -112; z <= 112; z++) {
            dirt += host.server.overworld().getBlockState(new BlockPos(x, 63, z)).is(Blocks.DIRT) ? 1 : 0;
            fire += host.server.overworld().getBlockState(new BlockPos(x, 64, z)).is(Blocks.FIRE) ? 1 : 0;
        }
        assertTrue(dirt > 1000 && fire > 10);
    }

    @Test
    void laterStagesHurtMobsAndEndRegeneration() throws Exception {
        Host host = host("[progression]\nmobSunDamageStage = 2\nnoNaturalRegenerationStage = 2\n");
        Mob cow = EntityType.COW.create(host.server.overworld());
        cow.moveTo(5, 64, 5, 0f, 0f);
        host.server.overworld().addFreshEntity(cow);
        host.run("sunburn start");
        host.run("tick 6000");
        GameRules.BooleanValue regeneration = host.server.getGameRules().getRule(GameRules.RULE_NATURAL_REGENERATION);
        assertTrue(cow.getHealth() == 20f && regeneration.get());
        host.run("sunburn stop");
        // Only this second start, with both stages at 2, may hurt the cow (20 to 17) and turn
        // regeneration off.
        host.run("sunburn start");
        host.run("tick 20");
        assertTrue(cow.getHealth() == 17f && !regeneration.get());
    }

    @Test
    void cadaversAppearInTheBurnAndFreezeAfterIt() throws Exception {
        Host host = host("");
        assertTrue(host.run("tick 6100").endsWith("cadavers 0 (health 0.0)"));
        host.run("sunburn start");
        host.run("tick 1900");
        // More than 3 husks within 32.5 blocks must be flagged, persistent and at full health 20;
        // 4100 ticks later each must be hurt.
        List<Husk> husks = host.server.overworld().getEntitiesOfClass(Husk.class, host.player.getBoundingBox().inflate(32.5), husk -> true);
        assertTrue(husks.size() > 3 && husks.stream().allMatch(husk -> husk.getPersistentData().getBoolean("sunburn_cadaver")
                && husk.isPersistenceRequired() && husk.getHealth() == 20f));
        host.run("tick 4100");
        assertTrue(husks.stream().allMatch(husk -> husk.getHealth() < 20f));
    }

    @Test
    void theStateIsSavedWithTheWorld() throws Exception {
        Host host = host("");
        host.run("sunburn start");
        host.tick();
        // Written to disk so a second Host on the same folder reads the state back: burning, one
        // completed burn, next burn day 20.
        host.server.overworld().getDataStorage().save();
        SunBurnState state = SunBurnState.get(new Host(dir).server.overworld());
        assertTrue(state.isBurning() && state.completedBurns() == 1 && state.nextBurnDay() == 20);
    }
}
