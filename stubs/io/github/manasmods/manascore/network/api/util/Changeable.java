// Stand-in for ManasCore's event value holder.
package io.github.manasmods.manascore.network.api.util;

public record Changeable<T>(T get) {
    public static <T> Changeable<T> of(T value) { return new Changeable<>(value); }
}
