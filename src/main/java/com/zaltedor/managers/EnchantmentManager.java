/*
 * Translates a compact, lowercase enchantment name into the matching Bukkit Enchantment constant,
 * using the game's everyday names rather than the API's constant names, and returns null for
 * anything it does not recognise.
 */
package com.zaltedor.managers;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentManager {
	
	/**
	 * Matching is exact and case-sensitive, so "Sharpness" or "fire_aspect" find nothing; a null
	 * argument makes the switch throw NullPointerException.
	 */
	public static Enchantment Enchant(String enchant) {

		switch (enchant) {
		case "baneofarthropods": {
			return Enchantment.DAMAGE_ARTHROPODS;
		}
		case "blastprotection": {
			return Enchantment.PROTECTION_EXPLOSIONS;
		}
		case "depthstrider": {
			return Enchantment.DEPTH_STRIDER;
		}
		case "efficiency": {
			return Enchantment.DIG_SPEED;
		}
		case "featherfalling": {
			return Enchantment.PROTECTION_FALL;
		}
		case "fireaspect": {
			return Enchantment.FIRE_ASPECT;
		}
		case "fireprotection": {
			return Enchantment.PROTECTION_FIRE;
		}
		case "flame": {
			return Enchantment.ARROW_FIRE;
		}
		case "infinite": {
			return Enchantment.ARROW_INFINITE;
		}
		case "knockback": {
			return Enchantment.KNOCKBACK;
		}
		// Bow names map to ARROW_* constants, so "power" yields ARROW_DAMAGE and "punch" yields
		// ARROW_KNOCKBACK.
		case "power": {
			return Enchantment.ARROW_DAMAGE;
		}
		case "projectileprotection": {
			return Enchantment.PROTECTION_PROJECTILE;
		}
		case "protection": {
			return Enchantment.PROTECTION_ENVIRONMENTAL;
		}
		case "punch": {
			return Enchantment.ARROW_KNOCKBACK;
		}
		case "silktouch": {
			return Enchantment.SILK_TOUCH;
		}
		case "smite": {
			return Enchantment.DAMAGE_UNDEAD;
		}
		case "sharpness": {
			return Enchantment.DAMAGE_ALL;
		}
		case "thorns": {
			return Enchantment.THORNS;
		}
		case "unbreaking": {
			return Enchantment.DURABILITY;
		}
		}
		// Reached by any unlisted name, so callers receive null and have to check for it.
		return null;
	}
}
