// Stands in for Forge's tick events.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.bus.EventBus;

public final class TickEvent {
    public static final class ClientTickEvent {
        public static final class Post {
            public static final EventBus<Post> BUS = new EventBus<>();
        }
    }
}
