package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import ru.dranovik.tecapi.api.response.base.BaseResponse;

/**
 * Exactly three fixed user slots. A slot the server leaves out stays null.
 */
public class GetUserProfilesResponse extends BaseResponse {

	@SerializedName("user1_phone")
	private String user1Phone;

	@SerializedName("user1_profile")
	private String user1Profile;

	@SerializedName("user2_phone")
	private String user2Phone;

	@SerializedName("user2_profile")
	private String user2Profile;

	@SerializedName("user3_phone")
	private String user3Phone;

	@SerializedName("user3_profile")
	private String user3Profile;

	/**
	 * Номер телефона пользователя №1
	 *
	 * @return номер
	 */
	public String getUser1Phone() {
		return user1Phone;
	}

	/**
	 * Имя профиля для пользователя №1
	 * @return Имя профиля для пользователя №1
	 */
	public String getUser1Profile() {
		return user1Profile;
	}

	/**
	 * Номер телефона пользователя №2
	 *
	 * @return номер
	 */
	public String getUser2Phone() {
		return user2Phone;
	}

	/**
	 * Имя профиля для пользователя №2
	 *
	 * @return профиль
	 */
	public String getUser2Profile() {
		return user2Profile;
	}

	/**
	 * Номер телефона пользователя №3
	 *
	 * @return номер
	 */
	public String getUser3Phone() {
		return user3Phone;
	}

	/**
	 * Имя профиля для пользователя №3
	 *
	 * @return имя
	 */
	public String getUser3Profile() {
		return user3Profile;
	}

}
