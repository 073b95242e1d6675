// Stand-in for Brigadier's CommandDispatcher: registers command trees, parses and runs command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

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
			// The first child that parses is taken and never revisited if later words fail;
			// Brigadier tries each relevant child and keeps the best parse.
			CommandNode<S> next = match(node, reader, source, args);
			if (next == null && node != root) throw new CommandSyntaxException("Incorrect argument for command at position " + reader.getCursor() + ": " + input);
			if (next == null) break;
			node = next;
		}
		if (node == root || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command, see below for error at position " + reader.getCursor() + ": " + input);
		return node.getCommand().run(new CommandContext<>(source, args));
	}

	// Walks the nodes the source may use, as execute does; the argument still being typed gets its nodes' providers.
	public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
		StringReader reader = new StringReader(input);
		Map<String, Object> args = new HashMap<>();
		CommandNode<S> node = root;
		CommandNode<S> next;
		while ((next = match(node, reader, source, args)) != null && reader.canRead()) {
			reader.skip();
			node = next;
		}
		List<String> list = new ArrayList<>();
		for (CommandNode<S> child : node.getChildren()) {
			// Only children with a custom provider are asked, each with a builder that holds none
			// of the typed text; Brigadier also suggests literals that match what is typed.
			if (child.getCustomSuggestions() == null || !child.canUse(source)) continue;
			try {
				list.addAll(child.getCustomSuggestions().getSuggestions(new CommandContext<>(source, args), new SuggestionsBuilder()).join().getList());
			} catch (CommandSyntaxException ignored) {
			}
		}
		return CompletableFuture.completedFuture(new Suggestions(list));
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
