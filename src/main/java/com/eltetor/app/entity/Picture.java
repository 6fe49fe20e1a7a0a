/*
 * Describes one photo: server ids, a url, a state code, a local Uri, the sticker and filter chosen
 * for it, and its pixel size. Besides plain accessors, it computes a display height that keeps the
 * aspect ratio when the picture is stretched to the full screen width.
 */
package com.eltetor.app.entity;

import android.net.Uri;

import com.eltetor.app.utils.DistanceUtil;

import java.io.Serializable;
import java.util.Date;

//照片实体类，用于获取照片属性
public class Picture implements Serializable {

	private static final long serialVersionUID = 1L;

    private Integer id;
    private String picUrl;
    private Integer picModular;
    private Date picTime;
    private Integer picId;
    private Integer picState;
	private Uri uri;
	/**
	 * Sticker and filter ids both default to 0 until set.
	 */
	private int stricker = 0;//贴纸的id
	private int filter = 0;//滤镜的 id
	/**
	 * Both sizes default to 0, so they must be set before getScaleHeight is called.
	 */
	private float picWidth;
	private float picHeight;

	public float getPicHeight() {
		return picHeight;
	}

	public void setPicHeight(float picHeight) {
		this.picHeight = picHeight;
	}

	public float getPicWidth() {
		return picWidth;
	}

	public void setPicWidth(float picWidth) {
		this.picWidth = picWidth;
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	public int getStricker() {
		return stricker;
	}

	public void setStricker(int stricker) {
		this.stricker = stricker;
	}

	public int getFilter() {
		return filter;
	}

	public void setFilter(int filter) {
		this.filter = filter;
	}

	public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Integer getPicModular() {
        return picModular;
    }

    public void setPicModular(Integer picModular) {
        this.picModular = picModular;
    }

    public Date getPicTime() {
        return picTime;
    }

    public void setPicTime(Date picTime) {
        this.picTime = picTime;
    }

    public Integer getPicId() {
        return picId;
    }

    public void setPicId(Integer picId) {
        this.picId = picId;
    }

    public Integer getPicState() {
        return picState;
    }

    public void setPicState(Integer picState) {
        this.picState = picState;
    }

	/**
	 * 得到图片等比例缩放的高度
	 * */
	public int getScaleHeight() {
		// Height is picHeight times screen width over picWidth, truncated toward zero: screen 1080
		// and a 1000 by 333 picture give 1.08 and 359.64, so 359 is returned. With picWidth 0 the
		// ratio is Infinity and the int cast returns Integer.MAX_VALUE, or 0 if picHeight is also
		// 0 (NaN).
		int sw = DistanceUtil.getScreenWidth();//屏幕宽
		// Adding 0.0f makes the division float, so the ratio keeps its fraction instead of being
		// cut to an integer.
		float scale = (sw + 0.0f) / this.getPicWidth();//缩放比例
		float picHeights = this.getPicHeight() * scale;//缩放后的单张图片的高
		return (int) picHeights;
	}
}
