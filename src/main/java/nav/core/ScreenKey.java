/*
 * Identifies a screen by a string key, which defaults to the subclass's canonical name.
 */
package nav.core;

public abstract class ScreenKey {
	
	protected String key = getClass().getCanonicalName();
	
	public String getKey() {
		return key;
	}
	
}
