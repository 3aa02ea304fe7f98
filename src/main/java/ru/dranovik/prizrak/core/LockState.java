/*
 * Decides whether PIN entry is allowed from the failed attempt count and the last failure time
 * kept in AppPreferences, and also holds a separate in-memory unlocked flag. checkPassword updates
 * the count, remainingLockMillis turns it into a wait that grows with each failure past four, and
 * getLockMessage renders that wait as text. The minute count in that text takes a plural form
 * chosen by its last digits.
 */
package ru.dranovik.prizrak.core;

import java.text.ChoiceFormat;

import timber.log.Timber;

import app.core.MainApp;

import ru.dranovik.black.R;

public class LockState
{

	/**
	 * Set only through setUnlocked; it is not derived from the stored failure data and is not
	 * saved there.
	 */
	private boolean unlocked;

	private AppPreferences lockStorage;

	public LockState(AppPreferences lockStorage) {
		this.lockStorage = lockStorage;
	}

	public boolean isLocked() {
		long remainingLockMillis = remainingLockMillis();
		boolean isLocked = remainingLockMillis > 0;
		return isLocked;
	}

	public boolean isUnlocked() {
		return unlocked;
	}

	public boolean isPinProtected() {
		// PIN protection requires both the stored flag and a non-empty stored PIN.
		boolean isPinProtected = lockStorage.isPass() && !lockStorage.getPassword().isEmpty();
		return isPinProtected;
	}

	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}

	public long getLockTimeoutMinutes() {
		long remainingLockMillis = remainingLockMillis();
		// Rounds to the nearest minute: 90,000 ms gives 1.5 and then 2, while anything under
		// 30,000 ms gives 0.
		float room = Float.valueOf(remainingLockMillis).floatValue() / Float.valueOf(60 * 1000).floatValue();
		return Math.round(room);
	}

	/*
		Returns how many milliseconds user should wait
		before they can try entering pin again
	*/
	private long remainingLockMillis() {
		int passFailsCount = lockStorage.getPasswordFails();
		long passFailsTime = lockStorage.getPasswordFailsLastTime();
		long failTimeOut;
		Timber.d("passFailsCount=%d", passFailsCount);
		Timber.d("passFailsTime=%d", passFailsTime);
		// Fewer than five failures never lock. From five to nine failures each extra one lengthens
		// the wait, and ten or more stay at four hours.
		if (passFailsCount < 5) { // Не блокировать экран
			return 0;
		}
		else if (passFailsCount == 5) { // 5 минут
			failTimeOut = 5*60000;
		}
		else if (passFailsCount == 6) { // 15 минут
			failTimeOut = 15*60000;
		}
		else if (passFailsCount == 7) { // 30 минут
			failTimeOut = 30*60000;
		}
		else if (passFailsCount == 8) { // 1 час
			failTimeOut = 60*60000;
		}
		else if (passFailsCount == 9) { // 2 часа
			failTimeOut = 2*60*60000;
		}
		else if (passFailsCount >= 10) { // 4 часа
			failTimeOut = 4*60*60000;
		}
		else {
			failTimeOut = 0;
		}

		Timber.d("failTimeOut=%d", failTimeOut);

		// The value turns negative once the wait is over. Example: six failures with the last one
		// three minutes ago gives 900,000 minus 180,000, so 720,000 ms, which is 12 minutes.
		long elapsedTimeMillis = (passFailsTime + failTimeOut) - System.currentTimeMillis();
		Timber.d("elapsedTimeMillis=%d", elapsedTimeMillis);

		return elapsedTimeMillis;
	}

	private String formatMinutes(long minutes) {
		Integer pluralFormIndex = pluralFormIndex(minutes);
		// The pattern is chosen by the plural form index and not by the minute count, so it needs
		// choices at 0, 1, 2 and 5.
		ChoiceFormat formatMinutes = new ChoiceFormat(MainApp.getAppString(R.string.minutes_format));
		String minutesText = formatMinutes.format((long) pluralFormIndex);
		return minutesText;
	}

	private Integer pluralFormIndex(Long smth) {
		// returns index of plural form
		// 0 - шаблон для нуля
		// 1 - шаблон для значений, заканчивающихся на 1
		// 2 - шаблон для значений, заканчивающихся на 2,3,4
		// 5 - шаблон для остальных значений

		if (smth == 0) {
			return 0;
		}

		// The teens 11 to 19 take form 5 before the last digit is looked at; for example 12 gives
		// 5, 22 gives 2 and 21 gives 1.
		Long mod100 = Math.abs(smth) % 100;
		Long mod10 = mod100 % 10;

		if (mod100 > 10 && mod100 < 20) {
			return 5;
		} else if (mod10 > 1 && mod10 < 5) {
			return 2;
		} else if (mod10 == 1 ) {
			return 1;
		} else {
			return 5;
		}
	}

	private String formatRemainingTime(long lockTimeout) {
		String lessMinutesText = MainApp.getAppString(R.string.less_minutes_text);
		// Below one minute, including a wait rounded to 0, the fixed less-than text is used with
		// no number.
		String formattedTime = lockTimeout >= 1 ? lockTimeout + " " + formatMinutes(lockTimeout) : lessMinutesText;
		return formattedTime;
	}

	public boolean checkPassword(String password) {
		String userPin = lockStorage.getPassword();
		// Null or empty input, or no stored PIN, returns false without counting a failure.
		if (password == null
				|| password.isEmpty()
				|| userPin.isEmpty()) {
			return false;
		}

		// A match resets the failure counter, which also clears any lock. A mismatch adds one
		// failure and can start or lengthen a lock.
		if (userPin.equals(password)) {
			lockStorage.resetPasswordFails();
			return true;
		} else {
			lockStorage.incrementPasswordFails();
			return false;
		}
	}

	public String getLockMessage() {
		long lockTimeout = getLockTimeoutMinutes();
		Timber.d("lockTimeout=%d", lockTimeout);
		int minutes = Long.valueOf(lockTimeout).intValue();
		Timber.d("minutes=%d", minutes);
		String timeText = formatRemainingTime(minutes);
		String message = MainApp.getAppString(R.string.entered_wrong_pass_must_wait) + " " + timeText;
		return message;
	}


}
