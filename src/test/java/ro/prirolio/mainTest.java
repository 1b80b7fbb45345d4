/*
 * Drives the FFA plugin through the stub server, one player per test. Each test feeds that player
 * events, commands and tick counts, then checks the string play returns: one mark per event ('-'
 * passed, 'x' cancelled), then the player's armour, items and level. reload rewrites config.yml
 * and sends ffareload, which lets a test change settings partway through.
 */
package ro.prirolio;

import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.junit.*;

// Each test loads the plugin into a new server, from a fresh plugins/FFA/.
public class mainTest {
    static final String KIT = "[IRON_HELMET x1, IRON_CHESTPLATE x1, IRON_LEGGINGS x1, IRON_BOOTS x1] "
            + "[IRON_SWORD x1, BOW x1, FISHING_ROD x1, GOLDEN_APPLE x6, ARROW x16], level 0";
    static final String EMPTY = "[null, null, null, null] [], level 0";
    final File config = new File("plugins/FFA/config.yml");
    final Bukkit server = new Bukkit();
    final Player player = new Player("Steve");
    final PlayerJoinEvent join = new PlayerJoinEvent(player);

    @Before
    public void enable() throws Exception {
        // Deleted because saveDefaultConfig keeps an existing file, so an earlier test's edits
        // would otherwise survive.
        config.delete();
        server.load(new File("target/classes"));
    }

    String play(Object... steps) {
        return server.play(player, steps);
    }

    void reload(String yaml) throws Exception {
        Files.write(config.toPath(), yaml.getBytes());
        // Made operator, since this Player grants permissions only to operators; it stays operator
        // afterwards.
        player.setOp(true);
        play("ffareload");
    }

    @Test
    public void enableSavesTheConfig() {
        assertTrue(config.exists());
    }

    @Test
    public void timeGoesBackToZeroAtOnceAndEvery10000Ticks() {
        World world = server.getWorlds().get(0);
        world.setTime(5000);
        // Tasks run before the clock moves. So 5000 ending at 10000 means a reset to 0 on the
        // first tick, and the 10001st tick resets again, leaving 1.
        server.tick(10000);
        assertEquals(10000, world.getTime());
        server.tick(1);
        assertEquals(1, world.getTime());
    }

    @Test
    public void joinClearsRunsTheJoinCommandAndGivesTheKit() {
        // Two joins give one kit, so join clears first.
        assertEquals("-- " + KIT, play(join, join));
        assertEquals("\u00a76[PRO FFA 1.0]", player.getMessages().get(0));
    }

    @Test
    public void deathClearsAndRespawnGivesTheDeathMessageAndKit() {
        assertEquals("-- " + EMPTY, play(join, new PlayerDeathEvent(player)));
        assertEquals("- " + KIT, play(new PlayerRespawnEvent(player)));
        assertEquals("\u00a76[FFA] \u00a7r\u00a7cYou died! Here is a new kit.", player.getMessages().get(3));
    }

    @Test
    public void quitClearsTheInventoryAndLevel() {
        player.setLevel(7);
        // Quit also resets the level: 7 becomes 0.
        assertEquals("-- " + EMPTY, play(join, new PlayerQuitEvent(player)));
    }

    @Test
    public void switchesCancelWhileTrueAndFallDamageOnlyOfPlayers() throws Exception {
        for (String cancelled : new String[] {"xxxx-- ", "------ "}) {
            // Events are made anew on each pass, since the cancelled flag stays on an event. Fall
            // damage is cancelled for the player only; attack damage is not.
            assertEquals(cancelled + EMPTY, play(new PlayerDropItemEvent(player), new FoodLevelChangeEvent(),
                    new WeatherChangeEvent(), new EntityDamageEvent(player, FALL),
                    new EntityDamageEvent("an arrow", FALL), new EntityDamageEvent(player, ENTITY_ATTACK)));
            reload(new String(Files.readAllBytes(config.toPath())).replace("true", "false"));
        }
    }

    @Test
    public void ffaAnswersAllAndTheOthersOnlyAdmins() throws Exception {
        play("ffa", "ffaupdate", "ffareload");
        assertEquals("\u00a76[PRO FFA 1.0]", player.getMessages().get(0));
        assertEquals(3, player.getMessages().size());
        // Other keys keep the bundled values. The reload reply, message 3, already uses the new
        // prefix.
        reload("FFA Prefix: X");
        play("ffaupdate");
        assertTrue(player.getMessages().get(3).startsWith("X"));
        assertEquals(5, player.getMessages().size());
    }

    @Test
    public void anUnknownMaterialGivesNoKitAndTheServerGoesOn() throws Exception {
        reload("helmet: NO_SUCH_HELMET");
        // No kit at all, yet drops are still cancelled.
        assertEquals("-x " + EMPTY, play(join, new PlayerDropItemEvent(player)));
    }
}
