// Stand-in: Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) {
        Map<String, Object> values = new HashMap<>();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        Command<S> command = null;
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> node = nodes.stream().filter(child -> child.canUse(source) && child.parse(word) != null).findFirst().orElse(null);
            command = node == null ? null : node.getCommand();
            if (node == null) break;
            values.put(node.getName(), node.parse(word));
            nodes = node.getArguments();
        }
        // Unknown input throws IllegalArgumentException here; Brigadier throws its checked
        // CommandSyntaxException.
        if (command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return command.run(new CommandContext<>(source, values));
    }
}
