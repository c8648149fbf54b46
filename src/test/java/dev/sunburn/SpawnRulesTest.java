/*
 * Posts spawn, fishing, crop and tree events on the game bus and records the mod's answers before
 * and during a burn, with the peaceful-spawn, fishing and plant stages set to 1. results joins
 * seven answers separated by spaces, so a whole run is compared as one string.
 */
package dev.sunburn;

import static org.junit.jupiter.api.Assertions.*;

import host.Host;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Husk;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;
import net.neoforged.neoforge.event.level.BlockGrowFeatureEvent;
import net.neoforged.neoforge.event.level.block.CropGrowEvent;

import org.junit.jupiter.api.Test;

class SpawnRulesTest extends HostTest {
    @Test
    void theGamesEventsFollowTheStagesAndTheBurn() throws Exception {
        Host host = host("[progression]\nnoPeacefulSpawnsStage = 1\nnoFishingStage = 1\nnoPlantGrowthStage = 1\n");
        // Outside a burn, naturally spawning husks fail even in the open, while the cow and the
        // spawner husk are left to the game.
        assertEquals("DEFAULT DEFAULT FAIL FAIL false DEFAULT false", results(host));
        host.run("sunburn start");
        host.tick();
        // During the burn the cow fails, the open husk succeeds but the one at y 63 still fails,
        // the spawner husk is untouched, and the catch, crop and tree are all stopped.
        assertEquals("FAIL DEFAULT SUCCEED FAIL true DO_NOT_GROW true", results(host));
        Husk husk = EntityType.HUSK.create(host.server.overworld());
        husk.moveTo(3.5, 64, 3.5, 0f, 0f);
        // A position check on a husk at the open spot must pass and flag it as a cadaver.
        assertEquals(MobSpawnEvent.Result.SUCCEED, host.gameBus.post(new MobSpawnEvent.PositionCheck(husk, husk.level(), MobSpawnType.NATURAL)).getResult());
        assertTrue(husk.getPersistentData().getBoolean("sunburn_cadaver"));
    }

    /** Natural cow, spawner husk, natural husk in the open and under cover; whether a catch is cancelled; a crop; a tree. */
    private static String results(Host host) {
        ServerLevel level = host.server.overworld();
        BlockPos open = new BlockPos(3, 64, 3);
        return place(host, EntityType.COW, MobSpawnType.NATURAL, open) + place(host, EntityType.HUSK, MobSpawnType.SPAWNER, open)
                + place(host, EntityType.HUSK, MobSpawnType.NATURAL, open) + place(host, EntityType.HUSK, MobSpawnType.NATURAL, open.below())
                + host.gameBus.post(new ItemFishedEvent(EntityType.FISHING_BOBBER.create(level))).isCanceled()
                + " " + host.gameBus.post(new CropGrowEvent.Pre(level)).getResult() + " " + host.gameBus.post(new BlockGrowFeatureEvent(level)).isCanceled();
    }

    private static String place(Host host, EntityType<?> type, MobSpawnType spawnType, BlockPos pos) {
        return host.gameBus.post(new MobSpawnEvent.SpawnPlacementCheck(type, host.server.overworld(), spawnType, pos)).getResult() + " ";
    }
}
