// Stand-in for NeoForge's player events.
package net.neoforged.neoforge.event.entity.player;

import net.neoforged.bus.api.Event;

public abstract class PlayerEvent extends Event {
    public static class PlayerLoggedOutEvent extends PlayerEvent {
        private final Object entity;

        /**
         * Any object is accepted here; NeoForge takes a Player.
         */
        public PlayerLoggedOutEvent(Object entity) { this.entity = entity; }
        public Object getEntity() { return entity; }
    }
}
