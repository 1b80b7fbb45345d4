// Bukkit API stand-in.
package org.bukkit.event.weather;

public class WeatherChangeEvent extends org.bukkit.event.Event {}
