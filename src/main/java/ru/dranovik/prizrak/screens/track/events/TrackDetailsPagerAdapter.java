package ru.dranovik.prizrak.screens.track.events;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import ru.dranovik.prizrak.screens.map.fragment.TrackDetailsFragment;

/**
 * One TrackDetailsFragment page for each track id, in the order given.
 */
public class TrackDetailsPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Long> trackIds;

    public TrackDetailsPagerAdapter(FragmentManager fragmentManager, List<Long> trackIds) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.trackIds = trackIds;
    }

    @Override
    public Fragment getItem(int position) {
        return TrackDetailsFragment.newInstance(trackIds.get(position));
    }

    @Override
    public int getCount() {
        return trackIds.size();
    }

    /**
     * The page of the track, -1 when it has none.
     */
    public int getPositionOf(Long trackId) {
        return trackIds.indexOf(trackId);
    }
}
