// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    /**
     * Only five materials, unlike Bukkit's full list.
     */
    AIR(0), STAINED_GLASS_PANE(160), BOW(261), DIAMOND_SWORD(276), COOKED_BEEF(364);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
