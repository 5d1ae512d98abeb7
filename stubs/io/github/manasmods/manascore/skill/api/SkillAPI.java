// Stand-in for ManasCore's skill access.
package io.github.manasmods.manascore.skill.api;

import io.github.manasmods.manascore.skill.impl.SkillStorage;
import java.util.HashMap;

public final class SkillAPI {
    private static final HashMap<Object, SkillStorage> STORAGES = new HashMap<>();

    /**
     * A static map here; ManasCore keeps skill storage on the entity.
     */
    public static SkillStorage getSkillsFrom(Object entity) { return STORAGES.computeIfAbsent(entity, SkillStorage::new); }
}
