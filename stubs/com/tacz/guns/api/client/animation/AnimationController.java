// Stand-in for TaCZ's AnimationController: clips by name, in a private field.
package com.tacz.guns.api.client.animation;

public record AnimationController(java.util.Map<String, ObjectAnimation> prototypes) {
    public boolean containPrototype(String name) { return prototypes.containsKey(name); }
}
