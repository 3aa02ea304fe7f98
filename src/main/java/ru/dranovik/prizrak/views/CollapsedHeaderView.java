/*
 * A clickable header that switches between collapsed and expanded, showing a down or up arrow and
 * an optional count suffix, smaller and in a secondary colour, after the header text. XML
 * attributes set the initial text, count and collapsed flag. onFinishInflate finds the text view
 * and draws it for the first time. Every setter redraws through updateViews, and setCollapsed also
 * notifies the OnCollapseListener. The static apply methods take the view as their first argument,
 * in the shape data-binding adapters use.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.dranovik.black.R;

public class CollapsedHeaderView extends FrameLayout {
    public interface OnCollapseListener {
        void onCollapsedChanged(boolean isCollapsed);
    }

    private String headerText;
    private String countText;
    private TextView headerTextView;
    private boolean collapsed;
    private int countColor;
    /**
     * Size of the count relative to the header text; 0.8 draws it at 80 percent.
     */
    private float countTextProportion = .8f;

    private OnCollapseListener listener;

    public CollapsedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if(attrs != null) {
            // Indices 0 to 2 below must follow the order of R.styleable.CollapsedHeaderView.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CollapsedHeaderView,
                    0, 0);
            try {
                headerText = a.getString(2);
                countText = a.getString(1);
                // With attributes present, collapsed defaults to true. Without attributes it keeps
                // the field default, false.
                collapsed = a.getBoolean(0, true);
            } finally {
                a.recycle();
            }
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_collapsed_header, this);
    }

    private void onHeaderClick(View view) {
        setCollapsed(!getCollapsed());
    }

    public static void applyCollapsed(CollapsedHeaderView view, boolean isCollapsed) {
        view.setCollapsed(isCollapsed);
    }

    public static void applyCountTextProportion(CollapsedHeaderView view, float proportion) {
        view.setCountTextProportion(proportion);
    }

    /**
     * Example: "Cars", 3 and 5 give the header "Cars" followed by " [3/5]", which is styled as the
     * count.
     */
    public static void applyHeaderAndCount(CollapsedHeaderView view, String headerText, int count, int total) {
        view.setHeaderText(headerText);
        view.setCountText(" [" + count + "/" + total + "]");
    }

    /**
     * Uses headerTextView, so drawing depends on onFinishInflate having set it.
     */
    private void updateViews() {

        if(collapsed) {
            headerTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collap_down, 0);
        } else {
            headerTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collap_up, 0);
        }

        // With a non-empty count, header and styled count are joined into one CharSequence. If
        // headerText is null in that case, the text view keeps its previous text.
        if(null!=countText && !countText.isEmpty()) {
            SpannableString count = new SpannableString(countText);
            count.setSpan(new ForegroundColorSpan(countColor), 0, count.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            count.setSpan(new RelativeSizeSpan(countTextProportion), 0, count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if(null!=headerText)
                headerTextView.setText(TextUtils.concat(headerText, count));
        } else {
            headerTextView.setText(headerText);
        }
    }

    public boolean getCollapsed() {
        return collapsed;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerTextView = findViewById(R.id.headerText);
        headerTextView.setOnClickListener(this::onHeaderClick);
        // The colour is read before the first updateViews so that the count span uses it.
        countColor = getContext().getResources().getColor(R.color.colorSecondaryText2);
        updateViews();
    }

    /**
     * Notifies the listener on every call, including header clicks, even when the value is
     * unchanged.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        updateViews();
        if(null!=listener) {
            listener.onCollapsedChanged(collapsed);
        }
    }

    public void setCountText(String countText) {
        this.countText = countText;
        updateViews();
    }

    public void setCountTextProportion(float countTextProportion) {
        this.countTextProportion = countTextProportion;
        updateViews();
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        updateViews();
    }

    public void setListener(OnCollapseListener listener) {
        this.listener = listener;
    }
}
