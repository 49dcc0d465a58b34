// Stand-in for a Minecraft server: loads a plug-in jar (or classes folder), enables it, and lets one
// player use it through typed lines. There is no network or client.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class MinecraftServer {

    public final Player player = new Player();
    public final JavaPlugin plugin;

    // Creates and enables the plug-in that plugin.yml names.
    public MinecraftServer(File pluginFile, File dataFolder) throws Exception {
        Bukkit.pluginManager = new PluginManager();
        ClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Map<String, Object>> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass("" + description.get("main")).newInstance();
        plugin.init(dataFolder != null ? dataFolder : new File("plugins", "" + description.get("name")), description.get("commands").keySet());
        plugin.onEnable();
    }

    // One line as the player: /<command> [args], click <raw slot>, rightclick <raw slot>, op, perm <node>.
    public void handle(String line) throws Exception {
        String[] words = line.trim().split(" +");
        String name = words[0].substring(words[0].startsWith("/") ? 1 : 0);
        if (words[0].equals("op")) {
            player.setOp(!player.isOp());
        } else if (words[0].equals("perm")) {
            player.permissions.add(words[1]);
        } else if (words[0].endsWith("click") && player.getOpenInventory() != null) {
            InventoryAction action = words[0].equals("click") ? InventoryAction.PICKUP_ALL : InventoryAction.PICKUP_HALF;
            System.out.println("Click cancelled: " + click(Integer.parseInt(words[1]), action).isCancelled());
        } else if (words[0].startsWith("/") && plugin.getCommand(name) != null) {
            plugin.getCommand(name).execute(player, name, Arrays.copyOfRange(words, 1, words.length));
        } else {
            System.out.println("Unknown command, or no inventory open to click in.");
        }
    }

    // A click at a raw slot of the player's open inventory, handed to the plug-ins.
    public InventoryClickEvent click(int rawSlot, InventoryAction action) throws Exception {
        InventoryClickEvent event = new InventoryClickEvent(player, rawSlot, action);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    // What the player would see: messages, the open inventory, the player's own and the ground.
    void show() {
        player.messages.forEach(message -> System.out.println("Message: " + message));
        player.messages.clear();
        Inventory open = player.getOpenInventory();
        System.out.println(open == null ? "No inventory open." : "Open: " + open.getName());
        print(open);
        System.out.println("Own inventory:");
        print(player.getInventory());
        player.getWorld().dropped.forEach(item -> System.out.println("On the ground: " + item.getType() + " x" + item.getAmount()));
    }

    static void print(Inventory inventory) {
        for (int slot = 0; inventory != null && slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                System.out.println("  " + slot + ": " + item.getType() + " x" + item.getAmount() + ", name "
                        + item.getItemMeta().getDisplayName() + ", lore " + item.getItemMeta().getLore() + ", " + item.getItemMeta().getEnchants());
            }
        }
    }

    // Arguments: the plug-in jar or classes folder, and optionally its data folder.
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(new File(args[0]), args.length > 1 ? new File(args[1]) : null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        server.show();
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.handle(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
            server.show();
        }
        server.plugin.onDisable();
    }
}
