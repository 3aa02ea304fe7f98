package ru.dranovik.prizrak.screens.panel;

import androidx.viewpager.widget.ViewPager;

/**
 * Supplies empty onPageScrolled and onPageScrollStateChanged, so subclasses implement only the remaining callbacks.
 */
public abstract class SimplePageChangeListener implements ViewPager.OnPageChangeListener {

	@Override
	public void onPageScrolled(int index, float f, int offset) {
	}

	@Override
	public void onPageScrollStateChanged(int index) {
	}
}
