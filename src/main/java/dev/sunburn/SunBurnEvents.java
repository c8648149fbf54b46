/*
 * Runs a recurring sun burn on the server tick, timed by the overworld clock and the SunBurnState
 * saved for it. During a burn's daylight, every 10 ticks each player is sent the burn flag, their
 * shelter and the intensity. Once a second in the afternoon, husk spawns are tried, ground and
 * mobs are scorched and unsheltered players are hurt. Between burns, tagged husks are jostled and
 * frozen. The other handlers compare the saved completed-burn count with configured stages to stop
 * regeneration, fishing, plant growth and non-monster spawns, and they allow natural husks only on
 * sunlit ground during a burn.
 */
package dev.sunburn;

import dev.sunburn.network.SunBurnPayload;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;
import net.neoforged.neoforge.event.level.BlockGrowFeatureEvent;
import net.neoforged.neoforge.event.level.block.CropGrowEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "sunburn")
public final class SunBurnEvents {
	/**
	 * Ticks in one day; daylight is the first 12,000, so time 12,000 ends each burn day's
	 * daylight.
	 */
	static final int DAY_TICKS = 24_000;
	private static final int NOON = 6_000;

	private SunBurnEvents() {
	}

	@SubscribeEvent
	public static void onServerTick(final ServerTickEvent.Post event) {
		final MinecraftServer server = event.getServer();
		final ServerLevel level = server.overworld();
		final long dayTime = level.getDayTime();
		// floorMod and floorDiv keep time in 0..23,999 even for a negative dayTime; e.g. dayTime
		// 50,500 gives day 2, time 2,500.
		final int time = Math.floorMod(dayTime, DAY_TICKS);
		final long day = Math.floorDiv(dayTime, DAY_TICKS);
		final SunBurnState state = SunBurnState.get(level);
		// Set on every tick once the stage is reached, so the rule stays off even if it is changed
		// back.
		if (hasReached(level, SunBurnConfig.NO_NATURAL_REGENERATION_STAGE.get())) {
			server.getGameRules().getRule(GameRules.RULE_NATURAL_REGENERATION).set(false, server);
		}

		// beginIfDue both reports a running burn and starts one that is due, at whatever time of
		// day that tick falls.
		boolean eventActive = SunBurnConfig.ENABLED.get() && state.beginIfDue(day);
		// Daylight is counted only on the tick where time is exactly 12,000; finishDaylightPeriod
		// returns false once the burn's duration is used up.
		if (eventActive && time == 12_000) {
			eventActive = state.finishDaylightPeriod();
		}

		// eventActive stays true through the nights of a multi-day burn, while active is true only
		// in its daylight.
		final boolean active = eventActive && time < 12_000;
		// Intensity rises linearly from 0 at dawn to 1 at noon and stays 1 until dusk; e.g. time
		// 3,000 gives 0.5.
		final float intensity = active ? intensityAt(Math.min(time, NOON)) : 0f;
		if (server.getTickCount() % 10 == 0) {
			for (final ServerPlayer player : server.getPlayerList().getPlayers()) {
				final boolean sheltered = player.level() instanceof ServerLevel playerLevel && isDeeplySheltered(playerLevel, player);
				PacketDistributor.sendToPlayer(player, new SunBurnPayload(active, sheltered, intensity));
			}
		}

		if (!active) {
			// Freezing runs every 40 ticks and only between burns, not on the nights inside one.
			if (!eventActive && server.getTickCount() % 40 == 0) {
				freezeCadavers(level, server);
			}
			return;
		}
		// The rest runs only from noon to time 11,999 and every 20 ticks, so the configured damage
		// values apply per second.
		if (time < NOON || server.getTickCount() % 20 != 0) return;
		spawnCadavers(level, server, active);

		// One set is shared across players so a mob near several of them is hurt once; below the
		// stage the immutable empty set is never added to, because scorchNearbyMobs returns first.
		final Set<UUID> scorchedMobs = hasReached(level, SunBurnConfig.MOB_SUN_DAMAGE_STAGE.get()) ? new HashSet<>() : Set.of();
		for (final ServerPlayer player : server.getPlayerList().getPlayers()) {
			if (player.level() != level) continue;
			scorchSurface(level, player);
			scorchNearbyMobs(level, player, scorchedMobs);
			if (!player.isSpectator() && !player.isCreative()
					&& !player.hasEffect(SunBurnEffects.SUN_SHIELD)
					&& !isDeeplySheltered(level, player)) {
				player.hurt(level.damageSources().source(SunBurnDamageTypes.SUNBURN), SunBurnConfig.DAMAGE_PER_SECOND.get().floatValue());
			}
		}
	}

	private static float intensityAt(final int time) {
		return Mth.clamp(time / (float) NOON, 0f, 1f);
	}

