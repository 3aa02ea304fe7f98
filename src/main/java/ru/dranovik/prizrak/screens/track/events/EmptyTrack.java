package ru.dranovik.prizrak.screens.track.events;

/**
 * The item of the empty row of a track list (item_track_empty).
 */
public class EmptyTrack {
}
