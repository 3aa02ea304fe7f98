package nav.core;

public class Router<T extends Screen> {

	private T screen;
	
	private Router(T screen) {
		this.screen = screen;
	}

	/**
	 * Default router for AppRouter; other Screen types go through of().
	 */
	public static Router<AppRouter> newRouter() {
		return of(new AppRouter());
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
