/*
 * Row holder that keeps the data binding of its item view and dims the row while a drag or swipe
 * holds it. create inflates the layout whose id arrives as viewType, which BindingAdapter supplies
 * from getItemLayout.
 */
package ru.dranovik.prizrak.screens.swipe.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.screens.swipe.adapter.touch.ItemTouchViewHolder;

public class BindingViewHolder<T extends ViewDataBinding>
        extends RecyclerView.ViewHolder
        implements ItemTouchViewHolder {

    public final T binding;

    public BindingViewHolder(T binding) {
        // The holder's item view is the binding's root view.
        super(binding.getRoot());

        this.binding = binding;
    }

    public static <T extends ViewDataBinding> BindingViewHolder<T> create(ViewGroup parent, int viewType) {
        // The view is inflated but not attached to parent, since RecyclerView adds the child
        // itself.
        final T binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);

        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onItemSelected() {
        // SwipeDragCallback.clearView sets alpha back to 1.0 through onItemClear.
        binding.getRoot().setAlpha(0.7f);
    }

    @Override
    public void onItemClear() {
        // Restores the full opacity that onItemSelected lowered to 0.7.
        binding.getRoot().setAlpha(1.0f);
    }
}
