/*
 * Declares the mod's common configuration. Every value is defined on one shared builder in field
 * order, and SPEC is built from that builder last and registered by the mod entry point. Dotted
 * names such as progression.* and world.* group the entries into sections of the config file. Each
 * defineInRange sets a default and inclusive bounds for one value only. No relation between
 * values, such as initial versus maximum duration, is enforced here.
 */
package dev.sunburn;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class SunBurnConfig {
    /**
     * Static fields initialise top to bottom, so the builder must be declared before any value
     * that uses it.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Включает события выжигания.")
            .define("enabled", true);

    public static final ModConfigSpec.IntValue FIRST_BURN_DAY = BUILDER
            .comment("День первого выжигания; 20 означает через двадцать игровых дней.")
            .defineInRange("progression.firstBurnDay", 20, 1, 100_000);
    public static final ModConfigSpec.IntValue INITIAL_INTERVAL = BUILDER
            .comment("Дней между первым и вторым выжиганием.")
            .defineInRange("progression.initialIntervalDays", 20, 1, 100_000);
    public static final ModConfigSpec.IntValue INTERVAL_REDUCTION = BUILDER
            .comment("На сколько дней уменьшается пауза после каждого выжигания.")
            .defineInRange("progression.intervalReductionDays", 2, 0, 100_000);
    public static final ModConfigSpec.IntValue MIN_INTERVAL = BUILDER
            .comment("Минимальная пауза между выжиганиями в днях.")
            .defineInRange("progression.minimumIntervalDays", 3, 1, 100_000);
    /**
     * Initial and maximum duration share the range from 1,000 to 24,000 ticks, which is at most
     * one full day.
     */
    public static final ModConfigSpec.IntValue INITIAL_DURATION = BUILDER
            .comment("Первая длительность в тиках: 12000 = половина суток.")
            .defineInRange("progression.initialDurationTicks", 12_000, 1_000, 24_000);
    /**
     * A value of 0 is allowed, so the duration can stay constant.
     */
    public static final ModConfigSpec.IntValue DURATION_INCREASE = BUILDER
            .comment("Дополнительные тики длительности после каждого события.")
            .defineInRange("progression.durationIncreaseTicks", 2_000, 0, 24_000);
    public static final ModConfigSpec.IntValue MAX_DURATION = BUILDER
            .comment("Максимальная длительность; 24000 заменяет всю ночь солнцем.")
            .defineInRange("progression.maximumDurationTicks", 24_000, 1_000, 24_000);

    /**
     * The range keeps the required depth between 1 and 64 blocks.
     */
    public static final ModConfigSpec.IntValue SHELTER_DEPTH = BUILDER
            .comment("Minimum terrain depth above the player's eyes required for shelter.")
            .defineInRange("shelterDepth", 10, 1, 64);
    public static final ModConfigSpec.DoubleValue DAMAGE_PER_SECOND = BUILDER
            .comment("Damage dealt every second after noon to an exposed survival player.")
            .defineInRange("damagePerSecond", 3.0, 0.0, 40.0);
    /**
     * Grass scorching can be switched off here on its own, without disabling the burn events
     * themselves.
     */
    public static final ModConfigSpec.BooleanValue GRASS_SCORCHING = BUILDER
            .comment("Turns surface grass blocks into dirt during a burn.")
            .define("world.grassScorching", true);
    /**
     * A value of 0 is allowed, so sampling can be turned off while grass scorching stays enabled.
     */
    public static final ModConfigSpec.IntValue GRASS_CHECKS_PER_PLAYER = BUILDER
            .comment("Surface blocks sampled per player each second after noon.")
            .defineInRange("world.grassChecksPerPlayer", 48, 0, 256);
    public static final ModConfigSpec.IntValue FIRE_CHANCE_PER_CHECK = BUILDER
            .comment("One-in-N chance for each surface sample to create fire after noon (0 disables). ")
            .defineInRange("fireChancePerCheck", 120, 0, 10_000);
    /**
     * Each stage threshold has a lower bound of 1, so no stage can be active before the first burn
     * completes.
     */
    public static final ModConfigSpec.IntValue MOB_SUN_DAMAGE_STAGE = BUILDER
            .comment("Completed burns required before exposed non-husk mobs take solar damage.")
            .defineInRange("progression.mobSunDamageStage", 4, 1, 1_000);
    public static final ModConfigSpec.DoubleValue MOB_SUN_DAMAGE_PER_SECOND = BUILDER
            .comment("Solar damage dealt per second to exposed mobs after the stage unlocks.")
            .defineInRange("mobSunDamagePerSecond", 3.0, 0.0, 40.0);
    /**
     * The default of 4 matches the mob sun-damage stage, so both restrictions begin at the same
     * point unless one is changed.
     */
    public static final ModConfigSpec.IntValue NO_PEACEFUL_SPAWNS_STAGE = BUILDER
            .comment("Completed burns required before natural peaceful spawns are prevented.")
            .defineInRange("progression.noPeacefulSpawnsStage", 4, 1, 1_000);
    public static final ModConfigSpec.IntValue NO_FISHING_STAGE = BUILDER
            .comment("Completed burns required before fishing catches are prevented.")
            .defineInRange("progression.noFishingStage", 6, 1, 1_000);
    public static final ModConfigSpec.IntValue NO_PLANT_GROWTH_STAGE = BUILDER
            .comment("Completed burns required before crops and trees stop growing.")
            .defineInRange("progression.noPlantGrowthStage", 8, 1, 1_000);
    public static final ModConfigSpec.IntValue NO_NATURAL_REGENERATION_STAGE = BUILDER
            .comment("Completed burns required before the world's natural health regeneration is disabled.")
            .defineInRange("progression.noNaturalRegenerationStage", 12, 1, 1_000);

    /**
     * The bounds run from 20 ticks (one second) to 72,000 ticks (three full days).
     */
    public static final ModConfigSpec.IntValue POTION_DURATION = BUILDER
            .comment("Длительность защиты зелья в тиках.")
            .defineInRange("sunProtectionPotionDurationTicks", 12_000, 20, 72_000);

    /**
     * This must stay the last field, because building the spec only captures values already
     * defined on the builder.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private SunBurnConfig() {
    }
}
