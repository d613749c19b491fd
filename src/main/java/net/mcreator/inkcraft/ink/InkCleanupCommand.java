package net.mcreator.inkcraft.ink;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

/**
 * Registers the {@code /cleanup} command. Running it restores every recorded painted block
 * and ink pile in all levels to its original state; ink marked as man-made is left alone.
 */
public final class InkCleanupCommand {
    private InkCleanupCommand() {
    }

    /**
     * Registers /cleanup with gamemaster permission (level 2), so it is only available to
     * operators and command blocks.
     */
    public static void init() {
        CommandRegistrationCallback.EVENT.register((dispatcher, buildContext, selection) ->
                dispatcher.register(Commands.literal("cleanup").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).executes(context -> {
                    int restored = 0;

                    for (ServerLevel level : context.getSource().getServer().getAllLevels())
                        restored += InkRestoration.cleanup(level);

                    // The lambda passed to sendSuccess cannot capture restored because it is
                    // reassigned, so its value is copied here.
                    final int count = restored;
                    context.getSource().sendSuccess(() -> Component.literal("Cleaned up " + count + " painted blocks and ink piles."), true);

                    // The command result is the number restored, which command blocks can read.
                    return count;
                }))
        );
    }
}
