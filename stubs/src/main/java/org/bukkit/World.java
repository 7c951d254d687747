// Stand-in for the Bukkit API: a world, of which only the time of day is kept.
package org.bukkit;

public class World {
	private long time;

	public long getTime() {
		return time;
	}

	/** Keeps the time of day, 0 to 23999: 24000 is 6:00 AM of the next day, i.e. 0. */
	public void setTime(long time) {
		this.time = time % 24000;
	}
}
