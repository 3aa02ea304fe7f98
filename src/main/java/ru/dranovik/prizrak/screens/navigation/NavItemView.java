/*
 * Inflates a screen made of a toolbar and a vertical list of settings items, and passes clicks
 * from both to one Listener. The constructor fixes the toolbar mode. In settings mode a second
 * icon is shown and wired to the toolbar callback. Otherwise the first icon becomes a back button
 * that reports to the same callback. setItems installs an adapter that reports row clicks back to
 * this object, which relays non-null items to the listener. The listener is read at click time, so
 * setListener may be called before or after setItems.
 */
package ru.dranovik.prizrak.screens.navigation;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.prizrak.screens.settingsnav.SettingsNavAdapter;

public class NavItemView implements SettingsNavAdapter.ItemClickListener {
    private View root;
    private RecyclerView recyclerView;
    private Listener listener;
    private TextView titleView;
    private ImageView iconView;

    public NavItemView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this(layoutInflater, viewGroup, false);
    }

    public NavItemView(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean isSetting) {
        root = layoutInflater.inflate(R.layout.view_nav_to_fragment, viewGroup, false);
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));


        // no divider after the last item
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(root.getContext(), LinearLayoutManager.VERTICAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // position can be RecyclerView.NO_POSITION (-1) for a view being removed; that
                // never equals itemCount - 1 unless the list is empty, so such views keep the
                // offset.
                int position = parent.getChildAdapterPosition(view);
                int itemCount = state.getItemCount();
                // With 5 items, position 4 returns here and leaves outRect untouched, so the last
                // row gets no divider space.
                if (position == itemCount - 1) {
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
            }
        };
        // getView() returns root, which works only because root was assigned above; moving this
        // before the inflate would throw.
        dividerItemDecoration.setDrawable(getView().getContext().getResources().getDrawable(R.drawable.slim_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        titleView = root.findViewById(R.id.toolbarTitle);
        iconView = root.findViewById(R.id.toolbarIcon);
        ImageView iconView2 = root.findViewById(R.id.toolbarIcon2);
        // Each icon's frame holds its word: the second shows only with its icon, and the first icon is a
        // button, with the word "Back", only when it goes back.
        ((View) iconView2.getParent()).setVisibility(isSetting ? View.VISIBLE : View.GONE);
        if (isSetting) {
            iconView.setImageResource(R.drawable.ic_settings);
            root.findViewById(R.id.toolbarIconWord).setVisibility(View.GONE);
            // In settings mode only the second icon gets a click handler; the first icon shows the
            // settings image but does nothing when tapped.
            iconView2.setOnClickListener((View view) -> onSettingsClick(view));
        } else {
            iconView.setImageResource(R.drawable.back);
            iconView.setOnClickListener((View view) -> onBackClick(view));
        }

    }

    private void onSettingsClick(View view) {
        if (listener != null) {
            listener.onToolbarClick();
        }
    }

    private void onBackClick(View view) {
        if (listener != null) {
            listener.onToolbarClick();
        }
    }


    /**
     * Each call builds a fresh adapter and replaces the previous one, passing this so row clicks
     * arrive in onItemClick below.
     */
    public void setItems(List<SettingsItem> item) {
        recyclerView.setAdapter(new SettingsNavAdapter(item, this));
    }

    public View getView() {
        return root;
    }

    @Override
    public void onItemClick(SettingsItem settingsItem) {
        // Clicks with a null item, or made before a listener is set, are dropped silently.
        if (listener != null && settingsItem != null) {
            listener.onItemClick(settingsItem);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Replaces only the image; the click handler chosen in the constructor stays attached.
     */
    public void setIconResource(int resId) {
        iconView.setImageResource(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }


    public interface Listener {
        void onItemClick(SettingsItem settingsItem);

        void onToolbarClick();
    }

}
