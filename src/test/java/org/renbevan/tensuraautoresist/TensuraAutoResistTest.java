/*
 * Exercises TensuraAutoResist against stub skill storage and a stub NeoForge bus. Each test learns
 * skills with RunMod.learn from name:TYPE:mastery strings, posts a server tick, then asserts which
 * instances are toggled. The static block constructs the mod once, when the class loads, so all
 * tests share it.
 */
package org.renbevan.tensuraautoresist;

import static org.junit.Assert.*;

import dev.architectury.event.EventResult;
import example.RunMod;
import io.github.manasmods.manascore.network.api.util.Changeable;
import io.github.manasmods.manascore.skill.api.SkillEvents;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import org.junit.Test;

public class TensuraAutoResistTest {
    /**
     * JUnit makes a new test object per method, and SkillAPI keys storage by entity, so each test
     * starts with an empty skill set.
     */
    private final ServerPlayer player = new ServerPlayer();

    static { new TensuraAutoResist(); }

    private static void tick() { NeoForge.EVENT_BUS.post(new ServerTickEvent.Post()); }

    @Test
    public void newResistanceTurnsOnAtNextTick() {
        var fire = RunMod.learn(player, "fire:RESISTANCE:0");
        var sense = RunMod.learn(player, "sense:COMMON:0");
        // A COMMON skill and a resistance at mastery -1 are the cases expected to stay off.
        var pain = RunMod.learn(player, "pain:RESISTANCE:-1");
        tick();
        assertTrue(fire.isToggled());
        assertFalse(sense.isToggled() || pain.isToggled());
        fire.setToggled(false);
        // learnSkill keeps the held fire object and only sets mastery 1, so the off state set by
        // hand is expected to survive the next tick.
        RunMod.learn(player, "fire:RESISTANCE:1");
        RunMod.learn(player, "pain:RESISTANCE:5");
        tick();
        assertFalse(fire.isToggled());
        assertTrue(pain.isToggled());
    }

    @Test
    public void choiceBeforeTheTickWins() {
        var a = RunMod.learn(player, "a:RESISTANCE:0");
        var b = RunMod.learn(player, "b:RESISTANCE:0");
        var c = RunMod.learn(player, "c:RESISTANCE:0");
        var d = RunMod.learn(player, "d:RESISTANCE:0");
        SkillEvents.TOGGLE_SKILL.invoker().toggleSkill(Changeable.of(a), player);
        SkillEvents.REMOVE_SKILL.invoker().removeSkill(b, player, null);
        // Stays on the static event in later tests but only vetoes this test's c.
        SkillEvents.TOGGLE_SKILL.register((skill, entity) -> skill.get() == c ? EventResult.interruptFalse() : EventResult.pass());
        tick();
        assertFalse(a.isToggled() || b.isToggled() || c.isToggled());
        assertTrue(d.isToggled());
    }

    @Test
    public void logoutAndStopDropPending() {
        var left = RunMod.learn(player, "fire:RESISTANCE:0");
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        tick();
        assertFalse(left.isToggled());
        // A second player, so the stop event is checked apart from the logout.
        var stopped = RunMod.learn(new ServerPlayer(), "pain:RESISTANCE:0");
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent());
        tick();
        assertFalse(stopped.isToggled());
    }
}
