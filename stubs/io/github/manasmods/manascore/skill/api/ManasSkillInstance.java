// Stand-in for ManasCore's held skill.
package io.github.manasmods.manascore.skill.api;

import net.minecraft.resources.ResourceLocation;

public class ManasSkillInstance {
    private final ManasSkill skill;
    private final ResourceLocation id;
    private int mastery;
    private boolean toggled;

    public ManasSkillInstance(ManasSkill skill, ResourceLocation id, int mastery) {
        this.skill = skill;
        this.id = id;
        this.mastery = mastery;
    }

    public ManasSkill getSkill() { return skill; }
    public ResourceLocation getSkillId() { return id; }
    public int getMastery() { return mastery; }
    public void setMastery(int mastery) { this.mastery = mastery; }
    public boolean isToggled() { return toggled; }
    public void setToggled(boolean toggled) { this.toggled = toggled; }
    /**
     * These two always return true and onToggleOn does nothing here; ManasCore passes them to the
     * skill.
     */
    public boolean canBeToggled(Object entity) { return true; }
    public boolean canInteractSkill(Object entity) { return true; }
    public void onToggleOn(Object entity) {}
}
