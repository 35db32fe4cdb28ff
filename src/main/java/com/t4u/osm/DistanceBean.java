/*
 * Holds one route result: distance in metres and kilometres, travel time in minutes, and the same
 * time as hh:mm:ss text. The bean does not convert between these values, so the caller must fill
 * all four setters.
 */
package com.t4u.osm;

public class DistanceBean {
	private double distanceinMtrs;
	private double distanceinKms;
	/**
	 * Whole minutes. DistanceJar truncates, so a route of 150000 ms is stored as 2.
	 */
	private long timeinMins;
	private String timeinhhmmss;

	public double getDistanceinMtrs() {
		return distanceinMtrs;
	}

	public void setDistanceinMtrs(double distanceinMtrs) {
		this.distanceinMtrs = distanceinMtrs;
	}

	public double getDistanceinKms() {
		return distanceinKms;
	}

	public void setDistanceinKms(double distanceinKms) {
		this.distanceinKms = distanceinKms;
	}

	public long getTimeinMins() {
		return timeinMins;
	}

	public void setTimeinMins(long timeinMins) {
		this.timeinMins = timeinMins;
	}

	public String getTimeinhhmmss() {
		return timeinhhmmss;
	}

	public void setTimeinhhmmss(String timeinhhmmss) {
		this.timeinhhmmss = timeinhhmmss;
	}
}
