package com.t4u.osm;

import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.GraphHopper;
import com.graphhopper.PathWrapper;
import com.graphhopper.reader.osm.GraphHopperOSM;
import com.graphhopper.routing.util.EncodingManager;

import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * Routes car trips over an OSM extract with GraphHopper; the static graph is shared by every
 * instance.
 */
public class DistanceJar {
	public static GraphHopper hopper = null;
	public static final String PROPERTIES_PATH = "C://cluster//shareddir//application.properties";

	/**
	 * The osmfolder value is both the graph cache location and the prefix of the OSM file path, so
	 * it must end with a separator.
	 */
	public void loadPBFFile() {
		FileInputStream fin = null;
		try {
			fin = new FileInputStream(PROPERTIES_PATH);
			Properties properties = new Properties();
			properties.load(fin);
			fin.close();

			String osmFile = properties.getProperty("osmfile");
			String path = properties.getProperty("osmfolder");
			System.out.println("Loading File");
			hopper = new GraphHopperOSM().forServer();
			/*
			 * To preprocess the graph (which is stored in the graph-cache
			 * folder), we need the road network from the configured OSM file:
			 */
			hopper.setDataReaderFile(path + osmFile);

			hopper.setGraphHopperLocation(path);

			/* We need some encoders i.e. for cars */
			hopper.setEncodingManager(new EncodingManager("car"));

			/*
			 * This will preprocess the graph or directly returns if already
			 * preprocessed
			 */
			hopper.importOrLoad();
		} catch (Exception e) {
			e.printStackTrace();
			// A failed import leaves no graph, so the next call loads again.
			hopper = null;
		}
	}

	public DistanceBean getDistance(double latFrom, double lonFrom, double latTo, double lonTo) {
		// Loads on first use; later calls reuse the static graph.
		if (hopper == null)
			loadPBFFile();
		// Callers get null when the graph could not be loaded.
		if (hopper == null)
			return null;
		GHRequest req = new GHRequest(latFrom, lonFrom, latTo, lonTo).setWeighting("fastest").setVehicle("car")
				.setLocale(Locale.US);
		GHResponse rsp = hopper.route(req);

		// first check for errors
		if (rsp.hasErrors()) {
			// Callers get null when the response has errors.
			return null;
		}

		// use the best path, see the GHResponse class for more possibilities.
		PathWrapper path = rsp.getBest();

		double distance = path.getDistance();
		long timeInMs = path.getTime();
		// Integer division truncates: 150000 ms gives 2 minutes.
		long timeinmins = ((timeInMs / 1000) / 60);

		double distanceinkms = distance * 0.001;

		// 7384000 ms formats as 02:03:04.
		int hrs = (int) TimeUnit.MILLISECONDS.toHours(timeInMs);
		int min = (int) TimeUnit.MILLISECONDS.toMinutes(timeInMs) % 60;
		int sec = (int) TimeUnit.MILLISECONDS.toSeconds(timeInMs) % 60;
		String hhmmss = String.format("%02d:%02d:%02d", hrs, min, sec);
		// round distances to one decimal place
		DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
		// Rounds to one decimal: 1234.56 m becomes 1234.6, and 1.23456 km becomes 1.2. Zero stays
		// unrounded.
		if (distance != 0) {
			distance = Double.parseDouble(df.format(distance));
			distanceinkms = Double.parseDouble(df.format(distanceinkms));
			df.format(distance);
		}
		DistanceBean db = new DistanceBean();
		db.setDistanceinMtrs(distance);
		db.setDistanceinKms(distanceinkms);
		db.setTimeinMins(timeinmins);
		db.setTimeinhhmmss(hhmmss);
		return db;
	}

}
