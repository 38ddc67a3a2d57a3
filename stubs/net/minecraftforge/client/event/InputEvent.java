// Stand-in for Forge's InputEvent.
package net.minecraftforge.client.event;

public class InputEvent {
    public static class Key extends InputEvent {
        private final int key, scanCode, action;
        /**
         * Modifiers are dropped here; Forge's event keeps them.
         */
        public Key(int key, int scanCode, int action, int modifiers) { this.key = key; this.scanCode = scanCode; this.action = action; }
        public int getKey() { return key; }
        public int getScanCode() { return scanCode; }
        public int getAction() { return action; }
    }
}
