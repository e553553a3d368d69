/*
 * Bukkit listener that turns configured thrown entities landing on a hopper into items stored in
 * that hopper, and cancels ender pearl teleports and egg spawns that land on one. The settings
 * section "EntityList" maps entity type names to material names. The projectile and experience
 * bottle handlers look up the entity there, check for room with canInventoryStore, then add the
 * item and remove the entity.
 */
package nl.bralevex.entityhopper.events;

import nl.bralevex.entityhopper.utils.configuration.ConfigManager;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EntityEventHandler implements Listener {
    /**
     * Read once, when the listener is constructed.
     */
    FileConfiguration _settings = ConfigManager.getConfig("settings").getData();

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent e) {
        Entity entity = e.getEntity();
        // Snaps to the block the entity is in, then takes the block directly beneath it.
        Block b = entity.getLocation().getBlock().getLocation().subtract(0,1,0).getBlock();

        if (b.getState() instanceof Hopper) {
            // Keys must match the entity type's enum name exactly, such as "SNOWBALL".
            for (String entityString : _settings.getConfigurationSection("EntityList").getKeys(false)) {

                if (entityString.equals(entity.getType().name())) {
                    Hopper hopper = (Hopper) b.getState();

                    ItemStack item = new ItemStack(Material.AIR);

                    // Arrows and experience bottles are not turned into items here
                    switch (entity.getType()) {
                        case ARROW:
                        case THROWN_EXP_BOTTLE:
                        case SPECTRAL_ARROW:
                        case TIPPED_ARROW:
                            break;
                        default:
                            // The configured value must be a Material name; Material.valueOf
                            // throws IllegalArgumentException for an unknown name.
                            item = new ItemStack(Material.valueOf(_settings.getString("EntityList." + entityString)),
                                    1);
                    }

                    if (canInventoryStore(hopper.getInventory(), item)) {
                        // Skipped types keep AIR here, so the entity stays and nothing is added.
                        if(!item.getType().equals(Material.AIR)) {

                            hopper.getInventory().addItem(item);
                            entity.remove();
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPlayerEnderPearl(PlayerTeleportEvent e) {
        if (e.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL) {
            // Cancelling leaves the player where they were when the pearl lands above a hopper.
            if (e.getTo().getBlock().getLocation().subtract(0, 1, 0).getBlock().getState() instanceof Hopper) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        if (event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.EGG) {
            // Stops the chicken from appearing when the egg lands above a hopper.
            if (event.getLocation().subtract(0, 1, 0).getBlock().getState() instanceof Hopper) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onExpBottle(ExpBottleEvent e) {
        Entity entity = e.getEntity();
        // Subtracts from the exact position, so a bottle at Y 64.3 checks the block at Y 63.
        Block b = entity.getLocation().subtract(0,1,0).getBlock();

        if (b.getState() instanceof Hopper) {
            for (String entityString : _settings.getConfigurationSection("EntityList").getKeys(false)) {

                if (entityString.equals(entity.getType().name())) {
                    Hopper hopper = (Hopper) b.getState();

                    ItemStack item = new ItemStack(Material.EXP_BOTTLE, 1);


                    if (canInventoryStore(hopper.getInventory(), item)) {
                        hopper.getInventory().addItem(item);
                        entity.remove();
                        // The bottle's only yield is now the item, with no orbs or splash effect.
                        e.setExperience(0);
                        e.setShowEffect(false);

                    }
                }
            }
        }
    }

    private boolean canInventoryStore(Inventory inventory, ItemStack item) {
        // Any empty slot is enough room.
        if (inventory.firstEmpty() != -1) return true;

        for (ItemStack itemstack : inventory.getStorageContents()) {
            // Otherwise a same-type stack needs space, such as 63 + 1 <= 64.
            if (itemstack.getType() == item.getType() && itemstack.getAmount() + item.getAmount() <= item.getMaxStackSize())
                return true;
        }
        return false;
    }
}
