/*
 * Abstract ViewDataBinding base that adds only a protected WidgetListener and WidgetItem for
 * subclasses to set and bind; the constructor just forwards component, root view and
 * observed-field count.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetItem;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetListener;

public abstract class BaseFragmentBinding extends ViewDataBinding {

	protected WidgetListener presenterModel;
	protected WidgetItem viewModel;

	protected BaseFragmentBinding(Object component, View view, int imageFieldCount) {
		super(component, view, imageFieldCount);
	}
}
