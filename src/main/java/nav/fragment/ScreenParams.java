/*
 * Final class with no members, used as the type of a screen's params.
 */
package nav.fragment;

public final class ScreenParams {
}
