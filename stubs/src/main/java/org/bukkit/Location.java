// Stand-in for the Bukkit API: the world has no positions.
package org.bukkit;

public class Location {
}
