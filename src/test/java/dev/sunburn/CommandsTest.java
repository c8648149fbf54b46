/*
 * Runs the sunburn command through the stub dispatcher: setting and reading the next burn day, the
 * minimum of 0 on its argument, start and stop, and refusal at permission level 0.
 */
package dev.sunburn;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.Host;

import net.minecraft.commands.CommandSourceStack;

import org.junit.jupiter.api.Test;

class CommandsTest extends HostTest {
    @Test
    void commandsRunForOperatorsOnly() throws Exception {
        Host host = host("");
        SunBurnState state = SunBurnState.get(host.server.overworld());
        assertEquals("The next sun burn is in 3 days.", host.run("sunburn next 3"));
        assertEquals("The next sun burn is on day 3.", host.run("sunburn status"));
        assertEquals("Integer must not be less than 0, found -1", host.run("sunburn next -1"));
        host.run("sunburn start");
        host.tick();
        assertTrue(state.isBurning());
        host.run("sunburn stop");
        assertFalse(state.isBurning());
        // Level 0 fails the command's requirement, so the root finds no child and throws; Host.run
        // uses level 4.
        assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute("sunburn status", new CommandSourceStack(host.server, 0, null)));
    }
}
