/*
 * Serves as the mod entry point: it creates one resistance handler, registers its skill callbacks,
 * and adds its tick, logout and server-stop methods to the NeoForge event bus.
 */
package org.renbevan.tensuraautoresist;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = TensuraAutoResist.MOD_ID)
public final class TensuraAutoResist {
    public static final String MOD_ID = "tensuraautoresist";
    public TensuraAutoResist() {
        NewResistanceHandler handler = new NewResistanceHandler();
        handler.registerSkillCallbacks();
        NeoForge.EVENT_BUS.addListener(handler::onServerTick);
        NeoForge.EVENT_BUS.addListener(handler::onLogout);
        NeoForge.EVENT_BUS.addListener(handler::onServerStopped);
    }
}
