// Stand-in for ManasCore's skill events.
package io.github.manasmods.manascore.skill.api;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;
import io.github.manasmods.manascore.network.api.util.Changeable;

/**
 * ManasCore declares more skill events than these three.
 */
public interface SkillEvents {
    Event<UnlockSkill> UNLOCK_SKILL = new Event<>(UnlockSkill.class);
    Event<ToggleSkill> TOGGLE_SKILL = new Event<>(ToggleSkill.class);
    Event<RemoveSkill> REMOVE_SKILL = new Event<>(RemoveSkill.class);

    interface UnlockSkill { EventResult unlockSkill(ManasSkillInstance instance, Object entity, Object message); }
    interface ToggleSkill { EventResult toggleSkill(Changeable<ManasSkillInstance> instance, Object entity); }
    interface RemoveSkill { EventResult removeSkill(ManasSkillInstance instance, Object entity, Object message); }
}
