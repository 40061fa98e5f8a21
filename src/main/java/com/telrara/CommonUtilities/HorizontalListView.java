/*
 * Lays out every item of a ListAdapter side by side in one row, each at its natural width and at
 * this view's full height. Setting an adapter, or any change the adapter reports through the
 * observer, rebuilds all child views from scratch without recycling. A tap on a child is reported
 * through performItemClick with its position and id. Measuring sums the children's widths and
 * layout places them left to right from x 0; the view itself has no scrolling or selection.
 */
package com.telrara.CommonUtilities;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * An AdapterView that lays its items out in one row, left to right.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Registered only with the current adapter; setAdapter moves it from the old adapter to the
     * new one, so the old adapter no longer triggers rebuilds.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        fill();
    }

    private void fill() {
        // Drops the previous children without a layout pass, then adds fresh ones from getView
        // with no convertView, so nothing is recycled.
        removeAllViewsInLayout();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A final copy of i for the listener, so each child reports its own position.
            final int position = i;
            View child = mAdapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    performItemClick(view, position, mAdapter.getItemId(position));
                }
            });
            // Index -1 appends at the end, and preventRequestLayout true skips a layout per child;
            // a single requestLayout follows the loop.
            addViewInLayout(child, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children get this view's measured height exactly and an unspecified width, so each
        // reports its natural width.
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), height);
            width += getChildAt(i).getMeasuredWidth();
        }
        // Inside a HorizontalScrollView the row is as wide as all its items, so each can be scrolled to.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child sits at the top edge at its own measured height, starting where the
            // previous one ended: widths 80, 120 and 80 give x positions 0, 80 and 200.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public View getSelectedView() {
        // No selected item is tracked, so the selection methods do nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }
}
