// Stand-in for ManasCore's skill storage.
package io.github.manasmods.manascore.skill.impl;

import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillEvents;
import java.util.HashMap;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class SkillStorage {
    private final Object owner;
    private final HashMap<ResourceLocation, ManasSkillInstance> skills = new HashMap<>();

    public SkillStorage(Object owner) { this.owner = owner; }

    public Optional<ManasSkillInstance> getSkill(ResourceLocation id) { return Optional.ofNullable(skills.get(id)); }

    public void learnSkill(ManasSkillInstance instance) {
        if (SkillEvents.UNLOCK_SKILL.invoker().unlockSkill(instance, owner, null).isFalse()) return;
        // A held skill keeps its object and takes the new mastery.
        ManasSkillInstance held = skills.putIfAbsent(instance.getSkillId(), instance);
        if (held != null) held.setMastery(instance.getMastery());
    }

    public void checkAndMarkDirty(ManasSkillInstance instance) {
        // Syncing the change to clients is the game's.
    }
}
