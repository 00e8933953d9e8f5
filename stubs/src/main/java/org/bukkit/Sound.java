package org.bukkit;

/** Stand-in for Bukkit's Sound: the sounds the plug-in plays. */
public enum Sound {
	NOTE_PLING, STEP_STONE
}
