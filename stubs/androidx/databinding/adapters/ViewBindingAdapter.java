// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (databinding-adapters, which no
// registry serves): a view's click listener and whether it takes clicks.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
