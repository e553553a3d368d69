/*
 * Turns entities standing on hoppers into items inside those hoppers. For each entity in every
 * world it looks at the block one below its location. If that block is a hopper and the entity's
 * type name is a key under EntityList in the settings, it builds a matching item. When the hopper
 * can hold that item, the item is added and the entity removed.
 */
package nl.bralevex.entityhopper.runnables;

import nl.bralevex.entityhopper.utils.configuration.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.TreeSpecies;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.TippedArrow;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;

public class EntityHopperCheck implements Runnable {
	
	/**
	 * Settings are read once in the constructor, so later config edits are not seen by this
	 * instance.
	 */
	FileConfiguration _settings;
	public EntityHopperCheck() {
		_settings = ConfigManager.getConfig("settings").getData();
	}
	@Override
	public void run() {
		for(World world : Bukkit.getServer().getWorlds()) {
			for(Entity entity : world.getEntities()) {
				Block blockBelow = entity.getLocation().subtract(0, 1, 0).getBlock();
				if(blockBelow.getState() instanceof Hopper) {
					for(String entityString : _settings.getConfigurationSection("EntityList").getKeys(false)) {
						if(entityString.equals(entity.getType().name())) {
							Hopper hopper = (Hopper) blockBelow.getState();
							ItemStack item = new ItemStack(Material.AIR);
							switch(entity.getType()) {
							case SNOWBALL:
							case ENDER_PEARL:
							case THROWN_EXP_BOTTLE:
								// These leave the item as AIR, so the check below fails and such
								// entities stay in place.
								break; // All these are thrown items.
							case BOAT:
								Boat boat = (Boat) entity;
								// For example, a BIRCH wood type gives the material name
								// BOAT_BIRCH.
								String itemName = "BOAT_"+boat.getWoodType().name();
								// The REDWOOD wood type maps to the SPRUCE boat item.
								if(itemName.contains("REDWOOD"))
									itemName = itemName.replace("REDWOOD", "SPRUCE");
								// GENERIC wood uses the plain BOAT material instead of a BOAT_
								// name.
								item = new ItemStack(boat.getWoodType().equals(TreeSpecies.GENERIC) ? Material.BOAT : Material.valueOf(itemName), 1);
								break;
							case TIPPED_ARROW:
								item = new ItemStack(Material.TIPPED_ARROW);
								TippedArrow arrow = (TippedArrow) entity;
								
								// The arrow's base potion is copied onto the item, so the item
								// keeps the same effect.
								PotionData data = arrow.getBasePotionData();
								PotionMeta meta = (PotionMeta)item.getItemMeta();
								meta.setBasePotionData(data);
								item.setItemMeta(meta);
								
								break;
							default:
								// The config value is used as a material name. For example,
								// EntityList.ARROW set to ARROW gives one ARROW item.
								item = new ItemStack(Material.valueOf(_settings.getString("EntityList."+entityString)), 1);
								break;
							}
							if(canInventoryStore(hopper.getInventory(), item) && !item.getType().equals(Material.AIR)) {
								hopper.getInventory().addItem(item);
								entity.remove();
							}
						}
					}
				}
			}
		}
	}
	
	private boolean canInventoryStore(Inventory inventory, ItemStack item) {
		
		// firstEmpty returns -1 only when no slot is empty.
		if(inventory.firstEmpty() != -1)
			return true;
		
		for(ItemStack itemstack : inventory.getStorageContents()) {
			if(itemstack.getType() == item.getType()) {
				// A stack of 60 plus 1 item fits when the max stack size is 64.
				if(itemstack.getAmount() + item.getAmount() <= item.getMaxStackSize()) {
					return true;
				}
			}
		}
		return false;
	}
}
