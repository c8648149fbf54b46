/*
 * Adds an operator-only /sunburn command tree each time the game fires its command-registration
 * event. Each subcommand looks up the overworld's SunBurnState, calls one of its methods, and
 * replies with a translatable message. The start, stop and next subcommands change the schedule
 * and broadcast their result to operators, while status answers only the caller. Every handler
 * returns 1, which is Brigadier's success count.
 */
package dev.sunburn;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = SunBurn.MOD_ID)
public final class SunBurnCommands {
    @SubscribeEvent
    public static void register(final RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(Commands.literal("sunburn")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("start").executes(context -> start(context.getSource())))
                .then(Commands.literal("stop").executes(context -> stop(context.getSource())))
                .then(Commands.literal("next")
                        .then(Commands.argument("days", IntegerArgumentType.integer(0))
                                .executes(context -> next(
                                        context.getSource(),
                                        IntegerArgumentType.getInteger(context, "days")))))
                .then(Commands.literal("status").executes(context -> status(context.getSource())))
        );
    }

    private static SunBurnState state(final CommandSourceStack source) {
        // The state is always read from the overworld, so commands run from any dimension share
        // one schedule.
        return SunBurnState.get(source.getServer().overworld());
    }

    private static int start(final CommandSourceStack source) {
        state(source).forceNext();
        source.sendSuccess(() -> Component.translatable("command.sunburn.started"), true);
        return 1;
    }

    private static int stop(final CommandSourceStack source) {
        state(source).stop();
        source.sendSuccess(() -> Component.translatable("command.sunburn.stopped"), true);
        return 1;
    }

    private static int next(final CommandSourceStack source, final int days) {
        // floorDiv turns the overworld's accumulated day time into a day index, rounding down so
        // that a time partway through a day counts as that day. Adding the argument gives an
        // absolute day number rather than a relative offset.
        state(source).setNextBurnDay(Math.floorDiv(source.getServer().overworld().getDayTime(), SunBurnEvents.DAY_TICKS) + days);
        source.sendSuccess(() -> Component.translatable("command.sunburn.next", days), true);
        return 1;
    }

    private static int status(final CommandSourceStack source) {
        SunBurnState state = state(source);
        // The reply shows the stored absolute day index, not the number of days remaining.
        source.sendSuccess(() -> Component.translatable("command.sunburn.status", state.nextBurnDay()), false);
        return 1;
    }

    private SunBurnCommands() {
    }
}
