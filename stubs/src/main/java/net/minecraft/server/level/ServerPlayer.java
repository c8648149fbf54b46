// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    public String gameMode = "survival"; // or creative, spectator

    public ServerPlayer(ServerLevel level) { super(EntityType.PLAYER, level); }

    public boolean isSpectator() { return gameMode.equals("spectator"); }

    public boolean isCreative() { return gameMode.equals("creative"); }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean hurt = super.hurt(source, amount);
        // Prints the death message to standard output instead of sending it to chat.
        if (hurt && !isAlive()) System.out.println(Component.translatable("death.attack." + source.type().messageId(), "Player").getString());
        return hurt;
    }
}
