/*
 * Runs the plugin's onEnable against Mockito mocks, capturing the registered listener and the
 * scheduled task, then drives them directly. Every mocked location resolves, one block down, to a
 * single hopper, so each test inspects that hopper's inventory and verifies what was added, which
 * entity was removed and which events were cancelled.
 */
package nl.bralevex.entityhopper;

import static org.mockito.Mockito.*;

import java.util.Arrays;

import nl.bralevex.entityhopper.events.EntityEventHandler;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.*;

public class EntityHopperTest {
    private final Inventory inventory = mock(Inventory.class);
    private final Location location = mock(Location.class, RETURNS_DEEP_STUBS);
    private final World world = mock(World.class);
    private EntityEventHandler handler;
    private Runnable check;

    @Before
    public void enable() {
        Server server = mock(Server.class);
        Hopper hopper = mock(Hopper.class);
        when(server.getWorlds()).thenReturn(Arrays.asList(world));
        // PluginManager has one method, so a lambda serves; it keeps the registered listener in
        // handler for the tests to call.
        when(server.getPluginManager()).thenReturn((listener, plugin) -> handler = (EntityEventHandler) listener);
        // Keeps the repeating task in check so each test runs one pass with check.run() instead of
        // waiting on a timer.
        when(server.getScheduler()).thenReturn((plugin, task, delay, period) -> check = task);
        // Moving one block down returns the same location, so the block beneath any entity or
        // event location is the mocked hopper.
        when(location.subtract(0, 1, 0)).thenReturn(location);
        when(location.getBlock().getLocation()).thenReturn(location);
        when(location.getBlock().getState()).thenReturn(hopper);
        when(hopper.getInventory()).thenReturn(inventory);
        // Must precede onEnable, since JavaPlugin.getServer reads Bukkit's static server.
        Bukkit.setServer(server);
        new EntityHopper().onEnable();
    }

    private <T extends Entity> T entity(Class<T> type, EntityType entityType) {
        T entity = mock(type);
        when(entity.getType()).thenReturn(entityType);
        when(entity.getLocation()).thenReturn(location);
        // Replaces the world's entity list, so a pass sees only the most recently made entity.
        when(world.getEntities()).thenReturn(Arrays.asList(entity));
        return entity;
    }

    private void verifyAdded(Material material) {
        // Matches any addItem call whose stack has the given material, whatever its amount.
        verify(inventory).addItem(argThat(item -> item.getType() == material));
    }

    @Test
    public void checkTakesBoatByWoodIfRoom() {
        Boat boat = entity(Boat.class, EntityType.BOAT);
        when(boat.getWoodType()).thenReturn(TreeSpecies.REDWOOD);
        // No empty slot and the single stored spruce boat is at its max stack of 1, so the first
        // pass must add nothing.
        when(inventory.firstEmpty()).thenReturn(-1);
        when(inventory.getStorageContents()).thenReturn(new ItemStack[] {new ItemStack(Material.BOAT_SPRUCE)});
        check.run();
        verify(inventory, never()).addItem(any());
        // Slot 0 is now free, so the second pass is expected to add a spruce boat for the redwood
        // boat and remove the entity.
        when(inventory.firstEmpty()).thenReturn(0);
        check.run();
        verifyAdded(Material.BOAT_SPRUCE);
        verify(boat).remove();
    }

    @Test
    public void snowballAndExpBottleGoInWhenTheyHit() {
        Entity snowball = entity(Entity.class, EntityType.SNOWBALL);
        // The periodic pass must not take the snowball; only its hit event puts it in.
        check.run();
        verify(inventory, never()).addItem(any());
        ProjectileHitEvent hit = mock(ProjectileHitEvent.class);
        when(hit.getEntity()).thenReturn(snowball);
        handler.onProjectileHit(hit);
        verifyAdded(Material.SNOW_BALL);
        Entity bottle = entity(Entity.class, EntityType.THROWN_EXP_BOTTLE);
        ExpBottleEvent event = mock(ExpBottleEvent.class);
        when(event.getEntity()).thenReturn(bottle);
        handler.onExpBottle(event);
        verifyAdded(Material.EXP_BOTTLE);
        verify(event).setExperience(0);
    }

    @Test
    public void pearlTeleportAndEggChickenAreCancelled() {
        PlayerTeleportEvent teleport = mock(PlayerTeleportEvent.class);
        when(teleport.getTo()).thenReturn(location);
        when(teleport.getCause()).thenReturn(PlayerTeleportEvent.TeleportCause.ENDER_PEARL);
        handler.onPlayerEnderPearl(teleport);
        verify(teleport).setCancelled(true);
        CreatureSpawnEvent spawn = mock(CreatureSpawnEvent.class);
        when(spawn.getLocation()).thenReturn(location);
        when(spawn.getSpawnReason()).thenReturn(CreatureSpawnEvent.SpawnReason.EGG);
        handler.onCreatureSpawn(spawn);
        verify(spawn).setCancelled(true);
    }
}
