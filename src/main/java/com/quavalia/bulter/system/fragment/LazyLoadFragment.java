/*
 * Base fragment that runs loadData only once onActivityCreated and the first visible hint have
 * both happened, in either order. initView and initData run before that check. Later hint changes
 * and resumes reach subclasses as onVisible and onInvisible.
 */
package com.quavalia.bulter.system.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavalia.bulter.R;

/**
 * 懒加载
 */
public abstract class LazyLoadFragment extends Fragment {
	
	protected View rootView;
	/**
	 * 是否已经创建了View
	 */
	private boolean isViewCreated;
	/**
	 * 是否是第一次Resume
	 */
	private boolean isFirstResume = true;
	/**
	 * 是否是第一次隐藏
	 */
	private boolean isFirstHide = true;
	/**
	 * 是否是第一次显示
	 */
	private boolean isFirstShow = true;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		initData();
		// This is the first of two lazyLoad calls. loadData runs on whichever call comes second:
		// here, after the views and data are set up, or on first visibility.
		lazyLoad();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Every subclass inflates the same layout_root, and rootView keeps it for them.
		rootView = inflater.inflate(R.layout.layout_root, container, false);
		return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// A pause counts as hiding the fragment only if the fragment was visible.
		if (getUserVisibleHint()) {
			onInvisible();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The first resume is skipped because the first show goes through lazyLoad.
		if (isFirstResume) {
			isFirstResume = false;
			return;
		}
		if (getUserVisibleHint()) {
			onVisible();
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (isFirstShow) {
				isFirstShow = false;
				lazyLoad();
			} else {
				onVisible();
			}
		} else {
			// Example: hints false, true, false give lazyLoad on true and onInvisible only on the
			// second false.
			if (isFirstHide) {
				isFirstHide = false;
				return;
			}
			onInvisible();
		}
	}
	
	/**
	 * onActivityCreated和首次可见都会调用此方法，<br>
	 * 第一次调用只做标记，第二次调用时才触发loadData()
	 */
	private synchronized void lazyLoad() {
		// Whichever caller comes first only sets the flag. If the fragment is never hinted
		// visible, loadData never runs.
		if (isViewCreated) {
			loadData();
		} else {
			isViewCreated = true;
		}
		
	}
	
	/**
	 * 初始化控件
	 */
	protected abstract void initView();
	
	/**
	 * 初始化数据
	 */
	protected abstract void initData();
	
	/**
	 * 数据懒加载
	 */
	protected void loadData() {
		
	}
	
	/**
	 * 当fragment处于显示状态
	 */
	protected void onVisible() {
		
	}
	
	/**
	 * 当fragment处于隐藏状态
	 */
	protected void onInvisible() {
		
	}
	
}
