/*
 * Tests DistanceJar routing against a stub map. Before each test, the stub settings and map are
 * copied beside PROPERTIES_PATH and the static hopper is cleared, so no test inherits a loaded
 * graph. The tests check rounding and time consistency under a comma locale, that test.main prints
 * "Loading File" once, and that a broken settings file yields null until restored.
 */
package com.t4u.osm;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs from target/ (surefire's working directory) with the stub settings and map copied to the
 * folder of PROPERTIES_PATH, starting each test without a loaded graph.
 */
public class DistanceJarTest {
	private final File settings = new File(DistanceJar.PROPERTIES_PATH);

	@Before
	public void copyStubs() throws Exception {
		settings.getParentFile().mkdirs();
		for (String name : new String[] { "application.properties", "oman.osm" })
			Files.copy(new File("../stubs", name).toPath(), new File(settings.getParentFile(), name).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		// Without this reset, a graph loaded by an earlier test would hide the loading and failure
		// paths.
		DistanceJar.hopper = null;
	}

	@Test
	public void getDistanceRoutesOnTheMap() {
		// A comma as the default decimal separator must not break the rounding.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			routesOnTheMap(new DistanceJar());
		} finally {
			Locale.setDefault(locale);
		}
	}

	private void routesOnTheMap(DistanceJar jar) {
		for (double[] to : new double[][] { { 23.6724, 57.9298 }, { 23.5725, 58.3690 } }) {
			DistanceBean db = jar.getDistance(23.671549, 57.930907, to[0], to[1]);
			assertNotNull(db);
			double m = db.getDistanceinMtrs();
			assertTrue(m > 0);
			// Metres must already carry one decimal: 1234.5 gives round(12345)/10.0 = 1234.5
			// again.
			assertEquals(Math.round(m * 10) / 10.0, m, 0);
			// Kilometres follow from metres: 1234.5/100 rounds to 12, giving 1.2.
			assertEquals(Math.round(m / 100) / 10.0, db.getDistanceinKms(), 0.05);
			String[] hms = db.getTimeinhhmmss().split(":");
			// Whole minutes equal hours*60 plus minutes from hh:mm:ss, with seconds ignored.
			assertEquals(Long.parseLong(hms[0]) * 60 + Long.parseLong(hms[1]), db.getTimeinMins());
		}
		DistanceBean self = jar.getDistance(23.671549, 57.930907, 23.671549, 57.930907);
		assertEquals(0.0, self.getDistanceinMtrs(), 0);
		assertEquals(0.0, self.getDistanceinKms(), 0);
		assertEquals("00:00:00", self.getTimeinhhmmss());
		// The point 0,0 lies off the stub map, so no route is expected.
		assertNull(jar.getDistance(23.671549, 57.930907, 0.0, 0.0));
	}

	@Test
	public void programLoadsTheGraphOnceOverFiveRounds() {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The limit -1 keeps trailing empty pieces, so pieces minus one counts every occurrence.
		assertEquals(1, captured.toString().split("Loading File", -1).length - 1);
	}

	@Test
	public void failedLoadGivesNullAndLoadsAgain() throws Exception {
		DistanceJar jar = new DistanceJar();
		assertTrue(settings.delete());
		assertNull(jar.getDistance(23.671549, 57.930907, 23.6724, 57.9298));
		Files.write(settings.toPath(), "osmfile=missing.osm\nosmfolder=missing/\n".getBytes());
		assertNull(jar.getDistance(23.671549, 57.930907, 23.6724, 57.9298));
		// The failed load leaves hopper null, so the next call loads again.
		assertNull(DistanceJar.hopper);
		copyStubs();
		assertNotNull(jar.getDistance(23.671549, 57.930907, 23.6724, 57.9298));
	}
}
