/*
 * Holds the icon, title and two divider views of a track detail list item, plus the Device, IEvent
 * and EventSelectListener it is bound to.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public abstract class ItemTrackDetailFirstBinding extends ViewDataBinding {
  /**
   * All three start null and have no setters in this class. Being protected, they can be assigned
   * only by subclasses or by classes in this package.
   */
  protected Device mDevice;
  protected EventSelectListener mViewModel;
  protected IEvent mEvent;
  public final ImageView icon;
  public final TextView title;
  public final View topDivider;

  public final View bottomDivider;

  protected ItemTrackDetailFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
  }
}
