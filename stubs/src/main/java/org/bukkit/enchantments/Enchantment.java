// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public abstract class Enchantment {

    /**
     * Only some of Bukkit's constants, with no lookup by id or name.
     */
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Wrapper(0, "PROTECTION_ENVIRONMENTAL"),
            PROTECTION_FIRE = new Wrapper(1, "PROTECTION_FIRE"), PROTECTION_FALL = new Wrapper(2, "PROTECTION_FALL"),
            PROTECTION_EXPLOSIONS = new Wrapper(3, "PROTECTION_EXPLOSIONS"),
            PROTECTION_PROJECTILE = new Wrapper(4, "PROTECTION_PROJECTILE"), THORNS = new Wrapper(7, "THORNS"),
            DEPTH_STRIDER = new Wrapper(8, "DEPTH_STRIDER"), DAMAGE_ALL = new Wrapper(16, "DAMAGE_ALL"),
            DAMAGE_UNDEAD = new Wrapper(17, "DAMAGE_UNDEAD"), DAMAGE_ARTHROPODS = new Wrapper(18, "DAMAGE_ARTHROPODS"),
            KNOCKBACK = new Wrapper(19, "KNOCKBACK"), FIRE_ASPECT = new Wrapper(20, "FIRE_ASPECT"),
            DIG_SPEED = new Wrapper(32, "DIG_SPEED"), SILK_TOUCH = new Wrapper(33, "SILK_TOUCH"),
            DURABILITY = new Wrapper(34, "DURABILITY"), ARROW_DAMAGE = new Wrapper(48, "ARROW_DAMAGE"),
            ARROW_KNOCKBACK = new Wrapper(49, "ARROW_KNOCKBACK"), ARROW_FIRE = new Wrapper(50, "ARROW_FIRE"),
            ARROW_INFINITE = new Wrapper(51, "ARROW_INFINITE");

    private final int id;

    public Enchantment(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Bukkit also makes getMaxLevel, getStartLevel, getItemTarget, conflictsWith and
     * canEnchantItem abstract.
     */
    public abstract String getName();

    @Override
    public String toString() {
        return "Enchantment[" + id + ", " + getName() + "]";
    }

    private static final class Wrapper extends Enchantment {

        private final String name;

        Wrapper(int id, String name) {
            super(id);
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
