// Stand-in: Brigadier.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String word); // null when the word does not fit
}
