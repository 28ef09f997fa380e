// Stand-in for Forge's RenderPlayerEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.entity.AbstractClientPlayer;

public class RenderPlayerEvent {
    /**
     * Unlike Forge's, this Pre does not extend RenderPlayerEvent.
     */
    public static class Pre {
        private final AbstractClientPlayer player;

        public Pre(AbstractClientPlayer player) {
            this.player = player;
        }

        public AbstractClientPlayer getEntityPlayer() {
            return player;
        }
    }
}
