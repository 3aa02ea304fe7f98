/*
 * Wires a data-binding change notification into a CollapsedHeaderView: an optional caller listener
 * and an InverseBindingListener are merged into one OnCollapseListener and installed on the view,
 * so two-way binding hears each collapsed-state change.
 */
package ru.dranovik.prizrak.views;

import androidx.databinding.InverseBindingListener;

public class CollapsedHeaderBinder {
    public static void bindHeaderListener(final CollapsedHeaderView collapsedHeaderView,
                                          final CollapsedHeaderView.OnCollapseListener oldListener,
                                          final InverseBindingListener newListener) {
        CollapsedHeaderView.OnCollapseListener listener = oldListener;
        if(newListener != null) {
            final CollapsedHeaderView.OnCollapseListener oldListener2 = listener;
            listener = new CollapsedHeaderView.OnCollapseListener() {
                @Override
                public void onCollapsedChanged(boolean collapsed) {
                    if(oldListener2 != null)
                        oldListener2.onCollapsedChanged(collapsed);
                    newListener.onChange();
                }
            };
        }
        // With both listeners null nothing is set, so the view keeps whatever listener it already
        // had.
        if(listener != null)
            collapsedHeaderView.setListener(listener);
    }
}
