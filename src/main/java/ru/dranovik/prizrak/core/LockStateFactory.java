/*
 * Toothpick factory that builds a LockState from the AppPreferences in the requesting scope. Both
 * annotation checks return false, so instances are not cached, and each injection gets its own
 * LockState with its own unlocked flag.
 */
package ru.dranovik.prizrak.core;

import toothpick.Scope;
import toothpick.Factory;
public final class LockStateFactory implements Factory<LockState>
{
	@Override
	public LockState createInstance( Scope dependencies )
	{
		final AppPreferences lockStorage = getTargetScope( dependencies ).getInstance( AppPreferences.class );
		return new LockState( lockStorage );
	}


	@Override
	public boolean hasScopeAnnotation()
	{
		return false;
	}


	@Override
	public boolean hasProvidesSingletonInScopeAnnotation()
	{
		return false;
	}


	@Override
	public Scope getTargetScope( Scope dependencies )
	{
		return dependencies;
	}


}
