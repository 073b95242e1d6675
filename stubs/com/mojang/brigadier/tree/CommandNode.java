// Stand-in for Brigadier's CommandNode: a literal (type null) or argument node of the command tree.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Concrete here; Brigadier's CommandNode is abstract, with literal and argument subclasses.
 */
public class CommandNode<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final SuggestionProvider<S> provider;
	private final Predicate<S> requirement;
	private Command<S> command;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

	public CommandNode(String name, ArgumentType<?> type, SuggestionProvider<S> provider, Predicate<S> requirement, Command<S> command) {
		this.name = name;
		this.type = type;
		this.provider = provider;
		this.requirement = requirement;
		this.command = command;
	}

	public String getName() {
		return name;
	}

	public ArgumentType<?> getType() {
		return type;
	}

	public SuggestionProvider<S> getCustomSuggestions() {
		return provider;
	}

	public Command<S> getCommand() {
		return command;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	public Collection<CommandNode<S>> getChildren() {
		return children.values();
	}

	/**
	 * Returns the kept node; Brigadier's addChild returns void and rejects a root node.
	 */
	public CommandNode<S> addChild(CommandNode<S> node) {
		CommandNode<S> old = children.get(node.name);
		if (old == null) {
			children.put(node.name, node);
			return node;
		}
		if (node.command != null) old.command = node.command;
		for (CommandNode<S> child : node.getChildren()) old.addChild(child);
		return old;
	}
}
