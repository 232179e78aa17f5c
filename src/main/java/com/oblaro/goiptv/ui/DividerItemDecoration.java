/*
 * Draws a divider drawable after each visible RecyclerView child and reserves matching space for
 * it. getItemOffsets adds the drawable's intrinsic height below each item (vertical) or its
 * intrinsic width to the item's right (horizontal). onDrawOver then paints the drawable into that
 * gap, spanning the list's padded width or height. The orientation chosen at construction decides
 * both paths, so spacing and drawing stay consistent.
 */
package com.oblaro.goiptv.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oblaro.goiptv.R;

/**
 * itemDecoration для разделителя между элементами recyclerView
 * добавляет разделительные полосы между элементами
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, final int divider, int orientation) {
        // Context.getDrawable exists only from API 21, so older devices fall back to the
        // deprecated Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDivider = context.getDrawable(divider);
        } else {
            mDivider = context.getResources().getDrawable(divider);
        }
        // Goes through setOrientation so an invalid value fails at construction rather than
        // silently drawing horizontally.
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation) {
        this(context, R.drawable.shape_list_divider, orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver paints after the items, so the divider lies on top of any child content it
        // overlaps.
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    /**
     * отрисовка для вертикального списка
     *
     * @param c      - canvas
     * @param parent - родительский view
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin; for example, child bottom 100,
            // margin 8 and a 2px drawable give bounds top 108 and bottom 110.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * отрисовка для горизонтального списка
     *
     * @param c      - canvas
     * @param parent - родительский view
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The same layout turned sideways: the strip begins after the right margin and spans
            // the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including the last, gets the extra space, since no adapter position is
        // checked here.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

}
