/*
 * Holds a drawable and a title for one action entry; the constructors fill both fields either from
 * direct values or from resource ids looked up through a Context, and setItemTv replaces only the
 * title.
 */
package com.brirezo.hcbmobile.Bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
	public  Drawable mDrawable;
	public  CharSequence mTitle;
	
	public ActionItem(Drawable drawable, CharSequence title){
		this.mDrawable = drawable;
		this.mTitle = title;
	}
	
	/**
	 * Leaves mDrawable null, so anything reading it must allow for an entry that has only a title.
	 */
	public ActionItem(CharSequence title){
		this.mDrawable=null;
		this.mTitle = title;
	}
	
	public ActionItem(Context ctx,CharSequence title,int drawableId){
		this.mTitle = title;
		this.mDrawable = ctx.getResources().getDrawable(drawableId);
	}
	
	public ActionItem(Context ctx,int titleId,int drawableId){
		this.mTitle = ctx.getResources().getText(titleId);
		this.mDrawable = ctx.getResources().getDrawable(drawableId);
	}
	
	public void setItemTv(CharSequence title){
		this.mTitle = title;
	}
}
