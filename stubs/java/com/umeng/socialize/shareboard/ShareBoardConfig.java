// Stand-in for the Umeng share SDK's ShareBoardConfig: how the share board looks.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    private String titleText;

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }
}