	/**
	 * Sheltered means the eye block cannot see the sky and, in all nine sampled columns (the
	 * player's own and eight 3 blocks away), the motion-blocking non-leaf heightmap is at least
	 * SHELTER_DEPTH above the eyes. E.g. with depth 10 and eyes at 60.6, a height of 72 passes
	 * (11.4), but a single column at 70 (9.4) fails.
	 */
	public static boolean isDeeplySheltered(final ServerLevel level, final ServerPlayer player) {
		final BlockPos eye = BlockPos.containing(player.getEyePosition());
		if (level.canSeeSky(eye)) return false;
		final int required = SunBurnConfig.SHELTER_DEPTH.get();
		// The surface must be far enough above the eyes at the player's column and the surrounding grid.
		for (final int[] sample : new int[][]{{0, 0}, {3, 0}, {-3, 0}, {0, 3}, {0, -3}, {3, 3}, {3, -3}, {-3, 3}, {-3, -3}}) {
			final int surfaceY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, eye.getX() + sample[0], eye.getZ() + sample[1]);
			if (surfaceY - player.getEyeY() < required) return false;
		}
		return true;
	}

	/**
	 * Unlike onServerTick, this reads the given level's own clock and state, and it is false at
	 * night even during a burn.
	 */
	public static boolean isBurning(final ServerLevel level) {
		return SunBurnConfig.ENABLED.get()
				&& Math.floorMod(level.getDayTime(), DAY_TICKS) < 12_000
				&& SunBurnState.get(level).isBurning();
	}

	private static void scorchSurface(final ServerLevel level, final ServerPlayer player) {
		// GRASS_CHECKS_PER_PLAYER × 4 random columns within 112 blocks of the player on each axis.
		for (int i = 0; i < SunBurnConfig.GRASS_CHECKS_PER_PLAYER.get() * 4; i++) {
			final int x = Mth.floor(player.getX()) + level.getRandom().nextInt(225) - 112;
			final int z = Mth.floor(player.getZ()) + level.getRandom().nextInt(225) - 112;
			final int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z) - 1;
			final BlockPos ground = new BlockPos(x, y, z);
			if (SunBurnConfig.GRASS_SCORCHING.get() && level.getBlockState(ground).is(Blocks.GRASS_BLOCK)) {
				level.setBlock(ground, Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
			}
			final int chance = SunBurnConfig.FIRE_CHANCE_PER_CHECK.get();
			final BlockPos above = ground.above();
			// A chance of 0 disables fire and keeps nextInt(0) from being called; otherwise fire
			// goes on the empty block above with a 1-in-chance probability if it can survive
			// there.
			if (chance > 0 && level.getRandom().nextInt(chance) == 0
					&& level.isEmptyBlock(above)
					&& Blocks.FIRE.defaultBlockState().canSurvive(level, above)) {
				level.setBlock(above, Blocks.FIRE.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
	}

	private static void scorchNearbyMobs(final ServerLevel level, final ServerPlayer player, final Set<UUID> alreadyDamaged) {
		// Returns early only below the mob-damage stage, which is exactly when the caller's set is
		// immutable.
		if (alreadyDamaged.isEmpty() && !hasReached(level, SunBurnConfig.MOB_SUN_DAMAGE_STAGE.get())) return;
		for (final Mob mob : level.getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(96d),
				candidate -> !(candidate instanceof Husk) && candidate.isAlive() && !candidate.isInvulnerable())) {
			// add is false for a mob already handled in this pass, by this player or an earlier
			// one.
			if (!alreadyDamaged.add(mob.getUUID())) continue;
			final BlockPos pos = mob.blockPosition();
			if (!level.canSeeSky(pos) || level.getBrightness(LightLayer.SKY, pos) != 15) continue;
			mob.hurt(level.damageSources().source(SunBurnDamageTypes.SUNBURN), SunBurnConfig.MOB_SUN_DAMAGE_PER_SECOND.get().floatValue());
		}
	}

	/**
	 * Overrides the natural husk placement check both ways: success on sunlit ground during a
	 * burn, failure anywhere else.
	 */
	@SubscribeEvent
	public static void allowSunlitCadavers(final MobSpawnEvent.SpawnPlacementCheck event) {
		if (event.getEntityType() != EntityType.HUSK || event.getSpawnType() != MobSpawnType.NATURAL) return;
		if (!(event.getLevel() instanceof ServerLevel level)) return;
		event.setResult(isSunlitBurningSurface(level, event.getPos())
				? MobSpawnEvent.SpawnPlacementCheck.Result.SUCCEED
				: MobSpawnEvent.SpawnPlacementCheck.Result.FAIL);
	}

	/**
	 * Husks that pass the same check are tagged as cadavers so freezeCadavers finds them after the
	 * burn.
	 */
	@SubscribeEvent
	public static void allowSunlitCadaverPosition(final MobSpawnEvent.PositionCheck event) {
		if (!(event.getEntity() instanceof Husk) || event.getSpawnType() != MobSpawnType.NATURAL) return;
		if (!(event.getLevel() instanceof ServerLevel level)) return;
		if (!isSunlitBurningSurface(level, event.getEntity().blockPosition())) {
			event.setResult(MobSpawnEvent.PositionCheck.Result.FAIL);
			return;
		}
		event.getEntity().getPersistentData().putBoolean("sunburn_cadaver", true);
		event.setResult(MobSpawnEvent.PositionCheck.Result.SUCCEED);
	}

	@SubscribeEvent
	public static void preventPeacefulSpawns(final MobSpawnEvent.SpawnPlacementCheck event) {
		if (event.getSpawnType() != MobSpawnType.NATURAL || !(event.getLevel() instanceof ServerLevel level)) return;
		if (hasReached(level, SunBurnConfig.NO_PEACEFUL_SPAWNS_STAGE.get())
				&& event.getEntityType().getCategory() != MobCategory.MONSTER
				&& event.getEntityType().getCategory() != MobCategory.MISC) {
			event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.FAIL);
		}
	}

	@SubscribeEvent
	public static void stopFishing(final ItemFishedEvent event) {
		if (!(event.getHookEntity().level() instanceof ServerLevel level)) return;
		if (hasReached(level, SunBurnConfig.NO_FISHING_STAGE.get())) event.setCanceled(true);
	}

	@SubscribeEvent
	public static void stopCropGrowth(final CropGrowEvent.Pre event) {
		if (!(event.getLevel() instanceof ServerLevel level)) return;
		if (hasReached(level, SunBurnConfig.NO_PLANT_GROWTH_STAGE.get())) event.setResult(CropGrowEvent.Pre.Result.DO_NOT_GROW);
	}

	@SubscribeEvent
	public static void stopTreeGrowth(final BlockGrowFeatureEvent event) {
		if (!(event.getLevel() instanceof ServerLevel level)) return;
		if (hasReached(level, SunBurnConfig.NO_PLANT_GROWTH_STAGE.get())) event.setCanceled(true);
	}

	/**
	 * completedBurns rises when a burn starts, so stage N applies from the start of burn N, and
	 * stage 0 applies always.
	 */
	private static boolean hasReached(final ServerLevel level, final int requiredBurns) {
		return SunBurnState.get(level).completedBurns() >= requiredBurns;
	}

	private static boolean isSunlitBurningSurface(final ServerLevel level, final BlockPos pos) {
		return isBurning(level) && level.canSeeSky(pos) && level.getBrightness(LightLayer.SKY, pos) == 15;
	}

	/**
	 * Each overworld player has a 1-in-5 chance per call of a husk at a column up to 32 blocks
	 * away per axis, provided the two blocks above the surface are empty.
	 */
	private static void spawnCadavers(final ServerLevel level, final MinecraftServer server, final boolean active) {
		if (!active) return;
		for (final ServerPlayer player : server.getPlayerList().getPlayers()) {
			if (player.level() != level || level.getRandom().nextInt(5) != 0) continue;
			final int x = Mth.floor(player.getX()) + level.getRandom().nextInt(65) - 32;
			final int z = Mth.floor(player.getZ()) + level.getRandom().nextInt(65) - 32;
			final int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
			if (!level.isEmptyBlock(new BlockPos(x, y, z)) || !level.isEmptyBlock(new BlockPos(x, y + 1, z))) {
				continue;
			}
			final Husk husk = EntityType.HUSK.create(level);
			if (husk == null) {
				continue;
			}
			husk.moveTo(x + 0.5, y, z + 0.5, level.getRandom().nextFloat() * 360f, 0f);
			husk.getPersistentData().putBoolean("sunburn_cadaver", true);
			husk.setPersistenceRequired();
			level.addFreshEntity(husk);
		}
	}

	/**
	 * Each tagged husk within 96 blocks of an overworld player gets a random horizontal push of up
	 * to 0.04 per axis, 0.02 upward, and 1 freeze damage.
	 */
	private static void freezeCadavers(final ServerLevel level, final MinecraftServer server) {
		for (final ServerPlayer player : server.getPlayerList().getPlayers()) {
			if (player.level() != level) continue;
			for (final Husk husk : level.getEntitiesOfClass(Husk.class, player.getBoundingBox().inflate(96d),
					h -> h.getPersistentData().getBoolean("sunburn_cadaver"))) {
				husk.setDeltaMovement((level.getRandom().nextDouble() - 0.5d) * 0.08d, 0.02d,
						(level.getRandom().nextDouble() - 0.5d) * 0.08d);
				husk.hurt(level.damageSources().freeze(), 1f);
			}
		}
	}
}
