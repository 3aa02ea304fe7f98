package ru.dranovik.prizrak.core;

public final class LockStateFactory implements m.a<LockState>
{
	/**
	 * Builds a new LockState on every call, so the unlocked flag is never shared between
	 * instances.
	 */
	@Override
	public LockState a( m.f_2 dependencies )
	{
		final AppPreferences lockStorage = d( dependencies ).a( AppPreferences.class );
		return new LockState( lockStorage );
	}


	@Override
	public boolean b()
	{
		return false;
	}


	@Override
	public boolean c()
	{
		return false;
	}


	@Override
	public m.f_2 d( m.f_2 dependencies )
	{
		return dependencies;
	}


}
