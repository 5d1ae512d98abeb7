// Stand-in for Tensura's resistance skill.
package io.github.manasmods.tensura.ability.skill.resist;

import io.github.manasmods.tensura.ability.skill.Skill;

public class ResistSkill extends Skill {
    public ResistSkill() { super(SkillType.RESISTANCE); }
}
