// Stand-in for Brigadier's SuggestionsBuilder: collects completions matching the typed remainder.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
	private final String input;
	private final int start;
	private final List<String> list = new ArrayList<>();

	public SuggestionsBuilder(String input, int start) {
		this.input = input;
		this.start = start;
	}

	public String getRemaining() {
		return input.substring(start);
	}

	public SuggestionsBuilder suggest(String text) {
		if (text.toLowerCase(Locale.ROOT).startsWith(getRemaining().toLowerCase(Locale.ROOT))) list.add(text);
		return this;
	}

	public Suggestions build() {
		return new Suggestions(new ArrayList<>(list));
	}

	public CompletableFuture<Suggestions> buildFuture() {
		return CompletableFuture.completedFuture(build());
	}
}
