/*
 * Tracks the panel mode as one of five state objects and turns expand, collapse, anchor and hide
 * requests into a state change plus one PanelCallbacks call. Each request is delegated to the
 * current state, which replaces the shared state field before firing the callback, so a callback
 * that queries isExpanded or the other checks already sees the new state. The callback follows the
 * target state rather than the request name: entering SettledState fires onExpand, ExpandedState
 * fires onAnchor, AnchoredState fires onCollapse and HiddenState fires onHide.
 */
package ru.dranovik.prizrak.screens.panel;

/**
 * Each state overrides only the requests it accepts. Any other request falls to the empty defaults
 * in State and is ignored, with no callback.
 */
public class PanelStateMachine {

	private State state;

	/**
	 * Not null-checked, so a null here fails on the first accepted request.
	 */
	private PanelCallbacks callbacks;
	
	public PanelStateMachine(PanelCallbacks callbacks) {
		// Starts in InitialState, which none of the is* queries report as true. InitialState
		// accepts expand, collapse and hide, but not anchor.
		this.state = new InitialState();
		this.callbacks = callbacks;
	}
	
	public boolean isExpanded() {
		return (state instanceof ExpandedState);
	}
	
	public boolean isSettled() {
		return (state instanceof SettledState);
	}
	
	public boolean isHidden() {
		return (state instanceof HiddenState);
	}

	public boolean isAnchored() {
		return (state instanceof AnchoredState);
	}
	
	public void expand() {
		state.expand();
	}
	
	public void collapse() {
		state.collapse();
	}
	
	public void anchor() {
		state.anchor();
	}
	
	public void hide() {
		state.hide();
	}
		
	/**
	 * HiddenState is reached only by anchor from AnchoredState, and it leaves only through
	 * collapse or hide.
	 */
	private class HiddenState extends State {
		@Override
		void collapse() {
			state = new SettledState();
			callbacks.onExpand();
		}
		@Override
		void hide() {
			state = new AnchoredState();
			callbacks.onCollapse();
		}
	}

	private class ExpandedState extends State {
		@Override
		void collapse() {
			state = new SettledState();
			callbacks.onExpand();
		}
		@Override
		void hide() {
			state = new AnchoredState();
			callbacks.onCollapse();
		}
	}

	private class AnchoredState extends State {
		@Override
		void expand() {
			state = new ExpandedState();
			callbacks.onAnchor();
		}
		@Override
		void collapse() {
			state = new SettledState();
			callbacks.onExpand();
		}
		@Override
		void anchor() {
			state = new HiddenState();
			callbacks.onHide();
		}
	}
	
	/**
	 * SettledState ignores collapse and anchor, so repeated collapses fire onExpand only once.
	 */
	private class SettledState extends State {
		@Override
		void expand() {
			state = new ExpandedState();
			callbacks.onAnchor();
		}
		@Override
		void hide() {
			state = new AnchoredState();
			callbacks.onCollapse();
		}
	}
	
	private class InitialState extends State {
		@Override
		void expand() {
			state = new ExpandedState();
			callbacks.onAnchor();
		}
		@Override
		void collapse() {
			state = new SettledState();
			callbacks.onExpand();
		}
		@Override
		void hide() {
			state = new AnchoredState();
			callbacks.onCollapse();
		}
	}

	private abstract class State {
		void expand() { }
		void collapse() { }
		void anchor() { }
		void hide() { }
	}
	
	public interface PanelCallbacks {
		
		void onExpand();
		
		void onCollapse();
		
		void onAnchor();
		
		void onHide();

	}
	
}
