// The host's part: loads the mod, has a player learn skills, runs one tick.
package example;

import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.tensura.ability.skill.Skill;
import io.github.manasmods.tensura.ability.skill.resist.ResistSkill;
import java.util.Arrays;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import org.renbevan.tensuraautoresist.TensuraAutoResist;

public final class RunMod {
    public static void main(String[] args) {
        new TensuraAutoResist();
        // Minecraft's real ServerPlayer has no no-argument constructor; only this stub lets a
        // player exist without a server, level or profile.
        var player = new ServerPlayer();
        var learned = Arrays.stream(args).map(skill -> learn(player, skill)).toList();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
        learned.forEach(skill -> System.out.println(skill.getSkillId().path() + (skill.isToggled() ? ": on" : ": off")));
    }

    public static ManasSkillInstance learn(ServerPlayer player, String skill) {
        String[] parts = skill.split(":");
        var type = Skill.SkillType.valueOf(parts[1]);
        var id = new ResourceLocation("tensura", parts[0]);
        var skills = SkillAPI.getSkillsFrom(player);
        skills.learnSkill(new ManasSkillInstance(
                type == Skill.SkillType.RESISTANCE ? new ResistSkill() : new Skill(type), id, Integer.parseInt(parts[2])));
        return skills.getSkill(id).orElseThrow();
    }
}
