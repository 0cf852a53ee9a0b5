/*
 * Runs the plug-in end to end through the test Server. Each test builds a fresh Server, which
 * enables the main class named in plugin.yml. Each test then feeds it console lines that join
 * players, fire events and run commands, and checks the messages each sender kept and the boss
 * bar's players and title. The bar is read by reflection from the display's private field, and the
 * last test sets the stopwatch's private seconds the same way to check its formatting.
 */
package com.melrora.speedrunclock;

import static org.junit.jupiter.api.Assertions.*;

import com.melrora.speedrunclock.command.ClockDisplay;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpeedrunClockTest{
	private Server server;
	private SpeedrunClock plugin;

	// Each test starts a server that loads the plug-in through plugin.yml
	@BeforeEach
	void enable() throws Exception{
		// Creating the Server also sets Bukkit's static server, so Bukkit.getPlayer in the helpers
		// looks up players of this test's server.
		server = new Server();
		plugin = (SpeedrunClock) server.plugin;
		// Steve joins before every test, and theBarFollowsJoinMoveAndQuit expects him to see the
		// bar straight after joining.
		server.handle("join Steve");
	}

	private BossBar bar() throws Exception{
		// The bar is a private field of ClockDisplay, so renaming that field breaks every test
		// that uses this helper.
		Field bar = ClockDisplay.class.getDeclaredField("bar");
		bar.setAccessible(true);
		return (BossBar) bar.get(plugin.display);
	}

	private boolean seesClock(String name) throws Exception{
		// Player has no equals of its own, so this matches only the very Player object the server
		// holds under that name.
		return bar().getPlayers().contains(Bukkit.getPlayer(name));
	}

	private String last(CommandSender sender){
		// Throws if the sender has been sent nothing, since the index is then -1.
		return sender.messages.get(sender.messages.size() - 1);
	}

	@Test
	void startRestartsAFinishedClock() throws Exception{
		// Stopping first means start is tested on a finished clock; the announcement reaches the
		// console even though Steve sent the command.
		server.handle("stop");
		server.handle("as Steve start");
		assertEquals("Steve started the stopwatch.", last(server.console));
		assertFalse(plugin.clock.isFinished);
	}

	@Test
	void stopAnnouncesTheTimeThenRefuses() throws Exception{
		server.handle("stop");
		assertEquals("CONSOLE stopped the stopwatch. The time is " + plugin.clock, last(server.console));
		server.handle("stop");
		assertEquals("§cThe stopwatch is not running.", last(server.console));
	}

	@Test
	void pausePausesThenResumesWithTheHeldTime() throws Exception{
		// The sleep lets the clock advance before it is paused.
		Thread.sleep(100);
		server.handle("pause");
		assertEquals("CONSOLE paused the stopwatch.", last(server.console));
		// Parsing toString as a float works only while the time is under a minute; a time shown as
		// 01:05.50 would not parse.
		float held = Float.parseFloat(plugin.clock.toString());
		server.handle("pause");
		assertEquals("CONSOLE resumed the stopwatch.", last(server.console));
		assertTrue(Float.parseFloat(plugin.clock.toString()) >= held);
		server.handle("stop");
		held = Float.parseFloat(plugin.clock.toString());
		// Sleeping after the stop checks that a stopped clock keeps its time and that pause
		// neither resumes nor changes it.
		Thread.sleep(100);
		server.handle("pause");
		assertEquals("§cThe stopwatch is not running.", last(server.console));
		assertEquals(held, Float.parseFloat(plugin.clock.toString()));
	}

	@Test
	void seetimeTogglesOrSetsTheSendersClock() throws Exception{
		server.handle("as Steve seetime");
		assertEquals("No longer showing Steve the clock.", last(Bukkit.getPlayer("Steve")));
		assertFalse(seesClock("Steve"));
		server.handle("as Steve seetime");
		assertTrue(seesClock("Steve"));
		// An explicit true or false sets the state rather than toggling it.
		server.handle("as Steve seetime false");
		assertFalse(seesClock("Steve"));
		server.handle("as Steve seetime true");
		assertEquals("Now showing Steve the clock.", last(Bukkit.getPlayer("Steve")));
		assertTrue(seesClock("Steve"));
	}

	@Test
	void seetimeForAnotherPlayer() throws Exception{
		server.handle("seetime Steve");
		assertEquals("No longer showing Steve the clock.", last(server.console));
		// An argument other than true or false gets the usage from plugin.yml and leaves Steve
		// hidden.
		server.handle("seetime Steve maybe");
		assertEquals("/seetime [player] [true|false]", last(server.console));
		assertFalse(seesClock("Steve"));
		// With no player named, the console is refused, as it is when naming Bob, who never
		// joined.
		server.handle("seetime");
		assertEquals("/seetime [player] [true|false]", last(server.console));
		server.handle("seetime Bob true");
		assertEquals("/seetime [player] [true|false]", last(server.console));
	}

	@Test
	void theBarFollowsJoinMoveAndQuit() throws Exception{
		assertTrue(seesClock("Steve"));
		server.handle("pause");
		// After the pause the time is held, so the title set on a move can be compared with the
		// clock's text; §d and §l are Minecraft's light purple and bold codes.
		server.handle("move Steve");
		assertEquals("§d§l" + plugin.clock, bar().title);
		server.handle("quit Steve");
		assertTrue(bar().getPlayers().isEmpty());
	}

	@Test
	void advancementsTellTheTimeAndTheDragonStopsTheClockOnce() throws Exception{
		server.handle("join Alex");
		// A plain advancement tells the time without finishing the clock.
		server.handle("advancement Steve story/mine_stone");
		assertTrue(last(Bukkit.getPlayer("Steve")).startsWith("story/mine_stone Completion time: "));
		assertFalse(plugin.clock.isFinished);
		Thread.sleep(100);
		server.handle("advancement Steve end/kill_dragon");
		Thread.sleep(100);
		// Alex's kill_dragon comes 100 ms after Steve's, yet both players' last messages equal the
		// current clock text, so the second one reports no later time.
		server.handle("advancement Alex end/kill_dragon");
		assertEquals("end/kill_dragon Completion time: " + plugin.clock, last(Bukkit.getPlayer("Steve")));
		assertEquals(last(Bukkit.getPlayer("Steve")), last(Bukkit.getPlayer("Alex")));
		assertTrue(plugin.clock.isFinished);
	}

	@Test
	void disablingTakesTheBarFromEveryone() throws Exception{
		server.handle("join Alex");
		plugin.onDisable();
		assertTrue(bar().getPlayers().isEmpty());
	}

	@Test
	void stopwatchFormatsItsTime() throws Exception{
		Stopwatch clock = new Stopwatch();
		clock.isFinished = true;
		Field totalSeconds = Stopwatch.class.getDeclaredField("totalSeconds");
		totalSeconds.setAccessible(true);
		totalSeconds.set(clock, 5f);
		assertEquals("5.00", clock.toString());
		totalSeconds.set(clock, 65.5f);
		// With 65.5 seconds the minutes show, padded to two digits.
		assertEquals("01:05.50", clock.toString());
		totalSeconds.set(clock, 3665.25f);
		// 3665.25 seconds is 1 hour, 1 minute and 5.25 seconds; once hours show, minutes are no
		// longer padded.
		assertEquals("1:1:05.25", clock.toString());
	}
}
