/*
 * Switches on a resistance skill automatically the first time a server player gains it with
 * non-negative mastery. The unlock listener queues an entry keyed by player and skill id, and the
 * next server tick takes each entry out and toggles the skill through the toggle event. A manual
 * toggle, a removal, a logout or a server stop drops queued entries before that tick.
 */
package org.renbevan.tensuraautoresist;

import dev.architectury.event.EventResult;

import io.github.manasmods.manascore.network.api.util.Changeable;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.manascore.skill.api.SkillEvents;
import io.github.manasmods.manascore.skill.impl.SkillStorage;
import io.github.manasmods.tensura.ability.skill.Skill;
import io.github.manasmods.tensura.ability.skill.resist.ResistSkill;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

final class NewResistanceHandler {
    private record AcquisitionKey(ServerPlayer player, ResourceLocation skillId) {}
    private record PendingAcquisition(SkillStorage storage, ManasSkillInstance storedInstance,
                                      ManasSkillInstance awardedInstance) {}

    /**
     * Insertion order lets each tick handle entries in unlock order, and a later unlock of the
     * same player and skill replaces the earlier entry.
     */
    private final Map<AcquisitionKey, PendingAcquisition> pending = new LinkedHashMap<>();
    /**
     * Holds the instance that enableOnce is toggling and is null otherwise, so the toggle listener
     * can tell automatic toggles from manual ones.
     */
    private ManasSkillInstance autoToggling;

    void registerSkillCallbacks() {
        SkillEvents.UNLOCK_SKILL.register((instance, entity, message) -> {
            if (entity instanceof ServerPlayer player && isResistance(instance)
                    && instance.getMastery() >= 0) {
                SkillStorage storage = SkillAPI.getSkillsFrom(player);
                ManasSkillInstance previous = storage.getSkill(instance.getSkillId()).orElse(null);
                // An entry is queued only when the skill was absent or held with negative mastery;
                // the stored instance, or the unlocked one when absent, is kept for an identity
                // check later.
                if (previous == null || previous.getMastery() < 0) {
                    pending.put(new AcquisitionKey(player, instance.getSkillId()),
                            new PendingAcquisition(storage, previous == null ? instance : previous, instance));
                }
            }
            return EventResult.pass();
        });
        SkillEvents.TOGGLE_SKILL.register((changeable, entity) -> {
            ManasSkillInstance instance = changeable.get();
            // Any toggle not started by enableOnce cancels the pending automatic enable, so the
            // player's own choice wins.
            if (entity instanceof ServerPlayer player && instance != null && instance != autoToggling) {
                pending.remove(new AcquisitionKey(player, instance.getSkillId()));
            }
            return EventResult.pass();
        });
        SkillEvents.REMOVE_SKILL.register((instance, entity, message) -> {
            if (entity instanceof ServerPlayer player) {
                pending.remove(new AcquisitionKey(player, instance.getSkillId()));
            }
            return EventResult.pass();
        });
    }

    private static boolean isResistance(ManasSkillInstance instance) {
        return instance.getSkill() instanceof ResistSkill resistance
                && resistance.getType() == Skill.SkillType.RESISTANCE;
    }

    void onServerTick(ServerTickEvent.Post event) {
        // Iterates a copy because callbacks fired inside enableOnce can change pending;
        // remove(key, award) skips entries removed or replaced earlier in this pass.
        Map<AcquisitionKey, PendingAcquisition> acquired = new LinkedHashMap<>(pending);
        acquired.forEach((key, award) -> {
            if (pending.remove(key, award)) {
                enableOnce(key.player(), key.skillId(), award);
            }
        });
    }

    private void enableOnce(ServerPlayer player, ResourceLocation id, PendingAcquisition award) {
        // Gives up if the player entity is gone or its skill storage was replaced after the
        // unlock.
        if (player.isRemoved() || SkillAPI.getSkillsFrom(player) != award.storage()) return;
        ManasSkillInstance instance = award.storage().getSkill(id).orElse(null);
        // Proceeds only if the same instance object is still stored, is off, has non-negative
        // mastery not below the awarded mastery, and is still a toggleable resistance.
        if (instance != award.storedInstance() || instance.getMastery() < 0 || instance.isToggled()
                || instance.getMastery() < award.awardedInstance().getMastery()
                || !isResistance(instance) || !instance.canBeToggled(player) || !instance.canInteractSkill(player)) {
            return;
        }
        // Mark this toggle as automatic so the toggle listener does not treat it as a manual one.
        Changeable<ManasSkillInstance> changeable = Changeable.of(instance);
        autoToggling = instance;
        EventResult result;
        try { result = SkillEvents.TOGGLE_SKILL.invoker().toggleSkill(changeable, player); }
        finally { autoToggling = null; }
        // Listeners may veto, swap the instance or change its state, so every condition is checked
        // again before switching it on.
        if (result.isFalse() || changeable.get() != instance
                || award.storage().getSkill(id).orElse(null) != instance || instance.isToggled()
                || instance.getMastery() < 0 || !instance.canBeToggled(player)
                || !instance.canInteractSkill(player)) return;
        instance.setToggled(true);
        instance.onToggleOn(player);
        award.storage().checkAndMarkDirty(instance);
    }

    void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Drops every queued entry for the leaving player, comparing players by reference.
        pending.keySet().removeIf(key -> key.player() == event.getEntity());
    }

    void onServerStopped(ServerStoppedEvent event) { pending.clear(); }
}
