/*
 * Holds the burn schedule and progress for a level as saved data, stored in NBT under
 * sunburn_state and fetched or created by get. beginIfDue starts a burn when its day arrives or
 * one was forced, finishDaylightPeriod counts each daylight of a running burn against duration,
 * and the stage checks compare against completedBurns. Each method that changes a field calls
 * setDirty so the change is saved.
 */
package dev.sunburn;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;

public final class SunBurnState extends SavedData {
	private static final String DATA_ID = "sunburn_state";

	private long nextBurnDay = SunBurnConfig.FIRST_BURN_DAY.get();
	private boolean eventActive;
	private int elapsedTicks;
	private int completedBurns;
	/**
	 * Set by forceNext so the next beginIfDue starts a burn whatever the day; it is cleared on
	 * start, on stop and by setNextBurnDay.
	 */
	private boolean forced;

	private SunBurnState() {
	}

	public static SunBurnState load(final CompoundTag tag, final HolderLookup.Provider registries) {
		final SunBurnState state = new SunBurnState();
		// A missing next_burn_day falls back to FIRST_BURN_DAY, while the other missing keys read
		// as 0 or false.
		state.nextBurnDay = tag.contains("next_burn_day") ? tag.getLong("next_burn_day") : SunBurnConfig.FIRST_BURN_DAY.get();
		state.eventActive = tag.getBoolean("event_active");
		state.elapsedTicks = tag.getInt("elapsed_ticks");
		state.completedBurns = tag.getInt("completed_burns");
		state.forced = tag.getBoolean("forced");
		return state;
	}

	@Override
	public CompoundTag save(final CompoundTag tag, final HolderLookup.Provider registries) {
		tag.putLong("next_burn_day", nextBurnDay);
		tag.putBoolean("event_active", eventActive);
		tag.putInt("elapsed_ticks", elapsedTicks);
		tag.putInt("completed_burns", completedBurns);
		tag.putBoolean("forced", forced);
		return tag;
	}

	public boolean beginIfDue(final long day) {
		if (eventActive) return true;
		if (!forced && day < nextBurnDay) return false;

		eventActive = true;
		elapsedTicks = 0;
		forced = false;
		// The gap shrinks by INTERVAL_REDUCTION per earlier burn, down to MIN_INTERVAL; e.g. 10, 2
		// and 3 with two earlier burns give max(3, 6) = 6 days.
		final int interval = Math.max(SunBurnConfig.MIN_INTERVAL.get(),
				SunBurnConfig.INITIAL_INTERVAL.get() - completedBurns * SunBurnConfig.INTERVAL_REDUCTION.get());
		nextBurnDay = day + interval;
		completedBurns++;
		setDirty();
		return true;
	}

	public boolean isBurning() {
		return eventActive;
	}

	public boolean finishDaylightPeriod() {
		if (!eventActive) return false;
		// Each call counts one whole daylight, so durations round up; e.g. 18,000 ends the burn on
		// the second call, at 24,000.
		elapsedTicks += 12_000;
		if (elapsedTicks >= duration()) {
			eventActive = false;
			setDirty();
			return false;
		}
		setDirty();
		return true;
	}

	public int duration() {
		// completedBurns already includes the current burn, so the first burn uses
		// INITIAL_DURATION and each later one adds DURATION_INCREASE, capped at MAX_DURATION.
		return Math.min(SunBurnConfig.MAX_DURATION.get(),
				SunBurnConfig.INITIAL_DURATION.get()
						+ Math.max(0, completedBurns - 1) * SunBurnConfig.DURATION_INCREASE.get());
	}

	public void forceNext() {
		forced = true;
		setDirty();
	}

	public void stop() {
		eventActive = false;
		elapsedTicks = 0;
		forced = false;
		setDirty();
	}

	public long nextBurnDay() {
		return nextBurnDay;
	}

	public int completedBurns() {
		return completedBurns;
	}

	public void setNextBurnDay(final long day) {
		nextBurnDay = day;
		forced = false;
		setDirty();
	}

	public static SunBurnState get(final ServerLevel level) {
		return level.getDataStorage().computeIfAbsent(
				new Factory<>(SunBurnState::new, SunBurnState::load, DataFixTypes.SAVED_DATA_COMMAND_STORAGE),
				DATA_ID);
	}
}
