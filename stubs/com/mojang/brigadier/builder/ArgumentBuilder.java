// Stand-in for Brigadier's ArgumentBuilder: fluent builder of a command tree node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	private Predicate<S> requirement = s -> true;
	private Command<S> command;

	public T then(ArgumentBuilder<S, ?> child) {
		// The child is built later, in build(); Brigadier builds it here, so later changes to it
		// are lost.
		children.add(child);
		return getThis();
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	protected abstract T getThis();

	public abstract CommandNode<S> build();

	protected CommandNode<S> node(String name, ArgumentType<?> type, SuggestionProvider<S> provider) {
		CommandNode<S> node = new CommandNode<>(name, type, provider, requirement, command);
		for (ArgumentBuilder<S, ?> child : children) node.addChild(child.build());
		return node;
	}
}
