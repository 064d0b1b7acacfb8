// Stand-in: Brigadier.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S getSource, Map<String, Object> values) {
    /**
     * An absent name gives null; Brigadier throws.
     */
    public <V> V getArgument(String name, Class<V> type) { return type.cast(values.get(name)); }
}
