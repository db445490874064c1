/*
 * Draws a drawable divider between RecyclerView items and reserves room for it. The constructor
 * loads the divider drawable from resources and fixes the orientation to vertical. getItemOffsets
 * then adds the divider's intrinsic size after each item, and onDraw paints the divider into that
 * reserved gap, starting just past each visible child's edge plus its margin.
 */
package com.quavalia.bulter.system.interf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavalia.bulter.R;

/**
 * 用户提供RecyclerView的分割线
 * 其中参数的传递均未使用
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration
{
  /**
   * 设置列表分割线Drawable
   */
  private Drawable divider;
  /**
   * 分割线方向
   */
  private int orientation;
  
  public DividerItemDecoration(Context context, int orientation, int dashLength)
  {
    divider = context.getResources().getDrawable(R.drawable.alist_divider);
    this.orientation = LinearLayoutManager.VERTICAL;
  }
  
  /**
   * 获取视图偏移量
   */
  @Override
  public final void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent)
  {
    if (this.orientation == LinearLayoutManager.VERTICAL) {
      // Only the bottom edge gets space, equal to the drawable's height, so the last item also
      // gets a gap below it.
      outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
    } else {
      outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
    }
  }
  
  /**
   * 绘制列表分割线
   */
  @Override
  public final void onDraw(Canvas c, RecyclerView parent)
  {
    int i;
    View child;
    if (this.orientation == LinearLayoutManager.VERTICAL)
    {
      int left = parent.getPaddingLeft();
      int right = parent.getWidth() - parent.getPaddingRight();
      int childCount = parent.getChildCount();
      for (i = 0; i < childCount; i++)
      {
        child = parent.getChildAt(i);
        new RecyclerView(parent.getContext());
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
        // Example: a child whose bottom is 200, with a bottom margin of 8 and a 2-pixel divider,
        // gets bounds from top 208 to bottom 210, spanning the padded width from left to right.
        int top = child.getBottom() + params.bottomMargin;
        int bottom = top + this.divider.getIntrinsicHeight();
        this.divider.setBounds(left, top, right, bottom);
        this.divider.draw(c);
      }
    }
    else
    {
      int top = parent.getPaddingTop();
      int bottom = parent.getHeight() - parent.getPaddingBottom();
      int childCount = parent.getChildCount();
      for (i = 0; i < childCount; i++)
      {
        child = parent.getChildAt(i);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
        int left = child.getRight() + params.rightMargin;
        int right = left + this.divider.getIntrinsicHeight();
        this.divider.setBounds(left, top, right, bottom);
        this.divider.draw(c);
      }
    }
  }
}
