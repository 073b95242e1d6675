// Stand-in for Brigadier's CommandDispatcher: registers command trees, parses and runs command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true, null);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		return root.addChild(command.build());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> args = new HashMap<>();
		CommandNode<S> node = root;
		while (reader.canRead()) {
			if (node != root) reader.skip();
			CommandNode<S> next = match(node, reader, source, args);
			if (next == null && node != root) throw new CommandSyntaxException("Incorrect argument for command at position " + reader.getCursor() + ": " + input);
			if (next == null) break;
			node = next;
		}
		if (node == root || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command, see below for error at position " + reader.getCursor() + ": " + input);
		return node.getCommand().run(new CommandContext<>(source, args));
	}

	private CommandNode<S> match(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) {
		int start = reader.getCursor();
		for (int pass = 0; pass < 2; pass++) {
			for (CommandNode<S> child : node.getChildren()) {
				boolean literal = child.getType() == null;
				if (literal != (pass == 0) || !child.canUse(source)) continue;
				try {
					Object value = literal ? reader.readUnquotedString() : child.getType().parse(reader);
					if (reader.getCursor() > start && (!reader.canRead() || reader.peek() == ' ') && (!literal || value.equals(child.getName()))) {
						if (!literal) args.put(child.getName(), value);
						return child;
					}
				} catch (CommandSyntaxException ignored) {
				}
				reader.setCursor(start);
			}
		}
		return null;
	}
}
