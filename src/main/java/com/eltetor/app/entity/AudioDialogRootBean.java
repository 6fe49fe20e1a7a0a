/*
 * Wrapper for one page of audio items. The list is never initialized here, so getNews returns null
 * when the answer lacks the field.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * A page of the audio list (VideoService.getListData with ttype "audio").
 */
public class AudioDialogRootBean {
    private List<AudioDialogBean> news;

    public List<AudioDialogBean> getNews() {
        return news;
    }
}
