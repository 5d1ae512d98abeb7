// Stand-in for Tensura's typed skill.
package io.github.manasmods.tensura.ability.skill;

import io.github.manasmods.manascore.skill.api.ManasSkill;

public class Skill extends ManasSkill {
    private final SkillType type;

    public Skill(SkillType type) { this.type = type; }
    public SkillType getType() { return type; }

    /**
     * Tensura has more skill types than these two.
     */
    public enum SkillType { COMMON, RESISTANCE }
}
