// Stand-in for Brigadier's CommandDispatcher: keeps literal commands by name and runs a command line against them, for a source that meets the command's requirement.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		commands.put(command.getLiteral(), command);
	}

	/** Runs a line such as {@code cleanup} or {@code /cleanup}; only literal commands without arguments exist. */
	public int execute(String input, S source) throws CommandSyntaxException {
		// Strips one leading slash; Brigadier's own dispatcher takes none.
		LiteralArgumentBuilder<S> command = commands.get(input.startsWith("/") ? input.substring(1) : input);
		if (command == null || !command.getRequirement().test(source))
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return command.getCommand().run(new CommandContext<>(source));
	}
}
