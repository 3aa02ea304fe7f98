/*
 * Response whose tracks key is read into a list of Track objects; getTracks returns null when the
 * key is absent.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Track;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetTracksResponse extends BaseResponse {

	@SerializedName("tracks")
	private List<Track> tracks = null;

	public List<Track> getTracks() {
		return tracks;
	}

}
