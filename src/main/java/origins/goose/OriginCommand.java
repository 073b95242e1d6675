/*
 * Registers an origin command tree through the Fabric command callback. The tree is gated by one
 * permission check at level 2. "set" resolves an origin id and applies it to a player through
 * OriginsQuilt. "reset" removes the current origin's powers and attribute modifiers, clears the
 * origin and sends the selection screen. "list" prints every origin in sorted order. Handlers
 * return 1 on success and 0 after an error message.
 */
package origins.goose;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class OriginCommand {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            build(dispatcher)
        );
    }

    private static void build(CommandDispatcher<class_2168> dispatcher) {
        // Offers every registered id in full form, recomputed each time suggestions are requested.
        SuggestionProvider<class_2168> suggestions = (ctx, builder) -> {
            for (Origin o : OriginRegistry.getAllOrigins()) {
                builder.suggest(o.getId().toString());
            }
            return builder.buildFuture();
        };

        dispatcher.register(
            class_2170.method_9247("origin")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("set")
                    .then(class_2170.method_9244("player", class_2186.method_9305())
                        .then(class_2170.method_9244("origin", StringArgumentType.greedyString())
                            .suggests(suggestions)
                            .executes(ctx -> {
                                // The greedy origin argument takes the rest of the input, spaces
                                // included.
                                class_3222 player = class_2186.method_9315(ctx, "player");
                                String raw = StringArgumentType.getString(ctx, "origin");
                                class_2960 id = class_2960.method_12829(raw);
                                // A null id means the text could not be parsed as an id at all.
                                if (id == null) {
                                    ctx.getSource().method_9213(class_2561.method_43470("Invalid ID: " + raw));
                                    return 0;
                                }

                                Origin found = OriginRegistry.getOrigin(id);
                                // Fall back to this mod's namespace for bare names
                                if (found == null && !raw.contains(":")) {
                                    found = OriginRegistry.getOrigin(OriginsQuilt.id(raw));
                                }
                                if (found == null) {
                                    // The error shows the first parsed id, not the retried one.
                                    ctx.getSource().method_9213(class_2561.method_43470("Unknown origin: " + id));
                                    return 0;
                                }

                                // Copied into a final local because the feedback lambda cannot
                                // capture found, which was reassigned.
                                Origin origin = found;
                                OriginsQuilt.applyOrigin(player, origin);
                                ctx.getSource().method_9226(() -> class_2561.method_43470("Set " + player.method_5477().getString() + "'s origin to " + origin.getName()), true);
                                return 1;
                            })
                        )
                    )
                )
                .then(class_2170.method_9247("reset")
                    .then(class_2170.method_9244("player", class_2186.method_9305())
                        .executes(ctx -> {
                            class_3222 player = class_2186.method_9315(ctx, "player");
                            OriginAttachment attachment = OriginAttachment.get(player);
                            Origin old = attachment.getOrigin();
                            if (old != null) {
                                // Each power of the old origin gets onRemove before the origin is
                                // cleared. Nothing is called when the player had no origin.
                                for (Power p : old.getPowers()) {
                                    p.onRemove(player);
                                }
                            }
                            // Modifiers are removed and the origin cleared before the selection
                            // screen is sent, so the player picks again with no origin set.
                            OriginsQuilt.removeAttributeModifiers(player);
                            attachment.setOrigin(null);
                            OriginsNetworking.sendOpenSelection(player);
                            ctx.getSource().method_9226(() -> class_2561.method_43470("Reset " + player.method_5477().getString() + "'s origin"), true);
                            return 1;
                        })
                    )
                )
                .then(class_2170.method_9247("list")
                    .executes(ctx -> {
                        StringBuilder sb = new StringBuilder("§6Available Origins:\n");
                        // Uses the sorted listing, unlike the suggestions, which use the unsorted
                        // one.
                        for (Origin o : OriginRegistry.getAllOriginsSorted()) {
                            sb.append("§7- §f").append(o.getName())
                                .append(" §8(").append(o.getId()).append(")")
                                .append(" §eImpact: ").append(o.getImpact())
                                .append("\n");
                        }
                        ctx.getSource().method_9226(() -> class_2561.method_43470(sb.toString()), false);
                        return 1;
                    })
                )
        );
    }
}
