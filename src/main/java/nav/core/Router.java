package nav.core;

public class Router<T extends Screen> {

	private T screen;
	
	private Router(T screen) {
		this.screen = screen;
	}

	/**
	 * Default router for Commands2; other Screen types go through of().
	 */
	public static Router<Commands2> newRouter() {
		return of(new Commands2());
	}

	public static <T extends Screen> Router<T> of(T screen) {
		return new Router<>(screen);
	}
	
	public Navigator getNavigator() {
		return screen.navigator();
	}
	
	public T getScreen() {
		return screen;
	}

}
